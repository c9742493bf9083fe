/*
 * Stand-in for Xiaomi's ad mediation SDK (an ad service, not rebuilt): what its ads draw. A banner,
 * template or splash ad is a solid-colour view in its container; an interstitial or reward video
 * is a full-screen dialog in its colour with a Close button.
 */
package com.xiaomi.ad.mediation.internal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class PlaceholderAd {
    private final ViewGroup container;
    private final int color;
    private final int height;
    private View view;

    public PlaceholderAd(ViewGroup container, int color, int height) {
        this.container = container;
        this.color = color;
        this.height = height;
    }

    /** Draws the view in the container, then reports shown. */
    public void show(Runnable shown) {
        view = new View(container.getContext());
        view.setBackgroundColor(color);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        AdLoader.post(shown);
    }

    public void destroy() {
        if (view != null) {
            container.removeView(view);
            view = null;
        }
    }

    public static void showFullScreen(Activity activity, int color, Runnable shown, Runnable closed) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(close, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setOnShowListener(d -> shown.run());
        dialog.setOnDismissListener(d -> closed.run());
        dialog.show();
    }
}
