package com.lib;

/**
 * Sdk包返回值
 */
public interface SDKCONST$SDK_RET_CODE {

	/** 成功 */
    int H264_DVR_SUCCESS = 1;
    /**
     * Zero is not success here; a snapshot call that returns 0 has failed, so test for
     * H264_DVR_SUCCESS (1) rather than for a non-negative value.
     */
    int H264_DVR_NOERROR = 0; // 主要针对抓图,没有错,等同失败
    /** 错误码 */
    int H264_DVR_SDK_NOTVALID = -10000; // 非法代码
    /**
     * All failures are negative. The -10000 block covers SDK-side faults, and the codes from
     * -11000 down come from the device or the session.
     */
    int H264_DVR_NO_INIT = -10001; // SDK未经初始化
    int H264_DVR_ILLEGAL_PARAM = -10002; // 用户参数不合法
    int H264_DVR_INVALID_HANDLE = -10003; // SDK无此类句柄
    int H264_DVR_SDK_UNINIT_ERROR = -10004; // SDK多次反初始化
    int H264_DVR_SDK_TIMEOUT = -10005; // 等待超时(设备无响应)
    int H264_DVR_SDK_MEMORY_ERROR = -10006; // SDK内存错误
    int H264_DVR_SDK_NET_ERROR = -10007; // 网络错误
    int H264_DVR_SDK_OPEN_FILE_ERROR = -10008; // 打开文件失败
    int H264_DVR_SDK_UNKNOWNERROR = -10009; // 未知错误

    int H264_DVR_DEV_VER_NOMATCH = -11000; // 软件版本不匹配

    int H264_DVR_SDK_NOTSUPPORT = -11001; // 当前不支持该功能
    
    /**
     * The -11200 block covers channel and auxiliary connection failures.
     */
    int H264_DVR_OPEN_CHANNEL_ERROR = -11200; // 打开通道失败
    int H264_DVR_CLOSE_CHANNEL_ERROR = -11201; // 关闭通道失败
    int H264_DVR_SUB_CONNECT_ERROR = -11202; // 辅助通道失败
    int H264_DVR_SUB_CONNECT_SEND_ERROR = -11203; // 辅助通数据发送错误
    int H264_DVR_NATCONNET_REACHED_MAX = -11204; // 超出此设备的最大连接数
    
    /**
     * These login codes continue the -11300 block started by H264_DVR_NOPOWER and
     * H264_DVR_PASSWORD_NOT_VALID below, so pick new values with both groups in mind.
     */
    int H264_DVR_LOGIN_USER_NOEXIST = -11302; // 登陆用户不存在
    int H264_DVR_USER_LOCKED = -11303; // 该用户被锁定
    int H264_DVR_USER_IN_BLACKLIST = -11304; // 该用户被限制登录
    int H264_DVR_USER_HAS_USED = -11305; // 该用户已经登录
    int H264_DVR_USER_NOT_LOGIN = -11306; // 用户未注册
    int H264_DVR_CONNECT_DEVICE_ERROR = -11307; // 连接设备失败
	int H264_DVR_ACCOUNT_INPUT_NOT_VALID = -11308; // 用户管理输入参数错误
	int H264_DVR_ACCOUNT_OVERLAP = -11309; // 用户管理带重复项
	int H264_DVR_ACCOUNT_OBJECT_NONE = -11310; // 用户管理操作的对象不存在
	int H264_DVR_ACCOUNT_OBJECT_NOT_VALID = -11311;// 用户管理中用户或用户组不存在
	int H264_DVR_ACCOUNT_OBJECT_IN_USE = -11312;// 用户管理操作的对象正在使用
	int H264_DVR_ACCOUNT_SUBSET_OVERLAP = -11313;// 用户管理子设备段或时间段超出父设备段的时间
	int H264_DVR_ACCOUNT_PWD_NOT_VALID = -11314;// 密码不合法
	int H264_DVR_ACCOUNT_PWD_NOT_MATCH = -11315;// 密码不匹配
	int H264_DVR_ACCOUNT_RESERVED = -11316;// 保留帐号

    /**
     * These two values sit ahead of the login codes above in numeric order; the grouping does not
     * follow the numbers.
     */
    int H264_DVR_NOPOWER = -11300; // 无权限
    int H264_DVR_PASSWORD_NOT_VALID = -11301; // 密码不正确

    /**
     * The -11400 block covers device operations and config import or export.
     */
    int H264_DVR_OPT_RESTART = -11400; // 不能重新启动设备
    int H264_DVR_OPT_REBOOT = -11401; // 不能关闭或重启设备
    int H264_DVR_OPT_FILE_ERROR = -11402; // 上传或导出文件出错
    int H264_DVR_OPT_CAPS_ERROR = -11403; // 读取不到设备能力集，导致配置不能正确导出和导入
    int H264_DVR_OPT_VALIDATE_ERROR = -11404; // 配置数据校检出错,配置不能正确得到导出和导入
    int H264_DVR_OPT_CONFIG_NOT_EXIST = -11405; // 配置项在当前设备上不存在
    
	// 设备在修改设备参数
    int H264_DVR_CTRL_PAUSE_ERROR = -11500;
	// 设备暂不支此功能，或已关闭
    int H264_DVR_SDK_NOTFOUND = -11501;
	// 设备暂不支此功能，或已关闭
    int H264_DVR_CFG_NOT_ENABLE = -11502;
	// 前端解码器繁忙
    int H264_DVR_DECORD_FAIL = -11503;

    /** 升级相关 */
	// 套接字错误
    int H264_DVR_SOCKET_ERROR = -11600;
	// 套接字连接错误
    int H264_DVR_SOCKET_CONNECT = -11601;
	// 套接字连接错误
    int H264_DVR_SOCKET_DOMAIN = -11602;
	// 数据发送错误
    int H264_DVR_SOCKET_SEND = -11603;
	// 无此设备升级
    int H264_DVR_ARSP_NO_DEVICE = -11604;
	// 设备升级忙
    int H264_DVR_ARSP_BUSING = -11605;
	// 该通道被别的用户选择升级
    int H264_DVR_ARSP_BUSING_SELECT = -11606;
	// 该设备被别的用户接收升级
    int H264_DVR_ARSP_BUSING_RECVICE = -11607;
	// 无法连接服务器
    int H264_DVR_CONNECTSERVER_ERROR = -11608;
	// 盗版软件导致后面部分功能无法使用
	int H264_DVR_PIRATESOFTWARE = -11700;
}
