// Stand-in written for this project: the Baidu location SDK's BDLocationListener, told of each location.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
