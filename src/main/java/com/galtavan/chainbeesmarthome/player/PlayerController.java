/*
 * Drives a camera player: startPlayer creates the native client on a background thread and sets up
 * the PlayerCore, startMonitor launches a once-per-second status poll, and playP2P starts a P2P
 * stream or, when already playing, stops it. Worker threads share the package-private fields
 * running, alarmPending, core, client, context and handler, so startPlayer must run before
 * monitoring or playback, because those paths dereference core and context. Progress is reported
 * to the caller only as Handler messages with integer what codes. stop and stopMonitor both clear
 * running, which ends the poll loop at its next check.
 */
package com.galtavan.chainbeesmarthome.player;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.Player.Core.PlayerClient;
import com.Player.Core.PlayerCore;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.config.ServerConfig;

/**
 * 播放器控制器
 */
public final class PlayerController {

    /**
     * Set when a P2P stream starts; while it stays true the poll thread launches AlarmStartThread
     * on state 2. It is cleared by a positive alarm-start result or by stopPlayer.
     */
    boolean alarmPending;
    /**
     * Guards playP2P, stop and togglePpt; it is set by playP2P and cleared only in stopPlayer,
     * which may run on a worker thread.
     */
    private boolean playing;
    /**
     * Checked once per iteration by StatusPollThread, so clearing it ends polling within about a
     * second.
     */
    boolean running;
    Context context;
    /**
     * Null until startPlayer; every playback, snapshot, recording and polling path dereferences
     * it.
     */
    PlayerCore core;
    Handler handler;
    PlayerClient client;

    public PlayerController(Handler handler) {
        this.running = true;
        this.alarmPending = false;
        this.playing = false;
        this.handler = handler;
    }

    /**
     * Stops the stream and alarm fetching, resets both flags and sends what=5; it is called
     * directly by stop and from StopMonitorThread and StopPptThread.
     */
    final void stopPlayer() {
        core.Stop();
        core.CameraStopGetAlarmInfo();
        playing = false;
        alarmPending = false;
        handler.sendEmptyMessage(5);
    }

    /**
     * Each call starts a new poll thread, so calling it twice while running leaves two threads
     * polling.
     */
    public final void startMonitor() {
        running = true;
        new StatusPollThread(this).start();
    }

    /**
     * 初始化播放客户端和播放核心
     */
    public final void startPlayer(Context context, ImageView playerView) {
        this.context = context;
        // client must be assigned before the thread starts below, because that thread reads
        // controller.client.
        client = SmartHomeApp.getInstance().getPlayerClient();
        String host = ServerConfig.serverHost;
        String port = String.valueOf(ServerConfig.httpPort);
        new CreateClientThread(this, port, host).start();
        core = new PlayerCore(context);
        core.InitParam("", -1, playerView);
        core.SetPPtMode(false);
        core.OpenAudio();
    }

    /**
     * P2P播放
     */
    public final void playP2P(String id, String user, String password) {
        // A call while playing acts as a stop toggle: StopPptThread runs stopPlayer and ends
        // push-to-talk, and the credentials are ignored.
        if (playing) {
            // 如果在播就停止播放
            new StopPptThread(this).start();
        } else if (StringUtils.isEmpty(id) || StringUtils.isEmpty(user) || StringUtils.isEmpty(password)) {
            // what=101 reports that id, user or password is empty, and nothing is started.
            handler.sendEmptyMessage(101);
        } else {
            // Flags are set before PlayP2P so the poll thread launches alarm fetching once the
            // state reaches 2; what=4 announces the start.
            playing = true;
            alarmPending = true;
            handler.sendEmptyMessage(4);
            core.PlayP2P(id, user, password, 0, 1);
        }
    }

    public final void stopMonitor() {
        running = false;
        new StopMonitorThread(this).start();
    }

    /**
     * Unlike stopMonitor, this stops synchronously on the caller's thread and only when playing.
     */
    public final void stop() {
        running = false;
        if (playing) {
            stopPlayer();
        }
    }

    public final void togglePpt() {
        if (playing) {
            if (core.GetIsPPT()) {
                core.StopPPTAudio();
                handler.sendEmptyMessage(7);
            } else {
                core.StartPPTAudio();
                handler.sendEmptyMessage(6);
            }
            // Audio is reopened after either switch of push-to-talk mode.
            core.OpenAudio();
        }
    }
    public final void takeSnapshot() {
        // A snapshot is requested only when GetPlayerState returns 1; otherwise nothing is sent to
        // the handler.
        if (core.GetPlayerState() == 1) {
            core.SetSnapPicture(true);
            handler.sendEmptyMessage(8);
        }
    }
    public final void toggleRecording() {
        // Stopping a recording needs no state check, but starting one requires GetPlayerState to
        // return 1.
        if (core.GetIsSnapVideo()) {
            core.SetSnapVideo(false);
        } else if (core.GetPlayerState() == 1) {
            core.SetSnapVideo(true);
        }
    }
}
