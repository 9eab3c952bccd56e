package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob (no ad service here): a request is always filled, with a blank ad, on the
 * main thread after the load call has returned.
 */
public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    void deliver(Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(loaded);
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
