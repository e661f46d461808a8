// Stand-in written for this project: the Baidu location SDK's BDLocation, a located position (here only its city).
package com.baidu.location;

public class BDLocation {
	private final String city;

	BDLocation(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}
}
