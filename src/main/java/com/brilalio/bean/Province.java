/*
 * Plain holder for a province: its id, display name and upid, all strings set through setters with
 * no checks.
 */
package com.brilalio.bean;

/**
 * 省份：本地地区库 s_region 中 upid 为 0 的一行
 */
public class Province {
	private String pid;
	private String pname;
	private String upid;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}

	public String getUpid() {
		return upid;
	}

	public void setUpid(String upid) {
		this.upid = upid;
	}
}
