/*
 * Stand-in for the ad SDK (an ad service that is not rebuilt): what its ads share. A load fails
 * before MimoSdk.init or without a position id; an ad shows only once loaded and until it is
 * destroyed. The shown ad is a view with a click area and a close button.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.BiConsumer;

abstract class MimoAd {
    static final int ERROR_LOAD = -100;
    static final int ERROR_SHOW = -200;

    private boolean loaded;
    boolean destroyed;

    /**
     * Loads the ad and tells whether it is loaded; a failure goes to onFailed with a code and why.
     */
    boolean load(String positionId, BiConsumer<Integer, String> onFailed) {
        if (!MimoSdk.isStarted()) {
            onFailed.accept(ERROR_LOAD, "MimoSdk.init has not run");
            return false;
        }
        if (positionId == null || positionId.isEmpty()) {
            onFailed.accept(ERROR_LOAD, "empty position id");
            return false;
        }
        loaded = true;
        return true;
    }

    boolean canShow() {
        return loaded && !destroyed;
    }

    /**
     * The ad's view; its close button has the id android.R.id.closeButton and this ad as its tag.
     */
    View adView(Context context, View.OnClickListener onClick, View.OnClickListener onClose) {
        LinearLayout view = new LinearLayout(context);
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setOnClickListener(onClick);
        Button close = new Button(context);
        close.setId(android.R.id.closeButton);
        close.setText("Close");
        close.setTag(this);
        close.setOnClickListener(onClose);
        view.addView(text);
        view.addView(close);
        return view;
    }

    /**
     * Shows the ad's view in a dialog over the activity; its close button dismisses it.
     */
    void showDialog(Activity activity, View.OnClickListener onClick, Runnable onClosed) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(adView(activity, onClick, v -> {
            dialog.dismiss();
            onClosed.run();
        }));
        dialog.show();
    }
}
