/*
 * Shows a grid of four text cells and a back button. Each title is put into its own map under the
 * key "title", and GridViewAdapter gets that list with the mode string "inform".
 */
package com.brilalio.company_info;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.brilalio.adapter.GridViewAdapter;
import com.brilalio.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息化
 */
public class InformativeActivity extends Activity {

	private GridView in_gv;// GridView

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_informative);
		in_gv = (GridView) findViewById(R.id.in_gv);

		// The number of entries sets how many grid cells appear; adding one here adds a cell with
		// no other changes.
		String[] title = { "本地转让：", "本地找店：", "正在转让：", "正在找店：" };

		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < title.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("title", title[i]);
			list.add(map);
		}
		// The "inform" argument is passed to the adapter together with the list; maps here carry
		// only "title".
		GridViewAdapter adapter = new GridViewAdapter(this, list, "inform");
		in_gv.setAdapter(adapter);

		// The back button gets an inline listener that just closes the screen.
		ImageView iback = (ImageView) findViewById(R.id.iback);
		iback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.informative, menu);
		return true;
	}
}
