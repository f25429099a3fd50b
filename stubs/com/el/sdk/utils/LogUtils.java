// Stand-in for the El channel SDK's logger (a sign-in and billing service, not rebuilt).
package com.el.sdk.utils;

import android.util.Log;

public class LogUtils {
    public static void log(String msg) {
        Log.i("LogUtils", msg);
    }
}
