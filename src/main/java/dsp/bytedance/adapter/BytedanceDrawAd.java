/*
 * Bridges SDK callbacks for a draw-style ad to MMDrawAd notifications by implementing both p_2.a_2
 * and u.a_2 directly. bindDrawAd hands this object to the SDK ad through drawAd.a(this). After
 * that, each interface method forwards to exactly one notify method and keeps no state of its own.
 */
package dsp.bytedance.adapter;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.p_2;
import com.bytedance.sdk.openadsdk.u;
import com.xiaomi.ad.mediation.drawad.MMDrawAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

public class BytedanceDrawAd extends MMDrawAd implements p_2.a_2, u.a_2 {

    public BytedanceDrawAd(Context context, AdInternalConfig config) {
        super(context, config);
    }
    @Override
    public void a() {
        notifyAdClickRetry();
    }

    @Override
    public void a(View view, u nativeAd) {
        notifyAdRegisterViewClicked();
    }

    public void bindDrawAd(p_2 drawAd) {
        drawAd.a(this);
    }

    @Override
    public void a(u nativeAd) {
        notifyAdShow();
    }

    @Override
    public void b() {
        notifyAdSelfViewClick();
    }

    @Override
    public void b(View view, u nativeAd) {
        notifyAdRegisterCreativeViewClicked();
    }
}
