/*
 * Animation listener that sets a given view of GalleryFullView to GONE once its animation ends.
 */
package com.Velvezo.PituSquare.activities;

import android.view.View;
import android.view.animation.Animation;

class GalleryFullHideAnimationListener implements Animation.AnimationListener {

    final GalleryFullView owner;
    final View view;

    GalleryFullHideAnimationListener(GalleryFullView owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clears the listener on the static headerAnimation before touching the view, so the next
        // run of that shared animation starts without one.
        GalleryFullView.headerAnimation.setAnimationListener(null);
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
