// Stand-in for the El channel SDK's exit flow (a sign-in and billing service, not rebuilt):
// SDKexit finishes the activity.
package com.el.sdk.mainchl;

import android.app.Activity;

public class SDKManagementImpl {
    private static final SDKManagementImpl INSTANCE = new SDKManagementImpl();

    public static SDKManagementImpl getInstace() {
        return INSTANCE;
    }

    public void SDKexit(Activity activity) {
        activity.finish();
    }
}
