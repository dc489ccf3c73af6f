/*
 * Process-wide startup that installs multidex support, then initializes the Xiaomi game center SDK
 * with the app id and key, and the MiMo ad SDK. Both inits run in onCreate, which Android calls
 * before any activity is created, so ad objects built later already have an initialized SDK.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class GuessGameApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext, ahead of onCreate, so classes in secondary dex files can be
        // loaded when the SDKs initialize.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_APP_ID");
        appInfo.setAppKey("YOUR_APP_KEY");
        // The listener only logs; the permission list and status are not acted on.
        MiCommplatform.Init(this,appInfo,  new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> allPermissions, int status) {
                //allPermissions: 游戏所需权限列表，status：当前游戏权限状态
                Log.e("Xiao_Mi","小米游戏sdk 接口初始化成功 ");
            }

            /**
             * 闪屏（即广告页）结束之后回调
             */
            @Override
            public void onMiSplashEnd() {
                Log.e("Xiao_Mi","小米游戏sdk 闪屏结束回调 ");
            }
        });

        MimoSdk.init(this);
    }
}
