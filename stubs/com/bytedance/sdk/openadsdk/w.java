/*
 * Stand-in for the ad SDK (an ad service that is not rebuilt): a reward video ad. Showing it
 * reports it shown; its listener gets show, click, close, video complete, error, skip and reward.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class w {

    public interface a_2 {
        void a();

        void b();

        void c();

        void d();

        void e();

        void f();

        void a(boolean isVerify, int rewardAmount, String rewardName, int errorCode, String msg);
    }

    public int interactionType;
    public a_2 listener;

    public int a() {
        return interactionType;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(Activity activity) {
        listener.a();
    }
}
