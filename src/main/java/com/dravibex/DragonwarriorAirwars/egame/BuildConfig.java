package com.dravibex.DragonwarriorAirwars.egame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
