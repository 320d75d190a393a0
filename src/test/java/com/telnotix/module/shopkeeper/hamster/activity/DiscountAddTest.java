/*
 * Drives the shopkeeper's discount screens under Robolectric against the stub server that
 * ShopkeeperTestBase provides. Each follow-on screen is built by hand from the intent its caller
 * started for result, and its result is handed back with receiveResult, so the chains of list to
 * add screen to picker to selected-items screen run in order. Tests that add rows to the stub's
 * tables, or change them, restore them in finally or at the end, so later tests still see the
 * seeded counts.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.shopkeeper.ShopkeeperTestBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a discount from the discount list, with its member ranks, goods or categories taken from the pickers, and
 * editing one.
 */
public class DiscountAddTest extends ShopkeeperTestBase {

    /** Opens the add screen from the discount list's add button, with the name and dates filled in. */
    private static SK_AddDiscountActivity openAddDiscount(String name) {
        // On the discount list, top_right_tv is the add button; the add screen is then built from
        // the intent it started.
        SK_DiscountListActivity list = Robolectric.buildActivity(SK_DiscountListActivity.class).setup().get();
        list.findViewById(R.id.top_right_tv).performClick();
        SK_AddDiscountActivity add = Robolectric.buildActivity(SK_AddDiscountActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) add.findViewById(R.id.et_discount_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_discount_start)).setText("2026-12-19 00:00");
        ((EditText) add.findViewById(R.id.et_discount_end)).setText("2026-12-21 00:00");
        // The name and both dates are filled, so only the range and ranks differ between tests.
        return add;
    }

    /** Taps save and waits until the add screen closes. */
    private static void save(final SK_AddDiscountActivity add) throws Exception {
        // On the add screen the same id is the save button; waitFinished blocks until the screen
        // finishes after the server's reply.
        add.findViewById(R.id.top_right_tv).performClick();
        waitFinished(add);
    }

    @Test
    public void aDiscountAddedThroughThePickersIsSavedWithItsRanksAndGoods() throws Exception {
        final SK_AddDiscountActivity add = openAddDiscount("Weekend deal");
        ((EditText) add.findViewById(R.id.et_discount_amount)).setText("50");

        // member ranks: tick "VIP" and save
        add.findViewById(R.id.tv_discount_rank).performClick();
        Intent rankIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        final SK_SelectRankActivity rank = Robolectric.buildActivity(SK_SelectRankActivity.class, rankIntent).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Two ranks are seeded, so a count of 2 means the rank list has loaded.
                return rank.rankAdapter.getCount() == 2;
            }
        });
        ((ListView) rank.findViewById(R.id.lv_rank)).performItemClick(null, 1, 1);
        // The rank screen's result is handed to the add screen as though the rank screen had
        // closed.
        rank.findViewById(R.id.btn_rank_save).performClick();
        shadowOf(add).receiveResult(rankIntent, shadowOf(rank).getResultCode(), shadowOf(rank).getResultIntent());

        // range: tick the first goods, confirm it on the selected-goods screen
        add.findViewById(R.id.tv_discount_goods).performClick();
        Intent chooseIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        final SK_GoodsChooseActivity choose = Robolectric.buildActivity(SK_GoodsChooseActivity.class, chooseIntent).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return choose.adapter.getCount() > 0;
            }
        });
        ListView goodsList = (ListView) choose.findViewById(R.id.lv_gift_choose);
        // A freshly built row from the adapter is clicked, ticking the first goods.
        choose.adapter.getView(0, null, goodsList).findViewById(R.id.ll_goods_item).performClick();
        choose.findViewById(R.id.btn_add_choice).performClick();
        // The selected-goods screen confirms the picks; its result must reach the goods picker
        // before the picker's own result is read and passed to the add screen, in that order.
        Intent selectIntent = shadowOf(choose).getNextStartedActivityForResult().intent;
        SK_SelectGoodsActivity select = Robolectric.buildActivity(SK_SelectGoodsActivity.class, selectIntent).setup().get();
        select.findViewById(R.id.btn_goods_save).performClick();
        shadowOf(choose).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(add).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

        save(add);
        // A successful save finishes the add screen with result code 100 for the list.
        assertEquals(100, shadowOf(add).getResultCode());
        JSONObject saved = server.getState().find("favourables", "act_name", "Weekend deal");
        assertEquals("[\"VIP\"]", saved.getJSONArray("rank_names").toString());
        assertEquals("goods", saved.getString("act_range"));
        // act_range_ext holds the picked goods id as a String.
        assertEquals(choose.adapter.goodslist.get(0).getId(), saved.getJSONArray("act_range_ext").getString(0));
    }

    @Test
    public void aDiscountOnACategoryTakesItFromTheCategoryPicker() throws Exception {
        final SK_AddDiscountActivity add = openAddDiscount("Fruit days");

        add.findViewById(R.id.tv_discount_category).performClick();
        Intent chooseIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        final SK_CategoryChooseActivity choose = Robolectric.buildActivity(SK_CategoryChooseActivity.class, chooseIntent).setup().get();
        final ListView rows = (ListView) choose.findViewById(R.id.lv_category_choose);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getAdapter().getCount() > 0;
            }
        });
        // Position 0 ticks the first category in the picker.
        rows.performItemClick(null, 0, 0);
        choose.findViewById(R.id.btn_add_choice).performClick();
        Intent selectIntent = shadowOf(choose).getNextStartedActivityForResult().intent;
        SK_SelectCategoryActivity select = Robolectric.buildActivity(SK_SelectCategoryActivity.class, selectIntent).setup().get();
        select.findViewById(R.id.btn_category_save).performClick();
        shadowOf(choose).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        shadowOf(add).receiveResult(chooseIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());

        save(add);
        JSONObject saved = server.getState().find("favourables", "act_name", "Fruit days");
        assertEquals("category", saved.getString("act_range"));
        assertEquals(String.valueOf(choose.categoryAdapter.categories.get(0).getCat_id()),
                saved.getJSONArray("act_range_ext").getString(0));
        // The saved row is taken out again, so the favourables table keeps its two seeded rows for
        // later tests.
        server.getState().table("favourables").remove(saved);
    }

    @Test
    public void theBrandPickerListsABrandWithAnEmptyName() throws Exception {
        // With the two seeded brands, a count of 3 shows that the brand with an empty name is
        // listed too.
        final JSONObject unnamed = new JSONObject().put("id", 3).put("brand_name", "");
        server.getState().table("brands").add(unnamed);
        try {
            final SK_AddDiscountActivity add = openAddDiscount("Brand days");
            add.findViewById(R.id.tv_discount_brand).performClick();
            final SK_BrandChooseActivity choose = Robolectric.buildActivity(SK_BrandChooseActivity.class,
                    shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return choose.brandAdapter.getCount() == 3;
                }
            });
        } finally {
            // Removed whether the wait passes or fails, so the brands table is seeded as before
            // for later tests.
            server.getState().table("brands").remove(unnamed);
        }
    }

    @Test
    public void theCategoryPickerListsACategoryWhoseParentIsNotListed() throws Exception {
        // parent_id 9 matches no category, and a count of 6 shows the picker still lists Herbs.
        final JSONObject herbs = new JSONObject().put("id", 6).put("name", "Herbs").put("parent_id", 9).put("image", "");
        server.getState().table("categories").add(herbs);
        try {
            final SK_AddDiscountActivity add = openAddDiscount("Herb days");
            add.findViewById(R.id.tv_discount_category).performClick();
            final SK_CategoryChooseActivity choose = Robolectric.buildActivity(SK_CategoryChooseActivity.class,
                    shadowOf(add).getNextStartedActivityForResult().intent).setup().get();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return choose.categoryAdapter.getCount() == 6;
                }
            });
        } finally {
            server.getState().table("categories").remove(herbs);
        }
    }

    @Test
    public void anEditedDiscountSavedWithoutThePickersKeepsItsRanksRangeAndGifts() throws Exception {
        List<JSONObject> favourables = server.getState().table("favourables");
        JSONObject fruitWeek = server.getState().find("favourables", "act_id", 1);
        // A copy made by a toString round trip, kept to put back in finally.
        JSONObject seeded = new JSONObject(fruitWeek.toString());
        // Gives the seeded discount a category range and a gift, which the edit screen must carry
        // through a save that opens no picker.
        fruitWeek.put("act_range", "category").put("act_range_ext", new JSONArray("[\"1\"]"))
                .put("gift", new JSONArray("[{\"id\":\"1\",\"name\":\"Orange\",\"price\":\"0.00\"}]"));
        try {
            final SK_DiscountListActivity list = Robolectric.buildActivity(SK_DiscountListActivity.class).setup().get();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return list.dataManager.favourables.size() == 2;
                }
            });
            ((ListView) list.findViewById(R.id.xlv_discount)).performItemClick(null, 1, 1);
            final SK_AddDiscountActivity edit = Robolectric.buildActivity(SK_AddDiscountActivity.class,
                    shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    // The wait ends once the screen has filled in the stored discount, so the save
                    // sends its loaded values.
                    return ((EditText) edit.findViewById(R.id.et_discount_name)).getText().toString().equals("Fruit week");
                }
            });
            save(edit);
            // The seeded ranks 1 and 2 survive the save along with their names Member and VIP.
            assertEquals("1,2", fruitWeek.getString("user_rank"));
            assertEquals("[\"Member\",\"VIP\"]", fruitWeek.getJSONArray("rank_names").toString());
            assertEquals("category", fruitWeek.getString("act_range"));
            assertEquals("[\"1\"]", fruitWeek.getJSONArray("act_range_ext").toString());
            assertEquals("Orange", fruitWeek.getJSONArray("gift").getJSONObject(0).getString("name"));
        } finally {
            // The copy replaces the changed row at the same index, restoring the table's order and
            // content.
            favourables.set(favourables.indexOf(fruitWeek), seeded);
        }
    }
}
