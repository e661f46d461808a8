/*
 * Sends shop-matching criteria received in the intent to a store-matching endpoint and lists the
 * matches. onCreate reads the "Map" extra, builds POST parameters and passes them to
 * RequestDao.httpPost together with handler. Handler parses the reply, shows its message, binds
 * MyAdapter in "marry" mode, and on a row tap opens ShopDetailsActivity with that row's "nameid"
 * and type "1".
 */
package com.brilalio.sswp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.brilalio.adapter.MyAdapter;
import com.brilalio.dao.RequestDao;
import com.brilalio.main.R;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.util.List;
import java.util.Map;

public class MarryShopActivity extends Activity implements View.OnClickListener{
	private ListView listview;		//列表展示
	private HttpUtils utils;
	private TextView title;
	private ImageView tback;		//返回
	private String URL = "http://www.shop-portal.example/Api/Store/dopipei";//匹配商铺
	
	
	private Handler handler = new Handler(){
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			

			String jsonstr = (String) msg.obj;
			
			// Expects JSON with a "data" array of shop maps and a "message" string; the message is
			// shown whatever the result.
			Map map = JsonUtil.getMapForJson(jsonstr);
			
			List<Map<String, Object>> list = JsonUtil.getListForJson(map.get("data")
					.toString());
			
			//给出结果提示
			PublicDao.toast(MarryShopActivity.this, map.get("message").toString());
			
			
			// The adapter is rebuilt for each reply, and the click listener reads rows from this
			// adapter instance.
			final MyAdapter ma=new MyAdapter(MarryShopActivity.this,list,"marry");
			listview.setAdapter(ma);
			
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Map tempmap=(Map) ma.getItem(position);
					
					Intent intent=new Intent(MarryShopActivity.this,ShopDetailsActivity.class);
					intent.putExtra("nameid", tempmap.get("nameid").toString());
					intent.putExtra("type","1" );
					startActivity(intent);
				}
			});
		};
			
	};


	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marry_shop);
		
		listview=(ListView) findViewById(R.id.marry_lv);
		title=(TextView) findViewById(R.id.title);
		tback=(ImageView) findViewById(R.id.tback);
		tback.setOnClickListener(this);
		Intent intent=this.getIntent();
		// The "sql" extra is only printed, and the "title" extra becomes the header text.
		String sql=intent.getStringExtra("sql");
		title.setText(intent.getStringExtra("title"));
		
		// The map must hold all seven keys used below; any missing value throws on toString before
		// a request is sent.
		Map data=(Map) getIntent().getSerializableExtra("Map");
		
		System.out.println("sql====="+sql);
		
		RequestParams params = new RequestParams();		
		params.addBodyParameter("type",data.get("type").toString());
		params.addBodyParameter("town_id", data.get("town_id").toString());
		params.addBodyParameter("street_id", data.get("street_id").toString());
		params.addBodyParameter("sortid", data.get("sortid").toString());
		params.addBodyParameter("area", data.get("area").toString());
		params.addBodyParameter("money", data.get("money").toString());
		params.addBodyParameter("phone", data.get("phone").toString());
		
		
		
		RequestDao.httpPost(URL, params, handler, "have","cookie",MarryShopActivity.this);
		
	}

	
	


	

	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.marry_shop, menu);
		return true;
	}


	@Override
	public void onClick(View v) {
		// Only the back image is handled; it closes the screen.
		switch(v.getId()){
		case R.id.tback:
			finish();
			break;
		}
		
	}
}
