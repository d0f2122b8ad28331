/*
 * Drives MainActivity under Robolectric from its launcher intent and checks what the user sees:
 * the banner at start, then the wait with a running animation and a shown dialog, then the second
 * screen, the store link and the way back. Each test gets a fresh activity from startAsLauncher.
 * The helpers click by view id and then run the main looper for a set number of seconds so delayed
 * work runs.
 */
package com.pelvabex.wats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getShownDialogs;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void startAsLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.pelvabex.wats");
        // Fails early if the launcher entry stops pointing at MainActivity, before any screen
        // check runs.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    View view(int id) {
        return activity.findViewById(id);
    }

    void pressStartAndWait(int seconds) {
        view(R.id.button1).performClick();
        // Advances the main looper clock by the given seconds and runs every task posted within
        // that span, such as the interstitial load.
        idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    void assertMainScreen(int waitVisibility) {
        assertEquals(waitVisibility, view(R.id.progressBar1).getVisibility());
        assertEquals(waitVisibility, view(R.id.textView1).getVisibility());
        assertEquals("Ad", ((TextView) view(R.id.adView)).getText().toString());
    }

    void assertSecondScreen() {
        // A null lookup means the start button is gone from the current layout.
        assertNull(view(R.id.button1));
        assertEquals(View.VISIBLE, view(R.id.button2).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.button3).getVisibility());
    }

    @Test
    public void startsOnMainScreenWithBanner() {
        assertMainScreen(View.INVISIBLE);
    }

    @Test
    public void startWaitsWithAnimationAndInterstitialThenShowsSecondScreen() {
        pressStartAndWait(1);
        assertMainScreen(View.VISIBLE);
        assertTrue(((AnimationDrawable) ((ImageView) view(R.id.imagetView1)).getDrawable()).isRunning());
        assertTrue(getShownDialogs().get(0).isShowing());
        // One second plus twelve passes the wait; the later test's 13 covers the same span in one
        // call.
        idleMainLooper(12, TimeUnit.SECONDS);
        assertEquals(R.drawable.cen3, shadowOf(activity.imagetView1.getDrawable()).getCreatedFromResId());
        assertSecondScreen();
    }

    @Test
    public void secondScreenOpensStorePageAndGoesBackToStart() {
        pressStartAndWait(13);
        view(R.id.button2).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.pelvabex.wats", market.getDataString());
        view(R.id.button3).performClick();
        idleMainLooper();
        assertMainScreen(View.INVISIBLE);
        // Two dialogs: one from the first start and one after going back; the second start adds
        // none.
        assertEquals(2, getShownDialogs().size());
        pressStartAndWait(13);
        assertSecondScreen();
        assertEquals(2, getShownDialogs().size());
    }
}
