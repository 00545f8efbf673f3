/*
 * Dialog with an empty text field. Tapping OK hands the entered text to an InputCallback and
 * closes the dialog; cancel or an outside touch just closes it.
 */
package com.zennemex.netty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import com.fjg.android.zxing.R;

public class InputDialog extends Dialog implements View.OnClickListener {

    private EditText input;
    private InputCallback callback;

    public InputDialog( @NonNull Context context, InputCallback callback) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_input);
        this.callback = callback;
        setCanceledOnTouchOutside(true);

        input = findViewById(R.id.et_input);
        // Focus goes straight to the field so typing can begin at once.
        input.requestFocus();
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                String value = input.getText().toString();
                // Empty input keeps the dialog open and calls nothing; any nonempty text,
                // including spaces only, is passed on as typed.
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

    public interface InputCallback {
        void onFinish(String value);
    }
}
