/*
 * Lets the user pick one bonus from the "bonus" extra to apply to an order worth "goods_price".
 * The adapter draws the list and reports checks back through onItemChecked, which updates
 * selectedBonus and selectedPosition and then redraws. onCreate first takes a bonus from the
 * "position" extra, and otherwise preselects the first bonus cheaper than the goods price. With no
 * bonuses, an empty-state image replaces the list and the confirm button is hidden. The confirm
 * and back listeners are built with this activity.
 */
package com.telnotix.module.shopping;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.BaseActivity;
import com.telnotix.base.model.BONUS;
import com.telnotix.module.shopkeeper.component.view.XListView;
import com.telnotix.module.shopping.adapter.BonusAdapter;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class RedPacketsActivity extends BaseActivity implements BonusAdapter.OnItemCheckedListener {
    private ImageView backView;
    private TextView submitView;
    XListView listView;
    private BonusAdapter adapter;
    private FrameLayout emptyLayout;
    private ImageView errorImage;

    ArrayList<BONUS> bonuses = new ArrayList<BONUS>();

    /**
     * Current choice, where null means none. selectedPosition holds the list index of the choice,
     * and -1 when nothing is chosen.
     */
    BONUS selectedBonus = null;
    int selectedPosition = -1;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_red_packets);

        backView = (ImageView) findViewById(R.id.red_papaer_back);
        backView.setOnClickListener(new RedPacketsBackClickListener(this));

        errorImage = (ImageView) findViewById(R.id.error_image);
        errorImage.setBackgroundResource(R.drawable.null_bonus);

        emptyLayout = (FrameLayout) findViewById(R.id.null_pager);

        listView = (XListView) findViewById(R.id.red_packet_list);
        // Both pull gestures are off because the whole list arrives in the intent.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);

        Intent intent = getIntent();
        ArrayList<BONUS> bonusExtra = (ArrayList<BONUS>) intent.getSerializableExtra("bonus");
        if (bonusExtra != null) {
            bonuses.addAll(bonusExtra);
        }

        // A missing extra defaults to 0. A bonus must then be worth less than 0 to be preselected.
        float goods_amount = intent.getFloatExtra("goods_price", 0);

        selectedPosition = intent.getIntExtra("position", -1);
        adapter = new BonusAdapter(this, bonuses, goods_amount, selectedPosition);
        adapter.setListener(this);

        if (bonuses.size() > 0) {
            listView.setAdapter(adapter);

            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

        submitView = (TextView) findViewById(R.id.red_papaer_submit);
        if (bonuses.size() == 0) {
            submitView.setVisibility(View.GONE);
        }
        submitView.setOnClickListener(new RedPacketsConfirmClickListener(this));

        // A previously chosen position selects the bonus the list shows there (usable bonuses come
        // first). Otherwise this preselects the first bonus whose value is strictly below the goods
        // price; for example,
        // with a price of 50, bonuses of 60 and 20 give the 20 one. The selected position is left
        // unchanged here.
        if (selectedPosition >= 0 && selectedPosition < bonuses.size()) {
            selectedBonus = (BONUS) adapter.getItem(selectedPosition);
        }
        for (int i = 0; selectedBonus == null && i < bonuses.size(); i++) {
            if (bonuses.size() > 0) {
                float money = PriceUtils.parsePrice(bonuses.get(i).getType_money());

                // Re-reads the same extra as goods_amount. For example, at a price of 30 a bonus
                // of 30 is skipped and a bonus of 25 is taken.
                if (money < intent.getFloatExtra("goods_price", 0)) {
                    selectedBonus = bonuses.get(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onItemChecked(View checkedView, int position, BONUS bonus, boolean isCheck) {
        if (isCheck) {
            selectedBonus = bonus;
            selectedPosition = position;
        } else {
            if (selectedPosition == position){
                selectedPosition = -1;
            }
            selectedBonus = null;
        }
        // Redraws the rows after every change to the selection.
        adapter.notifyDataSetChanged();

    }
}
