package com.valreto.zuowen_chuzhong_englist;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
