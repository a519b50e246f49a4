/*
 * Drives the camera, file-browsing, code-scanning and Wi-Fi screens under Robolectric through
 * clicks, touches and fake frames, and asserts on what each screen shows or starts next. Helpers
 * at class level locate views, wait for a particular next screen, build folders with chosen
 * timestamps, render a QR bitmap, and start the scanner and return its result to the screen that
 * asked for it. The setUp step runs before every test, so each one begins with storage mounted.
 * One test later switches storage to removed to check the message shown when no card is present.
 */
package com.galtavan.chainbeesmarthome.activity;

import static com.galtavan.chainbeesmarthome.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.DeviceList;
import com.galtavan.xmcamera.ActivityGuideDeviceCamera;
import com.galtavan.xmcamera.ActivityGuideDeviceCameraImageGrid;
import com.galtavan.xmcamera.ActivityGuideDeviceRecordVideo;
import com.galtavan.xmcamera.ImagePagerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lib.funsdk.support.FunPath;
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.models.FunStreamType;
import com.lib.funsdk.support.utils.TalkManager;
import com.lib.funsdk.support.widget.FunVideoView;
import com.mining.app.zxing.camera.CameraManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.util.ReflectionHelpers;

/** Camera from the device list, files, scanning a code and Wi-Fi choice, driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {

    @Before
    public void setUp() {
        // Storage is reported mounted so the folder browser can list files;
        // emptyFolderAndNoStorageSayWhy overrides this partway through.
        cameraOnWifi();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Depth-first search for the first view whose tag is a DeviceList, which is how a device row
     * is recognised; it returns null when no view in the subtree carries one.
     */
    private static View deviceRow(View view) {
        if (view.getTag() instanceof DeviceList) {
            return view;
        }
        // The instanceof check sits in the loop condition, so a leaf view ends the loop at once
        // without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = deviceRow(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent screen(Class<?> wanted) {
        // The lambda cannot assign a local variable, so the last intent it saw is kept in a
        // one-element array and returned after the wait.
        Intent[] next = new Intent[1];
        // The wait ends only on an intent whose component class name equals the wanted class; an
        // intent with no component never matches.
        settle(() -> (next[0] = nextScreen()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(wanted.getName()));
        return next[0];
    }

    @Test
    public void cameraRowOpensLiveViewWithTalkStreamAndFiles() throws Exception {
        signIn("13800000601", "pw601");
        String houseId = house("Home").getId();
        call(cb -> SmartHomeApi.addDevice(houseId, "0E00010000000007", "2", "CAM601", "1", "Door camera", cb));
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.device).performClick();
        // The device list fills in after the click, so the test waits for a row to appear before
        // reading it.
        settle(() -> deviceRow(main.findViewById(R.id.CLayout)) != null);
        View row = deviceRow(main.findViewById(R.id.CLayout));
        assertEquals("Door camera", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.performClick();
        Intent live = screen(ActivityGuideDeviceCamera.class);
        // The live view is told which device to show by its numeric id, which must match the one
        // the FunSupport instance holds for serial CAM601.
        assertEquals(FunSupport.getInstance().findDeviceBySn("CAM601").getId(), live.getIntExtra("FUN_DEVICE_ID", -1));
        ActivityGuideDeviceCamera camera = open(ActivityGuideDeviceCamera.class, live);
        FunVideoView video = ReflectionHelpers.getField(camera, "videoView");
        settle(video::isPlaying);
        // The live view starts on the secondary stream; the stream button below switches it to the
        // main stream.
        assertEquals(FunStreamType.STREAM_SECONDARY, video.getStreamType());

        long t = SystemClock.uptimeMillis();
        View talk = camera.findViewById(R.id.btn_right_bottom_open);
        // Talk is push-to-talk: ACTION_DOWN on the button starts talking and ACTION_UP stops it,
        // both events at the same timestamp.
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(((TalkManager) ReflectionHelpers.getField(camera, "talkManager")).isTalking());
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        assertFalse(((TalkManager) ReflectionHelpers.getField(camera, "talkManager")).isTalking());
        camera.findViewById(R.id.btn_stream).performClick();
        assertEquals(FunStreamType.STREAM_MAIN, video.getStreamType());

        // The file button's choices: pictures (a tap on one opens it full size), then videos.
        new File(FunPath.PATH_PHOTO, "shot.jpg").createNewFile();
        camera.findViewById(R.id.btn_file).performClick();
        // Item 0 of the file dialog is pictures and item 1 is videos.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ActivityGuideDeviceCameraImageGrid grid = open(ActivityGuideDeviceCameraImageGrid.class,
                screen(ActivityGuideDeviceCameraImageGrid.class));
        ((GridView) grid.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        String[] shown = screen(ImagePagerActivity.class).getStringArrayExtra("IMAGES");
        assertTrue(shown[0].endsWith("/shot.jpg"));
        camera.findViewById(R.id.btn_file).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        screen(ActivityGuideDeviceRecordVideo.class);

        // The same row while the camera is offline: no live view, a message instead.
        FunSupport.getInstance().setDeviceOffline("CAM601", true);
        row.performClick();
        // After the offline flag is set, the same row click gives only a toast, and the null check
        // after settling confirms no screen was started.
        settle(() -> "Cannot log in: the camera is offline".equals(toast()));
        settle();
        assertNull(nextScreen());
    }

    /**
     * Each file gets a modification time one minute after the one before, starting at
     * 1500000000000 ms, so later names are newer: old, mid, new in that order.
     */
    private static File folder(String name, String... files) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        dir.mkdirs();
        for (int i = 0; i < files.length; i++) {
            File f = new File(dir, files[i]);
            f.createNewFile();
            f.setLastModified(1500000000000L + i * 60000L);
        }
        return dir;
    }

    private static ListView fileList(FolderExplorer folders, int button) {
        folders.findViewById(button).performClick();
        // Each browse button starts a FileExplorer, which is opened from the started intent;
        // populateItems makes the shadow ListView create its child rows so getChildAt works.
        FileExplorer files = open(FileExplorer.class, screen(FileExplorer.class));
        ListView list = files.findViewById(R.id.lv);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void filesListedNewestFirstAndOpened() throws Exception {
        folder("snapShot", "old.jpg", "mid.jpg", "new.jpg");
        // Calling folder with no file names just returns the directory; new.jpg is then given a
        // fixed time, where month index 6 means July, so the list must show 2017-07-14 14:05.
        new File(folder("snapShot"), "new.jpg").setLastModified(new GregorianCalendar(2017, 6, 14, 14, 5).getTimeInMillis());
        folder("videorecord", "rec1.mp4", "rec2.mp4");
        FolderExplorer folders = open(FolderExplorer.class, null);

        ListView shots = fileList(folders, R.id.btn_browse_snapshot);
        String[] names = new String[shots.getChildCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) shots.getChildAt(i).findViewById(R.id.name)).getText().toString();
        }
        assertEquals(Arrays.asList("new.jpg", "mid.jpg", "old.jpg"), Arrays.asList(names));
        assertEquals("2017-07-14 14:05", ((TextView) shots.getChildAt(0).findViewById(R.id.date)).getText().toString());
        // In newest-first order position 1 is mid.jpg, so the view intent must point at
        // snapShot/mid.jpg.
        shots.performItemClick(shots.getChildAt(1), 1, 0);
        Intent view = nextScreen();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
        assertTrue(view.getData().getPath().endsWith("snapShot/mid.jpg"));

        ListView records = fileList(folders, R.id.btn_browse_videorecord);
        assertEquals(2, records.getChildCount());
        // rec2.mp4 is one minute newer than rec1.mp4, so it sits at position 0.
        records.performItemClick(records.getChildAt(0), 0, 0);
        Intent video = nextScreen();
        assertEquals("video/*", video.getType());
        assertTrue(video.getData().getPath().endsWith("videorecord/rec2.mp4"));
    }

    @Test
    public void emptyFolderAndNoStorageSayWhy() {
        FolderExplorer folders = open(FolderExplorer.class, null);
        ListView shots = fileList(folders, R.id.btn_browse_snapshot);
        // With setUp having mounted storage, a snapshot folder holding no files gives an empty
        // adapter and a No files toast.
        assertEquals(0, shots.getAdapter().getCount());
        assertEquals("No files", toast());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With storage removed, the click only toasts, and no FileExplorer is started.
        folders.findViewById(R.id.btn_browse_videorecord).performClick();
        settle();
        assertEquals("No SD card available", toast());
        assertNull(nextScreen());
    }

    private static Bitmap qr(String text) throws Exception {
        // Encodes the text as a 240 by 240 QR matrix and copies it pixel by pixel, black where a
        // module is set and white elsewhere.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    /** The screen that asks (adding a camera) starts the scanner; its preview surface comes up. */
    private static MipcaActivityCapture scanner(AddCameraActivity asking) {
        // Robolectric's media player plays a sound only when told its length; the beep is such a sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        asking.findViewById(R.id.capture_button).performClick();
        // The scanner is started for a result, so its intent is read from the asking screen's
        // queue of activities started for result.
        Intent scan = shadowOf(asking).getNextStartedActivityForResult().intent;
        MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
        SurfaceView preview = capture.findViewById(R.id.preview_view);
        // Each registered surface callback is called with surfaceCreated directly so that the
        // capture screen's preview setup runs.
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        return capture;
    }

    private static void handBack(AddCameraActivity asking, MipcaActivityCapture capture) {
        // Passes the capture screen's result code and data back to the asking screen, as the
        // system would once the scanner finishes.
        shadowOf(asking).receiveResult(new Intent(asking, MipcaActivityCapture.class),
                shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void scannedCodeReachesTheAskingScreen() throws Exception {
        AddCameraActivity asking = open(AddCameraActivity.class, null);
        MipcaActivityCapture capture = scanner(asking);
        CameraManager.get().offerFrame(qr("XMCAM-0042"));
        // A readable code makes the scanner finish by itself; the decoded text is then expected in
        // the UID field.
        settle(capture::isFinishing);
        handBack(asking, capture);
        assertEquals("XMCAM-0042", ((EditText) asking.findViewById(R.id.device_uid_edit)).getText().toString());
    }

    @Test
    public void frameWithoutCodeKeepsScanningAndBackLeavesTheField() throws Exception {
        AddCameraActivity asking = open(AddCameraActivity.class, null);
        ((EditText) asking.findViewById(R.id.device_uid_edit)).setText("typed");
        MipcaActivityCapture capture = scanner(asking);
        Bitmap blank = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        // An all-white frame holds no code, so the scanner must stay open after settling.
        CameraManager.get().offerFrame(blank);
        settle();
        assertFalse(capture.isFinishing());

        capture.findViewById(R.id.button_back).performClick();
        assertTrue(capture.isFinishing());
        handBack(asking, capture);
        // Leaving with the back button must not overwrite what the user had typed.
        assertEquals("typed", ((EditText) asking.findViewById(R.id.device_uid_edit)).getText().toString());
    }

    @Test
    public void wifiNetworkChosenFromTheList() {
        WifiManager wm = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Two scan results in a fixed order; the popup list shows them in that order, so Office is
        // row 1.
        shadowOf(wm).setScanResults(new ArrayList<>(Arrays.asList(
                ShadowScanResult.newInstance("HomeNet", "00:11:22:33:44:55", "[WPA2]", -40, 2412),
                ShadowScanResult.newInstance("Office", "00:11:22:33:44:66", "[WPA2]", -60, 2437))));
        WifiSettingActivity wifi = open(WifiSettingActivity.class, null);
        TextView name = wifi.findViewById(R.id.tv_wifi_name);
        name.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // While the network popup is open the window is dimmed to alpha 0.5, and choosing a
        // network restores alpha 1.
        assertEquals(0.5f, wifi.getWindow().getAttributes().alpha, 0f);
        ListView list = popup.getContentView().findViewById(R.id.qrcode_wifi_listview);
        shadowOf(list).populateItems();
        assertEquals("Office", ((TextView) list.getChildAt(1).findViewById(R.id.scanresult_name_view)).getText().toString());

        // Choosing a row copies its name into the name field and dismisses the popup.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("Office", name.getText().toString());
        assertFalse(popup.isShowing());
        assertEquals(1f, wifi.getWindow().getAttributes().alpha, 0f);
    }
}
