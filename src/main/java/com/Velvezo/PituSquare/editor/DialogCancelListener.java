/*
 * Button handler for a SweetAlertDialog in FilterFragment that closes the dialog by cancelling it.
 * No filter state is touched.
 */
package com.Velvezo.PituSquare.editor;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DialogCancelListener implements SweetAlertDialog.OnSweetClickListener {

    final FilterFragment owner;

    DialogCancelListener(FilterFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.cancel();
    }
}
