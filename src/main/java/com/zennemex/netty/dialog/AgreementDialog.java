/*
 * Dialog that shows the app's agreement, stored as an HTML string resource and rendered as styled
 * text. Outside touches don't close it, and OK and cancel both call the caller's listener, which
 * must tell them apart by view id.
 */
package com.zennemex.netty.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fjg.android.zxing.R;

public class AgreementDialog extends Dialog {

    public AgreementDialog( Context context, View.OnClickListener clickListener) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_agreement);
        setCanceledOnTouchOutside(false);

        TextView agreement = findViewById(R.id.tv_agreement);
        String html = context.getString(R.string.app_agreement);
        // API 24 and up use the flag-taking fromHtml, because the one-argument form is deprecated
        // there; legacy mode gives the same output as that older form.
        CharSequence text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                : Html.fromHtml(html);
        agreement.setText(text);

        findViewById(R.id.tv_ok).setOnClickListener(clickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
    }
}
