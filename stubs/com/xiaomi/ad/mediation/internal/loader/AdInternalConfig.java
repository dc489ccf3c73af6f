/*
 * Stand-in for the mediation SDK's per-slot config (an ad service that is not rebuilt): the
 * mediation host fills it before it creates an adapter.
 */
package com.xiaomi.ad.mediation.internal.loader;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;

public class AdInternalConfig {
    public String adPositionId;
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int adCount;
    public boolean isExpress;
    public int viewWidth;
    public int viewHeight;
    public MMAdConfig.Orientation videoOrientation;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public ViewGroup bannerContainer;
    public Activity bannerActivity;
    public Activity insertActivity;

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public Activity getBannerActivity() {
        return bannerActivity;
    }

    public Activity getInsertActivity() {
        return insertActivity;
    }
}
