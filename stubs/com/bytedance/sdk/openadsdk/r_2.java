/*
 * Stand-in for the ad SDK (an ad service that is not rebuilt): a full-screen video ad. Showing it
 * reports it shown; its listener gets show, click, close, video complete and skip.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class r_2 {

    public interface a_2 {
        void a();

        void b();

        void c();

        void d();

        void e();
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
