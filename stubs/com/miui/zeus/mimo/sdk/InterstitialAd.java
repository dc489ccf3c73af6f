/*
 * Stand-in for the ad SDK's interstitial (an ad service that is not rebuilt): shown in a dialog
 * until its close button is pressed.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

public class InterstitialAd extends MimoAd {

    public interface InterstitialAdLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String errMsg);
    }

    public interface InterstitialAdInteractionListener {
        void onRenderFail(int errorCode, String errMsg);

        void onAdShow();

        void onAdClick();

        void onAdClosed();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoEnd();
    }

    public void loadAd(String positionId, InterstitialAdLoadListener listener) {
        if (load(positionId, listener::onAdLoadFailed)) {
            listener.onAdLoadSuccess();
        }
    }

    public void show(Activity activity, InterstitialAdInteractionListener listener) {
        if (!canShow()) {
            listener.onRenderFail(ERROR_SHOW, "ad not loaded or destroyed");
            return;
        }
        showDialog(activity, v -> listener.onAdClick(), listener::onAdClosed);
        listener.onAdShow();
    }

    public void destroy() {
        destroyed = true;
    }
}
