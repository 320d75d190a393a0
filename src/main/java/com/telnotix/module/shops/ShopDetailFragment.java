/*
 * Shows a shop's goods counts, contact details, trade time and offers in a fragment whose data
 * arrives through a shared MerchantHomeManager. newInstance stores the manager, onCreateView binds
 * the views and registers the fragment as the manager's result listener, and onResult copies the
 * manager's shopData into the views when a successful "merchant/home/data" result comes in.
 * Tapping the phone icon opens a confirmation dialog for the shown number.
 */
package com.telnotix.module.shops;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.MerchantHomeManager;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.MyGridView;
import com.telnotix.module.goods.adapter.FavourAdapter;
import com.meltarix.android.fydj.R;

public class ShopDetailFragment extends BaseShopFragment implements AddressResultListener {

    @BindView(R.id.tv_allgoods)
    TextView            tvAllgoods;
    @BindView(R.id.tv_newgoods)
    TextView            tvNewgoods;
    @BindView(R.id.tv_promote)
    TextView            tvPromote;
    @BindView(R.id.tv_news)
    TextView            tvNews;
    @BindView(R.id.mgv_favour)
    MyGridView          mgvFavour;
    @BindView(R.id.ll_favour_item)
    LinearLayout        llFavourItem;
    @BindView(R.id.tv_company_phone)
    TextView            tvCompanyPhone;
    @BindView(R.id.iv_company_phone)
    ImageView           ivCompanyPhone;
    @BindView(R.id.ll_company_phone)
    LinearLayout        llCompanyPhone;
    @BindView(R.id.tv_company_name)
    TextView            tvCompanyName;
    @BindView(R.id.tv_company_area)
    TextView            tvCompanyArea;
    @BindView(R.id.tv_company_time)
    TextView            tvCompanyTime;
    @BindView(R.id.tv_company_notice)
    TextView            tvCompanyNotice;
    MyDialog dialog;
    private FavourAdapter favourAdapter;

    /**
     * Static, so all instances share the manager from the most recent newInstance call; it must be
     * set before onCreateView registers on it.
     */
    private static MerchantHomeManager dataHolder;


    /**
     * Returns a fragment with no arguments; the manager reaches it only through the static field.
     */
    public static ShopDetailFragment newInstance(MerchantHomeManager dataHolder1) {
        ShopDetailFragment fragment = new ShopDetailFragment();
        dataHolder = dataHolder1;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_shop_detail, null);
        // Binding comes before registering because onResult writes to the bound fields as soon as
        // a result is delivered.
        ButterKnife.bind(this, view);
        dataHolder.addResponseListener(this);
        return view;
    }

    @Override
    public void onResult(String code, String msg, ResultStatus status) {
        // Only a successful result for the home data request updates the views; other codes or a
        // succeed flag other than 1 are ignored.
        if (code == "merchant/home/data" && status.getSucceed() == 1) {
            tvAllgoods.setText("" + dataHolder.shopData.getGoods_count().getCount());
            tvNewgoods.setText("" + dataHolder.shopData.getGoods_count().getNew_goods());
            tvPromote.setText("" + dataHolder.shopData.getGoods_count().getBest_goods());
            tvNews.setText("" + dataHolder.shopData.getGoods_count().getHot_goods());

            // Each text field falls back to the localized "none" string when empty or null, and
            // onClick relies on that placeholder to tell that no phone exists.
            if (!TextUtils.isEmpty(dataHolder.shopData.getTelephone())) {
                tvCompanyPhone.setText(dataHolder.shopData.getTelephone());
            } else {
                tvCompanyPhone.setText(resources.getString(R.string.none));
            }

            if (!TextUtils.isEmpty(dataHolder.shopData.getShop_name())) {
                tvCompanyName.setText(dataHolder.shopData.getShop_name());
            } else {
                tvCompanyName.setText(resources.getString(R.string.none));
            }

            if (!TextUtils.isEmpty(dataHolder.shopData.getShop_address())) {
                tvCompanyArea.setText(dataHolder.shopData.getShop_address());
            } else {
                tvCompanyArea.setText(resources.getString(R.string.none));
            }

            if (!TextUtils.isEmpty(dataHolder.shopData.getSeller_description())) {
                tvCompanyNotice.setText(dataHolder.shopData.getSeller_description());
            } else {
                tvCompanyNotice.setText(resources.getString(R.string.none));
            }

            if (!TextUtils.isEmpty(dataHolder.shopData.getLabel_trade_time())) {
                tvCompanyTime.setText(dataHolder.shopData.getLabel_trade_time());
            } else {
                tvCompanyTime.setText(resources.getString(R.string.none));
            }

            /**
             * 店铺优惠
             */
            if (dataHolder.shopData.getFavours().size() > 0) {
                // With at least one favour the section is shown; with none it is hidden and the
                // adapter is left as it was.
                llFavourItem.setVisibility(View.VISIBLE);
                // The adapter is created once with the favours list from the first result; later
                // results only call notifyDataSetChanged on it.
                if (favourAdapter == null) {
                    favourAdapter = new FavourAdapter(shopGoodsActivity, dataHolder.shopData.getFavours());
                    mgvFavour.setAdapter(favourAdapter);
                } else {
                    favourAdapter.notifyDataSetChanged();
                }
            } else {
                llFavourItem.setVisibility(View.GONE);
            }

        }

    }

    @OnClick(R.id.iv_company_phone)
    public void onClick() {

        // Reads the number from the label filled by onResult and skips the dialog when it shows
        // the "none" placeholder.
        String telNum = tvCompanyPhone.getText().toString();

        String setting_call_or_not = resources.getString(R.string.setting_call_or_not);

        if (!telNum.equals(resources.getString(R.string.none))) {

            // The dialog uses the hosting activity from BaseShopFragment as context, and its
            // buttons are wired after show(): the positive one with a listener built from this
            // fragment and the number, the negative one from this fragment.
            dialog = new MyDialog(shopGoodsActivity, setting_call_or_not, telNum);

            dialog.show();

            dialog.positiveButton.setOnClickListener(new ShopDetailCallClickListener(this, telNum));
            dialog.negativeButton.setOnClickListener(new ShopDetailDialogClickListener(this));

        }


    }

}
