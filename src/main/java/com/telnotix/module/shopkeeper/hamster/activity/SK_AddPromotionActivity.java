/*
 * Lets the user add a price promotion for a goods item, or edit or delete an existing one,
 * depending on the TYPE extra (0 adds, 1 and 2 edit). In edit mode onCreate asks PromotionRequest
 * for the promotion detail, and onResponse fills the form and stores a concatenated snapshot of
 * its fields in initialState, which confirmExit later compares against the live fields to decide
 * whether to ask before leaving. Start and end times come back from SK_DateActivity as EventBus
 * MessageEvents tagged 110 and 111. A goods item picked from the search flow arrives in
 * onActivityResult with result code 99 and sets goodsId and shopPrice. Saving validates the form,
 * then calls addPromotion or updatePromotion, and each successful add, update or delete response
 * sets result 100 and finishes.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.PromotionRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.ConfirmDialog;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.util.DateUtils;
import com.telnotix.module.shopkeeper.util.PriceUtil;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 促销价
 */
public class SK_AddPromotionActivity extends BaseActivity2 implements View.OnClickListener, ResponseListener {
    private TextView titleText, startTimeText, endTimeText, promotionNameText, promotionNameHint, tipsText, shopPriceText;
    private ImageView backButton;
    private LinearLayout rootLayout, shopPriceLayout, searchLayout, searchLayoutIn, promotionSearchTopView;
    private FrameLayout searchLayoutFrame;
    private View searchLayoutBg, tipsView;
    private EditText priceEdit;
    private Button saveButton, deleteButton;
    /**
     * The code treats 2 the same as 1 (edit mode) for the title, the delete button, the detail
     * load and the update call.
     */
    private int type;// 0加载添加页面，1加载编辑页面
    PromotionRequest promotionRequest;
    String goodsId;
    /**
     * These hold the last values read from the form or from the detail response; shopPrice is the
     * upper bound the save check compares the promotion price against.
     */
    private String promotionName, price, startTime, endTime, initialState, shopPrice;
    private TextView searchText;

    /**
     * The same field is reused for the delete prompt and the exit prompt, so each new dialog
     * replaces the reference to the previous one.
     */
    ConfirmDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_add_promotion);
        // Registration is paired with unregister in onDestroy and is what lets onEvent receive the
        // dates chosen in SK_DateActivity.
        EventBus.getDefault().register(this);

        final Intent intent = getIntent();
        // A missing extra defaults to 0, so the screen opens in add mode.
        type = intent.getIntExtra("TYPE", 0);

        promotionRequest = new PromotionRequest(this);
        // The listener is attached before any request is sent, so the detail response started
        // below reaches onResponse.
        promotionRequest.addListener(this);

        // initViews reads type to pick the title and visibility, so type must be assigned before
        // this call.
        initViews();

        if (type == 1 || type == 2) {
            deleteButton.setVisibility(View.VISIBLE);

            goodsId = intent.getStringExtra("goods_id");//有编辑，没新增
            // The reply is handled in onResponse under the "admin/promotion/detail" path, which
            // fills the form and records initialState.
            promotionRequest.loadDetail(goodsId, shopApi);
        }
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.top_view_text);
        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setOnClickListener(new AddPromotionBackListener(this));

        startTimeText = (TextView) findViewById(R.id.tv_start_time);
        endTimeText = (TextView) findViewById(R.id.tv_end_time);
        promotionNameText = (TextView) findViewById(R.id.tv_promotion_name);
        promotionNameHint = (TextView) findViewById(R.id.tv_promotion_name_hint);
        shopPriceText = (TextView) findViewById(R.id.tv_promotion_shop_price);
        tipsText = (TextView) findViewById(R.id.add_promotion_tips);
        tipsView = findViewById(R.id.tips_view);
        priceEdit = (EditText) findViewById(R.id.et_promotion_price);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root_promotion);
        shopPriceLayout = (LinearLayout) findViewById(R.id.ll_promote_shop_price);

        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        searchLayoutBg = findViewById(R.id.fragment_promotion_searchlayout_bg);
        searchText = (TextView) findViewById(R.id.tv_promotion_search);
        searchLayoutIn = (LinearLayout) findViewById(R.id.fragment_promotion_searchlayout_in);
        promotionSearchTopView = (LinearLayout) findViewById(R.id.promotion_search_topview);
        searchLayoutFrame = (FrameLayout) findViewById(R.id.fragment_promotion_searchlayout);

        saveButton = (Button) findViewById(R.id.btn_promotion_save);
        deleteButton = (Button) findViewById(R.id.btn_promotion_del);

        // In edit mode the goods item is fixed, so the search frame and the add tip are hidden and
        // the delete button is shown.
        if (type == 1 || type == 2) {
            titleText.setText(resources.getString(R.string.sk_edit_promotion_goods));
            deleteButton.setVisibility(View.VISIBLE);
            searchLayoutFrame.setVisibility(View.GONE);
            tipsText.setVisibility(View.GONE);
            tipsView.setVisibility(View.VISIBLE);
            if (type == 2) {
            }
        } else {
            titleText.setText(resources.getString(R.string.sk_add_promotion_goods));
            deleteButton.setVisibility(View.GONE);
            searchLayoutFrame.setVisibility(View.VISIBLE);
            tipsText.setVisibility(View.VISIBLE);
        }
        startTimeText.setOnClickListener(this);
        promotionNameHint.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Tapping the search frame, like tapping the name hint, runs showSearchPanel.
        searchLayoutFrame.setOnClickListener(this);

        float dim_30 = resources.getDimension(R.dimen.dim30);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Code 110 is echoed back in the MessageEvent, and onEvent uses it to write the chosen
            // date into the start field.
            case R.id.tv_start_time: {
                Intent intent2 = new Intent(this, SK_DateActivity.class);
                intent2.putExtra("date", startTimeText.getText().toString());
                intent2.putExtra("code", 110);
                startActivity(intent2);
                overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
                break;
            }
            // Code 111 marks the returned date as the end time in onEvent.
            case R.id.tv_end_time: {
                Intent intent2 = new Intent(this, SK_DateActivity.class);
                intent2.putExtra("date", startTimeText.getText().toString());
                intent2.putExtra("code", 111);
                startActivity(intent2);
                overridePendingTransition(R.anim.push_share_in, R.anim.push_buttom_out);
                break;
            }
            case R.id.fragment_promotion_searchlayout: {
                showSearchPanel();
                break;
            }
            case R.id.tv_promotion_name_hint: {
                showSearchPanel();
                break;
            }
            // Checks run in order: name, both times, price, then price against the shop price. The
            // first failure shows a centered toast and nothing is sent.
            case R.id.btn_promotion_save: {
                promotionName = promotionNameText.getText().toString();
                price = priceEdit.getText().toString();
                startTime = startTimeText.getText().toString();
                endTime = endTimeText.getText().toString();
                // Every check below uses the stripped price, and it is the stripped value that is
                // sent to the server.
                price = PriceUtil.stripCurrencyUnits(price);

                if (TextUtils.isEmpty(promotionName)) {
                    MessageToast dialog = new MessageToast(SK_AddPromotionActivity.this, resources.getString(R.string.sk_add_discount_name_toast));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                } else if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    MessageToast dialog = new MessageToast(SK_AddPromotionActivity.this, resources.getString(R.string.sk_add_discount_time_toast));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                } else if (TextUtils.isEmpty(price)) {
                    MessageToast dialog = new MessageToast(SK_AddPromotionActivity.this, resources.getString(R.string.sk_add_promotion_price_toast));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                } else if (!TextUtils.isEmpty(shopPrice) && PriceUtil.parsePrice(price) >= PriceUtil.parsePrice(shopPrice)) {
                    MessageToast dialog = new MessageToast(SK_AddPromotionActivity.this, resources.getString(R.string.sk_add_promotion_price_too_low));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.show();
                } else {
                    // Only types 0, 1 and 2 send a request; any other value passes validation and
                    // does nothing.
                    if (type == 0) {// 添加
                        promotionRequest.addPromotion(goodsId, startTime, endTime, price, shopApi);
                    } else if (type == 1 || type == 2) {// 编辑
                        promotionRequest.updatePromotion(goodsId, startTime, endTime, price, shopApi);
                    }
                }
                break;
            }
            case R.id.btn_promotion_del: {
                // Deleting always goes through a confirmation dialog. Its button listeners are
                // attached after show(), and only the confirm listener continues toward the
                // delete.
                confirmDialog = new ConfirmDialog(SK_AddPromotionActivity.this,resources.getString(R.string.sk_tip), resources.getString(R.string.sk_del_promote_discount_tips));
                confirmDialog.show();
                confirmDialog.confirmButton.setOnClickListener(new DeletePromotionConfirmListener(this));
                confirmDialog.cancelButton.setOnClickListener(new DeletePromotionCancelListener(this));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs three 300 ms animations together: searchLayout slides up by the height of
     * promotionSearchTopView, the background shrinks to 85% of its width, and the inner layout
     * shifts left. With a 1080 px screen, dim20 at 20 px and a 200 px inner layout, the shift is
     * -540 + 40 + 100 = -400 px. dim_20 is cast to int before it is doubled.
     */
    private void showSearchPanel() {
        TranslateAnimation trAnim = new TranslateAnimation(0, 0, 0, -promotionSearchTopView.getHeight());
        ScaleAnimation scAnim = new ScaleAnimation(1f, 0.85f, 1f, 1f);
        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        float dim_20 = getResources().getDimension(R.dimen.dim20);
        TranslateAnimation trAnim2 = new TranslateAnimation(0, -screenWidth / 2 + (int) dim_20 * 2 + searchLayoutIn.getWidth() / 2, 0, 0);
        trAnim.setDuration(300);
        scAnim.setDuration(300);
        trAnim2.setDuration(300);
        // setFillAfter keeps each view at its end position after the animation instead of snapping
        // back.
        trAnim.setFillAfter(true);
        scAnim.setFillAfter(true);
        trAnim2.setFillAfter(true);
        // Only the vertical slide gets a listener, so whatever follows the panel opening is driven
        // by the end of that one animation.
        trAnim.setAnimationListener(new SearchPanelAnimationListener(this));
        searchLayout.startAnimation(trAnim);
        searchLayoutBg.startAnimation(scAnim);
        searchLayoutIn.startAnimation(trAnim2);
    }


    /**
     * Reached from the back key through onKeyDown. It rereads the form into the fields and then
     * either finishes at once or asks for confirmation.
     */
    final void confirmExit() {
        promotionName = promotionNameText.getText().toString();
        price = priceEdit.getText().toString();
        startTime = startTimeText.getText().toString();
        endTime = endTimeText.getText().toString();

        // The snapshot is built in the same order as initialState in onResponse, so an untouched
        // edit form compares equal.
        String currentState = promotionName + price + startTime + endTime;

        // initialState is set only by a successful detail load, so in add mode this branch never
        // matches and the decision falls to whether any field has text. With all four fields empty
        // the screen closes without asking.
        if (!TextUtils.isEmpty(initialState) && initialState.equals(currentState)) {// 未做修改
            finish();
        } else if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime) || !TextUtils.isEmpty(promotionName)
                || !TextUtils.isEmpty(price)) {

            String title = resources.getString(R.string.sk_tip);
            String message = "";
            // The prompt wording depends on the mode; for other type values the message stays
            // empty.
            if (type == 0) {// 添加
                message = resources.getString(R.string.sk_add_discount_back_tips);
            } else if (type == 1 || type == 2) {// 编辑
                message = resources.getString(R.string.sk_edit_discount_back_tips);
            }
            confirmDialog = new ConfirmDialog(SK_AddPromotionActivity.this,title,message);
            confirmDialog.show();
            confirmDialog.confirmButton.setOnClickListener(new ExitPromotionConfirmListener(this));
            confirmDialog.cancelButton.setOnClickListener(new ExitPromotionCancelListener(this));
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 101, the animations from showSearchPanel are reversed whatever the result
        // code, so the panel returns to its resting place even when nothing was picked. This
        // reverse slide uses dim10 in the horizontal offset.
        if (requestCode == 101) {
            // 1.平移0 2.缩放 3.平移
            int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
            float dim_10 = getResources().getDimension(R.dimen.dim10);
            TranslateAnimation trAnim = new TranslateAnimation(0, 0, -promotionSearchTopView.getHeight(), 0);
            ScaleAnimation scAnim = new ScaleAnimation(0.85f, 1f, 1f, 1f);
            TranslateAnimation trAnim2 = new TranslateAnimation(-screenWidth / 2 + (int) dim_10 * 2 + searchLayoutIn.getWidth() / 2, 0, 0, 0);
            trAnim.setDuration(300);
            scAnim.setDuration(300);
            trAnim2.setDuration(300);
            trAnim.setFillAfter(true);
            scAnim.setFillAfter(true);
            trAnim2.setFillAfter(true);
            searchLayout.startAnimation(trAnim);
            searchLayoutBg.startAnimation(scAnim);
            searchLayoutIn.startAnimation(trAnim2);
            // Only result 99 reads the extras; it replaces goodsId, the name and shopPrice with
            // the picked goods item.
            if (resultCode == 99) {
                goodsId = data.getStringExtra("goods_id");
                promotionName = data.getStringExtra("goods_name");
                shopPrice = data.getStringExtra("shop_price");

                // The shop price row is shown only when the picked item has a shop price. An empty
                // shopPrice also turns off the price-ceiling check in save.
                if (!TextUtils.isEmpty(shopPrice)) {
                    shopPriceText.setText(shopPrice);
                    shopPriceLayout.setVisibility(View.VISIBLE);
                } else {
                    shopPriceLayout.setVisibility(View.GONE);
                }

                // The hint is swapped for the real name text, so the name check on save now sees a
                // non-empty value.
                promotionNameHint.setVisibility(View.GONE);
                promotionNameText.setVisibility(View.VISIBLE);
                promotionNameText.setText(promotionName);
            }

        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Returning true consumes the back key, so the activity closes only through confirmExit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // For a new start date, if an end date is already set, a compareDate result of 1 between
        // the new start and that end rejects it with a toast and keeps the old value. Any other
        // result, or an empty end field, accepts it. Both dates use the pattern "yyyy-MM-dd
        // HH:mm".
        if (110 == event.getCode()) {
            if (!TextUtils.isEmpty(endTimeText.getText().toString())) {
                if (DateUtils.compareDate(event.getMessage(), endTimeText.getText().toString(), "yyyy-MM-dd HH:mm") == 1) {
                    MessageToast dialog = new MessageToast(SK_AddPromotionActivity.this, resources.getString(R.string.sk_wrong_sdate));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.setDuration(200);
                    dialog.show();
                } else {
                    startTimeText.setText(event.getMessage());
                }
            } else {
                startTimeText.setText(event.getMessage());
            }
        } else if (111 == event.getCode()) {
            if (!TextUtils.isEmpty(startTimeText.getText().toString())) {
                if (DateUtils.compareDate(startTimeText.getText().toString(), event.getMessage(), "yyyy-MM-dd HH:mm") == 1) {
                    MessageToast dialog = new MessageToast(SK_AddPromotionActivity.this, resources.getString(R.string.sk_wrong_edate));
                    dialog.setGravity(Gravity.CENTER, 0, 0);
                    dialog.setDuration(200);
                    dialog.show();
                } else {
                    endTimeText.setText(event.getMessage());
                }
            } else {
                endTimeText.setText(event.getMessage());
            }
        }
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        if (path.equals("admin/promotion/add")) {
            if (result.getSucceed() == 1) {
                MessageToast dialog = new MessageToast(SK_AddPromotionActivity.this, resources.getString(R.string.sk_add_promotion_success));
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();

                // Result 100 is set before finish() so that the launching screen receives it on
                // each successful add, update or delete.
                setResult(100);
                finish();
            } else {
                MessageToast dialog = new MessageToast(SK_AddPromotionActivity.this, result.getErrorDesc());
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
            }
        } else if (path.equals("admin/promotion/update")) {
            if (result.getSucceed() == 1) {
                MessageToast dialog = new MessageToast(SK_AddPromotionActivity.this, resources.getString(R.string.sk_edit_promotion_success));
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();

                setResult(100);
                finish();
            } else {
                MessageToast dialog = new MessageToast(SK_AddPromotionActivity.this, result.getErrorDesc());
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
            }
        } else if (path.equals("admin/promotion/delete")) {
            if (result.getSucceed() == 1) {
                MessageToast dialog = new MessageToast(SK_AddPromotionActivity.this, resources.getString(R.string.sk_del_promotion_success));
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
                setResult(100);
                finish();
            } else {
                MessageToast dialog = new MessageToast(SK_AddPromotionActivity.this, result.getErrorDesc());
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
            }
        } else if (path.equals("admin/promotion/detail")) {
            // goodsId is replaced with the id from the detail response, and the form is filled
            // from the same object that supplies initialState.
            if (result.getSucceed() == 1) {
                goodsId = promotionRequest.detail.getId();
                promotionName = promotionRequest.detail.getName();
                price = promotionRequest.detail.getFormatted_promote_price();
                // priceEdit receives this stripped price, and confirmExit reads priceEdit
                // directly, so an unchanged price produces the same text as in initialState.
                price = PriceUtil.stripCurrencyUnits(price);
                startTime = promotionRequest.detail.getFormatted_promote_start_date();
                endTime = promotionRequest.detail.getFormatted_promote_end_date();

                initialState = promotionName + price + startTime + endTime;

                // 设店家售价
                shopPrice = promotionRequest.detail.getShop_price();
                shopPriceText.setText(shopPrice);
                // Unlike the search result path, the shop price row is shown here even when the
                // detail's shop price is empty.
                shopPriceLayout.setVisibility(View.VISIBLE);

                promotionNameHint.setVisibility(View.GONE);
                promotionNameText.setVisibility(View.VISIBLE);
                promotionNameText.setText(promotionName);
                startTimeText.setText(startTime);
                endTimeText.setText(endTime);
                priceEdit.setText(price);
                // Places the cursor after the last character so that typing continues at the end
                // of the loaded price.
                priceEdit.setSelection(price.length());
            } else {
                MessageToast dialog = new MessageToast(SK_AddPromotionActivity.this, result.getErrorDesc());
                dialog.setGravity(Gravity.CENTER, 0, 0);
                dialog.show();
                // A failed detail load closes the screen after the error toast, since there is
                // nothing to edit.
                finish();
            }
        }
    }
}
