package com.galtavan.chainbeesmarthome;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.player.EncodeUtils;
import com.galtavan.chainbeesmarthome.storage.DatabaseHelper;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.stub.ApiServer;

import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** What the job tests share: the API stand-in, a signed-in user, and waiting as a user waits. */
public final class Jobs {

    /**
     * resume() looks up its controller here, so only screens opened through open() can be resumed.
     */
    private static final Map<Activity, ActivityController<?>> SCREENS = new WeakHashMap<>();

    private Jobs() {
    }

    /** The API stand-in running with nothing in it, and no saved user. */
    public static void freshServer() {
        ApiServer.start();
        ApiServer.reset();
        // A null where clause deletes every row, so UserDao.getLastUser() then returns null.
        DatabaseHelper.getInstance().getWritableDatabase().delete("tab_user", null, null);
    }

    /** The camera, microphone and storage permissions granted, and the device on Wi-Fi. */
    public static void cameraOnWifi() {
        Application app = RuntimeEnvironment.getApplication();
        // These are granted through the shadow, so no permission dialog appears.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // newInstance does not set the type name, so it is written by reflection and getTypeName()
        // reports WIFI.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /** An account on the stand-in, logged in as the login screen leaves it: saved with its token, current. */
    public static User signIn(String mobile, String password) {
        // Starting from an empty server and user table makes this account the only one and the
        // saved user the last.
        freshServer();
        // ApiServer and UserDao hold the password in this encoded form, and tests compare against
        // the same encoding.
        String encoded = EncodeUtils.encode(password, "UTF-8");
        String token = ApiServer.addAccount(mobile, encoded).getString("token");
        // AUTO_LOGIN makes the next splash log this user in by itself.
        UserDao.saveUser(mobile, encoded, User.AUTO_LOGIN, token);
        User user = UserDao.getLastUser();
        SmartHomeApp.getInstance().setCurrentUser(user);
        return user;
    }

    /** A family added through the app's own API and made the current house. */
    public static House house(String name) {
        call(callback -> SmartHomeApi.addFamily(name, callback));
        // This relies on ApiServer.families iterating in insertion order, so the family just added
        // is its last value.
        JSONObject added = (JSONObject) ApiServer.families.values().toArray()[ApiServer.families.size() - 1];
        House house = new House();
        house.setId(added.getString("id"));
        house.setName(added.getString("name"));
        SmartHomeApp.getInstance().currentHouse = house;
        return house;
    }

    /** Runs one SmartHomeApi call and waits for its answer. */
    public static HttpResult call(Consumer<ResultCallback> request) {
        CompletableFuture<HttpResult> result = new CompletableFuture<>();
        // The callback completes the future from whatever thread answers.
        request.accept(result::complete);
        try {
            // Nothing idles the main looper while get() blocks, so the answer has to come from
            // another thread. A timeout after 20 s, an interrupt or a failed future all end the
            // test as an AssertionError.
            return result.get(20, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the request threads and the main looper run until the condition holds (at most 10 s). */
    public static void settle(BooleanSupplier done) {
        // The deadline is measured in wall-clock time because the request threads run in real
        // time. Looper time is advanced separately, 100 ms per round.
        long end = System.currentTimeMillis() + 10000;
        do {
            // The looper is idled before each check, so work a finished request posted back is
            // delivered first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            sleep();
        } while (System.currentTimeMillis() < end);
        // One last check after the deadline lets a condition that came true during the final sleep
        // still pass.
        assertTrue("waited 10 s in vain", done.getAsBoolean());
    }

    /** Lets requests and the main looper run for a second when there is nothing to wait for. */
    public static void settle() {
        // 10 rounds give 1 s of looper time and about 0.5 s of wall-clock time (10 × 50 ms).
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the wait goes on, so a caller can still see the
            // interrupt.
            Thread.currentThread().interrupt();
        }
    }

    /** Starts a screen with the intent its opener builds (null: no extras). */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // A passed intent is changed in place. setClass replaces any component it named with the
        // given screen.
        Intent start = intent == null ? new Intent() : intent;
        start.setClass(RuntimeEnvironment.getApplication(), screen);
        ActivityController<T> controller = Robolectric.buildActivity(screen, start).setup();
        SCREENS.put(controller.get(), controller);
        // Runs what the screen posted while it resumed before the caller looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The user is back on a screen (opened with open) after one it started closed: it pauses and resumes. */
    public static void resume(Activity screen) {
        // Screens not opened with open() are not in SCREENS, so get returns null here.
        SCREENS.get(screen).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the app asked to open last, or null. */
    public static Intent nextScreen() {
        // Each call takes one intent off the queue. A second call returns the one after it, or
        // null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String toast() {
        // Only the latest toast is seen; earlier ones are hidden by it.
        return ShadowToast.getTextOfLatestToast();
    }
}
