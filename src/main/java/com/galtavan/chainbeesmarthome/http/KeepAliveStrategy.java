/*
 * Keep-alive rule for HttpHelper's clients: use the duration from the response's Keep-Alive
 * header, or 5000 ms when the server gives none.
 */
package com.galtavan.chainbeesmarthome.http;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

final class KeepAliveStrategy extends DefaultConnectionKeepAliveStrategy {

    @Override
    public final long getKeepAliveDuration(HttpResponse response, HttpContext context) {

        long keepAlive = super.getKeepAliveDuration(response, context);

        // The parent returns -1 when the response carries no timeout value; that case is replaced
        // with 5000 ms here.
        if (keepAlive == -1) {
            keepAlive = 5000;
        }

        return keepAlive;
    }
}
