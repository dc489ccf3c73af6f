/*
 * Adapts an SDK native ad u to MMNativeAd and acts as its own u.a_2 interaction listener. The
 * constructor copies the icon and images into MMAdImage objects once, and the callbacks send
 * notify calls plus CLICK or VIEW tracking.
 */
package dsp.bytedance.adapter;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.s_2;
import com.bytedance.sdk.openadsdk.u;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.nativead.MMNativeAd;

import java.util.ArrayList;
import java.util.List;

public class BytedanceNativeAd extends MMNativeAd implements u.a_2 {

    public u ad;
    public MMAdImage icon;
    public List<MMAdImage> imageList;

    public BytedanceNativeAd(u ad, Context context, AdInternalConfig config) {
        super(context, config);
        this.ad = ad;

        // 设置图标
        s_2 nativeIcon = this.ad.h();
        if (nativeIcon != null) {
            // A null icon leaves the field null; the MMAdImage arguments are read from s_2 in the
            // order c, b, a.
            this.icon = new MMAdImage(nativeIcon.c(), nativeIcon.b(), nativeIcon.a());
        }

        // 设置大小图
        List<s_2> nativeImages = this.ad.i();
        // Created before the null check, so the list is empty rather than null when the SDK
        // returns no images.
        this.imageList = new ArrayList<>();
        if (nativeImages != null) {
            for (s_2 img : nativeImages) {
                this.imageList.add(new MMAdImage(img.c(), img.b(), img.a()));
            }
        }
    }


    @Override
    public void a(View view, u nativeAd) {
        notifyAdClicked();
        trackInteraction("CLICK");
    }

    @Override
    public void b(View view, u nativeAd) {
        // Creative-view clicks go through the same path as normal clicks, giving notifyAdClicked
        // and CLICK tracking.
        a(view, nativeAd);
    }

    @Override
    public void a(u nativeAd) {
        notifyAdShown();
        trackInteraction("VIEW");
    }


}
