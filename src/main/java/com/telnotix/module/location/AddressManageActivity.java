/*
 * Shows the user's address list, opens the add screen, and keeps the locally stored default
 * address in step with the server list. onCreate registers this activity as listener and requests
 * the list; onResult dispatches on the request tag. A list result refreshes the adapter and
 * switches between the list and the empty view. After any load except the first, it either stores
 * the first entry as the default or asks the server to make it default, which leads to another
 * reload. Successful delete and set-default results, and an OK return from the add screen, also
 * reload the list.
 */
package com.telnotix.module.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressRequest;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyDialog;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.location.adapter.AddressManageAdapter;
import com.telnotix.utils.SpUtils;
import com.meltarix.android.fydj.R;

public class AddressManageActivity extends BaseActivity implements AddressResultListener{
    @BindView(R.id.address_manager_topview)
    TelnoTixTopView addressManagerTopview;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.mlv_address_manager)
    MyListView mlvAddressManager;
    @BindView(R.id.null_pager)
    ErrorView nullPager;

    AddressRequest addressRequest;
    AddressManageAdapter adapter;

    MyDialog dialog;

    /**
     * Value of the "flag" extra, or 0 when the extra is absent.
     */
    public int flag;

    /**
     * Stays true until the first successful list load. That load only displays the list; later
     * loads also synchronise the default address.
     */
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address_manager);
        ButterKnife.bind(this);
        flag = getIntent().getIntExtra("flag", 0);
        addressRequest = new AddressRequest(this);
        addressRequest.addResponseListener(this);
        initViews();
        // The list is requested after initViews so the adapter that onResult refreshes already
        // exists.
        addressRequest.requestAddressList();

    }

    private void initViews(){
        addressManagerTopview.setTitleText(R.string.address_manager);
        addressManagerTopview.setLeftType(1);
        addressManagerTopview.setLeftBackImage(R.drawable.header_back_arrow, new TelnoTixTopView.TelnoTixTopViewClickListener() {

            @Override
            public void onTopViewClick(int tag) {
                finish();
            }
        });

        // The adapter is created with addressRequest's addressList, so addressRequest must be set
        // up before this runs.
        adapter = new AddressManageAdapter(this,addressRequest.addressList);

        mlvAddressManager.setAdapter(adapter);

        adapter.setItemClickListener(new AddressManageItemClickListener(this));
    }

    @Override
    public void onResult(String tag, String errorDesc, ResultStatus resultStatus) {
        //地址列表
        if(tag == "address/list"){
            if (1 == resultStatus.getSucceed()) {
                if(addressRequest.addressList.size()>0){
                    mlvAddressManager.setVisibility(View.VISIBLE);
                    nullPager.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    // Example after adding an address: the reload returns the list. If entry 0 has
                    // default_address 1, it and its location are stored and RESULT_OK is set.
                    // Otherwise setDefaultAddress is sent with its id, its success reloads the
                    // list, and the next pass finds the entry marked default.
                    if(!firstLoad) {
                        if(addressRequest.addressList.get(0).getDefault_address()==1){
                            SpUtils.putObject(this, "location", "address", addressRequest.addressList.get(0));
                            SpUtils.putObject(this, "location", "location", addressRequest.addressList.get(0).getLocation());
                            setResult(Activity.RESULT_OK);
                        }else{
                            addressRequest.setDefaultAddress(addressRequest.addressList.get(0).getId()+"");
                        }
                    }
                }else{
                    mlvAddressManager.setVisibility(View.GONE);
                    nullPager.setVisibility(View.VISIBLE);
                    // An empty list clears the stored address and sets RESULT_OK, also on the
                    // first load.
                    SpUtils.putObject(this, "location", "address", null);
                    setResult(Activity.RESULT_OK);
                }
                // This is cleared only on success, so if the first load fails, the next successful
                // load is still treated as the first.
                firstLoad = false;
            }else{
                MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        //删除地址
        if(tag == "address/delete"){
            if(1== resultStatus.getSucceed()){
                MessageToast toast = new MessageToast(this, AppResources.getString(R.string.address_delete_succeed));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // A successful delete reloads the list, which runs the default check again.
                addressRequest.requestAddressList();

            }else{
                MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }

        }

        //设置默认地址
        if(tag == "address/setDefault"){
            if(1== resultStatus.getSucceed()){
                MessageToast toast = new MessageToast(this, AppResources.getString(R.string.address_default_succeed));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // The reload after a successful default change lets the list pass store the new
                // default.
                addressRequest.requestAddressList();

            }else{
                MessageToast toast = new MessageToast(this, resultStatus.getErrorDesc());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    @OnClick(R.id.ll_add_address)
    public void onClick() {
        Intent intent = new Intent(AddressManageActivity.this, AddAddressActivity.class);
        // Request code 1 is the one that onActivityResult checks before reloading.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1, adding or editing an address, reloads the list.
        if (requestCode == 1 && RESULT_OK == resultCode) {
            addressRequest.requestAddressList();
        }
    }

}
