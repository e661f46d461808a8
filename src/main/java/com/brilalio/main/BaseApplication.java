/*
 * At process start, installs the bundled region database from assets if it is missing. It also
 * creates a location client whose results go to a shared city value and to an optional TextView.
 */
package com.brilalio.main;

import android.app.Application;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.brilalio.util.PublicDao;

import java.io.File;
import java.io.IOException;

public class BaseApplication extends Application {
	public TextView mycity; // 显示所在城市
	public LocationClient mLocationClient; // 定位

	@Override
	public void onCreate() {
		super.onCreate();
		// 第一次启动时从assets安装地区数据库
		DataBaseHelper dataHelper = DataBaseHelper.getInstance(this);
		// The existence check means the copy happens only once. On an IO failure the stack trace
		// is printed and startup continues without the file.
		if (!new File(DataBaseHelper.DATABASES_DIR + DataBaseHelper.DATABASE_NAME).exists()) {
			try {
				dataHelper.copyFile(getAssets().open("mydata.db"), DataBaseHelper.DATABASE_NAME,
						DataBaseHelper.DATABASES_DIR);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// 定位到城市后显示并缓存
		mLocationClient = new LocationClient(this);
		mLocationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				String city = location.getCity();
				PublicDao.NetworkTool.mycity = city;
				// mycity may be null, and in that case the city is only stored in
				// PublicDao.NetworkTool.
				if (mycity != null) {
					mycity.setText(city);
				}
			}
		});
	}
}
