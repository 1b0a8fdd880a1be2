package com.welrilor.picturestatus;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
