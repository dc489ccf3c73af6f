/*
 * Stand-in for the mediation SDK's ad config (an ad service that is not rebuilt): the video
 * orientations.
 */
package com.xiaomi.ad.mediation;

public class MMAdConfig {
    public enum Orientation {
        ORIENTATION_VERTICAL,
        ORIENTATION_HORIZONTAL
    }
}
