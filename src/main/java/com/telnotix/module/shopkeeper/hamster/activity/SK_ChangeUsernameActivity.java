/*
 * Edits the user's nickname. onCreate binds the views, fills etName from the "user_name" extra,
 * and puts a save action in the top bar's right slot. UserHandler reports back through onResponse.
 * On success the screen returns newName under "user_name" with result -1 and finishes; on failure
 * it shows the server's error text in a toast.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.request.UserHandler;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.meltarix.android.fydj.R;

public class SK_ChangeUsernameActivity extends BaseActivity2 implements ResponseListener {

    @BindView(R.id.customer_topview)
    TelnoTixTopView customerTopview;
    @BindView(R.id.et_name)
    EditText etName;

    UserHandler userRequest;

    /**
     * userName is the starting value from the intent; newName is what a successful update sends
     * back to the caller.
     */
    String userName, newName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_customercenter_changename);
        // Binding must come after setContentView so the ids resolve in the inflated layout; it
        // fills customerTopview and etName before they are used below.
        ButterKnife.bind(this);
        userName = getIntent().getStringExtra("user_name");
        userRequest = new UserHandler(this);
        userRequest.addListener(this);

        customerTopview.setTitleText(R.string.sk_center_change_nickname);
        customerTopview.setLeftType(1);
        customerTopview.setLeftBackImage(R.drawable.header_back_arrow, new ChangeUsernameCloseListener(this));
        etName.setText(userName);
        setupInput(etName);
        customerTopview.setRightType(11);
        customerTopview.setRightText(R.string.sk_save, new ChangeUsernameSubmitListener(this));
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // Compared by reference, as in the password screen, so only the identical path instance
        // matches.
        if (path == "admin/user/update") {

            if (result.getSucceed() == 1) {
                Intent intent = new Intent();
                intent.putExtra("user_name", newName);
                // -1 is the value of Activity.RESULT_OK, so the caller reads this as success
                // together with the new name.
                setResult(-1, intent);
                finish();
            } else {
                MessageToast dialog = new MessageToast(SK_ChangeUsernameActivity.this, result.getErrorDesc());
                dialog.show();
            }

        }
    }

}
