/*
 * Confirm handler of the reset dialog. It restores ApiUrls.savedBitmap to the filter view and
 * resets the selected filter index to 0. Brightness, contrast and saturation go to 50 and opacity
 * to 75 before the adjustments are reapplied.
 */
package com.Velvezo.PituSquare.editor;

import com.Velvezo.PituSquare.util.ApiUrls;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ResetConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final FilterFragment owner;

    ResetConfirmListener(FilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        owner.imageView.setImage(ApiUrls.savedBitmap);
        owner.selectedIndex = 0;
        owner.brightness = 50;
        owner.contrast = 50;
        owner.saturation = 50;
        owner.opacity = 75;
        // applyAdjustments runs after all four values are assigned, so it sees the reset values.
        // The dialog closes last.
        owner.applyAdjustments();
        dialog.cancel();
    }
}
