/*
 * Drives the start and account screens through their views under Robolectric and checks three
 * things: where each screen sends the user, what toast or dialog it shows, and what ends up in
 * ApiServer and the saved-user table. The helpers build on Jobs. open starts a screen with a given
 * intent, settle lets request threads and the main looper run until a condition holds, and opened
 * waits for a started intent. A test then passes that intent to open, so the next screen gets the
 * extras its opener put in, even though open sets the class itself. Each test starts with
 * freshServer or signIn, because the server, the database and the app's singletons are static.
 */
package com.galtavan.chainbeesmarthome.activity;

import static com.galtavan.chainbeesmarthome.Jobs.freshServer;
import static com.galtavan.chainbeesmarthome.Jobs.house;
import static com.galtavan.chainbeesmarthome.Jobs.open;
import static com.galtavan.chainbeesmarthome.Jobs.settle;
import static com.galtavan.chainbeesmarthome.Jobs.signIn;
import static com.galtavan.chainbeesmarthome.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.player.EncodeUtils;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.stub.ApiServer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Issue 13: the start and account screens (splash, guide, login, register, forgotten and changed
 *  password, settings, about, feedback, web pages), driven as a user would, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Eleven digits pass the screens' local phone checks, which refuse the shorter 12345 and
     * 1380000.
     */
    private static final String PHONE = "13800000001";

    /**
     * Passwords are compared in their encoded form, the form that ApiServer and UserDao keep, so
     * every expected value goes through this same call.
     */
    private static String enc(String password) {
        return EncodeUtils.encode(password, "UTF-8");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view the user can see. */
    private static void tap(Activity a, int id) {
        // A hidden view fails the test here, so a tap can only reach what a user could see.
        assertTrue(a.findViewById(id).isShown());
        // performClick returns true only when a click listener ran, so a view with no listener
        // also fails the test.
        assertTrue(a.findViewById(id).performClick());
    }

    /** Taps and waits for the toast the tap gives. */
    private static void tapFor(Activity a, int id, String message) {
        // Clears the latest toast, so one left by an earlier tap with the same text cannot satisfy
        // the wait at once.
        ShadowToast.reset();
        tap(a, id);
        settle(() -> message.equals(toast()));
    }

    /** The screen the app asked to open, once it has (requests answer meanwhile). */
    private static Intent opened(Activity a) {
        // Peeking waits without taking anything off the queue.
        settle(() -> shadowOf(a).peekNextStartedActivity() != null);
        // Taking the intent off the queue means the next opened call on this activity waits for a
        // newly started screen.
        return shadowOf(a).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Only an explicit intent has a component, which is why the dial and download intents are
        // checked by action and data instead.
        return intent.getComponent().getClassName();
    }

    private static Dialog dialog() {
        // This is the dialog created most recently, possibly one already dismissed, which is why
        // callers check isShowing.
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the dialog now showing, once it shows one. */
    private static String dialogMessage() {
        // Waits until the dialog shows and its message view exists, because the dialog may appear
        // only after a request answers.
        settle(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.message) != null);
        return ((TextView) dialog().findViewById(R.id.message)).getText().toString();
    }

    private static Activity splash() {
        Activity splash = open(SplashActivity.class, null);
        // Moves the main looper's clock forward by 1.6 s, so work the splash posts with a delay up
        // to then runs; its requests are still awaited later through opened.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        return splash;
    }

    private static LoginActivity loginScreen() {
        // The guide and logout both put in this extra. Opened without it, LoginActivity logs a
        // saved user in at once, as loginNeedsBothFieldsAndTheRightPassword shows.
        return open(LoginActivity.class, new Intent().putExtra("nologin", true));
    }

    /** MoreActivity with its right-hand menu slid open by its menu icon. */
    private static MoreActivity moreMenu() {
        MoreActivity more = open(MoreActivity.class, null);
        // Taps the top-right view, which tap requires to be shown and to handle the click.
        tap(more, R.id.txt_top_right);
        // Twenty steps of 50 ms give the slide one second of clock, and drawing the window on each
        // step lets it advance.
        Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {   // the menu slides in as frames are drawn
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            more.getWindow().getDecorView().draw(new Canvas(frame));
        }
        // The test fails here unless the right-hand drawer has finished opening.
        assertTrue(((DrawerLayout) more.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.RIGHT));
        return more;
    }

    // Job 1

    @Test
    public void aSavedUserIsLoggedInFromTheSplash() {
        // A user is saved with the auto-login flag but without the server's token, so the splash
        // must log in with the saved password and store the token it gets back.
        freshServer();
        String token = ApiServer.addAccount(PHONE, enc("secret1")).getString("token");
        UserDao.saveUser(PHONE, enc("secret1"), User.AUTO_LOGIN, "");
        // opened waits until MainActivity is asked for, and by then the login has saved the new
        // token and set the current user.
        assertEquals(MainActivity.class.getName(), screen(opened(splash())));
        assertEquals(token, UserDao.getLastUser().getToken());
        assertEquals(PHONE, SmartHomeApp.getInstance().currentUser.getAccount());
    }

    @Test
    public void theSplashLogsInOnlyASavedUserWithNetworkAndRightPassword() {
        // signIn leaves a user saved for auto-login, so changing the password on ApiServer alone
        // makes the splash's login fail.
        signIn(PHONE, "secret1");
        ApiServer.account(PHONE).put("password", enc("changed on another phone"));
        // The refused login shows error_fail and sends the user to LoginActivity.
        Intent next = opened(splash());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_fail), toast());
        assertEquals(LoginActivity.class.getName(), screen(next));
        // Opened with the splash's own intent, the login screen fills in the account; settle then
        // shows that it starts no screen by itself.
        LoginActivity login = open(LoginActivity.class, next);
        assertEquals(PHONE, text(login, R.id.et_account));
        settle();
        assertNull(shadowOf(login).peekNextStartedActivity());

        // With the passwords matching again, only the flag and the network decide the next two
        // splash runs.
        ApiServer.account(PHONE).put("password", enc("secret1"));
        UserDao.updateUser(PHONE, enc("secret1"), UserDao.getLastUser().getToken(), 0);   // logged out
        // With the flag cleared, the splash does not log in and opens the guide instead.
        assertEquals(WelcomActivity.class.getName(), screen(opened(splash())));

        UserDao.updateUser(PHONE, enc("secret1"), UserDao.getLastUser().getToken(), User.AUTO_LOGIN);
        // The flag is back to auto-login, but with no active network the splash opens the guide
        // again.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(WelcomActivity.class.getName(), screen(opened(splash())));
    }

    // Job 2

    @Test
    public void theGuideIsShownOnceAndItsLastPageOpensLogin() {
        // freshServer clears the saved users, so the splash has nobody to log in and opens the
        // guide.
        freshServer();
        Intent guide = opened(splash());
        assertEquals(WelcomActivity.class.getName(), screen(guide));
        WelcomActivity welcome = open(WelcomActivity.class, guide);
        ViewPager pages = welcome.findViewById(R.id.v_v_pages);
        assertEquals(3, pages.getAdapter().getCount());
        // The view with id 0 handles the tap, since performClick returns true, but it starts no
        // screen.
        assertTrue(welcome.findViewById(0).performClick());
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        // Turns to the last of the three pages; settle gives the page change time to finish before
        // the tap.
        pages.setCurrentItem(2);
        settle();
        tap(welcome, 2);
        Intent login = opened(welcome);
        assertEquals(LoginActivity.class.getName(), screen(login));
        // The guide marks the login screen with nologin, so it does not try a saved login of its
        // own.
        assertTrue(login.getBooleanExtra("nologin", false));

        // A second splash in the same test skips the guide and goes straight to login, which is
        // what makes the guide a one-time screen.
        assertEquals(LoginActivity.class.getName(), screen(opened(splash())));
    }

    // Job 3

    @Test
    public void loginOpensTheMainScreenAndSavesTheUser() {
        // The account exists only on ApiServer; nothing is saved locally until the login succeeds.
        freshServer();
        String token = ApiServer.addAccount(PHONE, enc("secret1")).getString("token");
        LoginActivity login = loginScreen();
        type(login, R.id.et_account, PHONE);
        type(login, R.id.et_login_password, "secret1");
        tap(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), screen(opened(login)));
        User saved = UserDao.getLastUser();
        assertEquals(PHONE, saved.getAccount());
        // The password is saved encoded and with AUTO_LOGIN, the state from which the splash logs
        // in on its own, as aSavedUserIsLoggedInFromTheSplash shows.
        assertEquals(enc("secret1"), saved.getPwd());
        assertEquals(token, saved.getToken());
        assertEquals(User.AUTO_LOGIN, saved.getFlag());
        assertEquals(token, SmartHomeApp.getInstance().currentUser.getToken());
    }

    @Test
    public void loginNeedsBothFieldsAndTheRightPassword() {
        // The taps check the fields in order: first an empty account gives enter_account, then an
        // empty password gives enter_password, and only with both filled does a request go out and
        // come back refused.
        freshServer();
        ApiServer.addAccount(PHONE, enc("secret1"));
        LoginActivity login = loginScreen();
        tapFor(login, R.id.btn_login, login.getString(R.string.enter_account));
        type(login, R.id.et_account, PHONE);
        tapFor(login, R.id.btn_login, login.getString(R.string.enter_password));
        type(login, R.id.et_login_password, "wrong1");
        tapFor(login, R.id.btn_login, "Wrong phone number or password");
        // A refused login neither opens a screen nor saves a user.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(UserDao.getLastUser());

        // opened without "nologin" (as after a failed register-login), a saved user is logged in at once
        UserDao.saveUser(PHONE, enc("secret1"), User.AUTO_LOGIN, "");
        LoginActivity again = open(LoginActivity.class, null);
        // The saved account is filled in first, and then the automatic login opens MainActivity.
        assertEquals(PHONE, text(again, R.id.et_account));
        assertEquals(MainActivity.class.getName(), screen(opened(again)));
    }

    // Job 4

    @Test
    public void registeringFromTheLoginScreenLogsTheNewAccountIn() {
        // Register is reached from the login screen, and a successful register ends on
        // MainActivity already logged in.
        freshServer();
        LoginActivity login = loginScreen();
        tap(login, R.id.btn_to_register);
        RegisterActivity register = open(RegisterActivity.class, opened(login));
        type(register, R.id.edit_phone, PHONE);
        // A successful send toasts error_ok and disables the button while its countdown runs.
        tapFor(register, R.id.button_send_code, register.getString(R.string.error_ok));
        assertFalse(register.findViewById(R.id.button_send_code).isEnabled());
        // The label is a bracketed countdown. The pattern accepts 50 to 59 followed by the second
        // unit, so a few seconds of delay between the send and this check still pass.
        assertTrue(text(register, R.id.button_send_code).matches("\\[5\\d" + register.getString(R.string.second) + "]"));
        // The code ApiServer issued is read back under the key phone plus /register; reset codes
        // are kept under /resetpwd.
        type(register, R.id.edit_invite_code, ApiServer.verifyCodes.get(PHONE + "/register"));
        type(register, R.id.edit_password, "secret1");
        type(register, R.id.edit_confirm_password, "secret1");
        tap(register, R.id.button_register);
        assertEquals(MainActivity.class.getName(), screen(opened(register)));
        // ApiServer now holds the account with its encoded password, and the login that followed
        // saved its token with AUTO_LOGIN.
        assertEquals(enc("secret1"), ApiServer.account(PHONE).getString("password"));
        assertEquals(ApiServer.account(PHONE).getString("token"), UserDao.getLastUser().getToken());
        assertEquals(User.AUTO_LOGIN, UserDao.getLastUser().getFlag());
    }

    @Test
    public void registerChecksEachFieldAndShowsTheServersRefusal() {
        freshServer();
        // An account that already exists, for the duplicate-number case.
        ApiServer.addAccount("13800000002", enc("secret2"));
        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.edit_phone, "12345");
        // A five-digit number is refused locally, both by the send-code button and by the register
        // button.
        tapFor(register, R.id.button_send_code, register.getString(R.string.phoneNumberIncorrect));
        tapFor(register, R.id.button_register, register.getString(R.string.phoneNumberIncorrect));
        type(register, R.id.edit_phone, "13800000002");
        // ApiServer refuses a number that is already registered, and the button stays enabled
        // because no countdown starts.
        tapFor(register, R.id.button_send_code, "Phone already registered");
        assertTrue(register.findViewById(R.id.button_send_code).isEnabled());

        type(register, R.id.edit_phone, PHONE);
        tapFor(register, R.id.button_send_code, register.getString(R.string.error_ok));
        // Sixty seconds of clock let the countdown run out; the button is enabled again and gets
        // back its original label.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(register.findViewById(R.id.button_send_code).isEnabled());
        assertEquals(register.getString(R.string.get_it_code), text(register, R.id.button_send_code));

        // With no code typed, register stops at the code check before it looks at the passwords.
        tapFor(register, R.id.button_register, register.getString(R.string.inviteCodeIncorrect));
        // A code with an x in front passes the local checks, so the server is the one that refuses
        // it later.
        type(register, R.id.edit_invite_code, "x" + ApiServer.verifyCodes.get(PHONE + "/register"));
        type(register, R.id.edit_password, "12345");
        // A five-character password is refused as too short.
        tapFor(register, R.id.button_register, register.getString(R.string.passwordLessValidate));
        type(register, R.id.edit_password, "secret1");
        type(register, R.id.edit_confirm_password, "secret2");
        tapFor(register, R.id.button_register, register.getString(R.string.passwordNotSame));
        type(register, R.id.edit_confirm_password, "secret1");
        // Only after every local check passes does the request go out; ApiServer refuses the code,
        // so no account is created and no screen opens.
        tapFor(register, R.id.button_register, "Wrong verify code");
        assertNull(ApiServer.account(PHONE));
        assertNull(shadowOf(register).peekNextStartedActivity());

        tap(register, R.id.button_left_menu);
        // The back arrow finishes the screen.
        assertTrue(register.isFinishing());
    }

    // Job 5

    @Test
    public void aForgottenPasswordIsReplacedAndThenLogsIn() {
        freshServer();
        ApiServer.addAccount(PHONE, enc("secret1"));
        LoginActivity login = loginScreen();
        tap(login, R.id.txt_retrieve_pwd);
        // The intent the login screen started is passed to step one.
        RetrievePwdActivityStepOne one = open(RetrievePwdActivityStepOne.class, opened(login));
        type(one, R.id.edit_phone, PHONE);
        tapFor(one, R.id.button_send_code, one.getString(R.string.error_ok));
        assertFalse(one.findViewById(R.id.button_send_code).isEnabled());
        // The reset code is read back under the key phone plus /resetpwd.
        type(one, R.id.edit_invite_code, ApiServer.verifyCodes.get(PHONE + "/resetpwd"));
        tap(one, R.id.button_next);

        // Whatever intent step one starts is used to open step three, carrying along the extras
        // step one put in.
        RetrievePwdActivityStepThree three = open(RetrievePwdActivityStepThree.class, opened(one));
        type(three, R.id.edit_password, "newpass");
        type(three, R.id.edit_confirm_password, "newpass");
        tap(three, R.id.button_confirm);
        // Confirm shows a dialog, and only its ok button sends the reset.
        assertTrue(dialog().findViewById(R.id.ok_btn).performClick());
        Intent next = opened(three);
        // The reset replaces the encoded password on ApiServer, finishes step three and starts a
        // screen.
        assertEquals(enc("newpass"), ApiServer.account(PHONE).getString("password"));
        assertTrue(three.isFinishing());

        LoginActivity again = open(LoginActivity.class, next);
        // The account comes from the extras that step three put in its intent.
        assertEquals(PHONE, text(again, R.id.et_account));
        type(again, R.id.et_login_password, "newpass");
        tap(again, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), screen(opened(again)));
    }

    @Test
    public void retrievingChecksEachStepAndShowsTheServersRefusal() {
        freshServer();
        ApiServer.addAccount(PHONE, enc("secret1"));
        RetrievePwdActivityStepOne one = open(RetrievePwdActivityStepOne.class, null);
        // Seven digits are refused locally.
        type(one, R.id.edit_phone, "1380000");
        tapFor(one, R.id.button_send_code, one.getString(R.string.phoneNumberIncorrect));
        type(one, R.id.edit_phone, "13800000009");
        // ApiServer refuses a number with no account, and the button stays enabled.
        tapFor(one, R.id.button_send_code, "Unknown phone number");
        assertTrue(one.findViewById(R.id.button_send_code).isEnabled());
        // Next with no code typed gives inviteCodeIncorrect.
        tapFor(one, R.id.button_next, one.getString(R.string.inviteCodeIncorrect));
        tap(one, R.id.button_left_menu);
        assertTrue(one.isFinishing());

        // step two, which nothing opens: the host code is required, then carried to step three
        RetrievePwdActivityStepTwo two = open(RetrievePwdActivityStepTwo.class,
                new Intent().putExtra("phone", PHONE).putExtra("itcode", "123"));
        // Next with the host code empty toasts the host password title.
        tapFor(two, R.id.button_next, two.getString(R.string.bluetooth_host_factory_password_title));
        type(two, R.id.edit_host_code, "H-77");
        tap(two, R.id.button_next);
        Intent toThree = opened(two);
        assertEquals(RetrievePwdActivityStepThree.class.getName(), screen(toThree));
        // Step two passes the typed host code and the phone on to step three.
        assertEquals("H-77", toThree.getStringExtra("hostcode"));
        assertEquals(PHONE, toThree.getStringExtra("phone"));

        RetrievePwdActivityStepThree three = open(RetrievePwdActivityStepThree.class, toThree);
        type(three, R.id.edit_password, "short");
        // Five characters are too short here and give passwordLessValidate2.
        tapFor(three, R.id.button_confirm, three.getString(R.string.passwordLessValidate2));
        type(three, R.id.edit_password, "newpass");
        type(three, R.id.edit_confirm_password, "newpas2");
        tapFor(three, R.id.button_confirm, three.getString(R.string.passwordNotSame));
        type(three, R.id.edit_confirm_password, "newpass");
        tap(three, R.id.button_confirm);
        // Cancel dismisses the dialog without sending anything.
        assertTrue(dialog().findViewById(R.id.cancel_btn).performClick());
        assertFalse(dialog().isShowing());
        tap(three, R.id.button_confirm);
        // The toast is cleared before ok, so the wait can only end on the reset's own answer.
        ShadowToast.reset();
        assertTrue(dialog().findViewById(R.id.ok_btn).performClick());
        // No reset code was ever sent to PHONE in this test, so the server refuses the code
        // carried from step two.
        settle(() -> "Wrong verify code".equals(toast()));
        // The password on ApiServer is unchanged and step three stays open until its back arrow is
        // tapped.
        assertEquals(enc("secret1"), ApiServer.account(PHONE).getString("password"));
        assertFalse(three.isFinishing());
        tap(three, R.id.button_left_menu);
        assertTrue(three.isFinishing());
    }

    @Test
    public void theCodeEnteredInStepTwoIsTheOneTheResetSends() {
        freshServer();
        ApiServer.addAccount(PHONE, enc("secret1"));
        RetrievePwdActivityStepOne one = open(RetrievePwdActivityStepOne.class, null);
        type(one, R.id.edit_phone, PHONE);
        // Step one sends a real reset code to PHONE, and ApiServer keeps it under phone plus
        // /resetpwd.
        tapFor(one, R.id.button_send_code, one.getString(R.string.error_ok));
        // step two, opened with a code from before: the code typed there is the one sent
        RetrievePwdActivityStepTwo two = open(RetrievePwdActivityStepTwo.class,
                new Intent().putExtra("phone", PHONE).putExtra("itcode", "123"));
        // The sent code is typed as the host code, while the intent still holds the earlier
        // itcode.
        type(two, R.id.edit_host_code, ApiServer.verifyCodes.get(PHONE + "/resetpwd"));
        tap(two, R.id.button_next);
        RetrievePwdActivityStepThree three = open(RetrievePwdActivityStepThree.class, opened(two));
        type(three, R.id.edit_password, "newpass");
        type(three, R.id.edit_confirm_password, "newpass");
        tap(three, R.id.button_confirm);
        assertTrue(dialog().findViewById(R.id.ok_btn).performClick());
        // The reset succeeds, which shows that the host code from step two, not itcode, is the
        // code that reaches the server.
        settle(three::isFinishing);
        assertEquals(enc("newpass"), ApiServer.account(PHONE).getString("password"));
    }

    // Job 6

    @Test
    public void thePasswordIsChanged() {
        // signIn saves the user with AUTO_LOGIN and makes them the current user.
        signIn(PHONE, "secret1");
        ModifyPwdActivity modify = open(ModifyPwdActivity.class, null);
        type(modify, R.id.oldpasswordEdit, "secret1");
        type(modify, R.id.passwordEdit, "secret2");
        type(modify, R.id.confirmEdit, "secret2");
        tap(modify, R.id.submitButton);
        // Both the finish and the success toast follow the request's answer, so each is awaited
        // with settle.
        settle(modify::isFinishing);
        settle(() -> modify.getString(R.string.edit_success).equals(toast()));
        assertEquals(enc("secret2"), ApiServer.account(PHONE).getString("password"));
        // the next launch signs in by itself with the new password
        assertEquals(enc("secret2"), UserDao.getLastUser().getPwd());
        assertEquals(MainActivity.class.getName(), screen(opened(splash())));
    }

    @Test
    public void changingThePasswordChecksTheFieldsAndTheOldPassword() {
        signIn(PHONE, "secret1");
        ModifyPwdActivity modify = open(ModifyPwdActivity.class, null);
        // Five characters in the old-password field give prompt_oldpwd.
        type(modify, R.id.oldpasswordEdit, "12345");
        tapFor(modify, R.id.submitButton, modify.getString(R.string.prompt_oldpwd));
        type(modify, R.id.oldpasswordEdit, "wrong1");
        // Six characters pass the old-password check; with the new password still empty, the next
        // check gives password_toshort1.
        tapFor(modify, R.id.submitButton, modify.getString(R.string.password_toshort1));
        type(modify, R.id.passwordEdit, "secret2");
        type(modify, R.id.confirmEdit, "secret3");
        // The new password and its confirmation differ, so password_not_consist is shown.
        tapFor(modify, R.id.submitButton, modify.getString(R.string.password_not_consist));
        type(modify, R.id.confirmEdit, "secret2");
        // With every local check passed, the server compares the old password and refuses it; the
        // password on ApiServer stays as it was.
        tapFor(modify, R.id.submitButton, "Old password is wrong");
        assertEquals(enc("secret1"), ApiServer.account(PHONE).getString("password"));
        assertFalse(modify.isFinishing());
        // The back button finishes the screen.
        tap(modify, R.id.backButton);
        assertTrue(modify.isFinishing());
    }

    // Job 7

    @Test
    public void settingsFromTheMoreMenu() {
        signIn(PHONE, "secret1");
        // The family is added through SmartHomeApi and becomes the current house.
        House home = house("Home");
        SmartHomeApp.getInstance().deviceLists = new ArrayList<>();   // as the device picker leaves it
        // ApiServer now offers version 1.1, so the version entry shows the update dialog.
        ApiServer.setVersion("1.1", 2);
        MoreActivity more = moreMenu();
        tap(more, R.id.settings);
        SettingActivity settings = open(SettingActivity.class, opened(more));

        tap(settings, R.id.ui_btn_setting_mode);
        // The family entry passes the current house as a serializable extra with the same id.
        Intent family = opened(settings);
        assertEquals(EditMyFamilyActivity.class.getName(), screen(family));
        assertEquals(home.getId(), ((House) family.getSerializableExtra("house")).getId());
        // Each entry must start its own screen; opened takes each intent off the queue, so the
        // next pass waits only for a new one.
        int[] entries = {R.id.ui_btn_setting_map, R.id.ui_btn_setting_manager, R.id.ui_btn_setting_feedback};
        Class<?>[] screens = {MyAllFamilyActivity.class, DevicesManagerActivity.class, FeedbackActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(settings, entries[i]);
            assertEquals(screens[i].getName(), screen(opened(settings)));
        }

        tap(settings, R.id.ui_btn_setting_version);
        // The message contains version_name formatted with the offered version.
        assertTrue(dialogMessage().contains(settings.getString(R.string.version_name, "1.1")));
        dialog().findViewById(R.id.cancel).performClick();

        tap(settings, R.id.ui_btn_setting_logout);
        // Confirming logout opens login with nologin, sets the saved flag to 0 and finishes the
        // settings screen.
        assertTrue(dialog().findViewById(R.id.confirm).performClick());
        Intent login = opened(settings);
        assertEquals(LoginActivity.class.getName(), screen(login));
        assertTrue(login.getBooleanExtra("nologin", false));
        assertEquals(0, UserDao.getLastUser().getFlag());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void settingsNeedAFamilyAndDevicesAndSayWhenNoUpdateExists() {
        // Signed in, but no house is added and no device list is set, so the mode and manager
        // entries only remind the user instead of opening screens.
        signIn(PHONE, "secret1");
        SettingActivity settings = open(SettingActivity.class, null);
        String remind = settings.getString(R.string.remind_settting_house);
        tapFor(settings, R.id.ui_btn_setting_mode, remind);
        tapFor(settings, R.id.ui_btn_setting_manager, remind);
        assertNull(shadowOf(settings).peekNextStartedActivity());
        // signIn reset ApiServer, so no version is offered: the new-version marker stays hidden
        // and the version entry toasts no_update.
        assertEquals(View.GONE, settings.findViewById(R.id.ui_tv_setting_find_version).getVisibility());
        tapFor(settings, R.id.ui_btn_setting_version, settings.getString(R.string.no_update));

        tap(settings, R.id.ui_btn_setting_logout);
        // Cancelling logout closes the dialog and keeps the user saved with AUTO_LOGIN and the
        // screen open.
        assertTrue(dialog().findViewById(R.id.cancel).performClick());
        assertFalse(dialog().isShowing());
        assertEquals(User.AUTO_LOGIN, UserDao.getLastUser().getFlag());
        assertFalse(settings.isFinishing());
    }

    // Job 8

    @Test
    public void aboutUsFeedbackAndWebPages() {
        signIn(PHONE, "secret1");
        ApiServer.setVersion("1.1", 2);
        AboutUsActivity about = open(AboutUsActivity.class, null);
        // The version label shows V1.0 even though 1.1 is on offer.
        assertEquals("V1.0", text(about, R.id.version_no));
        tap(about, R.id.about_us_tele);
        Intent dial = opened(about);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the shown number as a tel URI.
        assertEquals("tel:" + text(about, R.id.about_us_tele_content), dial.getDataString());
        tap(about, R.id.version_btn);
        assertTrue(dialogMessage().contains(about.getString(R.string.version_name, "1.1")));
        assertTrue(dialog().findViewById(R.id.confirm).performClick());
        // Confirming the update starts an intent whose data is the download address of the offered
        // version.
        assertEquals("http://update.example:8822/app-1.1.apk", opened(about).getDataString());
        // The intent started by version_layout is used to open FeedbackActivity.
        tap(about, R.id.version_layout);

        FeedbackActivity feedback = open(FeedbackActivity.class, opened(about));
        type(feedback, R.id.et_feedback, "Works well");
        tap(feedback, R.id.btn_v3);
        // Sending feedback finishes the screen, shows the feedback toast, and ApiServer stores the
        // text together with the signed-in account.
        settle(feedback::isFinishing);
        settle(() -> feedback.getString(R.string.feedback).equals(toast()));
        assertEquals("Works well", ApiServer.feedback.get(0).getString("content"));
        assertEquals(PHONE, ApiServer.feedback.get(0).getString("account"));

        // The title extra is a string resource id, not text; the screen shows the string for that
        // id.
        WebActivity help = open(WebActivity.class, new Intent().putExtra("title", R.string.pop_help)
                .putExtra("url", "file:///android_asset/help.html"));   // as the Me page's Help builds it
        assertEquals(help.getString(R.string.pop_help), text(help, R.id.mid_txt));
        // The erro view stays hidden on this page but is visible on the menu's privacy and
        // agreement pages.
        assertEquals(View.GONE, help.findViewById(R.id.erro).getVisibility());
        assertEquals("file:///android_asset/help.html",
                shadowOf((WebView) help.findViewById(R.id.wev_view)).getLastLoadedUrl());
        MoreActivity more = moreMenu();
        int[] entries = {R.id.info, R.id.agreement};
        int[] titles = {R.string.privacy, R.string.user_agreement};
        for (int i = 0; i < entries.length; i++) {
            // Each menu entry starts a web page whose title matches its entry.
            tap(more, entries[i]);
            WebActivity page = open(WebActivity.class, opened(more));
            assertEquals(page.getString(titles[i]), text(page, R.id.mid_txt));
            assertEquals(View.VISIBLE, page.findViewById(R.id.erro).getVisibility());
        }
    }

    @Test
    public void aboutAndFeedbackWithoutUpdateEmptyTextOrServer() {
        freshServer();
        AboutUsActivity about = open(AboutUsActivity.class, null);
        // With nothing offered after the reset, the version check toasts load_fail and leaves the
        // app's version null.
        tapFor(about, R.id.version_btn, about.getString(R.string.load_fail));
        assertNull(SmartHomeApp.getInstance().version);
        ApiServer.setVersion("1.1", 2);
        tap(about, R.id.version_btn);
        // Once a version is offered, the tap stores it in SmartHomeApp.version.
        settle(() -> SmartHomeApp.getInstance().version != null);
        AboutUsActivity later = open(AboutUsActivity.class, null);
        // A newly opened About screen reads the stored version and shows new_version.
        assertEquals(about.getString(R.string.new_version), text(later, R.id.version_tip));
        tap(about, R.id.image_view_back);
        assertTrue(about.isFinishing());

        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        // Sending empty text gives enter_opinion before any request goes out.
        tapFor(feedback, R.id.btn_v3, feedback.getString(R.string.enter_opinion));
        type(feedback, R.id.et_feedback, "Nobody signed in");
        // With nobody signed in in this test, the request is refused with not logged in; nothing
        // is stored and the screen stays open.
        tapFor(feedback, R.id.btn_v3, "not logged in");
        assertTrue(ApiServer.feedback.isEmpty());
        assertFalse(feedback.isFinishing());
        tap(feedback, R.id.btn_back);
        assertTrue(feedback.isFinishing());

        WebActivity none = open(WebActivity.class, null);
        // With no extras, the title falls back to app_name.
        assertEquals(none.getString(R.string.app_name), text(none, R.id.mid_txt));
        tap(none, R.id.title_back);
        // The back view finishes the web screen.
        assertTrue(none.isFinishing());
    }
}
