/*
 * Runs the live view for one camera device, looked up by the id in the launching intent. onCreate
 * wires the buttons, requests the configs in configKeys and sets the device clock. initPlayer then
 * registers for device callbacks and either logs in or asks for SystemInfo. The callbacks carry
 * the flow forward: a login success saves the password and requests SystemInfo, and a complete
 * SystemInfo reply records the channel count, picks the secondary stream and starts playback.
 * Config replies reapply the title overlay. Buttons drive PTZ, talk, capture, recording, stream
 * type, flip and orientation, and messageHandler receives delayed work. hasSystemInfo gates the
 * playback restarts from onResume and onActivityResult.
 */
package com.galtavan.xmcamera;

import com.galtavan.chainbeesmarthome.R;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galtavan.chainbeesmarthome.player.PermissionChecker;
import com.lib.FunSDK;
import com.lib.funsdk.support.FunDevicePassword;
import com.lib.funsdk.support.FunError;
import com.lib.funsdk.support.FunSupport;
import com.lib.funsdk.support.OnFunDeviceOptListener;
import com.lib.funsdk.support.config.AVEncVideoWidget;
import com.lib.funsdk.support.config.CameraParam;
import com.lib.funsdk.support.config.ChannelTitle;
import com.lib.funsdk.support.config.DeviceConfigType;
import com.lib.funsdk.support.config.OPTimeSetting;
import com.lib.funsdk.support.models.FunDevType;
import com.lib.funsdk.support.models.FunDevice;
import com.lib.funsdk.support.models.FunStreamType;
import com.lib.funsdk.support.utils.MyUtils;
import com.lib.funsdk.support.utils.TalkManager;
import com.lib.funsdk.support.widget.FunVideoView;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Implements the sensor, player and device-callback listeners itself; it is registered for device
 * callbacks in initPlayer and removed in onDestroy.
 */
@SuppressLint({"ClickableViewAccessibility", "HandlerLeak"})
public class ActivityGuideDeviceCamera extends ActivityChain
        implements SensorEventListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, OnFunDeviceOptListener {
    // Message codes for messageHandler: msgRefresh is posted one second after the start button,
    // msgSnapshotDone 100 ms after a capture, and msgStopTalk after talk stops.
    private final int msgRefresh = 0x100;
    private final int msgPlayerStart = 0x102;
    private final int msgSnapshotDone = 0x103;
    private final int msgStopTalk = 0x104;
    private final int timeoutMs = 10000;
    FunDevice device = null;
    FunVideoView videoView = null;
    private ImageButton ptzUpButton = null;
    private ImageButton ptzDownButton = null;
    private ImageButton ptzLeftButton = null;
    private ImageButton ptzRightButton = null;
    private ImageButton captureButton = null;
    private ImageButton recordButton = null;
    private ImageButton orientationButton = null;
    ImageButton soundButton = null;
    LinearLayout topBar = null;
    private ImageButton fileButton = null;
    private ImageButton flipButton = null;
    private ImageButton streamButton = null;
    // Written by savePassword and set from the SDK's NativeLoginPsw after login, unlike devicePwd,
    // which comes from the intent or the password dialog and is what login uses.
    public String devicePassword;
    TalkManager talkManager;
    // Set true once a SystemInfo reply with channel data arrives, and reset in initPlayer.
    private boolean hasSystemInfo;
    // Cleared at the same moment hasSystemInfo is set, and nothing here sets it again, so later
    // SystemInfo replies are ignored.
    private boolean needSystemInfo;
    boolean soundOn;
    private boolean loaded;
    private String[] configKeys;
    private PermissionChecker permissionChecker;
    // A single flag drives both picture flip and mirror, so each press sets both to the same new
    // value.
    private boolean flipped;
    public String devicePwd;
    private LinearLayout bottomBar;
    // Set only when the device reports more than one channel; while it stays 0, no view id passes
    // the channel-button range check in onClick.
    private int channelCount;
    Handler messageHandler;
    private ImageButton talkButton;
    private View.OnTouchListener ptzUpTouchListener;
    private View.OnTouchListener ptzDownTouchListener;
    private View.OnTouchListener ptzLeftTouchListener;
    private View.OnTouchListener ptzRightTouchListener;
    private View.OnTouchListener talkTouchListener;

    public ActivityGuideDeviceCamera() {
        talkManager = null;
        hasSystemInfo = false;
        needSystemInfo = true;
        soundOn = false;
        // Configs requested on create; a get or set success for any of these names reapplies the
        // title overlay, except the overlay's own write (a set success of AVEnc.VideoWidget).
        configKeys = new String[]{"Simplify.Encode", "fVideo.OsdLogo", "Camera.Param", "Camera.ParamEx", "AVEnc.VideoWidget"};

        permissionChecker = null;
        flipped = false;
        // Created before onCreate, so it exists for any message posted later; onDestroy clears its
        // queue and nulls it.
        messageHandler = new CameraMessageHandler(this);

        //点击事件
        ptzUpTouchListener = new PtzUpTouchListener(this);
        ptzDownTouchListener = new PtzDownTouchListener(this);
        ptzLeftTouchListener = new PtzLeftTouchListener(this);
        ptzRightTouchListener = new PtzRightTouchListener(this);
        talkTouchListener = new PressToTalkTouchListener(this);
    }

    // Passes command and stop unchanged to requestDevicePTZControl for this activity's device;
    // device is set in onCreate before any touch listener is attached.
    static void sendPtzCommand(ActivityGuideDeviceCamera camera, int command, boolean stop) {
        FunSupport.getInstance().requestDevicePTZControl(camera.device, command, stop);
    }

    // Shows the captured image at imagePath in a dialog whose two buttons get listeners bound to
    // the same path; if decodeFile returns null, the image view is left empty.
    static void showSnapshotDialog(ActivityGuideDeviceCamera camera, String imagePath) {
        View view = camera.getLayoutInflater().inflate(2130903166, null, false);
        ImageView imageView = (ImageView) view.findViewById(2131362171);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        new AlertDialog.Builder(camera).setTitle(2131493263).setView(view)
                .setPositiveButton(2131493264, new CopyPhotoDialogListener(camera, imagePath))
                .setNegativeButton(2131493265, new DeleteFileDialogListener(camera, imagePath)).show();
    }
    
    // Stops the talk thread and the talk session at once, then posts msgStopTalk after delayMs. It
    // needs talkManager, messageHandler and videoView all present, so it does nothing before
    // initPlayer or after onDestroy.
    private void stopTalkAndRestoreSound(int delayMs) {
        if (talkManager != null && messageHandler != null && videoView != null) {
            talkManager.onStopThread();
            talkManager.onStopTalk();
            messageHandler.sendEmptyMessageDelayed(msgStopTalk, delayMs);
        }
    }

    static void markSoundOn(ActivityGuideDeviceCamera camera) {
        camera.soundOn = true;
    }
    
    // Runs once permissions allow. It makes a fresh TalkManager and clears hasSystemInfo. A device
    // already logged in and connected goes straight to SystemInfo; otherwise it logs in with
    // devicePwd, and a login success leads to the same SystemInfo request.
    final void initPlayer() {
        FunSupport.getInstance().registerOnFunDeviceOptListener(this);
        talkManager = new TalkManager(device);
        hasSystemInfo = false;

        if (device.hasLogin() && device.hasConnected()) {
            requestSystemInfo();
        } else {
            loginDevice();
        }

        // Sound starts muted; soundOn and the sound button turn it on later.
        videoView.setMediaSound(false);

        // Classifies the active network as wifi, 2g, eg, wap, unknown or disconnect; only the wifi
        // case matters below.
        Context context = getBaseContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        String network = "";
        if (manager == null) {
            network = "disconnect";
        } else {
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo == null) {
                network = "disconnect";
            } else if (!networkInfo.isConnected()) {
                network = "disconnect";
            } else {
                String typeName = networkInfo.getTypeName();
                if ("WIFI".equalsIgnoreCase(typeName)) {
                    network = "wifi";
                } else if ("MOBILE".equalsIgnoreCase(typeName)) {
                    // On mobile, a default proxy host gives wap. Otherwise the radio type decides:
                    // the types that set netType to 1 give eg, and all others give 2g. For
                    // example, LTE gives eg, while GPRS or an unknown type gives 2g.
                    if (TextUtils.isEmpty(Proxy.getDefaultHost())) {
                        int netType = 0;
                        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        if (telephony != null) {
                            switch (telephony.getNetworkType()) {
                                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                                    break;
                                case TelephonyManager.NETWORK_TYPE_GPRS:
                                    break;
                                case TelephonyManager.NETWORK_TYPE_EDGE:
                                    break;
                                case TelephonyManager.NETWORK_TYPE_UMTS:
                                    netType = 1;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_CDMA:
                                    break;
                                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                    netType = 1;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                    netType = 1;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_1xRTT:
                                    break;
                                case TelephonyManager.NETWORK_TYPE_HSDPA:
                                    netType = 1;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_HSUPA:
                                    netType = 1;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_HSPA:
                                    netType = 1;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_IDEN:
                                    break;
                                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                    netType = 1;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_LTE:
                                    netType = 1;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_EHRPD:
                                    netType = 1;
                                    break;
                                case TelephonyManager.NETWORK_TYPE_HSPAP:
                                    netType = 1;
                                    break;
                            }
                        }
                        network = netType != 0 ? "eg" : "2g";
                    } else {
                        network = "wap";
                    }
                } else {
                    network = "unknown";
                }
            }
        }
        // Any result other than wifi raises a dialog whose confirm button gets
        // SecondaryStreamClickListener and whose cancel button finishes the activity. The login or
        // SystemInfo request sent above is already under way.
        if (!network.equals("wifi")) {
            try {
                new android.app.AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.network_no_wifi).setPositiveButton(R.string.confirm, new SecondaryStreamClickListener(this)).setNegativeButton(R.string.cancel, new FinishActivityClickListener(this)).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Decides by the requested orientation, not the current one. Landscape or sensor landscape
    // switches to portrait; anything else, including unspecified, switches to sensor landscape.
    // The button icon is changed to match.
    private void toggleOrientation() {
        try {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    orientationButton.setBackground(getResources().getDrawable(R.drawable.rotate));
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                orientationButton.setBackground(getResources().getDrawable(R.drawable.rotate_land));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Starts the talk thread and session and mutes the video sound; the same null checks as
    // stopTalkAndRestoreSound make it do nothing after onDestroy.
    static void startTalk(ActivityGuideDeviceCamera camera) {
        if (camera.talkManager != null && camera.messageHandler != null && camera.videoView != null) {
            camera.talkManager.onStartThread();
            camera.talkManager.onStartTalk();
            camera.videoView.setMediaSound(false);
        }
    }

    private void loginDevice() {
        // Shows the loading dialog; hideLoading hides it again.
        showLoading();
        // The result arrives in onDeviceLoginSuccess or onDeviceLoginFailed; failure hides the
        // dialog, and success moves on to requestSystemInfo.
        FunSupport.getInstance().requestDeviceLogin(device, devicePwd);
    }

    static void stopTalk(ActivityGuideDeviceCamera camera) {
        camera.stopTalkAndRestoreSound(500);
    }

    // The reply arrives in onDeviceGetConfigSuccess under the name SystemInfo; the loading dialog
    // stays up until a reply carrying channel data hides it.
    private void requestSystemInfo() {
        showLoading();
        FunSupport.getInstance().requestDeviceConfig(device, "SystemInfo");
    }


    // Restarts the live stream from scratch for device.CurrChannel. A remote device is addressed
    // by its serial number and a local one by the gateway IP from the SDK's wifi manager. Any
    // exception is only printed.
    final void startPlayback() {
        try {
            videoView.stopPlayback();
            if (device.isRemote) {
                videoView.setRealDevice(device.getDevSn(), device.CurrChannel);
            } else {
                String gwIp = FunSupport.getInstance().getDeviceWifiManager().getGatewayIp();
                videoView.setRealDevice(gwIp, device.CurrChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void openImageGrid(ActivityGuideDeviceCamera camera) {
        try {
            Intent intent = new Intent();
            intent.setClass(camera, ActivityGuideDeviceCameraImageGrid.class);
            camera.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stops both playback and any recording; it is called from onPause and onDestroy, so an open
    // recording ends when the screen leaves the foreground.
    private void stopPlayer() {
        try {
            if (videoView != null) {
                videoView.stopPlayback();
                videoView.stopRecordVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void openRecordVideo(ActivityGuideDeviceCamera camera) {
        Intent intent = new Intent();
        intent.setClass(camera, ActivityGuideDeviceRecordVideo.class);
        camera.startActivity(intent);
    }

    // Stores devicePassword under the device serial; when the SDK's native-password option is on,
    // it is also set locally for user admin.
    private void savePassword() {
        FunDevicePassword.getInstance().saveDevicePassword(device.getDevSn(), devicePassword);
        if (FunSupport.getInstance().getSaveNativePassword()) {
            FunSDK.DevSetLocalPwd(device.getDevSn(), "admin", devicePassword);
        }
    }

    // Does nothing until AVEnc.VideoWidget has been fetched and cached on the device. It then sets
    // EncodeBlend false for the channel title and true for the time title, writes the widget back,
    // and sends the channel title as a separate general command.
    private void applyTitleConfig() {
        AVEncVideoWidget videoWidget = (AVEncVideoWidget) device.getConfig("AVEnc.VideoWidget");
        if (videoWidget != null) {
            ChannelTitle channelTitle = new ChannelTitle();
            channelTitle.setChannelTitle(videoWidget.getChannelTitle());
            videoWidget.channelTitleAttribute.EncodeBlend = false;
            videoWidget.timeTitleAttribute.EncodeBlend = true;
            FunSupport.getInstance().requestDeviceSetConfig(device, videoWidget);
            FunSupport.getInstance().requestDeviceCmdGeneral(device, channelTitle);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {

    }

    // Uses resultCode as the channel index, whatever the request. Playback restarts only after
    // SystemInfo has arrived; otherwise the channel is just stored for the first start.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        device.CurrChannel = resultCode;
        if (hasSystemInfo) {
            startPlayback();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape the back key only returns to portrait; a press in portrait finishes the
        // activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Channel buttons use ids counted up from 1000. With channelCount 4, ids 1000 to 1003
        // select channels 0 to 3 and restart playback.
        if (v.getId() >= 1000 && v.getId() < this.channelCount + 1000) {
            device.CurrChannel = v.getId() - 1000;
            startPlayback();
        }
        switch (v.getId()) {
            case R.id.activity_camera_title_back_home:
                onBackPressed();
                break;
            case R.id.btn_portrait_landscape:
                toggleOrientation();
                break;
            case R.id.btn_flip:
                // flipped toggles even when Camera.Param is not cached, so the next press that
                // finds the config writes the opposite of what the user last saw requested.
                flipped = !this.flipped;
                CameraParam cameraParam = (CameraParam) device.getConfig("Camera.Param");
                if (cameraParam != null) {
                    cameraParam.setPictureFlip(this.flipped);
                    cameraParam.setPictureMirror(this.flipped);
                    FunSupport.getInstance().requestDeviceSetConfig(device, cameraParam);
                    break;
                }
                break;
            case R.id.btn_sound:
                if (soundButton != null) {
                    // soundOn tracks the mute state, and the player and the icon change together.
                    if (soundOn) {
                        soundButton.setBackground(getResources().getDrawable(R.drawable.play_icon_novoice_normal));
                        soundOn = false;
                        videoView.setMediaSound(soundOn);
                    } else {
                        soundOn = true;
                        videoView.setMediaSound(soundOn);
                        soundButton.setBackground(getResources().getDrawable(R.drawable.play_icon_voice_normal));
                    }
                }

                break;
            case 2131362148:
                onBackPressed();
                break;
            case 2131362192:
                toggleOrientation();
                break;
            case R.id.btn_file:
                try {
                    // Lists two items handled by CameraChoiceListener, with separate listeners on
                    // the dialog buttons.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("选择文件");
                    builder.setItems(new String[]{"图片"
                            , "视频"}, new CameraChoiceListener(this));

                    builder.setPositiveButton(2131492871, new CameraDialogDismissListener(this)).setNegativeButton(
                            2131492870, new CameraDialogCancelListener(this));
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_capture:
                // Capture needs a playing video. A null or empty path from captureImage posts
                // nothing; otherwise the path goes to messageHandler as msgSnapshotDone after 100
                // ms.
                if (!videoView.isPlaying()) {
                    showMessageRes(R.string.open_video_first);
                    break;
                }
                String capturedImage = this.videoView.captureImage(null);
                if (!TextUtils.isEmpty(capturedImage)) {
                    Message msg = new Message();
                    msg.what = msgSnapshotDone;
                    msg.obj = capturedImage;
                    messageHandler.sendMessageDelayed(msg, 100);
                    break;
                }
                break;
            case R.id.btn_record:
                // Recording needs a video that is playing and not paused. videoView.bRecord
                // decides whether this press starts a recording or stops it and offers to share
                // the file from getFilePath.
                if (!videoView.isPlaying() || videoView.isPaused()) {
                    showMessageRes(2131493270);
                } else if (videoView.bRecord) {
                    recordButton.setBackground(getResources().getDrawable(R.drawable.play_icon_rec_normal));
                    this.videoView.stopRecordVideo();
                    String filePath = videoView.getFilePath();
                    new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.record_done).setPositiveButton(R.string.share_to_other, new ShareFileListener(this, filePath)).setNegativeButton(R.string.cancel, new CameraDialogNeutralListener(this)).show();
                } else {
                    this.videoView.startRecordVideo(null);
                    recordButton.setBackground(getResources().getDrawable(R.drawable.play_icon_rec_recording));
                }
                break;
            case R.id.btn_stream:
                if (videoView == null) {
                    break;
                }
                // Switches between the main and secondary streams with the matching icon;
                // startPlayback then reopens the stream using the new type.
                if (FunStreamType.STREAM_MAIN == videoView.getStreamType()) {
                    videoView.setStreamType(FunStreamType.STREAM_SECONDARY);
                    streamButton.setBackground(getResources().getDrawable(R.drawable.definition));
                } else {
                    videoView.setStreamType(FunStreamType.STREAM_MAIN);
                    streamButton.setBackground(getResources().getDrawable(R.drawable.definition_hd));
                }
                startPlayback();
                break;
            case R.id.btn_start_play:
                // Queues msgRefresh one second after starting playback.
                messageHandler.sendEmptyMessageDelayed(msgRefresh, 1000);
                startPlayback();
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // Reads the orientation from resources rather than from newConfig; the bottom bar is
            // hidden in landscape and shown in portrait.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The fullscreen window flag is added in landscape and not
                // cleared when going back to portrait.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                bottomBar.setVisibility(View.GONE);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                bottomBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            this.loaded = false;
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_guide_device_camera);
            // A missing extra gives id 0. If the lookup returns null the activity finishes, and
            // the return also skips the permission check after the try block.
            int deviceId = getIntent().getIntExtra("FUN_DEVICE_ID", 0);
            device = FunSupport.getInstance().findDeviceById(deviceId);
            devicePwd = getIntent().getStringExtra("FUN_DEVICE_PWD");
            if (device == null) {
                finish();
                return;
            }

            topBar = ((LinearLayout) findViewById(R.id.ll_title_bar));
            bottomBar = ((LinearLayout) findViewById(R.id.ll_navigation_bar));

            ptzUpButton = (ImageButton) findViewById(R.id.btn_left_top_close);
            ptzDownButton = (ImageButton) findViewById(R.id.btn_right_bottom_close);
            ptzLeftButton = (ImageButton) findViewById(R.id.btn_left_top_open);
            ptzRightButton = (ImageButton) findViewById(R.id.btn_right_top_open);
            //指定接口方法的实现类对象
            this.ptzUpButton.setOnTouchListener(ptzUpTouchListener);
            this.ptzDownButton.setOnTouchListener(ptzDownTouchListener);
            this.ptzLeftButton.setOnTouchListener(ptzLeftTouchListener);
            this.ptzRightButton.setOnTouchListener(ptzRightTouchListener);
            this.talkButton = (ImageButton) findViewById(R.id.btn_right_bottom_open);
            this.talkButton.setOnTouchListener(talkTouchListener);
            //文件浏览
            fileButton = ((ImageButton) findViewById(R.id.btn_file));
            fileButton.setOnClickListener(this);
            //orientation
            orientationButton = (ImageButton) findViewById(R.id.btn_portrait_landscape);
            captureButton = (ImageButton) findViewById(R.id.btn_capture);
            recordButton = (ImageButton) findViewById(R.id.btn_record);
            captureButton.setOnClickListener(this);
            recordButton.setOnClickListener(this);

            orientationButton.setOnClickListener(this);
            soundButton = (ImageButton) findViewById(R.id.btn_sound);
            soundButton.setOnClickListener(this);
            streamButton = (ImageButton) findViewById(R.id.btn_stream);
            streamButton.setOnClickListener(this);
            flipButton = (ImageButton) findViewById(R.id.btn_flip);
            flipButton.setOnClickListener(this);
            // Must be found here, before initPlayer, startPlayback or any device callback, most of
            // which use videoView without a null check.
            videoView = ((FunVideoView) this.findViewById(R.id.video_view));
            videoView.setMediaSound(false);
            if (device.devType == FunDevType.EE_DEV_LAMP_FISHEYE) {
                // 全景一代设备，在此打开播放库的自动全景播放设置
                videoView.setFishEye(true);
            }
            videoView.setOnPreparedListener(this);
            videoView.setOnErrorListener(this);
            videoView.setOnInfoListener(this);

            findViewById(R.id.activity_camera_title_back_home).setOnClickListener(this);
            if (device != null) {
                showLoading();
                // Each name in configKeys is requested without a channel if listed as a common
                // config, with device.CurrChannel if listed per channel, and not at all if in
                // neither list; replies reach onDeviceGetConfigSuccess.
                for (String configName : configKeys) {
                    if (containsString(DeviceConfigType.DeviceConfigCommon, configName)) {
                        FunSupport.getInstance().requestDeviceConfig(device, configName);
                    } else if (containsString(DeviceConfigType.DeviceConfigByChannel, configName)) {
                        FunSupport.getInstance().requestDeviceConfig(device, configName, device.CurrChannel);
                    }
                }
            }

                /* 设置时间 */
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // Pushes the phone's current local time, formatted as yyyy-MM-dd HH:mm:ss, to the
            // device through its OPTimeSetting config; the success of that write also triggers
            // applyTitleConfig.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String formattedTime = dateFormat.format(calendar.getTime());
            OPTimeSetting optimeSetting = (OPTimeSetting) device.checkConfig("OPTimeSetting");
            optimeSetting.setmSysTime(formattedTime);
            showLoading();
            FunSupport.getInstance().requestDeviceSetConfig(device, optimeSetting);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // When check returns false, initPlayer runs now; otherwise it is not called here, and
        // onRequestPermissionsResult hands the result to the checker.
        this.permissionChecker = PermissionChecker.create(new CameraRefreshCallback(this));
        if (!this.permissionChecker.check(this)) {
            initPlayer();
        }
    }

    @Override
    protected void onDestroy() {
        stopPlayer();
        // Unregistering stops device callbacks from reaching this finished activity.
        FunSupport.getInstance().removeOnFunDeviceOptListener(this);
        // Queued messages are removed before messageHandler is nulled; the talk helpers check for null
        // so that late calls do nothing.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDeviceChangeInfoFailed(FunDevice arg0, Integer arg1) {
    }

    @Override
    public void onDeviceChangeInfoSuccess(FunDevice arg0) {

    }

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice) {

    }

    @Override
    public void onDeviceFileListChanged(FunDevice funDevice, H264_DVR_FILE_DATA[] h264_dvr_file_dataArr) {

    }

    @Override
    public void onDeviceGetConfigFailed(FunDevice arg0, Integer arg1) {
    }

    @Override
    public void onDeviceGetConfigSuccess(FunDevice funDevice, String jsonName, int num) {

        if ("SystemInfo".equals(jsonName)) {
            // After the first complete SystemInfo, later replies return here, before the title
            // check below.
            if (!needSystemInfo) {
                return;
            }
            // Without channel data it requests channel names and asks for SystemInfo again,
            // repeating until a reply carries the channel count; the loading dialog stays up
            // meanwhile.
            if (funDevice.channel == null) {
                FunSupport.getInstance().requestGetDevChnName(funDevice);
                requestSystemInfo();
                return;
            } else {

                //视频取流
                int cntChannel = funDevice.channel.nChnCount;


                // A single-channel device leaves channelCount unchanged, so no view id matches the
                // channel range in onClick.
                if (cntChannel > 1) {
                    this.channelCount = cntChannel;
                }
                hideLoading();
                this.videoView.setStreamType(FunStreamType.STREAM_SECONDARY);
                hasSystemInfo = true;
                needSystemInfo = false;
                // Playback starts here only when MyUtils.detectWifiNetwork returns true; otherwise
                // it waits for another trigger, such as the start-play button.
                if (MyUtils.detectWifiNetwork(this)) {
                    startPlayback();

                }
                this.device.isSupportPTZ();
            }

        } else if ("Uart.PTZPreset".equals(jsonName)) {
        } else if ("OPPTZControl".equals(jsonName)) {
        }
        // Only replies for this activity's device whose name is in configKeys reapply the title
        // overlay; SystemInfo is not in that list.
        if (this.device != null && funDevice.getId() == this.device.getId()) {
            boolean isConfigExist = false;
            for (int i = 0; i < this.configKeys.length; i++) {
                if (this.configKeys[i].equals(jsonName)) {
                    isConfigExist = true;
                    break;
                }
            }
            if (isConfigExist) {
                applyTitleConfig();
            }
        }
    }

    @Override
    public void onDeviceLoginFailed(FunDevice funDevice, Integer errorId) {
        hideLoading();
        showToast(FunError.getErrorStr(errorId));
        // On error -11301 (wrong password) the user is asked for the password to retry with.
        if (errorId == -11301) {
            askDevicePassword();
        }
    }

    // OK logs in again with the typed password (DevicePasswordListener); cancel closes the screen.
    private void askDevicePassword() {
        EditText passwordInput = new EditText(this);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(this).setTitle(R.string.camera_device_password).setView(passwordInput)
                .setPositiveButton(R.string.ok, new DevicePasswordListener(this, passwordInput))
                .setNegativeButton(R.string.cancel, new FinishActivityClickListener(this)).show();
    }

    // Replaces devicePwd with the typed password and logs in again, so a repeat of the same error
    // opens the dialog again.
    static void retryLogin(ActivityGuideDeviceCamera camera, String password) {
        camera.devicePwd = password;
        camera.loginDevice();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDeviceLoginSuccess(FunDevice funDevice) {
        System.out.println("TTT---->>>> loginsuccess");
        // Replies for other devices are ignored.
        if (this.device == null || funDevice == null || this.device.getId() != funDevice.getId()) {
            return;
        }
        // devicePassword is set from NativeLoginPsw and saved when no password is stored for the
        // serial, when NativeLoginPsw is null, or when the two differ; an equal stored password is
        // left alone.
        String pwd = FunDevicePassword.getInstance().getDevicePassword(funDevice.getDevSn());
        if (pwd == null || FunSupport.getInstance().NativeLoginPsw == null) {
            this.devicePassword = FunSupport.getInstance().NativeLoginPsw;
            savePassword();
        } else if (!pwd.equals(FunSupport.getInstance().NativeLoginPsw)) {
            this.devicePassword = FunSupport.getInstance().NativeLoginPsw;
            savePassword();
        }
        // Login success leads straight into the SystemInfo request that starts playback.
        requestSystemInfo();
    }

    @Override
    public void onDeviceOptionFailed(FunDevice arg0, String arg1, Integer arg2) {
    }

    @Override
    public void onDeviceOptionSuccess(FunDevice arg0, String arg1) {
    }

    @Override
    public void onDeviceSetConfigFailed(FunDevice funDevice, String jsonName, Integer errCode) {
        if ("OPPTZControl".equals(jsonName)) {
        }
    }

    @Override
    public void onDeviceSetConfigSuccess(FunDevice funDevice, String jsonName) {
        // Besides writes of configKeys entries, this also fires for the OPTimeSetting write from
        // onCreate and the Camera.Param write from the flip button.
        if (this.device != null && funDevice.getId() == this.device.getId() && !"AVEnc.VideoWidget".equals(jsonName)) {
            applyTitleConfig();
        }
    }

    @Override
    public boolean onError(MediaPlayer arg0, int errType, int errId) {

        // On either of these two error ids, the player drops to the secondary stream and restarts.
        // The method returns true for every error, marking each one as handled.
        if (-210009 == errId || -210008 == errId) {
            if (videoView != null) {
                videoView.setStreamType(FunStreamType.STREAM_SECONDARY);
                startPlayback();
            }
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer arg0, int arg1, int arg2) {
        return true;
    }

    @Override
    protected void onPause() {
        // Talk stops with no delay before the player is stopped; onResume restarts playback only
        // if SystemInfo has already arrived.
        stopTalkAndRestoreSound(0);
        stopPlayer();
        super.onPause();
    }

    @Override
    public void onPrepared(MediaPlayer arg0) {

    }


    @Override
    protected void onResume() {
        try {
            // Before SystemInfo arrives, the first start comes from onDeviceGetConfigSuccess
            // instead.
            if (hasSystemInfo) {
                startPlayback();
            }
            super.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        System.out.println(event.sensor);
        // Sets the landscape rotate icon on every sensor event, whatever its values.
        orientationButton.setBackground(getResources().getDrawable(R.drawable.rotate_land));
    }
}
