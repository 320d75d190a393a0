/*
 * Shows the functions as cells of a DragGridView, in the order saved under SpUtils
 * "function"/"order" or else in DEFAULT_ORDER. functionList mirrors the cells one to one, each
 * entry holding a key and a title resource. visibleCount is the index of the "tag" entry, which is
 * the number of cells before it. FunctionSettingDragListener is registered for moves, and
 * moveFunction keeps the list, the count and the saved order in step. barringUpdater is posted to
 * the grid once the cells have been added.
 */
package com.telnotix.module.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.base.BaseActivity;
import com.telnotix.expand.common.DragGridView;
import com.telnotix.expand.common.TelnoTixTopView;
import com.telnotix.utils.SpUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

/**
 * The function grid: the functions before the "tag" cell are shown, those after it hidden; a long
 * press drags a cell to another place. The order is kept in SpUtils function/order.
 */
public class FunctionSettingActivity extends BaseActivity {
	/**
	 * "tag" is the divider cell: keys before it are shown, keys after it are hidden.
	 */
	static final String[] DEFAULT_ORDER = {"qrcode", "map", "history", "help", "tag", "feedback", "language"};

	DragGridView gridView;
	ArrayList<Map.Entry<String, Integer>> functionList = new ArrayList<Map.Entry<String, Integer>>();
	int visibleCount;
	Runnable barringUpdater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_function_setting);
		topView = (TelnoTixTopView) findViewById(R.id.function_setting_topview);
		topView.setTitleText(R.string.function_setting_title);
		topView.setLeftType(1);
		topView.setLeftBackImage(R.drawable.header_back_arrow, new FunctionSettingCloseListener(this));
		gridView = (DragGridView) findViewById(R.id.function_grid);
		barringUpdater = new FunctionSettingBarringUpdater(this);
		String saved = SpUtils.getString(this, "function", "order");
		// Example: a saved value of "map,qrcode,tag,help" gives four keys in that order. A missing
		// or empty value falls back to DEFAULT_ORDER. Keys are not checked, so an unknown key gets
		// the function_hidden title.
		String[] keys = saved == null || saved.length() == 0 ? DEFAULT_ORDER : saved.split(",");
		LayoutInflater inflater = LayoutInflater.from(this);
		for (String key : keys) {
			functionList.add(new AbstractMap.SimpleEntry<String, Integer>(key, titleOf(key)));
			View item = inflater.inflate(R.layout.function_setting_item, gridView, false);
			((TextView) item.findViewById(R.id.function_title)).setText(titleOf(key));
			gridView.addView(item);
		}
		// With DEFAULT_ORDER, "tag" sits at index 4, so visibleCount becomes 4.
		countVisible();
		gridView.setOnItemMoveListener(new FunctionSettingDragListener(this));
		// post queues barringUpdater to run on the grid's thread after onCreate returns, not
		// immediately.
		gridView.post(barringUpdater);
	}

	static int titleOf(String key) {
		switch (key) {
			case "qrcode":
				return R.string.function_qrcode;
			case "map":
				return R.string.main_map;
			case "history":
				return R.string.lastbrowse;
			case "help":
				return R.string.help_title;
			case "feedback":
				return R.string.feedback_title;
			case "language":
				return R.string.set_language;
			default:
				// Covers "tag" as well as any key not listed above.
				return R.string.function_hidden;
		}
	}

	void countVisible() {
		visibleCount = 0;
		// If no "tag" entry exists, visibleCount ends equal to the list size.
		while (visibleCount < functionList.size() && !"tag".equals(functionList.get(visibleCount).getKey())) {
			visibleCount++;
		}
	}

	/**
	 * Follows a dragged cell in the list and keeps the new order.
	 */
	void moveFunction(int from, int to) {
		// The target index applies to the list after removal. Example: [a, b, tag, c] with from 3
		// and to 0 gives [c, a, b, tag], and visibleCount becomes 3.
		functionList.add(to, functionList.remove(from));
		countVisible();
		StringBuilder order = new StringBuilder();
		for (Map.Entry<String, Integer> entry : functionList) {
			// Joins the keys with commas and no trailing separator, the same form onCreate splits.
			order.append(order.length() == 0 ? "" : ",").append(entry.getKey());
		}
		SpUtils.putString(this, "function", "order", order.toString());
	}
}
