/*
 * Stand-in for the ad SDK (an ad service that is not rebuilt): a native ad with its icon and
 * images. Registering its views makes their clicks reach the listener and reports the ad shown.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class u {

    public interface a_2 {
        void a(View view, u nativeAd);

        void b(View view, u nativeAd);

        void a(u nativeAd);
    }

    public s_2 icon;
    public List<s_2> images;
    public a_2 listener;

    public s_2 h() {
        return icon;
    }

    public List<s_2> i() {
        return images;
    }

    public void a(ViewGroup container, List<View> clickViews, List<View> creativeViews, a_2 listener) {
        this.listener = listener;
        for (View view : clickViews) {
            view.setOnClickListener(clicked -> listener.a(clicked, this));
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(clicked -> listener.b(clicked, this));
            }
        }
        listener.a(this);
    }
}
