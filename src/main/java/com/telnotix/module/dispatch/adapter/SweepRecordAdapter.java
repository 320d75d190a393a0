/*
 * Binds scan records, each a StringTriple, to rows that slide sideways to reveal copy and delete
 * buttons. The second string is the content and the third is the label shown in the time view.
 * getView groups neighbouring rows with an equal label: the label and full top line appear only on
 * a group's first row, and the full bottom line only on its last. One swiped flag held by the
 * adapter is read and set through every row's scroll-view listener. Deleting a row removes it from
 * the list and from ScanHistory, then tells the optional listener.
 */
package com.telnotix.module.dispatch.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.StringTriple;
import com.telnotix.expand.common.MessageToast;
import com.telnotix.expand.common.MyHorizontalScrollView;
import com.telnotix.module.other.adapter.ScanHistory;
import com.telnotix.module.other.WebViewActivity;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class SweepRecordAdapter extends BaseAdapter {

	Context context;
	public ArrayList<StringTriple> items;
	/**
	 * The neighbour keys are fields that are set only when a neighbour exists, so their values
	 * carry over between getView calls.
	 */
	private String previousKey;
	private String currentKey;
	private String nextKey;
	/**
	 * Width in pixels of the action area; half of it becomes the row height.
	 */
	private int actionWidth = 0;
	/**
	 * One flag for the whole list rather than one per row, shared with every row's scroll view
	 * through its status listener.
	 */
	boolean swiped = false;
	OnItemDeletedListener listener = null;

	public SweepRecordAdapter(Context context, ArrayList<StringTriple> items, int actionWidth) {
		super();
		this.context = context;
		this.items = items;
		this.actionWidth = actionWidth;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		final StringTriple item = items.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.sweeprecord_item, parent, false);
			holder = new ViewHolder();
			holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.item_sweep_left);
			holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.ll_action);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_record_time);
			holder.contentView = (TextView)convertView.findViewById(R.id.sweep_content);
			holder.scrollView = (MyHorizontalScrollView)convertView.findViewById(R.id.hsv_view);

			holder.copyButton = (LinearLayout) convertView.findViewById(R.id.sweep_copy);
			holder.deleteButton = (LinearLayout) convertView.findViewById(R.id.sweep_delete);

			holder.topLine = convertView.findViewById(R.id.top_line);
			holder.bottomLongLine = convertView.findViewById(R.id.buttom_long_line);
			holder.topShortLine = convertView.findViewById(R.id.top_short_line);
			
			// The content part is as wide as the shorter screen side, so the action area sits
			// beyond it. Both parts are actionWidth / 2 high, e.g. an actionWidth of 240 gives
			// 120-pixel rows.
			LinearLayout.LayoutParams lp_left = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			lp_left.width = getMinScreenSize();
			lp_left.height = actionWidth / 2;
			holder.leftLayout.setLayoutParams(lp_left);
			
			LinearLayout.LayoutParams lp_right = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
			lp_right.width = actionWidth;
			lp_right.height = actionWidth / 2;
			holder.actionLayout.setLayoutParams(lp_right);

			holder.scrollView.setAction(holder.actionLayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Rows are grouped by the third string, the same text later shown in the time view.
		currentKey = item.getThird();
		if (position > 0) {
			StringTriple firstType = items.get(position - 1);
			previousKey = firstType.getThird();
		}
		if (position < items.size() - 1) {
			StringTriple nextType = items.get(position + 1);
			nextKey = nextType.getThird();
		}

		// For example, with keys A, A, B: row 0 shows the label and hides its bottom line because
		// row 1 is also A. Row 1 hides the label, shows the short top line, and shows its bottom
		// line since row 2 is B. Row 2, the last, shows the label because it differs from row 1.
		if (items.size() == 1) {
			holder.timeView.setVisibility(View.VISIBLE);
			holder.topLine.setVisibility(View.VISIBLE);
			holder.topShortLine.setVisibility(View.GONE);
			holder.bottomLongLine.setVisibility(View.VISIBLE);

		} else if (position == 0) {
			holder.timeView.setVisibility(View.VISIBLE);
			holder.topLine.setVisibility(View.VISIBLE);
			holder.topShortLine.setVisibility(View.GONE);
			if (currentKey.equals(nextKey)) {
				holder.bottomLongLine.setVisibility(View.GONE);
			} else {
				holder.bottomLongLine.setVisibility(View.VISIBLE);
			}

		} else if (position == items.size() - 1) {
			// The last row always closes its group with the full bottom line.
			holder.bottomLongLine.setVisibility(View.VISIBLE);

			if (currentKey.equals(previousKey)) {
				holder.topShortLine.setVisibility(View.VISIBLE);
				holder.topLine.setVisibility(View.GONE);
				holder.timeView.setVisibility(View.GONE);

			} else {
				holder.topShortLine.setVisibility(View.GONE);
				holder.topLine.setVisibility(View.VISIBLE);
				holder.timeView.setVisibility(View.VISIBLE);
			}
		} else {
			if (currentKey.equals(previousKey)) {
				holder.topShortLine.setVisibility(View.VISIBLE);
				holder.topLine.setVisibility(View.GONE);
				holder.timeView.setVisibility(View.GONE);

			} else {
				holder.topShortLine.setVisibility(View.GONE);
				holder.topLine.setVisibility(View.VISIBLE);
				holder.timeView.setVisibility(View.VISIBLE);
			}

			if (currentKey.equals(nextKey)) {
				holder.bottomLongLine.setVisibility(View.GONE);
			} else {
				holder.bottomLongLine.setVisibility(View.VISIBLE);
			}
		}


		holder.timeView.setText(item.getThird());
		holder.contentView.setText(item.getSecond());

		// A fresh listener is set on each bind, so a recycled row reports to this adapter; any
		// status change redraws the whole list.
		holder.scrollView.onStatusChangeListener(new MyHorizontalScrollView.OnStatusChangeListener() {
			@Override
			public void onStatusChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void setSwiped(boolean bool) {
				swiped = bool;
			}

			@Override
			public boolean isSwiped() {
				return swiped;
			}
		});

		holder.leftLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(item.getSecond().contains("http://") || item.getSecond().contains("https://")) {
					Intent it = new Intent(context, WebViewActivity.class);
					it.putExtra("url", item.getSecond());
					context.startActivity(it);
				} else {
					new MessageToast(context, context.getResources().getString(R.string.no_todo)).show();
				}
			}
		});
		
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Removes by the position captured at bind time and clears the shared flag. It
				// then deletes the matching history entry by its content, notifies the listener
				// and redraws.
				items.remove(position);
				swiped = false;
				//这里是删除扫描记录的内容
				ScanHistory.getInstance(context).delete(item.getSecond());
				if (listener!=null) {
					listener.onItemDeleted();
				}
				notifyDataSetChanged();
			}
		});

		holder.copyButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				copyToClipboard(item.getSecond());
			}
		});

		//重要-解决错位问题，解决回到页面时复原状态
		if (holder.scrollView.getScrollX() != 0) {
			// A recycled view can still hold another row's horizontal offset, so besides scrolling
			// back the shared flag is reset as well.
			holder.scrollView.smoothScrollTo(0, 0);
			swiped = false;
		}

		return convertView;
	}

	/**
	 * 拷贝至剪切板
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void copyToClipboard(String str) {
		// Above Honeycomb the content ClipboardManager with a ClipData is used, otherwise the
		// older text ClipboardManager; either way a success toast follows.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("", str);
			clipboard.setPrimaryClip(clip);
		} else {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(str);
		}
		new MessageToast(context, context.getResources().getString(R.string.copy_succeed)).show();
	}

	/**
	 * Caches a row's views in the inflated view's tag so that recycled rows skip findViewById.
	 */
	class ViewHolder {
		private LinearLayout leftLayout;
		private TextView timeView;
		private TextView contentView;
		private MyHorizontalScrollView scrollView;

		private LinearLayout copyButton;
		private LinearLayout deleteButton;

		private LinearLayout actionLayout;

		private View topLine, bottomLongLine;
		private View topShortLine;
	}

	/**
	 * Only one listener is kept; a later call replaces it, and null turns notifications off.
	 */
	public void setOnItemDeletedListener(OnItemDeletedListener listener) {
		this.listener = listener;
	}

	public interface OnItemDeletedListener {
		void onItemDeleted();
	}

	/**
	 * Requires the context to be an Activity. It takes the smaller of the display's width and
	 * height, so the result does not change with orientation.
	 */
	public int getMinScreenSize() {
		int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
		int height =((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
		return Math.min(width, height);
	}

}
