package com.galtavan.chainbeesmarthome.model;

/**
 * Holds the connection settings read from one device's ports; instances come only from
 * createCateye because the constructor is private.
 */
public class Cateye {
	private String id;
	private String user;
	private String devPwd;
	private String server;
	private String port;
	private String pro_num;
	private String devId;
	private byte belong;
	private Cateye(){}

	/**
	 * Builds a Cateye from device ports 101 to 107, but only when the device type id matches; any
	 * other device yields an instance with every field unset and belong left at 0.
	 */
	public static Cateye createCateye(Device device) {
		Cateye cateye =new Cateye();
		String typeId = device.getTypeId();
		if ("0e00010000000006".equals(typeId)) {
			try {
				// Fields are filled in this order, so a failure partway keeps those already set
				// and leaves the rest unset.
				cateye.setId(device.getId());
				cateye.setUser(device.getPort((byte)101).valueToString());
				cateye.setDevPwd(device.getPort((byte)102).valueToString());
				cateye.setServer(device.getPort((byte)103).valueToString());
				cateye.setPro_num(device.getPort((byte)104).valueToString());
				cateye.setDevId(device.getPort((byte)105).valueToString());
				// Belong is the first byte of port 106's value, or -1 when that port holds no
				// bytes.
				cateye.setBelong(device.getPort((byte)106).valueToByte());
				cateye.setPort(device.getPort((byte)107).valueToString());
				// The same instance is returned on success, on failure and for other types, so
				// callers never get null from this factory.
				return cateye;
			} catch (Exception e) {
				// a missing port leaves the remaining fields unset
				return cateye;
			}
		}
		return cateye;
	}
	
	
	
	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return the user
	 */
	public String getUser() {
		return user;
	}
	/**
	 * @return the devPwd
	 */
	public String getDevPwd() {
		return devPwd;
	}
	/**
	 * @return the server
	 */
	public String getServer() {
		return server;
	}
	/**
	 * @return the port
	 */
	public String getPort() {
		return port;
	}
	/**
	 * @return the pro_num
	 */
	public String getPro_num() {
		return pro_num;
	}
	/**
	 * @return the devId
	 */
	public String getDevId() {
		return devId;
	}
	/**
	 * @return the belong
	 */
	public byte getBelong() {
		return belong;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param user the user to set
	 */
	public void setUser(String user) {
		this.user = user;
	}
	/**
	 * @param devPwd the devPwd to set
	 */
	public void setDevPwd(String devPwd) {
		this.devPwd = devPwd;
	}
	/**
	 * @param server the server to set
	 */
	public void setServer(String server) {
		this.server = server;
	}
	/**
	 * @param port the port to set
	 */
	public void setPort(String port) {
		this.port = port;
	}
	/**
	 * @param pro_num the pro_num to set
	 */
	public void setPro_num(String pro_num) {
		this.pro_num = pro_num;
	}
	/**
	 * @param devId the devId to set
	 */
	public void setDevId(String devId) {
		this.devId = devId;
	}
	/**
	 * @param belong the belong to set
	 */
	public void setBelong(byte belong) {
		this.belong = belong;
	}
}
