package com.galtavan.chainbeesmarthome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.Jobs;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.Cron;
import com.galtavan.chainbeesmarthome.model.DeviceList;
import com.galtavan.chainbeesmarthome.model.LableModel;
import com.galtavan.chainbeesmarthome.model.NewDevice;
import com.galtavan.chainbeesmarthome.model.Scene;
import com.galtavan.chainbeesmarthome.stub.ApiServer;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The scene, timer, condition and repeat screens driven as a user would, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SceneScreensTest {

    private String familyId;

    @Before
    public void setUp() throws Exception {
        Jobs.signIn("13800000001", "pw");
        familyId = Jobs.house("Home").getId();
        call(cb -> SmartHomeApi.bindDevice("AABBCCDDEEFF", familyId, cb));   // a gateway with 1-, 2-, 3-way switches and a curtain
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject call(Consumer<ResultCallback> request) throws Exception {
        HttpResult r = Jobs.call(request);
        assertEquals(String.valueOf(r.data), 9999, r.resultCode);
        return new JSONObject(r.data.toString());
    }

    private static void waitFor(BooleanSupplier done) {
        Jobs.settle(done);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Jobs.open(type, intent);
    }

    private static Intent intent(Class<?> type) {
        return new Intent(SmartHomeApp.getInstance(), type);
    }

    private String device(String model) {
        for (com.alibaba.fastjson.JSONObject d : ApiServer.devices.values()) {
            if (model.equals(d.getString("model"))) {
                return d.getString("id");
            }
        }
        throw new AssertionError(model);
    }

    private Scene addScene(String name, String rapid, String exe) throws Exception {
        String id = call(cb -> SmartHomeApi.addScene(familyId, name, "sceneicon2", cb)).getString("scene_id");
        ApiServer.scenes.get(id).put("rapid_scene", rapid);
        ApiServer.scenes.get(id).put("exe_on_off", exe);
        return JSON.parseObject(ApiServer.scenes.get(id).toJSONString(), Scene.class);
    }

    private static String label(String sceneId) {
        return ApiServer.labels.values().stream().filter(l -> l.getString("scene_id").equals(sceneId))
                .map(l -> l.getString("id")).findFirst().orElse(null);
    }

    private static boolean on(ImageView toggle, int drawable) {
        return shadowOf(toggle.getDrawable()).getCreatedFromResId() == drawable;
    }

    private static boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    // ---------------------------------------------------------------- scene list, add, icon

    @Test
    public void sceneListShowsRunsAndOpensScenes() throws Exception {
        addScene("Go home", "1", "1");
        MYAllSceneActivity list = open(MYAllSceneActivity.class, intent(MYAllSceneActivity.class));
        android.widget.ListView rows = list.findViewById(R.id.scene_list);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Go home", ((TextView) row.findViewById(R.id.scene_name)).getText().toString());

        row.findViewById(R.id.exec_scene_button).performClick();
        waitFor(() -> "Scene started".equals(Jobs.toast()));

        list.findViewById(R.id.addButton).performClick();
        assertEquals(AddSceneActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        rows.performItemClick(row, 0, 0);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(EditSceneActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Go home", ((Scene) edit.getSerializableExtra("scene")).getName());

        list.findViewById(R.id.backButton).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void addSceneWithAPickedIcon() throws Exception {
        AddSceneActivity add = open(AddSceneActivity.class, intent(AddSceneActivity.class));
        assertEquals("Add scene", ((TextView) add.findViewById(R.id.mid_txt)).getText().toString());
        add.findViewById(R.id.top_right_btn).performClick();
        waitFor(() -> "Please enter a scene name".equals(Jobs.toast()));

        add.findViewById(R.id.icon_layout).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        CheckScenIconActivity icons = open(CheckScenIconActivity.class, pick);
        GridView grid = icons.findViewById(R.id.icon_grid);
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        assertTrue(icons.isFinishing());
        shadowOf(add).receiveResult(pick, shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());
        Jobs.settle();
        assertTrue(on(add.findViewById(R.id.icon_view), R.drawable.sceneicon3));

        ((EditText) add.findViewById(R.id.scene_name)).setText("Movie night");
        add.findViewById(R.id.top_right_btn).performClick();
        waitFor(add::isFinishing);
        com.alibaba.fastjson.JSONObject s = ApiServer.scenes.values().iterator().next();
        assertEquals("Movie night", s.getString("name"));
        assertEquals("sceneicon3", s.getString("icon_url"));
    }

    // ---------------------------------------------------------------- edit scene and its clauses

    @Test
    public void editSceneShowsAndSavesItsFlagsAsTheServerHasThem() throws Exception {
        Scene scene = addScene("Go home", "1", "0");
        EditSceneActivity edit = open(EditSceneActivity.class, intent(EditSceneActivity.class).putExtra("scene", scene));
        ImageView rapid = edit.findViewById(R.id.btn_rapid);
        ImageView exe = edit.findViewById(R.id.btn_on_off);
        assertTrue(on(rapid, R.drawable.switch_button_on));
        assertTrue(on(exe, R.drawable.switch_button_off));

        rapid.performClick();   // quick run off
        waitFor(() -> on(rapid, R.drawable.switch_button_off));
        assertEquals("0", ApiServer.scenes.get(scene.getId()).getString("rapid_scene"));

        ((EditText) edit.findViewById(R.id.et_scene_name)).setText("Back home");
        edit.findViewById(R.id.btn_v3).performClick();
        waitFor(edit::isFinishing);
        com.alibaba.fastjson.JSONObject s = ApiServer.scenes.get(scene.getId());
        assertEquals("Back home", s.getString("name"));
        assertEquals("0", s.getString("rapid_scene"));
        assertEquals("0", s.getString("exe_on_off"));
    }

    @Test
    public void clauseRowsSwitchAndDelete() throws Exception {
        Scene scene = addScene("Go home", "0", "1");
        String two = device("0E0001000000000B");
        call(cb -> SmartHomeApi.addSceneClause(familyId, scene.getId(), "0", "statc", two, "102", "1", cb));
        EditSceneActivity edit = open(EditSceneActivity.class, intent(EditSceneActivity.class).putExtra("scene", scene));
        ViewGroup clauses = edit.findViewById(R.id.clause_container);
        waitFor(() -> clauses.getChildCount() == 1);
        View row = clauses.getChildAt(0);
        SwitchButton second = row.findViewById(R.id.switch_second);
        assertTrue(visible(second) && second.on);
        assertTrue(!visible(row.findViewById(R.id.switch1)));

        second.performClick();   // the clause now turns the fan off
        waitFor(() -> "0".equals(ApiServer.clauses.get(0).getString("port_value")));
        waitFor(() -> "操作成功!".equals(Jobs.toast()));

        View reloaded = clauses.getChildAt(0);
        reloaded.performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.findViewById(R.id.confirm).performClick();
        waitFor(() -> ApiServer.clauses.isEmpty() && clauses.getChildCount() == 0);
        assertTrue(!confirm.isShowing());
    }

    @Test
    public void deviceActionAddsAClauseForTheChosenChannel() throws Exception {
        Scene scene = addScene("Go home", "0", "1");
        DeviceList dev = new DeviceList();
        NewDevice d = new NewDevice();
        d.setId(device("0E0001000000000C"));
        d.setModel("0E0001000000000C");
        d.setName("Triple switch");
        dev.setDevice(d);
        SceneDevActivity pick = open(SceneDevActivity.class, intent(SceneDevActivity.class)
                .putExtra("dev", dev).putExtra("scene", scene).putExtra("link", 0));
        pick.findViewById(R.id.ui_btn_action_save).performClick();
        waitFor(() -> "请选择设设备触发状态".equals(Jobs.toast()));

        pick.findViewById(R.id.scene_threeway_img_activity_link_devlist_delay3).performClick();
        assertTrue(visible(pick.findViewById(R.id.scene_threeway_btn_activity_link_devlist_onoff3)));
        assertTrue(!visible(pick.findViewById(R.id.scene_threeway_btn_activity_link_devlist_onoff2)));
        pick.findViewById(R.id.ui_btn_action_save).performClick();
        assertTrue(pick.isFinishing());
        waitFor(() -> ApiServer.clauses.size() == 1);
        assertEquals("103", ApiServer.clauses.get(0).getString("port_number"));
        assertEquals("1", ApiServer.clauses.get(0).getString("port_value"));
    }

    // ---------------------------------------------------------------- timers and device actions

    @Test
    public void timerListShowsDaysTogglesAndSwitchesLabels() throws Exception {
        Scene scene = addScene("Wake up", "0", "1");
        SceneDevActivity pick = open(SceneDevActivity.class, intent(SceneDevActivity.class)
                .putExtra("dev", twoWay()).putExtra("scene", scene).putExtra("link", 25));
        pick.findViewById(R.id.scene_threeway_img_activity_link_devlist_delay2).performClick();
        pick.findViewById(R.id.ui_btn_action_save).performClick();
        waitFor(pick::isFinishing);
        String deviceLabel = label(scene.getId());
        assertEquals("102", ApiServer.labels.get(deviceLabel).getString("port_number"));

        LableModel timer = new LableModel();
        timer.setScene_id(scene.getId());
        timer.setFamily_id(familyId);
        timer.setScene_label_type("3");
        Cron cron = new Cron();
        cron.setExe_time("7:30");
        cron.setWeek("1,3");
        cron.setRepeat("1");
        timer.setCron(cron);
        call(cb -> SmartHomeApi.addLabel(timer, cb));

        TimerTaskActivity timers = open(TimerTaskActivity.class, intent(TimerTaskActivity.class).putExtra("scene", scene));
        ViewGroup devices = timers.findViewById(R.id.dev_container);
        ViewGroup times = timers.findViewById(R.id.scen_container);
        waitFor(() -> devices.getChildCount() == 1 && times.getChildCount() == 1);
        View t = times.getChildAt(0);
        assertEquals("7:30", ((TextView) t.findViewById(R.id.task_timer_time)).getText().toString());
        assertTrue(visible(t.findViewById(R.id.timer_one)) && visible(t.findViewById(R.id.timer_three)));
        assertTrue(!visible(t.findViewById(R.id.timer_two)) && !visible(t.findViewById(R.id.repeat_none)));

        String timerId = ApiServer.labels.keySet().stream().filter(k -> !k.equals(deviceLabel)).findFirst().get();
        t.findViewById(R.id.timer_state).performClick();   // disable the timer
        waitFor(() -> "DISABLE".equals(ApiServer.labels.get(timerId).getString("stat")));

        View row = devices.getChildAt(0);
        SwitchButton second = row.findViewById(R.id.security_dev_sb2);
        assertTrue(visible(second) && second.on);
        second.performClick();
        waitFor(() -> "0".equals(ApiServer.labels.get(deviceLabel).getString("port_value")));

        waitFor(() -> devices.getChildCount() == 1);
        devices.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        waitFor(() -> !ApiServer.labels.containsKey(deviceLabel) && devices.getChildCount() == 0);

        timers.findViewById(R.id.start_condtion).performClick();
        Intent add = shadowOf(timers).getNextStartedActivity();
        assertEquals(StartCondtionActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(23, add.getIntExtra("type", 0));
        timers.findViewById(R.id.title_back).performClick();
        assertTrue(timers.isFinishing());
    }

    private DeviceList twoWay() {
        DeviceList dev = new DeviceList();
        NewDevice d = new NewDevice();
        d.setId(device("0E0001000000000B"));
        d.setModel("0E0001000000000B");
        d.setName("Double switch");
        dev.setDevice(d);
        return dev;
    }

    // ---------------------------------------------------------------- time condition and repeat days

    @Test
    public void timeConditionIsAddedAndEditedWithItsDays() throws Exception {
        Scene scene = addScene("Wake up", "0", "1");
        StartCondtionActivity add = open(StartCondtionActivity.class, intent(StartCondtionActivity.class)
                .putExtra("scene", scene).putExtra("type", 23));
        assertTrue(!visible(add.findViewById(R.id.ui_btn_action_delete)));
        TimePicker time = add.findViewById(R.id.ui_tp_scene_time_add_task_condition);
        time.setCurrentHour(8);
        time.setCurrentMinute(5);

        add.findViewById(R.id.ui_layout_scene_time_add_task_condition_repeat_frame).performClick();
        Intent repeat = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(repeat, Activity.RESULT_CANCELED, null);   // system Back in the picker
        TaskRepeatActivity days = open(TaskRepeatActivity.class, repeat);
        days.findViewById(R.id.day_one_layout).performClick();
        days.findViewById(R.id.day_five_layou).performClick();
        assertTrue(visible(days.findViewById(R.id.day_one)) && visible(days.findViewById(R.id.day_five)));
        days.findViewById(R.id.title_back).performClick();
        assertTrue(days.isFinishing());
        shadowOf(add).receiveResult(repeat, shadowOf(days).getResultCode(), shadowOf(days).getResultIntent());
        add.findViewById(R.id.ui_btn_action_save).performClick();
        waitFor(add::isFinishing);
        String id = label(scene.getId());
        com.alibaba.fastjson.JSONObject cron = ApiServer.labels.get(id).getJSONObject("cron");
        assertEquals("8:5", cron.getString("exe_time"));
        assertEquals("1 5", cron.getString("week"));

        // Edit: the stored days are pre-ticked, and saving without re-picking keeps all of them.
        LableModel stored = JSON.parseObject(ApiServer.labels.get(id).toJSONString(), LableModel.class);
        TaskRepeatActivity again = open(TaskRepeatActivity.class, intent(TaskRepeatActivity.class).putExtra("model", stored));
        assertTrue(visible(again.findViewById(R.id.day_one)) && visible(again.findViewById(R.id.day_five)));
        StartCondtionActivity edit = open(StartCondtionActivity.class, intent(StartCondtionActivity.class)
                .putExtra("scene", scene).putExtra("type", 24).putExtra("model", stored));
        ((TimePicker) edit.findViewById(R.id.ui_tp_scene_time_add_task_condition)).setCurrentHour(9);
        edit.findViewById(R.id.ui_btn_action_save).performClick();
        waitFor(edit::isFinishing);
        cron = ApiServer.labels.get(id).getJSONObject("cron");
        assertEquals("9:5", cron.getString("exe_time"));
        assertEquals("1 5", cron.getString("week"));

        StartCondtionActivity delete = open(StartCondtionActivity.class, intent(StartCondtionActivity.class)
                .putExtra("scene", scene).putExtra("type", 24).putExtra("model", stored));
        delete.findViewById(R.id.ui_btn_action_delete).performClick();
        waitFor(delete::isFinishing);
        assertTrue(ApiServer.labels.isEmpty());
    }
}
