/*
 * Stand-in for the ad SDK's reward video (an ad service that is not rebuilt): shown in a dialog,
 * its video plays through at once and grants the reward; the close button dismisses it.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

public class RewardVideoAd extends MimoAd {

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();

        void onAdLoadFailed(int errorCode, String errMsg);

        void onAdLoadSuccess();
    }

    public interface RewardVideoInteractionListener {
        void onAdFailed(String message);

        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onVideoStart();

        void onVideoPause();

        void onVideoComplete();

        void onReward();

        void onPicAdEnd();
    }

    public void loadAd(String positionId, RewardVideoLoadListener listener) {
        if (load(positionId, listener::onAdLoadFailed)) {
            listener.onAdRequestSuccess();
            listener.onAdLoadSuccess();
        }
    }

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        if (!canShow()) {
            listener.onAdFailed("ad not loaded or recycled");
            return;
        }
        showDialog(activity, v -> listener.onAdClick(), listener::onAdDismissed);
        listener.onAdPresent();
        listener.onVideoStart();
        listener.onVideoComplete();
        listener.onReward();
    }

    public void recycle() {
        destroyed = true;
    }
}
