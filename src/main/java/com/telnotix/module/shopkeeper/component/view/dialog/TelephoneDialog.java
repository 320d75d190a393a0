/*
 * Shows a phone number with cancel and call buttons. The base constructor first calls initView to
 * find the message view and attach both listeners, and then this constructor stores the number and
 * puts it in that view.
 */
package com.telnotix.module.shopkeeper.component.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meltarix.android.fydj.R;

public class TelephoneDialog extends BaseDialog {

    private TextView messageText;
    String telephone;

    public TelephoneDialog(Context context, String telephone) {
        super(context, R.layout.sk_dialog_telphone, R.style.dialog);
        this.telephone = telephone;

        messageText.setText(telephone);
    }

    @Override
    public void initView(View view) {
        messageText = (TextView) view.findViewById(R.id.dialog_message);

        view.findViewById(R.id.unneadpay).setOnClickListener(new TelephoneCancelListener(this));
        view.findViewById(R.id.neadpay).setOnClickListener(new TelephoneCallListener(this));
    }

    /**
     * The dialed number comes from the telephone field; tel is only tested for emptiness.
     * ACTION_CALL dials at once and needs the CALL_PHONE permission.
     */
    public void callPhone(String tel) {
        if (!TextUtils.isEmpty(tel)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telephone));
            context.startActivity(intent);
        }
    }
}
