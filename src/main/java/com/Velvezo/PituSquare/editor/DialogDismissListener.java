/*
 * Dialog button handler whose onClick has an empty body. The stored CropEditFragment is not used
 * by it.
 */
package com.Velvezo.PituSquare.editor;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final CropEditFragment owner;

    DialogDismissListener(CropEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
