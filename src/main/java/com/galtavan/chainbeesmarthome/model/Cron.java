/*
 * Carries a timed scene's schedule as three strings: an execution time, a week value and a repeat
 * value. The two-argument constructor leaves repeat null, so readers of getRepeat must handle
 * that, and no value is parsed or checked here.
 */
package com.galtavan.chainbeesmarthome.model;

import java.io.Serializable;

/**
 * 定时场景领域模型
 *
 */
public class Cron implements Serializable {

	String exe_time;
	String week;
	String repeat;
	public Cron() {
		super();
	}
	public Cron(String exe_time, String week) {
		super();
		this.exe_time = exe_time;
		this.week = week;
	}
	public Cron(String exe_time, String week, String repeat) {
		super();
		this.exe_time = exe_time;
		this.week = week;
		this.repeat = repeat;
	}
	public String getExe_time() {
		return exe_time;
	}
	public String getRepeat() {
		return repeat;
	}
	public String getWeek() {
		return week;
	}
	public void setExe_time(String exe_time) {
		this.exe_time = exe_time;
	}
	public void setRepeat(String repeat) {
		this.repeat = repeat;
	}
	public void setWeek(String week) {
		this.week = week;
	}

}
