/*
 * Stand-in for the ad SDK (an ad service that is not rebuilt): a feed ad with its texts, logo,
 * types, cover and video. The video object c_2 logs each report it gets under TAG.
 */
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

public class q_2 extends u {
    public static final String TAG = "openadsdk";

    public interface b_2 {
    }

    public static class c_2 {
        private final String url;

        public c_2(String url) {
            this.url = url;
        }

        public String a() {
            return url;
        }

        private void report(String event) {
            Log.d(TAG, event + " " + url);
        }

        public void d() {
            report("auto start");
        }

        public void b() {
            report("start");
        }

        public void a(int errorCode, int extra) {
            report("start error " + errorCode + " " + extra);
        }

        public void a(long position) {
            report("pause at " + position);
        }

        public void c(long position) {
            report("continue at " + position);
        }

        public void b(long position) {
            report("break at " + position);
        }

        public void a(long position, int errorCode, int extra) {
            report("error " + errorCode + " " + extra + " at " + position);
        }

        public void c() {
            report("finish");
        }
    }

    public String title;
    public String description;
    public String brand;
    public Bitmap logo;
    public int patternType;
    public int interactionType;
    public c_2 video;
    public s_2 cover;
    public double duration;
    public View videoView;
    public k_2 downloadListener;
    public b_2 videoListener;

    public double a() {
        return duration;
    }

    public c_2 b() {
        return video;
    }

    public s_2 c() {
        return cover;
    }

    public Bitmap d() {
        return logo;
    }

    public String e() {
        return title;
    }

    public String f() {
        return description;
    }

    public String g() {
        return brand;
    }

    public int j() {
        return interactionType;
    }

    public int k() {
        return patternType;
    }

    public View l() {
        return videoView;
    }

    public void a(k_2 listener) {
        downloadListener = listener;
    }

    public void a(b_2 listener) {
        videoListener = listener;
    }
}
