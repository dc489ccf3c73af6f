/*
 * Stand-in for the mediation SDK's draw adapter base (an ad service that is not rebuilt).
 */
package com.xiaomi.ad.mediation.drawad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMBaseAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

public abstract class MMDrawAd extends MMBaseAd {

    public MMDrawAd(Context context, AdInternalConfig config) {
        super(context, config);
    }
}
