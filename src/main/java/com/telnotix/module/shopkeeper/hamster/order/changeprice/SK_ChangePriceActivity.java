/*
 * Lets a shopkeeper edit an order's goods and shipping amounts and submit them. onCreate binds the
 * views, creates a ChangePricePresenterImpl and asks it to load the order; showOrderDetail then
 * fills the current total and the two editable amounts. Text watchers on both fields keep the new
 * total current as the user types. The confirm button hands the raw field text to the presenter,
 * which validates it; on success the screen closes with RESULT_OK.
 */
package com.telnotix.module.shopkeeper.hamster.order.changeprice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.telnotix.module.shopkeeper.hamster.model.ORDER_DETAIL;
import com.meltarix.android.fydj.R;

/**
 * 修改价格页面
 */
public class SK_ChangePriceActivity extends BaseActivity implements View.OnClickListener, ChangePriceView {

    /**
     * Set by readIntent from the "order_id" extra; null if the extra is absent, in which case the
     * presenter only shows a message.
     */
    String orderId;
    @BindView(R.id.changeprice_topview)
    TelnoTixTopView changepriceTopview;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.new_goods_price)
    EditText newGoodsPrice;
    @BindView(R.id.new_shipping_price)
    EditText newShippingPrice;
    @BindView(R.id.new_total_price)
    TextView newTotalPrice;
    @BindView(R.id.sure_change)
    Button sureChange;


    ChangePricePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the presenter exists, since its callbacks write into them.
        initView(this);
        presenter = new ChangePricePresenterImpl(this, this);
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void readIntent() {
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public void initView(Context context) {
        setContentView(R.layout.sk_changeprice_act_changeprice);
        ButterKnife.bind(this);
        initTopView();
        // Only afterTextChanged does work: it recomputes the total after every edit, including
        // text set by showOrderDetail.
        newGoodsPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalPrice();
            }
        });
        newShippingPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalPrice();
            }
        });
    }

    /**
     * Text that does not parse counts as zero: goods "12.5" with shipping "" shows "12.50", and
     * goods "abc" with shipping "3" shows "3.00". The sum is done in float and formatted to two
     * decimals.
     */
    public void updateTotalPrice() {
        float goods = 0f, shipping = 0f;
        try {
            goods = Float.parseFloat(newGoodsPrice.getText().toString());
        } catch (Exception e) {
            //省略抛出异常对象
        }
        try {
            shipping = Float.parseFloat(newShippingPrice.getText().toString());
        } catch (Exception e) {
        }
        newTotalPrice.setText(String.format("%.2f", (goods + shipping)));
    }

    @Override
    public void initTopView() {
        super.initTopView();
        // BackClickListener calls finish on this activity.
        changepriceTopview.setLeftBackImage(R.drawable.header_back_arrow, new BackClickListener(this));
        changepriceTopview.setTitleType(TelnoTixTopView.TitleType.TEXT);
        changepriceTopview.setTitleText("修改价格");
    }

    @Override
    public void showOrderDetail(ORDER_DETAIL detail) {
        totalPrice.setText(detail.getFormatted_total_fee());
        newGoodsPrice.setText(detail.getGoods_amount());
        newShippingPrice.setText(detail.getShipping_fee());
        updateTotalPrice();
    }

    @Override
    public void onChangeSuccess(String message) {
        showMessage(message);
        // RESULT_OK is set before finish so it reaches the screen that started this one.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @OnClick({R.id.new_goods_price, R.id.new_shipping_price, R.id.sure_change})
    @Override
    public void onClick(View v) {

        // Only the confirm button acts; the binder also routes the two price fields here, but they
        // fall to the default branch.
        switch (v.getId()) {
            case R.id.sure_change:
                // Field text goes to the presenter unparsed; the range and number checks happen
                // there, not here.
                presenter.changePrice(orderId, newGoodsPrice.getText().toString(), newShippingPrice.getText().toString());
                break;
            default:
                break;
        }

    }

}
