/*
 * Screen for setting a promotion price and time window on one goods item passed in the intent.
 * onCreate binds views, registers with EventBus, wires GoodsPromoteRequest with this activity as
 * listener, and shows the goods plus any existing promotion. Tapping a date field opens
 * SK_DateActivity, and picked dates arrive in onEvent as codes 110 and 111, where each is checked
 * against the opposite date. Submitting validates the three inputs, then calls update if the goods
 * already had both promotion dates and add otherwise; onResponse finishes with RESULT_OK on
 * success.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.component.request.GoodsPromoteRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity2;
import com.telnotix.module.shopkeeper.hamster.activity.SK_DateActivity;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.GOODSDETAIL;
import com.telnotix.module.shopkeeper.util.DateUtils;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * 设置促销
 */
public class SK_GoodsPromoteActivity extends BaseActivity2 implements ResponseListener {

    @BindView(R.id.goodspromote_topview)
    TelnoTixTopView goodspromoteTopview;

    @BindView(R.id.iv_goods_promote)
    ImageView ivGoodsPromote;
    @BindView(R.id.tv_goods_promote_name)
    TextView tvGoodsPromoteName;
    @BindView(R.id.tv_goods_promote_price)
    TextView tvGoodsPromotePrice;
    @BindView(R.id.et_goods_promote_price)
    EditText etGoodsPromotePrice;
    @BindView(R.id.tv_goods_promote_start_date)
    TextView tvGoodsPromoteStartDate;
    @BindView(R.id.tv_goods_promote_end_date)
    TextView tvGoodsPromoteEndDate;


    /**
     * Set from the intent extra "goods" in readIntent; the display and submit paths all
     * dereference it, so it must be set before onCreate reaches showGoodsInfo.
     */
    private GOODSDETAIL goods;
    private GoodsPromoteRequest goodsPromoteRequest;
    /**
     * This and the two date fields below are snapshots of the inputs, taken on each submit click
     * and then checked by validateInput.
     */
    private String promotePrice;
    private String promoteStartDate;
    private String promoteEndDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_goods_promote);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so MessageEvent date results reach
        // onEvent only while the screen exists.
        EventBus.getDefault().register(this);

        initTopView();

        goodsPromoteRequest = new GoodsPromoteRequest(this);
        goodsPromoteRequest.addListener(this);

        showGoodsInfo();

        // An existing promotion is shown only when both dates are non-empty; the same test later
        // chooses between update and add.
        if (!TextUtils.isEmpty(goods.getPromote_start_date()) && !TextUtils.isEmpty(goods.getPromote_end_date())) {
            showPromoteInfo();
        }
    }

    //商品基本信息
    private void showGoodsInfo() {
        ImageLoader2.getInstance().displayImage(ivGoodsPromote, goods.getImg().getThumb());
        tvGoodsPromoteName.setText(goods.getName());
        tvGoodsPromotePrice.setText(goods.getShop_price());
    }

    //商品促销信息
    private void showPromoteInfo() {

        etGoodsPromotePrice.setText(goods.getUnformatted_promote_price());
        //光标
        if (etGoodsPromotePrice.getText().length() > 0) {
            // Puts the cursor after the prefilled price, e.g. after "9.90" the selection sits at
            // index 4; it is skipped when the text is empty.
            etGoodsPromotePrice.setSelection(etGoodsPromotePrice.getText().length());
        }
        tvGoodsPromoteStartDate.setText(goods.getPromote_start_date());
        tvGoodsPromoteEndDate.setText(goods.getPromote_end_date());
    }

    @Override
    public void readIntent() {
        goods = (GOODSDETAIL) getIntent().getSerializableExtra("goods");
    }

    @Override
    public void initTopView() {
        super.initTopView();

        goodspromoteTopview.setLeftType(3);
        goodspromoteTopview.setLeftText(R.string.sk_goods_promote_cancel, new PromoteFinishClickListener(this));

        goodspromoteTopview.setTitleText(R.string.sk_goods_promote);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResponse(String urlPath, String jsonString, ApiResult apiResult) {
        switch (urlPath) {
            // Add and update share one handler: succeed equal to 1 toasts success, sets RESULT_OK
            // and finishes, and any other value toasts the server's error text.
            case "admin/goods/promote/add":
            case "admin/goods/promote/update":
                if (apiResult.getSucceed() == 1) {
                    new MessageToast(this, R.string.sk_goods_promote_set_success).show();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new MessageToast(this, apiResult.getErrorDesc()).show();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_goods_basicinfo_preview, R.id.tv_goods_promote_start_date, R.id.tv_goods_promote_end_date})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_goods_basicinfo_preview:
                // Reads all three values at click time, so edits made after an earlier failed
                // submit are picked up.
                promotePrice = etGoodsPromotePrice.getText().toString();
                promoteStartDate = tvGoodsPromoteStartDate.getText().toString();
                promoteEndDate = tvGoodsPromoteEndDate.getText().toString();
                if (validateInput()) {
                    // Decides by the goods' original promotion dates, not the edited ones, so
                    // goods loaded with both dates set always go to update.
                    if (!TextUtils.isEmpty(goods.getPromote_start_date()) && !TextUtils.isEmpty(goods.getPromote_end_date())) {
                        goodsPromoteRequest.updatePromote(goods.getGoods_id(), promotePrice, promoteStartDate, promoteEndDate);
                    } else {
                        goodsPromoteRequest.addPromote(goods.getGoods_id(), promotePrice, promoteStartDate, promoteEndDate);
                    }
                }
                break;
            case R.id.tv_goods_promote_start_date:
                intent = new Intent(this, SK_DateActivity.class);
                intent.putExtra("date", tvGoodsPromoteStartDate.getText().toString());
                // onEvent reads code 110 as a start-date result and 111 as an end-date result, so
                // these codes must match it; the current text goes along as the initial date.
                intent.putExtra("code", 110);
                startActivity(intent);
                overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
                break;
            case R.id.tv_goods_promote_end_date:
                intent = new Intent(this, SK_DateActivity.class);
                intent.putExtra("date", tvGoodsPromoteEndDate.getText().toString());
                intent.putExtra("code", 111);
                startActivity(intent);
                overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
                break;
            default:
                break;
        }
    }

    /**
     * 验证输入参数
     */
    private boolean validateInput() {
        // Checks price, then start, then end, and toasts only the first empty one; it tests
        // emptiness only.
        if (TextUtils.isEmpty(promotePrice)) {
            new MessageToast(this, resources.getString(R.string.sk_goods_promote_price_null)).show();
            return false;
        } else if (TextUtils.isEmpty(promoteStartDate)) {
            new MessageToast(this, resources.getString(R.string.sk_goods_promote_start_date_null)).show();
            return false;
        } else if (TextUtils.isEmpty(promoteEndDate)) {
            new MessageToast(this, resources.getString(R.string.sk_goods_promote_end_date_null)).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(MessageEvent info) {
        if (110 == info.getCode()) {//返回开始日期

            // With no end date yet, any start date is accepted; otherwise compareDate on (new
            // start, current end) in the pattern yyyy-MM-dd HH:mm returning 1 rejects the choice
            // with a centered toast and keeps the old text.
            if (TextUtils.isEmpty(tvGoodsPromoteEndDate.getText().toString())) {
                tvGoodsPromoteStartDate.setText(info.getMessage());
            } else {
                if (DateUtils.compareDate(info.getMessage(), tvGoodsPromoteEndDate.getText().toString(), "yyyy-MM-dd HH:mm") == 1) {
                    MessageToast messageDialog = new MessageToast(this, resources.getString(R.string.sk_wrong_sdate));
                    messageDialog.setGravity(Gravity.CENTER, 0, 0);
                    messageDialog.setDuration(200);
                    messageDialog.show();
                } else {
                    tvGoodsPromoteStartDate.setText(info.getMessage());
                }
            }
        } else if (111 == info.getCode()) {//返回结束日期

            // Mirrors the start-date case, with the arguments still in start, end order, so a
            // result of 1 rejects the new end date and keeps the old one.
            if (TextUtils.isEmpty(tvGoodsPromoteStartDate.getText().toString())) {
                tvGoodsPromoteEndDate.setText(info.getMessage());
            } else {
                if (DateUtils.compareDate(tvGoodsPromoteStartDate.getText().toString(), info.getMessage(), "yyyy-MM-dd HH:mm") == 1) {
                    MessageToast messageDialog = new MessageToast(this, resources.getString(R.string.sk_wrong_edate));
                    messageDialog.setGravity(Gravity.CENTER, 0, 0);
                    messageDialog.setDuration(200);
                    messageDialog.show();
                } else {
                    tvGoodsPromoteEndDate.setText(info.getMessage());
                }
            }


        }
    }


}
