/*
 * Stand-in for the game-centre sign-in SDK (a service that is not rebuilt): init callbacks.
 */
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> allPermissions, int status);

    void onMiSplashEnd();
}
