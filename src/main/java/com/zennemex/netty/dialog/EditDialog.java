/*
 * Dialog with a text field prefilled with a number. Tapping OK hands the entered text to an
 * EditCallback and closes the dialog; cancel or an outside touch just closes it.
 */
package com.zennemex.netty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import com.fjg.android.zxing.R;

public class EditDialog extends Dialog implements View.OnClickListener {

    private EditText input;
    private EditCallback callback;

    public EditDialog( @NonNull Context context, long defaultValue, EditCallback callback) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_edit);
        this.callback = callback;
        setCanceledOnTouchOutside(true);

        input = findViewById(R.id.et_input);
        // Concatenation turns the long into its decimal text, so 200 becomes "200"; the edited
        // value later reaches the callback as a String, unparsed.
        input.setText("" + defaultValue);
        input.requestFocus();
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                String value = input.getText().toString();
                // Empty input keeps the dialog open and calls nothing, while any nonempty text,
                // even non-numeric, is passed on.
                if (value == null || value.length() == 0) return;

                // Without a callback, OK does nothing and the dialog stays open.
                if (callback != null) {
                    callback.onFinish(value);
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface EditCallback {
        void onFinish(String value);
    }
}
