// Stand-in for SweetAlertDialog: a small confirm dialog of our own;
// hands on to android.app.AlertDialog.
package cn.pedant.SweetAlert;

import android.app.AlertDialog;
import android.content.Context;

public class SweetAlertDialog extends AlertDialog {

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }

    public SweetAlertDialog(Context context) {
        super(context);
    }

    public SweetAlertDialog setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        setMessage(text);
        return this;
    }

    public SweetAlertDialog setConfirmButton(String text, OnSweetClickListener listener) {
        // AlertDialog closes itself after this click; SweetAlertDialog stays open until the
        // listener closes it.
        setButton(BUTTON_POSITIVE, text, (d, w) -> listener.onClick(this));
        return this;
    }

    public SweetAlertDialog setCancelButton(String text, OnSweetClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, (d, w) -> listener.onClick(this));
        return this;
    }
}
