/*
 * Robolectric tests cover the main screen's tab switching and two-press Back exit, surviving
 * recreation and an unfinished update check, the home page's family picker and quick scenes, the
 * Me page's entries and logout, and InfoService's message polling. The shared helpers open the
 * screen, tap and settle, read texts and string resources, and build server data through
 * SmartHomeApi; DevicesAndMessagesTest imports several of them. Each test signs in through Jobs
 * and seeds ApiServer before opening MainActivity. Results are read back from ApiServer's maps,
 * Jobs.toast and Jobs.nextScreen. The polling test also reads InfoService's private timer field
 * and the receivers registered for an exit broadcast.
 */
package com.galtavan.chainbeesmarthome.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavan.chainbeesmarthome.Jobs;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.activity.AboutUsActivity;
import com.galtavan.chainbeesmarthome.activity.DevicesManagerActivity;
import com.galtavan.chainbeesmarthome.activity.LoginActivity;
import com.galtavan.chainbeesmarthome.activity.MYAllSceneActivity;
import com.galtavan.chainbeesmarthome.activity.MainActivity;
import com.galtavan.chainbeesmarthome.activity.ModifyPwdActivity;
import com.galtavan.chainbeesmarthome.activity.MyAllFamilyActivity;
import com.galtavan.chainbeesmarthome.activity.WebActivity;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.service.InfoService;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.stub.ApiServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: its tabs and Back, the home page, the Me page, and the message polling service. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static MainActivity openMain() {
        // Jobs.open gets no extras here; the settle lets whatever the screen starts on creation
        // finish before callers look at it.
        MainActivity main = Jobs.open(MainActivity.class, null);
        Jobs.settle();
        return main;
    }

    /** A tap, then what it starts runs. */
    static void tap(android.app.Activity screen, int id) {
        // This only suits taps whose work ends within the settle; tests that wait on slower
        // replies click directly and then wait on a condition.
        screen.findViewById(id).performClick();
        Jobs.settle();
    }

    static String text(android.app.Activity screen, int id) {
        // Reading from the window's decor view lets any view in the activity, including fragment
        // views, be found by id.
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A quick scene whose one step (if a device is given) sets its port 101 to "1"; returns its id. */
    static String quickScene(House house, String name, String deviceId) {
        Jobs.call(cb -> SmartHomeApi.addScene(house.getId(), name, "sceneicon2", cb));
        // The new scene's id is taken as the last key of ApiServer.scenes, which is right only
        // while that map keeps insertion order.
        String id = ApiServer.scenes.keySet().toArray()[ApiServer.scenes.size() - 1].toString();
        if (deviceId != null) {
            // The clause targets port 101 with value "1", the state the home test later waits for
            // on the server.
            Jobs.call(cb -> SmartHomeApi.addSceneClause(house.getId(), id, null, "1", deviceId, "101", "1", cb));
        }
        // This call with "1" marks the scene as quick, the kind the home page shows as tiles.
        Jobs.call(cb -> SmartHomeApi.updateRapidScene(id, "1", house.getId(), cb));
        return id;
    }

    static String device(String name) {
        // The first device whose name matches wins. If none matches, the result is null, which
        // makes later port lookups fail.
        for (JSONObject d : ApiServer.devices.values()) {
            if (name.equals(d.getString("name"))) {
                return d.getString("id");
            }
        }
        return null;
    }

    static String port(String deviceId, int number) {
        // A device id missing from ApiServer.devices throws a NullPointerException here; a missing
        // port number gives null.
        for (Object p : ApiServer.devices.get(deviceId).getJSONArray("ports")) {
            if (((JSONObject) p).getIntValue("port_number") == number) {
                return ((JSONObject) p).getString("port_value");
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchPagesAndBackTwiceLeaves() {
        Jobs.signIn("13800000001", "secret1");
        House house = Jobs.house("Lake house");
        MainActivity main = openMain();
        tap(main, R.id.device);
        assertEquals("Lake house", text(main, R.id.title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_add).getVisibility());
        // The family name bar shows only on the home tab, and the add button only on the devices
        // tab.
        assertEquals(View.GONE, main.findViewById(R.id.first_familyname).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MactionFragment").isVisible());
        tap(main, R.id.message);
        assertEquals(str(R.string.msg), text(main, R.id.title));
        assertEquals(View.GONE, main.findViewById(R.id.btn_add).getVisibility());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("MactionFragment").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MessageFragment").isVisible());
        tap(main, R.id.mine);
        assertEquals(str(R.string.mine), text(main, R.id.title));
        // The Me page prints the signed-in account after a fixed label.
        assertEquals("登录账号:13800000001", text(main, R.id.mime_account_text));
        tap(main, R.id.home);
        // Home has an empty title bar; the family name sits in its own view instead.
        assertEquals("", text(main, R.id.title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.first_familyname).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());

        main.onBackPressed();
        Jobs.settle();
        assertEquals(str(R.string.back_warning), Jobs.toast());
        // Idling 2.5 s moves past the two-second window after the first press, so the next press
        // counts as a new first press and only warns.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        main.onBackPressed();
        assertFalse("a second press after two seconds warns again", main.isFinishing());
        main.onBackPressed();
        // A press right after a warned press finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aTurnedMainScreenShowsOneHomePage() {
        Jobs.signIn("13800000005", "secret5");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        tap(screen.get(), R.id.mine);
        // The screen is recreated while the Me tab is open. Counting the visible children of
        // container catches pages left stacked over each other.
        screen.recreate();
        Jobs.settle();
        MainActivity main = screen.get();
        ViewGroup pages = main.findViewById(R.id.container);
        int shown = 0;
        for (int i = 0; i < pages.getChildCount(); i++) {
            shown += pages.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, shown);
        // After recreation the home page is shown, not the Me page that was open before.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
        tap(main, R.id.mine);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("MineFragment").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());
    }

    @Test
    public void leavingHomeWhileTheUpdateCheckRunsCrashesNothing() {
        Jobs.signIn("13800000006", "secret6");
        // This sets the version the server reports, so the update check started on opening has a
        // reply to handle.
        ApiServer.setVersion("1.1", 2);
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions from threads without their own handler land in crashes instead of ending the
        // run; finally restores the previous handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            synchronized (ApiServer.class) {   // the server answers once the user has left
                Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            }
            // The test waits until no UpdateCheckThread is alive, so its reply has been handled,
            // then settles anything it posted.
            Jobs.settle(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof UpdateCheckThread));
            Jobs.settle();
            // Comparing the list's string form prints any caught crash in the failure message.
            assertEquals("[]", crashes.toString());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void homeShowsTheFamilySwitchesItAndRunsAQuickScene() {
        Jobs.signIn("13800000002", "secret2");
        House lake = Jobs.house("Lake house");
        House city = Jobs.house("City flat");
        // Only the lake house gets the gateway, and with it the Single switch used by the scene.
        Jobs.call(cb -> SmartHomeApi.bindDevice("A1B2C3D4E5F6", lake.getId(), cb));
        String light = device("Single switch");
        quickScene(lake, "Evening", light);
        MainActivity main = openMain();
        LinearLayout tiles = main.findViewById(R.id.first_content_layout);
        // The tiles come from the current house's quick scenes, so one tile means the lake house,
        // the first one added, was chosen.
        Jobs.settle(() -> tiles.getChildCount() == 1);
        assertEquals("Lake house", text(main, R.id.first_familyname));
        assertEquals(lake.getId(), SmartHomeApp.getInstance().currentHouse.getId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.scene_container).getVisibility());
        assertEquals("Evening", text(tiles.getChildAt(0), R.id.tv_name));
        assertEquals("file:///android_asset/frist.html",
                shadowOf((WebView) main.findViewById(R.id.first_contentweb)).getLastLoadedUrl());

        tiles.getChildAt(0).performClick();
        // The tile runs the scene on the server, and its single step turns port 101 of the single
        // switch to "1".
        Jobs.settle(() -> "1".equals(port(light, 101)));
        Jobs.settle();
        assertEquals(str(R.string.do_scene), Jobs.toast());

        main.findViewById(R.id.first_familyname).performClick();
        Jobs.settle(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView houses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.top_menu_house_list);
        assertEquals(2, houses.getAdapter().getCount());
        // Position 1 in the house popup is the second house added, City flat.
        houses.performItemClick(null, 1, 1);
        Jobs.settle();
        assertEquals("City flat", text(main, R.id.first_familyname));
        assertEquals(city.getId(), SmartHomeApp.getInstance().currentHouse.getId());
        // The chosen house is saved by its id under saveChoiceFamillyIndex in the smarthome
        // preferences.
        assertEquals(city.getId(), main.getSharedPreferences("smarthome", Context.MODE_PRIVATE)
                .getString("saveChoiceFamillyIndex", null));
        assertEquals("the new family has no quick scenes", View.GONE, main.findViewById(R.id.scene_container).getVisibility());
        // City flat has no quick scenes, so the container is hidden and the old tile is removed.
        assertEquals(0, tiles.getChildCount());
    }

    @Test
    public void homeWithoutFamilyAsksForOneAndReportsAFailedScene() {
        Jobs.signIn("13800000003", "secret3");
        MainActivity main = openMain();
        // With no house, the screen opens a dialog asking for a family name. Waiting for its edit
        // text avoids picking up some other dialog.
        Jobs.settle(() -> ShadowDialog.getLatestDialog().findViewById(R.id.layout_rename_dialog_editText) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText name = dialog.findViewById(R.id.layout_rename_dialog_editText);
        dialog.findViewById(R.id.layout_rename_dialog_ok_button).performClick();
        Jobs.settle();
        // An empty name is refused with a toast, and no family reaches the server.
        assertEquals(str(R.string.familyadddialog_noname), Jobs.toast());
        assertTrue(ApiServer.families.isEmpty());
        name.setText("Lake house");
        dialog.findViewById(R.id.layout_rename_dialog_ok_button).performClick();
        Jobs.settle(() -> "Lake house".equals(text(main, R.id.first_familyname)));
        assertFalse(dialog.isShowing());
        assertEquals("Lake house", ApiServer.families.values().iterator().next().getString("name"));

        // a scene removed meanwhile on another phone: the server refuses to run it
        House house = SmartHomeApp.getInstance().currentHouse;
        String scene = quickScene(house, "Morning", null);
        main.findViewById(R.id.home).performClick();
        LinearLayout tiles = main.findViewById(R.id.first_content_layout);
        Jobs.settle(() -> tiles.getChildCount() == 1);
        // The scene is removed on the server after its tile is drawn, so the tap sends an id the
        // server no longer knows.
        Jobs.call(cb -> SmartHomeApi.removeScene(house.getId(), scene, cb));
        tiles.getChildAt(0).performClick();
        Jobs.settle(() -> str(R.string.do_fail).equals(Jobs.toast()));
    }

    @Test
    public void meEntriesOpenTheirScreensAndLogOut() {
        Jobs.signIn("13800000004", "secret4");
        Jobs.house("Lake house");
        MainActivity main = openMain();
        tap(main, R.id.mine);
        int[] entries = {R.id.mime_devices_layout, R.id.mime_allscene_layout, R.id.mime_allfamily_layout,
                R.id.mime_pwdmodify_layout, R.id.mime_aboutus_layout, R.id.mime_service_layout, R.id.mime_help_layout};
        Class<?>[] screens = {DevicesManagerActivity.class, MYAllSceneActivity.class, MyAllFamilyActivity.class,
                ModifyPwdActivity.class, AboutUsActivity.class, WebActivity.class, WebActivity.class};
        // This drains the screen queue so each click's screen is read on its own.
        Jobs.nextScreen();
        Intent next = null;
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            next = Jobs.nextScreen();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // The last entry is help, which opens WebActivity on a bundled asset and passes the
        // pop_help title as a resource id.
        assertEquals("file:///android_asset/help.html", next.getStringExtra("url"));
        assertEquals(R.string.pop_help, next.getIntExtra("title", 0));

        main.findViewById(R.id.mime_logout_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and starts nothing; only confirm logs out.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(Jobs.nextScreen());
        main.findViewById(R.id.mime_logout_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Jobs.settle();
        next = Jobs.nextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Confirming opens the login screen with nologin set, turns off the stored user's
        // auto-login flag and clears info_flag in the preferences.
        assertTrue(next.getBooleanExtra("nologin", false));
        assertEquals("auto-login is off", 0, UserDao.getLastUser().getFlag());
        assertFalse(main.getSharedPreferences("smarthome", Context.MODE_PRIVATE).getBoolean("info_flag", true));
    }

    @Test
    public void afterSignInThePollTellsOfANewMessageUntilLogout() throws Exception {
        // signIn returns the user, whose account name finds the server account; the new message is
        // later addressed to that account's id.
        String me = ApiServer.account(Jobs.signIn("13800000808", "pw808").getAccount()).getString("id");
        openMain();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(InfoService.class.getName(), start.getComponent().getClassName());
        // The service is built from the intent the screen started, and only onCreate runs, so any
        // polling comes from what creation sets up.
        ServiceController<InfoService> started = Robolectric.buildService(InfoService.class, start).create();
        InfoService service = started.get();
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Jobs.settle();   // the first poll: the welcome message is the newest seen
        // Notification id 11 is the one checked throughout; after the first poll nothing has been
        // posted under it.
        assertNull(shadowOf(notifications).getNotification(11));

        ApiServer.addMessage(1, me, "The front door opened");
        long end = System.currentTimeMillis() + 20000;   // one poll is 15 s
        // Checks every 200 ms of real time until the notification appears or 20 s pass.
        while (shadowOf(notifications).getNotification(11) == null && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        Notification told = shadowOf(notifications).getNotification(11);
        assertNotNull("no notification within one poll", told);
        assertEquals("The front door opened", shadowOf(told).getContentText());
        assertEquals(MainActivity.class.getName(),
                shadowOf(told.contentIntent).getSavedIntent().getComponent().getClassName());

        SmartHomeApp.getInstance().logout();
        Jobs.settle();
        // Logout makes the service stop itself. Destroying it must then cancel notification 11,
        // drop its timer and unregister its APP_EXIT receiver.
        assertTrue(shadowOf(service).isStoppedBySelf());
        started.destroy();
        assertNull(shadowOf(notifications).getNotification(11));
        assertNull(field(service, "timer"));
        assertTrue(exitReceivers().isEmpty());

        // after logout the flag is off: a new start keeps no timer, only the exit receiver
        InfoService again = Robolectric.buildService(InfoService.class).create().get();
        assertNull(field(again, "timer"));
        // The fresh service registers its exit receiver even without a timer, so exactly one is
        // found.
        assertEquals(1, exitReceivers().size());
    }

    private static java.util.List<?> exitReceivers() {
        // Returns the receivers the application has registered that match an APP_EXIT intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("android.intent.action.APP_EXIT"));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there, not inherited. setAccessible lets a private field be read.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
