/*
 * Plain holder for a city: its id, display name and the upid that links it to a parent, set
 * through setters with no checks.
 */
package com.brilalio.bean;

/**
 * 城市：本地地区库 s_region 的一行，upid 指向所属省份
 */
public class City {
	private String cid;
	private String cname;
	private String upid;

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getUpid() {
		return upid;
	}

	public void setUpid(String upid) {
		this.upid = upid;
	}
}
