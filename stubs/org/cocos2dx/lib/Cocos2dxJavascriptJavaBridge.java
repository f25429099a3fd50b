// Stand-in for the Cocos2d-x engine's script bridge (a game engine, not rebuilt). There is no
// script engine: evalString logs the script it is handed.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
