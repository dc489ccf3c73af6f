/*
 * Stand-in for the ad SDK (an ad service that is not rebuilt): an express ad that the SDK renders
 * into a view. Rendering reports success with the view and its size, then the show; without a
 * view it fails. Showing puts the view over the activity, and destroying takes it off the screen.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class v {

    public interface b_2 {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int errCode);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface c_2 {
        void a();

        void b();

        void c();

        void d();

        void e();

        void a(int errorCode, int extraCode);

        void a(long current, long duration);
    }

    public View view;
    public int interactionType;
    public float width;
    public float height;
    public boolean canInterruptVideoPlay;
    public b_2 interactionListener;
    public g_2.a_2 dislikeListener;
    public k_2 downloadListener;
    public c_2 videoListener;

    public View a() {
        return view;
    }

    public int b() {
        return interactionType;
    }

    public void a(b_2 listener) {
        interactionListener = listener;
    }

    public void a(Activity activity, g_2.a_2 listener) {
        dislikeListener = listener;
    }

    public void a(k_2 listener) {
        downloadListener = listener;
    }

    public void a(c_2 listener) {
        videoListener = listener;
    }

    public void a(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    public void c() {
        if (view == null) {
            interactionListener.onRenderFail(null, "no ad view", -1);
            return;
        }
        interactionListener.onRenderSuccess(view, width, height);
        interactionListener.onAdShow(view, interactionType);
    }

    public void a(Activity activity) {
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void d() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
