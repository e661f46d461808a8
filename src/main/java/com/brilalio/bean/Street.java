/*
 * Plain holder for a street: its id, display name and the upid that points to its parent.
 */
package com.brilalio.bean;

/**
 * 街道：地区树的最末一级，upid 指向所属区县
 */
public class Street {
	private String sid;
	private String sname;
	private String upid;

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getSname() {
		return sname;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}

	public String getUpid() {
		return upid;
	}

	public void setUpid(String upid) {
		this.upid = upid;
	}
}
