package com.Velvezo.PituSquare.editor;

import com.Velvezo.PituSquare.util.ApiUrls;

class ResetConfirmListener implements cn.pedant.SweetAlert.n.a_2 {

    final FilterFragment owner;

    ResetConfirmListener(FilterFragment owner) {
        this.owner = owner;
    }

    /**
     * Image and adjustment fields are reset before applyAdjustments, so the reapplied values are
     * the defaults.
     */
    @Override
    public void a(cn.pedant.SweetAlert.n dialog) {
        owner.imageView.setImage(ApiUrls.savedBitmap);
        owner.selectedIndex = 0;
        owner.brightness = 50;
        owner.contrast = 50;
        owner.saturation = 50;
        owner.opacity = 75;
        owner.applyAdjustments();
        dialog.cancel();
    }
}
