package com.brilalio.company_info;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.brilalio.main.R;

/**
 * Static introduction page opened from company_info.
 */
public class TrimmedActivity extends Activity implements View.OnClickListener{
	
	private ImageView rback;// 返回按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trimmed);
		
		rback = (ImageView) findViewById(R.id.rback);
		rback.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.trimmed, menu);
		return true;
	}

	/**
	 * Only rback is registered, so every click arriving here closes the screen.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}
}
