package com.telnotix.module.shopkeeper.hamster.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.meltarix.android.fydj.TelnoTixApplication;
import com.telnotix.base.model.DEVICE;
import com.telnotix.module.shopkeeper.consts.DatabaseHelper;
import com.telnotix.module.shopkeeper.hamster.fragment.TabsFragment;
import com.telnotix.module.shopkeeper.hamster.model.ShopInfo;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.module.shopkeeper.ShopkeeperServer;
import com.telnotix.stubserver.StubShopServer;
import com.telnotix.utils.SpUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.xutils.http.cookie.DbCookieStore;
import org.xutils.x;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shopkeeper mode as a user meets it, against the shop server replacement: sign in, the main
 * screen with its home dashboard, the magic cube, the shop switch and the shop QR code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopkeeperMainTest.App.class)
public class ShopkeeperMainTest {

    public static class App extends TelnoTixApplication {
        @Override
        public void onCreate() {
            x.Ext.init(this);
        }
    }

    private static StubShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopkeeperServer.get();
    }

    @Before
    public void saveDevice() {
        DEVICE device = new DEVICE();
        device.setUdid("udid-sk");
        device.setClient("android");
        device.setCode("6001");
        SpUtils.putObject(RuntimeEnvironment.getApplication(), "deviceInfo", "device", device);
        DbCookieStore.INSTANCE.removeAll();
    }

    /** Runs the main looper, where xUtils delivers, until the condition holds (10 s at most). */
    interface Condition {
        boolean holds();
    }

    static void waitUntil(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.holds());
    }

    /** Signs in on the login screen as a user would; returns the screen the login opened. */
    private Intent signIn(String user, String password) throws InterruptedException {
        final SK_LoginActivity login = Robolectric.buildActivity(SK_LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(user);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_login).performClick();
        waitUntil(new Condition() {
            public boolean holds() {
                return login.isFinishing();
            }
        });
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void signInOpensTheShopMainScreen() throws Exception {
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
        waitUntil(new Condition() {
            public boolean holds() {
                TextView name = (TextView) activity.findViewById(R.id.tv_uname);
                return name != null && name.getText().length() > 0;
            }
        });
        assertEquals("Green Grocer", ((TextView) activity.findViewById(R.id.tv_uname)).getText().toString());
    }

    @Test
    public void homeShowsOnlyTheGridsTheUserMayUse() throws Exception {
        Intent next = signIn("keeper", "keeper123");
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
        RuntimeEnvironment.getApplication().getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE)
                .edit().putString("sid", "expired").commit();
        DbCookieStore.INSTANCE.removeAll();
        final SK_TelnoTixMainActivity activity = Robolectric.buildActivity(SK_TelnoTixMainActivity.class, next).setup().get();
        waitUntil(new Condition() {
            public boolean holds() {
                return activity.isFinishing();
            }
        });
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(SK_LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("invalid_session", false));
    }

    @Test
    public void magicCubeTileOpensTheDiscounts() throws Exception {
        Intent next = signIn("keeper", "keeper123");
        SK_TelnoTixMainActivity activity = Robolectric.buildActivity(SK_TelnoTixMainActivity.class, next).setup().get();
        TabsFragment.getInstance().selectTab("tab_two");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_discount_item).performClick();
        assertEquals(SK_DiscountListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchingToASavedShopSignsInAndReopensTheMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper shops = new DatabaseHelper(context);
        shops.addShop(shops.getWritableDatabase(), new ShopInfo("keeper", "keeper123", server.getBaseUrl(), 0, 0));
        final SK_ShopChangeActivity change = Robolectric.buildActivity(SK_ShopChangeActivity.class,
                new Intent().putExtra("fromInner", true)).setup().get();
        assertEquals(1, change.shopList.size());
        change.swipeListView.getAdapter().getView(change.swipeListView.getHeaderViewsCount(), null, change.swipeListView)
                .findViewById(R.id.shop_item_left).performClick();
        waitUntil(new Condition() {
            public boolean holds() {
                return change.isFinishing();
            }
        });
        assertEquals(SK_TelnoTixMainActivity.class.getName(),
                shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, shops.getShops(shops.getReadableDatabase()).get(0).getIsDefault());
    }

    @Test
    public void shopQrCodeScreenLoadsTheShop() throws Exception {
        signIn("keeper", "keeper123");
        final SK_QRCodeActivity qr = Robolectric.buildActivity(SK_QRCodeActivity.class).setup().get();
        waitUntil(new Condition() {
            public boolean holds() {
                return qr.shopInfo != null;
            }
        });
        assertEquals("Green Grocer", ((TextView) qr.findViewById(R.id.tv_shop_name)).getText().toString());
    }

    @Test
    public void shopTabShowsTheShopProfile() throws Exception {
        Intent next = signIn("keeper", "keeper123");
        final SK_TelnoTixMainActivity activity = Robolectric.buildActivity(SK_TelnoTixMainActivity.class, next).setup().get();
        TabsFragment.getInstance().selectTab("tab_four");
        waitUntil(new Condition() {
            public boolean holds() {
                TextView name = (TextView) activity.findViewById(R.id.tv_name);
                return name != null && name.getText().length() > 0;
            }
        });
        assertEquals("Green Grocer", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_shopinfo_null).getVisibility());
    }
}
