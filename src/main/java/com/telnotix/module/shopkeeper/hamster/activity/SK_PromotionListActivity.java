/*
 * Shows the shop's promotions in a pull-to-refresh list split into three status tabs, with an add
 * action in the title bar and an animated search box. Picking a tab stores currentTab, tells the
 * adapter and asks PromotionRequest to reload using statusTypes[currentTab], searchKeyword and the
 * inherited sid. The request fills its goods list, which the adapter was built on, and then calls
 * onResponse. onResponse stops the list indicators, switches between the list and the empty view,
 * and turns load-more on or off. Pull-to-refresh and load-more reuse the same three filter values,
 * so the list always matches the selected tab.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.module.shopkeeper.component.request.PromotionRequest;
import com.telnotix.module.shopkeeper.component.request.ResponseListener;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopkeeper.hamster.adapter.PromotionListAdapter;
import com.telnotix.module.shopkeeper.hamster.model.ApiResult;
import com.meltarix.android.fydj.R;

public class SK_PromotionListActivity extends BaseActivity implements ResponseListener,XListView.XListViewListener {


    /**
     * Indexed by tab position (0 coming, 1 going, 2 finished) and sent as the status filter. Every
     * load call reads statusTypes[currentTab], so a tab index outside 0 to 2 would throw on this
     * lookup.
     */
    private String[] statusTypes = new String[]{"coming", "going","finished",};
    private RelativeLayout emptyLayout;

    LinearLayout searchLayout;
    LinearLayout searchTopView;
    LinearLayout searchInnerLayout;
    View searchBackground;
    private FrameLayout searchFrame;
    private TextView searchText;
    /**
     * Passed unchanged as the keyword in every load and load-more call alongside the status.
     */
    String searchKeyword;

    private RelativeLayout tabLayout1;
    private RelativeLayout tabLayout2;
    private RelativeLayout tabLayout3;
    private TextView tabText1;
    private TextView tabText2;
    private TextView tabText3;
    private View tabLine1;
    private View tabLine2;
    private View tabLine3;

    private XListView listView;

    private PromotionListAdapter adapter;

    private TextView titleText;

    private TextView rightText;

    private ImageView backButton;

    private int redColor;
    private int textColor;

    PromotionRequest dataManager;
    /**
     * Starts at 0, but initTabs calls selectTab(1) right away, so the screen opens on the "going"
     * status.
     */
    int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_act_promotion);
        initViews();
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.top_view_text);
        titleText.setText(resources.getString(R.string.sk_magic_promotion));
        rightText = (TextView) findViewById(R.id.top_right_tv);
        rightText.setText(resources.getString(R.string.sk_discount_add));
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(new AddPromotionClickListener(this));

        backButton = (ImageView) findViewById(R.id.top_view_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new FinishActivityClickListener(this));

        emptyLayout = (RelativeLayout) findViewById(R.id.rl_promotion_null);

        listView = (XListView) findViewById(R.id.xlv_promotion);
        listView.setPullRefreshEnable(true);
        // Load-more stays off until a successful list response reports that more entries exist.
        listView.setPullLoadEnable(false);
        // The id 0 comes back to onRefresh and onLoadMore, which ignore it.
        listView.setXListViewListener(this, 0);
        listView.setRefreshTime();

        // The request must exist before the adapter, because the adapter is handed the request's
        // goods list and shows whatever the request later puts into it.
        dataManager = new PromotionRequest(this);
        dataManager.addListener(this);
        if (adapter == null) {
            adapter = new PromotionListAdapter(this, dataManager.goods, 0);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PromotionItemClickListener(this));

        // Both colours must be read before initTabs, since selectTab paints the tab texts with
        // them.
        redColor = resources.getColor(R.color.sk_my_red);
        textColor = resources.getColor(R.color.text_login_color);

        // initTabs triggers the first load through selectTab, which needs dataManager, adapter and
        // the colours set above.
        initTabs();

        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        searchBackground = findViewById(R.id.fragment_promotion_searchlayout_bg);
        searchText = (TextView) findViewById(R.id.tv_promotion_search);
        searchInnerLayout = (LinearLayout) findViewById(R.id.fragment_promotion_searchlayout_in);
        searchTopView = (LinearLayout) findViewById(R.id.promotion_search_topview);
        searchFrame = (FrameLayout) findViewById(R.id.fragment_promotion_searchlayout);
        searchFrame.setOnClickListener(new SearchAnimationClickListener(this));
    }

    private void initTabs(){
        tabLayout1 = (RelativeLayout) findViewById(R.id.rl_1);
        tabLayout2 = (RelativeLayout) findViewById(R.id.rl_2);
        tabLayout3 = (RelativeLayout) findViewById(R.id.rl_3);
        tabText1 = (TextView) findViewById(R.id.tv_1);
        tabText2 = (TextView) findViewById(R.id.tv_2);
        tabText3 = (TextView) findViewById(R.id.tv_3);
        tabLine1 = findViewById(R.id.line_1);
        tabLine2 = findViewById(R.id.line_2);
        tabLine3 = findViewById(R.id.line_3);

        tabLayout1.setOnClickListener(new TabZeroClickListener(this));
        tabLayout2.setOnClickListener(new TabOneClickListener(this));
        tabLayout3.setOnClickListener(new TabTwoClickListener2(this));

        // Highlights the middle tab and starts the first network load for the "going" status.
        selectTab(1);
    }

    /**
     * Highlights the chosen tab's text in red and shows only its underline, then reloads the list
     * for that tab.
     */
    final void selectTab(int index) {
        switch (index) {
            case 0:
                tabText1.setTextColor(redColor);
                tabText2.setTextColor(textColor);
                tabText3.setTextColor(textColor);
                tabLine1.setVisibility(View.VISIBLE);
                tabLine2.setVisibility(View.INVISIBLE);
                tabLine3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tabText2.setTextColor(redColor);
                tabText1.setTextColor(textColor);
                tabText3.setTextColor(textColor);
                tabLine2.setVisibility(View.VISIBLE);
                tabLine3.setVisibility(View.INVISIBLE);
                tabLine1.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tabText3.setTextColor(redColor);
                tabText2.setTextColor(textColor);
                tabText1.setTextColor(textColor);
                tabLine3.setVisibility(View.VISIBLE);
                tabLine2.setVisibility(View.INVISIBLE);
                tabLine1.setVisibility(View.INVISIBLE);
                break;
            // Styles the first tab but still stores the given index, which then also picks the
            // statusTypes entry.
            default:
                tabText1.setTextColor(redColor);
                tabText2.setTextColor(textColor);
                tabText3.setTextColor(textColor);
                tabLine1.setVisibility(View.VISIBLE);
                tabLine2.setVisibility(View.INVISIBLE);
                tabLine3.setVisibility(View.INVISIBLE);
                break;
        }

        currentTab = index;
        adapter.setTab(index);
        // Passes true here, while pull-to-refresh passes false for the same status, keyword and
        // sid.
        dataManager.loadList(statusTypes[currentTab], searchKeyword, sid, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 100) {//新增返回
            // Coming back from the add screen reloads the current tab so the new promotion
            // appears.
            dataManager.loadList(statusTypes[currentTab], searchKeyword, sid, true);
        } else if (resultCode == 100 && requestCode == 102) {//搜索返回
            //搜索框复位动画
            int width = getWindowManager().getDefaultDisplay().getWidth(); //屏幕宽度
            int redius_margin = (int) getResources().getDimension(R.dimen.dim10);//搜索框左右两边的margin
            // The three animations run together for 300 ms. The search row slides down from one
            // top-view height above its place, the background widens from 85% to full width, and
            // the inner row slides back to its resting position.
            TranslateAnimation translateAnimation1 = new TranslateAnimation(0, 0, -searchTopView.getHeight(), 0);//x1,x2,y1,y2
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.85f, 1, 1, 1);//fromX,toX,fromY,toY
            // Start x is -(width/2) + 2*margin + innerWidth/2. For example, with width 1080,
            // margin 30 and innerWidth 300, that is -540 + 60 + 150 = -330, so the inner row
            // slides 330 px right to its resting position.
            TranslateAnimation translateAnimation2 = new TranslateAnimation(
                    -(width / 2) + 2 * redius_margin + (searchInnerLayout.getWidth() / 2), 0,
                    0, 0);//x1,x2,y1,y2
            translateAnimation1.setDuration(300);
            scaleAnimation.setDuration(300);
            translateAnimation2.setDuration(300);
            //让动画保持在结束的状态
            translateAnimation1.setFillAfter(true);
            scaleAnimation.setFillAfter(true);
            translateAnimation2.setFillAfter(true);

            searchLayout.startAnimation(translateAnimation1);
            searchBackground.startAnimation(scaleAnimation);
            searchInnerLayout.startAnimation(translateAnimation2);
		}
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResponse(String url, String content, ApiResult result) {
        // Both indicators are stopped before the success check, so a failed list call does not
        // leave the spinner running.
        if (url == "admin/promotion/list") {
            listView.stopRefresh();
            listView.stopLoadMore();
        }
        if (url == "admin/promotion/list" && result.getSucceed() == 1) {
            // An empty result hides the list and shows the empty layout instead of an empty list.
            if (dataManager.goods.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }

            // The adapter reads the shared goods list, so notifying it is enough to show the new
            // entries.
            adapter.notifyDataSetChanged();

            // Load-more is enabled only when the pagination flag is exactly 1; any other value
            // turns it off.
            if (dataManager.paginated.getMore() == 1) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public void onRefresh(int id) {
        // Pull-to-refresh reloads with the current tab's status and keyword, passing false where a
        // tab switch passes true.
        dataManager.loadList(statusTypes[currentTab], searchKeyword, sid, false);
    }

    @Override
    public void onLoadMore(int id) {
        // The outcome arrives through onResponse, which then decides whether load-more stays
        // enabled.
        dataManager.loadMore(statusTypes[currentTab], searchKeyword, sid);
    }


}
