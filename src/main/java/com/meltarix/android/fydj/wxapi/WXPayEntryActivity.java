/*
 * Shows the result of a payment reported by the WeChat SDK, then closes itself. onCreate sets the
 * result layout and registers with EventBus. It then creates the IWXAPI handle and hands it the
 * launching Intent; onNewIntent does the same for later Intents. The SDK then calls onResp, which
 * sets the text and images for type 5 responses, posts a ModelItem built with "wxpay" on success,
 * and schedules WXPayFinishTask to call finish() two seconds later.
 */
package com.meltarix.android.fydj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.consts.ShopResources;
import com.telnotix.utils.DebugLog;
import com.telnotix.utils.event.BaseItem;
import com.telnotix.utils.event.ModelItem;
import com.meltarix.android.fydj.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    private ImageView successImage, failImage;
    private TextView resultText;
    private Resources resources;

    TimerTask finishTask = new WXPayFinishTask(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        resultText = (TextView) findViewById(R.id.paysuccess_text);
        successImage =(ImageView) findViewById(R.id.pay_image_success);
        failImage = (ImageView) findViewById(R.id.pay_image_fail);

        // Paired with the unregister call in onDestroy, which runs before super.onDestroy().
        EventBus.getDefault().register(this);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new Intent keeps getIntent() in step with the response being handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        DebugLog.debug("MicroMsg.SDKSample.WXPayEntryActivity" + "onPayFinish, errCode = " + resp.errCode);
        // Texts come from ShopResources each time a response arrives, not from this activity's own
        // getResources().
        resources = ShopResources.getResources(this);
        String paysucccess =resources.getString(R.string.payment_paysuccess);
        String payfail =resources.getString(R.string.payment_payfail);
        // 微信支付结果
        if (resp.getType() == 5) {
            // errCode 0 counts as success; every non-zero code shows the failure text and image.
            if (resp.errCode == 0) {
                // 支付成功
                resultText.setText(paysucccess);
                successImage.setVisibility(View.VISIBLE);
                failImage.setVisibility(View.GONE);
                // Subscribers learn of success only through this event; failures post nothing.
                EventBus.getDefault().post(new ModelItem("wxpay"));
            }else{
                resultText.setText(payfail);
                successImage.setVisibility(View.GONE);
                failImage.setVisibility(View.VISIBLE);
            }
        }
        // Scheduled for every response, whatever its type, so the screen closes 2000 ms after the
        // result is handled.
        new Timer().schedule(finishTask, 2000);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(BaseItem baseItem) {

    }
}
