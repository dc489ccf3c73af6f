/*
 * Stand-in for the mediation SDK's native adapter base (an ad service that is not rebuilt).
 */
package com.xiaomi.ad.mediation.nativead;

import android.content.Context;

import com.xiaomi.ad.mediation.MMBaseAd;
import com.xiaomi.ad.mediation.internal.loader.AdInternalConfig;

public abstract class MMNativeAd extends MMBaseAd {

    public MMNativeAd(Context context, AdInternalConfig config) {
        super(context, config);
    }
}
