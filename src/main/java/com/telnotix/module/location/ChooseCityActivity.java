/*
 * Shows a grid of cities taken from the shop configuration and refreshes it when that
 * configuration arrives. onCreate binds the views, creates a ShopRequest with this activity as its
 * listener, and builds the grid adapter over the request's regions. Only then does it start the
 * load. onResult redraws the grid on success, or shows the error text in a centred toast.
 */
package com.telnotix.module.location;

import android.os.Bundle;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.ResultStatus;
import com.telnotix.base.request.AddressResultListener;
import com.telnotix.base.request.ShopRequest;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyGridView;
import com.telnotix.module.location.adapter.ChooseCityAdapter;
import com.meltarix.android.fydj.R;

public class ChooseCityActivity extends BaseActivity  implements AddressResultListener{
	@BindView(R.id.topview_choose_city)
	TelnoTixTopView topviewChooseCity;
	@BindView(R.id.mgv_city)
	MyGridView mgvCity;
	private ShopRequest cityManager;
	ChooseCityAdapter adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_choose_city);
		ButterKnife.bind(this);
		cityManager = new ShopRequest(this);
		cityManager.addResponseListener(this);
		// initViews must run before loadShopConfig, so the adapter exists by the time onResult
		// calls notifyDataSetChanged on it.
		initViews();
		cityManager.loadShopConfig();
	}

	private void initViews() {
		topviewChooseCity.setTitleText(R.string.choose_city);
		topviewChooseCity.setLeftType(1);
		topviewChooseCity.setLeftBackImage(R.drawable.header_back_arrow, new ChooseCityFinishListener(this));
		adapter = new ChooseCityAdapter(this, cityManager.regions);
		mgvCity.setAdapter(adapter);
		mgvCity.setOnItemClickListener(new CityItemClickListener(this));
	}

	@Override
	public void onResult(String code, String result, ResultStatus resultStatus) {
		if (code == "shop/config") {
			if (resultStatus.getSucceed() == 1) {
				adapter.notifyDataSetChanged();
			}else {
				MessageToast mToast = new MessageToast(this, resultStatus.getErrorDesc());
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
			}
		}
	}	
}
