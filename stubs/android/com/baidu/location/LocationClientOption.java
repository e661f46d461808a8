// Stand-in written for this project: the Baidu location SDK's LocationClientOption, with the setters the app calls.
// The stand-in's LocationClient has no device to tune, so the values are only kept.
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	String coorType;
	String serviceName;
	boolean poiExtraInfo;
	String addrType;
	int priority;
	int poiNumber;
	boolean cacheDisabled;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setPoiExtraInfo(boolean poiExtraInfo) {
		this.poiExtraInfo = poiExtraInfo;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setPoiNumber(int poiNumber) {
		this.poiNumber = poiNumber;
	}

	public void disableCache(boolean disableCache) {
		this.cacheDisabled = disableCache;
	}
}
