/*
 * Bean pairing an id with a name; Wanted keeps a list of these as its entries.
 */
package com.brilalio.bean;

public class WantedItem {
	/**
	 * 需求和供给的节点bean
	 */
	
	private String znameid;
	private String zname;
	
	public WantedItem() {
		super();
	}
	public WantedItem(String znameid, String zname) {
		super();
		this.znameid = znameid;
		this.zname = zname;
	}
	public String getZnameid() {
		return znameid;
	}
	public void setZnameid(String znameid) {
		this.znameid = znameid;
	}
	public String getZname() {
		return zname;
	}
	public void setZname(String zname) {
		this.zname = zname;
	}
	@Override
	public String toString() {
		// Prints both fields, including null ones as "null".
		return "WantedItem [znameid=" + znameid + ", zname=" + zname + "]";
	}
	
	
	
	
}
