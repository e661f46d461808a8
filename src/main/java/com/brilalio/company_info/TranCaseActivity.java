/*
 * Static screen whose only behaviour is a back button that closes it.
 */
package com.brilalio.company_info;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import com.brilalio.main.R;

/**
 * 经典案例
 *
 */
public class TranCaseActivity extends Activity {
      
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tran_case);
		
		// The listener is inline because this is the only clickable view; finish returns to the
		// screen that opened it.
		ImageView tcback=(ImageView)findViewById(R.id.tcback);
		tcback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tran_case, menu);
		return true;
	}
}
