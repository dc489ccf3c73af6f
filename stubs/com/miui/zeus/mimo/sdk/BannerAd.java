/*
 * Stand-in for the ad SDK's banner (an ad service that is not rebuilt): shown in the container it
 * is given; its close button or destroy removes it.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BannerAd extends MimoAd {
    private View shown;

    public interface BannerLoadListener {
        void onAdLoadFailed(int errorCode, String errMsg);

        void onBannerAdLoadSuccess();
    }

    public interface BannerInteractionListener {
        void onAdShow();

        void onAdClick();

        void onAdDismiss();

        void onRenderSuccess();

        void onRenderFail(int errorCode, String errorMsg);
    }

    public void loadAd(String positionId, BannerLoadListener listener) {
        if (load(positionId, listener::onAdLoadFailed)) {
            listener.onBannerAdLoadSuccess();
        }
    }

    public void showAd(Activity activity, ViewGroup container, BannerInteractionListener listener) {
        if (!canShow()) {
            listener.onRenderFail(ERROR_SHOW, "ad not loaded");
            return;
        }
        shown = adView(activity, v -> listener.onAdClick(), v -> {
            container.removeView(shown);
            listener.onAdDismiss();
        });
        container.addView(shown);
        listener.onRenderSuccess();
        listener.onAdShow();
    }

    public void destroy() {
        destroyed = true;
        if (shown != null && shown.getParent() != null) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
    }
}
