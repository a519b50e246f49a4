/*
 * Drives the camera screens under Robolectric. A device is registered with FunSupport by serial
 * number and opened by id and password. The test then reads what the screen left behind: playback
 * state, the last PTZ command, files under FunPath, dialogs and toasts, and for Wi-Fi setup the
 * device that ApiServer stored. After each step that posts work to the main thread, the main
 * looper is idled, so assertions see the finished result.
 */
package com.galtavan.xmcamera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import android.content.DialogInterface;
import android.content.Intent;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;

import com.galtavan.chainbeesmarthome.Jobs;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.stub.ApiServer;
import com.lib.funsdk.support.FunPath;
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.models.FunDevType;
import com.lib.funsdk.support.models.FunDevice;

import java.io.File;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
/** The camera screens driven as a user would: live view, pan/tilt, snapshot, record, photo and video lists, password prompt, camera Wi-Fi setup. */
public class CameraScreensTest {

    @Before
    public void setUp() {
        Jobs.cameraOnWifi();
    }

    private static FunDevice camera(String sn) {
        // The status request comes before the lookup by serial; the device found is then added,
        // and its id is what open() hands to the activity.
        FunSupport.getInstance().requestDeviceStatus(FunDevType.EE_DEV_NORMAL_MONITOR, sn);
        FunDevice d = FunSupport.getInstance().findDeviceBySn(sn);
        FunSupport.getInstance().addDevice(d);
        return d;
    }

    private static ActivityGuideDeviceCamera open(FunDevice d, String pwd) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivityGuideDeviceCamera.class);
        i.putExtra("FUN_DEVICE_ID", d.getId());
        // An empty password opens a camera that has no login password; a wrong one makes the
        // screen ask again.
        i.putExtra("FUN_DEVICE_PWD", pwd);
        // setup() runs create, start and resume before any check.
        ActivityGuideDeviceCamera a = Robolectric.buildActivity(ActivityGuideDeviceCamera.class, i).setup().get();
        // Runs the tasks those lifecycle calls posted, so playback has started, or the password
        // prompt is up, when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void liveViewPlaysPtzSnapshotRecord() {
        FunDevice d = camera("CAM001");
        ActivityGuideDeviceCamera a = open(d, "");
        // CAM001 has no login password set, so the empty password is enough to play.
        assertTrue(a.videoView.isPlaying());
        a.findViewById(R.id.btn_stream).performClick();   // a restart keeps the screen as the user holds it
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, a.getRequestedOrientation());

        // One timestamp serves as both the down time and the event time of each synthetic touch.
        long t = SystemClock.uptimeMillis();
        a.findViewById(R.id.btn_left_top_close).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Expected value is the device id followed by the two values this button and action
        // produce; the next touch on another button replaces it.
        assertArrayEquals(new int[]{d.getId(), 0, 0}, FunSupport.getInstance().getLastPtzCommand());
        a.findViewById(R.id.btn_right_top_open).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        assertArrayEquals(new int[]{d.getId(), 3, 1}, FunSupport.getInstance().getLastPtzCommand());

        a.findViewById(R.id.btn_capture).performClick();
        // Advances the fake clock 200 ms so work that the capture click delays has run before the
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        AlertDialog shot = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(shot);
        shot.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast());
        // A count of exactly one needs the photo folder to hold no earlier file.
        assertEquals(1, new File(FunPath.PATH_PHOTO).listFiles().length);

        a.findViewById(R.id.btn_record).performClick();
        // The second click ends the recording, so one finished file is expected in the video
        // folder.
        a.findViewById(R.id.btn_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new File(FunPath.PATH_VIDEO).listFiles().length);

        ActivityGuideDeviceCamera.openImageGrid(a);
        // openImageGrid only starts an activity; its intent is taken from the shadow and built by
        // hand.
        Intent grid = shadowOf(a).getNextStartedActivity();
        ActivityGuideDeviceCameraImageGrid g = Robolectric.buildActivity(ActivityGuideDeviceCameraImageGrid.class, grid).setup().get();
        // One entry, matching the single snapshot saved above.
        assertEquals(1, ((GridView) g.findViewById(R.id.grid_view)).getAdapter().getCount());
        // Lets delayed work in the grid run before image 0 is opened.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ActivityGuideDeviceCameraImageGrid.openImage(g, 0);
        Intent pager = shadowOf(g).getNextStartedActivity();
        Robolectric.buildActivity(ImagePagerActivity.class, pager).setup();
        // No assertion on the image pager: the step passes if setup and the idle throw nothing.
        shadowOf(Looper.getMainLooper()).idle();

        ActivityGuideDeviceCamera.openRecordVideo(a);
        Intent videos = shadowOf(a).getNextStartedActivity();
        ActivityGuideDeviceRecordVideo v = Robolectric.buildActivity(ActivityGuideDeviceRecordVideo.class, videos).setup().get();
        // Here the clock is advanced before the count is read, unlike the image grid, where the
        // count was read right after setup.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, ((GridView) v.findViewById(R.id.grid_view)).getAdapter().getCount());
    }

    @Test
    public void wrongPasswordAsksAgain() {
        FunDevice d = camera("CAM002");
        // From here on, CAM002 needs "secret", so the empty password in open() must be refused.
        FunSupport.getInstance().setDeviceLoginPassword("CAM002", "secret");
        ActivityGuideDeviceCamera a = open(d, "");
        assertFalse(a.videoView.isPlaying());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        // The prompt's view is the password field itself.
        EditText input = (EditText) shadowOf(ask).getView();
        input.setText("secret");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.videoView.isPlaying());
    }

    @Test
    public void wifiSetupAddsTheCamera() throws Exception {
        // This class does not reset the server in setUp, so this test starts it and empties its
        // model itself.
        ApiServer.start();
        ApiServer.reset();
        String token = ApiServer.addAccount("13800000009", "pw").getString("token");
        // The saved token is what lets the logon calls below, including the screen's own,
        // authenticate.
        UserDao.saveUser("13800000009", "pw", User.AUTO_LOGIN, token);
        CompletableFuture<Object> f = new CompletableFuture<>();
        SmartHomeApi.addFamily("Home", r -> f.complete(r));
        // Blocks until the family exists, because the device must be added to a family the account
        // belongs to.
        f.get(20, TimeUnit.SECONDS);
        House h = new House();
        // Reset emptied the families map, so the only key is the family just created.
        h.setId(ApiServer.families.keySet().iterator().next());
        // Sets the house the setup screen adds the camera to.
        SmartHomeApp.getInstance().currentHouse = h;

        ActivityController<ActivityGuideDeviceWifiConfig> c = Robolectric.buildActivity(ActivityGuideDeviceWifiConfig.class).setup();
        ActivityGuideDeviceWifiConfig w = c.get();
        ((EditText) w.findViewById(R.id.et_wifi_ssid)).setText("HomeNet");
        ((EditText) w.findViewById(R.id.et_wifi_pwd)).setText("pw123");
        w.findViewById(R.id.btn_wifi_config).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Polls for up to 100 rounds of 100 ms (10 s), idling the main looper each round so
        // results posted from background work are handled; it stops as soon as the screen
        // finishes.
        for (int i = 0; i < 100 && !w.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(w.isFinishing());
        assertEquals("Camera added", ShadowToast.getTextOfLatestToast());
        // One device means the setup added exactly one camera to the server's model.
        assertEquals(1, ApiServer.devices.size());
        // The model ApiServer stored is the one the setup sent in its add_device request.
        assertEquals("0E00010000000007", ApiServer.devices.values().iterator().next().getString("model"));
    }
}
