/*
 * Animation listener that makes the given view visible once an animation ends.
 */
package com.Velvezo.PituSquare.activities;

import android.view.View;
import android.view.animation.Animation;

final class ShowViewAnimationListener implements Animation.AnimationListener {

    final View view;

    ShowViewAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clears the listener on FinalImageAct's static singleInAnimation before showing the view,
        // so later runs of that shared animation start with no listener.
        FinalImageAct.singleInAnimation.setAnimationListener(null);
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
