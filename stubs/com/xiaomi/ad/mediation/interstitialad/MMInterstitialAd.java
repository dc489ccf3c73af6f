/*
 * Stand-in for the mediation SDK's interstitial adapter base (an ad service that is not rebuilt).
 */
package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMBaseAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

public abstract class MMInterstitialAd extends MMBaseAd {

    public interface AdInsertActionListener extends AdListener {
    }

    public MMInterstitialAd(Context context, AdInternalConfig config) {
        super(context, config);
    }

    public abstract String getDspName();

    public abstract void onDestroy();

    public void show(AdInsertActionListener listener) {
        setListener(listener);
    }

    public abstract void setInsertAd(Object object);
}
