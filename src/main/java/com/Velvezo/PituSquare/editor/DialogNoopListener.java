/*
 * Dialog button handler whose onClick body is empty. The owner CropEditFragment it keeps is not
 * read by onClick.
 */
package com.Velvezo.PituSquare.editor;

import android.content.DialogInterface;

class DialogNoopListener implements DialogInterface.OnClickListener {

    final CropEditFragment owner;

    DialogNoopListener(CropEditFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
