/*
 * Stand-in for the mediation SDK's ad error (an ad service that is not rebuilt).
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }
}
