/*
 * Binds each goods entry of an order to a list row that shows a thumbnail, name, attributes, price
 * and quantity. getView inflates a row once and caches its child views in a ViewHolder stored as
 * the row's tag. It then refills those views from goodsList on every call, including for reused
 * rows. Each bind also attaches an OrderGoodsClickListener that carries the current position.
 */
package com.telnotix.module.orders.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.ORDER_GOODS_LIST;
import com.telnotix.utils.ImageLoader2;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class OrderGoodsAdapter
  extends BaseAdapter
{
  Context context;
  private LayoutInflater inflater;
  public ArrayList<ORDER_GOODS_LIST> goodsList;
  public int orderPosition;
  
  public OrderGoodsAdapter(Context paramContext, ArrayList<ORDER_GOODS_LIST> paramArrayList, int paramInt)
  {
    context = paramContext;
    // The caller's list is kept by reference, so after the caller changes it, notifyDataSetChanged
    // must be called before the rows reflect the change.
    goodsList = paramArrayList;
    orderPosition = paramInt;
    inflater = LayoutInflater.from(paramContext);
  }
  
  public int getCount()
  {
    return goodsList.size();
  }
  
  public Object getItem(int paramInt)
  {
    return goodsList.get(paramInt);
  }
  
  public long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder localViewHolder;
    if (paramView == null)
    {
      paramView = inflater.inflate(R.layout.orderdetail_item, null);
      localViewHolder = new ViewHolder();
      localViewHolder.itemLayout = ((LinearLayout)paramView.findViewById(R.id.order_item));
      localViewHolder.topDivider = paramView.findViewById(R.id.trade_item_top);
      // The top divider is hidden once, when the row is built, and nothing here shows it again, so
      // it also stays hidden when the row is reused.
      localViewHolder.topDivider.setVisibility(View.GONE);
      localViewHolder.bottomDivider = paramView.findViewById(R.id.trade_item_buttom);
      localViewHolder.image = ((ImageView)paramView.findViewById(R.id.trade_body_image));
      localViewHolder.nameText = ((TextView)paramView.findViewById(R.id.trade_body_text));
      localViewHolder.specText = ((TextView)paramView.findViewById(R.id.trade_body_spec));
      localViewHolder.totalText = ((TextView)paramView.findViewById(R.id.trade_body_total));
      localViewHolder.numText = ((TextView)paramView.findViewById(R.id.trade_body_num));
      paramView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (ViewHolder)paramView.getTag();
    }
    ImageLoader2.getInstance(context).displayImage(localViewHolder.image, goodsList.get(paramInt).getImg().getThumb());
    localViewHolder.nameText.setText(goodsList.get(paramInt).getName());
    localViewHolder.specText.setText(goodsList.get(paramInt).getAttr());
    String str = goodsList.get(paramInt).getFormated_shop_price();
    // Null or empty text is checked first, so parsePrice only sees real text. An empty price, a
    // price that parses to 0, or one already equal to 免费 all display 免费.
    if (!TextUtils.isEmpty(str) && PriceUtils.parsePrice(str) != 0.0F && !str.equals("免费")) {
      localViewHolder.totalText.setText(str);
    } else {
      localViewHolder.totalText.setText("免费");
    }
    // The quantity gets an "X " prefix, so 2 displays as "X 2".
    localViewHolder.numText.setText("X " + goodsList.get(paramInt).getGoods_number());
    // A fresh listener on each bind ties a reused row's click to its current position rather than
    // to the position it was first built for.
    localViewHolder.itemLayout.setOnClickListener(new OrderGoodsClickListener(this, paramInt));
    return paramView;
  }
  
  class ViewHolder
  {
    private View topDivider;
    private View bottomDivider;
    private ImageView image;
    private TextView nameText;
    private TextView specText;
    private TextView totalText;
    private TextView numText;
    private LinearLayout itemLayout;
    
    ViewHolder() {}
  }
}
