/*
 * Stand-in for the ad SDK (an ad service that is not rebuilt): init starts it, and ads load only
 * once it has started.
 */
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.util.Log;

public class MimoSdk {
    private static boolean started;

    public static void init(Context context) {
        started = true;
        Log.i("MimoSdk", "init " + context.getPackageName());
    }

    static boolean isStarted() {
        return started;
    }
}
