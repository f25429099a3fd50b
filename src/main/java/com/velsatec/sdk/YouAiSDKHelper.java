/*
 * Binds the script-facing helper to the SDK reached through ElManager. Script messages arrive
 * through the base dispatcher and become SDK calls, and SDK results go back to script by
 * evaluating window.globalCallByNativeWithInfo with a JSON argument on the Cocos2d-x GL thread.
 * initSDK must run first: it stores the activity in sActivity, which most forwarded calls use, and
 * the init-success callback sets sInit, which login checks. A loginOut request only sets a flag
 * that turns the next login call into an SDK logout. Payments and role reports copy script fields
 * into SDK beans.
 */
package com.velsatec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.el.sdk.bean.CpuserDao;
import com.el.sdk.bean.SDKpayBean;
import com.el.sdk.bean.SdkRoleBean;
import com.el.sdk.interfaces.SDKDockingInterface;
import com.el.sdk.mainchl.SDKManagementImpl;
import com.el.sdk.management.ElManager;
import com.el.sdk.utils.LogUtils;
import com.mirevik.helper.YouAiSDKHelperBase;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class YouAiSDKHelper  extends YouAiSDKHelperBase {
    private boolean bShowLogin = false;
    /**
     * Set only by the init-success callback; initSDK and login both test it.
     */
    private boolean sInit = false;
    private boolean sIniting = false;
    private boolean logining = false;
    // 是否调起过logout接口
    private boolean logoutAccount = false;
    private String _sign;
    private int _userId;
    private String _username;
    private boolean paying = false;
    private String tag = "YouAiSDKHelper_mzywapk";
    private String _timestamp = "";

    private static final int PERMISSIONCODE = 0x1;

    private static YouAiSDKHelper mYouAiSDKHelper;
    /**
     * Creates the shared instance on first call and returns that same instance on every later
     * call.
     */
    public  static YouAiSDKHelper GetInitYouAiSDKHelper(){
        if(mYouAiSDKHelper == null){
            mYouAiSDKHelper = new YouAiSDKHelper();
        }
        return mYouAiSDKHelper;
    }

    //异形屏适配
    public static final int FLAG_NOTCH_SUPPORT = 0x00000100;
    public static final int FLAG_NOTCH_PORTRAIT = 0x00000200;
    public static final int FLAG_NOTCH_HORIZONTAL = 0x00000400;

    /**
     * 初始化
     * @param activity
     * @param bShowLogin 是否显示登录入口
     */
    public void initSDK(Activity activity,boolean bShowLogin) {
        Log.i("0","initSDK ");
        //初始化回调
        if(sInit){
            return;
        }
        // Stored before posting, so the UI-thread runnable and all later calls see this activity.
        sActivity = activity;

        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Init runs on the UI thread, and its outcome arrives through sdkInterface below.
                ElManager.getInstance().SDKinit(sActivity, true, sdkInterface);
            }
        });
    }

    /**
     * Callback object the SDK reports results to; it is created with the helper, so it already
     * exists when initSDK passes it on.
     */
    SDKDockingInterface sdkInterface = new SDKDockingInterface() {
        @Override
        public void sdk_initOnSuccess(int code) {
            Log.e("elang_init", code + "---初始化成功");
            // Until this becomes true, every login call reports failure to script.
            sInit = true;
        }

        @Override
        public void sdk_loginOnSuccess(CpuserDao cpuserDao) {
            LogUtils.log(cpuserDao.getUname() + "---" + cpuserDao.getUid());
            // The SDK token is sent to script code as both "token" and "sign".
            loginBack(cpuserDao.getUid(), cpuserDao.getToken(), cpuserDao.getUname());
        }

        @Override
        public void sdk_releOnsuccess(int code) {
            LogUtils.log("上报角色---" + code);
        }

        @Override
        public void sdk_loginoutOnsuccess(int code) {
            LogUtils.log("退出登录 切换账号---" + code);

            // Script receives the fixed message {"msgType":"toMenuLoginOut"}.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("msgType", "toMenuLoginOut");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            final String js = String.format("window.globalCallByNativeWithInfo('%s')", jsonObject.toString());

            ((Cocos2dxActivity) sActivity).runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(js);
                }
            });

        }

        @Override
        public void sdk_payOnsuccess(int code, String product_name, String money) {

        }

    };

    /**
     * 登录成功返回回调
     */
    private void loginBack(String uid, String token, String uname) {
        Log.i(tag, "登录成功");
        Log.i(tag, "sign：***");

        JSONObject jsonObject = new JSONObject();
        try
        {
            // Script receives msgType login with isOK true, userId, token, sign and loginName.
            jsonObject.put("msgType", "login");
            jsonObject.put("isOK", true);
            jsonObject.put("userId", uid);
            jsonObject.put("token", token);
            jsonObject.put("sign", token);
            jsonObject.put("loginName", uname);//游戏账号
            PackageManager pm = sActivity.getPackageManager();
            pm.getActivityInfo(sActivity.getComponentName(), PackageManager.GET_META_DATA);
        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        // evalString is queued with runOnGLThread, so it is called on the GL thread. Backslashes and
        // quotes from the SDK are escaped for the single-quoted script string.
        final String js = String.format("window.globalCallByNativeWithInfo('%s')",
                jsonObject.toString().replace("\\", "\\\\").replace("'", "\\'"));
        ((Cocos2dxActivity)sActivity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // Uses the activity passed in, unlike the other forwards, which use sActivity and so
        // depend on initSDK having stored it.
        ElManager.getInstance().onCreate(activity);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults) {
        ElManager.getInstance().onRequestPermissionsResult(sActivity, requestCode, permissions, grantResults);
    }

    public void onStart() {
        ElManager.getInstance().onStart(sActivity);
    }

    public void onStop() {
        ElManager.getInstance().onStop(sActivity);
    }

    public void onRestart() {
        ElManager.getInstance().onRestart(sActivity);
    }

    public void onDestroy() {
        ElManager.getInstance().onDestroy(sActivity);
    }

    public void onPause() {
        ElManager.getInstance().onPause(sActivity);
    }

    public void onResume() {
        ElManager.getInstance().onResume(sActivity);
    }

    public void onNewIntent(Intent intent) {
        ElManager.getInstance().onNewIntent(sActivity, intent);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    public void onSaveInstanceState(Bundle outState) {

    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {

    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onBackPressed() {
        // Back goes to SDKexit through SDKManagementImpl, not through ElManager.
        SDKManagementImpl.getInstace().SDKexit(sActivity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ElManager.getInstance().onActivityResult(sActivity, requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        ElManager.getInstance().onConfigurationChanged(sActivity, newConfig);
    }

    public boolean onKeyDown(int keyCode , KeyEvent event)
    {
        Log.i(tag,"main keydown "+keyCode);
        // The back key is consumed by returning true; other keys return false so the activity
        // handles them.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            onBackPressed();
            return  true;
        }
        return false;
    }

    @Override
    public void login() {//登录
        // Before init has succeeded, login answers script at once with isOK false.
        if(!sInit){
            loginFail();

            return;
        }

        if(logining){
            return;
        }
        Log.i(tag,"授权完成 登录, 登录登录登录");
        // Set by loginOut: this call clears the flag and logs out of the SDK instead of opening
        // login, so the following login call reaches SDKlogin.
        if(logoutAccount){
            logoutAccount = false;

            ElManager.getInstance().SDKloguot(sActivity);
            return ;
        }
        Log.i(tag,"调用登录");

        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The SDK login UI opens on the UI thread, and success comes back through
                // sdk_loginOnSuccess.
                ElManager.getInstance().SDKlogin(sActivity);
            }
        });
    }
    /**
     * 登录失败回调
     */
    private void loginFail() {

        // The content is fixed, {"msgType":"login","isOK":false}, so unlike loginBack it needs no
        // quote escaping.
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("msgType", "login");
            jsonObject.put("isOK", false);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        final String js = String.format("window.globalCallByNativeWithInfo('%s')", jsonObject.toString());

        ((Cocos2dxActivity)sActivity).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
    @Override
    public void loginOut() {
        // Makes no SDK call; it only marks the next login call as a logout.
        logoutAccount = true;
    }

    @Override
    public void switchAccount() {
        // Unlike loginOut, this logs out of the SDK at once on the UI thread and leaves
        // logoutAccount untouched.
        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                changeUsn();
            }
        });
    }

    private void changeUsn(){
        ElManager.getInstance().SDKloguot(sActivity);
    }

    // / 请实现该接口的调用
    // / 当需要进行支付的时候，请调用此接口
    // / 由SDK对用户进行支付功能
    @Override
    public void pay(JSONObject jsonparams) {
        // 支付信息
        Map<String,String> roleInfoMap = new HashMap<>();

        try {
            // 订单透传参数
            String transparentParams  = jsonparams.getString("transparentParams");
            roleInfoMap.put("transparentParams",transparentParams);
            // 服务器ID
            String serverId = jsonparams.getString("serverId");
            roleInfoMap.put("server_id",serverId);
            // 服务器名称
            String serverName = jsonparams.getString("serverName");
            roleInfoMap.put("server_name",serverName);
            // 角色id
            String roleId = jsonparams.getString("roleId");
            roleInfoMap.put("role_id",roleId);
            // 角色名称
            String roleName = jsonparams.getString("roleName");
            roleInfoMap.put("role_name",roleName);
            // 角色等级
            String roleLevel = jsonparams.getString("roleLevel");
            roleInfoMap.put("role_level",roleLevel);
            // 充值金额
            String orderMoney = jsonparams.getString("orderMoney");
            roleInfoMap.put("orderMoney",orderMoney);
            // 支付流水号
            String orderId = jsonparams.getString("orderId");
            roleInfoMap.put("orderId",orderId);
            // 商品id
            String productId = jsonparams.getString("productId");
            roleInfoMap.put("productId",productId);
            // 商品名称
            String productName = jsonparams.getString("productName");
            roleInfoMap.put("productName",productName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Script keys are renamed for the bean: orderMoney becomes money and orderId becomes
        // cp_order_no, productName fills both product_dest and product_name, quantity is fixed at
        // "1" and VIP level at "0".
        SDKpayBean sdkPayBean = new SDKpayBean();
        sdkPayBean.setServer_id(roleInfoMap.get("server_id"));
        sdkPayBean.setMoney(roleInfoMap.get("orderMoney"));
        sdkPayBean.setSname(roleInfoMap.get("server_name"));//服务器名称
        sdkPayBean.setRole_id(roleInfoMap.get("role_id"));
        sdkPayBean.setRole_name(roleInfoMap.get("role_name"));
        sdkPayBean.setProduct_dest(roleInfoMap.get("productName"));
        sdkPayBean.setProduct_id(roleInfoMap.get("productId"));
        sdkPayBean.setProduct_name(roleInfoMap.get("productName"));
        sdkPayBean.setProduct_num("1");
        sdkPayBean.setCp_order_no(roleInfoMap.get("orderId"));
        sdkPayBean.setRole_level(roleInfoMap.get("role_level"));
        sdkPayBean.setVip_level("0");
        ElManager.getInstance().SDKpay(sActivity, sdkPayBean);

    }

    @Override
    public void showServer(JSONObject jsonparams) {

        sActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void changeNameLog(JSONObject jsonparams) {

    }

    @Override
    public void enterGameLog(JSONObject jsonparams) {
        submitLoginGameRole(jsonparams,2);

    }

    // / 当创建游戏角色后，需要立刻提交角色数据给SDK
    // / <param name="playerInfoJsonString">创建角色的信息</param>
    @Override
    public void createRoleLog(JSONObject jsonparams) {
        submitLoginGameRole(jsonparams,1);
    }

    @Override
    public void levelUpLog(JSONObject jsonparams) {

        submitLoginGameRole(jsonparams,3);

    }
    /**
     * Shared by the three role reports, whose type codes are 1 for role creation, 2 for entering a
     * server and 3 for level-up. Every field it reads must be present, or the report is dropped.
     */
    private void submitLoginGameRole(JSONObject jsonparams,int type){
        HashMap<String, String> hashMap = new HashMap<>();
        try {

            String serverId = jsonparams.getString("serverId");
            String serverName = jsonparams.getString("serverName");
            String roleID = jsonparams.getString("roleId");
            String roleName = jsonparams.getString("roleName");
            String roleLevel = jsonparams.getString("roleLevel");
            String diamond = jsonparams.getString("diamond");
            String fightPower = jsonparams.getString("fightPower");

            hashMap.put("server_id",serverId);
            hashMap.put("server_name", serverName);
            hashMap.put("role_id", roleID);
            hashMap.put("role_name", roleName);
            hashMap.put("role_level", roleLevel);
            hashMap.put("diamond", diamond);
            hashMap.put("fightPower", fightPower);
        } catch (JSONException e) {
            // JSON parse exception: a report with a missing field is dropped.
            e.printStackTrace();
            return;
        }
        // Level and fight power must be decimal integer text such as "35". A non-numeric value
        // makes parseInt throw, and nothing reaches the SDK.
        int role_level = Integer.parseInt(hashMap.get("role_level"));
        int role_power = Integer.parseInt(hashMap.get("fightPower"));

        final SdkRoleBean sdkRoleInfo = new SdkRoleBean();
        sdkRoleInfo.setType(type);
        sdkRoleInfo.setRole_id(hashMap.get("role_id"));
        sdkRoleInfo.setRole_level(role_level);
        sdkRoleInfo.setServer_id(hashMap.get("server_id"));
        sdkRoleInfo.setRole_name(hashMap.get("role_name"));
        sdkRoleInfo.setSname(hashMap.get("server_name"));
        // Party name and VIP level are fixed values and are never taken from script.
        sdkRoleInfo.setParty_name("无");
        sdkRoleInfo.setPower(role_power);
        // Seconds since the epoch, truncated by integer division: 12,345,678 ms becomes 12,345,
        // which is then cast to int for the bean.
        sdkRoleInfo.setLast_login_time((int) (System.currentTimeMillis()/1000));
        sdkRoleInfo.setVip_level(0);

        // Sent from the calling thread; unlike login and init, it is not posted to the UI thread.
        ElManager.getInstance().SDKupRoleInfo(sActivity, sdkRoleInfo);

    }
}
