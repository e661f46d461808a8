/*
 * Holds a second-level category's id, name, parent id and level as plain strings, set through
 * setters with no checks.
 */
package com.brilalio.bean;

/**
 * 业态的二级类别
 */
public class SortSubModel {
	private String nameid;
	private String name;
	private String parentid;
	private String level;

	public String getNameid() {
		return nameid;
	}

	public void setNameid(String nameid) {
		this.nameid = nameid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentid() {
		return parentid;
	}

	public void setParentid(String parentid) {
		this.parentid = parentid;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}
}
