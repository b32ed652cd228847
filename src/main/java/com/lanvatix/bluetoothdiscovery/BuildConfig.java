package com.lanvatix.bluetoothdiscovery;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
