// Stand-in for the El channel SDK's application class (a sign-in and billing service, not rebuilt).
package com.el.sdk.application;

import android.app.Application;

public class Eapplicition extends Application {
}
