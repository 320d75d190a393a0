/*
 * Supplies ListView rows for a list of ad groups, one event_item row per ADSENSE_GROUP. getView
 * reuses a recycled row through the ViewHolder stored as its tag and sizes the two image strips
 * from the screen's shorter side. It then hands the holder to bindAdsense, which sets the title
 * bar and chooses which image slots show from the number of ads in the group. The four BannerItem2
 * fields are scratch values overwritten on every bind, so they only reflect the row bound most
 * recently.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.base.model.ADSENSE_GROUP;
import com.telnotix.base.model.BannerItem2;
import com.telnotix.expand.common.SelectableRoundedImageView;
import com.telnotix.module.goods.view.DisplayUtils;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class EventAdapter extends BaseAdapter{
	/**
	 * The constructor replaces this empty list with the caller's own list, uncopied, so getCount
	 * and getView see the caller's later changes and a null list fails on first use.
	 */
	private ArrayList<ADSENSE_GROUP> adsenseGroups = new ArrayList<ADSENSE_GROUP>();
	private BannerItem2 firstAdsense;
	private BannerItem2 secondAdsense;
	private BannerItem2 thirdAdsense;
	private BannerItem2 fourthAdsense;
	Context context;

	public EventAdapter(Context context, ArrayList<ADSENSE_GROUP> adsenseGroups) {
		this.context = context;
		this.adsenseGroups = adsenseGroups;

	}

	@Override
	public Object getItem(int position) {

		return adsenseGroups.get(position);
	}

	@Override
	public int getCount() {

		return adsenseGroups.size();
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the id, so an id is not tied to the group that sits at that
		// position.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A fresh row is inflated and its holder stored as the tag; the else branch relies on a
		// recycled row's tag still being that ViewHolder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.event_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Example: with a 1080 px short side and 20 dp converting to 60 px, the top strip is 1080
		// wide and (1080 - 60) / 4 = 255 high.
		ViewGroup.LayoutParams params = holder.itemImage.getLayoutParams();
		params.width = getScreenWidth();
		params.height = (int) ((params.width - DisplayUtils.dip2px(context,20)) * 1.0 / 4);
		holder.itemImage.setLayoutParams(params);

		// Same width, but the height is a third of the width less 14 dp, so this lower row is
		// always taller than the top strip on the same screen.
		ViewGroup.LayoutParams params2 = holder.itemImage2.getLayoutParams();
		params2.width = getScreenWidth();
		params2.height = (int) ((params2.width - DisplayUtils.dip2px(context,14)) * 1.0 / 3);
		holder.itemImage2.setLayoutParams(params2);

		bindAdsense(holder, position);

		return convertView;
	}
	
	/**
	 * ButterKnife.bind fills these from event_item, so each id must exist in that layout with a
	 * matching view type.
	 */
	static class ViewHolder {
		@BindView(R.id.event_title)
		View eventTitle;
		@BindView(R.id.first_item)
		View firstItem;
		@BindView(R.id.event_all_title)
		TextView eventAllTitle;
		@BindView(R.id.event_title_item)
		RelativeLayout eventTitleItem;
		@BindView(R.id.iv_event)
		SelectableRoundedImageView ivEvent;
		@BindView(R.id.item_image)
		LinearLayout itemImage;
		@BindView(R.id.iv_event2)
		SelectableRoundedImageView ivEvent2;
		@BindView(R.id.iv_event3)
		SelectableRoundedImageView ivEvent3;
		@BindView(R.id.iv_event4)
		SelectableRoundedImageView ivEvent4;
		@BindView(R.id.item_image2)
		LinearLayout itemImage2;
		@BindView(R.id.item_image_all)
		LinearLayout itemImageAll;
		@BindView(R.id.ll_event2)
		LinearLayout llEvent2;
		@BindView(R.id.ll_event3)
		LinearLayout llEvent3;
		@BindView(R.id.ll_event4)
		LinearLayout llEvent4;


		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	/**
	 * One or four ads show the large top image; the lower row shows up to three more.
	 */
	private void bindAdsense(ViewHolder holder, final int position) {
		// An empty or null title hides the title bar and firstItem. When the group has ads, the
		// size checks below set firstItem again, so its final state follows the ad count.
		if (TextUtils.isEmpty(adsenseGroups.get(position).getTitle())) {
			holder.eventTitleItem.setVisibility(View.GONE);
			holder.firstItem.setVisibility(View.GONE);

		} else {
			holder.eventTitleItem.setVisibility(View.VISIBLE);
			holder.firstItem.setVisibility(View.VISIBLE);
			holder.eventAllTitle.setText(adsenseGroups.get(position).getTitle());
		}


		// Slot assignment by count: 0 hides the whole block, and 1 fills only the top image with
		// ad 0. 2 hides the top and puts ads 0 and 1 below with the third slot invisible, while 3
		// puts ads 0, 1 and 2 below. 4 puts ad 0 on top and ads 1, 2 and 3 below. Above 4 the top
		// stays hidden and ads 1, 2 and 3 go below.
		int size = adsenseGroups.get(position).getAdsense().size();
		if (size > 0) {
			holder.itemImageAll.setVisibility(View.VISIBLE);
			if (size == 1 || size == 4) {
				holder.itemImage.setVisibility(View.VISIBLE);
				holder.firstItem.setVisibility(View.VISIBLE);
				firstAdsense = adsenseGroups.get(position).getAdsense().get(0);
				ImageLoader2.getInstance().displayImage(holder.ivEvent, firstAdsense.getImage(), 9001);
				String firurl = firstAdsense.getUrl();
				// Each listener gets the URL read during this bind, so a click uses this row's ad
				// even after the shared field is overwritten by another row.
				holder.ivEvent.setOnClickListener(new EventLinkClickListener1(this,firurl));
			} else {
				holder.itemImage.setVisibility(View.GONE);
				holder.firstItem.setVisibility(View.GONE);
			}
			if (size > 1) {
				holder.itemImage2.setVisibility(View.VISIBLE);
				if (size <= 3) {
					secondAdsense = adsenseGroups.get(position).getAdsense().get(0);
					String secondUrl = secondAdsense.getUrl();
					ImageLoader2.getInstance().displayImage(holder.ivEvent2,secondAdsense.getImage());
					holder.ivEvent2.setOnClickListener(new EventLinkClickListener2(this,secondUrl));
					thirdAdsense = adsenseGroups.get(position).getAdsense().get(1);
					String thirdUrl = thirdAdsense.getUrl();
					ImageLoader2.getInstance().displayImage(holder.ivEvent3,thirdAdsense.getImage());
					holder.ivEvent3.setOnClickListener(new EventLinkClickListener3(this,thirdUrl));
					if (size == 3) {
						// Set explicitly because a recycled row may still have this slot invisible
						// from a two-ad group.
						holder.llEvent4.setVisibility(View.VISIBLE);
						fourthAdsense = adsenseGroups.get(position).getAdsense().get(2);
						String fourthUrl = fourthAdsense.getUrl();
						ImageLoader2.getInstance().displayImage(holder.ivEvent4,fourthAdsense.getImage());
						holder.ivEvent4.setOnClickListener(new EventLinkClickListener4(this,fourthUrl));
					} else {
						// INVISIBLE, unlike GONE, keeps the third slot's space in the row.
						holder.llEvent4.setVisibility(View.INVISIBLE);
					}
				} else {
					secondAdsense = adsenseGroups.get(position).getAdsense().get(1);
					String secondUrl = secondAdsense.getUrl();
					ImageLoader2.getInstance().displayImage(holder.ivEvent2,secondAdsense.getImage());
					holder.ivEvent2.setOnClickListener(new EventLinkClickListener5(this,secondUrl));
					thirdAdsense = adsenseGroups.get(position).getAdsense().get(2);
					String thirdUrl = thirdAdsense.getUrl();
					ImageLoader2.getInstance().displayImage(holder.ivEvent3,thirdAdsense.getImage());
					holder.ivEvent3.setOnClickListener(new EventLinkClickListener6(this,thirdUrl));
					holder.llEvent4.setVisibility(View.VISIBLE);
					fourthAdsense = adsenseGroups.get(position).getAdsense().get(3);
					String fourthUrl = fourthAdsense.getUrl();
					ImageLoader2.getInstance().displayImage(holder.ivEvent4,fourthAdsense.getImage());
					holder.ivEvent4.setOnClickListener(new EventLinkClickListener7(this,fourthUrl));
				}
			} else {
				holder.itemImage2.setVisibility(View.GONE);
			}
		} else {
			// The inner slots are left untouched, so images and listeners from a recycled row stay
			// set but hidden.
			holder.itemImageAll.setVisibility(View.GONE);

		}

	}

	/**
	 * Returns the smaller of the display's two sides, so portrait and landscape give the same
	 * value; context must be an Activity or the cast throws ClassCastException.
	 */
	public int getScreenWidth() {
		int width = Math.min(((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth(), ((Activity) context)
				.getWindowManager().getDefaultDisplay().getHeight());
		return width;
	}
}
