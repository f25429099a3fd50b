// Stand-in for the El channel SDK's manager (a sign-in and billing service, not rebuilt).
// Init answers at once, login signs in a guest with a new token, logout and role reports are
// answered, and every order stays unpaid: nothing here ever answers a payment.
package com.el.sdk.management;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.el.sdk.bean.CpuserDao;
import com.el.sdk.bean.SDKpayBean;
import com.el.sdk.bean.SdkRoleBean;
import com.el.sdk.interfaces.SDKDockingInterface;

import java.util.UUID;

public class ElManager {
    private static final String TAG = "ElManager";
    private static final ElManager INSTANCE = new ElManager();

    private SDKDockingInterface docking;

    public static ElManager getInstance() {
        return INSTANCE;
    }

    public void SDKinit(Activity activity, boolean showLogin, SDKDockingInterface docking) {
        this.docking = docking;
        docking.sdk_initOnSuccess(1);
    }

    public void SDKlogin(Activity activity) {
        docking.sdk_loginOnSuccess(new CpuserDao("guest", "guest", UUID.randomUUID().toString()));
    }

    public void SDKloguot(Activity activity) {
        docking.sdk_loginoutOnsuccess(1);
    }

    public void SDKupRoleInfo(Activity activity, SdkRoleBean bean) {
        Log.i(TAG, "SDKupRoleInfo " + bean);
        docking.sdk_releOnsuccess(1);
    }

    public void SDKpay(Activity activity, SDKpayBean bean) {
        Log.i(TAG, "SDKpay " + bean);
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult");
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
            int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult");
    }
}
