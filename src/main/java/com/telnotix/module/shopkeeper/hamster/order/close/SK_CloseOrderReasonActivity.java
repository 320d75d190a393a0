/*
 * Lists fixed reasons for closing an order and returns the tapped one to its caller. onCreate
 * binds the views and then fills the list. The earlier pick, read by readIntent into position,
 * makes ReasonAdapter show that row as checked, and ReasonItemClickListener sends the new pick
 * back as the result. Rows are recycled through a ViewHolder kept in each row's tag.
 */
package com.telnotix.module.shopkeeper.hamster.order.close;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.module.shopkeeper.hamster.activity.BaseActivity;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SK_CloseOrderReasonActivity extends BaseActivity {

    @BindView(R.id.closeorder_reason_topview) TelnoTixTopView closeorderReasonTopview;
    @BindView(R.id.reason_listview) ListView reasonListview;

    ArrayList<String> reasons = new ArrayList<>();
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initReasonList, which sets the adapter on reasonListview.
        initView(SK_CloseOrderReasonActivity.this);
        initExtras();
        initReasonList();
    }

    @Override
    public void readIntent() {
        Intent intent = getIntent();
        // Defaults to -1 when the extra is missing, so no row matches and none is checked. The
        // presenter also sends -1 until a reason has been picked.
        position = intent.getIntExtra("position",-1);
    }

    private void initReasonList() {
        // The order of this list sets each reason's index. That index is returned as "position"
        // and sent back here next time, so reordering the list changes which row appears checked.
        reasons.add("无法联系上卖家");
        reasons.add("买家误拍或重拍了");
        reasons.add("卖家无诚意完成交易");
        reasons.add("已通过银行线下汇款");
        reasons.add("已通过同城见面交易");
        reasons.add("已通过货到付款交易");
        reasons.add("已通过网上银行直接汇款");
        reasons.add("已经缺货无法交易");
        reasons.add("其他原因");

        // The adapter keeps this same list object, not a copy.
        ReasonAdapter adapter = new ReasonAdapter(reasons,position);
        reasonListview.setAdapter(adapter);
    }

    @Override
    public void initView(Context mContext) {
        setContentView(R.layout.sk_act_closeorder_reason);
        ButterKnife.bind(this);
        initTopView();
    }

    @Override
    public void initTopView() {
        closeorderReasonTopview.setLeftBackImage(R.drawable.header_back_arrow,new ReasonBackClickListener(this));
        closeorderReasonTopview.setTitleType(TelnoTixTopView.TitleType.TEXT);
        closeorderReasonTopview.setTitleText("选择关闭订单理由");
    }

    void initExtras(){
    }

    class ReasonAdapter extends BaseAdapter {

        // outer activity, used by the item click listener to return the result
        final SK_CloseOrderReasonActivity activity = SK_CloseOrderReasonActivity.this;

        ArrayList<String> reasons;
        /**
         * Index of the checked row. ReasonItemClickListener overwrites it when a row is tapped.
         */
        int selectedPosition;

        public ReasonAdapter(ArrayList<String> reasons , int position) {
            this.reasons = reasons;
            selectedPosition = position;
        }

        @Override
        public int getCount() {
            return reasons.size();
        }

        @Override
        public Object getItem(int position) {
            return reasons.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SK_CloseOrderReasonActivity.ReasonAdapter.ViewHolder holder;

            // A null convertView means a new row is inflated and its holder stored in the tag.
            // Otherwise the recycled row's holder is reused, so the steps below must reset the
            // check icon and divider on every call.
            if(convertView == null){
                convertView = LayoutInflater.from(SK_CloseOrderReasonActivity.this).inflate(R.layout.sk_item_close_reason,null);
                holder = new SK_CloseOrderReasonActivity.ReasonAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (SK_CloseOrderReasonActivity.ReasonAdapter.ViewHolder) convertView.getTag();
            }
            if(selectedPosition == position){
                holder.checkStatus.setImageResource(R.drawable.sk_goods_cb_checked);
            }else {
                holder.checkStatus.setImageResource(R.drawable.sk_goods_cb_unchecked);
            }
            holder.reason.setText(reasons.get(position));
            // Hides the divider under the last row. For example, with nine reasons position 8
            // hides it, and with one reason position 0 does.
            if(reasons.size() == 1 || position == (reasons.size() - 1)){
                holder.bottomLine.setVisibility(View.GONE);
            }else {
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
            // A new listener is set on each call so that a recycled row reports its current
            // position, not the one it was inflated for.
            convertView.setOnClickListener(new ReasonItemClickListener(this,position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.check_status)
            ImageView checkStatus;
            @BindView(R.id.reason)
            TextView reason;
            @BindView(R.id.bottom_line)
            View bottomLine;

            /**
             * ButterKnife fills checkStatus, reason and bottomLine from views inside itemView.
             */
            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
