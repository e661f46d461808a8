package com.brilalio.company_info;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.brilalio.main.R;

/**
 * Static page whose only control is the back button.
 */
public class CulturedActivity extends Activity implements View.OnClickListener{
	
	private ImageView cback;// 返回按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cultured);
		
		cback = (ImageView) findViewById(R.id.cback);
		cback.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.cultured, menu);
		return true;
	}

	/**
	 * Only cback is registered with this listener, so every click closes the screen.
	 */
	@Override
	public void onClick(View v) {
		finish();
	}
}
