package com.telnotix.module.sign;

import android.view.View;

class CloseRegisterListener implements View.OnClickListener {
    final RegisterActivity activity;

    CloseRegisterListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Closes without setting a result.
        this.activity.finish();
    }
}
