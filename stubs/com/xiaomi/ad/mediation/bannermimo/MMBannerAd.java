/*
 * Stand-in for the mediation SDK's banner adapter base (an ad service that is not rebuilt).
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMBaseAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;
import com.xiaomi.ad.mediation.internal.track.DspLoadAction;

public abstract class MMBannerAd extends MMBaseAd {

    public interface AdBannerActionListener extends AdListener {
    }

    public MMBannerAd(Context context, AdInternalConfig config) {
        super(context, config);
    }

    public abstract String getDspName();

    public abstract DspLoadAction.DspAd generateTrackAd();

    public void show(AdBannerActionListener listener) {
        setListener(listener);
    }

    public abstract void destroy();
}
