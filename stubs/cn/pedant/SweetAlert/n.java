// Stand-in for SweetAlertDialog (obfuscated cn.pedant.SweetAlert.n): a small confirm dialog of our own;
// hands on to android.app.AlertDialog.
package cn.pedant.SweetAlert;

import android.app.AlertDialog;
import android.content.Context;

public class n extends AlertDialog {

    /** OnSweetClickListener */
    public interface a_2 {
        void a(n dialog);
    }

    public n(Context context) {
        super(context);
    }

    public n setTitleText(String text) {
        setTitle(text);
        return this;
    }

    public n setContentText(String text) {
        setMessage(text);
        return this;
    }

    public n setConfirmButton(String text, a_2 listener) {
        setButton(BUTTON_POSITIVE, text, (d, w) -> listener.a(this));
        return this;
    }

    public n setCancelButton(String text, a_2 listener) {
        setButton(BUTTON_NEGATIVE, text, (d, w) -> listener.a(this));
        return this;
    }
}
