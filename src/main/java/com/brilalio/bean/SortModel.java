/*
 * Holds a first-level category's id, name, parent id and level as strings, plus its second-level
 * categories. getItemlist returns the live list, which is created empty and filled in place by
 * callers, and no setter replaces it.
 */
package com.brilalio.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 业态的一级类别，带着它的二级类别
 */
public class SortModel {
	private String nameid;
	private String name;
	private String parentid;
	private String level;
	private List<SortSubModel> Itemlist = new ArrayList<SortSubModel>();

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

	public List<SortSubModel> getItemlist() {
		return Itemlist;
	}
}
