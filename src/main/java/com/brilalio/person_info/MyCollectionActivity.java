/*
 * Shows the user's collection list. onCreate posts an empty-body request as soon as the screen is
 * created. handler parses the JSON reply and binds the data array to collect_lv through
 * MyChooseAdapter when the code is 200 and the list parses; otherwise it toasts the server
 * message. Back taps close the screen.
 */
package com.brilalio.person_info;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.brilalio.adapter.MyChooseAdapter;
import com.brilalio.dao.RequestDao;
import com.brilalio.main.R;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.util.List;
import java.util.Map;

public class MyCollectionActivity extends Activity implements View.OnClickListener{
	private ImageView mback;
	private ListView collect_lv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection);
		collect_lv = (ListView)findViewById(R.id.collect_lv);
		mback = (ImageView)findViewById(R.id.mback);
		mback.setOnClickListener(this);
		
		RequestParams params = new RequestParams();
		// Fires in onCreate, so the list is fetched again each time the activity is recreated;
		// handler is already non-null here because field initializers run before onCreate.
		RequestDao.httpPost("http://www.shop-service.example/Api/Personal/myCol",params,handler, null, "cookie", MyCollectionActivity.this);
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.my_collection, menu);
		return true;
	}

	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String jsonstr = (String)msg.obj;
			Map<String,Object> map = JsonUtil.getMapForJson(jsonstr);
			
			// The code is compared as text, so any JSON value whose toString() gives 200 passes;
			// the reply must carry both code and message keys.
			if("200".equals(map.get("code").toString())) {
				// The data value is turned back into text and parsed again as a list of maps; a
				// null result takes the same toast path as a failed code.
				List<Map<String,Object>> listmap = JsonUtil.getListForJson(map.get("data").toString());
				if(listmap != null) {
					// A new adapter replaces any previous one, so the list shows only the latest
					// reply.
					MyChooseAdapter ma = new MyChooseAdapter(MyCollectionActivity.this,listmap,"preser");
					collect_lv.setAdapter(ma);	
					
					collect_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							
							
						}
					});
				}else {
					PublicDao.toast(getApplicationContext(), map.get("message").toString());
				}
				
			} else {
				PublicDao.toast(getApplicationContext(), map.get("message").toString());
			}
		}
	};


	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.mback:
				finish();
				break;
			default:break;
		}
	}
}
