/*
 * Checks the app's HTTP client against the in-process ApiServer on three paths: SmartHomeApi login
 * and its token use, how HttpHelper.doPost maps an HTTP status to a result code and message, and
 * VersionChecker's update check. Before each test, setUp starts the server, empties its model and
 * clears the saved users, so no token or family from an earlier test leaks in. The call helper
 * turns a callback-style SmartHomeApi method into a blocking call.
 */
package com.galtavan.chainbeesmarthome.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.model.Version;
import com.galtavan.chainbeesmarthome.player.VersionChecker;
import com.galtavan.chainbeesmarthome.storage.DatabaseHelper;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.stub.ApiServer;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The HTTP layer against the API stand-in: token flow, HttpHelper's result codes, the update check. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /**
     * Same host and port ApiServer binds to, so raw HttpHelper calls reach it without
     * SmartHomeApi.
     */
    private static final String API = "http://home-api.example:8822/api/";

    @Before
    public void setUp() {
        // start() returns at once if the server is already up; it must come first because a
        // previous test may have stopped it.
        ApiServer.start();
        ApiServer.reset();
        // Removes every saved user, and with it any token, so an unauthenticated call really goes
        // out without an Authorization header.
        DatabaseHelper.getInstance().getWritableDatabase().delete("tab_user", null, null);
    }

    /** Runs a SmartHomeApi call and waits for its callback (called on the request thread). */
    private static HttpResult call(Consumer<ResultCallback> request) throws Exception {
        CompletableFuture<HttpResult> result = new CompletableFuture<>();
        // The callback completes the future with the HttpResult, whichever thread calls it.
        request.accept(result::complete);
        // Waits at most 20 seconds; a callback that never fires ends the test with a
        // TimeoutException instead of hanging.
        return result.get(20, TimeUnit.SECONDS);
    }

    @Test
    public void loginTokenIsSentFromTheSavedUser() throws Exception {
        // Each account keeps one token, so the login below must return this exact value.
        String token = ApiServer.addAccount("13800000001", "pw").getString("token");
        HttpResult login = call(cb -> SmartHomeApi.login(new User("13800000001", "pw", 0, null), cb));
        // 9999 is the code HttpHelper gives to an HTTP 200 answer, as the next test also checks.
        assertEquals(9999, login.resultCode);
        assertEquals(token, new JSONObject(login.data.toString()).getString("token"));

        assertEquals(9998, call(SmartHomeApi::findFamilyList).resultCode);   // nobody saved yet: no token
        UserDao.saveUser("13800000001", "pw", User.AUTO_LOGIN, token);
        // Only works because the saved user's token is now sent; the server records the caller as
        // the family's creator.
        HttpResult added = call(cb -> SmartHomeApi.addFamily("Home", cb));
        assertEquals(0, new JSONObject(added.data.toString()).getInt("code"));
        // Reset left the families map empty, so the only family is the one just added, and its
        // creator must be this account.
        assertEquals(ApiServer.account("13800000001").get("id"), ApiServer.families.values().iterator().next().get("creator_id"));
    }

    @Test
    public void resultCodesFollowTheHttpStatus() {
        ApiServer.addAccount("13800000001", "pw");
        HttpResult ok = HttpHelper.doPost(API + "account/login", "{\"mobile\":\"13800000001\",\"password\":\"pw\"}");
        assertEquals(9999, ok.resultCode);
        assertTrue(ok.data.toString().contains("\"token\""));

        // account/login is one of the endpoints the server answers with HTTP 500 on failure, its
        // body being the bare message, which becomes data.
        HttpResult wrong = HttpHelper.doPost(API + "account/login", "{\"mobile\":\"13800000001\",\"password\":\"no\"}");   // 500
        assertEquals(9998, wrong.resultCode);
        assertEquals("Wrong phone number or password", wrong.data);
        // No saved user means no Authorization header, so every logon/ path gets a 401 with a
        // plain-text body.
        HttpResult anonymous = HttpHelper.doPost(API + "logon/family/find_list", null);   // 401
        assertEquals(9998, anonymous.resultCode);
        assertEquals("not logged in", anonymous.data);

        // The server answers 404 for unknown paths, and HttpHelper shows its own string instead of
        // the body.
        HttpResult missing = HttpHelper.doPost(API + "no/such/endpoint", "{}");   // 404
        assertEquals(9998, missing.resultCode);
        assertEquals(SmartHomeApp.getInstance().getString(R.string.network_connection_exception), missing.data);

        // Once stopped, nothing listens on the port, so the request fails to connect and gets
        // 10001; the next setUp starts a new server.
        ApiServer.stop();
        HttpResult down = HttpHelper.doPost(API + "account/login", "{}");
        assertEquals(10001, down.resultCode);
        assertEquals(SmartHomeApp.getInstance().getString(R.string.server_is_not_running), down.data);
    }

    @Test
    public void versionCheckerReportsOnlyANewerVersion() {
        // versionCode 2 is above the app's own, and the download path is built from the name,
        // hence the URL checked below.
        ApiServer.setVersion("1.1.0", 2);
        Version version = VersionChecker.checkUpdate(SmartHomeApp.getInstance());
        assertEquals("1.1.0", version.getName());
        assertEquals(2, version.getCode());
        assertEquals("http://update.example:8822/app-1.1.0.apk", version.getUrl());

        ApiServer.setVersion("1.0", 1);   // the app's own versionCode
        assertNull(VersionChecker.checkUpdate(SmartHomeApp.getInstance()));
    }
}
