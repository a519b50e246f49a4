package com.lib;

/**
 * 报警信息显示掩码
 */
public interface SDKCONST$SDK_TipShow {

	/** 无蜂鸣提示*/
    int SDK_NO_BEEP_TIP_SHOW = 0x00;
	/** 无ftp错误提示*/
    int SDK_NO_FTP_TIP_SHOW = 0x01;
	/** 无email错误提示*/
    int SDK_NO_EMAIL_TIP_SHOW = 0x02;
    /** 无tip不显示*/
    int SDK_NO_TIP_SHOW_NR= 0x03;

}
