/*
 * Adapts an SDK reward video w to MMRewardVideoAd. The constructor registers this object with ad
 * via ad.a(this). The w.a_2 callbacks forward shown, clicked, closed, completed, error, skipped
 * and reward events to notify methods, tracking only shown, clicked, completed and rewarded.
 * showAd passes the activity to ad.
 */
package dsp.bytedance.adapter;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.w;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

public class BytedanceRewardVideoAd extends MMRewardVideoAd implements w.a_2 {

    public w ad;

    public BytedanceRewardVideoAd(w ad, Context context, AdInternalConfig config) {
        super(context, config);
        this.ad = ad;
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
    public void destroy() {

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
        // Close is notified without a tracking event, and so is skip in f().
        notifyAdClosed();
    }

    @Override
    public void d() {
        notifyAdVideoComplete();
        trackInteraction("VIDEO_FINISH");
    }

    @Override
    public void e() {
        // The error carries only the fixed code -2000; no SDK detail is passed on.
        notifyAdError(new MMAdError(-2000));
    }

    @Override
    public void f() {
        notifyAdVideoSkipped();
    }

    @Override
    public void a(boolean isVerify, int rewardAmount, String rewardName, int errorcode, String msg) {
        // All five reward values are copied into MMAdReward unchanged, and REWARDED_CALL is
        // tracked after the notification whether isVerify is true or false.
        notifyAdReward(new MMAdReward(isVerify, rewardAmount, rewardName, errorcode, msg));
        trackInteraction("REWARDED_CALL");
    }
}
