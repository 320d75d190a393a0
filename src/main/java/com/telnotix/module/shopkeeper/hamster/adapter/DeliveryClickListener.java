/*
 * On a click, moves the clicked delivery to the front of the adapter's deliveriesCopy and opens
 * the shipment ticket screen with that reordered list.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnotix.module.shopkeeper.hamster.activity.SK_ShipmentTicketActivity;
import com.telnotix.module.shopkeeper.hamster.model.DELIVERY;
import com.meltarix.android.fydj.R;

class DeliveryClickListener implements View.OnClickListener {
	final DeliveryListAdapter adapter;
	final DELIVERY delivery;

	DeliveryClickListener(DeliveryListAdapter adapter, DELIVERY delivery) {
		this.adapter = adapter;
		this.delivery = delivery;
	}
	
	@Override
	public void onClick(View view) {
		/* 调整点击的DELIVERY到List首位*/
		for(int i=0;i<adapter.deliveriesCopy.size();i++){
			// The index is found and removed in deliveriesCopy itself, so the order of
			// deliveries does not matter.
			if(adapter.deliveriesCopy.get(i).getDelivery_id().equals(delivery.getDelivery_id())){
				// Only the first entry with a matching delivery_id is removed. If none matches,
				// the add below grows the list by one.
				adapter.deliveriesCopy.remove(i);
				break;
			}
		}
		// Only deliveriesCopy is reordered; the adapter's deliveries list keeps its order.
		adapter.deliveriesCopy.add(0, delivery);
		Intent intent = new Intent(adapter.context, SK_ShipmentTicketActivity.class);
		intent.putExtra("deliveries", adapter.deliveriesCopy);
		// adapter.context is cast to Activity right after this, so the adapter must be built with
		// an Activity context.
		adapter.context.startActivity(intent);
		((Activity) adapter.context).overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
	}
}
