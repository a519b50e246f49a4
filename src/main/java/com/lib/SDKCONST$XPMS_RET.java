package com.lib;

/**
 * XPMS 返回值
 */
public interface SDKCONST$XPMS_RET {

    /**
     * Success is 100 here, unlike login results where 0 means success. FOUND, FOUNDPART and
     * PEER_ONLINE report outcomes, not errors.
     */
    int OK = 100;
    /** 未知错误*/
    int UNKNOWNERROR = 101;
    /** 无效包*/
    int NOTVALID = 102;
    /** 格式错误*/
    int MSGFORMATERR = 103;
    /** 已注册*/
    int LOGINED = 104;
	/** 未注册*/
    int UNLOGINED = 105;
	/** 用户名或密码错误*/
    int USERORPWDERROR = 106;
	/** 没有权限*/
    int NOPOWER = 107;
	/** 不支持*/
    int NOTSUPPORT = 108;
	/** 超时*/
    int TIMEOUT = 109;
	/** 没有发现*/
    int NOTFOUND = 110;
	/** 找到*/
    int FOUND = 111;
	/** 找到部分*/
    int FOUNDPART = 112;
	/** 盗版软件*/
    int PIRATESOFTWARE = 113;
	/** 找不到文件*/
    int FILE_NOT_FOUND = 114;
	/** p2p对方在线*/
    int PEER_ONLINE = 115;
	/** p2p对方不在线*/
    int PEER_NOT_ONLINE = 116;
	/** p2p连接数达到最大值*/
    int PEERCONNET_REACHED_MAX = 117;

}
