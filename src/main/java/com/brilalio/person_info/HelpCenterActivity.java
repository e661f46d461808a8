/*
 * Static help screen: onCreate shows the help layout and wires the hback image to this activity,
 * and onClick closes the screen with finish() when that image is tapped; no data is loaded or
 * sent.
 */
package com.brilalio.person_info;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.brilalio.main.R;

public class HelpCenterActivity extends Activity implements View.OnClickListener{
	private ImageView hback;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_center);
		
		hback = (ImageView)findViewById(R.id.hback);
		hback.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.help_center, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.hback:
				finish();
				break;
			default:break;
		}
	}
}
