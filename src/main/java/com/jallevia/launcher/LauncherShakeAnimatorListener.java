/*
 * Resets a view after its animation. When the animation ends or is cancelled, the view's layer
 * type goes back to none on releases above Jelly Bean. A cancel also sets the rotation back to 0.
 */
package com.jallevia.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;

final class LauncherShakeAnimatorListener extends AnimatorListenerAdapter {
    final Launcher launcher;
    int animCount;
    final View view;

    LauncherShakeAnimatorListener(Launcher launcher, View view) {
        this.launcher = launcher;
        this.animCount = 0;
        this.view = view;
    }

    public final void onAnimationCancel(Animator animator) {
        // On API 16 and below the layer type is left unchanged, even after a cancel.
        super.onAnimationCancel(animator);
        // This drops the layer the view used for the animation, but only above API 16.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            this.view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        // Only a cancel resets the rotation. An animation that ends normally leaves the view at
        // whatever rotation its animator set last.
        this.view.setRotation(0.0f);
    }

    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            this.view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
    }
}
