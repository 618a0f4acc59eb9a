package com.yg.xiangshujun;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
