package com.Velvezo.PituSquare.editor;

import android.view.View;
import android.view.animation.Animation;

final class ViewSwapAnimListener implements Animation.AnimationListener {
    final View hiddenView;
    final View shownView;

    ViewSwapAnimListener(View upview, View downview) {
        hiddenView = upview;
        this.shownView = downview;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        // Detach from the shared static animation first, so a later run of it does not swap these
        // views again.
        CropEditFragment.animation.setAnimationListener(null);
        hiddenView.clearAnimation();
        // 8 is View.GONE, so the hidden view takes no layout space. The 0 below is VISIBLE.
        hiddenView.setVisibility(8);
        CropEditFragment.showView(shownView);
        shownView.setVisibility(0);
    }

    @Override
    public void onAnimationRepeat(Animation anim) {
    }

    @Override
    public void onAnimationStart(Animation anim) {
    }
}
