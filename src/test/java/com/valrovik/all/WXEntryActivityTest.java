/*
 * Checks that the manifest declares WXEntryActivity, exported, under the package
 * com.brilalio.main, and that the activity is already finishing once it is set up with a
 * WeChat-style callback intent.
 */
package com.valrovik.all;

import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

	@Test
	public void weChatCallbackEndsTheActivity() {
		Intent callback = new Intent().setClassName("com.brilalio.main", "com.valrovik.all.WXEntryActivity")
				.putExtra("_wxapi_command_type", 2).putExtra("_wxapi_baseresp_errcode", 0);
		ActivityInfo info = callback.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
		assertNotNull(info);// 清单里声明了，微信能调起
		assertTrue(info.exported);
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get().isFinishing());
	}
}
