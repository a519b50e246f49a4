package com.lib;

public class SDKCONST$UserType {
	
	/** 0:注册用户，可以选择通道，回放等*/
	public static final int RegisteredUsers = 0;          
	/** 1:匿名用户，不能选择通道*/
	public static final int Anonymous = 1;                

	/** 所属的 SDKCONST 实例 */
	final SDKCONST sdkconst;

	/**
	 * The constants are static, so reading them needs no instance of this class.
	 */
	public SDKCONST$UserType(SDKCONST sdkconst) {
		this.sdkconst = sdkconst;
	}
}
