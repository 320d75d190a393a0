/*
 * Feeds hand-built list replies to GrabTask's onResponse to check paging. fetchList and
 * fetchListByType start the rows over, loadMore appends to them, and the reply's paginated.more
 * decides hasMore.
 */
package com.telnotix.module.dispatch.activity;

import com.telnotix.module.dispatch.express2.GrabTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The order lists' paging: a first page replaces the rows, a further page appends, "more" says if another follows. */
public class CourierListPagingTest extends CourierTestBase {

	/**
	 * Builds a list reply of n rows with express ids from, from+1, and so on. For example,
	 * page(10, 3, 0) gives ids 10 to 12 and says that no further page follows.
	 */
	static String page(int from, int n, int more) throws Exception {
		JSONArray rows = new JSONArray();
		for (int i = from; i < from + n; i++) {
			rows.put(new JSONObject().put("express_id", "" + i).put("express_status", "wait_pickup"));
		}
		return new JSONObject().put("status", new JSONObject().put("succeed", 1)).put("data", rows)
				.put("paginated", new JSONObject().put("total", 99).put("count", n).put("more", more)).toString();
	}

	@Test
	public void furtherPagesAppendUntilTheServerSaysNoMore() throws Exception {
		GrabTask task = new GrabTask(app);
		// Before any reply, there is no further page.
		assertFalse(task.hasMore());

		task.fetchList("wait_pickup", "", false);
		task.onResponse("admin/express/list", page(0, 10, 1));
		assertEquals(10, task.listItems.size());
		assertTrue(task.hasMore());

		task.loadMore("wait_pickup", "");
		task.onResponse("admin/express/list", page(10, 3, 0));
		assertEquals(13, task.listItems.size());
		// The 13th row is the second page's last one, id 12, read back as the order number.
		assertEquals("12", task.listItems.get(12).getOrderSn());
		assertFalse(task.hasMore());

		// A new fetch by type replaces the 13 rows with the new page's 2.
		task.fetchListByType("wait_pickup", false);
		task.onResponse("admin/express/list", page(0, 2, 0));
		assertEquals(2, task.listItems.size());
	}
}
