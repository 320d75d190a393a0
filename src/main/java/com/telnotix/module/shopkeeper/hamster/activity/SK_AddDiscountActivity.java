/*
 * Collects a discount activity's name, times, amount, member ranks, range and gifts, and saves it
 * through FavourableController. onCreate wires the fields and picker rows, registers as the
 * controller's listener and, for an existing activity, asks for its detail; onResponse fills the
 * form and the pick state from controller.detail. openPicker and onActivityResult each replace one
 * part of that state. addDiscount sends the field texts with rankIds, actRange, actRangeExt and
 * gifts; the add or update reply either closes the screen or shows the error.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.FavourableController;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.meltarix.android.fydj.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds ("TYPE" 0) or edits (1) a discount activity; a finished one (2) is shown only. Editing
 * loads the activity "act_id" first. A save returns result 100, which makes the list reload.
 * The member ranks, the range (goods, categories or brands) and the gifts start as the loaded
 * activity's and come from the pickers, which answer with result 100 too.
 */
public class SK_AddDiscountActivity extends BaseActivity implements ResponseListener {

    private FavourableController controller;
    /**
     * type and actId are set only in readIntent, and onCreate reads them after super.onCreate, so
     * readIntent must have run by then.
     */
    private int type;
    private String actId;
    private EditText nameEdit, startEdit, endEdit, amountEdit;
    /**
     * These are also the request codes of the pickers; openPicker opens the gift picker for any
     * code other than 1 to 4.
     */
    static final int PICK_RANK = 1, PICK_GOODS = 2, PICK_CATEGORY = 3, PICK_BRAND = 4, PICK_GIFT = 5;
    private TextView rankText, goodsText, categoryText, brandText, giftText;
    /**
     * rankNames is the comma-joined text shown and handed to the rank picker; rankIds is what the
     * save sends.
     */
    private String rankNames = "", rankIds = "";
    /** "goods", "category" or "brand" with the ids picked; empty means every goods. */
    private String actRange = "";
    /**
     * Holds only the id strings of the picked range items, while gifts keeps the gift picker's
     * array as returned.
     */
    private JSONArray actRangeExt = new JSONArray();
    private JSONArray gifts = new JSONArray();

    @Override
    public void readIntent() {
        type = getIntent().getIntExtra("TYPE", 0);
        actId = getIntent().getStringExtra("act_id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_add_discount);
        ((TextView) findViewById(R.id.top_view_text)).setText(type == 0 ? R.string.sk_discount_add_title : R.string.sk_discount_edit);
        findViewById(R.id.top_view_back).setOnClickListener(new DiscountBackClickListener(this));
        TextView saveText = (TextView) findViewById(R.id.top_right_tv);
        saveText.setText(R.string.sk_save);
        saveText.setOnClickListener(new AddDiscountClickListener(this));
        nameEdit = (EditText) findViewById(R.id.et_discount_name);
        startEdit = (EditText) findViewById(R.id.et_discount_start);
        endEdit = (EditText) findViewById(R.id.et_discount_end);
        amountEdit = (EditText) findViewById(R.id.et_discount_amount);
        rankText = (TextView) findViewById(R.id.tv_discount_rank);
        goodsText = (TextView) findViewById(R.id.tv_discount_goods);
        categoryText = (TextView) findViewById(R.id.tv_discount_category);
        brandText = (TextView) findViewById(R.id.tv_discount_brand);
        giftText = (TextView) findViewById(R.id.tv_discount_gift);
        rankText.setOnClickListener(new DiscountPickerClickListener(this, PICK_RANK));
        goodsText.setOnClickListener(new DiscountPickerClickListener(this, PICK_GOODS));
        categoryText.setOnClickListener(new DiscountPickerClickListener(this, PICK_CATEGORY));
        brandText.setOnClickListener(new DiscountPickerClickListener(this, PICK_BRAND));
        giftText.setOnClickListener(new DiscountPickerClickListener(this, PICK_GIFT));
        controller = new FavourableController(this);
        controller.addListener(this);
        if (type == 2) {
            saveText.setVisibility(TextView.GONE);
        }
        // With type 1 and no act_id the form starts empty, and a save then passes a null id.
        if (type != 0 && actId != null) {
            controller.loadDetail(actId);
        }
    }

    final void addDiscount() {
        String name = nameEdit.getText().toString().trim();
        // Only the trimmed name and the emptiness of both times are checked; the amount may be
        // empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(startEdit.getText()) || TextUtils.isEmpty(endEdit.getText())) {
            showMessage(resources.getString(R.string.sk_discount_fill_in));
            return;
        }
        // Adding passes a null id, and editing passes the loaded actId.
        controller.saveFavourable(type == 0 ? null : actId, name, startEdit.getText().toString(),
                endEdit.getText().toString(), amountEdit.getText().toString(), rankIds, actRange, actRangeExt, gifts);
    }

    final void openPicker(int requestCode) {
        Class<?> picker = requestCode == PICK_RANK ? SK_SelectRankActivity.class
                : requestCode == PICK_GOODS ? SK_GoodsChooseActivity.class
                : requestCode == PICK_CATEGORY ? SK_CategoryChooseActivity.class
                : requestCode == PICK_BRAND ? SK_BrandChooseActivity.class : SK_GiftChooseActivity.class;
        Intent intent = new Intent(this, picker);
        // Only the rank picker is given the current selection.
        if (requestCode == PICK_RANK) {
            intent.putExtra("rank", rankNames);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, or no data, leaves the picked state unchanged.
        if (resultCode != 100 || data == null) {
            return;
        }
        try {
            if (requestCode == PICK_RANK) {
                rankNames = data.getStringExtra("rank");
                rankIds = data.getStringExtra("rank_id");
                rankText.setText(resources.getString(R.string.sk_discount_ranks, rankNames));
            } else if (requestCode == PICK_GOODS) {
                // Each picker returns a JSON string holding an array under its own key; goods and
                // brands take their ids from "id", categories from "cat_id".
                setRange("goods", new JSONObject(data.getStringExtra("goods")).optJSONArray("goods"), "id");
                // The count is set after setRange because setRange resets all three range labels.
                goodsText.setText(resources.getString(R.string.sk_discount_goods_num, data.getIntExtra("goodsnum", 0)));
            } else if (requestCode == PICK_CATEGORY) {
                setRange("category", new JSONObject(data.getStringExtra("category")).optJSONArray("category"), "cat_id");
                categoryText.setText(resources.getString(R.string.sk_discount_category_num, data.getIntExtra("categorynum", 0)));
            } else if (requestCode == PICK_BRAND) {
                setRange("brand", new JSONObject(data.getStringExtra("brands")).optJSONArray("brands"), "id");
                brandText.setText(resources.getString(R.string.sk_discount_brand_num, data.getIntExtra("brandsnum", 0)));
            } else if (requestCode == PICK_GIFT) {
                gifts = new JSONObject(data.getStringExtra("gift")).optJSONArray("gift");
                giftText.setText(resources.getString(R.string.sk_discount_gift_num, data.getIntExtra("giftnum", 0)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** One range at a time: picking goods, categories or brands replaces the earlier pick. */
    private void setRange(String range, JSONArray picked, String idKey) {
        actRange = range;
        // A new array is built rather than clearing the old one, so an earlier array, possibly the
        // loaded detail's, is left as it was.
        actRangeExt = new JSONArray();
        for (int i = 0; picked != null && i < picked.length(); i++) {
            actRangeExt.put(picked.optJSONObject(i).optString(idKey));
        }
        // All three labels go back to their pick prompts, since only the newest range counts; the
        // caller then shows its own count.
        goodsText.setText(R.string.sk_discount_goods_pick);
        categoryText.setText(R.string.sk_discount_category_pick);
        brandText.setText(R.string.sk_discount_brand_pick);
    }

    @Override
    public void onResponse(String path, String response, ApiResult result) {
        // The detail is applied only on success with a loaded detail, so saving without changes
        // resends the loaded ranks, range and gifts. Only the rank label is refreshed; the range
        // and gift labels keep their layout text.
        if (path == "admin/favourable/detail" && result.getSucceed() == 1 && controller.detail != null) {
            nameEdit.setText(controller.detail.getAct_name());
            startEdit.setText(controller.detail.getStart_time());
            endEdit.setText(controller.detail.getEnd_time());
            amountEdit.setText(controller.detail.getMax_amount());
            rankIds = controller.detail.getUser_rank();
            actRange = controller.detail.getAct_range();
            actRangeExt = controller.detail.getAct_range_ext();
            gifts = controller.detail.getGift();
            if (controller.detail.getRank_names().length > 0) {
                // The names are joined with commas, so ["A", "B"] becomes "A,B".
                rankNames = TextUtils.join(",", controller.detail.getRank_names());
                rankText.setText(resources.getString(R.string.sk_discount_ranks, rankNames));
            }
        } else if (path == "admin/favourable/add" || path == "admin/favourable/update") {
            if (result.getSucceed() == 1) {
                // The screen closes only on success; on failure the form stays for another try.
                setResult(100);
                finish();
            } else {
                showMessage(result.getErrorDesc());
            }
        }
    }
}
