/*
 * Robolectric tests drive the main screen's devices tab and messages tab against ApiServer data,
 * setting up accounts, houses, devices and messages through Jobs and SmartHomeApi before the
 * screen opens. The static helpers find a row in the CLayout container by the text it shows, so
 * every lookup depends on the order and names the page has drawn. That is why devicesPage waits
 * for a named last row before anything is touched. Taps on switches and curtain buttons are
 * checked by reading port values back from ApiServer.devices, and taps that start a screen are
 * checked through Jobs.nextScreen. The message helpers read list texts through each XListView's
 * adapter and feed the list a raw drag gesture.
 */
package com.galtavan.chainbeesmarthome.fragment;

import static com.galtavan.chainbeesmarthome.fragment.MainScreenTest.device;
import static com.galtavan.chainbeesmarthome.fragment.MainScreenTest.openMain;
import static com.galtavan.chainbeesmarthome.fragment.MainScreenTest.port;
import static com.galtavan.chainbeesmarthome.fragment.MainScreenTest.str;
import static com.galtavan.chainbeesmarthome.fragment.MainScreenTest.tap;
import static com.galtavan.chainbeesmarthome.fragment.MainScreenTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galtavan.chainbeesmarthome.Jobs;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.activity.AlarmDetilActivity;
import com.galtavan.chainbeesmarthome.activity.CateyeActivity;
import com.galtavan.chainbeesmarthome.activity.MainActivity;
import com.galtavan.chainbeesmarthome.activity.WebActivity;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.Info;
import com.galtavan.chainbeesmarthome.stub.ApiServer;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;
import com.galtavan.chainbeesmarthome.ui.XListView;
import com.galtavan.xmcamera.ActivityGuideDeviceCamera;
import com.lib.funsdk.support.FunSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The devices page (rooms, rows, control, the camera row) and the messages page (two lists). */
@RunWith(RobolectricTestRunner.class)
public class DevicesAndMessagesTest {

    /** The main screen on the devices tab, once the rooms and every row's status have arrived. */
    static MainActivity devicesPage(String lastRow) {
        MainActivity main = openMain();
        main.findViewById(R.id.device).performClick();
        Jobs.settle(() -> row(main, lastRow) != null);
        // Seeing lastRow only proves the list is drawn; this extra settle runs whatever the first
        // wait left queued, so toggles read by the caller reflect the replies that followed.
        Jobs.settle();
        return main;
    }

    static ViewGroup rows(MainActivity main) {
        return main.findViewById(R.id.CLayout);
    }

    /** Room headers and device names, top to bottom. */
    static List<String> listed(MainActivity main) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(main).getChildCount(); i++) {
            View row = rows(main).getChildAt(i);
            // A room header carries tv_room_name and a device row carries tv_device_name; any
            // other row is read by tv_name. A row with none of the three makes text() throw a
            // NullPointerException.
            int id = row.findViewById(R.id.tv_room_name) != null ? R.id.tv_room_name
                    : row.findViewById(R.id.tv_device_name) != null ? R.id.tv_device_name : R.id.tv_name;
            names.add(text(row, id));
        }
        return names;
    }

    static View row(MainActivity main, String name) {
        // Because listed walks the children in order, the index of a name is also its child index.
        // With a repeated name the first row wins, and an absent name gives null.
        int at = listed(main).indexOf(name);
        return at < 0 ? null : rows(main).getChildAt(at);
    }

    static SwitchButton toggle(MainActivity main, String name, int id) {
        // Throws a NullPointerException if no row shows that name, so callers must wait for the
        // row first.
        return row(main, name).findViewById(id);
    }

    static House gatewayHouse() {
        House house = Jobs.house("Lake house");
        // The tests look up the Single, Double and Triple switch and the Curtain by name right
        // after this bind, so those devices come into the house with the gateway.
        Jobs.call(cb -> SmartHomeApi.bindDevice("A1B2C3D4E5F6", house.getId(), cb));
        return house;
    }

    @Test
    public void devicesPageListsRoomsAndControlsEachKind() {
        Jobs.signIn("13800000011", "secret1");
        House house = gatewayHouse();
        Jobs.call(cb -> SmartHomeApi.addDevice(house.getId(), "0E0001000000000E", "0", "SOCKET01", "", "Socket", cb));
        Jobs.call(cb -> SmartHomeApi.addRoom("Kitchen", house.getId(), cb));
        // Only one room exists at this point, so the first key of ApiServer.rooms is the Kitchen
        // just added.
        String kitchen = ApiServer.rooms.keySet().iterator().next();
        String single = device("Single switch"), dbl = device("Double switch"), triple = device("Triple switch");
        String curtain = device("Curtain"), socket = device("Socket");
        // Only the single switch goes into the kitchen. The others have no room and are listed
        // under the Other header, as the expected order below shows.
        Jobs.call(cb -> SmartHomeApi.bindDeviceToRoom(house.getId(), kitchen, single, cb));
        ((JSONObject) ApiServer.devices.get(triple).getJSONArray("ports").get(1)).put("port_value", "1");

        MainActivity main = devicesPage("Socket");
        assertEquals(Arrays.asList("Kitchen", "Single switch", "Other", "Double switch", "Triple switch", "Curtain", "Socket"),
                listed(main));
        // The triple switch's second port entry was set to "1" before opening, so its sb_bg toggle
        // starts off and its sb_bg_fan toggle starts on.
        assertFalse(toggle(main, "Triple switch", R.id.sb_bg).on);
        assertTrue("port 102 is on", toggle(main, "Triple switch", R.id.sb_bg_fan).on);

        // Each entry holds the row name, the toggle id, the device id and the port that toggle
        // drives. For example, the Double switch's sb_bg_fan writes port 102 and the Triple
        // switch's sb_bg_led writes port 103.
        Object[][] taps = {{"Single switch", R.id.sb_bg, single, 101}, {"Socket", R.id.sb_bg, socket, 101},
                {"Double switch", R.id.sb_bg, dbl, 101}, {"Double switch", R.id.sb_bg_fan, dbl, 102},
                {"Triple switch", R.id.sb_bg_led, triple, 103}};
        for (Object[] tap : taps) {
            SwitchButton button = toggle(main, (String) tap[0], (Integer) tap[1]);
            button.performClick();
            // Waiting for the button to turn on and then reading the server port shows that the
            // tap reached the server, not only the view.
            Jobs.settle(() -> button.on);
            assertEquals(tap[0] + " " + tap[3], "1", port((String) tap[2], (Integer) tap[3]));
        }
        // The curtain's left button stores "1" in port 101 and the right button stores "3"; the
        // wait on each port value is the only check.
        row(main, "Curtain").findViewById(R.id.three_ibutton_left).performClick();
        Jobs.settle(() -> "1".equals(port(curtain, 101)));
        row(main, "Curtain").findViewById(R.id.three_ibutton_right).performClick();
        Jobs.settle(() -> "3".equals(port(curtain, 101)));
    }

    @Test
    public void refreshIconReloadsAndALampRowTakesItsStatus() throws InterruptedException {
        Jobs.signIn("13800000015", "secret5");
        House house = Jobs.house("Lake house");
        Jobs.call(cb -> SmartHomeApi.addDevice(house.getId(), "0E00010000000A03", "0", "0", "", "Lamp", cb));   // port 102 off
        MainActivity main = devicesPage("Lamp");
        assertFalse(toggle(main, "Lamp", R.id.sb_bg).on);
        // The refresh icon is the iv_user_photo view inside MactionFragment's view, not one of the
        // rows.
        View refresh = main.getSupportFragmentManager().findFragmentByTag("MactionFragment").getView().findViewById(R.id.iv_user_photo);

        // The socket is added only on the server, so it appears only if the refresh click reloads
        // the list.
        Jobs.call(cb -> SmartHomeApi.addDevice(house.getId(), "0E0001000000000E", "0", "SOCKET01", "", "Socket", cb));
        refresh.performClick();
        Jobs.settle(() -> row(main, "Socket") != null);
        Jobs.settle();

        // the lamp is switched on elsewhere after the list came and before its status: the row takes the status
        synchronized (ApiServer.class) {   // the stand-in answers once the tap has run
            refresh.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The loop is capped at 500 rounds of 20 ms, so the test moves on after about 10 s even if
        // nothing is ever posted to the main looper.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(20);   // until the list's reply waits for the main thread, not yet shown
        }
        // The port change comes after this pause, so the wait below passes only if the row takes
        // the lamp's status from a read made after the list arrived.
        Thread.sleep(200);
        ((JSONObject) ApiServer.devices.get(device("Lamp")).getJSONArray("ports").get(1)).put("port_value", "1");
        Jobs.settle(() -> toggle(main, "Lamp", R.id.sb_bg).on);
    }

    @Test
    public void cameraRowIsRefreshedAndOpensItsViewer() {
        Jobs.signIn("13800000012", "secret2");
        House house = Jobs.house("Lake house");
        // The door eye is added with type "1" and the password "eye-pw", and the two cameras with
        // type "2". CAM02 is then marked offline in FunSupport so its row behaves differently.
        Jobs.call(cb -> SmartHomeApi.addDevice(house.getId(), "0E00010000000007", "1", "EYE01", "eye-pw", "Door eye", cb));
        Jobs.call(cb -> SmartHomeApi.addDevice(house.getId(), "0E00010000000007", "2", "CAM01", "", "Yard camera", cb));
        Jobs.call(cb -> SmartHomeApi.addDevice(house.getId(), "0E00010000000007", "2", "CAM02", "", "Shed camera", cb));
        FunSupport.getInstance().setDeviceOffline("CAM02", true);
        MainActivity main = devicesPage("Shed camera");
        // Draining any screen started while opening empties the queue, so each later nextScreen
        // returns only what a row tap started.
        Jobs.nextScreen();

        row(main, "Door eye").performClick();
        Intent next = waitForScreen();
        assertEquals(CateyeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("EYE01", next.getStringExtra("devId"));
        assertEquals("eye-pw", next.getStringExtra("devPwd"));   // the password given when it was added

        row(main, "Yard camera").performClick();
        next = waitForScreen();
        assertEquals(ActivityGuideDeviceCamera.class.getName(), next.getComponent().getClassName());
        // The camera viewer receives an int FunSupport device id rather than the serial; resolving
        // it through findDeviceById checks that it points at CAM01.
        int id = next.getIntExtra("FUN_DEVICE_ID", 0);
        assertEquals("CAM01", FunSupport.getInstance().findDeviceById(id).getDevSn());

        row(main, "Shed camera").performClick();
        // An offline camera only shows the cannot_login_device_offline toast. The extra settle
        // lets any late screen start appear before the test asserts that none opened.
        Jobs.settle(() -> str(R.string.cannot_login_device_offline).equals(Jobs.toast()));
        Jobs.settle();
        assertNull(Jobs.nextScreen());
    }

    static Intent waitForScreen() {
        Intent[] found = new Intent[1];
        // The one-element array lets the lambda keep the intent it pulled, since nextScreen
        // consumes it and a local variable cannot be assigned inside a lambda.
        Jobs.settle(() -> (found[0] = Jobs.nextScreen()) != null);
        return found[0];
    }

    @Test
    public void devicesWithoutFamilyOfflineOrRefused() {
        Jobs.signIn("13800000013", "secret3");
        MainActivity main = openMain();
        tap(main, R.id.device);
        // With no house, the tab title is empty, no rows are drawn, and the add button only shows
        // a toast without opening a screen.
        assertEquals("", text(main, R.id.title));
        assertEquals(0, rows(main).getChildCount());
        tap(main, R.id.btn_add);
        assertEquals("没有家庭,不能绑定设备！", Jobs.toast());
        assertNull(Jobs.nextScreen());

        gatewayHouse();
        String dbl = device("Double switch"), curtain = device("Curtain");
        // The triple switch is marked offline before the page is shown again, so its row is drawn
        // with offline_layout visible and online_layout gone.
        ApiServer.devices.get(device("Triple switch")).put("is_online", "0");
        // Switching to the messages tab and back makes the devices tab load again and pick up the
        // new house.
        main.findViewById(R.id.message).performClick();
        tap(main, R.id.device);
        Jobs.settle(() -> row(main, "Curtain") != null);
        Jobs.settle();
        assertEquals("Lake house", text(main, R.id.title));
        assertEquals(View.VISIBLE, row(main, "Triple switch").findViewById(R.id.offline_layout).getVisibility());
        assertEquals(View.GONE, row(main, "Triple switch").findViewById(R.id.online_layout).getVisibility());

        // the double switch and the curtain go offline after the list was shown: the server refuses
        ApiServer.devices.get(dbl).put("is_online", "0");
        ApiServer.devices.get(curtain).put("is_online", "0");
        SwitchButton light = toggle(main, "Double switch", R.id.sb_bg);
        light.performClick();
        Jobs.settle();
        // The refused request leaves the toggle off and port 101 at "0", so the view follows the
        // server's answer, not the tap.
        assertFalse(light.on);
        assertEquals("0", port(dbl, 101));
        row(main, "Curtain").findViewById(R.id.three_ibutton_left).performClick();
        Jobs.settle(() -> "Device offline".equals(Jobs.toast()));
        assertEquals("0", port(curtain, 101));

        // shown again, the curtain row knows it is offline and sends nothing
        main.findViewById(R.id.message).performClick();
        tap(main, R.id.device);
        row(main, "Curtain").findViewById(R.id.three_ibutton_right).performClick();
        Jobs.settle();
        // This time the toast is the app's error_device_offline string, not the "Device offline"
        // text seen on the earlier refusal.
        assertEquals(str(R.string.error_device_offline), Jobs.toast());
        assertEquals("0", port(curtain, 101));
    }

    static List<String> messages(XListView list, int contentId) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Positions 0 and count - 1 are skipped: item position 1 opens the first message and the
        // last view is the footer, so only message rows are read.
        for (int i = 1; i < adapter.getCount() - 1; i++) {
            texts.add(text(adapter.getView(i, null, list), contentId));
        }
        return texts;
    }

    static void pullDown(XListView list) {
        long t = SystemClock.uptimeMillis();
        // A raw gesture is fed straight to onTouchEvent: down at y 100, moves to y 300 and y 500,
        // then up at y 500. That is a 400-pixel downward drag over 150 ms, which the alarm test
        // uses to refresh the list.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 100, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 300, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 500, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, 500, 0));
    }

    @Test
    public void messagesListBothKindsPageRefreshAndOpen() {
        Jobs.signIn("13800000014", "secret4");
        House house = Jobs.house("Lake house");
        for (int i = 1; i <= 10; i++) {
            // Type 1 messages have no house (null) and fill the platform list; type 2 messages
            // belong to the house and fill the alarm list.
            ApiServer.addMessage(1, null, "News " + i);
        }
        ApiServer.addMessage(1, null, "Offer").put("link", "http://media.example:8822/offer.html");
        ApiServer.addMessage(2, house.getId(), "Door opened");
        ApiServer.addMessage(2, house.getId(), "Smoke alarm");
        MainActivity main = openMain();
        tap(main, R.id.message);
        MessageFragment page = (MessageFragment) main.getSupportFragmentManager().findFragmentByTag("MessageFragment");
        Jobs.settle(() -> page.platformAdapter.getCount() > 0 && page.alarmAdapter.getCount() > 0);
        XListView alarms = page.alarmListView, platform = page.platformListView;
        assertEquals(Arrays.asList("Smoke alarm", "Door opened"), messages(alarms, R.id.info_content));
        List<String> news = messages(platform, R.id.content);
        // Both lists show newest first, and a platform page holds ten rows. Eleven messages plus
        // the account's welcome message make twelve, so Offer and News 10 down to News 2 fill the
        // first page, and News 1 and the welcome message come on the next.
        assertEquals(10, news.size());
        assertEquals("Offer", news.get(0));
        assertEquals("News 2", news.get(9));

        main.findViewById(R.id.message_publictab).performClick();
        ListAdapter adapter = platform.getAdapter();
        // The wait for 12 rows covers the two messages left over from the first page.
        adapter.getView(adapter.getCount() - 1, null, platform).performClick();   // pull up: the footer
        Jobs.settle(() -> page.platformAdapter.getCount() == 12);
        assertEquals(Arrays.asList("News 1", "Welcome to your smart home, 13800000014"),
                messages(platform, R.id.content).subList(10, 12));

        main.findViewById(R.id.message_hometab).performClick();
        ApiServer.addMessage(2, house.getId(), "Window opened");
        // The new alarm exists only on the server, so it appears only if the drag refreshes the
        // list.
        pullDown(alarms);
        Jobs.settle(() -> page.alarmAdapter.getCount() == 3);
        assertEquals("Window opened", messages(alarms, R.id.info_content).get(0));

        // After the refresh the alarm list reads Window opened, Smoke alarm, Door opened, so
        // position 2 is Smoke alarm.
        alarms.performItemClick(null, 2, 0);
        Intent next = Jobs.nextScreen();
        assertEquals(AlarmDetilActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Smoke alarm", ((Info) next.getSerializableExtra("info")).getContent());
        // On the platform list, position 1 is Offer, the only message with a link, and position 2
        // is News 10, which has no link.
        platform.performItemClick(null, 2, 0);
        assertNull("a message without a link opens nothing", Jobs.nextScreen());
        platform.performItemClick(null, 1, 0);
        next = Jobs.nextScreen();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://media.example:8822/offer.html", next.getStringExtra("url"));
    }
}
