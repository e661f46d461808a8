package com.brilalio.main;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
