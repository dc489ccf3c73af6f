/*
 * Stand-in for the mediation SDK's load tracking (an ad service that is not rebuilt).
 */
package com.xiaomi.ad.mediation.internal.track;

public class DspLoadAction {
    public static class DspAd {
    }
}
