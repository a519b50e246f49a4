/*
 * Drives the app's device screens as a user would, in Robolectric, and checks what reaches the API
 * server class (ApiServer) and what the screens show. Each test signs in, takes the "Home" family
 * and clears the app's device list in setUp. It then seeds or binds devices through ApiServer or
 * SmartHomeApi, opens a screen with Jobs.open, and taps views. Jobs.settle is given the condition
 * each step's asynchronous work must reach before the assertions run. Toasts are matched by
 * resource string and then reset, so a later check cannot match an earlier toast.
 */
package com.galtavan.chainbeesmarthome.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galtavan.chainbeesmarthome.Jobs;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.Device;
import com.galtavan.chainbeesmarthome.model.DeviceList;
import com.galtavan.chainbeesmarthome.model.Info;
import com.galtavan.chainbeesmarthome.stub.ApiServer;
import com.galtavan.chainbeesmarthome.ui.FourSwitchButton;
import com.galtavan.chainbeesmarthome.ui.SwitchButtonOne;
import com.galtavan.chainbeesmarthome.ui.ThreeSwitchButtonCurtain;
import com.galtavan.chainbeesmarthome.ui.TwoSwitchButton;
import com.galtavan.xmcamera.ActivityGuideDeviceWifiConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The device screens driven as a user would, against the API stand-in and the player stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    /**
     * Id of the "Home" family, set in setUp; seed, loaded, bindGateway and addRoom all file their
     * data under it.
     */
    private String familyId;

    /**
     * Runs before every test, so each one starts signed in, with a fresh family id and no device
     * list left from an earlier test.
     */
    @Before
    public void setUp() {
        Jobs.signIn("13800000005", "pw");
        familyId = Jobs.house("Home").getId();
        // Cleared so each test fills the app's device list itself where its screen reads it
        // (MoreActivity, MatchLockActivity, ModifyCateyeActivity).
        SmartHomeApp.getInstance().devices = null;
    }

    // helpers

    private static String text(Activity a, int id) {
        // Searches the decor view so any view in the activity's window can be read.
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Casts to TextView, so the id must name a TextView or subclass such as EditText; any other
     * view gives a ClassCastException.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly without key events; the screens read it when a button is tapped.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Clicks synchronously, then passes Jobs.settle a condition that is always true, so only
     * pending work is given its turn and nothing specific is awaited.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        Jobs.settle(() -> true);
    }

    /**
     * Resolves strings through the app context, so checks follow the strings of the locale under
     * test rather than hard-coded text.
     */
    private static String s(int id) {
        return SmartHomeApp.getInstance().getString(id);
    }

    /** Waits for the toast, then forgets the toasts so far (the next check needs a new one). */
    private static void toastIs(int id) {
        Jobs.settle(() -> s(id).equals(Jobs.toast()));
        ShadowToast.reset();
    }

    /**
     * A null model matches every stored device; for example storedDevices(null).isEmpty() checks
     * that nothing at all was stored.
     */
    private static List<JSONObject> storedDevices(String model) {
        return ApiServer.devices.values().stream().filter(d -> model == null || model.equals(d.getString("model"))).collect(Collectors.toList());
    }

    /**
     * Returns the value of the first port whose port_number equals number, or null when the device
     * has no such port; for example port(pm, 101) gives "0" after seed(..., "101=0").
     */
    private static String port(JSONObject d, int number) {
        return d.getJSONArray("ports").stream().map(p -> (JSONObject) p).filter(p -> p.getIntValue("port_number") == number)
                .map(p -> p.getString("port_value")).findFirst().orElse(null);
    }

    /** A device on the stand-in, in the current family, with the given ports ("101=1", ...). */
    private JSONObject seed(String model, String name, String... ports) {
        JSONArray list = new JSONArray();
        for (String p : ports) {
            // Turns "101=1" into {'port_number':101,'port_value':'1','name':'Port'} by replacing
            // "=" inside a JSON template, so each argument must have exactly one "=" and a numeric
            // left side.
            list.add(JSON.parseObject("{'port_number':" + p.replace("=", ",'port_value':'") + "','name':'Port'}"));
        }
        // The id is "d-" plus the model, so seeding two devices of the same model gives the same
        // id, and the second put replaces the first.
        JSONObject d = JSON.parseObject("{'id':'d-" + model + "','is_online':'1'}").fluentPut("family_id", familyId)
                .fluentPut("model", model).fluentPut("name", name).fluentPut("device_number", model).fluentPut("ports", list);
        ApiServer.devices.put(d.getString("id"), d);
        return d;
    }

    /** The device as the family's device list gives it to the app (DeviceList, as the openers pass it). */
    private DeviceList loaded(JSONObject d) {
        // Fetches the family over the API, maps its "devices" array to DeviceList rows and picks
        // the row with the seeded id; get() throws NoSuchElementException if the family does not
        // list that device.
        String family = Jobs.call(cb -> SmartHomeApi.findFamilyOne(familyId, cb)).data.toString();
        return JSON.parseObject(family).getJSONArray("devices").toJavaList(DeviceList.class).stream()
                .filter(row -> row.getDevice().getId().equals(d.getString("id"))).findFirst().get();
    }

    private void bindGateway() {
        // A colon-free id; gatewayIdEmptyInvalidOrAlreadyBound types this same value to get the
        // already-bound refusal.
        Jobs.call(cb -> SmartHomeApi.bindDevice("AABBCCDDEEFF", familyId, cb));
    }

    private String addRoom(String name) {
        // Returns the room_id from the response data, which bindDeviceToRoom and the room
        // assertions use.
        return JSON.parseObject(Jobs.call(cb -> SmartHomeApi.addRoom(name, familyId, cb)).data.toString()).getString("room_id");
    }

    private static Intent intent(String key, java.io.Serializable value) {
        return new Intent().putExtra(key, value);
    }

    /** CateyeActivity as DevicePortsCallback opens it, kept to close it: its status poll runs while it shows. */
    private static ActivityController<CateyeActivity> peephole(Intent extras) {
        // Sets the component on the caller's intent, so the extras it already carries reach the
        // screen.
        extras.setClass(SmartHomeApp.getInstance(), CateyeActivity.class);
        // setup() moves the activity through create, start and resume; callers must take it down
        // with pause, stop and destroy.
        return Robolectric.buildActivity(CateyeActivity.class, extras).setup();
    }

    /** ModifyCateyeActivity for a peephole camera in the app's device list (nothing in the app fills that list). */
    private static ModifyCateyeActivity modifyPassword() {
        // Device "eye-1" must match the "cateyeId" extra below for the screen to find its camera.
        SmartHomeApp.getInstance().devices = new ArrayList<>(List.of(new Device("eye-1", "0e00010000000006")));
        return Jobs.open(ModifyCateyeActivity.class, new Intent().putExtra("cateyeId", "eye-1"));
    }

    private static String next() {
        // Reads the class name of the next activity that was started, as taken by Jobs.nextScreen.
        return Jobs.nextScreen().getComponent().getClassName();
    }

    // 1. add a device

    @Test
    public void addDeviceOpensGatewayOrCameraSetup() {
        BindDevActivity screen = Jobs.open(BindDevActivity.class, null);
        // Each tap must start its own screen; next() is read after each tap, so the two checks
        // cover the two buttons separately.
        tap(screen, R.id.add_gateway_btn);
        assertEquals(AddGateWayActivity.class.getName(), next());
        tap(screen, R.id.add_wifi_btn);
        assertEquals(ActivityGuideDeviceWifiConfig.class.getName(), next());
    }

    // 2. add a gateway

    @Test
    public void gatewayAddedByTypedIdAndByScannedCode() {
        AddGateWayActivity screen = Jobs.open(AddGateWayActivity.class, null);
        // Padding and colons are typed on purpose: the stored device_number checked below is
        // "AABBCCDDEE01", trimmed and with the colons gone.
        type(screen, R.id.id_edit, " AA:BB:CC:DD:EE:01 ");
        tap(screen, R.id.add_btn);
        toastIs(R.string.get_gw_uuid_success);
        // The screen must finish on success before the next started screen is read.
        Jobs.settle(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), next());
        JSONObject gateway = storedDevices(ApiServer.GATEWAY_MODEL).get(0);
        assertEquals("AABBCCDDEE01", gateway.getString("device_number"));
        assertEquals(familyId, gateway.getString("family_id"));

        AddGateWayActivity scanning = Jobs.open(AddGateWayActivity.class, null);
        tap(scanning, R.id.close_layout);
        // close_layout starts the code scanner for a result; the request is taken from the shadow
        // so it can be answered.
        Intent scan = shadowOf(scanning).getNextStartedActivityForResult().intent;
        assertEquals(MipcaActivityCapture.class.getName(), scan.getComponent().getClassName());
        // The scanned text comes back in the "result" extra and is expected to be copied into the
        // id field.
        shadowOf(scanning).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "AABBCCDDEE02"));
        assertEquals("AABBCCDDEE02", text(scanning, R.id.id_edit));
        tap(scanning, R.id.add_btn);
        Jobs.settle(scanning::isFinishing);
        // Two gateways now: the typed one and the scanned one.
        assertEquals(2, storedDevices(ApiServer.GATEWAY_MODEL).size());
    }

    @Test
    public void gatewayIdEmptyInvalidOrAlreadyBound() {
        AddGateWayActivity screen = Jobs.open(AddGateWayActivity.class, null);
        // Only spaces counts as empty, so trimming happens before the empty check.
        type(screen, R.id.id_edit, "   ");
        tap(screen, R.id.add_btn);
        toastIs(R.string.id_required);
        type(screen, R.id.id_edit, "not-a-mac");
        tap(screen, R.id.add_btn);
        toastIs(R.string.mac_invalid);
        // Binds AABBCCDDEEFF first, so typing the same id next is refused as already bound.
        bindGateway();
        type(screen, R.id.id_edit, "AABBCCDDEEFF");
        tap(screen, R.id.add_btn);
        toastIs(R.string.mac_binded);
        tap(screen, R.id.close_layout);
        // Answers the scan with RESULT_OK but no data intent, which the screen must report as a
        // failed decode.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        toastIs(R.string.decode_fail);
        assertFalse(screen.isFinishing());
        // Only the gateway from bindGateway is stored; none of the refused attempts added one.
        assertEquals(1, storedDevices(ApiServer.GATEWAY_MODEL).size());
    }

    // 3. add a camera / peephole camera

    @Test
    public void cameraAndPeepholeCameraAdded() {
        AddCameraActivity camera = Jobs.open(AddCameraActivity.class, null);
        type(camera, R.id.device_uid_edit, "CAM-0001");
        tap(camera, R.id.begin_add_button);
        Jobs.settle(camera::isFinishing);
        // The camera's stored number, its default name and port 101 = "2" are checked; the
        // peephole camera below stores port 101 = "1".
        JSONObject cam = storedDevices("0E00010000000007").get(0);
        assertEquals("CAM-0001", cam.getString("device_number"));
        assertEquals(s(R.string.router_text), cam.getString("name"));
        assertEquals("2", port(cam, 101));

        AddCateyeActivity cateye = Jobs.open(AddCateyeActivity.class, null);
        type(cateye, R.id.device_id_edit, "EYE-0001");
        type(cateye, R.id.device_password_et, "secret");
        tap(cateye, R.id.begin_add_button);
        Jobs.settle(cateye::isFinishing);
        // Index 1 is the second stored device of this model, the peephole camera added after the
        // camera.
        JSONObject eye = storedDevices("0E00010000000007").get(1);
        assertEquals(s(R.string.cateye_text), eye.getString("name"));
        assertEquals("1", port(eye, 101));
        // The typed password is stored as the value of port 103.
        assertEquals("secret", port(eye, 103));
    }

    @Test
    public void camerasNeedTheirFieldsAndShowARefusal() {
        AddCameraActivity camera = Jobs.open(AddCameraActivity.class, null);
        // A blank id must neither finish the screen nor reach the server; no toast is checked for
        // this screen.
        type(camera, R.id.device_uid_edit, "  ");
        tap(camera, R.id.begin_add_button);
        Jobs.settle();
        assertFalse(camera.isFinishing());

        AddCateyeActivity screen = Jobs.open(AddCateyeActivity.class, null);
        tap(screen, R.id.begin_add_button);
        toastIs(R.string.device_id_alert);
        type(screen, R.id.device_id_edit, "EYE-0002");
        tap(screen, R.id.begin_add_button);
        toastIs(R.string.pwd_alert);

        // An unknown family id makes the server refuse the next add, so the refusal path of the
        // screen is reached.
        SmartHomeApp.getInstance().currentHouse.setId("no-such-family");   // the server refuses
        type(screen, R.id.device_password_et, "pw");
        tap(screen, R.id.begin_add_button);
        // String.valueOf guards against no toast yet, since Jobs.toast may give null.
        Jobs.settle(() -> String.valueOf(Jobs.toast()).contains("No such family"));
        // Passes whether no dialog was ever shown or the progress dialog was dismissed after the
        // refusal.
        Jobs.settle(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        assertTrue(storedDevices(null).isEmpty());   // neither camera reached the stand-in
    }

    // 4. device management

    @Test
    public void devicesGroupedByRoomAndRemovedOnlyAfterConfirming() {
        // bindGateway alone yields the curtain device looked up below; the list is expected to
        // reach five rows.
        bindGateway();
        String room = addRoom("Kitchen");
        String curtain = storedDevices("0E00010000000008").get(0).getString("id");
        Jobs.call(cb -> SmartHomeApi.bindDeviceToRoom(familyId, room, curtain, cb));

        DevicesManagerActivity screen = Jobs.open(DevicesManagerActivity.class, null);
        ListView list = screen.findViewById(R.id.list);
        // Five rows before removal and four after, so exactly one row is dropped by the confirmed
        // delete.
        Jobs.settle(() -> list.getAdapter().getCount() == 5);
        View first = list.getAdapter().getView(0, null, list);
        // The Kitchen room's curtain sorts first and ungrouped devices follow under the no_group
        // tag.
        assertEquals("Kitchen", text(first, R.id.widgetTag));
        assertEquals("Curtain", text(first, R.id.wigetName));
        View second = list.getAdapter().getView(1, null, list);
        assertEquals(s(R.string.no_group), text(second, R.id.widgetTag));
        assertEquals("Gateway", text(second, R.id.wigetName));

        first.findViewById(R.id.wigetAction).performClick();
        Jobs.settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must dismiss the dialog and leave the device on the server.
        dialog.findViewById(R.id.cancel).performClick();
        Jobs.settle();
        assertFalse(dialog.isShowing());
        assertTrue(ApiServer.devices.containsKey(curtain));

        list.getAdapter().getView(0, null, list).findViewById(R.id.wigetAction).performClick();
        // Waits for a dialog other than the cancelled one, so confirm is clicked on the new
        // dialog.
        Jobs.settle(() -> ShadowDialog.getLatestDialog() != dialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Jobs.settle(() -> list.getAdapter().getCount() == 4);
        assertFalse(ApiServer.devices.containsKey(curtain));

        // After the curtain's removal, row 0 is the gateway; tapping the row itself, not its
        // action, opens the name editor with the row as the "device" extra.
        list.getAdapter().getView(0, null, list).performClick();
        Jobs.settle();
        Intent edit = Jobs.nextScreen();
        assertEquals(EditDeviceNameActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Gateway", ((DeviceList) edit.getSerializableExtra("device")).getDevice().getName());
    }

    @Test
    public void managementListsNothingForAnEmptyHomeAndShowsARefusal() {
        DevicesManagerActivity screen = Jobs.open(DevicesManagerActivity.class, null);
        ListView list = screen.findViewById(R.id.list);
        Jobs.settle();
        // No devices bound yet, so the adapter is empty rather than absent.
        assertEquals(0, list.getAdapter().getCount());

        bindGateway();
        screen.loadDevices();   // the reload the screen does on resume
        Jobs.settle(() -> list.getAdapter().getCount() == 5);
        // The row is still listed but the server no longer has it, so the confirmed delete must
        // come back with the server's error text.
        ApiServer.devices.remove(storedDevices(ApiServer.GATEWAY_MODEL).get(0).getString("id"));   // removed elsewhere meanwhile
        list.getAdapter().getView(0, null, list).findViewById(R.id.wigetAction).performClick();
        Jobs.settle(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Jobs.settle(() -> "No such device".equals(Jobs.toast()));
    }

    // 5. edit a device

    @Test
    public void deviceRenamedMovedAndRemoved() {
        bindGateway();
        // Hall is added before Bedroom, and list position 1 is expected to be Bedroom.
        addRoom("Hall");
        String bedroom = addRoom("Bedroom");
        // A device of this model is created by bindGateway; its default name is "Single switch".
        JSONObject stored = storedDevices("0E0001000000000A").get(0);
        EditDeviceNameActivity screen = Jobs.open(EditDeviceNameActivity.class, intent("device", loaded(stored)));
        assertEquals("Single switch", text(screen, R.id.dname));
        assertEquals(s(R.string.non_room), text(screen, R.id.rname));
        // The room list loads asynchronously; tapping room_name before it arrives would test
        // nothing.
        Jobs.settle(() -> screen.rooms != null);

        tap(screen, R.id.room_name);
        // The rooms are shown in a popup window, read here through the application shadow.
        ListView rooms = shadowOf(SmartHomeApp.getInstance()).getLatestPopupWindow().getContentView().findViewById(R.id.room_list);
        shadowOf(rooms).performItemClick(1);   // the second room
        assertEquals("Bedroom", text(screen, R.id.rname));
        type(screen, R.id.dname, "Desk lamp");
        tap(screen, R.id.save);
        Jobs.settle(screen::isFinishing);
        // stored is the object taken before saving, so these checks rely on the server editing
        // that same object in place.
        assertEquals("Desk lamp", stored.getString("name"));
        assertEquals(bedroom, stored.getString("room_id"));

        // A second editor is opened from freshly loaded data to test the delete path on its own.
        EditDeviceNameActivity again = Jobs.open(EditDeviceNameActivity.class, intent("device", loaded(stored)));
        tap(again, R.id.edit_device_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Jobs.settle(again::isFinishing);
        assertFalse(ApiServer.devices.containsKey(stored.getString("id")));
    }

    @Test
    public void editDeviceIgnoresAnEmptyNameAndShowsNoRoomsAndRefusals() {
        bindGateway();
        JSONObject stored = storedDevices("0E0001000000000A").get(0);
        EditDeviceNameActivity screen = Jobs.open(EditDeviceNameActivity.class, intent("device", loaded(stored)));
        Jobs.settle(() -> screen.rooms != null);
        tap(screen, R.id.room_name);
        // With no rooms in the family, tapping room_name gives a toast instead of a popup.
        toastIs(R.string.no_room_yet);

        type(screen, R.id.dname, "  ");
        tap(screen, R.id.save);
        Jobs.settle();
        // A blank name is neither sent nor closes the screen; the stored name keeps its default.
        assertEquals("Single switch", stored.getString("name"));
        assertFalse(screen.isFinishing());

        ApiServer.devices.remove(stored.getString("id"));   // removed meanwhile elsewhere: the server refuses
        type(screen, R.id.dname, "Lamp");
        tap(screen, R.id.save);
        Jobs.settle(() -> "No such device".equals(Jobs.toast()));
        assertFalse(screen.isFinishing());
    }

    // 6. device panels

    @Test
    public void pmPanelSwitchesAndFourWayControlFollowTheServer() {
        // Ports 106 to 108 carry readings; 106 = 120 is the value the panel shows, and five
        // control rows are expected from the eight ports.
        JSONObject pm = seed("0E00010000000012", "Air box", "101=0", "102=1", "103=1", "104=0", "106=120", "107=80", "108=45", "109=0");
        PMActivity screen = Jobs.open(PMActivity.class, intent("deviceList", loaded(pm)).putExtra("title", "Living room air"));
        assertEquals("Living room air", text(screen, R.id.title_text));
        assertEquals("120", text(screen, R.id.text_value));
        assertEquals(s(R.string.pm2_5Second), text(screen, R.id.text_details));
        ViewGroup rows = screen.findViewById(R.id.layout_equip_list);
        assertEquals(5, rows.getChildCount());

        // Port 101 = 0, so the first switch starts off; textview2 turns it on and textview1 turns
        // it off, each checked on the server.
        SwitchButtonOne first = rows.getChildAt(0).findViewById(R.id.switch_one);
        assertFalse(first.isOn());
        first.findViewById(R.id.textview2).performClick();
        Jobs.settle(first::isOn);
        assertEquals("1", port(pm, 101));
        first.findViewById(R.id.textview1).performClick();
        Jobs.settle(() -> !first.isOn());
        assertEquals("0", port(pm, 101));

        FourSwitchButton fourWay = rows.getChildAt(2).findViewById(R.id.switch_one);
        // Port 103 = 1 gives selected value 1 on the four-way control.
        assertEquals(1, fourWay.selectedValue);
        fourWay.findViewById(R.id.textview3).performClick();   // reversed for this model: third = 2
        Jobs.settle(() -> fourWay.selectedValue == 2);
        assertEquals("2", port(pm, 103));

        JSONObject unread = seed("0E00010000000002", "Air box 2", "101=0");   // no PM2.5 reading yet
        // This model has no port 106, so the details line shows the no-data text.
        assertEquals(s(R.string.pmNodata), text(Jobs.open(PMActivity.class, intent("deviceList", loaded(unread))), R.id.text_details));
    }

    @Test
    public void panelsRefuseOfflineDevicesAndKeepTheStateTheServerRefused() {
        JSONObject pm = seed("0E00010000000012", "Air box", "101=0", "103=1", "106=0");
        DeviceList offline = loaded(pm);
        // Only the app's loaded copy is marked offline; the server still has the device online, so
        // any refusal here comes from the app itself.
        offline.getDevice().setIs_online("0");
        PMActivity screen = Jobs.open(PMActivity.class, intent("deviceList", offline));
        assertEquals(s(R.string.pmNodata), text(screen, R.id.text_details));
        ViewGroup rows = screen.findViewById(R.id.layout_equip_list);
        rows.getChildAt(0).findViewById(R.id.textview2).performClick();
        toastIs(R.string.error_device_offline);
        // The offline refusal sent nothing: port 101 is still "0".
        assertEquals("0", port(pm, 101));

        PMActivity stale = Jobs.open(PMActivity.class, intent("deviceList", loaded(pm)));
        pm.put("is_online", "0");   // gone offline since the list was loaded: the server refuses
        SwitchButtonOne first = ((ViewGroup) stale.findViewById(R.id.layout_equip_list)).getChildAt(0).findViewById(R.id.switch_one);
        first.findViewById(R.id.textview2).performClick();
        Jobs.settle(() -> "Device offline".equals(Jobs.toast()));
        // The switch stays off after the server's refusal.
        assertFalse(first.isOn());
        assertEquals("0", port(pm, 101));
    }

    @Test
    public void airerSwitchesAndLiftFollowTheServer() {
        // Port 101 = 2 starts the lift in a state other than the value 1 that the left button
        // sends.
        JSONObject rack = seed("0E00010000000010", "Drying rack", "101=2", "102=0", "103=1", "104=0", "105=0");
        AirerActivity screen = Jobs.open(AirerActivity.class, intent("device", loaded(rack)).putExtra("title", "Balcony"));
        assertEquals("Balcony", text(screen, R.id.title));
        ViewGroup rows = screen.findViewById(R.id.frame_layout);
        assertEquals(5, rows.getChildCount());

        ThreeSwitchButtonCurtain lift = rows.getChildAt(0).findViewById(R.id.siwtch_layout);
        lift.findViewById(R.id.three_ibutton_left).performClick();
        View left = lift.findViewById(R.id.three_ibutton_left);
        // The left button's background drawable changes to the open-down image once the server has
        // accepted the value.
        Jobs.settle(() -> shadowOf(left.getBackground()).getCreatedFromResId() == R.drawable.curtain_left_open_down);
        assertEquals("1", port(rack, 101));

        SwitchButtonOne light = rows.getChildAt(1).findViewById(R.id.siwtch_layout);   // port 102
        light.findViewById(R.id.textview2).performClick();
        Jobs.settle(light::isOn);
        assertEquals("1", port(rack, 102));
        // Row 3 maps to port 104, so rows and ports are not simply consecutive after row 1.
        SwitchButtonOne fan = rows.getChildAt(3).findViewById(R.id.siwtch_layout);     // port 104
        fan.findViewById(R.id.textview2).performClick();
        Jobs.settle(fan::isOn);
        assertEquals("1", port(rack, 104));
    }

    @Test
    public void smartSwitchesOfTheMoreScreenFollowTheServer() {
        JSONObject stored = seed("0E00010000000A03", "Wall switch", "102=0");
        // The device id matches the seeded one, so commands from the screen reach that stored
        // device.
        Device device = new Device(stored.getString("id"), "0E00010000000A03");   // the app's loaded device list
        // Port 102 starts at 0 in the app's copy, matching the stored "102=0".
        device.updatePortValue((byte) 102, new byte[] {0});
        SmartHomeApp.getInstance().devices = new ArrayList<>(List.of(device));

        MoreActivity screen = Jobs.open(MoreActivity.class, null);
        TwoSwitchButton button = screen.findViewById(R.id.switch_btn);
        button.findViewById(R.id.ibutton_left).performClick();   // operate value 1: light on
        Jobs.settle(() -> "1".equals(port(stored, 102)));
        View shown = button.findViewById(R.id.ibutton_left);   // the button highlighted for operate value 1
        Jobs.settle(() -> shadowOf(shown.getBackground()).getCreatedFromResId() == R.drawable.twoswitch_btn_left_selected);

        stored.put("is_online", "0");   // gone offline since: the server refuses, and the switch stays on
        button.findViewById(R.id.ibutton_right).performClick();
        Jobs.settle(() -> "Device offline".equals(Jobs.toast()));
        // A newly opened screen still shows the left button selected, so the refused command did
        // not change the app's copy.
        View again = Jobs.open(MoreActivity.class, null).findViewById(R.id.switch_btn).findViewById(R.id.ibutton_left);
        assertEquals(R.drawable.twoswitch_btn_left_selected, shadowOf(again.getBackground()).getCreatedFromResId());

        // An empty device list yields the device_notice toast when the screen opens.
        SmartHomeApp.getInstance().devices = new ArrayList<>();
        Jobs.open(MoreActivity.class, null);
        toastIs(R.string.device_notice);
    }

    @Test
    public void lockChosenAmongTheHomesLocks() {
        Device first = new Device("lock-1", "0E00010000000003");
        Device second = new Device("lock-2", "0E00010000000003");
        // Port 104 holds 1 for the first lock and 2 for the second; with entrance_door 1 the first
        // lock starts selected.
        first.updatePortValue((byte) 104, new byte[] {1});
        second.updatePortValue((byte) 104, new byte[] {2});
        SmartHomeApp.getInstance().devices = new ArrayList<>(List.of(first, second));
        MatchLockActivity screen = Jobs.open(MatchLockActivity.class, new Intent().putExtra("entrance_door", (byte) 1));
        assertTrue(first.isSelect());
        // Selecting the second lock clears the first, so at most one lock is selected.
        tap(screen, R.id.lock2);
        assertTrue(second.isSelect());
        assertFalse(first.isSelect());
        tap(screen, R.id.confirmButton);
        // Confirm closes the screen once a lock is chosen.
        assertTrue(screen.isFinishing());

        SmartHomeApp.getInstance().devices = new ArrayList<>(List.of(first));
        MatchLockActivity one = Jobs.open(MatchLockActivity.class, null);
        // With a single lock, the second slot and its label are hidden but keep their space
        // (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, one.findViewById(R.id.lock2).getVisibility());
        assertEquals(View.INVISIBLE, one.findViewById(R.id.label_2).getVisibility());
        assertEquals(View.VISIBLE, one.findViewById(R.id.label_1).getVisibility());

        SmartHomeApp.getInstance().devices = new ArrayList<>();
        MatchLockActivity none = Jobs.open(MatchLockActivity.class, null);
        toastIs(R.string.device_notice);
        // With no locks, the first slot is removed from the layout (GONE) and a toast is shown.
        assertEquals(View.GONE, none.findViewById(R.id.lock1).getVisibility());

        Device third = new Device("lock-3", "0E00010000000003");   // three locks: the slots hold the first two
        SmartHomeApp.getInstance().devices = new ArrayList<>(List.of(first, second, third));
        // With three locks only two slots exist; lock2 selects the second device in the list.
        tap(Jobs.open(MatchLockActivity.class, null), R.id.lock2);
        assertTrue(second.isSelect());
    }

    // 7. peephole camera

    @Test
    public void peepholeLiveViewPlaysTalksSnapsAndRecords() {
        ActivityController<CateyeActivity> live = peephole(new Intent().putExtra("devId", "EYE-0001").putExtra("devPwd", "secret"));
        CateyeActivity screen = live.get();
        TextView info = screen.findViewById(R.id.info_text);
        // The info text shows the unlinked state once the player client is ready, before play is
        // tapped.
        Jobs.settle(() -> s(R.string.unlinkedcam).equals(info.getText().toString()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());   // the player client is up
        tap(screen, R.id.play_btn);
        Jobs.settle(() -> s(R.string.prewatching).equals(info.getText().toString()));
        // The play button stays enabled after starting the preview.
        assertTrue(screen.findViewById(R.id.play_btn).isEnabled());

        tap(screen, R.id.ppt_btn);
        // The talk button's image switches to the sound-off drawable after one tap.
        assertEquals(R.drawable.btn_sound_off, shadowOf(((ImageButton) screen.findViewById(R.id.ppt_btn)).getDrawable()).getCreatedFromResId());
        tap(screen, R.id.snapshot_btn);
        toastIs(R.string.msg_recv_alarm);
        // One snapshot tap writes exactly one file under the snapShot directory of external
        // storage.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "snapShot").list().length);
        tap(screen, R.id.record_btn);
        // The first record tap shows alarm_tip and the second hides it; one recording file is
        // expected afterwards.
        Jobs.settle(() -> screen.findViewById(R.id.alarm_tip).getVisibility() == View.VISIBLE);
        tap(screen, R.id.record_btn);
        Jobs.settle(() -> screen.findViewById(R.id.alarm_tip).getVisibility() == View.GONE);
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "videorecord").list().length);
        live.pause().stop().destroy();   // the status poll stops with the screen

        ModifyCateyeActivity password = modifyPassword();   // the code sends nothing, and its progress goes again
        type(password, R.id.passwordEdit, "1234");
        type(password, R.id.confirmEdit, "1234");
        tap(password, R.id.submitButton);
        // The latest dialog must be a ProgressDialog that is no longer showing after submit.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void peepholeWithoutIdCannotPlayAndItsPasswordNeedsBothFields() {
        // An intent without devId or devPwd extras; tapping play must give the play-error toast.
        ActivityController<CateyeActivity> live = peephole(new Intent());
        tap(live.get(), R.id.play_btn);
        toastIs(R.string.msg_play_error);
        live.pause().stop().destroy();

        ModifyCateyeActivity screen = modifyPassword();
        tap(screen, R.id.submitButton);
        // Submitting with both fields empty gives the too-short toast first, before any match
        // check.
        toastIs(R.string.password_toshort);
        type(screen, R.id.passwordEdit, "1234");
        // Passwords of valid length that differ give the mismatch toast.
        type(screen, R.id.confirmEdit, "4321");
        tap(screen, R.id.submitButton);
        toastIs(R.string.password_not_consist);
    }

    // 8. alarm detail

    @Test
    public void alarmDetailShowsTheAlarm() {
        // The alarm is created on the server and its content and create_time are copied into an
        // Info, as the screen receives it through the "info" extra.
        JSONObject alert = ApiServer.addMessage(2, familyId, "Door opened");
        Info info = new Info();
        info.setContent(alert.getString("content"));
        info.setDate(alert.getString("create_time"));
        AlarmDetilActivity screen = Jobs.open(AlarmDetilActivity.class, intent("info", info));
        assertEquals("Door opened", text(screen, R.id.content_text));
        // The date is shown exactly as the server's create_time string, without reformatting.
        assertEquals(alert.getString("create_time"), text(screen, R.id.date_text));
    }
}
