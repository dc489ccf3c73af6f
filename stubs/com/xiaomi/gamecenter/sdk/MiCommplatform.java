/*
 * Stand-in for the game-centre sign-in SDK (a service that is not rebuilt): Init keeps the app
 * info, then reports that init has finished (no permissions asked for) and that there is no splash.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.Collections;

public class MiCommplatform {
    private static MiAppInfo appInfo;

    public static void Init(Context context, MiAppInfo info, OnInitProcessListener listener) {
        appInfo = info;
        Log.i("MiCommplatform", "init " + info.getAppId());
        listener.finishInitProcess(Collections.emptyList(), 0);
        listener.onMiSplashEnd();
    }
}
