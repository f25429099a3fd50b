/*
 * Connects the Cocos2d-x game activity to YouAiSDKHelper. Each lifecycle override runs the
 * Cocos2dxActivity version first and then the helper method of the same name, while back press and
 * key presses let the helper decide. The two static methods are the script's entry points, and
 * they get the helper through the same GetInitYouAiSDKHelper call that the instance field uses.
 */
package com.velsatec.sdk;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The start: hands each lifecycle event to YouAiSDKHelper, and script code's calls to it.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * Fetched when the activity object is constructed, so it is in place before onCreate or any
     * other callback uses it.
     */
    private final YouAiSDKHelper helper = YouAiSDKHelper.GetInitYouAiSDKHelper();

    /**
     * Static so the script side can call it without holding the activity; params is a JSON string
     * whose msgType field picks the job, such as login, pay or submitData.
     */
    public static void beCallByJsWithInfo(String params) {
        YouAiSDKHelper.GetInitYouAiSDKHelper().beCallByJsWithInfo(params);
    }

    /**
     * Returns a JSON string the script reads; the tests find pkName, deviceModel and systemVersion
     * filled in it.
     */
    public static String initAppCustomInfo() {
        return YouAiSDKHelper.GetInitYouAiSDKHelper().initAppCustomInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper gets the activity and saved state before initSDK runs; a helper that never
        // ran initSDK answers login with isOK false, as loginBeforeInitAnswerIsRefused checks.
        helper.onCreate(this, savedInstanceState);
        helper.initSDK(this, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        helper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        helper.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        helper.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        helper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        helper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        helper.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        helper.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        helper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        helper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        helper.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        helper.onSaveInstanceState(outState);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        helper.onWindowAttributesChanged(params);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        helper.onWindowFocusChanged(hasFocus);
    }

    /**
     * super.onBackPressed is never called, so Android's default of finishing the activity runs
     * only if the helper does it.
     */
    @Override
    public void onBackPressed() {
        // The SDK's exit flow decides whether the activity closes.
        helper.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The || short-circuits: a key the helper consumes, such as back, returns true without
        // reaching super, and any other key, such as A, falls through to Cocos2dxActivity, whose
        // result is returned.
        return helper.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
