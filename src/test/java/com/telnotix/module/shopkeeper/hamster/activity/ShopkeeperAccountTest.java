/*
 * Drives the shopkeeper's account screens against the stub server, then checks the server's state
 * tables or the shared preferences. Screens are built one at a time: a click is followed by
 * reading the next started intent and building that activity from it. Results from for-result
 * screens are handed back with receiveResult. Most tests change the "keeper" user or seller 1 and
 * put the seeded values back in a finally block, so later tests see "Shop keeper", "keeper123",
 * "13900000003" and validated_status 2. Network-bound steps wait through waitUntil or waitFinished
 * polling; the wrong-password check uses a fixed sleep.
 */
package com.telnotix.module.shopkeeper.hamster.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meltarix.android.fydj.R;
import com.telnotix.module.enter.AppRunner;
import com.telnotix.module.enter.StartActivity;
import com.telnotix.module.shopkeeper.ShopkeeperTestBase;
import com.telnotix.module.shopkeeper.consts.DatabaseHelper;
import com.telnotix.module.shopkeeper.hamster.fragment.TabsFragment;
import com.telnotix.module.shopkeeper.hamster.model.ShopInfo;
import com.telnotix.module.sign.SK_LoginActivity;
import com.telnotix.utils.SpUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shopkeeper's account as a user meets it, against the shop server replacement: the account
 * centre with nickname, password and phone binding, the gesture lock, settings, the
 * "forget password" shop check and the shop's identity verification.
 */
public class ShopkeeperAccountTest extends ShopkeeperTestBase {

    /**
     * Looks the keeper row up by name on each call. Tests restore seeded values by putting them
     * into the object this returns.
     */
    private static JSONObject keeper() {
        return server.getState().find("users", "name", "keeper");
    }

    /**
     * Polls until the view's text equals the given text exactly; a near match keeps it waiting.
     */
    private static void waitForText(final TextView view, final String text) throws InterruptedException {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(view.getText().toString());
            }
        });
    }

    @Test
    public void accountCentreChangesTheNickname() throws Exception {
        SK_CustomerCenterActivity centre = Robolectric.buildActivity(SK_CustomerCenterActivity.class).setup().get();
        waitForText((TextView) centre.findViewById(R.id.tv_center_nickname), "Shop keeper");
        assertEquals("13900000003", ((TextView) centre.findViewById(R.id.tv_center_bind_phone)).getText().toString());

        centre.findViewById(R.id.ll_center_nickname).performClick();
        // The same intent is used twice: to build the rename screen and, later, to route its
        // result back to the centre.
        Intent toRename = shadowOf(centre).getNextStartedActivityForResult().intent;
        SK_ChangeUsernameActivity rename = Robolectric.buildActivity(SK_ChangeUsernameActivity.class, toRename).setup().get();
        assertEquals("Shop keeper", rename.etName.getText().toString());
        rename.etName.setText("Keeper Li");
        rename.findViewById(R.id.topview_right_text).performClick();
        waitFinished(rename);
        try {
            assertEquals("Keeper Li", keeper().getString("nickname"));
            // The finished rename screen's result code and intent are delivered to the centre by
            // hand; only then does the centre update its nickname row.
            shadowOf(centre).receiveResult(toRename, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
            assertEquals("Keeper Li", ((TextView) centre.findViewById(R.id.tv_center_nickname)).getText().toString());
        } finally {
            // Puts the seeded nickname back even if an assertion failed.
            keeper().put("nickname", "Shop keeper");
        }
        // Runs the tasks still posted on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndEndsTheSession() throws Exception {
        SK_ChangePasswordActivity change = Robolectric.buildActivity(SK_ChangePasswordActivity.class).setup().get();
        change.oldPwdEdit.setText("wrong-one");
        change.newPwdEdit.setText("keeper456");
        change.confirmPwdEdit.setText("keeper456");
        change.findViewById(R.id.change_password_sure).performClick();
        // A rejected change gives nothing to wait on, so the test sleeps 500 ms and drains the
        // looper before checking that the screen stayed open and the password is unchanged.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(change.isFinishing());
        assertEquals("keeper123", keeper().getString("password"));

        // Only the old password is corrected; the new and confirm fields still hold "keeper456"
        // from the first try.
        change.oldPwdEdit.setText("keeper123");
        change.findViewById(R.id.change_password_sure).performClick();
        try {
            waitFinished(change);
            assertEquals("keeper456", keeper().getString("password"));
            // The default "x" tells a missing key apart from a stored empty sid; passing needs the
            // sid saved as "".
            assertEquals("", RuntimeEnvironment.getApplication()
                    .getSharedPreferences("sk_userInfo", Context.MODE_PRIVATE).getString("sid", "x"));
            // Signing in with the new password confirms the server now accepts it.
            signIn("keeper", "keeper456");
        } finally {
            keeper().put("password", "keeper123");
        }
    }

    @Test
    public void bindingANewPhoneTakesTheCodeSentToIt() throws Exception {
        SK_BindingPhoneActivity bind = Robolectric.buildActivity(SK_BindingPhoneActivity.class,
                new Intent().putExtra("type", "staff_modify_mobile")).setup().get();
        bind.accountEdit.setText("13911112222");
        bind.findViewById(R.id.btn_bind_send_code).performClick();
        // Waits until the server has stored a code for the new number, then reads that code to
        // type it in.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return server.getState().find("sms_codes", "mobile", "13911112222") != null;
            }
        });
        bind.codeEdit.setText(server.getState().find("sms_codes", "mobile", "13911112222").optString("code"));
        bind.findViewById(R.id.btn_bind_submit).performClick();
        try {
            waitFinished(bind);
            assertEquals("13911112222", keeper().getString("mobile"));
        } finally {
            // Puts the seeded phone number back even if an assertion failed.
            keeper().put("mobile", "13900000003");
        }
    }

    /** Draws the dots (0-8, row by row) on the pattern view with one finger stroke. */
    private static void draw(View pattern, int... dots) {
        // Each dot is the centre of a cell one third the size of the shorter side. For example, in
        // a 300x300 view the cell is 100, so dot 5 is column 5%3=2 and row 5/3=1, giving (250,
        // 150).
        float cell = Math.min(pattern.getWidth(), pattern.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            // The first dot is a DOWN, the rest are MOVEs, and an UP is added at the last dot's
            // position; all events share one timestamp.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            float x = cell * (dots[i] % 3) + cell / 2;
            float y = cell * (dots[i] / 3) + cell / 2;
            pattern.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            if (i == dots.length - 1) {
                pattern.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /**
     * Draws the pattern until the screen takes it and closes: after a pattern the screen takes no
     * input until its 800 ms reset thread has answered.
     */
    private static void drawWhenTaken(final Activity screen, final View pattern, final int... dots) throws InterruptedException {
        // Redraws on every poll and stops once the screen is finishing; draws made while the
        // screen ignores input have no effect.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                draw(pattern, dots);
                return screen.isFinishing();
            }
        });
    }

    @Test
    public void gestureLockIsDrawnTwiceThenUnlocksAndClears() throws Exception {
        SharedPreferences lock = RuntimeEnvironment.getApplication().getSharedPreferences("LockInfo", 0);
        SK_LockStartActivity start = Robolectric.buildActivity(SK_LockStartActivity.class).setup().get();
        start.findViewById(R.id.ll_set_lock_pattern).performClick();
        SK_SetLockActivity set = Robolectric.buildActivity(SK_SetLockActivity.class,
                nextStarted()).setup().get();
        // The first stroke only records the pattern; the screen must then ask for it a second
        // time.
        draw(set.lockPatternView, 0, 1, 2, 5, 8);
        assertEquals(set.getString(R.string.sk_lock_draw_again), set.tipText.getText().toString());
        drawWhenTaken(set, set.lockPatternView, 0, 1, 2, 5, 8);
        assertTrue(set.isFinishing());
        assertTrue(lock.getBoolean("lockState", false));
        // The pattern is saved as the list's text form, and the lock state is saved as true.
        assertEquals("[0, 1, 2, 5, 8]", lock.getString("pattern", ""));

        SK_LockActivity locked = Robolectric.buildActivity(SK_LockActivity.class).setup().get();
        // The wrong pattern 0,1,2 must leave the lock screen open.
        draw(locked.patternView, 0, 1, 2);
        assertFalse(locked.isFinishing());
        drawWhenTaken(locked, locked.patternView, 0, 1, 2, 5, 8);
        assertTrue(locked.isFinishing());

        locked = Robolectric.buildActivity(SK_LockActivity.class).setup().get();
        // Clearing must close the lock screen and remove the saved pattern key.
        locked.findViewById(R.id.tv_lock_clear).performClick();
        assertTrue(locked.isFinishing());
        assertFalse(lock.contains("pattern"));
    }

    @Test
    public void atTheShopkeepersStartTheLockCoversTheShopUntilItsPatternIsDrawn() throws Exception {
        // Presets a lock with the same pattern text the set-lock test saves, and selects the
        // shopkeeper module for StartActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("LockInfo", 0).edit()
                .putBoolean("lockState", true).putString("pattern", "[0, 1, 2, 5, 8]").commit();
        SpUtils.putString(RuntimeEnvironment.getApplication(), "all_app", "module_id", "module_shopkeeper");
        // Drains the started-intent queue so that the following steps begin from StartActivity's
        // own launches.
        while (AppRunner.nextStarted() != null) {
            // the screens the sign-in opened
        }
        // StartActivity must lead to the shop main screen, and the main screen must then open the
        // lock on top of it.
        Activity main = AppRunner.follow(AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class), 3000), 1, 500);
        assertEquals(SK_TelnoTixMainActivity.class, main.getClass());
        SK_LockActivity locked = (SK_LockActivity) AppRunner.follow(main, 1, 200);

        // "forgot" leads to the shop check, whose back returns to the lock
        locked.findViewById(R.id.tv_lock_forget).performClick();
        assertTrue(locked.isFinishing());
        SK_ForgetPasswordActivity forget = (SK_ForgetPasswordActivity) AppRunner.follow(locked, 1, 200);
        // Going back from the shop check must reopen the lock screen.
        forget.onBackPressed();
        locked = (SK_LockActivity) AppRunner.follow(forget, 1, 200);
        // A freshly built lock screen has taken no pattern yet, so a single draw is enough here,
        // without drawWhenTaken.
        draw(locked.patternView, 0, 1, 2, 5, 8);
        assertTrue(locked.isFinishing());
    }

    @Test
    public void settingsLeadToAboutAndSignOutTurnsTheLockOff() throws Exception {
        // The lock is turned on first so that sign-out has something to turn off.
        RuntimeEnvironment.getApplication().getSharedPreferences("LockInfo", 0).edit().putBoolean("lockState", true).commit();
        SK_SettingActivity settings = Robolectric.buildActivity(SK_SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_setting_about).performClick();
        assertEquals(SK_APPInfoActivity.class.getName(), nextStarted().getComponent().getClassName());

        settings.findViewById(R.id.ll_setting_logout).performClick();
        settings.settingDialog.confirmButton.performClick();
        assertTrue(settings.isFinishing());
        assertEquals(SK_LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The default true means a missing key would also fail; the test passes only if false was
        // stored.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("LockInfo", 0).getBoolean("lockState", true));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void forgetPasswordChecksASavedShopAndOpensSettings() throws Exception {
        DatabaseHelper shops = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Saves the keeper's shop with the stub server's base URL; this becomes the only row in
        // the shop list.
        shops.addShop(shops.getWritableDatabase(), new ShopInfo("keeper", "keeper123", server.getBaseUrl(), 0, 0));
        SK_ForgetPasswordActivity forget = Robolectric.buildActivity(SK_ForgetPasswordActivity.class).setup().get();
        View next = forget.findViewById(R.id.btn_next);
        // Next stays disabled until a shop in the list is checked.
        assertFalse(next.isEnabled());
        ListView list = (ListView) forget.findViewById(R.id.shop_list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_nocheck).performClick();
        assertTrue(next.isEnabled());
        next.performClick();
        waitFinished(forget);
        Intent settings = nextStarted();
        assertEquals(SK_SettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen must be opened with the fromForget extra set.
        assertTrue(settings.getBooleanExtra("fromForget", false));
    }

    /** Takes a photo for the picture slot: the camera "writes" a small image to the file it was given. */
    private static void takePhoto(SK_IdentifyActivity identify, int slot) throws Exception {
        // Runs pending main-looper tasks before the slot click.
        shadowOf(Looper.getMainLooper()).idle();
        identify.findViewById(slot).performClick();
        identify.imagePickerDialog.takePhotoText.performClick();
        Intent camera = shadowOf(identify).getNextStartedActivityForResult().intent;
        // Writes a 40x30 PNG to the EXTRA_OUTPUT path the camera intent carries before reporting
        // RESULT_OK, so the screen finds a real image file.
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        FileOutputStream file = new FileOutputStream(out.getPath());
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        file.close();
        // No data intent is returned, so the screen has to read the picture from the path it chose
        // itself.
        shadowOf(identify).receiveResult(camera, android.app.Activity.RESULT_OK, null);
    }

    @Test
    public void personalVerificationNeedsTheSmsCodeThenShowsReadOnly() throws Exception {
        // Marks seller 1 as unverified (0) so the shop tab shows the "not identified" row; the
        // finally block sets it back to 2.
        final JSONObject shop = server.getState().find("sellers", "id", 1);
        shop.put("validated_status", 0);
        try {
            final SK_TelnoTixMainActivity main = Robolectric.buildActivity(SK_TelnoTixMainActivity.class,
                    new Intent().putExtra("signIn", true)).setup().get();
            TabsFragment.getInstance().selectTab("tab_four");
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    TextView row = (TextView) main.findViewById(R.id.tv_shop_identify);
                    return row != null && main.getString(R.string.sk_not_identify_shop).equals(row.getText().toString());
                }
            });
            main.findViewById(R.id.ll_shop_identify).performClick();
            final SK_IdentifyActivity identify = Robolectric.buildActivity(SK_IdentifyActivity.class,
                    nextStarted()).setup().get();
            // Waits for the account info to load before the form is filled.
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return identify.accountPresenter.accountInfo != null;
                }
            });

            identify.findViewById(R.id.ll_credential_type).performClick();
            Intent toType = shadowOf(identify).getNextStartedActivityForResult().intent;
            SK_IdentifyTypeActivity type = Robolectric.buildActivity(SK_IdentifyTypeActivity.class, toType).setup().get();
            type.findViewById(R.id.ll_credential_type2).performClick();
            // Choosing the second credential type on the type screen and returning its result is
            // what later shows as sk_credential_type2 and is stored as identity_type "1".
            shadowOf(identify).receiveResult(toType, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
            identify.etCredentialName.setText("Li Lei");
            identify.etCredentialNumber.setText("330100199001011234");
            takePhoto(identify, R.id.ll_hand_with_credential);
            takePhoto(identify, R.id.ll_credential_front);

            shadowOf(Looper.getMainLooper()).idle();
            // Asking for a code opens a confirm dialog; confirming it sends the code to the bound
            // phone, 13900000003.
            identify.findViewById(R.id.tv_get_code).performClick();
            identify.confirmDialog.confirmButton.performClick();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return server.getState().find("sms_codes", "mobile", "13900000003") != null;
                }
            });
            // A wrong code must be refused with a toast, leaving the screen open and the status at
            // 0.
            identify.etIdentifyCode.setText("wrong");
            shadowOf(Looper.getMainLooper()).idle();
            identify.findViewById(R.id.btn_submit).performClick();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return "The code is wrong".equals(lastToast());
                }
            });
            assertFalse(identify.isFinishing());
            assertEquals(0, shop.getInt("validated_status"));

            identify.etIdentifyCode.setText(server.getState().find("sms_codes", "mobile", "13900000003").getString("code"));
            identify.findViewById(R.id.btn_submit).performClick();
            waitFinished(identify);
            // With the right code, the seller becomes verified (1) and gets an account whose front
            // picture name ends in .png.
            assertEquals(1, shop.getInt("validated_status"));
            JSONObject account = shop.getJSONObject("account");
            assertEquals("1", account.getString("identity_type"));
            assertTrue(account.getString("identity_pic_front").endsWith(".png"));

            final SK_IdentifyedActivity done = Robolectric.buildActivity(SK_IdentifyedActivity.class,
                    nextStarted()).setup().get();
            waitForText(done.etCredentialName, "Li Lei");
            assertEquals(done.getString(R.string.sk_credential_type2), done.tvCredentialType.getText().toString());
            // Tapping the front picture must open the big-picture screen with the stored picture
            // path in "img"; that screen is then built to check that it starts.
            done.findViewById(R.id.iv_credential_front).performClick();
            Intent big = nextStarted();
            assertEquals(account.getString("identity_pic_front"), big.getStringExtra("img"));
            Robolectric.buildActivity(SK_BigPicActivity.class, big).setup();
        } finally {
            // Restores the seeded seller and removes the attachments and SMS codes this test
            // added, so later tests start from the seed data.
            shop.put("validated_status", 2);
            shop.remove("account");
            server.getState().table("attachments").removeAll(server.getState().where("attachments", "attach_type", "merchant_account"));
            server.getState().table("sms_codes").removeAll(server.getState().where("sms_codes", "mobile", "13900000003"));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void accountCentreUploadsTheCroppedAvatarAndEndsItsProgress() throws Exception {
        // Saves the current avatar so the finally block can put it back.
        String avatar = keeper().optString("avatar");
        final SK_CustomerCenterActivity centre = Robolectric.buildActivity(SK_CustomerCenterActivity.class).setup().get();
        waitForText((TextView) centre.findViewById(R.id.tv_center_nickname), "Shop keeper");
        centre.findViewById(R.id.customercenter_layout_img).performClick();
        centre.editPictureDialog.fromPhotosText.performClick();
        shadowOf(centre).receiveResult(shadowOf(centre).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(centre).getNextStartedActivityForResult().intent;
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 40x30 PNG to the crop's output path so the upload has a file to send.
        FileOutputStream file = new FileOutputStream(out.getPath());
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        file.close();
        try {
            shadowOf(centre).receiveResult(crop, Activity.RESULT_OK, new Intent());
            // The progress dialog must be showing as soon as the crop result arrives; the test
            // then waits for it to close and checks that the server now has an avatar.
            assertTrue(centre.progressDialog.isShowing());
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return !centre.progressDialog.isShowing();
                }
            });
            assertFalse(keeper().optString("avatar").isEmpty());
        } finally {
            // Restores the avatar and drops the avatar_img key the upload added.
            keeper().put("avatar", avatar).remove("avatar_img");
        }
    }

    /** A gallery that has no file for the picked picture leaves the identity picture slot empty. */
    @Test
    public void identityPictureFromAGalleryWithoutTheFileKeepsTheSlotEmpty() throws Exception {
        final JSONObject shop = server.getState().find("sellers", "id", 1);
        // Marks seller 1 as unverified for this test and sets it back to 2 afterwards.
        shop.put("validated_status", 0);
        try {
            final SK_IdentifyActivity identify = Robolectric.buildActivity(SK_IdentifyActivity.class,
                    new Intent()).setup().get();
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return identify.accountPresenter.accountInfo != null;
                }
            });
            shadowOf(Looper.getMainLooper()).idle();
            identify.findViewById(R.id.ll_hand_with_credential).performClick();
            identify.imagePickerDialog.takeAlbumText.performClick();
            Intent gallery = shadowOf(identify).getNextStartedActivityForResult().intent;
            // The picked content URI has no file behind it; the screen must stay open and keep the
            // slot visible.
            shadowOf(identify).receiveResult(gallery, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("content://media/external/images/media/7")));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(identify.isFinishing());
            assertEquals(View.VISIBLE, identify.findViewById(R.id.ll_hand_with_credential).getVisibility());
        } finally {
            shop.put("validated_status", 2);
        }
    }
}
