package com.pelvabex.wats;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
