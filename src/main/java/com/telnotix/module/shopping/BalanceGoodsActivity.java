/*
 * Shows a read-only list of goods received in the "datalist" intent extra, titled from a string
 * resource. onCreate reads the list, builds the adapter over it in initViews, and then switches
 * between the list and the empty-state view based on its size.
 */
package com.telnotix.module.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.GOODS_LIST;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.expand.common.ErrorView;
import com.meltarix.android.fydj.R;
import com.telnotix.module.shopping.adapter.BalanceGoodsAdapter;

import java.util.ArrayList;

/**
 * 购物清单
 */
public class BalanceGoodsActivity extends BaseActivity {

    @BindView(R.id.goods_list_topview)
    TelnoTixTopView goodsListTopview;
    @BindView(R.id.lv_goods_list)
    ListView lvGoodsList;
    @BindView(R.id.null_pager)
    ErrorView nullPager;

    private BalanceGoodsAdapter goodsAdapter;

    private ArrayList<GOODS_LIST> goodsList = new ArrayList<>();
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_balance_goods_list);
        ButterKnife.bind(this);
        title = AppResources.getString(R.string.balance_goods_list);
        // The received list replaces the initial empty one before initViews, so the adapter is
        // built over the passed goods.
        goodsList = (ArrayList<GOODS_LIST>) getIntent().getSerializableExtra("datalist");
        initViews();
        updateEmptyState();
    }

    private void initViews() {
        goodsListTopview.setTitleText(title);
        goodsListTopview.setLeftType(1);
        goodsListTopview.setLeftBackImage(R.drawable.header_back_arrow, new BalanceGoodsBackClickListener(BalanceGoodsActivity.this));

        // The adapter is created only if none exists yet and is then attached to the list view.
        if (goodsAdapter == null) {
            goodsAdapter = new BalanceGoodsAdapter(this, goodsList);
        }

        lvGoodsList.setAdapter(goodsAdapter);
    }

    /**
     * 根据购物清单，是否为空
     */
    private void updateEmptyState() {
        // With one or more goods the list shows and the empty-state view hides; with zero items it
        // is the other way round.
        if (goodsList.size() > 0) {
            lvGoodsList.setVisibility(View.VISIBLE);
            nullPager.setVisibility(View.GONE);
        } else {
            lvGoodsList.setVisibility(View.GONE);
            nullPager.setVisibility(View.VISIBLE);
        }

    }


}
