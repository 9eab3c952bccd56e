package com.easyndk.classes;

/**
 * Stand-in for the EasyNDK bridge: it keeps the object whose public methods native code calls.
 */
public class AndroidNDKHelper {
    static Object receiver;

    public static void SetNDKReciever(Object receiver) {
        AndroidNDKHelper.receiver = receiver;
    }
}
