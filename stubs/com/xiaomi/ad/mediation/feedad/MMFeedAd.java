/*
 * Stand-in for the mediation SDK's feed adapter base (an ad service that is not rebuilt): the
 * interaction listener comes with registerView, the download listener with setDownLoadListener,
 * and each video report is tracked.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.MMBaseAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

import java.util.List;

public abstract class MMFeedAd extends MMBaseAd {

    public interface FeedAdInteractionListener extends AdListener {
    }

    public interface FeedAdVideoListener extends AdListener {
    }

    public interface FeedAdAppDownLoadListener extends AdListener {
    }

    private FeedAdAppDownLoadListener mDownLoadListener;

    public MMFeedAd(Context context, AdInternalConfig config) {
        super(context, config);
    }

    public abstract int getPatternType();

    public abstract int getInteractionType();

    public abstract MMAdImage getIcon();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getVideoCoverImage();

    public abstract long getVideoDuration();

    public abstract View getVideoView(Context context);

    public abstract String getVideoUrl();

    public abstract String getCTAText();

    public abstract String getDspName();

    public abstract Bitmap getAdLogo();

    public abstract String getPackageName();

    public abstract String getBrand();

    public abstract List<MMAdImage> getImageList();

    public void registerView(Context context, ViewGroup container, View clickView, List<View> clickViewList, List<View> creativeViewList, FrameLayout.LayoutParams ctaParams, FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        setListener(listener);
    }

    public abstract void resume();

    public abstract void destroy();

    public void setDownLoadListener(FeedAdAppDownLoadListener listener) {
        mDownLoadListener = listener;
    }

    protected void notifyAppIdle() {
        relay(mDownLoadListener, "AppIdle");
    }

    protected void notifyDownloadProgress(int progress) {
        relay(mDownLoadListener, "DownloadProgress", progress);
    }

    protected void notifyDownloadPause() {
        relay(mDownLoadListener, "DownloadPause");
    }

    protected void notifyDownloadFinished() {
        relay(mDownLoadListener, "DownloadFinished");
    }

    protected void notifyDownloadFailed() {
        relay(mDownLoadListener, "DownloadFailed");
    }

    protected void notifyInstalled() {
        relay(mDownLoadListener, "Installed");
    }

    public void reportVideoAutoStart() {
        trackInteraction("VIDEO_AUTO_START");
    }

    public void reportVideoStart() {
        trackInteraction("VIDEO_START");
    }

    public void reportVideoStartError(int errCode, int errExtra) {
        trackErrorAction("VIDEO_START_ERROR", errCode, Integer.toString(errExtra));
    }

    public void reportVideoPause(long currentPosition) {
        trackInteraction("VIDEO_PAUSE");
    }

    public void reportVideoContinue(long currentPosition) {
        trackInteraction("VIDEO_CONTINUE");
    }

    public void reportVideoBreak(long currentPosition) {
        trackInteraction("VIDEO_BREAK");
    }

    public void reportVideoError(long currentPosition, int errorCode, int extra) {
        trackErrorAction("VIDEO_ERROR", errorCode, Integer.toString(extra));
    }

    public void reportVideoFinish() {
        trackInteraction("VIDEO_FINISH");
    }
}
