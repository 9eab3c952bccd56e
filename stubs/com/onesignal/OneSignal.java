package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push service: init() starts nothing.
 */
public class OneSignal {

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public void init() {
        }
    }
}
