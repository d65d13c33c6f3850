// Stand-in for Mobile Ads' internal logger (an ad service, no ad is ever loaded); hands on to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class AdsLog {
    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
