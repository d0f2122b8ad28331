// Stand-in for the ad SDK's AdListener: the ad network is not rebuilt here.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only callback here; the SDK class has others.
     */
    public void onAdLoaded() {
    }
}
