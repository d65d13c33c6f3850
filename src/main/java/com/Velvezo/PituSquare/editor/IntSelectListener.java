package com.Velvezo.PituSquare.editor;

/**
 * Color picker callback. The picked color becomes the bubble text color.
 */
class IntSelectListener implements c.b.a.f_2 {

    final CropEditFragment owner;

    IntSelectListener(CropEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(int color) {
        CropEditFragment.setBubbleTextColor(color);
    }
}
