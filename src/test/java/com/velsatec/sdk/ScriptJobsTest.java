/*
 * Sends each msgType the script can use through AppActivity.beCallByJsWithInfo and checks the
 * effect in Robolectric's log, clipboard and toast records. Log entries under the ElManager tag
 * show what reached the SDK, and entries under the bridge tag show what went back to the script.
 * setUp builds a fresh activity and then clears the log, so each test sees only what its own calls
 * produced. The last test checks how DevicesUtils reports faked ConnectivityManager states.
 */
package com.velsatec.sdk;

import static com.velsatec.sdk.AppActivityTest.lastScriptMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.el.sdk.bean.CpuserDao;
import com.mirevik.devices.DevicesUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScriptJobsTest {
    /**
     * A complete order message; payHandsTheOrderToTheSdkAndStaysUnpaid also sends a copy with
     * roleLevel removed.
     */
    private static final String PAY = "{\"msgType\":\"pay\",\"transparentParams\":\"t\",\"serverId\":\"S1\","
            + "\"serverName\":\"North\",\"roleId\":\"R1\",\"roleName\":\"Hero\",\"roleLevel\":\"35\","
            + "\"orderMoney\":\"6\",\"orderId\":\"O1\",\"productId\":\"P1\",\"productName\":\"Gems\"}";
    /**
     * The two %s fill submitDataType and roleLevel, in that order.
     */
    private static final String ROLE = "{\"msgType\":\"submitData\",\"submitDataType\":\"%s\",\"serverId\":\"S1\","
            + "\"serverName\":\"North\",\"roleId\":\"R1\",\"roleName\":\"Hero\",\"roleLevel\":\"%s\","
            + "\"diamond\":\"9\",\"fightPower\":\"1200\"}";

    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = AppActivityTest.startApp();
        // Clears the entries that startApp's lifecycle calls logged, so sdkLog() indexes start at
        // this test's first report.
        ShadowLog.clear();
    }

    private static List<ShadowLog.LogItem> sdkLog() {
        return ShadowLog.getLogsForTag("ElManager");
    }

    private static List<ShadowLog.LogItem> scriptLog() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
    }

    @Test
    public void malformedMessagesDispatchNothing() {
        AppActivity.beCallByJsWithInfo("{msgType:");
        AppActivity.beCallByJsWithInfo("{\"content\":\"x\"}");
        AppActivity.beCallByJsWithInfo("{\"msgType\":\"submitData\"}");
        AppActivity.beCallByJsWithInfo("{\"msgType\":\"unknown\"}");
        assertTrue(sdkLog().isEmpty());
        assertTrue(scriptLog().isEmpty());
    }

    @Test
    public void loginBeforeInitAnswerIsRefused() throws Exception {
        // Built directly, so initSDK never runs on it; sActivity is set by hand so that the
        // refusal can still reach the bridge.
        YouAiSDKHelper helper = new YouAiSDKHelper();
        helper.sActivity = activity;
        helper.beCallByJsWithInfo("{\"msgType\":\"login\"}");
        JSONObject answer = lastScriptMessage();
        assertEquals("login", answer.getString("msgType"));
        assertFalse(answer.getBoolean("isOK"));
    }

    @Test
    public void loginAnswerKeepsQuotesAndBackslashesInTheAccountName() throws Exception {
        // Calls the login callback directly with a name holding a quote and a backslash, both of
        // which must be escaped inside the single-quoted script.
        YouAiSDKHelper.GetInitYouAiSDKHelper().sdkInterface.sdk_loginOnSuccess(new CpuserDao("7", "O'Neil\\x", "t"));
        assertEquals("O'Neil\\x", lastScriptMessage().getString("loginName"));
    }

    @Test
    public void loginOutTurnsTheNextLoginIntoOneLogout() throws Exception {
        // After loginOut, the next login answers toMenuLoginOut once, and the login after it
        // succeeds again.
        AppActivity.beCallByJsWithInfo("{\"msgType\":\"loginOut\"}");
        AppActivity.beCallByJsWithInfo("{\"msgType\":\"login\"}");
        assertEquals("toMenuLoginOut", lastScriptMessage().getString("msgType"));
        AppActivity.beCallByJsWithInfo("{\"msgType\":\"login\"}");
        assertTrue(lastScriptMessage().getBoolean("isOK"));
    }

    @Test
    public void switchAccountSendsTheScriptToTheMenu() throws Exception {
        AppActivity.beCallByJsWithInfo("{\"msgType\":\"switchAccount\"}");
        assertEquals("{\"msgType\":\"toMenuLoginOut\"}", lastScriptMessage().toString());
    }

    @Test
    public void payHandsTheOrderToTheSdkAndStaysUnpaid() {
        AppActivity.beCallByJsWithInfo(PAY);
        // With roleLevel gone, the second log line keeps only server id, server name, role id and
        // role name, and every field after them stays null.
        AppActivity.beCallByJsWithInfo(PAY.replace("\"roleLevel\":\"35\",", ""));
        // product_dest repeats productName, and product_num and vip_level are 1 and 0 in both
        // orders.
        assertEquals("SDKpay SDKpayBean{server_id=S1, money=6, sname=North, role_id=R1, role_name=Hero,"
                + " product_dest=Gems, product_id=P1, product_name=Gems, product_num=1, cp_order_no=O1,"
                + " role_level=35, vip_level=0}", sdkLog().get(0).msg);
        assertEquals("SDKpay SDKpayBean{server_id=S1, money=null, sname=North, role_id=R1, role_name=Hero,"
                + " product_dest=null, product_id=null, product_name=null, product_num=1, cp_order_no=null,"
                + " role_level=null, vip_level=0}", sdkLog().get(1).msg);
        // No answer reaches the script, so the order stays unpaid.
        assertTrue(scriptLog().isEmpty());
    }

    @Test
    public void submitDataReportsTheRoleByType() {
        String[] types = {"createRole", "enterServer", "levelUp"};
        // The report type is the index plus one: createRole 1, enterServer 2, levelUp 3; power is
        // taken from fightPower.
        for (int i = 0; i < types.length; i++) {
            AppActivity.beCallByJsWithInfo(String.format(ROLE, types[i], "35"));
            String report = sdkLog().get(i).msg;
            assertTrue(report, report.startsWith("SDKupRoleInfo SdkRoleBean{type=" + (i + 1)
                    + ", role_id=R1, role_level=35, server_id=S1, role_name=Hero, sname=North, party_name=无, power=1200,"));
        }
        // changeName, and a levelUp without diamond, report nothing.
        AppActivity.beCallByJsWithInfo(String.format(ROLE, "changeName", "35"));
        AppActivity.beCallByJsWithInfo(String.format(ROLE, "levelUp", "35").replace("\"diamond\":\"9\",", ""));
        // A non-numeric roleLevel throws NumberFormatException out of beCallByJsWithInfo rather
        // than being skipped.
        assertThrows(NumberFormatException.class,
                () -> AppActivity.beCallByJsWithInfo(String.format(ROLE, "levelUp", "high")));
        // Only the three reports from the loop were logged.
        assertEquals(3, sdkLog().size());
    }

    @Test
    public void copyContentFillsTheClipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        AppActivity.beCallByJsWithInfo("{\"msgType\":\"copyContent\",\"content\":\"CODE-42\"}");
        // A copyContent with no content leaves the earlier clip on the clipboard.
        AppActivity.beCallByJsWithInfo("{\"msgType\":\"copyContent\"}");
        ClipData clip = clipboard.getPrimaryClip();
        assertEquals("CODE-42", clip.getItemAt(0).getText().toString());
    }

    @Test
    public void showTipShowsAToast() {
        AppActivity.beCallByJsWithInfo("{\"msgType\":\"showTip\"}");
        // A showTip with no tips shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
        AppActivity.beCallByJsWithInfo("{\"msgType\":\"showTip\",\"tips\":\"Saved\"}");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void initAppCustomInfoDescribesTheDevice() throws Exception {
        JSONObject info = new JSONObject(AppActivity.initAppCustomInfo());
        assertEquals(activity.getPackageName(), info.getString("pkName"));
        assertEquals(Build.MODEL, info.getString("deviceModel"));
        assertEquals(Build.VERSION.RELEASE, info.getString("systemVersion"));
        // These four keys are present but always empty.
        for (String blank : new String[] {"localModel", "deviceName", "systemName", "deviceString"}) {
            assertEquals("", info.getString(blank));
        }
    }

    @Test
    public void backKeyRunsTheSdkExitFlow() {
        // A key the helper does not consume returns false and leaves the activity running.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(activity.isFinishing());
        // Back is consumed, and the SDK exit flow finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkStateAndType() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        network(cm, ConnectivityManager.TYPE_WIFI, 0, true);
        assertEquals("true", DevicesUtils.getNetWorkState(activity));
        assertEquals("TYPE_WIMAX", DevicesUtils.checkNet(activity));
        network(cm, ConnectivityManager.TYPE_WIFI, 0, false);
        assertEquals("GET_NET_TYPE_ERROR", DevicesUtils.checkNet(activity));
        network(cm, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_GPRS, true);
        assertEquals("NETWORK_TYPE_UNKNOWN", DevicesUtils.checkNet(activity));
        network(cm, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
        assertEquals("GET_NET_TYPE_ERROR", DevicesUtils.checkNet(activity));
        // With no active network, the state is "false" and the type lookup gives its error string.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("false", DevicesUtils.getNetWorkState(activity));
        assertEquals("GET_NET_TYPE_ERROR", DevicesUtils.checkNet(activity));
    }

    /**
     * Replaces the active network with a CONNECTED one of the given type and subtype; available
     * sets whether it reports itself usable.
     */
    private static void network(ConnectivityManager cm, int type, int subtype, boolean available) {
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subtype, available, NetworkInfo.State.CONNECTED));
    }
}
