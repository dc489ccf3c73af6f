/*
 * Wraps an SDK object v as an MMInterstitialAd. ad is not set by the constructor but by
 * setInsertAd, and show and onDestroy dereference it, so setInsertAd must be given a v first. The
 * handle* methods let outside code forward clicked, shown and dismissed events to the notify
 * methods.
 */
package dsp.bytedance.adapter;

import android.content.Context;

import com.bytedance.sdk.openadsdk.v;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

public class BytedanceInterstitialAd extends MMInterstitialAd {

    public v ad;

    public BytedanceInterstitialAd(Context context, AdInternalConfig config) {
        super(context, config);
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
    public String getDspName() {
        return "bytedance";
    }

    @Override
    public void onDestroy() {
        ad.d();
    }

    @Override
    public void show(AdInsertActionListener listener) {
        super.show(listener);
        ad.a(mConfig.getInsertActivity());
    }

    @Override
    public void setInsertAd(Object object) {
        // A null or non-v argument leaves ad unchanged, which may still be null.
        if (object instanceof v) {
            ad = (v) object;
        }
    }
}
