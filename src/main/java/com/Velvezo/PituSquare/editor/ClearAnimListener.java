/*
 * Animation listener that, once the animation ends, detaches itself from CropEditFragment's static
 * shared animation and clears the animation from its view.
 */
package com.Velvezo.PituSquare.editor;

import android.view.View;
import android.view.animation.Animation;

final class ClearAnimListener implements Animation.AnimationListener {
    final View view;

    ClearAnimListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        // The animation object is static and shared, so the listener is removed first; otherwise
        // it would fire again on the next run.
        CropEditFragment.animation.setAnimationListener(null);
        view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }
}
