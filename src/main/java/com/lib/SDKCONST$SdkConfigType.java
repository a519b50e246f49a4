package com.lib;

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
