/*
 * Stand-in for the mediation SDK's adapter base (an ad service that is not rebuilt): keeps the
 * config, hands each notify* on to the host's listener as an event named after it, and writes
 * each tracked event to the log under TRACK_TAG.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;

public abstract class MMBaseAd {
    public static final String TRACK_TAG = "MMAdTrack";

    /**
     * The host's listener: gets each notification's name, e.g. "AdClicked", and its values.
     */
    public interface AdListener {
        void onEvent(String event, Object... args);
    }

    protected final AdInternalConfig mConfig;
    protected boolean mDownloadFinished;
    private AdListener mListener;

    protected MMBaseAd(Context context, AdInternalConfig config) {
        mConfig = config;
    }

    public void setListener(AdListener listener) {
        mListener = listener;
    }

    protected static void relay(AdListener listener, String event, Object... args) {
        if (listener != null) {
            listener.onEvent(event, args);
        }
    }

    protected void notifyAdClicked() {
        relay(mListener, "AdClicked");
    }

    protected void notifyAdShow() {
        relay(mListener, "AdShow");
    }

    protected void notifyAdShown() {
        relay(mListener, "AdShown");
    }

    protected void notifyAdShowFailed(int errorCode, String msg) {
        relay(mListener, "AdShowFailed", errorCode, msg);
    }

    protected void notifyAdDismissed() {
        relay(mListener, "AdDismissed");
    }

    protected void notifyAdClosed() {
        relay(mListener, "AdClosed");
    }

    protected void notifyAdClickRetry() {
        relay(mListener, "AdClickRetry");
    }

    protected void notifyAdSelfViewClick() {
        relay(mListener, "AdSelfViewClick");
    }

    protected void notifyAdRegisterViewClicked() {
        relay(mListener, "AdRegisterViewClicked");
    }

    protected void notifyAdRegisterCreativeViewClicked() {
        relay(mListener, "AdRegisterCreativeViewClicked");
    }

    protected void notifyAdVideoComplete() {
        relay(mListener, "AdVideoComplete");
    }

    protected void notifyAdVideoSkipped() {
        relay(mListener, "AdVideoSkipped");
    }

    protected void notifyAdError(MMAdError error) {
        relay(mListener, "AdError", error);
    }

    protected void notifyAdReward(MMAdReward reward) {
        relay(mListener, "AdReward", reward);
    }

    protected void trackInteraction(String event) {
        MLog.d(TRACK_TAG, event);
    }

    protected void trackErrorAction(String event, int errorCode, String msg) {
        MLog.d(TRACK_TAG, event + " " + errorCode + " " + msg);
    }

    protected void setDownLoadState() {
        mDownloadFinished = true;
    }

    protected void resetDownState() {
        mDownloadFinished = false;
    }
}
