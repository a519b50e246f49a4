/*
 * Exercises the scene list, scene add and edit, timer, start-condition, repeat-day, icon and
 * device-picker screens by tapping them and then checks both the widgets and the `scenes`,
 * `clauses`, `labels` and `devices` records that `ApiServer` keeps. `setUp` gives every test a
 * signed-in family with a bound gateway; helpers then create scenes, clauses and timer labels
 * either through `SmartHomeApi` or by writing labels straight into `ApiServer`. Navigation follows
 * real screen order: `next` opens the activity that the previous screen last started, using its
 * own intent, and `back` returns the finished screen's result and resumes its caller. The field
 * `picker` carries the device picker from `pick` to `addDeviceAction` and to count checks.
 */
package com.galtavan.chainbeesmarthome.activity;

import static com.galtavan.chainbeesmarthome.Jobs.open;
import static com.galtavan.chainbeesmarthome.Jobs.resume;
import static com.galtavan.chainbeesmarthome.Jobs.settle;
import static com.galtavan.chainbeesmarthome.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galtavan.chainbeesmarthome.Jobs;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.LableModel;
import com.galtavan.chainbeesmarthome.model.Scene;
import com.galtavan.chainbeesmarthome.stub.ApiServer;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The scene, timer, condition and repeat screens driven as a user would, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SceneScreensTest {

    /**
     * Device model codes, matched against the "model" field of `ApiServer.devices` by `device` and
     * against the picker's rows by `pick`.
     */
    private static final String SINGLE = "0E0001000000000A", DOUBLE = "0E0001000000000B", TRIPLE = "0E0001000000000C",
            CURTAIN = "0E00010000000008";
    /**
     * Ids on the start-condition screen: save, the repeat row, the text listing the picked days,
     * and the time picker.
     */
    private static final int SAVE = R.id.ui_btn_action_save, REPEAT = R.id.ui_layout_scene_time_add_task_condition_repeat_frame,
            DAYS = R.id.ui_tv_scene_time_add_task_condition, TIME = R.id.ui_tp_scene_time_add_task_condition;

    private String familyId;
    /**
     * Overwritten by every `pick`, so it always refers to the most recent picker.
     */
    private AddDevicesActivity picker;   // the device picker the last pick went through

    @Before
    public void setUp() {
        Jobs.signIn("13800000001", "pw");
        familyId = Jobs.house("Home").getId();
        // Binding the gateway id creates the devices whose models the constants above match.
        Jobs.call(cb -> SmartHomeApi.bindDevice("AABBCCDDEEFF", familyId, cb));   // a gateway with 1-, 2-, 3-way switches and a curtain
    }

    // helpers

    private Scene addScene(String name, String icon) {
        // The new id is read from the reply's "scene_id", and the `Scene` is then parsed from what
        // `ApiServer` stored, so it matches the server's fields.
        String id = JSON.parseObject(Jobs.call(cb -> SmartHomeApi.addScene(familyId, name, icon, cb)).data.toString()).getString("scene_id");
        return JSON.parseObject(ApiServer.scenes.get(id).toJSONString(), Scene.class);
    }

    private void addClause(Scene scene, String model, String port, String value) {
        // The clause targets the first device with that model, using the given port number and
        // value.
        Jobs.call(cb -> SmartHomeApi.addSceneClause(familyId, scene.getId(), "0", "statc", device(model), port, value, cb));
    }

    private void addTimer(Scene scene, String time, String week) {
        // Writes a time-condition label (type "3", enabled, repeat "1") straight into `labels`,
        // with an id built from the current size, such as "l0" when the map is empty.
        String id = "l" + ApiServer.labels.size();
        ApiServer.labels.put(id, JSON.parseObject("{id:'" + id + "',family_id:'" + familyId + "',scene_id:'" + scene.getId()
                + "',scene_label_type:'3',stat:'ENABLE',cron:{exe_time:'" + time + "',week:'" + week + "',repeat:'1'}}"));
    }

    /**
     * `get()` throws when no device has that model, so the model must belong to the bound gateway.
     */
    private static String device(String model) {
        return ApiServer.devices.values().stream().filter(d -> model.equals(d.getString("model")))
                .map(d -> d.getString("id")).findFirst().get();
    }

    /** The scene's label of that type ("2" device action, "3" time condition) on the stand-in. */
    private static JSONObject label(Scene scene, String type) {
        // Returns the first matching label, or null once it has been deleted, which the tests use
        // to check removal.
        return ApiServer.labels.values().stream().filter(l -> l.getString("scene_id").equals(scene.getId())
                && type.equals(l.getString("scene_label_type"))).findFirst().orElse(null);
    }

    private static String week(Scene scene) {
        return label(scene, "3").getJSONObject("cron").getString("week");
    }

    /**
     * Every scene screen reads the scene from the "scene" extra.
     */
    private static Intent with(Scene scene) {
        return new Intent().putExtra("scene", scene);
    }

    /** The condition screen as a timer row opens it. */
    private static StartCondtionActivity condition(Scene scene) {
        // Type 24 together with the label's `LableModel` opens the screen in edit mode; type 23
        // without a model opens it to add a condition.
        return open(StartCondtionActivity.class, with(scene).putExtra("type", 24)
                .putExtra("model", JSON.parseObject(label(scene, "3").toJSONString(), LableModel.class)));
    }

    private static void tap(Activity a, int id) {
        // Fails with the view's resource name when the control is hidden, and `performClick`
        // returns true only if a click listener handled the tap.
        assertTrue(a.getResources().getResourceEntryName(id), a.findViewById(id).isShown());
        assertTrue(a.findViewById(id).performClick());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Reads the text from the activity's whole view tree and trims it.
        return text(a.getWindow().getDecorView(), id).trim();
    }

    private static boolean shown(View in, int id) {
        return in.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static boolean shows(View image, int drawable) {
        // Compares the resource id that Robolectric recorded for the image's drawable.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId() == drawable;
    }

    private static void setTime(Activity a, int hour, int minute) {
        ((TimePicker) a.findViewById(TIME)).setCurrentHour(hour);
        ((TimePicker) a.findViewById(TIME)).setCurrentMinute(minute);
    }

    private static View row(AdapterView<?> list, int position) {
        // Builds a new row view for that position without needing the list laid out.
        return list.getAdapter().getView(position, null, list);
    }

    private static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    /** The scene list as the "Scenes" row of the Me tab opens it, once it shows that many scenes. */
    private static AdapterView<?> sceneList(int count) {
        // Opens a fresh list screen on each call and waits until the adapter holds `count` scenes.
        AdapterView<?> rows = open(MYAllSceneActivity.class, null).findViewById(R.id.scene_list);
        settle(() -> rows.getAdapter().getCount() == count);
        return rows;
    }

    /** The screen that `from` started last, opened with the intent it built. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Fails if the last started activity is not the expected screen, then opens that screen
        // with the original intent so its extras are kept.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** `from` has closed: its result reaches the screen that started it for one, which then resumes. */
    private static void back(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        // Passes the finished screen's result code and data to `to` as if it had been started for
        // a result; `to` is resumed only if it did not finish while handling the result.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        if (!to.isFinishing()) {
            resume(to);
        }
    }

    /** In the device picker opened with that intent, the user taps the device of that model. */
    private SceneDevActivity pick(Intent pickerIntent, String model) {
        picker = open(AddDevicesActivity.class, pickerIntent);
        AdapterView<?> list = picker.findViewById(R.id.device_List);
        settle(() -> list.getAdapter().getCount() > 0);
        int at = 0;
        // Scans forward until a row has that model, so the model must be present among the
        // picker's devices.
        while (!model.equals(picker.adapter.getDevice(at).getDevice().getModel())) {
            at++;
        }
        clickItem(list, at);
        return next(picker, SceneDevActivity.class);
    }

    /** From `screen`'s add-device control: pick the device, tap its channel button, save, and come back. */
    private void addDeviceAction(Activity screen, int addControl, String model, int channel) {
        tap(screen, addControl);
        SceneDevActivity dev = pick(shadowOf(screen).getNextStartedActivity(), model);
        // The edit screen adds a clause while the timer screen adds a type "2" label, so the sum
        // of both counts catches either kind of save.
        int before = ApiServer.clauses.size() + ApiServer.labels.size();
        tap(dev, channel);
        tap(dev, SAVE);
        settle(() -> dev.isFinishing() && ApiServer.clauses.size() + ApiServer.labels.size() > before);
        // The device screen's result goes to the picker first, and the picker's result then goes
        // to the original screen, in the order they were stacked.
        back(picker, dev);
        back(screen, picker);
    }

    private static void pickIcon(Activity screen, int iconControl, int position) {
        tap(screen, iconControl);
        CheckScenIconActivity icons = next(screen, CheckScenIconActivity.class);
        AdapterView<?> grid = icons.findViewById(R.id.icon_grid);
        // The grid holds four icons; positions 2 and 3 give "sceneicon3" and "sceneicon4", as
        // later asserts confirm.
        assertEquals(4, grid.getAdapter().getCount());
        clickItem(grid, position);
        back(screen, icons);
    }

    // the jobs of issue 17, one test each

    @Test
    public void scenesAreListedWithTheirIconsAndOneRuns() {
        Scene home = addScene("Go home", "sceneicon2");
        addScene("Sleep", "sceneicon4");
        // A scene with "rapid_scene" set to "1" shows the pressed quick-run image, and any other
        // scene shows the plain one.
        ApiServer.scenes.get(home.getId()).put("rapid_scene", "1");
        addClause(home, DOUBLE, "102", "1");
        AdapterView<?> rows = sceneList(2);
        View first = row(rows, 0), second = row(rows, 1);
        assertEquals("Go home", text(first, R.id.scene_name));
        assertEquals("Sleep", text(second, R.id.scene_name));
        assertTrue(shows(first.findViewById(R.id.scene_icon), R.drawable.sceneicon2));
        assertTrue(shows(second.findViewById(R.id.scene_icon), R.drawable.sceneicon4));
        assertTrue(shows(first.findViewById(R.id.rapid), R.drawable.home_fast_run_pres));
        assertTrue(shows(second.findViewById(R.id.rapid), R.drawable.home_fast_run));

        first.findViewById(R.id.exec_scene_button).performClick();
        settle(() -> "Scene started".equals(toast()));
        // Running the scene applies its clause (port "102", value "1") to the device's second
        // port, at index 1 of its ports array.
        assertEquals("1", ApiServer.devices.get(device(DOUBLE)).getJSONArray("ports").getJSONObject(1).getString("port_value"));
        Activity list = (Activity) rows.getContext();
        tap(list, R.id.backButton);
        assertTrue(list.isFinishing());
    }

    @Test
    public void aSceneIsAddedWithANameAndAPickedIcon() {
        AdapterView<?> rows = sceneList(0);
        Activity list = (Activity) rows.getContext();
        tap(list, R.id.addButton);
        AddSceneActivity add = next(list, AddSceneActivity.class);
        // A name made only of spaces is refused before any request is sent.
        type(add, R.id.scene_name, "  ");
        tap(add, R.id.top_right_btn);
        settle(() -> "Please enter a scene name".equals(toast()));
        assertTrue(ApiServer.scenes.isEmpty());

        pickIcon(add, R.id.icon_layout, 2);
        assertTrue(shows(add.findViewById(R.id.icon_view), R.drawable.sceneicon3));
        // The name is stored trimmed, and the picked icon position 2 is stored as "sceneicon3".
        type(add, R.id.scene_name, " Movie night ");
        tap(add, R.id.top_right_btn);
        settle(add::isFinishing);
        JSONObject s = ApiServer.scenes.values().iterator().next();
        assertEquals(Arrays.asList("Movie night", "sceneicon3"), Arrays.asList(s.getString("name"), s.getString("icon_url")));
        // The list reloads when it resumes and then shows the new scene.
        resume(list);
        settle(() -> rows.getAdapter().getCount() == 1);
        assertEquals("Movie night", text(row(rows, 0), R.id.scene_name));
    }

    @Test
    public void aSceneIsEditedItsClausesAddedSwitchedAndDeletedThenTheSceneDeleted() {
        Scene scene = addScene("Go home", "sceneicon2");   // the stand-in adds it with quick run off, execute on
        AdapterView<?> rows = sceneList(1);
        clickItem(rows, 0);
        EditSceneActivity edit = next((Activity) rows.getContext(), EditSceneActivity.class);
        assertEquals("Go home", text(edit, R.id.et_scene_name));
        View rapid = edit.findViewById(R.id.btn_rapid), exe = edit.findViewById(R.id.btn_on_off);
        // A scene added through the API starts with quick run off and execution on; each tap flips
        // one setting.
        assertTrue(shows(rapid, R.drawable.switch_button_off) && shows(exe, R.drawable.switch_button_on));
        tap(edit, R.id.btn_rapid);
        settle(() -> shows(rapid, R.drawable.switch_button_on));
        tap(edit, R.id.btn_on_off);
        settle(() -> shows(exe, R.drawable.switch_button_off));
        pickIcon(edit, R.id.framelayout2, 3);
        assertTrue(shows(edit.findViewById(R.id.iv_scene), R.drawable.sceneicon4));

        // The second-channel button of the double switch gives a clause named with suffix 2, which
        // shows only the second switch.
        addDeviceAction(edit, R.id.btn_add_devices, DOUBLE, R.id.scene_threeway_img_activity_link_devlist_delay2);
        ViewGroup clauses = edit.findViewById(R.id.clause_container);
        settle(() -> clauses.getChildCount() == 1);
        assertEquals("Double switch2", text(clauses.getChildAt(0), R.id.tv_name));
        SwitchButton fan = clauses.getChildAt(0).findViewById(R.id.switch_second);
        assertTrue(fan.isShown() && fan.on && !shown(clauses.getChildAt(0), R.id.switch1));
        fan.performClick();   // the clause now turns the fan off
        // Flipping the switch sends "0" as the clause's port value right away, before the scene is
        // saved.
        settle(() -> "0".equals(ApiServer.clauses.get(0).getString("port_value")) && "操作成功!".equals(toast()));
        settle(() -> !((SwitchButton) clauses.getChildAt(0).findViewById(R.id.switch_second)).on);
        clauses.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        settle(() -> ApiServer.clauses.isEmpty() && clauses.getChildCount() == 0);

        type(edit, R.id.et_scene_name, "Back home");
        tap(edit, R.id.btn_v3);
        settle(edit::isFinishing);
        JSONObject s = ApiServer.scenes.get(scene.getId());
        // Saving with `btn_v3` stores the name, the icon and both switch states, "1" for quick run
        // and "0" for execution.
        assertEquals(Arrays.asList("Back home", "sceneicon4", "1", "0"), Arrays.asList(s.getString("name"),
                s.getString("icon_url"), s.getString("rapid_scene"), s.getString("exe_on_off")));
        EditSceneActivity again = open(EditSceneActivity.class, with(scene));
        tap(again, R.id.btn_del_scene);
        settle(again::isFinishing);
        assertTrue(ApiServer.scenes.isEmpty());
    }

    @Test
    public void timersAreListedSwitchedEditedAndDeletedAndDeviceActionsAdded() {
        Scene scene = addScene("Wake up", "sceneicon1");
        // The week "1 3" shows day markers one and three and hides two and the "no repeat" marker.
        addTimer(scene, "7:30", "1 3");
        EditSceneActivity edit = open(EditSceneActivity.class, with(scene));
        tap(edit, R.id.framelayout5);
        TimerTaskActivity timers = next(edit, TimerTaskActivity.class);
        ViewGroup times = timers.findViewById(R.id.scen_container), devices = timers.findViewById(R.id.dev_container);
        settle(() -> times.getChildCount() == 1);
        View row = times.getChildAt(0);
        assertEquals("7:30", text(row, R.id.task_timer_time));
        assertTrue(shown(row, R.id.timer_one) && shown(row, R.id.timer_three));
        assertFalse(shown(row, R.id.timer_two) || shown(row, R.id.repeat_none));
        // Each tap flips the label's state, first to "DISABLE" and then back to "ENABLE", and the
        // icon follows the stored state.
        for (String stat : new String[]{"DISABLE", "ENABLE"}) {
            times.getChildAt(0).findViewById(R.id.timer_state).performClick();
            int icon = stat.equals("ENABLE") ? R.drawable.timer_item_isopen : R.drawable.timer_item_isclose;
            settle(() -> stat.equals(label(scene, "3").getString("stat"))
                    && shows(times.getChildAt(0).findViewById(R.id.timer_state), icon));
        }

        // Tapping a timer row opens the condition screen in edit mode; a save or delete there
        // shows up after the timer screen resumes.
        times.getChildAt(0).performClick();
        StartCondtionActivity change = next(timers, StartCondtionActivity.class);
        setTime(change, 6, 30);
        tap(change, SAVE);
        settle(change::isFinishing);
        resume(timers);
        settle(() -> "6:30".equals(text(times.getChildAt(0), R.id.task_timer_time)));
        times.getChildAt(0).performClick();
        StartCondtionActivity delete = next(timers, StartCondtionActivity.class);
        tap(delete, R.id.ui_btn_action_delete);
        settle(delete::isFinishing);
        resume(timers);
        settle(() -> times.getChildCount() == 0 && label(scene, "3") == null);

        // Added from the timer screen, the third channel of the triple switch becomes a type "2"
        // label named "Triple switch3".
        addDeviceAction(timers, R.id.add_dev, TRIPLE, R.id.scene_threeway_img_activity_link_devlist_delay3);
        settle(() -> devices.getChildCount() == 1);
        assertEquals("Triple switch3", text(devices.getChildAt(0), R.id.security_dev_name_tv));
        SwitchButton third = devices.getChildAt(0).findViewById(R.id.security_dev_sb3);
        assertTrue(third.isShown() && third.on && !shown(devices.getChildAt(0), R.id.security_dev_sb1));
        third.performClick();
        settle(() -> "0".equals(label(scene, "2").getString("port_value")) && "操作成功!".equals(toast()));
        devices.getChildAt(0).performLongClick();
        // A long press on a device row confirms through `ok_btn`, whereas the clause rows use
        // `confirm`.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        settle(() -> ApiServer.labels.isEmpty() && devices.getChildCount() == 0);
        tap(timers, R.id.title_back);
        assertTrue(timers.isFinishing());
    }

    @Test
    public void aTimeConditionIsAddedAndEditedWithItsRepeatDays() {
        Scene scene = addScene("Wake up", "sceneicon1");
        TimerTaskActivity timers = open(TimerTaskActivity.class, with(scene));
        tap(timers, R.id.start_condtion);
        StartCondtionActivity add = next(timers, StartCondtionActivity.class);
        // The delete control is hidden while a condition is being added.
        assertFalse(add.findViewById(R.id.ui_btn_action_delete).isShown());
        setTime(add, 8, 5);
        tap(add, REPEAT);
        TaskRepeatActivity days = next(add, TaskRepeatActivity.class);
        tap(days, R.id.day_one_layout);
        tap(days, R.id.day_five_layou);
        tap(days, R.id.title_back);
        back(add, days);
        // The picked days are listed in order, one label per day, for days 1 and 5.
        assertEquals("周一 周五", text(add, DAYS));
        tap(add, SAVE);
        settle(add::isFinishing);
        // The minute is stored without padding, so 8:05 becomes "8:5", and picking days sets
        // repeat to "1".
        assertEquals("{\"exe_time\":\"8:5\",\"week\":\"1 5\",\"repeat\":\"1\"}", label(scene, "3").getString("cron"));

        resume(timers);
        ViewGroup times = timers.findViewById(R.id.scen_container);
        settle(() -> times.getChildCount() == 1);
        times.getChildAt(0).performClick();
        StartCondtionActivity edit = next(timers, StartCondtionActivity.class);
        tap(edit, REPEAT);
        TaskRepeatActivity again = next(edit, TaskRepeatActivity.class);
        // The stored week "1 5" comes back as ticks on days one and five; tapping day one clears
        // it and tapping day seven adds it, giving "5 7".
        assertTrue(again.findViewById(R.id.day_one).isShown() && again.findViewById(R.id.day_five).isShown());
        tap(again, R.id.day_one_layout);
        tap(again, R.id.day_seven_layout);
        tap(again, R.id.title_back);
        back(edit, again);
        tap(edit, SAVE);
        settle(edit::isFinishing);
        assertEquals("5 7", week(scene));

        AddRepeatActivity repeat = open(AddRepeatActivity.class, with(scene));   // nothing opens it
        // This screen passes the scene on to the device picker in the "scene" extra.
        tap(repeat, R.id.add_dev_layout);
        assertEquals(scene.getId(), ((Scene) next(repeat, AddDevicesActivity.class).getIntent().getSerializableExtra("scene")).getId());
        tap(repeat, R.id.icon_layout);
        assertEquals(CheckScenIconActivity.class.getName(), shadowOf(repeat).getNextStartedActivity().getComponent().getClassName());
        tap(repeat, R.id.backbtn);
        assertTrue(repeat.isFinishing());
    }

    // the rules, branches and error paths they rest on

    @Test
    public void blankNamesAndRefusedRequestsShowTheirMessagesAndChangeNothing() {
        Scene scene = addScene("Go home", "sceneicon2");
        EditSceneActivity edit = open(EditSceneActivity.class, with(scene));
        type(edit, R.id.et_scene_name, " ");
        tap(edit, R.id.btn_v3);
        settle(() -> "Please enter a scene name".equals(toast()));
        SceneDevActivity dev = pick(with(scene), SINGLE);
        // Saving a device without choosing a state shows a toast and keeps the screen open, and no
        // clause is created.
        tap(dev, SAVE);   // no state chosen
        settle(() -> "请选择设设备触发状态".equals(toast()));
        assertTrue(ApiServer.clauses.isEmpty() && !dev.isFinishing());
        addClause(scene, SINGLE, "101", "1");
        addTimer(scene, "7:30", "1 3");
        ViewGroup clauses = edit.findViewById(R.id.clause_container);
        // Clauses written through the API appear only after the screen resumes and reloads.
        resume(edit);
        settle(() -> clauses.getChildCount() == 1);
        ViewGroup times = open(TimerTaskActivity.class, with(scene)).findViewById(R.id.scen_container);
        settle(() -> times.getChildCount() == 1);
        AdapterView<?> rows = sceneList(1);
        View row = row(rows, 0);

        // With the scene gone, every request about it fails with its own toast, and nothing
        // finishes.
        ApiServer.scenes.clear();   // another member removes the scene
        row.findViewById(R.id.exec_scene_button).performClick();
        settle(() -> "Failed to run scene".equals(toast()));
        type(edit, R.id.et_scene_name, "Back home");
        tap(edit, R.id.btn_v3);
        settle(() -> "No such scene".equals(toast()));
        clauses.getChildAt(0).findViewById(R.id.switch1).performClick();
        settle(() -> "操作失败!".equals(toast()));
        assertFalse(edit.isFinishing());
        times.getChildAt(0).findViewById(R.id.timer_state).performClick();
        settle(() -> "Failed to load device data".equals(toast()));
        resume((Activity) rows.getContext());
        settle();
        // When the list reloads, it drops the removed scene.
        assertEquals(0, rows.getAdapter().getCount());

        ApiServer.families.clear();   // the family is gone too
        AddSceneActivity add = open(AddSceneActivity.class, null);
        type(add, R.id.scene_name, "Movie night");
        tap(add, R.id.top_right_btn);
        // Adding a scene to a family that is gone is refused and the add screen stays open.
        settle(() -> "No such family".equals(toast()));
        assertTrue(ApiServer.scenes.isEmpty() && !add.isFinishing());
    }

    @Test
    public void pickerRowsKeepNoIconOfAnEarlierDevice() {
        Jobs.call(cb -> SmartHomeApi.addDevice(familyId, "0E00010000000003", "0", "LOCK01", "", "Door lock", cb));
        AddDevicesActivity list = open(AddDevicesActivity.class, with(addScene("Go home", "sceneicon2")));
        AdapterView<?> rows = list.findViewById(R.id.device_List);
        // Five rows: the four scene devices plus the lock; the gateway is left out.
        settle(() -> rows.getChildCount() == 5);
        assertNotNull(((TextView) rows.getChildAt(0).findViewById(R.id.device_name_view)).getCompoundDrawables()[0]);
        ApiServer.devices.values().removeIf(d -> !"Door lock".equals(d.getString("name")));   // the gateway is unbound elsewhere
        resume(list);
        settle(() -> rows.getChildCount() == 1);
        // Index 0 of `getCompoundDrawables` is the left drawable; once the gateway is gone the
        // lock fills the first row, and that row must not keep the icon of the device it showed
        // before.
        assertNull("the lock has no icon", ((TextView) rows.getChildAt(0).findViewById(R.id.device_name_view)).getCompoundDrawables()[0]);
    }

    @Test
    public void eachDeviceModelGetsItsOwnRowAndValues() {
        Scene scene = addScene("Go home", "sceneicon2");
        SceneDevActivity one = pick(with(scene), SINGLE);
        assertEquals(4, picker.adapter.getCount());   // the gateway is no scene device
        SwitchButton light = one.findViewById(R.id.scene_btn_activity_link_devlist_onoff);
        tap(one, R.id.scene_img_activity_link_devlist_delay);
        // Choosing the single switch's action shows its on/off switch, which starts on; the tap
        // below turns it off.
        assertTrue(light.isShown() && light.on);
        light.performClick();
        tap(one, SAVE);
        settle(() -> ApiServer.clauses.size() == 1);
        SceneDevActivity two = pick(with(scene), DOUBLE);
        tap(two, R.id.scene_threeway_img_activity_link_devlist_delay1);
        assertTrue(two.findViewById(R.id.scene_btn_activity_link_devlist_onoff).isShown());
        assertFalse(two.findViewById(R.id.scene_threeway_btn_activity_link_devlist_onoff2).isShown());
        tap(two, SAVE);
        settle(() -> ApiServer.clauses.size() == 2);
        for (int i = 0; i < 2; i++) {
            // The first clause is "101/0" (the light switched off) and the second is "101/1"
            // (channel 1 of the double switch, left on).
            assertEquals("101/" + i, ApiServer.clauses.get(i).getString("port_number") + "/" + ApiServer.clauses.get(i).getString("port_value"));
        }

        addClause(scene, TRIPLE, "102", "0");
        addClause(scene, CURTAIN, "101", "0");
        ViewGroup rows = open(EditSceneActivity.class, with(scene)).findViewById(R.id.clause_container);
        settle(() -> rows.getChildCount() == 4);
        // Port "101" gives suffix 1 and "102" suffix 2 on multi-way switches, while the single
        // switch and the curtain get no suffix.
        String[] names = {"Single switch", "Double switch1", "Triple switch2", "Curtain"};
        for (int i = 0; i < 4; i++) {
            assertEquals(names[i], text(rows.getChildAt(i), R.id.tv_name));
        }
        assertTrue(shown(rows.getChildAt(1), R.id.switch1) && !shown(rows.getChildAt(1), R.id.switch_second));
        assertTrue(shown(rows.getChildAt(2), R.id.switch_second) && !shown(rows.getChildAt(2), R.id.switch_third));
        // From the stored "0", the curtain's switch goes to "1" (shown on) and then "2" (shown
        // off).
        for (String value : new String[]{"1", "2"}) {   // a curtain turned off means "open or close"
            rows.getChildAt(3).findViewById(R.id.switch1).performClick();
            settle(() -> value.equals(ApiServer.clauses.get(3).getString("port_value")));
            settle(() -> rows.getChildCount() == 4 && ((SwitchButton) rows.getChildAt(3).findViewById(R.id.switch1)).on == value.equals("1"));
        }

        // Adding the extra "link" 25 makes the save create a type "2" label, which the timer
        // screen shows, rather than a clause.
        SceneDevActivity curtain = pick(with(scene).putExtra("link", 25), CURTAIN);
        tap(curtain, R.id.scene_img_activity_link_devlist_delay);
        tap(curtain, SAVE);
        settle(curtain::isFinishing);
        ViewGroup actions = open(TimerTaskActivity.class, with(scene)).findViewById(R.id.dev_container);
        settle(() -> actions.getChildCount() == 1);
        actions.getChildAt(0).findViewById(R.id.security_dev_sb1).performClick();
        settle(() -> "2".equals(label(scene, "2").getString("port_value")));
    }

    @Test
    public void repeatDaysAreKeptUntilRepickedAndNoneMeansNoRepeat() {
        Scene scene = addScene("Wake up", "sceneicon1");
        StartCondtionActivity add = open(StartCondtionActivity.class, with(scene).putExtra("type", 23));
        setTime(add, 22, 0);
        tap(add, SAVE);   // no days picked
        settle(add::isFinishing);
        // With no days picked the week is empty and repeat is "0", and the row shows only the "no
        // repeat" marker.
        assertEquals("{\"exe_time\":\"22:0\",\"week\":\"\",\"repeat\":\"0\"}", label(scene, "3").getString("cron"));
        ViewGroup times = open(TimerTaskActivity.class, with(scene)).findViewById(R.id.scen_container);
        settle(() -> times.getChildCount() == 1);
        assertTrue(shown(times.getChildAt(0), R.id.repeat_none) && !shown(times.getChildAt(0), R.id.timer_one));

        StartCondtionActivity edit = condition(scene);
        tap(edit, REPEAT);
        TaskRepeatActivity days = next(edit, TaskRepeatActivity.class);
        tap(days, R.id.day_two_layout);
        // A second tap clears the tick, so day two is left out.
        tap(days, R.id.day_two_layout);   // ticked and unticked again
        tap(days, R.id.day_four_layout);
        tap(days, R.id.day_six_layout);
        assertFalse(days.findViewById(R.id.day_two).isShown());
        tap(days, R.id.title_back);
        back(edit, days);
        tap(edit, REPEAT);
        // A cancelled result with no data leaves the days picked earlier unchanged.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_CANCELED, null);   // system Back there
        assertEquals("周四 周六", text(edit, DAYS));
        tap(edit, SAVE);
        settle(edit::isFinishing);
        assertEquals("4 6", week(scene));

        StartCondtionActivity untouched = condition(scene);
        // Opened from the stored label, the screen keeps the stored week "4 6" when it is saved
        // without re-picking days.
        tap(untouched, SAVE);   // saved again without re-picking: no day is lost
        settle(untouched::isFinishing);
        assertEquals("4 6", week(scene));
    }

    @Test
    public void timerRowsWithoutPortOrStatShowAndSwitchesSayFailedWhenTheNetworkDrops() {
        Scene scene = addScene("Wake up", "sceneicon1");
        addClause(scene, SINGLE, "101", "1");
        String head = "{family_id:'" + familyId + "',scene_id:'" + scene.getId() + "',";
        // Label "a" has a port but no value, "b" has a value but no port, and "c" has no state;
        // all three must still show a row.
        ApiServer.labels.put("a", JSON.parseObject(head + "id:'a',scene_label_type:'2',stat:'ENABLE',device_info_id:'" + device(DOUBLE) + "',port_number:'101'}"));
        ApiServer.labels.put("b", JSON.parseObject(head + "id:'b',scene_label_type:'2',stat:'ENABLE',device_info_id:'" + device(TRIPLE) + "',port_value:'1'}"));
        ApiServer.labels.put("c", JSON.parseObject(head + "id:'c',scene_label_type:'3',cron:{exe_time:'7:30',week:'1',repeat:'1'}}"));
        ViewGroup clauses = open(EditSceneActivity.class, with(scene)).findViewById(R.id.clause_container);
        TimerTaskActivity timers = open(TimerTaskActivity.class, with(scene));
        ViewGroup devices = timers.findViewById(R.id.dev_container), times = timers.findViewById(R.id.scen_container);
        settle(() -> clauses.getChildCount() == 1 && devices.getChildCount() == 2 && times.getChildCount() == 1);
        assertEquals("Double switch1", text(devices.getChildAt(0), R.id.security_dev_name_tv));
        // Without a port number the name gets no channel suffix.
        assertEquals("Triple switch", text(devices.getChildAt(1), R.id.security_dev_name_tv));
        // A label with no state shows the closed timer icon.
        assertTrue(shows(times.getChildAt(0).findViewById(R.id.timer_state), R.drawable.timer_item_isclose));

        ApiServer.stop();   // the network drops
        devices.getChildAt(0).findViewById(R.id.security_dev_sb1).performClick();
        settle(() -> "操作失败!".equals(toast()));
        // Resets the recorded toasts so that the next check sees the toast from the clause switch,
        // not the earlier one.
        ShadowToast.reset();
        clauses.getChildAt(0).findViewById(R.id.switch1).performClick();
        settle(() -> "操作失败!".equals(toast()));
        // Restarts the server so that later tests can reach it.
        ApiServer.start();
    }
}
