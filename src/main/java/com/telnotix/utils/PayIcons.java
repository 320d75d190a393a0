package com.telnotix.utils;

import com.meltarix.android.fydj.R;

/**
 * Maps a payment-method code to its drawable resource id.
 */
public class PayIcons {


    /****************************************************************
     **
     **功    能：根据支付方式返回支付图标
     **参    数：pay_code 支付方式代号
     ****************************************************************/
    public static int getPayIcon(String pay_code) {
        // 0 is returned for an unknown code. A null code throws, because equals is called on it.
        int payCodeImage = 0;
        if (pay_code.equals("pay_alipay")) {
            payCodeImage = R.drawable.pay_alipay;
        }
        else if (pay_code.equals("pay_wxpay")) {
            payCodeImage = R.drawable.pay_wxpay;
        }
        else if (pay_code.equals("pay_balance")) {
            payCodeImage = R.drawable.pay_yuepay;
        }
        return payCodeImage;
    }


}
