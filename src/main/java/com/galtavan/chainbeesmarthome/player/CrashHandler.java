/*
 * Formats a crash record of timestamp, device manufacturer and model, and exception message,
 * writes it through LogWriter, then passes the exception on to the default handler that was set
 * when the singleton was first created.
 */
package com.galtavan.chainbeesmarthome.player;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误报告
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Created lazily by getInstance, which holds the class lock so only one instance is made.
	 */
	private static CrashHandler instance;
	/** The handler installed before this one: it prints the stack trace and ends the process. */
	private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

	private CrashHandler() {
	}

	/** 获取CrashHandler实例 ,单例模式 */
	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}



	public final void uncaughtException(Thread thread, Throwable ex) {
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(Calendar.getInstance().getTime());
		StringBuilder builder = new StringBuilder();
		builder.append(time);
		builder.append(" ");
		builder.append(DeviceInfo.deviceInfo);
		builder.append("\n");
		// Only the message is logged, not the stack trace; a null message is written as the text
		// null.
		builder.append(ex.getMessage());
		builder.append("\n");
		LogWriter.getInstance().write(builder.toString().getBytes());
		// Chaining to the captured handler lets the usual uncaught-exception behavior continue
		// after the record is written.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
		
	}

}
