/*
 * Finishes a panel swap in FilterFragment. When the shared animation ends, the outgoing view is
 * cleared and set to GONE, then the incoming view is passed to FilterFragment.showView and made
 * visible.
 */
package com.Velvezo.PituSquare.editor;

import android.view.View;
import android.view.animation.Animation;

final class PanelSwapAnimListener implements Animation.AnimationListener {

    final View hiddenView;
    final View shownView;

    PanelSwapAnimListener(View hidden, View shown) {
        hiddenView = hidden;
        shownView = shown;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        // Detaching from the static animation first stops this swap from repeating when the
        // animation is next started.
        FilterFragment.animation.setAnimationListener(null);
        hiddenView.clearAnimation();
        hiddenView.setVisibility(View.GONE);
        // The hidden view is removed before the shown view appears, so the two panels are never
        // visible together.
        FilterFragment.showView(shownView);
        shownView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }
}
