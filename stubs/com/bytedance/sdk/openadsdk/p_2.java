/*
 * Stand-in for the ad SDK (an ad service that is not rebuilt): a draw (full-screen video feed)
 * ad. Its listener also gets a retry click and a click on the ad itself.
 */
package com.bytedance.sdk.openadsdk;

public class p_2 extends u {

    public interface a_2 extends u.a_2 {
        void a();

        void b();
    }

    public a_2 drawListener;

    public void a(a_2 listener) {
        drawListener = listener;
    }
}
