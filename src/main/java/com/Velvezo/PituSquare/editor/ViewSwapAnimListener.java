/*
 * Finishes a view swap in CropEditFragment. When the shared animation ends, it detaches from it,
 * hides the outgoing view, and shows the incoming one through CropEditFragment.showView.
 */
package com.Velvezo.PituSquare.editor;

import android.view.View;
import android.view.animation.Animation;

final class ViewSwapAnimListener implements Animation.AnimationListener {
    final View hiddenView;
    final View shownView;

    ViewSwapAnimListener(View hidden, View shown) {
        hiddenView = hidden;
        shownView = shown;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        // CropEditFragment.animation is static and shared, so this listener must come off it or it
        // would run again on the next animation.
        CropEditFragment.animation.setAnimationListener(null);
        hiddenView.clearAnimation();
        // GONE keeps the hidden view out of layout.
        hiddenView.setVisibility(View.GONE);
        // showView is called before the visibility is set, so the shown view becomes VISIBLE only
        // after the hidden one is GONE.
        CropEditFragment.showView(shownView);
        shownView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }
}
