/*
 * Application subclass built on the SDK's application base; it logs on creation and otherwise
 * defers to the base class.
 */
package com.velsatec.sdk;

import android.content.Context;
import android.util.Log;

import com.el.sdk.application.Eapplicition;

public class SDKApplication extends Eapplicition {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("1","onCreate ");
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
