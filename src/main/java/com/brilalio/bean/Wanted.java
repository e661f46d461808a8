/*
 * Bean holding an id, a name and a list of WantedItem entries; its getters and setters pass values
 * through unchanged.
 */
package com.brilalio.bean;

import java.util.ArrayList;
import java.util.List;

public class Wanted {
	/**
	 * “想要/有”模块实体bean
	 */

	private String nameid;
	private String name;
	/**
	 * Starts as an empty ArrayList, so a no-arg instance has a usable list. The full constructor
	 * and setItemlist store the caller's list itself, and getItemlist returns that same list, so
	 * changes through either side are shared.
	 */
	private List<WantedItem> Itemlist=new ArrayList<WantedItem>();

	public Wanted() {
		super();
	}

	public Wanted(String nameid, String name, List<WantedItem> itemlist) {
		super();
		this.nameid = nameid;
		this.name = name;
		Itemlist = itemlist;
	}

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

	public List<WantedItem> getItemlist() {
		return Itemlist;
	}

	public void setItemlist(List<WantedItem> itemlist) {
		Itemlist = itemlist;
	}

	@Override
	public String toString() {
		// The list prints through its own toString, which calls WantedItem.toString for each
		// entry.
		return "Wanted [nameid=" + nameid + ", name=" + name + ", Itemlist="
				+ Itemlist + "]";
	}


}
