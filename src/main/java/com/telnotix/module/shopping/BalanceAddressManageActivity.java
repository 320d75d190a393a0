/*
 * Lists the user's saved addresses for a merchant in two lists: the controller's localList in the
 * main list and its foreignList under a separate heading. It takes the merchant id and the
 * selected address id from the intent, requests the list on create, and handles the reply in
 * onResult. The add entry opens BalanceAddAddressActivity with code 1, and a successful return
 * reloads the list. The list reply marks the selected address and refreshes both adapters.
 */
package com.telnotix.module.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ADDRESS;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressRequest;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopping.adapter.AddressManageBalanceAdapter;
import com.telnotix.module.shopping.adapter.AddressManageBalanceOutAdapter;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * 配送地址管理
 */
public class BalanceAddressManageActivity extends BaseActivity implements AddressResultListener {

    /**
     * Both lists are handed to the adapters at setup, then cleared and refilled in place, and the
     * adapters are notified after each refill.
     */
    private ArrayList<ADDRESS> addressList = new ArrayList<>();
    private ArrayList<ADDRESS> outAddressList = new ArrayList<>();
    private AddressRequest addressController;
    /**
     * Compared against each address id turned into a string; when it is null, no address is
     * marked.
     */
    String selectedAddressId;
    private String merchantId;

    AddressManageBalanceAdapter addressAdapter;
    AddressManageBalanceOutAdapter outAddressAdapter;

    @BindView(R.id.address_manager_topview)
    TelnoTixTopView addressManagerTopview;
    @BindView(R.id.mlv_address_manager)
    MyListView mlvAddressManager;
    @BindView(R.id.null_pager)
    ErrorView nullPager;
    @BindView(R.id.tv_address_out)
    TextView tvAddressOut;
    @BindView(R.id.mlv_address_out)
    MyListView mlvAddressOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_balance_address_manager);
        ButterKnife.bind(this);
        Intent i = getIntent();
        merchantId = i.getStringExtra("merchant_id");
        selectedAddressId = i.getStringExtra("address_id");
        addressController = new AddressRequest(BalanceAddressManageActivity.this);
        addressController.addResponseListener(this);
        initViews();
        // The request is sent after initViews so the adapters exist before the reply fills the
        // lists.
        addressController.requestSellerAddressList(merchantId);
    }

    private void initViews() {
        addressManagerTopview.setTitleText(R.string.choose_address);
        addressManagerTopview.setLeftType(1);
        addressManagerTopview.setLeftBackImage(R.drawable.header_back_arrow, new BalanceAddressManageBackClickListener(BalanceAddressManageActivity.this));

        addressAdapter = new AddressManageBalanceAdapter(this, addressList);
        mlvAddressManager.setAdapter(addressAdapter);
        addressAdapter.setItemClickListener(new BalanceAddressManageItemListener(BalanceAddressManageActivity.this));

        outAddressAdapter = new AddressManageBalanceOutAdapter(this, outAddressList);
        mlvAddressOut.setAdapter(outAddressAdapter);
        outAddressAdapter.setItemClickListener(new BalanceAddressManageOutItemListener(BalanceAddressManageActivity.this));
    }

    @Override
    public void onResult(String URL, String isSuccess, ResultStatus resultStatus) {
        if (URL.equals("address/list")) {
            if (resultStatus.getSucceed() == 1) {
                // Emptiness is judged on the controller's addressList, while the lists shown come
                // from localList and foreignList. When addressList has entries but localList is
                // empty, the main list is hidden and no empty-state view is shown.
                if (addressController.addressList.size() > 0) {
                    nullPager.setVisibility(View.GONE);
                    addressList.clear();
                    addressList.addAll(addressController.localList);
                    // Selection flags are set before notifyDataSetChanged, so the refreshed main
                    // list draws the mark.
                    markSelectedAddress();

                    outAddressList.clear();
                    outAddressList.addAll(addressController.foreignList);

                    if (addressList.size() > 0) {
                        mlvAddressManager.setVisibility(View.VISIBLE);
                    } else {
                        mlvAddressManager.setVisibility(View.GONE);
                    }

                    if (outAddressList.size() > 0) {
                        mlvAddressOut.setVisibility(View.VISIBLE);
                        tvAddressOut.setVisibility(View.VISIBLE);
                    } else {
                        mlvAddressOut.setVisibility(View.GONE);
                        tvAddressOut.setVisibility(View.GONE);
                    }

                    // Both adapters are notified only in this branch; in the empty branch the
                    // lists are hidden and keep their old contents.
                    addressAdapter.notifyDataSetChanged();
                    outAddressAdapter.notifyDataSetChanged();
                } else {
                    nullPager.setVisibility(View.VISIBLE);
                    mlvAddressManager.setVisibility(View.GONE);

                    mlvAddressOut.setVisibility(View.GONE);
                    tvAddressOut.setVisibility(View.GONE);
                }
            } else {
                MessageToast messageToast = new MessageToast(BalanceAddressManageActivity.this, resultStatus.getErrorDesc());
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            }
        }
    }

    /**
     * Sets the flag on every address whose id string equals selectedAddressId and clears it on all
     * others; for example, id 15 matches "15".
     */
    final void markSelectedAddress() {
        for (int i = 0; i < addressList.size(); i++) {
            if (String.valueOf(addressList.get(i).getId()).equals(selectedAddressId)) {
                addressList.get(i).setSelected(true);
            } else {
                addressList.get(i).setSelected(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes from the add entry. The list is reloaded on any successful return, and the
        // toast appears when data is present and its "local" value is 0 or missing.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            addressController.requestSellerAddressList(merchantId);
            if (data != null && 0 == data.getIntExtra("local", 0)) {
                MessageToast messageToast = new MessageToast(BalanceAddressManageActivity.this, R.string.balance_location_too_far3);
                messageToast.setGravity(Gravity.CENTER, 0, 0);
                messageToast.show();
            }
        }
    }

    @OnClick(R.id.ll_add_address)
    public void onClick() {
        Intent intent = new Intent(BalanceAddressManageActivity.this, BalanceAddAddressActivity.class);
        intent.putExtra("merchant_id", merchantId);
        startActivityForResult(intent, 1);
    }

}
