/*
 * Viewer screen for a camera played over P2P through PlayerController. onCreate builds the
 * controller with the inherited messageHandler and starts it on the preview image. The controller
 * then reports back through handleMessage, whose codes hide the loading progress, show status text
 * and alarms, and swap the play and sound icons. Monitoring runs only between onResume and
 * onPause, and onDestroy stops the player.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.Player.Source.TAlarmFrame;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.player.PlayerController;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;

public class CateyeActivity extends BaseActivity {
    int headerHeight;
    private ImageView previewView;
    private ImageButton playButton;
    private ImageButton soundButton;
    private ImageButton snapshotButton;
    private ImageButton recordButton;
    private TextView infoText;
    private TextView alarmTipText;
    private PlayerController player;

    // message codes sent by the player controller
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Code 1 closes the progress dialog opened at the end of onCreate.
            case 1:
                hideProgress();

                break;
            case 2:
                // An arg1 of 2 re-enables the play button that a play tap disabled. An arg2 of 1
                // shows the alarm tip, and any other value hides it.
                if (msg.arg1 == 2) {
                    playButton.setEnabled(true);
                }
                infoText.setText(msg.obj.toString());
                alarmTipText.setVisibility(msg.arg2 == 1 ? View.VISIBLE : View.GONE);
                break;
            case 3:
                {
                    // A null frame shows nothing; otherwise AlarmInfo is appended to "Alarm:".
                    TAlarmFrame alarmFrame = (TAlarmFrame) msg.obj;
                    if (alarmFrame != null) {
                        showToast("Alarm:" + alarmFrame.AlarmInfo);
                    }
                    break;
                }
            // Codes 4 and 5 swap the play icon; only 5 also re-enables the button.
            case 4:
                playButton.setImageResource(R.drawable.btn_play);
                break;
            case 5:
                playButton.setEnabled(true);
                playButton.setImageResource(R.drawable.btn_stop);
                break;
            // Codes 6 and 7 set the sound button to its off and on icons.
            case 6:
                soundButton.setImageResource(R.drawable.btn_sound_off);
                break;
            case 7:
                soundButton.setImageResource(R.drawable.btn_sound);
                break;
            case 8:
                showToast(getString(R.string.msg_recv_alarm));
                break;
            case 101:
                showToast(getString(R.string.msg_play_error));
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backbtn:
                finish();
                break;
            case R.id.play_btn:
                // The button stays disabled until message 5, or message 2 with arg1 of 2, so
                // further taps are ignored in the meantime.
                playButton.setEnabled(false);
                String devId = getIntent().getStringExtra("devId");
                // The device ID and the password the user gave when adding the camera come from the
                // "devId" and "devPwd" extras; the account is the camera's admin.
                player.playP2P(devId, "admin", getIntent().getStringExtra("devPwd"));
                break;
            case R.id.ppt_btn:
                // The ppt_btn view is the one held as soundButton; its icon follows messages 6 and
                // 7.
                player.togglePpt();
                break;

            case R.id.snapshot_btn:
                player.takeSnapshot();
                break;

            case R.id.record_btn:
                player.toggleRecording();
                break;

            case R.id.capture_btn:
                // Finishing here runs onDestroy, which stops the player once the explorer has
                // opened.
                startActivity(new Intent(this, FolderExplorer.class));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cateye);
        setTopBar(R.string.doorbell_title, -1);

        previewView = (ImageView) findViewById(R.id.preview_img);
        infoText = (TextView) findViewById(R.id.info_text);
        alarmTipText = (TextView) findViewById(R.id.alarm_tip);

        playButton = (ImageButton) findViewById(R.id.play_btn);
        soundButton = (ImageButton) findViewById(R.id.ppt_btn);
        snapshotButton = (ImageButton) findViewById(R.id.snapshot_btn);
        recordButton = (ImageButton) findViewById(R.id.record_btn);

        playButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        snapshotButton.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        findViewById(R.id.capture_btn).setOnClickListener(this);

        findViewById(R.id.player_layout).getViewTreeObserver().addOnPreDrawListener(new CateyeLayoutListener(this));
        showProgress(getString(R.string.send_loading));
        player = new PlayerController(messageHandler);
        player.startPlayer(this, previewView);
    }

    @Override
    protected void onResume() {
        player.startMonitor();
        super.onResume();
    }

    @Override
    protected void onPause() {
        // This pairs with startMonitor in onResume, so monitoring stops whenever the screen leaves
        // the foreground.
        player.stopMonitor();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        player.stop();
        super.onDestroy();
    }
}
