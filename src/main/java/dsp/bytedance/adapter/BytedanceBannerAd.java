/*
 * Adapts an SDK object of type v to the mediation banner contract. show calls super.show and then
 * registers an inline v.b_2 callback that forwards clicks, the first show and render failures to
 * the notify methods and attaches the rendered view to the configured banner container. It next
 * registers a g_2.a_2 callback on the banner activity whose onSelected clears the container and
 * reports dismissal, and finally calls ad.c(). destroy calls ad.d() when an ad is held.
 */
package dsp.bytedance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.g_2;
import com.bytedance.sdk.openadsdk.v;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.track.DspLoadAction;

public class BytedanceBannerAd extends MMBannerAd {

    public v ad;

    public BytedanceBannerAd(v ad, Context context, AdInternalConfig config) {
        super(context, config);
        this.ad = ad;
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
    public void show(AdBannerActionListener listener) {
        super.show(listener);
        // With a null ad, show only runs super.show; no callbacks are registered, so no show,
        // click or dismiss events are forwarded.
        if (null != ad) {
            ad.a(new v.b_2() {

                // Kept per callback object so notifyAdShow is sent only for the first onAdShow;
                // later onAdShow calls are only logged.
                public boolean firstView = true;

                @Override
                public void onAdClicked(View view, int type) {
                    MLog.d("ToutiaoBannerAd", "onAdClicked");
                    notifyAdClicked();
                }

                @Override
                public void onAdShow(View view, int type) {
                    MLog.d("ToutiaoBannerAd", "onAdShow, firstView is " + firstView);
                    if (firstView) {
                        notifyAdShow();
                        firstView = false;
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int errCode) {
                    MLog.d("ToutiaoBannerAd", "onRenderFail");
                    notifyAdShowFailed(errCode, msg);
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    MLog.d("ToutiaoBannerAd", "onRenderSuccess");
                    // With no banner container the rendered view is only logged, not attached.
                    ViewGroup container = mConfig.getBannerContainer();
                    if (container != null) {
                        // MATCH_PARENT in both directions makes the rendered view fill the
                        // container.
                        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    }
                }
            });

            ad.a(mConfig.getBannerActivity(), new g_2.a_2() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    // removeAllViews empties the whole container, not just the ad view, and
                    // dismissal is reported only when a container exists.
                    final ViewGroup container = mConfig.getBannerContainer();
                    if (container != null) {
                        container.removeAllViews();
                        notifyAdDismissed();
                    }
                }

                @Override
                public void onShow() {
                }
            });
            ad.c();
        }
    }

    @Override
    public void destroy() {
        // Same null guard as in show, so destroy on an adapter built with a null ad does nothing.
        if (null != ad) {
            ad.d();
        }
    }
}
