package com.google.android.gms.ads;

/**
 * Stand-in for AdMob (no ad service here): hears what an ad load gives.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
