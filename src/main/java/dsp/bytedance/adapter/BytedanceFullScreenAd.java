/*
 * Adapts an SDK full-screen ad r_2 to MMFullScreenInterstitialAd. The constructor registers this
 * object with ad through ad.a(this). The callbacks a to e forward shown, clicked, closed,
 * video-complete and skipped events to notify methods, each followed by a tracking event. showAd
 * passes the activity to ad, and getInteractionType maps SDK codes to mediation codes.
 */
package dsp.bytedance.adapter;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.r_2;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

public class BytedanceFullScreenAd extends MMFullScreenInterstitialAd implements r_2.a_2 {

    public r_2 ad;

    public BytedanceFullScreenAd(r_2 ad, Context context, AdInternalConfig config) {
        super(context, config);
        this.ad = ad;
        // Registration is done in the constructor, so no separate setup call is needed before
        // showAd.
        this.ad.a(this);
    }

    @Override
    public String getDspName() {
        return "bytedance";
    }

    @Override
    public int getInteractionType() {
        // SDK interaction type -> mediation interaction type
        switch (ad.a()) {
            // 2 and 3 stay unchanged, 4 becomes 1, 5 becomes 4, and anything else becomes 0.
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
    public void showAd(Activity activity) {
        this.ad.a(activity);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void a() {
        notifyAdShown();
        trackInteraction("VIEW");
    }

    @Override
    public void b() {
        notifyAdClicked();
        trackInteraction("CLICK");
    }

    @Override
    public void c() {
        notifyAdClosed();
        trackInteraction("CLOSE");
    }

    @Override
    public void d() {
        notifyAdVideoComplete();
        trackInteraction("VIDEO_FINISH");
    }

    @Override
    public void e() {
        notifyAdVideoSkipped();
        trackInteraction("SKIP");
    }
}
