/*
 * Fetches the member ranks from the server and shows them as a list, with the ranks the caller
 * passed in already checked. onCreate reads uid, sid and the API address from the "sk_userInfo"
 * preferences, starts the rank request through BrandController with this activity as listener, and
 * then builds the views. The reply arrives in onResponse, which checks the matching ranks and
 * refreshes the adapter that was built over the controller's rankList. The EventBus registration
 * in onCreate is paired with the unregistration in onDestroy.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.BrandController;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.expand.common.MyListView;
import com.telnotix.module.shopkeeper.hamster.adapter.RankListAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.telnotix.module.shopkeeper.hamster.model.Session;
import com.telnotix.module.shopkeeper.util.event.MessageEvent;
import com.meltarix.android.fydj.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择会员等级列表界面
 */
public class SK_SelectRankActivity extends BaseActivity implements ResponseListener{
	
	RankListAdapter rankAdapter;//会员等级列表适配器
	private MyListView rankListView;//会员等级列表listview
	private ImageView backButton;//返回按钮
	private Button saveButton;//保存按钮
	private TextView titleText;//标题
	private BrandController rankPresenter;//会员等级请求数据类
	private String rankParam;//页面传递过来的会员等级名称集合
	private String[] selectedRanks;//页面传递过来的会员等级名称
	private LinearLayout rankLayout;//会员等级listview界面
	private SharedPreferences preferences;//数据存储
	private String uid;//用户id
	private String sid;//session
	private String shopApi;//域名
	private Session userSession;//用户对象


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sk_act_select_rank);
		EventBus.getDefault().register(this);

		preferences = getSharedPreferences("sk_userInfo", MODE_PRIVATE);
		// Preference keys that are missing give empty strings.
		uid = preferences.getString("uid", "");//用户id
		sid = preferences.getString("sid", "");//session
		shopApi = preferences.getString("shopapi", "");//域名接口
		userSession = new Session();
		userSession.setUid(uid);
		userSession.setSid(sid);
		
		Intent intent = getIntent(); 
		rankParam = intent.getStringExtra("rank");
		
		//初始化请求类
		if (rankPresenter == null) {
			rankPresenter = new BrandController(this);
			rankPresenter.addListener(this);//添加监听
			rankPresenter.requestRankList(shopApi);//请求数据
		}
		
		initView();
	}
	
	
	/**
	 * 初始化界面
	 */
	private void initView() {
		titleText = (TextView) findViewById(R.id.top_view_text);
		saveButton = (Button) findViewById(R.id.btn_rank_save);
		titleText.setText(resources.getText(R.string.sk_add_discount_rank_level));
		backButton = (ImageView) findViewById(R.id.top_view_back);
		backButton.setOnClickListener(new SelectRankCloseListener(this));
		rankLayout = (LinearLayout) findViewById(R.id.ll_rank_all);
		rankListView = (MyListView) findViewById(R.id.lv_rank);
		rankAdapter = new RankListAdapter(this, rankPresenter.rankList);
		rankListView.setAdapter(rankAdapter);
		rankListView.setOnItemClickListener(new SelectRankItemClickListener(this));
		saveButton.setOnClickListener(new SelectRankConfirmListener(this));
	}
	
	
	/**
	 * 注销EventBus
	 */
	@Override
	protected void onDestroy() {
		// Unregistering balances the register call in onCreate, so the bus keeps no reference to a
		// finished activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	

	/**
	 * EventBus注解
	 * @param event
	 */
	@Subscribe
	public void onEvent(MessageEvent event) {
		
	}
	
	
	@Override
	public void onResponse(String method, String json, ApiResult result) {
		//请求会员等级
		if (method.equals("admin/user/rank")) {
			// Only a succeed value of 1 shows the list. Any other value hides the whole rank
			// layout.
			if (result.getSucceed() == 1) {
				rankLayout.setVisibility(View.VISIBLE);
				//如果页面传递过来的会员等级不为空，则判断请求到的会员等级与页面传递过来的会员等级是否一致
				if (!TextUtils.isEmpty(rankParam)) {
					//页面传递过来的会员等级为"x,x"的格式，对其进行分割
					if (rankParam.contains(",")) {
						// split drops trailing empty parts and keeps spaces. "A,B," gives A and B,
						// while "A, B" gives "A" and " B", and " B" will not match a rank named
						// "B".
						selectedRanks = rankParam.split(",");
					} else {
						selectedRanks = new String[]{rankParam};
					}
					// Index i is used on both rankList and rankAdapter.ranks, so both must
					// have the same order and length. A rank is checked only if its name matches
					// exactly, and duplicate names are all checked.
					for (int i = 0; i < rankPresenter.rankList.size(); i++) {
						for (int j = 0; j < selectedRanks.length; j++) {
							if (rankPresenter.rankList.get(i).getRank_name().equals(selectedRanks[j])) {
								rankAdapter.ranks.get(i).setChecked(true);
							}
						}
					}
				}
				// The refresh also runs when no ranks were passed in, so the fetched ranks then
				// appear unchecked.
				rankAdapter.notifyDataSetChanged();
			} else {
				rankLayout.setVisibility(View.GONE);
			}
		}
	}

}
