/*
 * Wraps a ShareBoard built for one activity. The constructor fixes the title, content and link,
 * share() opens the board with them, and authSSO passes activity results back to it.
 */
package com.valrovik.all;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.ShareBoard;

/**
 * 友盟分享
 */
public class UmengShareUtils {
	private ShareBoard shareBoard;
	private String title;
	private String content;
	private String link;

	/**
	 * imageUrl 分享图片地址：分享面板只发文字，不带图片
	 */
	public UmengShareUtils(Activity activity, String title, String content, String link, String imageUrl) {
		this.shareBoard = new ShareBoard(activity);
		this.title = title;
		this.content = content;
		this.link = link;
	}

	// 打开分享面板
	public void share() {
		shareBoard.open(title, content, link);
	}

	// 授权回调交给分享服务
	public void authSSO(int requestCode, int resultCode, Intent data) {
		// Forwards the three activity-result arguments unchanged.
		shareBoard.authorizeCallBack(requestCode, resultCode, data);
	}
}
