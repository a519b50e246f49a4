package com.galtavan.chainbeesmarthome.http.callback;

import com.galtavan.chainbeesmarthome.http.HttpResult;

/**
 * 请求结果回调接口
 */
public interface ResultCallback {

    /**
     * 结果回调执行方法
     * @param result
     */
    void onResult(HttpResult result);

}
