// Stand-in written for this project: the Umeng share SDK's share board and its SSO (sign-in) result handler.
// The board is Android's own share chooser; with no sign-in service there is nothing to do with an SSO result.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

public class ShareBoard {
	private final Activity activity;

	public ShareBoard(Activity activity) {
		this.activity = activity;
	}

	/** Opens the chooser with a text/plain share of title, content and link. */
	public void open(String title, String content, String link) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + link);
		activity.startActivity(Intent.createChooser(send, title));
	}

	/** Takes the result of an SSO sign-in activity. */
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
