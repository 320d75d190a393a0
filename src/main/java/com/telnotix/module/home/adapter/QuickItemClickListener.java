/*
 * Routes a tap on a quick link to ActivityRouter, appending the link's caption to its URL as a
 * category_name parameter.
 */
package com.telnotix.module.home.adapter;

import android.view.View;

import com.telnotix.base.model.ImageLink;
import com.telnotix.utils.router.ActivityRouter;

class QuickItemClickListener implements View.OnClickListener {

	final QuickGridAdapter adapter;
	final int position;
	final ImageLink item;

	QuickItemClickListener(QuickGridAdapter adapter, int position, ImageLink item) {
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The URL is read from the adapter's list at click time, while the caption comes from the
		// captured item. The parameter is joined with '&', and no '?' is added.
		ActivityRouter.getInstance().openUrl(adapter.context, adapter.items.get(position).getUrl() + "&category_name=" + item.getText());

	}

}
