package com.brilalio.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;

public class FirstOneActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_one);

		// Splash screen. After 1000 ms it opens MainActivity and finishes this one, so Back from
		// the main screen does not return here.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				//启动主页面
				Intent intent = new Intent(FirstOneActivity.this, MainActivity.class);

				FirstOneActivity.this.startActivity(intent);	
				//销毁这个类
				FirstOneActivity.this.finish();

			}
		}, 1000);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.first_one, menu);
		return true;
	}
}
