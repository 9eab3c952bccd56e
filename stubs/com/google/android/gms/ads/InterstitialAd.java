package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stand-in for AdMob's interstitial (no ad service here): loads always succeed, and show() puts
 * up a dialog with the word "Ad".
 */
public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        request.deliver(() -> {
            loaded = true;
            if (listener != null) listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        Dialog dialog = new Dialog(context);
        dialog.setContentView(ad);
        dialog.show();
    }
}
