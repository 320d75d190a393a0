/*
 * Robolectric tests of a shopkeeper managing goods against the base class's in-memory shop server:
 * adding goods, moving them between the on sale, off sale and bin lists, and editing prices,
 * categories, pictures, descriptions and promotions. The helpers find list rows by their text by
 * scrolling through every position, open a goods list and tap an entry of a row's popup menu, and
 * open a goods preview once its detail has loaded. Two Callable factories give polling conditions
 * on adapter counts and picture counts for waitUntil. Tests change server rows, configuration and
 * the static CartCountNotifier.accountType, then put them back in finally blocks or in the @After
 * method. This keeps each test independent of the order the tests run in.
 */
package com.telnotix.module.shopkeeper.hamster.goods;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.shopkeeper.ShopkeeperTestBase;
import com.telnotix.module.shopkeeper.component.view.DragGridView;
import com.telnotix.module.shopkeeper.consts.CartCountNotifier;
import com.telnotix.module.shopkeeper.hamster.activity.SK_GoodsSearchActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_MyGoodsActivity;
import com.telnotix.module.shopkeeper.hamster.activity.SK_PriceEditActivity;
import com.telnotix.module.shopkeeper.hamster.category.SK_CategoryAddActivity;
import com.telnotix.module.shopkeeper.hamster.category.SK_CategoryListActivity;
import com.telnotix.module.shopkeeper.hamster.category.SK_CategoryMoveGoodsActivity;
import com.telnotix.module.shopkeeper.hamster.category.SK_CategoryMoveToActivity;
import com.telnotix.expand.common.TelnoTixTopView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shopkeeper goods management as a signed-in shopkeeper meets it, against the shop server
 * replacement: adding goods, the on sale / off sale / recycle bin lists, the preview toggles,
 * price editing, category management, and from the preview the album, description and promote price.
 */
public class ShopkeeperGoodsTest extends ShopkeeperTestBase {

    /**
     * accountType is static, so a value of 1 set by one test would carry into the next test in the
     * same JVM; it is put back to 0 after every test.
     */
    @After
    public void platformAccount() {
        CartCountNotifier.accountType = 0;
    }

    /** The row of a list whose text view textId reads text, scrolled into view; or null. */
    static View row(ListView list, int textId, String text) {
        // A ListView only has child views for its visible rows, so each position is scrolled into
        // view and the looper idled to lay it out before the visible children are scanned. The
        // first child whose label matches is returned.
        for (int p = 0; p < list.getCount(); p++) {
            list.setSelection(p);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView label = (TextView) list.getChildAt(i).findViewById(textId);
                // Labels are trimmed before comparing, so padding spaces in the text do not stop a
                // match.
                if (label != null && text.equals(label.getText().toString().trim())) {
                    return list.getChildAt(i);
                }
            }
        }
        // Null when no position in the list shows the text.
        return null;
    }

    /**
     * Polls until the row appears, then calls row once more. The Callable only reports a boolean,
     * and the rows are recycled views, so the returned view is fetched afresh.
     */
    static View waitForRow(final ListView list, final int textId, final String text) throws InterruptedException {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return row(list, textId, text) != null;
            }
        });
        return row(list, textId, text);
    }

    /** A category row of the add-goods steps, by its name. */
    static View categoryRow(Activity step, String name) throws InterruptedException {
        // The category steps all use lv_category rows with a filter_name label, so one helper
        // serves each step.
        return waitForRow((ListView) step.findViewById(R.id.lv_category), R.id.filter_name, name);
    }

    /**
     * Linear scan of the server's goods table; returns the first row with this name, or null when
     * none matches.
     */
    static JSONObject goods(String name) {
        for (JSONObject g : server.getState().table("goods")) {
            if (name.equals(g.optString("name"))) {
                return g;
            }
        }
        return null;
    }

    /** Opens a goods list (1 on sale, 2 off sale, 3 recycle bin) and taps an entry of the row's menu. */
    static SK_MyGoodsActivity tapMenu(int type, String name, int entry) throws InterruptedException {
        // GOODS_TYPE picks the list to open. Tapping the row's more icon shows a popup window,
        // read back as the application's latest popup.
        SK_MyGoodsActivity list = Robolectric.buildActivity(SK_MyGoodsActivity.class,
                new Intent().putExtra("GOODS_TYPE", type)).setup().get();
        waitForRow((ListView) list.findViewById(R.id.listview), R.id.tv_name, name)
                .findViewById(R.id.iv_goodslist_more).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The entry is a string resource, resolved to its label. Only visible items are matched,
        // so entries the menu hides for this list are skipped. The list activity is returned so
        // callers can watch it update.
        String label = list.getString(entry);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView item = (TextView) menu.getChildAt(i);
            if (item.getVisibility() == View.VISIBLE && label.equals(item.getText().toString())) {
                item.performClick();
                return list;
            }
        }
        // Fails the test when the menu has no visible entry with that label.
        throw new AssertionError("no menu entry " + label);
    }

    static void confirm() {
        // Taps confirm on the most recently shown dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_confirm).performClick();
    }

    /** The preview of an on-sale goods, once its detail has come. */
    static SK_GoodsPreviewActivity preview(final String name) throws Exception {
        // The preview takes the goods id as a string and list type 1. It loads the detail
        // asynchronously, so the helper waits until the name label contains the name.
        SK_GoodsPreviewActivity preview = Robolectric.buildActivity(SK_GoodsPreviewActivity.class,
                new Intent().putExtra("goods_id", goods(name).getString("id")).putExtra("GOODS_TYPE", 1)).setup().get();
        final TextView label = (TextView) preview.findViewById(R.id.tv_goods_preview_name);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return label.getText().toString().contains(name);
            }
        });
        return preview;
    }

    /**
     * Compares the adapter's whole count; used here for grids, with no header rows to subtract.
     */
    static Callable<Boolean> count(final AdapterView<?> view, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return view.getAdapter().getCount() == n;
            }
        };
    }

    /**
     * Polls the length of the goods row's pictures array until it reaches n.
     */
    static Callable<Boolean> pictures(final JSONObject goods, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return goods.optJSONArray("pictures").length() == n;
            }
        };
    }

    @Test
    public void addGoodsThroughBothCategoriesAndBasicInfo() throws Exception {
        // Set to 1 for this test only; the @After method puts it back to 0.
        CartCountNotifier.accountType = 1;
        SK_GoodsCategoryActivity category = Robolectric.buildActivity(SK_GoodsCategoryActivity.class).setup().get();
        // Tapping ll_right_filter opens Fruit's child categories; the idle lays out the new rows
        // before Citrus is looked up.
        categoryRow(category, "Fruit").findViewById(R.id.ll_right_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        categoryRow(category, "Citrus").findViewById(R.id.filter_name).performClick();
        // At the category steps the button reads next; at the basic info step it reads save.
        assertEquals(category.getString(R.string.sk_label_btn_next),
                ((TextView) category.findViewById(R.id.btn_goods_basicinfo_preview)).getText().toString());
        category.findViewById(R.id.btn_goods_basicinfo_preview).performClick();

        // The next step is built from the intent the button started, which carries the choice made
        // so far.
        SK_GoodsMerchantCategoryActivity merchant = Robolectric.buildActivity(
                SK_GoodsMerchantCategoryActivity.class, nextStarted()).setup().get();
        categoryRow(merchant, "Fresh fruit").findViewById(R.id.filter_name).performClick();
        merchant.findViewById(R.id.btn_goods_basicinfo_preview).performClick();

        final SK_GoodsBasicInfoActivity info = Robolectric.buildActivity(
                SK_GoodsBasicInfoActivity.class, nextStarted()).setup().get();
        ((EditText) info.findViewById(R.id.et_goods_basicinfo_name)).setText("Lime");
        ((EditText) info.findViewById(R.id.et_goods_basicinfo_price)).setText("2.5");
        ((EditText) info.findViewById(R.id.et_goods_basicinfo_stock)).setText("40");
        assertEquals(info.getString(R.string.sk_save),
                ((TextView) info.findViewById(R.id.btn_goods_basicinfo_preview)).getText().toString());
        info.findViewById(R.id.btn_goods_basicinfo_preview).performClick();
        // Saving finishes the basic info screen and starts the new goods' preview.
        waitFinished(info);

        SK_GoodsPreviewActivity preview = Robolectric.buildActivity(SK_GoodsPreviewActivity.class, nextStarted()).setup().get();
        assertEquals("Lime", ((TextView) preview.findViewById(R.id.tv_goods_preview_name)).getText().toString());
        // The platform category shows as the path parent>child.
        assertEquals("Fruit>Citrus", ((TextView) preview.findViewById(R.id.tv_goods_preview_category)).getText().toString());
        assertEquals("Fresh fruit", ((TextView) preview.findViewById(R.id.tv_goods_preview_shop_category)).getText().toString());
        JSONObject lime = goods("Lime");
        // The stored ids match the choices: the server data gives Citrus id 3 and Fresh fruit id
        // 1.
        assertEquals(3, lime.getInt("category_id"));
        assertEquals(1, lime.getInt("merchant_category_id"));
        assertEquals(40, lime.getInt("goods_number"));
    }

    @Test
    public void addGoodsNeedsAChosenCategoryAndAName() throws Exception {
        SK_GoodsCategoryActivity category = Robolectric.buildActivity(SK_GoodsCategoryActivity.class).setup().get();
        // Waiting for the Fruit row makes sure the list has loaded, so the refusal below comes
        // from no category being chosen.
        categoryRow(category, "Fruit");
        category.findViewById(R.id.btn_goods_basicinfo_preview).performClick();
        assertNull(nextStarted());
        assertEquals(category.getString(R.string.sk_goods_category_null), lastToast());

        // Opened straight with a category but no name; the price alone does not let the save go
        // through.
        SK_GoodsBasicInfoActivity info = Robolectric.buildActivity(SK_GoodsBasicInfoActivity.class,
                new Intent().putExtra("category_id", "2")).setup().get();
        ((EditText) info.findViewById(R.id.et_goods_basicinfo_price)).setText("3");
        info.findViewById(R.id.btn_goods_basicinfo_preview).performClick();
        assertEquals(info.getString(R.string.sk_goods_basic_info_goods_name), lastToast());
        assertNull(nextStarted());
    }

    @Test
    public void goodsMoveOffSaleToTheBinAndBack() throws Exception {
        // The waits below poll this row's is_on_sale and is_delete fields.
        final JSONObject orange = goods("Orange");
        tapMenu(1, "Orange", R.string.widgets_goods_off_sale);
        // goods on sale are offered no restore (only the bin's goods are)
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // No visible menu entry may read restore.
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView item = (TextView) menu.getChildAt(i);
            assertFalse(item.getVisibility() == View.VISIBLE
                    && item.getText().toString().equals(menu.getContext().getString(R.string.widgets_goods_restore)));
        }
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return orange.optInt("is_on_sale") == 0;
            }
        });

        // Moving to the bin from the off sale list asks for confirmation first.
        tapMenu(2, "Orange", R.string.widgets_goods_trash);
        confirm();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return orange.optInt("is_delete") == 1;
            }
        });

        // The restore is made from the bin, list 3; the wait below accepts the list either hidden
        // or without the row.
        final SK_MyGoodsActivity bin = tapMenu(3, "Orange", R.string.widgets_goods_restore);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // An emptied bin hides its list behind the "no goods" text.
                ListView shown = (ListView) bin.findViewById(R.id.listview);
                return orange.optInt("is_delete") == 0
                        && (!shown.isShown() || row(shown, R.id.tv_name, "Orange") == null);
            }
        });

        // Back on sale from the off sale list, which leaves Orange in its starting state.
        tapMenu(2, "Orange", R.string.widgets_goods_on_sale);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return orange.optInt("is_on_sale") == 1;
            }
        });
    }

    @Test
    public void goodsSearchFromTheListFindsGoodsByName() throws Exception {
        final SK_MyGoodsActivity list = Robolectric.buildActivity(SK_MyGoodsActivity.class,
                new Intent().putExtra("GOODS_TYPE", 1)).setup().get();
        waitForRow((ListView) list.findViewById(R.id.listview), R.id.tv_name, "Orange");
        list.findViewById(R.id.fragment_goods_searchlayout).performClick();
        // waitStarted, from the base class, gives the intent the tap started once it has been
        // started.
        SK_GoodsSearchActivity search = Robolectric.buildActivity(SK_GoodsSearchActivity.class, waitStarted()).setup().get();
        EditText input = (EditText) search.findViewById(R.id.et_search_input);
        input.setText("apple");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = (ListView) search.findViewById(R.id.search_listview);
        waitForRow(found, R.id.tv_name, "Red apple");
        // Only the goods whose names match apple are listed.
        assertNull(row(found, R.id.tv_name, "Orange"));

        input.setText("durian");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match shows the fl_goods_null view.
        final View none = search.findViewById(R.id.fl_goods_null);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return none.getVisibility() == View.VISIBLE;
            }
        });
        search.findViewById(R.id.tv_search_cancel).performClick();
        // Cancel finishes the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void previewTogglesSuggestAndFreeShipping() throws Exception {
        final JSONObject apple = goods("Red apple");
        // Round 1 asks for the opposite of the starting values and round 2 for the values again,
        // so the test leaves the apple as it found it. With is_hot 0, round 1 wants 1 and round 2
        // wants 0.
        final int hot = apple.getInt("is_hot");
        final int shipping = apple.optInt("is_shipping");
        SK_GoodsPreviewActivity preview = preview("Red apple");
        // Each tap asks for the opposite of the state the last answer gave; the icon follows the answer.
        for (int round = 1; round <= 2; round++) {
            final int wantHot = round == 1 ? 1 - hot : hot;
            final int wantShipping = round == 1 ? 1 - shipping : shipping;
            // The expected toast follows the hot state the round asks for; the wait requires it to
            // be the last toast shown.
            final String tip = preview.getString(wantHot == 1 ? R.string.sk_goodsdetail_preview_toggle_on_hot_success
                    : R.string.sk_goodsdetail_preview_toggle_off_hot_success);
            preview.findViewById(R.id.rl_goods_preview_hot).performClick();
            preview.findViewById(R.id.cb_goods_preview_free_post).performClick();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return apple.optInt("is_hot") == wantHot && apple.optInt("is_shipping") == wantShipping
                            && tip.equals(lastToast());
                }
            });
        }
    }

    @Test
    public void priceEditFromTheGoodsListSavesThePrices() throws Exception {
        final JSONObject apple = goods("Red apple");
        final SK_MyGoodsActivity list = tapMenu(1, "Red apple", R.string.widgets_goods_price);
        final SK_PriceEditActivity edit = Robolectric.buildActivity(SK_PriceEditActivity.class, waitStarted()).setup().get();
        // The fields open with the server's values, the prices with two decimals.
        assertEquals("5.00", ((EditText) edit.findViewById(R.id.et_price_shop)).getText().toString());
        assertEquals("6.00", ((EditText) edit.findViewById(R.id.et_price_market)).getText().toString());
        assertEquals("2", ((EditText) edit.findViewById(R.id.et_price_integral)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_price_shop)).setText("5.50");
        ((EditText) edit.findViewById(R.id.et_price_rank_integral)).setText("12");
        // top_right_tv saves and finishes the price screen.
        edit.findViewById(R.id.top_right_tv).performClick();
        waitFinished(edit);
        assertEquals("5.50", apple.getString("shop_price"));
        // the market price and points shown on opening go back unchanged
        assertEquals("6.00", apple.getString("market_price"));
        assertEquals(5, apple.getInt("give_integral"));
        // The rank points typed above are stored as a number.
        assertEquals(12, apple.getInt("rank_integral"));
        assertEquals(2, apple.getInt("integral"));
    }

    /** A goods on promotion opens with its promotion ticked, so changing only the shop price keeps it. */
    @Test
    public void priceEditOfAGoodsOnPromotionKeepsThePromotion() throws Exception {
        final JSONObject apple = goods("Red apple");
        // The shop price is kept, and a promotion is set on the row, so both can be put back in
        // finally.
        String price = apple.getString("shop_price");
        apple.put("promote_price", "4.00").put("promote_start_date", "2026-01-01").put("promote_end_date", "2027-12-31");
        try {
            final SK_MyGoodsActivity list = Robolectric.buildActivity(SK_MyGoodsActivity.class,
                    new Intent().putExtra("GOODS_TYPE", 1)).setup().get();
            // The row menu is reached through the base class helpers press and tap rather than
            // through tapMenu.
            press(waitForRow((ListView) list.findViewById(R.id.listview), R.id.tv_name, "Red apple")
                    .findViewById(R.id.iv_goodslist_more));
            tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                    list.getString(R.string.widgets_goods_price));
            // start, from the base class, opens the started intent; the test only needs it as an
            // Activity.
            final Activity edit = start(waitStarted(), 0);
            ((EditText) edit.findViewById(R.id.et_price_shop)).setText("5.80");
            tap(edit.getWindow().getDecorView(), edit.getString(R.string.sk_save));
            waitFinished(edit);
            assertEquals("5.80", apple.getString("shop_price"));
            // The promotion price and end date survive a save that changed only the shop price.
            assertEquals("4.00", apple.getString("promote_price"));
            assertEquals("2027-12-31", apple.getString("promote_end_date"));
        } finally {
            apple.put("shop_price", price).put("promote_price", "");
            apple.remove("promote_start_date");
            apple.remove("promote_end_date");
        }
    }

    @Test
    public void addedMerchantCategoryShowsUnderTheChosenParent() throws Exception {
        CartCountNotifier.accountType = 1;
        SK_CategoryListActivity list = Robolectric.buildActivity(SK_CategoryListActivity.class).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.listview);
        // Tapping the Fresh fruit name chooses it as the parent; top_right_tv then opens the add
        // screen.
        waitForRow(rows, R.id.tv_category_name, "Fresh fruit").findViewById(R.id.tv_category_name).performClick();
        list.findViewById(R.id.top_right_tv).performClick();

        // The started intent is kept so the result can be delivered back to the list later.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        final SK_CategoryAddActivity add = Robolectric.buildActivity(SK_CategoryAddActivity.class, started.intent).setup().get();
        assertEquals("Fresh fruit", ((TextView) add.findViewById(R.id.tv_category_parent)).getText().toString());
        ((EditText) add.findViewById(R.id.et_category_name)).setText("Berries");
        add.findViewById(R.id.btn_category_save).performClick();
        waitFinished(add);
        // RESULT_OK makes the list reload its categories.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, null);
        // The list reloads from the top; the new category sits one level down.
        final ListView shown = rows;
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll opens Fresh fruit's next level if it is visible, then checks for
                // Berries among the rows shown.
                View parent = row(shown, R.id.tv_category_name, "Fresh fruit");
                if (parent != null) {
                    parent.findViewById(R.id.ll_next_category).performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                }
                return row(shown, R.id.tv_category_name, "Berries") != null;
            }
        });
    }

    @Test
    public void goodsAreMovedFromTheCategoryEditorToAnotherCategory() throws Exception {
        final JSONObject apple = goods("Red apple");
        // The apple's category is kept and put back in finally.
        int category = apple.getInt("category_id");
        try {
            SK_CategoryListActivity list = Robolectric.buildActivity(SK_CategoryListActivity.class).setup().get();
            ListView rows = (ListView) list.findViewById(R.id.listview);
            // ll_next_category opens Fruit's subcategories; ll_category_edit on Apples opens its
            // editor.
            waitForRow(rows, R.id.tv_category_name, "Fruit").findViewById(R.id.ll_next_category).performClick();
            waitForRow(rows, R.id.tv_category_name, "Apples").findViewById(R.id.ll_category_edit).performClick();
            final SK_CategoryAddActivity edit = Robolectric.buildActivity(SK_CategoryAddActivity.class,
                    shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
            // The goods part of the editor shows only once the category's goods have loaded.
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return edit.findViewById(R.id.ll_category_goods_part).getVisibility() == View.VISIBLE;
                }
            });
            edit.findViewById(R.id.ll_category_goods).performClick();
            final SK_CategoryMoveGoodsActivity move = Robolectric.buildActivity(SK_CategoryMoveGoodsActivity.class,
                    shadowOf(edit).getNextStartedActivityForResult().intent).setup().get();
            View row = waitForRow((ListView) move.findViewById(R.id.lv_move_goods), R.id.tv_name, "Red apple");
            ((TelnoTixTopView) move.findViewById(R.id.goodscategory_topview)).getRightTextView().performClick();
            assertEquals(View.VISIBLE, move.findViewById(R.id.ll_choose_part).getVisibility());
            // goods_item_left ticks the row; btn_add_choice opens the screen to choose the target
            // category.
            row.findViewById(R.id.goods_item_left).performClick();
            move.findViewById(R.id.btn_add_choice).performClick();
            final SK_CategoryMoveToActivity to = Robolectric.buildActivity(SK_CategoryMoveToActivity.class,
                    shadowOf(move).getNextStartedActivityForResult().intent).setup().get();
            waitForRow((ListView) to.findViewById(R.id.lv_category), R.id.filter_name, "Drinks")
                    .findViewById(R.id.filter_name).performClick();
            // Choosing Drinks moves the ticked goods and finishes the screen; Drinks has id 4 in
            // the server data.
            waitFinished(to);
            assertEquals(4, apple.getInt("category_id"));
        } finally {
            apple.put("category_id", category);
        }
    }

    /**
     * From the goods preview's album, the trailing slot adds a picture: picked from the gallery,
     * cropped, and the crop answered with cropAnswer; waits until the goods has its third picture.
     */
    private SK_AlbumQuietActivity addPictureThroughTheCrop(JSONObject apple, Intent cropAnswer) throws Exception {
        SK_GoodsPreviewActivity preview = preview("Red apple");
        preview.findViewById(R.id.rlv_goods_preview_album).performClick();
        SK_AlbumQuietActivity quiet = Robolectric.buildActivity(SK_AlbumQuietActivity.class, nextStarted()).setup().get();
        // The caller gives the goods two pictures, so the grid holds three cells: the two pictures
        // and the add slot at position 2.
        GridView grid = (GridView) quiet.findViewById(R.id.albumGridView);
        waitUntil(count(grid, 3));
        grid.performItemClick(null, 2, 2);
        // The gallery option of the dialog starts the picker; its result is a content Uri that
        // leads to a crop request.
        ShadowDialog.getLatestDialog().findViewById(R.id.editheadpicture_from_photos).performClick();
        shadowOf(quiet).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = nextStarted();
        // The crop intent names the file to write in its output extra.
        File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        cropped.getParentFile().mkdirs();
        // Three bytes are written to that file, so the upload that follows the crop has a file to
        // read.
        Files.write(cropped.toPath(), new byte[] {1, 2, 3});
        shadowOf(quiet).receiveResult(crop, Activity.RESULT_OK, cropAnswer);
        // The upload is done once the goods row holds a third picture.
        waitUntil(pictures(apple, 3));
        return quiet;
    }

    @Test
    public void albumAddsAPictureThenDeletesOneAndReordersTheRest() throws Exception {
        final JSONObject apple = goods("Red apple");
        // The main image, the pictures, the upload count and the site address are kept, so the
        // finally block can put them back.
        Object img = apple.opt("img");
        Object kept = apple.opt("pictures");
        List<JSONObject> uploads = server.getState().table("attachments");
        int uploaded = uploads.size();
        String site = server.getState().object("config").optString("site_url");
        // Two pictures with ids 1 and 2 and thumbnails under the site address.
        apple.put("pictures", new JSONArray().put(new JSONObject().put("img_id", 1).put("thumb", site + "/p1.png"))
                .put(new JSONObject().put("img_id", 2).put("thumb", site + "/p2.png")));
        try {
            // The crop answer is an empty intent; the test further down passes null instead.
            SK_AlbumQuietActivity quiet = addPictureThroughTheCrop(apple, new Intent());

            // topview_right_text opens the editable album.
            quiet.findViewById(R.id.topview_right_text).performClick();
            final SK_AlbumActivity album = Robolectric.buildActivity(SK_AlbumActivity.class, nextStarted()).setup().get();
            DragGridView drag = (DragGridView) album.findViewById(R.id.dragGridView);
            waitUntil(count(drag, 3));
            // The first picture is selected and deleted once confirmed.
            drag.performItemClick(null, 0, 0);
            album.findViewById(R.id.sk_album_delete).performClick();
            // The confirm dialog's button uses the same id as the gallery option of the picker
            // dialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.editheadpicture_from_photos).performClick();
            waitUntil(pictures(apple, 2));
            waitUntil(count(drag, 2));
            shadowOf(Looper.getMainLooper()).idle();
            // The last picture is dragged onto the first, and the order saved.
            drag.getOnItemLongClickListener().onItemLongClick(drag, drag.getChildAt(1), 1, 1);
            View first = drag.getChildAt(0);
            // The lift is one pixel inside the first cell's top left corner, with down and event
            // times of 0.
            drag.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, first.getLeft() + 1, first.getTop() + 1, 0));
            // Tapping sk_album_bianji saves the order and finishes the album.
            album.findViewById(R.id.sk_album_bianji).performClick();
            waitFinished(album);
            assertEquals(3, apple.getJSONArray("pictures").getJSONObject(0).getInt("img_id"));
            assertEquals(2, apple.getJSONArray("pictures").getJSONObject(1).getInt("img_id"));
        } finally {
            apple.put("pictures", kept);
            apple.put("img", img);
            // Removes the uploads this test added from the attachments table.
            uploads.subList(uploaded, uploads.size()).clear();
        }
    }

    @Test
    public void descriptionEditorUploadsAPictureAndSavesTheText() throws Exception {
        final JSONObject apple = goods("Red apple");
        String desc = apple.getString("goods_desc");
        List<JSONObject> uploads = server.getState().table("attachments");
        int uploaded = uploads.size();
        try {
            final SK_GoodsPreviewActivity preview = preview("Red apple");
            final TextView label = (TextView) preview.findViewById(R.id.tv_goods_preview_desc);
            // The description itself comes with its own request, which colours the label.
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    // The description has its own request; the wait lasts until the label takes
                    // the loaded colour.
                    return label.getCurrentTextColor() == preview.getResources().getColor(R.color.text_login_color);
                }
            });
            preview.findViewById(R.id.ll_goods_preview_desc).performClick();
            final SK_GoodsEditorActivity editor = Robolectric.buildActivity(SK_GoodsEditorActivity.class, nextStarted()).setup().get();
            // The editor fragment's view is the text field itself.
            final EditText text = (EditText) editor.editorFragment.getView();
            assertEquals(desc, text.getText().toString());
            // A picture chosen for the text is uploaded and goes in under its address.
            File photo = new File(editor.getCacheDir(), "desc.jpg");
            Files.write(photo.toPath(), new byte[] {1, 2, 3});
            // The picked photo is delivered straight to onActivityResult with request code 1111.
            editor.onActivityResult(1111, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    // The upload is done once the text holds an address under
                    // /uploads/goods_image_.
                    return text.getText().toString().contains("/uploads/goods_image_");
                }
            });
            editor.findViewById(R.id.topview_right_text).performClick();
            waitFinished(editor);
            assertEquals(text.getText().toString(), apple.getString("goods_desc"));
        } finally {
            apple.put("goods_desc", desc);
            uploads.subList(uploaded, uploads.size()).clear();
        }
    }

    @Test
    public void promotePriceIsAddedThenChanged() throws Exception {
        final JSONObject apple = goods("Red apple");
        try {
            SK_GoodsPreviewActivity preview = preview("Red apple");
            // The same promotion is saved twice; on the second pass the dates from the first still
            // stand.
            for (final String price : new String[] {"4.00", "3.50"}) {
                preview.findViewById(R.id.rl_goods_preview_more).performClick();
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_more_promote).performClick();
                Intent started = nextStarted();
                final SK_GoodsPromoteActivity promote = Robolectric.buildActivity(SK_GoodsPromoteActivity.class, started).setup().get();
                ((EditText) promote.findViewById(R.id.et_goods_promote_price)).setText(price);
                // The first time the dates are picked; the second time they stand from the first.
                if (price.equals("4.00")) {
                    promote.findViewById(R.id.tv_goods_promote_start_date).performClick();
                    pickDate();
                    promote.findViewById(R.id.tv_goods_promote_end_date).performClick();
                    pickDate();
                }
                promote.findViewById(R.id.btn_goods_basicinfo_preview).performClick();
                waitUntil(new Callable<Boolean>() {
                    public Boolean call() {
                        // Waits until the promote screen is finishing and the server row holds the
                        // new price.
                        return promote.isFinishing() && price.equals(apple.optString("promote_price"));
                    }
                });
                // The result makes the preview reload, and the price label then shows the promote
                // price.
                shadowOf(preview).receiveResult(started, Activity.RESULT_OK, null);
                final TextView shown = (TextView) preview.findViewById(R.id.tv_goods_preview_price);
                waitUntil(new Callable<Boolean>() {
                    public Boolean call() {
                        return shown.getText().toString().contains(price);
                    }
                });
            }
        } finally {
            apple.put("promote_price", "");
            apple.remove("promote_start_date");
            apple.remove("promote_end_date");
        }
    }

    @Test
    public void priceEditLeavesTheMarketPriceWhileTheShopPriceIsOnlyAPoint() throws Exception {
        tapMenu(1, "Red apple", R.string.widgets_goods_price);
        final SK_PriceEditActivity edit = Robolectric.buildActivity(SK_PriceEditActivity.class, waitStarted()).setup().get();
        ((EditText) edit.findViewById(R.id.et_price_shop)).setText(".");
        edit.findViewById(R.id.tv_price_markup).performClick();
        assertEquals("6.00", ((EditText) edit.findViewById(R.id.et_price_market)).getText().toString());
    }

    /** A goods moved to the bin from its row menu leaves the on sale list at once. */
    @Test
    public void goodsTrashedFromTheRowMenuLeavesTheList() throws Exception {
        final JSONObject orange = goods("Orange");
        try {
            // Moving to the bin from the on sale list asks for confirmation, given by confirm.
            final SK_MyGoodsActivity list = tapMenu(1, "Orange", R.string.widgets_goods_trash);
            confirm();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    ListView shown = (ListView) list.findViewById(R.id.listview);
                    return orange.optInt("is_delete") == 1
                            && (!shown.isShown() || row(shown, R.id.tv_name, "Orange") == null);
                }
            });
        } finally {
            // Both flags are reset, since a goods in the bin may also have been taken off sale.
            orange.put("is_delete", 0).put("is_on_sale", 1);
        }
    }

    /** A goods taken off sale from its row menu leaves the on sale list at once. */
    @Test
    public void goodsTakenOffSaleFromTheRowMenuLeavesTheList() throws Exception {
        final JSONObject orange = goods("Orange");
        try {
            final SK_MyGoodsActivity list = tapMenu(1, "Orange", R.string.widgets_goods_off_sale);
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    ListView shown = (ListView) list.findViewById(R.id.listview);
                    return orange.optInt("is_on_sale") == 0
                            && (!shown.isShown() || row(shown, R.id.tv_name, "Orange") == null);
                }
            });
        } finally {
            // Puts Orange back on sale for later tests.
            orange.put("is_on_sale", 1);
        }
    }

    /** A crop that writes its picture and answers without an intent still adds the picture. */
    @Test
    public void albumUploadsACropThatAnswersWithoutAnIntent() throws Exception {
        final JSONObject apple = goods("Red apple");
        Object img = apple.opt("img");
        Object kept = apple.opt("pictures");
        List<JSONObject> uploads = server.getState().table("attachments");
        int uploaded = uploads.size();
        String site = server.getState().object("config").optString("site_url");
        apple.put("pictures", new JSONArray().put(new JSONObject().put("img_id", 1).put("thumb", site + "/p1.png"))
                .put(new JSONObject().put("img_id", 2).put("thumb", site + "/p2.png")));
        try {
            // Passing null checks the case where the crop writes its file but answers with no data
            // intent.
            addPictureThroughTheCrop(apple, null);
        } finally {
            apple.put("pictures", kept);
            apple.put("img", img);
            uploads.subList(uploaded, uploads.size()).clear();
        }
    }

    /** Leaving the picture picker without a picture keeps the description as it was. */
    @Test
    public void descriptionEditorKeepsTheTextWhenThePickerIsLeft() throws Exception {
        List<JSONObject> uploads = server.getState().table("attachments");
        int uploaded = uploads.size();
        final SK_GoodsPreviewActivity preview = preview("Red apple");
        final TextView label = (TextView) preview.findViewById(R.id.tv_goods_preview_desc);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return label.getCurrentTextColor() == preview.getResources().getColor(R.color.text_login_color);
            }
        });
        preview.findViewById(R.id.ll_goods_preview_desc).performClick();
        SK_GoodsEditorActivity editor = Robolectric.buildActivity(SK_GoodsEditorActivity.class, nextStarted()).setup().get();
        EditText text = (EditText) editor.editorFragment.getView();
        String shown = text.getText().toString();
        // A cancelled pick must neither finish the editor, nor change the text, nor upload
        // anything.
        editor.onActivityResult(1111, Activity.RESULT_CANCELED, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        assertEquals(shown, text.getText().toString());
        assertEquals(uploaded, uploads.size());
    }

    /** A shop whose currency sign has several letters opens the promote screen of a promoted goods. */
    @Test
    public void promoteScreenOpensForAPriceInAMultiLetterCurrency() throws Exception {
        final JSONObject apple = goods("Red apple");
        JSONObject config = server.getState().object("config");
        String currency = config.optString("currency");
        apple.put("promote_price", "4.00").put("promote_start_date", "2026-01-01").put("promote_end_date", "2027-12-31");
        // A three-letter currency sign; it is put back in finally along with the promotion fields.
        config.put("currency", "US$");
        try {
            SK_GoodsPreviewActivity preview = preview("Red apple");
            preview.findViewById(R.id.rl_goods_preview_more).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_more_promote).performClick();
            SK_GoodsPromoteActivity promote = Robolectric.buildActivity(SK_GoodsPromoteActivity.class, nextStarted()).setup().get();
            EditText price = (EditText) promote.findViewById(R.id.et_goods_promote_price);
            assertEquals("4.00", price.getText().toString());
            // The cursor sits at 4, the length of "4.00", so it is at the end of the price.
            assertEquals(4, price.getSelectionStart());
        } finally {
            config.put("currency", currency);
            apple.put("promote_price", "");
            apple.remove("promote_start_date");
            apple.remove("promote_end_date");
        }
    }
}
