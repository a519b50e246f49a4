package com.galtavan.chainbeesmarthome.api;

import com.alibaba.fastjson.JSON;
import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;

/**
 * Request callback that parses the reply body into T and splits the outcome: body code 0 goes to
 * onSuccess, any other body code or a transport error to onError; onFinish runs last in every
 * case. Runs on the request thread, like every ResultCallback.
 */
public abstract class HttpResponseHandler<T extends HttpResponse> implements ResultCallback {
	private final Class<T> type;

	public HttpResponseHandler(Class<T> type) {
		this.type = type;
	}

	@Override
	public final void onResult(HttpResult result) {
		try {
			if (result.resultCode == 9999) {
				// If parsing fails, the exception is caught, so neither onSuccess nor onError
				// runs.
				T response = JSON.parseObject(result.data.toString(), type);
				if (response.getCode() == 0) {
					onSuccess(response);
				} else {
					onError(response.getCode(), response.getMessage());
				}
			} else {
				// Transport errors carry their text in data.
				onError(result.resultCode, String.valueOf(result.data));
			}
		} catch (Exception e) {
			// Exceptions thrown by onSuccess or onError also land here and are only logged.
			e.printStackTrace();
		}
		onFinish();
	}

	public void onError(int code, String msg) {
	}

	protected abstract void onSuccess(T responseObject);

	public void onFinish() {
	}
}
