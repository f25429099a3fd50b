/*
 * Robolectric test that a script login request comes back through the bridge as a signed-in guest.
 * ScriptJobsTest reuses its static helpers: startApp resets the helper and builds a running
 * activity, and lastScriptMessage parses the newest script the bridge logged.
 */
package com.velsatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Every script the bridge logs starts with this call, followed by the quoted message and a
     * closing quote and bracket.
     */
    private static final String CALL = "window.globalCallByNativeWithInfo('";

    /** Robolectric keeps static fields between tests: each test starts with a new helper. */
    static AppActivity startApp() throws Exception {
        Field helper = YouAiSDKHelper.class.getDeclaredField("mYouAiSDKHelper");
        helper.setAccessible(true);
        // Null in the static field gives the next AppActivity a new helper; setup() then runs
        // create, start and resume, so onCreate and initSDK are done before the test sends
        // anything.
        helper.set(null, null);
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The last message that reached the script through the bridge. */
    static JSONObject lastScriptMessage() throws Exception {
        List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        // Throws IndexOutOfBoundsException if nothing has been logged under the bridge tag.
        String js = scripts.get(scripts.size() - 1).msg;
        assertTrue(js, js.startsWith(CALL) && js.endsWith("')"));
        // Example: window.globalCallByNativeWithInfo('{"a":1}') leaves {"a":1}, after dropping the
        // prefix and the two closing characters.
        String literal = js.substring(CALL.length(), js.length() - 2);
        // The script reads a single-quoted string: a bare quote would end it, a backslash escapes.
        assertTrue(js, literal.matches("([^'\\\\]|\\\\.)*"));
        // Each backslash pair becomes its second character, so O\'Neil turns into O'Neil before
        // JSON parsing.
        return new JSONObject(literal.replaceAll("\\\\(.)", "$1"));
    }

    @Test
    public void startSignsInTheGuestForTheScript() throws Exception {
        AppActivity activity = startApp();
        assertTrue(activity.getApplication() instanceof SDKApplication);

        AppActivity.beCallByJsWithInfo("{\"msgType\":\"login\"}");

        JSONObject answer = lastScriptMessage();
        assertEquals("login", answer.getString("msgType"));
        assertTrue(answer.getBoolean("isOK"));
        assertEquals("guest", answer.getString("userId"));
        assertEquals("guest", answer.getString("loginName"));
        assertFalse(answer.getString("token").isEmpty());
        // The token differs from run to run, so the test checks only that it is not empty and that
        // sign repeats it.
        assertEquals(answer.getString("token"), answer.getString("sign"));
    }
}
