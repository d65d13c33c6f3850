/*
 * Provides one reusable dialog for editing a text view. setTargetView loads the view's current
 * text into the field, and the OK button reports that view with the edited string and then closes
 * the dialog. setListener and setTargetView must both be called before OK is pressed, because
 * onClick uses both without checks.
 */
package com.Velvezo.PituSquare.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Velvezo.PituSquare.R;

/**
 * Edits the text of a target view: the field starts with that view's text, and OK hands the view
 * and the new text to the listener.
 */
public class TextEditDialog extends Dialog implements View.OnClickListener {
    public interface TextEditListener {
        void onTextEntered(View view, String text);
    }

    EditText editText;
    View targetView;
    TextEditListener listener;

    public TextEditDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_text_edit);
        editText = (EditText) findViewById(R.id.editText);
        findViewById(R.id.btnOk).setOnClickListener(this);
    }

    public void setListener(TextEditListener listener) {
        this.listener = listener;
    }

    public void setTargetView(View view) {
        targetView = view;
        // The target must be a TextView, or this cast throws.
        editText.setText(((TextView) view).getText());
    }

    @Override
    public void onClick(View view) {
        listener.onTextEntered(targetView, editText.getText().toString());
        dismiss();
    }
}
