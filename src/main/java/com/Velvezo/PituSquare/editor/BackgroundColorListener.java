package com.Velvezo.PituSquare.editor;

/**
 * Color picker callback. The picked color becomes the crop view background.
 */
class BackgroundColorListener implements c.b.a.f_2 {

    final CropEditFragment owner;

    BackgroundColorListener(CropEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(int color) {
        CropEditFragment.cropImageView.setBackgroundColor(color);
    }
}
