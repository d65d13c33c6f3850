/*
 * Animation listener that makes a given view of GalleryFullView visible when its animation ends.
 */
package com.Velvezo.PituSquare.activities;

import android.view.View;
import android.view.animation.Animation;

class GalleryFullShowAnimationListener implements Animation.AnimationListener {

    final GalleryFullView owner;
    final View view;

    GalleryFullShowAnimationListener(GalleryFullView owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clears the listener on the static headerAnimation first, so later runs of that shared
        // animation do not repeat this step.
        GalleryFullView.headerAnimation.setAnimationListener(null);
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
