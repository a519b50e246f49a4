package com.galtavan.chainbeesmarthome.model;

/**
 * 用户领域模型
 * 
 * 
 */
public class User {
    /**
     * Values that flag can hold, 2 for auto-login and 0 for saving the name.
     */
    public static final int AUTO_LOGIN = 2;
    public static final int SAVE_NAME = 0;

    private String account;
    private String pwd;
    /**
     * Session id starts at 0 until it is set.
     */
    private long sessionId = 0;
    private String token;
    private int flag;

    public User() {
        super();
    }

    /**
     * Creates the DTO for log in this application.
     * 
     * @param account
     *            用户名
     * @param password
     *            密码
     * @param flag
     *            告诉本地,服务器返回的token是否要保存用户名密码到本地,直到保存在本地的用户名密码被清除;
     * @param token
     *            服务器返回的token
     */
    public User(String account, String password, int flag, String token) {
        this.account = account;
        this.pwd = password;
        this.flag = flag;
        this.token = token;
    }

    /**
     * @return the account
     */
    public String getAccount() {
        return account;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * @return the password
     */
    public String getPwd() {
        return pwd;
    }

    /**
     * @return the sessionId
     */
    public long getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    /**
     * @param account
     *            the account to set
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * @param password
     *            the password to set
     */
    public void setPwd(String password) {
        this.pwd = password;
    }

    /**
     * @param sessionId
     *            the sessionId to set
     */
    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @param token
     *            the token to set
     */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The printed form includes the password and token in plain text.
     */
    @Override
    public String toString() {
        return "User [sessionId=" + sessionId + ", account=" + account
                + ", pwd=" + pwd + ", token=" + token + ", flag=" + flag + "]";
    }
}
