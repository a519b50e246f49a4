/*
 * Static helpers send GET, POST, PUT and DELETE requests with JSON headers and wrap each outcome
 * in an HttpResult holding a result code and either the body text or a localized error message.
 * The four verb methods build a request, attach a UTF-8 body when one is given, and hand it to
 * execute. execute adds the saved user's token, runs the request on a fresh client from
 * createClient, and maps status codes and exceptions to the codes 9999, 9998, 9997 or 10001.
 * fetchBytes follows the same client path but returns raw bytes. fetchBitmap instead reads an
 * image through an HttpURLConnection from openConnection. The only shared state is the static
 * charset and the two timeouts.
 */
package com.galtavan.chainbeesmarthome.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.player.StringUtils;
import com.galtavan.chainbeesmarthome.model.User;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.UnsupportedCharsetException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/**
 * DESCRIBE：Http请求方法
 */

public final class HttpHelper {

    /**
     * 字符编码
     */
    private static String charset = "UTF-8";
    /**
     * 连接超时
     */
    private static int connectTimeout = 10000;
    /**
     * 读取超时
     */
    private static int readTimeout = 5000;

    /**
     * 功能描述：HttpGet请求
     *
     * @param url       Url的资源地址
     * @return 返回请求结果
     */
    public static HttpResult doGet(String url) {

        Log.e("------------HttpConnect-----------", "doGet: " + url);

        HttpGet httpGet = new HttpGet(url);

        return execute(httpGet);
    }

    /**
     * 功能描述：HttpPost请求
     *
     * @param url       Url的资源地址
     * @param json 请求实体
     * @return 返回请求结果
     */
    public static HttpResult doPost(String url, String json) {

        Log.e("------------HttpConnect-----------", "doPost: " + url + " param: " + json);

        HttpPost httpPost = new HttpPost(url);

        // When StringUtils.isEmpty reports the body empty, no entity is attached and the POST goes
        // out without a body.
        if (!StringUtils.isEmpty(json)) {

            // A charset failure is only logged, so the POST is still sent, just with no body,
            // instead of failing.
            try {
                StringEntity entity = new StringEntity(json, charset);
                httpPost.setEntity(entity);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }

        return execute(httpPost);
    }

    /**
     * 发送请求，获取字符串结果
     */
    private static HttpResult execute(HttpRequestBase request) {
        // Every switch case and every catch assigns this, so the result returned below is never
        // null.
        HttpResult httpResult = null;

        // Codes callers read from HttpResult.resultCode: connectSucceed 9999, connectFailed 9998
        // for HTTP errors, internalError 9997 for unexpected exceptions, and unConnectedServer
        // 10001 for timeouts or an unreachable server.
        final int unConnectedServer = 10001;
        final int internalError     = 9997;
        final int connectFailed     = 9998;
        final int connectSucceed    = 9999;
        // Created before the try so that the finally block can always shut it down.
        DefaultHttpClient client = createClient();

        try {

            // Header setup sits inside the try, so an exception from the UserDao lookup becomes
            // internalError and the client is still shut down.
            request.addHeader("charset", charset);
            request.addHeader("Content-Type", "application/json");
            request.setHeader("Accept", "application/json");
            // The most recently saved user's token, if present and non-empty, is sent as a Basic
            // Authorization header; otherwise the request goes without one.
            User lastUser = UserDao.getLastUser();
            if (lastUser != null) {
                String token = lastUser.getToken();
                if (!StringUtils.isEmpty(token)) {
                    request.setHeader("Authorization", "Basic " + token);
                }
            }

            // A new client is built per call, so no connection is reused across requests.
            // It is shut down, closing its connection, once the answer is read.
            HttpResponse response = client.execute(request);

            // A 200 returns the body with connectSucceed. A 401 or 500 also returns the server's
            // body, but with connectFailed. Any other status drops the body and returns a
            // localized network error text.
            switch (response.getStatusLine().getStatusCode()) {
                case 200:
                    // EntityUtils uses the charset the response declares and falls back to UTF-8
                    // only when none is given.
                    String data = EntityUtils.toString(response.getEntity(), charset);
                    Log.e("------------HttpConnect-----------", "response: " + response.getStatusLine().getStatusCode() + "  data: " + data);

                    httpResult = new HttpResult(connectSucceed, data);
                    break;

                case 401:
                case 500:
                    // This reuses the data variable declared in the 200 case, because a
                    // declaration inside a switch is in scope for the whole switch.
                    data = EntityUtils.toString(response.getEntity(), charset);
                    Log.e("------------HttpConnect-----------", "response: " + response.getStatusLine().getStatusCode() + "  data: " + data);

                    httpResult = new HttpResult(connectFailed, data);
                    break;

                default:
                    Log.e("------------HttpConnect-----------", "response: " + response.getStatusLine().getStatusCode());
                    httpResult = new HttpResult(connectFailed, SmartHomeApp.getInstance().getString(R.string.network_connection_exception));
            }

        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            // Connect timeouts and read (socket) timeouts share the same unConnectedServer code
            // and the same timeout message.
            httpResult = new HttpResult(unConnectedServer, SmartHomeApp.getInstance().getString(R.string.request_timed_out_please_try_again));
        } catch (java.net.SocketTimeoutException e) {
            e.printStackTrace();
            httpResult = new HttpResult(unConnectedServer, SmartHomeApp.getInstance().getString(R.string.request_timed_out_please_try_again));
        } catch (java.net.ConnectException e) { // HttpHostConnectException, or a refused connection httpclient 4.5 leaves unwrapped
            e.printStackTrace();
            // A refused connection gets its own server-not-running message, but the same code as a
            // timeout.
            httpResult = new HttpResult(unConnectedServer, SmartHomeApp.getInstance().getString(R.string.server_is_not_running));
        } catch (Exception e) {
            e.printStackTrace();
            // Anything else, such as an IOException while reading the body, becomes internalError
            // with a generic message.
            httpResult = new HttpResult(internalError, SmartHomeApp.getInstance().getString(R.string.internal_error));
        } finally {
            // Runs on every path; by this point the body has already been read into a String, so
            // releasing the connection loses nothing.
            client.getConnectionManager().shutdown();
        }

        return httpResult;
    }

    /**
     * Each call returns a new client with a 10000 ms connect and socket timeout and the custom
     * keep-alive rule; the caller must shut down its connection manager.
     */
    private static DefaultHttpClient createClient() {

        HttpParams params = new BasicHttpParams();

        params.setParameter("charset", charset);
        HttpConnectionParams.setConnectionTimeout(params, connectTimeout);
        HttpConnectionParams.setSoTimeout(params, connectTimeout);

        DefaultHttpClient defaultHttpClient = new DefaultHttpClient(params);
        defaultHttpClient.setKeepAliveStrategy(new KeepAliveStrategy());

        return defaultHttpClient;
    }

    /**
     * Sends a DELETE with no body through execute, so it carries the same JSON and Authorization
     * headers as the other verbs.
     */
    public static HttpResult doDelete(String url) {

        Log.e("------------HttpConnect-----------", "doDelete: " + url);

        HttpDelete httpDelete = new HttpDelete(url);

        return execute(httpDelete);
    }

    /**
     * Same flow as doPost but using PUT; an empty body leaves the request without an entity.
     */
    public static HttpResult doPut(String url, String json) {

        Log.e("------------HttpConnect-----------", "doPut: " + url + " param: " + json);

        HttpPut httpPut = new HttpPut(url);

        if (!StringUtils.isEmpty(json)) {

            try {
                StringEntity entity = new StringEntity(json, charset);
                httpPut.setEntity(entity);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }

        return execute(httpPut);
    }

    /**
     * 功能描述：获取返回值
     *
     * @param url   服务器资源地址
     * @return 返回请求的结果
     */
    public static HttpResult fetchBytes(String url) {

        // Uses the same codes as execute, but with fixed English messages and no JSON or
        // Authorization headers; on success HttpResult.data holds a byte[], not a String.
        final int unConnectedServer = 10001;
        final int internalError     = 9997;
        final int connectFailed     = 9998;
        final int connectSucceed    = 9999;

        HttpGet httpGet = new HttpGet(url);

        httpGet.addHeader("charset", charset);

        DefaultHttpClient defaultHttpClient = createClient();

        try {

            HttpResponse response = defaultHttpClient.execute(httpGet);

            // The returns inside the try still pass through finally, so the client is shut down
            // before the result reaches the caller.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

                byte[] data = EntityUtils.toByteArray(response.getEntity());

                if (data != null) {

                    return new HttpResult(connectSucceed, data);
                }
            }
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
            // Only timeouts while connecting land here.
            return new HttpResult(unConnectedServer, "Time out!");
        } catch (HttpHostConnectException e) {
            e.printStackTrace();
            // Only a refusal reported as HttpHostConnectException gets this text; any other
            // exception falls to the generic case below.
            return new HttpResult(unConnectedServer, "Not connect server!");
        } catch (Exception e) {
            e.printStackTrace();
            return new HttpResult(internalError, "Exception!");
        } finally {
            defaultHttpClient.getConnectionManager().shutdown();
        }

        // Reached when the status is not 200 or when the entity yields no bytes.
        return new HttpResult(connectFailed, "Failed!");
    }

    /**
     * 功能描述：获取图片
     *
     * @param url 服务器资源地址
     * @return 返回bitmap对象
     */
    public static Bitmap fetchBitmap(String url) {

        // Returns null on any failure: a connection that could not be opened, a read error, or
        // bytes BitmapFactory cannot decode, in which case decodeByteArray itself returns null.
        ByteArrayOutputStream output = null;

        InputStream inputStream = null;

        HttpURLConnection urlConn = null;

        try {

            urlConn = openConnection(url);

            if (urlConn == null) {

                return null;
            }

            urlConn.connect();

            inputStream = urlConn.getInputStream();

            output = new ByteArrayOutputStream();

            // Copies the stream into memory in 1024-byte chunks so the whole image can be decoded
            // at once; for example, a 2500-byte image could arrive as reads of 1024, 1024 and 452.
            byte[] buffer = new byte[1024];

            int len = 0;

            while ((len = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, len);
            }

            byte[] data = output.toByteArray();

            return BitmapFactory.decodeByteArray(data, 0, data.length);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after success and after failure alike, closing the streams and releasing the
            // connection; errors while closing are only logged.
            try {
                if (output != null) {
                    output.close();
                }

                if (inputStream != null) {
                    inputStream.close();
                }

                if (urlConn != null) {
                    urlConn.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 功能描述：连接资源
     */
    private static HttpURLConnection openConnection(String url) {

        // Only configures the connection and sends nothing yet; it uses readTimeout, 5000 ms, for
        // reads. A malformed or non-HTTP URL makes the cast or constructor throw, so it returns
        // null, which fetchBitmap treats as no image.
        try {

            URL con = new URL(url);

            HttpURLConnection httpURLConnection = (HttpURLConnection) con.openConnection();

            httpURLConnection.setConnectTimeout(connectTimeout);
            httpURLConnection.setReadTimeout(readTimeout);
            httpURLConnection.setDoInput(true);

            return httpURLConnection;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
