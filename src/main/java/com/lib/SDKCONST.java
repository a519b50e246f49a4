/*
 * Gives names to the camera SDK's integer codes so callers need not write raw numbers. Most groups
 * are interfaces of compile-time constants, and the Java compiler copies those values into each
 * class that reads them, so a changed value only reaches callers after they are rebuilt. The
 * network keyboard keys are the exception: they are computed at run time from INDEX when their
 * interface is first used. SocketStyle and UserType are inner classes, not interfaces, yet their
 * static constants can be read without an instance.
 */
package com.lib;

/**
 * Constants of the camera SDK, gathered in one class: each nested interface or class holds one
 * group and keeps the SDK's own SDKCONST$ name. INDEX is the running counter that
 * SDKCONST$SDK_NetKeyBoardValue numbers its keys from (0 upward).
 */
public class SDKCONST {

    /**
     * Each SDK_NetKeyBoardValue field reads and advances this counter while that interface
     * initialises, which leaves it at 76 after the 76 keys numbered 0 to 75. The keys start at 0
     * only if INDEX is still 0 at that moment. It is public and writable, so any earlier change
     * shifts every key by the same amount.
     */
    public static int INDEX = 0;

    /**
     * Frame size codes. The values do not follow declaration order: D1 is 0, HD1 1, BCIF 2, CIF 3,
     * and 650TVL to 5M run 10 to 18. Look a code up by its name, not by its place in this list.
     */
    public interface SDKCONST$SDK_CAPTURE_SIZE_t {
        public static final int SDK_CAPTURE_SIZE_BCIF = 2;
        public static final int SDK_CAPTURE_SIZE_CIF = 3;
        /**
         * D1 is the zero value, so an int size field that was never set (Java starts it at 0)
         * reads as D1, not as "no size".
         */
        public static final int SDK_CAPTURE_SIZE_D1 = 0;
        /**
         * Lies outside the 0 to 18 run that NR counts.
         */
        public static final int SDK_CAPTURE_SIZE_EXT_V3_NR = 32;
        public static final int SDK_CAPTURE_SIZE_HD1 = 1;
        public static final int SDK_CAPTURE_SIZE_ND1 = 9;
        /**
         * One past the highest size code. The sizes use every value from 0 (D1) to 18 (5M), 19 in
         * all, so a loop i < NR or an array indexed by size code covers each size exactly once.
         */
        public static final int SDK_CAPTURE_SIZE_NR = 19;
        public static final int SDK_CAPTURE_SIZE_QCIF = 4;
        public static final int SDK_CAPTURE_SIZE_QQVGA = 8;
        public static final int SDK_CAPTURE_SIZE_QVGA = 6;
        public static final int SDK_CAPTURE_SIZE_SVCD = 7;
        public static final int SDK_CAPTURE_SIZE_VGA = 5;
        public static final int SDK_CAPTURE_SIZE_650TVL = 10;
        public static final int SDK_CAPTURE_SIZE_720P = 11;
        public static final int SDK_CAPTURE_SIZE_1_3M = 12;
        public static final int SDK_CAPTURE_SIZE_UXGA = 13;
        public static final int SDK_CAPTURE_SIZE_1080P = 14;
        public static final int SDK_CAPTURE_SIZE_WUXGA = 15;
        public static final int SDK_CAPTURE_SIZE_2_5M = 16;
        public static final int SDK_CAPTURE_SIZE_3M = 17;
        /**
         * The highest size code. A size added after it would need NR raised to match.
         */
        public static final int SDK_CAPTURE_SIZE_5M = 18;
    }

    /**
     * Only codec codes 7 (H.264) and 8 (H.265) have names; 0 to 6 have none here.
     */
    public interface SDKCONST$SDK_CAPTURE_VIDEO_FORMAT {
        public static final int SDK_CAPTURE_VIDEO_FORMAT_H264 = 7;
        public static final int SDK_CAPTURE_VIDEO_FORMAT_H265 = 8;
    }

    /**
     * Serial port kinds: RS485 is 0 and RS232 is 1. NR, at 2, is their count and not a port kind.
     */
    public interface SDKCONST$SDK_CommTypes {
        public static final int SDK_COMM_TYPES_NR = 2;
        public static final int SDK_COMM_TYPES_RS232 = 1;
        public static final int SDK_COMM_TYPES_RS485 = 0;
    }

    /**
     * Configuration parts numbered 0 (GENERAL) to 9 (CAMERA_PARAM), with no gaps and no count
     * entry.
     */
    public interface SDKCONST$SDK_DefaultConfigKinds {
        public static final int SDK_DEFAULT_CFG_ALARM = 5;
        public static final int SDK_DEFAULT_CFG_CAMERA_PARAM = 9;
        public static final int SDK_DEFAULT_CFG_ENCODE = 1;
        public static final int SDK_DEFAULT_CFG_GENERAL = 0;
        public static final int SDK_DEFAULT_CFG_NET_COMMON = 4;
        public static final int SDK_DEFAULT_CFG_NET_SERVICE = 3;
        public static final int SDK_DEFAULT_CFG_PREVIEW = 8;
        public static final int SDK_DEFAULT_CFG_PTZCOMM = 6;
        public static final int SDK_DEFAULT_CFG_RECORD = 2;
        public static final int SDK_DEFAULT_CFG_USERMANAGER = 7;
    }

    /**
     * Encoder features from 0 (DOUBLE_STREAM) to 5 (LOW_BITRATE); NR, at 6, counts them.
     */
    public interface SDKCONST$SDK_EncodeFunctionTypes {
        public static final int SDK_ENCODE_FUNCTION_TYPE_COMBINE_STREAM = 1;
        public static final int SDK_ENCODE_FUNCTION_TYPE_DOUBLE_STREAM = 0;
        public static final int SDK_ENCODE_FUNCTION_TYPE_IFRAME_RANGE = 4;
        public static final int SDK_ENCODE_FUNCTION_TYPE_LOW_BITRATE = 5;
        public static final int SDK_ENCODE_FUNCTION_TYPE_NR = 6;
        public static final int SDK_ENCODE_FUNCTION_TYPE_SNAP_STREAM = 2;
        public static final int SDK_ENCODE_FUNCTION_TYPE_WATER_MARK = 3;
    }

    /**
     * Driver types 0 to 6, with NR at 7 as their count. UNUSED is 255, outside that range, so a
     * loop up to NR never reaches it.
     */
    public interface SDKCONST$SDK_FileSystemDriverTypes {
    	public static final int SDK_DRIVER_EVENTS = 2;
        public static final int SDK_DRIVER_IDXIMG = 6;
        public static final int SDK_DRIVER_IMPRCD = 5;
        public static final int SDK_DRIVER_READ_ONLY = 1;
        public static final int SDK_DRIVER_READ_WRITE = 0;
        public static final int SDK_DRIVER_REDUNDANT = 3;
        public static final int SDK_DRIVER_SNAPSHOT = 4;
        public static final int SDK_DRIVER_TYPE_NR = 7;
        public static final int SDK_DRIVER_UNUSED = 255;
    }

    /**
     * File search types in two runs: records from 0 (ALL) to 5 (KEY) and pictures from 10 (ALL) to
     * 16 (KEY). TYPE_NUM is 17, one past the highest code, not the number of types, which is 13.
     * Values 6 to 9 have no name, so an array indexed by type needs 17 slots, four of them unused.
     */
    public interface SDKCONST$SDK_File_Type {
        /**
         * Most picture codes are the matching record code plus 10: ALL 0/10, ALARM 1/11, DETECT
         * 2/12, REGULAR 3/13, MANUAL 4/14. KEY breaks the pattern at 16 because IDXIMG takes 15.
         */
        public static final int SDK_PIC_ALARM = 11;
        public static final int SDK_PIC_ALL = 10;
        public static final int SDK_PIC_DETECT = 12;
        public static final int SDK_PIC_IDXIMG = 15;
        public static final int SDK_PIC_KEY = 16;
        public static final int SDK_PIC_MANUAL = 14;
        public static final int SDK_PIC_REGULAR = 13;
        public static final int SDK_RECORD_ALARM = 1;
        /**
         * Zero here, so a search type that was never set (0) asks for every record kind, not for
         * none.
         */
        public static final int SDK_RECORD_ALL = 0;
        public static final int SDK_RECORD_DETECT = 2;
        public static final int SDK_RECORD_KEY = 5;
        public static final int SDK_RECORD_MANUAL = 4;
        public static final int SDK_RECORD_REGULAR = 3;
        public static final int SDK_TYPE_NUM = 17;
    }

    /**
     * NO_SUPPORT_CHINESE is the only input method code; NR, at 1, counts it.
     */
    public interface SDKCONST$SDK_InPutMethod {
        public static final int SDK_NO_SUPPORT_CHINESE = 0;
        public static final int SDK_NO_SUPPORT_NR = 1;
    }

    /**
     * Mobile recorder operations from 0 (STATUS_EXCHANGE) to 4 (DVR_BOOT_TYPE_SET); NR, at 5,
     * counts them.
     */
    public interface SDKCONST$SDK_MobileCar {
        public static final int SDK_MOBILEDVR_CARPLATE_SET = 2;
        public static final int SDK_MOBILEDVR_DELAY_SET = 1;
        public static final int SDK_MOBILEDVR_DVR_BOOT_TYPE_SET = 4;
        public static final int SDK_MOBILEDVR_GPS_TIMING = 3;
        public static final int SDK_MOBILEDVR_NR = 5;
        public static final int SDK_MOBILEDVR_STATUS_EXCHANGE = 0;
    }

    /**
     * Key down is 0 and key up is 1. The keys themselves are numbered in SDK_NetKeyBoardValue.
     */
    public interface SDKCONST$SDK_NetKeyBoardState {
        public static final int SDK_NET_KEYBOARD_KEYDOWN = 0;
        public static final int SDK_NET_KEYBOARD_KEYUP = 1;
    }

    /**
     * Unlike the other groups, these fields are not compile-time constants, because their
     * initialisers read and change INDEX. So they cannot serve as switch case labels. The first
     * read of any one of them runs every initialiser in declaration order, giving KEY_0 0, KEY_16
     * 16, 10PLUS 17, UP 20, PTZ 60 and AUTOPAN 75. Inserting, removing or moving a line renumbers
     * every key after it.
     */
    public interface SDKCONST$SDK_NetKeyBoardValue {
        // Values are taken in declaration order from the shared SDKCONST.INDEX counter.
        public static final int SDK_NET_KEY_0 = SDKCONST.INDEX++;
        /**
         * Each key's value is its distance from KEY_0, so KEY_0 to KEY_16 carry the digit in their
         * name, 0 to 16.
         */
        public static final int SDK_NET_KEY_1 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_2 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_3 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_4 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_5 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_6 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_7 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_8 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_9 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_10 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_11 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_12 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_13 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_14 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_15 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_16 = SDKCONST.INDEX++;
        /**
         * Gets 17, the position right after KEY_16.
         */
        public static final int SDK_NET_KEY_10PLUS = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_DIGIT = SDKCONST.INDEX++;
        /**
         * Gets 19. Reserved entries still take a number, so deleting this one would move every
         * later key down by one.
         */
        public static final int SDK_NET_KEY_RESERVED_0 = SDKCONST.INDEX++;
        /**
         * UP, DOWN, LEFT and RIGHT take 20 to 23 in that order.
         */
        public static final int SDK_NET_KEY_UP = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_DOWN = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_LEFT = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_RIGHT = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_SHIFT = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_PGUP = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_PGDN = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_RET = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_ESC = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_FUNC = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_PLAY = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_BACK = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_STOP = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_FAST = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_SLOW = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_NEXT = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_PREV = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_PAUSE = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_FUNC_A = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_FUNC_B = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_REC = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_SEARCH = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_INFO = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_ALARM = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_ADDR = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_BACKUP = SDKCONST.INDEX++;
        /**
         * SPLIT is 46 and SPLIT1 to SPLIT16 take 47 to 51. SPLIT25 and SPLIT36 come after SHUT
         * (52) and MENU (53), at 54 and 55. The number in a SPLIT name is never its value.
         */
        public static final int SDK_NET_KEY_SPLIT = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_SPLIT1 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_SPLIT4 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_SPLIT8 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_SPLIT9 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_SPLIT16 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_SHUT = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_MENU = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_SPLIT25 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_SPLIT36 = SDKCONST.INDEX++;
        /**
         * Gets 56, the value after SPLIT36 at 55; the digit in a RESERVED name is not its value.
         */
        public static final int SDK_NET_KEY_RESERVED_2 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_RESERVED_3 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_RESERVED_4 = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_RESERVED_5 = SDKCONST.INDEX++;
        /**
         * PTZ gets 60; the keys from here up to AUTOPAN run 60 to 75.
         */
        public static final int SDK_NET_KEY_PTZ = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_TELE = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_WIDE = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_IRIS_SMALL = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_IRIS_LARGE = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_FOCUS_NEAR = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_FOCUS_FAR = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_BRUSH = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_LIGHT = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_SPRESET = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_GPRESET = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_DPRESET = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_PATTERN = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_AUTOSCAN = SDKCONST.INDEX++;
        public static final int SDK_NET_KEY_AUTOTOUR = SDKCONST.INDEX++;
        /**
         * The last key, 75. INDEX is 76 once the interface has initialised.
         */
        public static final int SDK_NET_KEY_AUTOPAN = SDKCONST.INDEX++;
    }

    /**
     * Sdk包返回值
     */
    public interface SDKCONST$SDK_RET_CODE {

    	/** 成功 */
        int H264_DVR_SUCCESS = 1;
        /**
         * Success is 1 and every error code below is negative, so test a return against
         * H264_DVR_SUCCESS and never against zero.
         */
        int H264_DVR_NOERROR = 0; // 主要针对抓图,没有错,等同失败
        /** 错误码 */
        int H264_DVR_SDK_NOTVALID = -10000; // 非法代码
        /**
         * The -10000 block runs from -10000 to -10009 with no gaps.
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

        /**
         * Codes from -11000 downward are grouped by their hundreds: -112xx channels, -113xx users
         * and accounts, -114xx device operations, -115xx parameters, features and decoding, -116xx
         * upgrade, and -11700 on its own.
         */
        int H264_DVR_DEV_VER_NOMATCH = -11000; // 软件版本不匹配

        int H264_DVR_SDK_NOTSUPPORT = -11001; // 当前不支持该功能

        /**
         * Channel errors, -11200 to -11204, with no gaps.
         */
        int H264_DVR_OPEN_CHANNEL_ERROR = -11200; // 打开通道失败
        int H264_DVR_CLOSE_CHANNEL_ERROR = -11201; // 关闭通道失败
        int H264_DVR_SUB_CONNECT_ERROR = -11202; // 辅助通道失败
        int H264_DVR_SUB_CONNECT_SEND_ERROR = -11203; // 辅助通数据发送错误
        int H264_DVR_NATCONNET_REACHED_MAX = -11204; // 超出此设备的最大连接数

        /**
         * The user block is declared out of order. -11300 and -11301 appear further down, so the
         * block covers -11300 to -11316 with no gaps even though this listing starts at -11302.
         */
        int H264_DVR_LOGIN_USER_NOEXIST = -11302; // 登陆用户不存在
        int H264_DVR_USER_LOCKED = -11303; // 该用户被锁定
        int H264_DVR_USER_IN_BLACKLIST = -11304; // 该用户被限制登录
        int H264_DVR_USER_HAS_USED = -11305; // 该用户已经登录
        int H264_DVR_USER_NOT_LOGIN = -11306; // 用户未注册
        int H264_DVR_CONNECT_DEVICE_ERROR = -11307; // 连接设备失败
    	/**
    	 * The account-management codes -11308 to -11316 follow the login codes directly.
    	 */
    	int H264_DVR_ACCOUNT_INPUT_NOT_VALID = -11308; // 用户管理输入参数错误
    	int H264_DVR_ACCOUNT_OVERLAP = -11309; // 用户管理带重复项
    	int H264_DVR_ACCOUNT_OBJECT_NONE = -11310; // 用户管理操作的对象不存在
    	int H264_DVR_ACCOUNT_OBJECT_NOT_VALID = -11311;// 用户管理中用户或用户组不存在
    	int H264_DVR_ACCOUNT_OBJECT_IN_USE = -11312;// 用户管理操作的对象正在使用
    	int H264_DVR_ACCOUNT_SUBSET_OVERLAP = -11313;// 用户管理子设备段或时间段超出父设备段的时间
    	int H264_DVR_ACCOUNT_PWD_NOT_VALID = -11314;// 密码不合法
    	int H264_DVR_ACCOUNT_PWD_NOT_MATCH = -11315;// 密码不匹配
    	int H264_DVR_ACCOUNT_RESERVED = -11316;// 保留帐号

        int H264_DVR_NOPOWER = -11300; // 无权限
        int H264_DVR_PASSWORD_NOT_VALID = -11301; // 密码不正确

        /**
         * Device operation errors, -11400 to -11405, with no gaps; -11403 and -11404 both concern
         * importing and exporting configuration.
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

    /***************************************
     * 
     * 回放状态
     * 
     ***************************************/

    public interface SDKCONST$STATE {

    	/**表示回放开始。如果连续播放多个文件，相邻两个文件的播放间没有回放停止。*/
    	int Start = 0;
    	/**表示回放停止。Msg是播放模块里已经播放的比特数据总和，Param1是总共播放的时间*/
    	int End  = 1;
    }

    /**
     * 常量
     */
    public interface SDKCONST$SdkConfigType {

        /** 无配置 */
        int E_SDK_CONFIG_NOTHING = 0;
        /**	<int> 用户信息 */
        int E_SDK_CONFIG_USER = 1;
        /** <text> 主动添加用户 */
        int E_SDK_CONFIG_ADD_USER = 2;
        /** <text> 主动修改用户 */
        int E_SDK_CONFIG_MODIFY_USER = 3;
        /** <text> 主动删除用户 */
        int E_SDK_CONFIG_DELETE_USER = 4;
        /** <text> 主动添加用户组 */
        int E_SDK_CONFIG_ADD_GROUP = 5;
        /** <text> 主动修改用户组 */
        int E_SDK_CONFIG_MODIFY_GROUP = 6;
        /** <text> 主动删除用户组 */
        int E_SDK_COFIG_DELETE_GROUP = 7;
        /** <text> 主动修改用户密码 */
        int E_SDK_CONFIG_MODIFY_PSW = 8;
        /** <int> 系统功能 */
        int E_SDK_CONFIG_ABILITY_SYSFUNC = 9;
        /** <int> 编码能力 */
        int E_SDK_CONFIG_ABILTY_ENCODE = 10;
        /** <int> 云台协议能力集 */
        int E_SDK_CONFIG_ABILITY_PTZPRO = 11;
        /** <int> 通讯协议能力集 */
        int E_SDK_COMFIG_ABILITY_COMMPRO = 12;
        /** <int> 移动报警能力集 */
        int E_SDK_CONFIG_ABILITY_MOTION_FUNC = 13;
        /** <int> 视频遮挡能力集 */
        int E_SDK_CONFIG_ABILITY_BLIND_FUNC = 14;
        /** <int> DDNS服务能力集 */
        int E_SDK_CONFIG_ABILITY_DDNS_SERVER = 15;
        /** <int> 语音对讲能力集 */
        int E_SDK_CONFIG_ABILITY_TALK = 16;
        /** <SDK_SYSTEM_INFO> 系统基本信息 */
        int E_SDK_CONFIG_SYSINFO = 17;
        /** <SDK_SYSTEM_NORMAL> 系统一般属性（不包括功能配置） */
        int E_SDK_CONFIG_SYSNORMAL = 18;
        /** <SDK_SYSTEM_ENCODE> 编码属性(不包括画面分辨率) */
        int E_SDK_CONFIG_SYSENCODE = 19;
        /** <SDK_SYSTEM_NET> 网络属性 */
        int E_SDK_CONFIG_SYSNET = 20;
        /** 云台配置 */
        int E_SDK_CONFIG_PTZ = 21;
        /** <SDK_COMM_ATTR> 串口 */
        int E_SDK_CONFIG_COMM = 22;
        /** <SDK_VIDEO_ANALYSE_SCENCE> 视频跟踪场景参数 */
        int E_SDK_CONFIG_VIDEO_ANALYZE = 112;
        /** <SDK_CONFIG_NORMAL> 录像相关配置 */
        int E_SDK_CONFIG_RECORD = 23;
        /**  SDK_MotionDetectNew_V1<SDK_CONFIG_NORMAL> 报警设置  */
        int E_SDK_CONFIG_MOTION = 24;
        /**  SDK_VideoBlindDetect<SDK_CONFIG_NORMAL> 隐蔽报警 */
        int E_SDK_CONFIG_SHELTER = 25;
        /**  SDK_VideoBlind<SDK_CONFIG_NORMAL> 视频丢失(加报警输出，存储) */
        int E_SDK_CONFIG_VIDEO_LOSS = 26;
        /**  报警输入  */
        int E_SDK_CONFIG_ALARM_IN = 27;
        /**  报警输出  */
        int E_SDK_CONFIG_ALARM_OUT = 28;
        /**  SDK_CONFIG_NORMAL 硬盘架构  */
        int E_SDK_CONFIG_DISK_MANAGER = 29;
        /**  输出模式  */
        int E_SDK_CONFIG_OUT_MODE = 30;
        /**  主通道名称  */
        int E_SDK_CONFIG_CHANNEL_NAME = 31;
        /**  自动运行设置  */
        int E_SDK_CONFIG_AUTO = 32;
        /**  SDK_DEFAULT_CONFIG  恢复默认设置  */
        int E_SDK_CONFIG_DEFAULT = 33;
        /**  SDK_CONFIG_NORMAL  主要从硬盘信息单独分离出来 */
        int E_SDK_CONFIG_DISK_INFO = 34;
        /**  SDK_CONFIG_NORMAL  日志信息  */
        int E_SDK_CONFIG_LOG_INFO = 35;
        /**  SDK_IpFilterConfig  ip过滤设置信息  */
        int E_SDK_CONFIG_NET_IPFILTER = 36;
        /**  SDK_CONFIG_NORMAL dhcp服务  */
        int E_SDK_CONFIG_NET_DHCP = 37;
        /**  SDK_CONFIG_NORMAL ddns服务  */
        int E_SDK_CONFIG_NET_DDNS = 38;
        /**  SDK_CONFIG_NORMAL  e-mail邮件设置  */
        int E_SDK_CONFIG_NET_EMAIL = 39;
        /**  SDK_CONFIG_NORMAL 组播配置信息  */
        int E_SDK_CONFIG_NET_MULTICAST = 40;
        /**  SDK_CONFIG_NORMAL ntp相关配置 */
        int E_SDK_CONFIG_NET_NTP = 41;
        /**  SDK_CONFIG_NORMAL ppoe配置  */
        int E_SDK_CONFIG_NET_PPPOE = 42;
        /**  SDK_CONFIG_NORMAL  dns服务器配置  */
        int E_SDK_CONFIG_NET_DNS = 43;
        /**  SDK_CONFIG_NORMAL ftp服务器配置  */
        int E_SDK_CONFIG_NET_FTPSERVER = 44;
        /**  SDK_SYSTEM_TIME 设置系统时间  */
        int E_SDK_CONFIG_SYS_TIME = 45;
        /**  SDK_CONFIG_NORMAL 清除日志  */
        int E_SDK_CONFIG_CLEAR_LOG = 46;
        /**  重启设备  */
        int E_SDK_REBOOT_DEV = 47;
        /**  支持的语言列表  */
        int E_SDK_CONFIG_ABILITY_LANG = 48;
        /**  SDK_VideoStandardAbility 能力集  */
        int E_SDK_ABILITY_VSTD = 63;

        /**  DVR_VECTOR_UH 视频制式  */
        int E_SDK_CONFIG_VIDEO_FORMAT = 49;
        /**  SDK_CombineEncodeConfigAll 合并编码  */
        int E_SDK_CONFIG_COMBINEENCODE = 50;
        /**  SDK_CONFIG_EXPORT 配置导出  */
        int E_SDK_CONFIG_EXPORT = 51;
        /**  SDK_CONFIG_IMPORT 导入配置  */
        int E_SDK_CONFIG_IMPORT = 52;
        /**  导出日志信息  */
        int E_SDK_LOG_EXPORT = 53;
        /**  合并编码模式  */
        int E_SDK_CONFIG_COMBINEENCODEMODE = 54;
        /**  <SDK_WorkState> 工作状态  */
        int E_SDK_WORK_STATE = 55;
        /**  T_SDK_SupportLanguages  语言能力集  */
        int E_SDK_ABILITY_LANGLIST = 56;
        /**  SDK_NetARSPOEMElement  ARSP配置  */
        int E_SDK_CONFIG_NET_ARSP = 57;
        /**  SDK_CONFIG_NORMAL 存储策略  */
        int E_SDK_CONFIG_SNAP_STORAGE = 58;
        /**  3G网络配置  */
        int E_SDK_CONFIG_NET_3G = 59;
        /**  SDK_MobileConfig 手机网络配置  */
        int E_SDK_CONFIG_NET_MOBILE = 60;
        /**  升级设备信息  */
        int E_SDK_CONFIG_UPGRADEINFO = 61;

        /**  SDK_DecodeAllInformation 解码器配置(一个解码器8通道)  */
        int E_SDK_CONFIG_NET_DECODER = 62;
        /**  SDK_CONFIG_NORMAL UPNP配置  */
        int E_SDK_CONFIG_NET_UPNP = 65;
        /**  视频制式能力集  */
        int E_SDK_CONFIG_ABILITY_VSTD = 64;

        /**  SDK_NetWIFIConfig wifi配置  */
        int E_SDK_CONFIG_NET_WIFI = 66;
        /**  SDK_WifiOutputStruct WIFI信号接入点列表  */
        int E_SDK_CONFIG_NET_WIFI_AP_LIST = 67;
        /**  SDK_EncodeConfigAllSimplify  简单编码配置  */
        int E_SDK_CONFIG_SYSENCODE_SIMPLIIFY = 68;
        /**  报警中心  */
        int E_SDK_CONFIG_ALARM_CENTER = 69;
        /**  SDK_NetAlarmInfoNew_s  网络报警  */
        int E_SDK_CONFIG_NET_ALARM = 70;
        /**  MEGA平台配置  */
        int E_SDK_CONFIG_NET_MEGA = 71;
        /**  SDK_NetSetInformation 平台配置  */
        int E_SDK_CONFIG_NET_XINGWANG = 72;
        /**  SDK_NetSetInformation 平台配置  */
        int E_SDK_CONFIG_NET_SHISOU = 73;
        /**  使用可视眼客户端,非P2P */
        int E_SDK_CONFIG_NET_VVEYE = 74;
        /**  具体内容详见SDK_MSG_NEW,此配置下发上级服务器联系方式.  */
        int E_SDK_CONFIG_NET_PHONEMSG = 75;
        /**  具体内容详见SDK_MEDIAMSG,此配置下发上级服务器联系方式.媒体服务器信息.  */
        int E_SDK_CONFIG_NET_PHONEMEDIAMSG = 76;

        /**  视频预览/网络传输设置信息  */
        int E_SDK_VIDEO_PREVIEW = 77;

        /**  <SDK_DecodeAllInformation> 解码器配置 DVR 与 NVR 公用  */
        int E_SDK_CONFIG_NET_DECODER_V2 = 78;
        /**  <SDK_DecodeAllInformation> 解码器配置 不区分 DVR 还是 NVR  */
        int E_SDK_CONFIG_NET_DECODER_V3 = 79;

        /**  通道序列号  */
        int E_SDK_CONFIG_ABILITY_SERIALNO = 80;
        /**  RTSP 设置  */
        int E_SDK_CONFIG_NET_RTSP = 81;
        /**  图形界面参数设置  */
        int E_SDK_GUISET = 82;
        /**  抓图设置  */
        int E_SDK_CATCHPIC = 83;
        /**  色彩属性  */
        int E_SDK_VIDEOCOLOR = 84;
        /**  485 串口设置  */
        int E_SDK_CONFIG_COMM485 = 85;
        /**  485 串口能力集  */
        int E_SDK_COMFIG_ABILITY_COMMPRO485 = 86;
        /**  不带 RTC 系统时间  */
        int E_SDK_CONFIG_SYS_TIME_NORTC = 87;
        /**  透明串口通道配置  */
        int E_SDK_CONFIG_REMOTECHANNEL = 88;
        /**  打开透明第三方串口  */
        int E_SDK_CONFIG_OPENTRANSCOMCHANNEL = 89;
        /**  关闭透明第三方串口  */
        int E_SDK_CONFIG_CLOSETRANSCOMCHANNEL = 90;
        /**  发送数据到透明第三方串口  */
        int E_SDK_CONFIG_SERIALWIRTE = 91;
        /**  接收到的透明第三方串口数据  */
        int E_SDK_CONFIG_SERIALREAD = 92;
        /**  频道遮盖设置  */
        int E_SDK_CONFIG_CHANNELTILE_DOT = 93;
        /**  设置机芯调节  */
        int E_SDK_CONFIG_CAMERA = 94;
        /**  获取机芯能力集  */
        int E_SDK_CONFIG_ABILITY_CAMERA = 95;
        /**  SDK_DebugInfoControl_s debug 模式信息控制  */
        int E_SDK_CONFIG_BUGINFO = 96;
        /**  存储故障检测  */
        int E_SDK_CONFIG_STORAGENOTEXIST = 97;
        /**  磁盘容量过低  */
        int E_SDK_CONFIG_STORAGELOWSPACE = 98;
        /**  磁盘故障  */
        int E_SDK_CONFIG_STORAGEFAILURE = 99;
        /**  网络 IP 冲突检测  */
        int E_SDK_CONFIG_NETIPCONFLICT = 100;
        /**  网络断网检测  */
        int E_SDK_CONFIG_NETABORT = 101;
        /**  通道状态是否连接  */
        int E_SDK_CONFIG_CHNSTATUS = 102;
        /**  配置通道主辅码流  */
        int E_SDK_CONFIG_CHNMODE = 103;
        /**  DAS 配置  */
        int E_SDK_CONFIG_NET_DAS = 104;
        /**  车载输入交换配置  */
        int E_SDK_CONFIG_CAR_INPUT_EXCHANGE = 105;
        /**  延时设置  */
        int E_SDK_CONFIG_DELAY_TIME = 106;
        /**  网络优先级  */
        int E_SDK_CONFIG_NET_ORDER = 107;
        /**  网络优先级能力集  */
        int E_SDK_CONFIG_ABILITY_NETORDER = 108;
        /**  车牌配置  */
        int E_SDK_CONFIG_CARPLATE = 109;
        /**  网络平台配置  */
        int E_SDK_CONFIG_LOCALSDK_NET_PLATFORM = 110;
        /**  GPS 校时  */
        int E_SDK_CONFIG_GPS_TIMING = 111;
        /**  电子警环保参数开关  */
        int E_SDK_CONFIG_GODEYE_ALARM = 113;
        /**  NAT 状态信息  */
        int E_SDK_CONFIG_NAT_STATUS_INFO = 114;
        /**  保存调试信息  */
        int E_SDK_CONFIG_BUGINFOSAVE = 115;
        /**  媒体水印设置  */
        int E_SDK_CONFIG_MEDIA_WATERMARK = 116;
        /**  编码静态参数  */
        int E_SDK_CONFIG_ENCODE_STATICPARAM = 117;
        /**  视频丢失显示字符串  */
        int E_SDK_CONFIG_LOSS_SHOW_STR = 118;
        /**  显示通道编号  */
        int E_SDK_CONFIG_DIGMANAGER_SHOW = 119;
        /**  智能分析能力集  */
        int E_SDK_CONFIG_ABILITY_ANALYZEABILITY = 120;
        /**  上层设置平台和视频输出策略一致性  */
        int E_SDK_CONFIG_VIDEOOUT_PRIORITY = 121;
        /**  NAT 配置  */
        int E_SDK_CONFIG_NAT = 122;
        /**  CPC 信息  */
        int E_SDK_CONFIG_CPCINFO = 123;
        /**  存储位置策略  */
        int E_SDK_CONFIG_STORAGE_POSITION = 124;
        /**  车辆状态个数  */
        int E_SDK_CONFIG_ABILITY_CARSTATUSNUM = 125;
        /**  VPN配置信息  */
        int E_SDK_CFG_VPN = 126;
        /**  视频输出配置  */
        int E_SDK_CFG_VIDEOOUT = 127;
        /**  获取支持的 VGA 分辨率列表  */
        int E_SDK_CFG_ABILITY_VGARESOLUTION = 128;
        /** 搜索局域网设备  */
        int E_SDK_CFG_NET_LOCALSEARCH = 129;
        /**  平台注册信息  */
        int E_SDK_CFG_NETPLAT_KAINENG = 130;
        /**  编码输出及压缩比和分辨率组合方式  */
        int E_SDK_CFG_ENCODE_STATICPARAM_V2 = 131;
        /**  编码静态参数能力集  */
        int E_SDK_ABILITY_ENC_STATICPARAM = 132;
        /**  C7平台配置  */
        int E_SDK_CFG_C7_PLATFORM = 133;
        /**  配置邮件自动测试  */
        int E_SDK_CFG_MAIL_TEST = 134;
        /**  设置网络键盘号  */
        int E_SDK_CFG_NET_KEYBOARD = 135;
        /**  获取网络键盘能力  */
        int E_SDK_ABILITY_NET_KEYBOARD = 136;
        /**  配置 SPVMN 平台 */
        int E_SDK_CFG_SPVMN_PLATFORM = 137;
        /**  <SDK_SystemPMS> PMS 配置  */
        int E_SDK_CFG_PMS = 138;
        /**  <SDK_OSDInfo> 叠加信息配置  */
        int E_SDK_CFG_OSD_INFO = 139;
        /**  平台配置开关 */
        int E_SDK_CFG_KAICONG = 140;
        /**  多通道支持高分辨率虚拟开关配置  */
        int E_SDK_CFG_DIGITAL_REAL = 141;

        /**<SDK_PTZCONTROL>获取云台控制能力*/
        int E_SDK_ABILITY_PTZCONTROL = 142;
        /*<SDK_XMHeartBeatConfig>心跳配置，可设置心跳间隔及端口号*/
        int E_SDK_CFG_XMHEARTBEAT = 143;
        /*获取部分平台配置的信息*/
        int E_SDK_CFG_MONITOR_PLATFORM = 144;
        /** <SDK_ParamConfigEx> 设备参数扩展配置*/
        int E_SDK_CFG_PARAM_EX = 145;
        /**P2P平台相关的配置接口*/
        int E_SDK_CFG_NETPLAT_ANJU_P2P = 146;
        /*<SDK_GPSSTATUS>GPS上线状态*/
        int E_SDK_GPS_STATUS = 147;
        /*<SDK_WIFISTATUS>WIFI在线状态*/
        int E_SDK_WIFI_STATUS = 148;
        /*<SDK_3GSTATUS>3G模块状态*/
        int E_SDK_3G_STATUS = 149;
        /*获取DAS模块状态*/
        int E_SDK_DAS_STATUS = 150;
        /*<SDK_DecodeDelayInfo>解码延时配置*/
        int E_SDK_ABILITY_DECODE_DELEY = 151;
        /*解码参数配置*/
        int E_SDK_CFG_DECODE_PARAM = 152;
        /*自定义色彩配置*/
        int E_SDK_CFG_VIDEOCOLOR_CUSTOM = 153;
        /*只读能力集，是否支持onvif子码流打开与关闭*/
        int E_SDK_ABILITY_ONVIF_SUB_PROTOCOL = 154;
        /*配置导出（V2）*/
        int E_SDK_CFG_EXPORT_V2 = 155;
        /*手机信息配置接口*/
        int E_SDK_CFG_PHONE = 156;
        /*设置OSD叠加信息*/
        int E_SDK_SET_OSDINFO = 157;
        /*设置OSD叠加信息（V2）*/
        int E_SDK_SET_OSDINFO_V2 = 158;
        /*升级版本查询配置*/
        int E_SDK_CFG_UPGRADE_VERSION_LIST = 159;
        /*<SDK_TimeZoneForSetConfig_S>时区设置*/
        int E_SDK_CFG_TIME_ZONE = 160;
        /*获取缓存图片*/
        int E_SDK_PicInBuffer = 161;
        /*布防*/
        int E_SDK_GUARD = 162;
        /*撤防*/
        int E_SDK_UNGUARD = 163;
        /*开始升级*/
        int E_SDK_CFG_START_UPGRADE = 164;
        /*自动切换配置*/
        int E_SDK_CFG_AUTO_SWITCH = 165;
        /*插座配置*/
        int E_SDK_CFG_POWER_SOCKET_SET = 166;
        /*<SDK_CONFIG_AutoArm>自动布防配置*/
        int E_SDK_CFG_AUTO_ARM = 167;
        /*wifi 模式设置*/
        int E_SDK_CFG_WIFI_MODE = 168;
    }

    /**
     * 连接方式
     */
    public class SDKCONST$SocketStyle {

        /**
         * Static compile-time constants, so SDKCONST$SocketStyle.TCPSOCKET can be read without
         * creating an instance, even though this is an inner class.
         */
        public static final int TCPSOCKET = 0;
        public static final int UDPSOCKET = 1;
        public static final int NATSOCKET = 2;
        public static final int ACTIVESOCKET = 3;
        public static final int PLUGLANSOCKET = 4;
        public static final int PLUGOUTERSOCKET = 5;
        /**
         * One past PLUGOUTERSOCKET at 5. The six styles use 0 to 5 with no gaps.
         */
        public static final int SOCKET_NR = 6;

        /** 所属的 SDKCONST 实例 */
        final SDKCONST sdkconst;

        /**
         * This is a non-static inner class, so creating one needs an enclosing SDKCONST instance
         * (outer.new ...) in addition to the explicit argument, which is stored in sdkconst.
         */
        public SDKCONST$SocketStyle(SDKCONST sdkconst) {
            this.sdkconst = sdkconst;
        }
    }

    /**
     * 存储设备控制类型
     */
    public interface SDKCONST$StorageDeviceControlTypes {

    	/**无意义。*/
    	int SDK_STORAGE_DEVICE_CONTROL_SETTYPE = 0;
    	/**恢复。*/
    	int SDK_STORAGE_DEVICE_CONTROL_RECOVER = 1;
    	/**分区。*/
    	int SDK_STORAGE_DEVICE_CONTROL_PARTITIONS = 2;
    	/**清除。*/
    	int SDK_STORAGE_DEVICE_CONTROL_CLEAR = 3;
    	/**非法值。*/
    	int SDK_STORAGE_DEVICE_CONTROL_NR = 4;

    }

    /*****************************
     * 
     * 码流类型
     * 
     ****************************/

    public interface SDKCONST$StreamType {

    	/** 主码流 */
    	int Main = 0;
    	/** 辅码流 */
    	int Extra = 1;
    	/** 全部(用于录像查询) */
    	int ALL = 2;
    }

    /**
     * 码流类型V2
     */
    public interface SDKCONST$StreamTypeV2 {

    	/** 流畅*/
    	int Fluency = 0;
    	/** 标准*/
    	int Standard = 1;
    	/** 高清*/
    	int High = 2;
    }

    /**************************
     * 
     * 开关
     * 
     *************************/

    public interface SDKCONST$Switch {

    	/** 关闭*/
    	int Close = 0;
    	/** 开启 */
    	int Open = 1;
    	/** 使能 */
    	int Enable = 2;
    }

    /**
     * 上传数据类型 
     *
     */
    public interface SDKCONST$UploadDataType {

    	/** 车辆信息*/
    	int VEHICLE = 0;
    	/** 录像状态*/
    	int SDK_RECORD_STATE = 1;
    	/** 数字通道状态*/
    	int SDK_DIGITCHN_STATE = 2;
    	/** 标题信息*/
    	int SDK_TITLE_INFO = 3;
    	/** 功能状态*/
    	int SDK_FUNCTION_STATE = 4;
    	/** 电源状态*/
    	int SDK_ELECT_STATE = 5;

    }

    /**
     * 登录返回值类型
     */
    public interface SDKCONST$UserLoginRet {

        /** 登录成功*/
        int SUCCESS= 0;
        /** 无法接受到数据*/
        int FALSE_RECV= -1;
        /** 启动错误*/
        int ERROR_STARTUP= -2;
        /** 创建套接字错误*/
        int ERROR_SOCKET= -3;
        /** 设置服务器错误*/
        int ERROR_SET_SERVER= -4;
        /** 发送数据失败*/
        int FALSE_SEND= -5;
        /** 未知错误*/
        int ERROR_UNKNOW= -6;
        /** 请求登录错误*/
        int ERROR_CONNECT= -9;
        /** 请求等待错误*/
        int ERROR_SELECT= -10;
        /** 用户不存在*/
        int USER_NOT_EXIST= -21;
        /** 密码错误*/
        int PASSWORD_ERROR= -22;

    }

    /**
     * Same shape as SocketStyle: an inner class whose two static constants, 0 and 1, can be read
     * without an instance.
     */
    public class SDKCONST$UserType {

    	/** 0:注册用户，可以选择通道，回放等*/
    	public static final int RegisteredUsers = 0;          
    	/** 1:匿名用户，不能选择通道*/
    	public static final int Anonymous = 1;                

    	/** 所属的 SDKCONST 实例 */
    	final SDKCONST sdkconst;

    	/**
    	 * Stores the given SDKCONST. As with SocketStyle, creating one also needs an enclosing
    	 * SDKCONST instance.
    	 */
    	public SDKCONST$UserType(SDKCONST sdkconst) {
    		this.sdkconst = sdkconst;
    	}
    }

    /**
     * 视频制式
     */
    public interface SDKCONST$VideoFormat {

    	/**
    	 * The two formats take 0 and 1, and no count entry follows.
    	 */
    	int PAL = 0;                   // PAL 制式
    	int NTSC = 1;                  // NTSC 制式
    }

    /**
     * 
     * 视频码流策略
     * 
     */
    public interface SDKCONST$VideoStrategy {

    	/**
    	 * 自适应
    	 */
    	int Adaptive = 0;

    	/**
    	 * 实时优先
    	 */
    	int Realtime = 1;

    	/**
    	 * 流畅优先
    	 */
    	int Fluent = 2;
    }

    /*****************************
     * 
     * 视频类型
     * 
     ****************************/

    /**录像类型 */
    public interface SDKCONST$VideoType {

    	/**录像为AVI文件    */
    	int avi = 0;
    	/**录像为H264文件   */
    	int H264 = 1;

    }

    /*****************************
     * 
     * 视频文件类型
     * 
     ****************************/

    /**录像类型 */
    public interface SDKCONST$VidoFileType {

    	/**移动侦测	*/
    	int VI_DETECT = 0;
    	/**定时录像	*/
    	int VI_REGULAR = 1;
    	/**手动录像	*/
    	int VI_MANUAL = 2;
    	/**报警		*/
    	int VI_KEY = 3;
    	/**所有文件	*/
    	int VI_ORIGINAL = 4;

    }

    /**
     * 语音对讲 状态
     *
     */
    public interface SDKCONST$VoiceIntercomState {

    	/** 未初始化*/
    	int UNINIT = 0;
    	/**初始化成功 */
    	int INIT_S = 1;
    	/**初始化失败 */
    	int INIT_F = 2;
    	/**准备成功 */
    	int PREPARE_S = 3;
    	/**准备失败*/
    	int PREPARE_F = 4;
    	/**正在录音*/
    	int RECORDING = 5;
    	/**录音暂停*/
    	int PAUSE = 6;
    }

    /**
     * XPMS 返回值
     */
    public interface SDKCONST$XPMS_RET {

        /**
         * These codes use their own scale. OK is 100 and the other results run 101 to 117, so they
         * never overlap the negative H264_DVR codes or that group's 1-for-success rule, and
         * UserLoginRet uses 0 for success. What a return means therefore depends on which call
         * produced it; compare XPMS results against OK.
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
}
