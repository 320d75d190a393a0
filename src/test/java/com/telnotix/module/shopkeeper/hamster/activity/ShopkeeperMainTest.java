/*
 * Signs in as "keeper" on the stub shop server, builds the shop main screen from the intent the
 * sign-in started, then checks what it shows or launches. Data that loads in the background is
 * awaited by polling with waitUntil until a view has text or an image. Launches are read one by
 * one from the queue of started intents. Tests that change the seller row or the attachments table
 * restore them in a finally block.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import com.meltarix.android.fydj.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.shopkeeper.ShopkeeperTestBase;
import com.telnotix.module.shopkeeper.consts.DatabaseHelper;
import com.telnotix.module.shopkeeper.hamster.fragment.ShopFragment;
import com.telnotix.module.shopkeeper.hamster.fragment.TabsFragment;
import com.telnotix.module.shopkeeper.hamster.model.ShopInfo;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.http.cookie.DbCookieStore;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shopkeeper mode as a user meets it, against the shop server replacement: sign in, the main
 * screen with its home dashboard, the magic cube, the shop switch and the shop QR code.
 */
public class ShopkeeperMainTest extends ShopkeeperTestBase {

    @Test
    public void signInOpensTheShopMainScreen() throws Exception {
        // signIn returns the intent the login screen started; it must target the main screen with
        // signIn set, and the user's group must be saved as "admin".
        Intent next = signIn("keeper", "keeper123");
        assertEquals(SK_TelnoTixMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("signIn", false));
        assertEquals("admin", RuntimeEnvironment.getApplication()
                .getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE).getString("group", ""));
    }

    @Test
    public void homeShowsTheShopSignedInto() throws Exception {
        Intent next = signIn("keeper", "keeper123");
        ActivityController<SK_TelnoTixMainActivity> main = Robolectric.buildActivity(SK_TelnoTixMainActivity.class, next).setup();
        final SK_TelnoTixMainActivity activity = main.get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                TextView name = (TextView) activity.findViewById(R.id.tv_uname);
                return name != null && name.getText().length() > 0;
            }
        });
        assertEquals("Green Grocer", ((TextView) activity.findViewById(R.id.tv_uname)).getText().toString());
    }

    @Test
    public void homeShowsOnlyTheGridsTheUserMayUse() throws Exception {
        Intent next = signIn("keeper", "keeper123");
        // Narrows the permissions to order_view after sign-in. A new screen is built after each
        // permission change, and the grids must follow the value in force at that point.
        SpUtils.putString(RuntimeEnvironment.getApplication(), "sk_userInfo", "user_permission", "order_view");
        SK_TelnoTixMainActivity activity = Robolectric.buildActivity(SK_TelnoTixMainActivity.class, next).setup().get();
        // Goods keeps its category entry, which needs no permission; events needs one.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_home_down_goods_part).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_home_down_orders_part).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_home_down_events_part).getVisibility());

        SpUtils.putString(RuntimeEnvironment.getApplication(), "sk_userInfo", "user_permission", "all");
        activity = Robolectric.buildActivity(SK_TelnoTixMainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_home_down_events_part).getVisibility());
    }

    @Test
    public void anExpiredSessionLeadsBackToLogin() throws Exception {
        Intent next = signIn("keeper", "keeper123");
        // Overwrites the sid and clears the stored cookies so the server sees no valid session.
        // The main screen must then finish and send the user to login with invalid_session set.
        RuntimeEnvironment.getApplication().getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE)
                .edit().putString("sid", "expired").commit();
        DbCookieStore.INSTANCE.removeAll();
        final SK_TelnoTixMainActivity activity = Robolectric.buildActivity(SK_TelnoTixMainActivity.class, next).setup().get();
        waitFinished(activity);
        Intent login = nextStarted();
        assertEquals(SK_LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("invalid_session", false));
    }

    @Test
    public void magicCubeTileOpensTheDiscounts() throws Exception {
        Intent next = signIn("keeper", "keeper123");
        SK_TelnoTixMainActivity activity = Robolectric.buildActivity(SK_TelnoTixMainActivity.class, next).setup().get();
        // Switches to the second tab and drains the looper so the fragment's views exist before
        // findViewById.
        TabsFragment.getInstance().selectTab("tab_two");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_discount_item).performClick();
        assertEquals(SK_DiscountListActivity.class.getName(),
                nextStarted().getComponent().getClassName());
    }

    @Test
    public void switchingToASavedShopFromTheShopTabSignsInAndReopensTheMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper shops = new DatabaseHelper(context);
        // One saved shop makes shopList size 1. The row at the header count is that shop, and
        // tapping its left part switches to it.
        shops.addShop(shops.getWritableDatabase(), new ShopInfo("keeper", "keeper123", server.getBaseUrl(), 0, 0));
        final SK_TelnoTixMainActivity main = Robolectric.buildActivity(SK_TelnoTixMainActivity.class, signIn("keeper", "keeper123")).setup().get();
        TabsFragment.getInstance().selectTab("tab_four");
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_change_shop).performClick();
        Intent open = nextStarted();
        assertEquals(SK_ShopChangeActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("fromInner", false));
        final SK_ShopChangeActivity change = Robolectric.buildActivity(SK_ShopChangeActivity.class, open).setup().get();
        assertEquals(1, change.shopList.size());
        change.swipeListView.getAdapter().getView(change.swipeListView.getHeaderViewsCount(), null, change.swipeListView)
                .findViewById(R.id.shop_item_left).performClick();
        waitFinished(change);
        assertEquals(SK_TelnoTixMainActivity.class.getName(),
                nextStarted().getComponent().getClassName());
        // After the switch, the saved shop must be marked as the default.
        assertEquals(1, shops.getShops(shops.getReadableDatabase()).get(0).getIsDefault());
    }

    /** The shop QR screen shows the shop and its code, an image the server serves, holding the shop's page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shopQrCodeScreenShowsTheShopsCode() throws Exception {
        // Native graphics mode (set on this test) gives real pixels, which the ZXing decode below
        // reads; the image loader is set up before the QR screen is built.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(RuntimeEnvironment.getApplication()));
        signIn("keeper", "keeper123");
        final SK_QRCodeActivity qr = Robolectric.buildActivity(SK_QRCodeActivity.class).setup().get();
        final ImageView code = (ImageView) qr.findViewById(R.id.iv_shop_qrcode);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return code.getDrawable() instanceof BitmapDrawable;
            }
        });
        assertEquals("Green Grocer", ((TextView) qr.findViewById(R.id.tv_shop_name)).getText().toString());
        Bitmap image = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // Copies the bitmap's ARGB pixels row by row into an array. The luminance source, hybrid
        // binarizer and multi-format reader decode it, and decode throws if no code is found.
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        Result read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))));
        // Only the suffix is checked, since the front part of the URL depends on the server.
        assertTrue(read.getText().endsWith("/merchant.php?id=1"));
    }

    @Test
    public void shopTabShowsTheShopProfile() throws Exception {
        Intent next = signIn("keeper", "keeper123");
        final SK_TelnoTixMainActivity activity = Robolectric.buildActivity(SK_TelnoTixMainActivity.class, next).setup().get();
        TabsFragment.getInstance().selectTab("tab_four");
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                TextView name = (TextView) activity.findViewById(R.id.tv_name);
                return name != null && name.getText().length() > 0;
            }
        });
        assertEquals("Green Grocer", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Hangzhou Zhejiang", ((TextView) activity.findViewById(R.id.tv_shop_area)).getText().toString());
        // fl_shopinfo_null is expected to be hidden once the profile has loaded.
        assertEquals(View.GONE, activity.findViewById(R.id.fl_shopinfo_null).getVisibility());
    }

    /** Opened from a notice for the order lists, the main screen opens them once, not again on recreation. */
    @Test
    public void recreatedMainScreenDoesNotOpenItsTargetAgain() throws Exception {
        Intent next = signIn("keeper", "keeper123");
        ActivityController<SK_TelnoTixMainActivity> main = Robolectric.buildActivity(SK_TelnoTixMainActivity.class,
                next.putExtra("msgfrom", "orders_list")).setup();
        int opened = 0;
        // Drains every started intent and counts those that open the order list; the count must be
        // exactly one.
        for (Intent started = nextStarted(); started != null; started = nextStarted()) {
            opened += SK_MyOrdersActivity.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, opened);
        // Recreating the screen runs its lifecycle again with the same intent, still holding
        // msgfrom. No further order-list launch may appear.
        main.recreate();
        for (Intent started = nextStarted(); started != null; started = nextStarted()) {
            assertTrue(!SK_MyOrdersActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    /** A new shop logo, picked and cropped, is uploaded and the progress dialog closes. */
    @Test
    public void shopLogoUploadClosesItsProgressDialog() throws Exception {
        final JSONObject shop = server.getState().find("sellers", "id", 1);
        // Saves the logo and the attachment count so the finally block can restore both.
        Object logo = shop.opt("seller_logo");
        List<JSONObject> uploads = server.getState().table("attachments");
        int uploaded = uploads.size();
        try {
            Intent next = signIn("keeper", "keeper123");
            final SK_TelnoTixMainActivity activity = Robolectric.buildActivity(SK_TelnoTixMainActivity.class, next).setup().get();
            TabsFragment.getInstance().selectTab("tab_four");
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    TextView name = (TextView) activity.findViewById(R.id.tv_name);
                    return name != null && name.getText().length() > 0;
                }
            });
            ShopFragment shopTab = (ShopFragment) activity.getSupportFragmentManager().findFragmentByTag("tab_four");
            // Feeds a gallery result straight to the shop tab with request code 1; the tab then
            // starts a crop for result.
            shopTab.onActivityResult(1, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
            File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            cropped.getParentFile().mkdirs();
            // Creates the crop output file (3 bytes, parent folders included) so the upload has a
            // file to read.
            Files.write(cropped.toPath(), new byte[] {1, 2, 3});
            // Notes how many dialogs were shown before; the dialog at that index is the first one
            // the crop result opens.
            int dialogs = ShadowDialog.getShownDialogs().size();
            // Request code 3 delivers the crop result, which starts the upload.
            shopTab.onActivityResult(3, Activity.RESULT_OK, new Intent());
            // the first dialog the crop result shows is the tab's own progress dialog
            final Dialog progress = ShadowDialog.getShownDialogs().get(dialogs);
            assertTrue(progress.isShowing());
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    // Waits until the server has a logo and the progress dialog has closed.
                    return shop.optString("seller_logo").length() > 0 && !progress.isShowing();
                }
            });
        } finally {
            shop.put("seller_logo", logo);
            // Removes only the attachment rows added after the saved count.
            uploads.subList(uploaded, uploads.size()).clear();
        }
    }
}
