/*
 * Application subclass that installs MultiDex and then initialises the OneSignal SDK when the
 * process starts, before any activity is created.
 */
package com.wellenor.candylejend;

import android.app.Application;
import android.support.multidex.MultiDex;

import com.onesignal.OneSignal;

public class mApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        MultiDex.install(this);
        OneSignal.startInit(this).init();
    }
}
