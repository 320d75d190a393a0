/*
 * Shows one related good as a card. bindData looks up the child views, fills in image, name, price
 * and stock count, and attaches three click handlers. Those handlers read this layout's
 * mRelatedGood and mListener only when a tap happens. Because of this,
 * setRelatedGoodsLayoutClickListener may be called before or after bindData, and rebinding another
 * good retargets every tap.
 */
package com.telnotix.expand;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnotix.base.model.RELATED_GOOD;
import com.telnotix.module.shops.interfaces.OnAddToCartAnimationLitsener;
import com.telnotix.utils.PriceUtils;
import com.meltarix.android.fydj.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;

public class RelatedGoodsLayout extends FrameLayout{
    Context mContext;
    TextView goodsNameText;
    TextView goodsPriceText;
    TextView goodsNumberText;
    ImageView goodsImageIV;
    RELATED_GOOD mRelatedGood;
    SimpleDateFormat format;
    RelativeLayout imageViewLL;
    ImageView addToCart;
    FrameLayout choose_attr_ll;
    public RelatedGoodsLayout(Context context) {
        this(context, null);
    }

    public RelatedGoodsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelatedGoodsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext=context;
        format=new SimpleDateFormat("yyyy-MM-dd");
        init();
    }

    public RelativeLayout getImageViewLL() {
        return imageViewLL;
    }

    /**
     * Each lookup runs only while its field is still null. Calling it again from bindData picks up
     * children that did not exist yet when the constructor first ran, and leaves views already
     * found untouched.
     */
    void init(){
        if(imageViewLL==null){
            imageViewLL=(RelativeLayout)findViewById(R.id.goods_image_ll);
        }
        if(goodsImageIV==null){
            goodsImageIV=(ImageView)findViewById(R.id.goods_image);
        }
        if(goodsNameText==null){
            goodsNameText=(TextView)findViewById(R.id.goods_name);
        }
        if(goodsPriceText==null){
            goodsPriceText=(TextView)findViewById(R.id.goods_price);
        }
        if (choose_attr_ll==null){
            choose_attr_ll=(FrameLayout)findViewById(R.id.choose_attr_ll);
        }
        if(goodsNumberText==null){
            goodsNumberText=(TextView)findViewById(R.id.mylove_goods_number);
        }
        if(addToCart==null){
            addToCart=(ImageView)findViewById(R.id.add_to_cart);
        }
    }

    /**
     * The good must have an image and a specifications list, since both are dereferenced without
     * checks.
     */
    public void bindData(RELATED_GOOD goods){
        init();
        mRelatedGood=goods;
        ImageLoader.getInstance().displayImage(goods.getImg().getThumb(), goodsImageIV);
        goodsNameText.setText(goods.getGood_name());
        // The promotional price is used unless it is empty or the literal text "null". Whichever
        // price is chosen, a value that parses to zero is replaced by the fixed label. For
        // example, shop price "0.00" with no promotion shows the label.
        if(TextUtils.isEmpty(goods.getPromote_price())||goods.getPromote_price().equals("null")){
            goodsPriceText.setText(goods.getShop_price());
            if(0==PriceUtils.parsePrice(goods.getShop_price())){
                goodsPriceText.setText("免费");
            }else {
                goodsPriceText.setText(goods.getShop_price());
            }

        }else {
            if(0==PriceUtils.parsePrice(goods.getPromote_price())){
                goodsPriceText.setText("免费");
            }else {
                goodsPriceText.setText(goods.getPromote_price());
            }
        }
        // The attribute area and the count show only for goods with specifications. Without
        // specifications the count view keeps whatever visibility it already had, though its text
        // is still updated below.
        if(goods.getSpecifications().size()>0){
            choose_attr_ll.setVisibility(VISIBLE);
            if(goods.getGoods_number()<=0){
                goodsNumberText.setVisibility(GONE);
            }else {
                goodsNumberText.setVisibility(VISIBLE);
            }
        }else {
            choose_attr_ll.setVisibility(GONE);
        }
        goodsNumberText.setText(""+goods.getGoods_number());
        // Every bind attaches a fresh handler of each kind; each keeps a reference to this layout
        // rather than to the good.
        setOnClickListener(new RelatedGoodsItemClickListener(this));
        choose_attr_ll.setOnClickListener(new ChooseAttrClickListener(this));

        addToCart.setOnClickListener(new AddToCartClickListener(this));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);

    }

    RelatedGoodsListener mListener;
    public void setRelatedGoodsLayoutClickListener(RelatedGoodsListener listener){
        mListener=listener;
    }

    public interface RelatedGoodsListener{
        public void onGoodsClicked(String goodsId);
        public void onChooseAttributes(Context context,RELATED_GOOD goods);
        public void onAddToCartAnimate(int[] startLocation, OnAddToCartAnimationLitsener.UpdateType type, String goodsId, int number);
        public void onLoginRequired();
        public boolean isLoggedIn();

    }
}
