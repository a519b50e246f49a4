/*
 * Tests two jobs that run behind the screens under Robolectric. A login through LoginActivity with
 * the right password must set both the push alias and the analytics profile to the account, while
 * a refused login sets neither. Opening SplashActivity must install CrashHandler as the default
 * uncaught-exception handler; that handler writes crash.log and still passes the throwable on to
 * the handler that was in place before. The server, the saved-user table and the default handler
 * are all static, so each test resets them first, and the crash test puts the old handler back in
 * a finally block.
 */
package com.galtavan.chainbeesmarthome;

import static com.galtavan.chainbeesmarthome.Jobs.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.os.Build;
import android.widget.EditText;

import com.galtavan.chainbeesmarthome.activity.LoginActivity;
import com.galtavan.chainbeesmarthome.activity.MainActivity;
import com.galtavan.chainbeesmarthome.activity.SplashActivity;
import com.galtavan.chainbeesmarthome.player.CrashHandler;
import com.galtavan.chainbeesmarthome.player.EncodeUtils;
import com.galtavan.chainbeesmarthome.stub.ApiServer;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** What runs behind the screens: push alias and analytics profile on login, the crash log. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {

    /** The profile the analytics SDK (the real Umeng jar) last signed in: {provider, uid}. */
    private static String analyticsUid() {
        String[] profile = com.umeng.analytics.e.a((Context) null);
        // A null profile gives null here, so settle keeps polling instead of failing on a
        // NullPointerException while the profile is not yet set.
        return profile == null ? null : profile[1];
    }

    private static void logIn(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_account)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        // The click is handled on the main looper, but the login request answers later, so each
        // caller waits with settle.
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void loginSetsPushAliasAndAnalyticsProfile() {
        freshServer();
        ApiServer.addAccount("13800000606", EncodeUtils.encode("pw606", "UTF-8"));
        JPushInterface.setAlias(null, null, null);
        LoginActivity login = open(LoginActivity.class, null);

        // A refused login must leave both the push alias and the current user untouched.
        logIn(login, "13800000606", "wrong");
        settle(() -> "Wrong phone number or password".equals(toast()));
        assertNull(JPushInterface.getAlias());
        assertNull(SmartHomeApp.getInstance().currentUser);

        // The right password makes the screen ask for MainActivity; the alias is checked once that
        // intent appears, while the analytics profile gets its own wait.
        logIn(login, "13800000606", "pw606");
        settle(() -> {
            android.content.Intent next = nextScreen();
            return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
        });
        assertEquals("13800000606", SmartHomeApp.getInstance().currentUser.getAccount());
        assertEquals("13800000606", JPushInterface.getAlias());
        settle(() -> "13800000606".equals(analyticsUid()));
    }

    @Test
    public void crashHandlerFromSplashWritesTheLog() throws Exception {
        // The handler in place before the test is saved here and restored in finally.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            freshServer();
            // a fresh process: the system's handler (here one that records) is in place before the splash
            List<Throwable> passedOn = new ArrayList<>();
            // This recording handler plays the system's part, so the test can see whether
            // CrashHandler passes the crash on.
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.add(e));
            // Clearing the static instance makes getInstance build a new CrashHandler when the
            // splash opens, and that handler finds the recording one already installed.
            ReflectionHelpers.setStaticField(CrashHandler.class, "instance", null);
            open(SplashActivity.class, null);
            // The handler the splash installed is the very object that getInstance returns.
            assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("sensor list broke");
            });
            // The exception escapes run, so the JVM gives it to the default handler on the worker
            // thread, and join returns only after that handler has finished writing.
            worker.start();
            worker.join();
            File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash.log");
            String text = new String(Files.readAllBytes(log.toPath()));
            // The whole file must match: a timestamp in yyyy-MM-dd HH:mm:ss form, a space, the
            // manufacturer and model joined by a comma, and then the message on its own line.
            // Because matches covers the entire text, any extra content such as a stack trace
            // makes the check fail.
            assertTrue(text, text.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d "
                    + Build.MANUFACTURER + "," + Build.MODEL + "\nsensor list broke\n"));
            // the crash still reaches the system's handler, which prints it and ends the process
            assertEquals("sensor list broke", passedOn.get(0).getMessage());
        } finally {
            // Restored even when an assertion fails, so later tests in the same JVM do not send
            // their crashes to this recorder or to CrashHandler.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
