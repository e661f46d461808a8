/*
 * Holds a district's id, name and parent id plus its streets. getList returns the live list, which
 * starts empty, and callers add streets to it directly.
 */
package com.brilalio.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 区县：本地地区库的一行或服务器地区树的一级，带着它的街道
 */
public class District {
	private String did;
	private String dname;
	private String upid;
	private List<Street> list = new ArrayList<Street>();

	public String getDid() {
		return did;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public String getDname() {
		return dname;
	}

	public void setDname(String dname) {
		this.dname = dname;
	}

	public String getUpid() {
		return upid;
	}

	public void setUpid(String upid) {
		this.upid = upid;
	}

	public List<Street> getList() {
		return list;
	}
}
