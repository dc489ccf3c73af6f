/*
 * Stand-in for the mediation SDK's draw express adapter base (an ad service that is not rebuilt).
 * The download and video listeners hand each call to onEvent unless the host overrides it.
 */
package com.xiaomi.ad.mediation.drawad;

import android.content.Context;
import android.view.View;

import com.xiaomi.ad.mediation.MMBaseAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.track.DspLoadAction;

public abstract class MMDrawExpressAd extends MMBaseAd {

    public interface AdDrawExpressActionListener extends AdListener {
    }

    public interface DrawAdDownLoadListener extends AdListener {
        default void onDownLoadProgress(MMDrawExpressAd ad, int progress) {
            onEvent("DownLoadProgress", progress);
        }

        default void onDownloadFailed(MMDrawExpressAd ad) {
            onEvent("DownloadFailed");
        }

        default void onDownLoadFinished(MMDrawExpressAd ad) {
            onEvent("DownLoadFinished");
        }

        default void onInstalled(MMDrawExpressAd ad) {
            onEvent("Installed");
        }

        default void onIdle(MMDrawExpressAd ad) {
            onEvent("Idle");
        }
    }

    public interface DrawVideoAdListener extends AdListener {
        default void onVideoLoad() {
            onEvent("VideoLoad");
        }

        default void onVideoAdStartPlay() {
            onEvent("VideoAdStartPlay");
        }

        default void onVideoAdPaused() {
            onEvent("VideoAdPaused");
        }

        default void onVideoAdContinuePlay() {
            onEvent("VideoAdContinuePlay");
        }

        default void onVideoAdComplete() {
            onEvent("VideoAdComplete");
        }

        default void onVideoError(int errorCode, int extraCode) {
            onEvent("VideoError", errorCode, extraCode);
        }

        default void onProgressUpdate(long current, long duration) {
            onEvent("ProgressUpdate", current, duration);
        }
    }

    public MMDrawExpressAd(Context context, AdInternalConfig config) {
        super(context, config);
    }

    public abstract View getAdView();

    public abstract String getDspName();

    public abstract DspLoadAction.DspAd generateTrackAd();

    public abstract void onDestroy();

    public abstract int getInteractionType();

    public void show(AdDrawExpressActionListener listener) {
        setListener(listener);
    }

    public abstract void setDownLoadListener(DrawAdDownLoadListener listener);

    public abstract void setCanInterruptVideoPlay(boolean ignoreSurfaceStatus);

    public abstract void setVideoAdListener(DrawVideoAdListener listener);
}
