package com.google.android.gms.ads;

/**
 * Stand-in for AdMob (no ad service here): the banner's size.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
