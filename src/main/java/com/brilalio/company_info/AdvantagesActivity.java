/*
 * Screen with a back button and four tappable sections. The activity itself handles every click
 * and picks the action by view id in one switch. The back button closes the screen. Each section
 * starts its own activity, and this screen stays on the back stack.
 */
package com.brilalio.company_info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilalio.main.R;

public class AdvantagesActivity extends Activity implements View.OnClickListener{
 
	private ImageView aback;// 返回按钮
	private LinearLayout acase;// 经典案例
	private LinearLayout message;// 信息化
	private LinearLayout platform;// 平台
	private LinearLayout pservice;// 服务
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advantages);
		
		// Every view found here must exist in activity_advantages, or the cast or
		// setOnClickListener fails when the screen is created.
		aback = (ImageView) findViewById(R.id.aback);
		aback.setOnClickListener(this);
		acase = (LinearLayout) findViewById(R.id.acase);
		acase.setOnClickListener(this);
		message = (LinearLayout) findViewById(R.id.message);
		message.setOnClickListener(this);
		platform = (LinearLayout) findViewById(R.id.platform);
		platform.setOnClickListener(this);
		pservice = (LinearLayout) findViewById(R.id.pservice);
		pservice.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.advantages, menu);
		return true;
	}

	
	@Override
	public void onClick(View v) {
		Intent intent;
		// Ids that match no case are ignored, so a new clickable view needs its own case here.
		switch (v.getId()) {
		
		case R.id.aback:// 后退
			// Only closes this activity; the screen that opened it shows again.
			finish();
			break;
		case R.id.acase://经典案例
			intent=new Intent(this,TranCaseActivity.class);
			startActivity(intent);
			break;
		case R.id.message:// 信息化
			intent=new Intent(this,InformativeActivity.class);
			startActivity(intent);
			break;
		case R.id.platform:// 平台
			intent=new Intent(this,PlatformActivity.class);
			startActivity(intent);
			break;
		case R.id.pservice:// 服务
			intent=new Intent(this,ServicesActivity.class);
			startActivity(intent);
			break;
		}
	}
}
