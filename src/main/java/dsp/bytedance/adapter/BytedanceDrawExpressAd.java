/*
 * Wraps an SDK express draw ad v for the MMDrawExpressAd contract. The public handle* methods let
 * outside code push click, show and dismiss events into the mediation notifications.
 * setDownLoadListener and setVideoAdListener register anonymous SDK callbacks that turn download
 * and video events into listener calls plus tracking events. The downloadStarted flag is shared by
 * the download callbacks to pair the DOWNLOAD_START and DOWNLOAD_SUCCESS tracking, while install
 * tracking depends on the inherited mDownloadFinished state. The u.a_2 and p_2.a_2 methods have
 * empty bodies.
 */
package dsp.bytedance.adapter;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.k_2;
import com.bytedance.sdk.openadsdk.p_2;
import com.bytedance.sdk.openadsdk.u;
import com.bytedance.sdk.openadsdk.v;
import com.xiaomi.ad.mediation.drawad.MMDrawExpressAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.track.DspLoadAction;

public class BytedanceDrawExpressAd extends MMDrawExpressAd implements p_2.a_2, u.a_2 {

    public v ad;
    /**
     * Set only by a progress callback with a non-positive total and cleared on download finish; if
     * every progress callback reports a positive total, neither DOWNLOAD_START nor
     * DOWNLOAD_SUCCESS is tracked.
     */
    public boolean downloadStarted = false;

    public BytedanceDrawExpressAd(v ad, Context context, AdInternalConfig config) {
        super(context, config);
        this.ad = ad;
    }

    public void handleAdClicked() {
        notifyAdClicked();
    }

    public void handleAdShow() {
        notifyAdShow();
    }

    public void handleAdDismissed() {
        notifyAdDismissed();
    }

    @Override
    public View getAdView() {
        // ad is dereferenced without a null check here and in onDestroy, getInteractionType, show
        // and both listener setters, so the constructor must receive a non-null ad.
        return ad.a();
    }

    @Override
    public String getDspName() {
        return "bytedance";
    }

    @Override
    public DspLoadAction.DspAd generateTrackAd() {
        return new DspLoadAction.DspAd();
    }

    @Override
    public void onDestroy() {
        ad.d();
    }

    @Override
    public int getInteractionType() {
        // SDK interaction type -> mediation interaction type
        switch (ad.b()) {
            // Values 2 and 3 pass through unchanged, 4 becomes 1, 5 becomes 4, and anything else,
            // including 1, becomes 0.
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 1;
            case 5:
                return 4;
            default:
                return 0;
        }
    }

    @Override
    public void show(AdDrawExpressActionListener listener) {
        super.show(listener);
        ad.a(mConfig.getInsertActivity());
    }

    @Override
    public void setDownLoadListener(DrawAdDownLoadListener listener) {
        ad.a(new k_2() {
            @Override
            public void a(long totalBytes, long currBytes, String filename, String extValue) {
                // A non-positive total counts as unknown size: progress is reported as 0, which
                // also avoids dividing by zero, and this is the only branch that can track
                // DOWNLOAD_START.
                if (totalBytes <= 0) {
                    if (!downloadStarted) {
                        downloadStarted = true;
                        trackInteraction("DOWNLOAD_START");
                    }
                    listener.onDownLoadProgress(BytedanceDrawExpressAd.this, 0);
                } else {
                    // Multiplying by 100L first keeps the math in long and avoids losing
                    // precision; for example 3,000,000 of 12,000,000 bytes gives 300,000,000 /
                    // 12,000,000 = 25.
                    listener.onDownLoadProgress(BytedanceDrawExpressAd.this, (int) (100L * currBytes / totalBytes));
                }
            }

            @Override
            public void b(long totalBytes, long currBytes, String filename, String extValue) {
            }

            @Override
            public void c(long totalBytes, long currBytes, String filename, String extValue) {
                // Failure is passed to the listener without a tracking event and without clearing
                // downloadStarted.
                listener.onDownloadFailed(BytedanceDrawExpressAd.this);
            }

            @Override
            public void a(long totalBytes, String filename, String extValue) {
                // setDownLoadState is called on every finish, whether or not DOWNLOAD_START was
                // tracked.
                setDownLoadState();
                if (downloadStarted) {
                    downloadStarted = false;
                    trackInteraction("DOWNLOAD_SUCCESS");
                }
                listener.onDownLoadFinished(BytedanceDrawExpressAd.this);
            }

            @Override
            public void a(String packageName, String extValue) {
                // INSTALL_SUCCESS is tracked only when the inherited mDownloadFinished flag is
                // set, after resetDownState runs; onInstalled is called either way.
                if (mDownloadFinished) {
                    resetDownState();
                    trackInteraction("INSTALL_SUCCESS");
                }
                listener.onInstalled(BytedanceDrawExpressAd.this);
            }

            @Override
            public void a() {
                listener.onIdle(BytedanceDrawExpressAd.this);
            }
        });
    }

    @Override
    public void setCanInterruptVideoPlay(boolean ignoreSurfaceStatus) {
        ad.a(ignoreSurfaceStatus);
    }

    /**
     * These interface callbacks do nothing, so this class forwards clicks and shows only through
     * the handle* methods.
     */
    @Override
    public void a(View view, u nativeAd) {

    }

    @Override
    public void a(u nativeAd) {

    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void b(View view, u nativeAd) {

    }

    @Override
    public void setVideoAdListener(DrawVideoAdListener listener) {
        // Each video callback forwards to the matching DrawVideoAdListener method; load, start,
        // finish and failure are also tracked, while pause, resume and progress are not.
        ad.a(new v.c_2() {
            @Override
            public void a() {
                trackInteraction("VIDEO_LOADED");
                listener.onVideoLoad();
            }

            @Override
            public void b() {
                trackInteraction("VIDEO_START");
                listener.onVideoAdStartPlay();
            }

            @Override
            public void c() {
                listener.onVideoAdPaused();
            }

            @Override
            public void d() {
                listener.onVideoAdContinuePlay();
            }

            @Override
            public void e() {
                trackInteraction("VIDEO_FINISH");
                listener.onVideoAdComplete();
            }

            @Override
            public void a(int errorCode, int extraCode) {
                // The extra code goes to the error tracker as a decimal string and to the listener
                // as an int.
                trackErrorAction("VIDEO_FAIL", errorCode, Integer.toString(extraCode));
                listener.onVideoError(errorCode, extraCode);
            }

            @Override
            public void a(long current, long duration) {
                listener.onProgressUpdate(current, duration);
            }
        });
    }
}
