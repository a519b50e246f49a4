package com.galtavan.chainbeesmarthome.api;

/**
 * Reply body of the cloud API: "code" (0 = ok, 1 = error) and "message". Also the reply type of
 * requests whose body carries nothing else.
 */
public class HttpResponse {
	/**
	 * This stays 0 when the reply has no "code", and the handler treats 0 as success.
	 */
	private int code;
	private String message;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
