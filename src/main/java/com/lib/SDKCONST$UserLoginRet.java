package com.lib;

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
