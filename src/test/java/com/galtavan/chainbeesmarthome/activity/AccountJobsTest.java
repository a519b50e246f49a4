package com.galtavan.chainbeesmarthome.activity;

import static com.galtavan.chainbeesmarthome.Jobs.freshServer;
import static com.galtavan.chainbeesmarthome.Jobs.open;
import static com.galtavan.chainbeesmarthome.Jobs.settle;
import static com.galtavan.chainbeesmarthome.Jobs.signIn;
import static com.galtavan.chainbeesmarthome.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.player.EncodeUtils;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.stub.ApiServer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start and account screens (splash, guide, login, register, passwords, settings, more, about,
 *  feedback, web page, files, Wi-Fi, scan), driven as a user would, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String PHONE = "13800000001";

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a view the user can see. */
    private static void tap(Activity a, int id) {
        assertTrue(a.findViewById(id).isShown());
        assertTrue(a.findViewById(id).performClick());
    }

    /** The screen this one asked to open, once it has (requests answer meanwhile). */
    private static Intent opened(Activity a) {
        settle(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static Activity splash() {
        Activity splash = open(SplashActivity.class, null);
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        return splash;
    }

    @Test
    public void theGuideIsShownOnceThenTheSplashGoesToLogin() {
        freshServer();
        Activity first = splash();
        Intent guide = opened(first);
        assertEquals(WelcomActivity.class.getName(), screen(guide));
        WelcomActivity welcome = open(WelcomActivity.class, guide);
        ((ViewPager) welcome.findViewById(R.id.v_v_pages)).setCurrentItem(2);
        settle();
        assertTrue(welcome.findViewById(2).performClick());
        Intent login = opened(welcome);
        assertEquals(LoginActivity.class.getName(), screen(login));
        assertTrue(login.getBooleanExtra("nologin", false));

        assertEquals(LoginActivity.class.getName(), screen(opened(splash())));
    }

    @Test
    public void aSavedUserLogsInFromTheSplashAndAFailedOneGoesToLogin() {
        User user = signIn(PHONE, "secret1");
        assertEquals(MainActivity.class.getName(), screen(opened(splash())));
        assertEquals(user.getToken(), UserDao.getLastUser().getToken());

        ApiServer.account(PHONE).put("password", "changed elsewhere");
        assertEquals(LoginActivity.class.getName(), screen(opened(splash())));
    }

    @Test
    public void loginOpensHomeAndSavesTheToken() {
        freshServer();
        JSONObject account = ApiServer.addAccount(PHONE, EncodeUtils.encode("secret1", "UTF-8"));
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("nologin", true));
        tap(login, R.id.btn_login);
        settle();
        assertEquals(login.getString(R.string.enter_account), toast());

        type(login, R.id.et_account, PHONE);
        type(login, R.id.et_login_password, "wrong1");
        tap(login, R.id.btn_login);
        settle(() -> toast().contains("Wrong phone number or password"));

        type(login, R.id.et_login_password, "secret1");
        tap(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), screen(opened(login)));
        assertEquals(account.getString("token"), UserDao.getLastUser().getToken());
        assertEquals(User.AUTO_LOGIN, UserDao.getLastUser().getFlag());

        tap(login, R.id.btn_to_register);
        assertEquals(RegisterActivity.class.getName(), screen(opened(login)));
        tap(login, R.id.txt_retrieve_pwd);
        assertEquals(RetrievePwdActivityStepOne.class.getName(), screen(opened(login)));
    }

    @Test
    public void registeringCreatesTheAccountAndOpensHome() {
        freshServer();
        RegisterActivity register = open(RegisterActivity.class, null);
        type(register, R.id.edit_phone, PHONE);
        tap(register, R.id.button_send_code);
        settle(() -> !register.findViewById(R.id.button_send_code).isEnabled());
        assertTrue(((Button) register.findViewById(R.id.button_send_code)).getText().toString().startsWith("["));
        type(register, R.id.edit_invite_code, ApiServer.verifyCodes.get(PHONE + "/register"));
        type(register, R.id.edit_password, "secret1");
        type(register, R.id.edit_confirm_password, "secret1");
        tap(register, R.id.button_register);
        assertEquals(MainActivity.class.getName(), screen(opened(register)));
        assertEquals(EncodeUtils.encode("secret1", "UTF-8"), ApiServer.account(PHONE).getString("password"));
        assertEquals(PHONE, UserDao.getLastUser().getAccount());

        RegisterActivity again = open(RegisterActivity.class, null);
        tap(again, R.id.button_left_menu);
        assertTrue(again.isFinishing());
    }

    @Test
    public void aForgottenPasswordIsReplaced() {
        freshServer();
        ApiServer.addAccount(PHONE, EncodeUtils.encode("secret1", "UTF-8"));
        RetrievePwdActivityStepOne one = open(RetrievePwdActivityStepOne.class, null);
        type(one, R.id.edit_phone, PHONE);
        tap(one, R.id.button_send_code);
        settle(() -> !one.findViewById(R.id.button_send_code).isEnabled());
        type(one, R.id.edit_invite_code, ApiServer.verifyCodes.get(PHONE + "/resetpwd"));
        tap(one, R.id.button_next);

        RetrievePwdActivityStepThree three = open(RetrievePwdActivityStepThree.class, opened(one));
        type(three, R.id.edit_password, "newpass");
        type(three, R.id.edit_confirm_password, "newpass");
        tap(three, R.id.button_confirm);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick());
        Intent login = opened(three);
        assertEquals(LoginActivity.class.getName(), screen(login));
        assertEquals(PHONE, login.getStringExtra("userName"));
        assertEquals(EncodeUtils.encode("newpass", "UTF-8"), ApiServer.account(PHONE).getString("password"));
    }

    @Test
    public void thePasswordIsChangedAndFeedbackSent() {
        signIn(PHONE, "secret1");
        ModifyPwdActivity modify = open(ModifyPwdActivity.class, null);
        type(modify, R.id.oldpasswordEdit, "secret1");
        type(modify, R.id.passwordEdit, "secret2");
        type(modify, R.id.confirmEdit, "secret2");
        tap(modify, R.id.submitButton);
        settle(modify::isFinishing);
        settle();
        assertEquals(modify.getString(R.string.edit_success), toast());
        assertEquals(EncodeUtils.encode("secret2", "UTF-8"), ApiServer.account(PHONE).getString("password"));

        FeedbackActivity feedback = open(FeedbackActivity.class, null);
        type(feedback, R.id.et_feedback, "Works well");
        tap(feedback, R.id.btn_v3);
        settle(feedback::isFinishing);
        assertEquals("Works well", ApiServer.feedback.get(0).getString("content"));
    }

    @Test
    public void settingsOpenFeedbackAndLogOut() {
        signIn(PHONE, "secret1");
        SettingActivity settings = open(SettingActivity.class, null);
        tap(settings, R.id.ui_btn_setting_feedback);
        assertEquals(FeedbackActivity.class.getName(), screen(opened(settings)));
        tap(settings, R.id.ui_btn_setting_logout);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick());
        Intent login = opened(settings);
        assertEquals(LoginActivity.class.getName(), screen(login));
        assertTrue(login.getBooleanExtra("nologin", false));
        assertEquals(0, UserDao.getLastUser().getFlag());
    }

    @Test
    public void moreMenuAboutWebFilesAndWifi() {
        freshServer();
        MoreActivity more = open(MoreActivity.class, null);
        tap(more, R.id.txt_top_right);
        Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {   // the menu slides in as frames are drawn
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            more.getWindow().getDecorView().draw(new Canvas(frame));
        }
        assertTrue(((DrawerLayout) more.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.RIGHT));
        tap(more, R.id.settings);
        assertEquals(SettingActivity.class.getName(), screen(opened(more)));
        tap(more, R.id.backButton);
        assertTrue(more.isFinishing());

        AboutUsActivity about = open(AboutUsActivity.class, null);
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.version_no)).getText().toString());
        tap(about, R.id.version_layout);
        assertEquals(FeedbackActivity.class.getName(), screen(opened(about)));
        tap(about, R.id.image_view_back);
        assertTrue(about.isFinishing());

        WebActivity none = open(WebActivity.class, null);
        assertEquals(View.VISIBLE, none.findViewById(R.id.erro).getVisibility());
        WebActivity help = open(WebActivity.class, new Intent().putExtra("url", "file:///android_asset/help.html"));
        assertEquals(View.GONE, help.findViewById(R.id.erro).getVisibility());
        tap(help, R.id.title_back);
        assertTrue(help.isFinishing());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FolderExplorer folders = open(FolderExplorer.class, null);
        tap(folders, R.id.btn_browse_videorecord);
        Intent files = opened(folders);
        assertEquals(2, files.getIntExtra("type", 0));
        FileExplorer explorer = open(FileExplorer.class, files);
        tap(explorer, R.id.btn_back);
        assertTrue(explorer.isFinishing());

        WifiSettingActivity wifi = open(WifiSettingActivity.class, null);
        tap(wifi, R.id.tv_wifi_name);
        tap(wifi, R.id.btn_back);
        assertTrue(wifi.isFinishing());
    }

    @Test
    public void aScanReturnsItsText() {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        MipcaActivityCapture capture = open(MipcaActivityCapture.class, null);
        capture.handleDecode(new Result("GW-0001", null, null, BarcodeFormat.QR_CODE), null);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("GW-0001", shadowOf(capture).getResultIntent().getStringExtra("result"));
        assertTrue(capture.isFinishing());

        MipcaActivityCapture closed = open(MipcaActivityCapture.class, null);
        tap(closed, R.id.button_back);
        assertTrue(closed.isFinishing());
    }
}
