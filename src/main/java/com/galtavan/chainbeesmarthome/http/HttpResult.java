/*
 * Holds one request outcome as a numeric result code plus untyped data, which HttpHelper fills
 * with a response String, a byte array or an error message.
 */
package com.galtavan.chainbeesmarthome.http;

/**
 *
 * DESCRIBE：Http请求返回的数据实体
 */
public final class HttpResult {

    /**
     * 返回码
     */
    public int resultCode;

    /**
     * 返回内容
     */
    public Object data;

    /**
     * 构造函数
     *
     * @param resultCode 返回码
     * @param data 返回内容
     */
    public HttpResult(int resultCode, Object data) {

        this.resultCode = resultCode;
        this.data = data;
    }

    /**
     * Prints "null" for missing data; a byte[] prints as its array identity, not as its contents.
     */
    @Override
    public final String toString() {

        return "[resultCode: " + resultCode + " data: " + ((data == null) ? "null" : data.toString()) + "]";
    }
}
