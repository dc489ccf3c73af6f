/*
 * Stand-in for the ad SDK (an ad service that is not rebuilt): the dislike dialog's callbacks.
 */
package com.bytedance.sdk.openadsdk;

public class g_2 {
    public interface a_2 {
        void onCancel();

        void onSelected(int position, String value, boolean enforce);

        void onShow();
    }
}
