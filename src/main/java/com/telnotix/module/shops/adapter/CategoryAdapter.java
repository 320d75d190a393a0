/*
 * Backs an expandable list with the shop's CATEGORY objects; each group's getChildren list gives
 * its rows. Every count and lookup reads items afresh, so the public list can be changed and then
 * redrawn. Views are reused through convertView. A category's chosen flag is applied by
 * setSelected when its row is bound, so a flag changed elsewhere shows only once the row is bound
 * again. Ids are plain positions and are declared unstable.
 */
package com.telnotix.module.shops.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.telnotix.base.model.CATEGORY;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

/**
 * The shop's goods categories (groups) and their sub-categories (children); the chosen ones are
 * drawn selected.
 */
public class CategoryAdapter extends BaseExpandableListAdapter {

	/**
	 * Public and read on every call, so callers may swap or edit it; a removed group must not be
	 * bound afterwards.
	 */
	public ArrayList<CATEGORY> items;
	private final Context context;

	public CategoryAdapter(ArrayList<CATEGORY> items, Context context) {
		this.items = items;
		this.context = context;
	}

	@Override
	public int getGroupCount() {
		return items.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ArrayList<CATEGORY> children = items.get(groupPosition).getChildren();
		// A null children list counts as zero, so such a group expands to nothing.
		return children == null ? 0 : children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// No null guard is needed, since the list asks only for positions below getChildrenCount,
		// which is 0 for null children.
		return items.get(groupPosition).getChildren().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Positional ids, matching hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated without a parent, so the root's layout attributes from the XML are not
			// applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_category_group, null);
		}
		CATEGORY category = items.get(groupPosition);
		TextView name = (TextView) convertView.findViewById(R.id.category_group_name);
		name.setText(category.getName());
		// The selected state lets state-list colours or drawables in the layout mark the chosen
		// group.
		name.setSelected(category.isChoose());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_category_child, null);
		}
		CATEGORY category = items.get(groupPosition).getChildren().get(childPosition);
		TextView name = (TextView) convertView.findViewById(R.id.category_child_name);
		name.setText(category.getName());
		// Same selected-state marking as for groups, taken from the child's own flag.
		name.setSelected(category.isChoose());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
