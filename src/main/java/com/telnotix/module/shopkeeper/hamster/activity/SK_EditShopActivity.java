package com.telnotix.module.shopkeeper.hamster.activity;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.consts.DatabaseHelper;
import com.telnotix.module.shopkeeper.hamster.model.ShopInfo;
import com.meltarix.android.fydj.R;

/**
 * Edits a saved shop ("orname", "orpwd", "orapi"): the same fields and checks as adding one; the
 * saved record is replaced.
 */
public class SK_EditShopActivity extends BaseActivity implements View.OnClickListener {

    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;
    private EditText nameEdit, passwordEdit, apiEdit;
    private String originalApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_addshop);
        dbHelper = new DatabaseHelper(this);
        database = dbHelper.getWritableDatabase();
        originalApi = getIntent().getStringExtra("orapi");
        nameEdit = (EditText) findViewById(R.id.login_name);
        passwordEdit = (EditText) findViewById(R.id.login_password);
        apiEdit = (EditText) findViewById(R.id.login_api);
        nameEdit.setText(getIntent().getStringExtra("orname"));
        passwordEdit.setText(getIntent().getStringExtra("orpwd"));
        apiEdit.setText(originalApi);
        Button saveButton = (Button) findViewById(R.id.login_login);
        // The layout's main button is relabelled as save because the layout is shared with adding
        // a shop.
        saveButton.setText(R.string.sk_save);
        saveButton.setOnClickListener(this);
        findViewById(R.id.iv_shop).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_shop) {
            finish();
            return;
        }
        String name = nameEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        String api = apiEdit.getText().toString();
        String message = null;
        if ("".equals(name)) {
            message = resources.getString(R.string.sk_username_cannot_be_empty);
        } else if ("".equals(password)) {
            message = resources.getString(R.string.sk_password_cannot_be_empty);
        } else if ("".equals(api)) {
            message = resources.getString(R.string.sk_api_cannot_be_empty);
        } else {
            if (!api.contains("http://") && !api.contains("https://")) {
                api = "http://" + api;
            }
            // An unchanged api skips the duplicate check, since the edited row itself would match.
            if (!api.equals(originalApi) && dbHelper.apiExists(database, api)) {
                message = resources.getString(R.string.sk_api_cannot_be_same);
            } else {
                // The row is replaced by a delete and then an insert keyed on the original api,
                // and the new row is written with check_state and is_default at 0, so an edited
                // current shop stops being current.
                dbHelper.deleteShop(database, originalApi);
                dbHelper.addShop(database, new ShopInfo(name, password, api, 0, 0));
                finish();
            }
        }
        if (message != null) {
            MessageToast toast = new MessageToast(this, message);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
