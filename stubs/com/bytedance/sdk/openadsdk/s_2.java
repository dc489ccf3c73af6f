/*
 * Stand-in for the ad SDK (an ad service that is not rebuilt): an image of an ad.
 */
package com.bytedance.sdk.openadsdk;

public class s_2 {
    private final String url;
    private final int width;
    private final int height;

    public s_2(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public int a() {
        return height;
    }

    public int b() {
        return width;
    }

    public String c() {
        return url;
    }
}
