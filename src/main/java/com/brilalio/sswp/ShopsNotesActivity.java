/*
 * Shows a paged list of listings for one of four categories, optionally narrowed by a native
 * filter, and opens a detail screen when a row is tapped. Tab and filter clicks, refresh and
 * load-more all rebuild the request URL from the shared fields type, native1, apipage and apinum
 * before sending a GET. queryShopNotes tags each reply with a message code from 1 to 4 matching
 * its category, and the handler replaces the whole list for these codes. LoadMoreDeta tags its
 * reply 9, and the handler appends those rows to the existing adapter, so a first page must have
 * been shown before load-more can add anything.
 */
package com.brilalio.sswp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilalio.RefreshAndLoad.PullToRefreshLayout;
import com.brilalio.RefreshAndLoad.PullableListView;
import com.brilalio.adapter.MyListener;
import com.brilalio.adapter.MyNotesAdapter;
import com.brilalio.main.R;
import com.brilalio.util.JsonUtil;

import java.util.List;
import java.util.Map;

public class ShopsNotesActivity extends Activity implements View.OnClickListener,PullToRefreshLayout.OnPageLoadListener{
	private TextView country_deta;
	private TextView load_deta;
	private TextView shop;
	private TextView xzl;
	private TextView Plant;
	private TextView wanted;
	private ImageView shback;
	private ListView listView;
	private PullToRefreshLayout listenerLayout;
	/**
	 * Category code sent as the lists parameter and passed to the adapter and the detail screen;
	 * the handler rewrites it from each reply's code.
	 */
	private String type = "1";
	/**
	 * Last request URL; it is rebuilt from the current fields before every request.
	 */
	private String sql;
	private MyNotesAdapter adapter;
	/**
	 * Page number starting at 1; tab, filter and refresh reset it, and load-more advances it.
	 */
	private int apipage = 1;
	/**
	 * Page size sent to the server, and also the most rows one load-more reply can append.
	 */
	private int apinum = 5;
	/**
	 * Empty for no filter; the country_deta button sets it to "5" and load_deta clears it again.
	 */
	private String native1 = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shops_notes);
		listView = (PullableListView)findViewById(R.id.content_view);
		country_deta = (TextView)findViewById(R.id.country_deta);
		country_deta.setOnClickListener(this);
		load_deta = (TextView)findViewById(R.id.load_deta);
		load_deta.setOnClickListener(this);
		shop = (TextView)findViewById(R.id.shop);
		shop.setOnClickListener(this);
		Plant = (TextView)findViewById(R.id.Plant);
		Plant.setOnClickListener(this);
		xzl = (TextView)findViewById(R.id.xzl);
		xzl.setOnClickListener(this);
		wanted = (TextView)findViewById(R.id.wanted);
		wanted.setOnClickListener(this);
		shback = (ImageView)findViewById(R.id.shback);
		shback.setOnClickListener(this);
		PullToRefreshLayout refreshLayout=(PullToRefreshLayout) findViewById(R.id.refresh_view);
		// Pulls on the layout from the XML are handled by a MyListener instance, not by this
		// activity.
		refreshLayout.setOnRefreshListener(new MyListener());
		// A second layout, built in code, registers this activity as its page-load listener, so
		// onLoadMore and onRefresh are driven through it.
		listenerLayout = new PullToRefreshLayout(this);
		listenerLayout.setOnPageLoadListener(this);
		
		// With the defaults this yields lists=1&native=&apipage=1&apinum=5, the first page of
		// category 1.
		sql = "http://www.shoplistings.example/Api/Index/lists?lists="+type+"&native="+native1+"&apipage="+apipage+"&apinum="+apinum;
		// The shop tab is highlighted to match the starting type "1".
		shop.setTextColor(getApplicationContext().getResources().getColor(R.color.login_main));
		
		queryShopNotes(sql, type);
	
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.shops_notes, menu);
		return true;
	}
	/**
	 * Sends a GET for the given URL and posts the body to the handler; on failure it only prints,
	 * so the current list stays as it was.
	 */
	public  void queryShopNotes(final String sql,final String type){
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, sql, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				System.out.println("====请求网络失败");
			}
			@Override
			public void onSuccess(ResponseInfo<String> info) {
				Message msg = Message.obtain();
				msg.obj = info.result;
				// The message code mirrors the category; a type outside "1" to "4" leaves it at 0,
				// which the handler still treats as a first page but without changing type.
				if(type.equals("1")){
					msg.what = 1;
				}else if(type.equals("2")){
					msg.what = 2;
					System.out.println("what====2");
					System.out.println("info===="+info.result);
				}else if(type.equals("3")){
					msg.what = 3;
				}else if(type.equals("4")){
					msg.what = 4;
				}
				handler.sendMessage(msg);
			}
		});
		
	}
	private Handler handler = new Handler(){
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			String jsonstr = (String) msg.obj;
			// Restoring type from the reply keeps the field matched to the list on screen, even if
			// another tab was clicked while the request was in flight.
			if(msg.what == 1){
				type = "1";
			}else if(msg.what == 2){
				type = "2";
			}else if(msg.what == 3){
				type = "3";
			}else if(msg.what == 4){
				type = "4";
			}
			// what 9 is a "load more" page appended to the current list
			if(msg.what!=9){
			Map data = JsonUtil.getMapForJson(jsonstr);
			System.out.println("===="+data.get("message"));
			List<Map<String, Object>> deta = JsonUtil.getListForJson(data.get("data").toString());
			// If the data cannot be read as a list, the previous adapter and rows stay on screen.
			if(deta!=null){
			// A new adapter replaces all earlier rows, so a first page never mixes with rows from
			// an earlier category or filter.
			adapter = new MyNotesAdapter(ShopsNotesActivity.this, deta,type);
			System.out.println("fsdfaa==list==="+deta);
			listView.setAdapter(adapter);
			// The listener reads the adapter and type fields when a row is tapped, so it always
			// follows the latest list.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					Map row = adapter.getItem(arg2);
					Intent intent  =  new Intent(ShopsNotesActivity.this,ShopDetailsActivity.class);
					// Each row needs a "nameid" value; the detail screen receives it as a string
					// together with the current category.
					intent.putExtra("nameid", row.get("nameid").toString());
					intent.putExtra("type", type);
					startActivity(intent);
				}
			});
			}
			
			}else{
				Map data1 = JsonUtil.getMapForJson(jsonstr);
				List<Map<String, Object>> deta1 = JsonUtil.getListForJson(data1.get("data").toString());
				 // Copies rows one by one; setting i to apinum ends the loop after a single toast.
				 // With apinum 5 and a 3-row page, rows 0 to 2 are added, i=3 shows the toast and
				 // the loop stops.
				 for(int i=0;i<apinum;i++){
						 // A null list means the page could not be parsed as a list, and a null adapter
						 // that no first page was shown. Nothing is added.
						 if (deta1==null || adapter==null) {
								i= apinum;
								Toast.makeText(ShopsNotesActivity.this, "没有更多的数据了", Toast.LENGTH_SHORT).show();
							}else if(i >= deta1.size()) {
								i= apinum;
								Toast.makeText(ShopsNotesActivity.this, "没有更多的数据了", Toast.LENGTH_SHORT).show();
							}else{
						// A full page of 5 rows is appended without a toast; the list is refreshed
						// after each added row.
						adapter.addItem(deta1.get(i));
						adapter.notifyDataSetChanged();
						}
				 }
			}
		};
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shback:
			finish();
			break;
		// Highlights load_deta, resets country_deta's look, clears the filter and reloads page 1
		// of the current category.
		case R.id.load_deta:
			load_deta.setBackgroundResource(R.drawable.btn_left_h);
			load_deta.setTextColor(Color.parseColor("#FFFFFF"));
			country_deta.setBackgroundResource(R.drawable.btn_right_normal);
			country_deta.setTextColor(Color.parseColor("#ec3551"));
			 native1="";
			apipage = 1;
			sql = "http://www.shoplistings.example/Api/Index/lists?lists="+type+"&native="+native1+"&apipage="+apipage+"&apinum="+apinum;
			queryShopNotes(sql, type);
			break;
		// Mirror of the case above: highlights country_deta and sets the filter to "5" before
		// reloading page 1.
		case R.id.country_deta:
			load_deta.setBackgroundResource(R.drawable.btn_left_normal);
			load_deta.setTextColor(Color.parseColor("#ec3551"));
			country_deta.setBackgroundResource(R.drawable.btn_right_h);
			country_deta.setTextColor(Color.parseColor("#FFFFFF"));
			 native1="5";
			apipage = 1;
			sql = "http://www.shoplistings.example/Api/Index/lists?lists="+type+"&native="+native1+"&apipage="+apipage+"&apinum="+apinum;
			queryShopNotes(sql, type);
			break;
		case R.id.shop:
			shop.setTextColor(getApplicationContext().getResources().getColor(R.color.login_main));
			xzl.setTextColor(getApplicationContext().getResources().getColor(R.color.grey));
			Plant.setTextColor(getApplicationContext().getResources().getColor(R.color.grey));
			wanted.setTextColor(getApplicationContext().getResources().getColor(R.color.grey));
			// Each tab highlights itself, greys the other three and stores the category before
			// querying page 1, so later load-more uses it.
			type = "1";
			apipage = 1;
			sql = "http://www.shoplistings.example/Api/Index/lists?lists="+type+"&native="+native1+"&apipage="+apipage+"&apinum="+apinum;
			queryShopNotes(sql, type);
			break;
		case R.id.xzl:
			shop.setTextColor(getApplicationContext().getResources().getColor(R.color.grey));
			xzl.setTextColor(getApplicationContext().getResources().getColor(R.color.login_main));
			Plant.setTextColor(getApplicationContext().getResources().getColor(R.color.grey));
			wanted.setTextColor(getApplicationContext().getResources().getColor(R.color.grey));
			type = "2";
			apipage = 1;
			sql = "http://www.shoplistings.example/Api/Index/lists?lists="+type+"&native="+native1+"&apipage="+apipage+"&apinum="+apinum;
			queryShopNotes(sql, type);
			break;
		case R.id.Plant:
			shop.setTextColor(getApplicationContext().getResources().getColor(R.color.grey));
			xzl.setTextColor(getApplicationContext().getResources().getColor(R.color.grey));
			Plant.setTextColor(getApplicationContext().getResources().getColor(R.color.login_main));
			wanted.setTextColor(getApplicationContext().getResources().getColor(R.color.grey));
			type = "3";
			apipage = 1;
			sql = "http://www.shoplistings.example/Api/Index/lists?lists="+type+"&native="+native1+"&apipage="+apipage+"&apinum="+apinum;
			queryShopNotes(sql, type);
			break;
			
		case R.id.wanted:
			shop.setTextColor(getApplicationContext().getResources().getColor(R.color.grey));
			xzl.setTextColor(getApplicationContext().getResources().getColor(R.color.grey));
			Plant.setTextColor(getApplicationContext().getResources().getColor(R.color.grey));
			wanted.setTextColor(getApplicationContext().getResources().getColor(R.color.login_main));
			type = "4";
			apipage = 1;
			sql = "http://www.shoplistings.example/Api/Index/lists?lists="+type+"&native="+native1+"&apipage="+apipage+"&apinum="+apinum;
			queryShopNotes(sql, type);
			break;
		default:
			break;
		}
		
	}
	@Override
	public void onLoadMore() {
		// The page is advanced before the URL is built, so after page 1 the next request asks for
		// apipage=2.
		apipage ++;
		sql = "http://www.shoplistings.example/Api/Index/lists?lists="+type+"&native="+native1+"&apipage="+apipage+"&apinum="+apinum;
		LoadMoreDeta(sql, type);
	}

	@Override
	public void onRefresh() {
		// Refresh goes back to page 1 through queryShopNotes, so the reply replaces the list
		// instead of appending to it.
		apipage= 1;
		sql = "http://www.shoplistings.example/Api/Index/lists?lists="+type+"&native="+native1+"&apipage="+apipage+"&apinum="+apinum;
		queryShopNotes(sql, type);
	}
	/**
	 * Fetches the next page; every reply is tagged 9 whatever its category, so the handler appends
	 * it using the current type field.
	 */
	public  void LoadMoreDeta(final String sql,final String type){
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, sql, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				System.out.println("====请求网络失败");
				apipage--;// 这一页没取到，下次上拉再取
				// Besides undoing the page advance, the user is told the request failed.
				Toast.makeText(ShopsNotesActivity.this, "网络不给力", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onSuccess(ResponseInfo<String> info) {
				Message msg = Message.obtain();
				msg.obj = info.result;
				msg.what = 9;
				handler.sendMessage(msg);
			}
		});
		
	}
}
