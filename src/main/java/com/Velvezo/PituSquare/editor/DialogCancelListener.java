package com.Velvezo.PituSquare.editor;

class DialogCancelListener implements cn.pedant.SweetAlert.n.a_2 {

    final FilterFragment owner;

    DialogCancelListener(FilterFragment owner) {
        this.owner = owner;
    }

    /**
     * Closes the dialog without changing any filter state.
     */
    @Override
    public void a(cn.pedant.SweetAlert.n dialog) {
        dialog.cancel();
    }
}
