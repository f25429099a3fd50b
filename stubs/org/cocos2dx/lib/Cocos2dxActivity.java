// Stand-in for the Cocos2d-x engine's activity (a game engine, not rebuilt). There is no GL
// thread: runOnGLThread runs its task through runOnUiThread.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
