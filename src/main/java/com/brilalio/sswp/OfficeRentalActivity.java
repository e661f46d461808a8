/*
 * Office-rental listing screen with filter popups for demand type, district, area and rent.
 * onCreate posts to an options endpoint and to the listing endpoint, both answering to one
 * handler. The handler branches on msg.what: code 6 binds the listing, 9 shows a no-more-data
 * notice, and 11 loads the popup option lists. Every other code carries a selection from a
 * ChooseDao popup, updates one filter field and re-queries from page 1. getListParams builds each
 * listing request from the shared filter fields and the page counter.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.brilalio.RefreshAndLoad.PullToRefreshLayout;
import com.brilalio.adapter.MyAdapter;
import com.brilalio.adapter.MyListener;
import com.brilalio.bean.District;
import com.brilalio.dao.ChooseDao;
import com.brilalio.dao.RequestDao;
import com.brilalio.introduced_info.OfficeIntroducedActivity;
import com.brilalio.login.LoginActivity;
import com.brilalio.main.R;
import com.brilalio.util.IsLoginUtil;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.util.List;
import java.util.Map;

//商务租赁页面
public class OfficeRentalActivity extends Activity implements
		View.OnClickListener,PullToRefreshLayout.OnPageLoadListener {
	private RelativeLayout ohead;	//头部选择项布局

	private TextView otype; // 需求
	private TextView oadd; // 地址
	private TextView oarea; // 面积
	private TextView orental; // 租金

	private ImageView orback; // 返回

	private ImageView offer_note; // 我要出租

	private ListView ocontent_view; // 主要内容

	private List<District> list_city; // 城市
	private List arealist; // 面积列表
	private List rentallist; // 租金列表
	private List demandlist; 
	
	/**
	 * These filter fields start empty and are sent as they stand until a popup selection sets
	 * them.
	 */
	private String town_id="";
	private String street_id="";
	/**
	 * One-based page number: reset to 1 on refresh or a filter change, and incremented on load
	 * more.
	 */
	private int page = 1;
	private String supply="";
	private String areas="";
	private String moneys="";
	
	
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 6) {		//主界面查询
				String jsonstr = (String) msg.obj;
				
				Map map = JsonUtil.getMapForJson(jsonstr);
				System.out.println("-----" + map.get("message"));
				
				List<Map<String, Object>> list = JsonUtil.getListForJson(map.get("data").toString());
				/**
				 * 写入适配器数据
				 */
				
				
				if (list != null) {
					
					// An empty list still replaces the adapter, so old rows are cleared while the
					// toast is shown.
					if(list!=null&&list.size()==0){
						PublicDao.toast(OfficeRentalActivity.this, "暂无相关数据");
					}
					
					final MyAdapter ma=new MyAdapter(OfficeRentalActivity.this,list,"offer");
					ocontent_view.setAdapter(ma);
					
					ocontent_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							Map tempmap=(Map) ma.getItem(position);
							
							Intent intent=new Intent(OfficeRentalActivity.this,ShopDetailsActivity.class);
							intent.putExtra("nameid", tempmap.get("nameid").toString());
							intent.putExtra("type", "2");
							startActivity(intent);
						}
					});
				}
			} else if(msg.what==9){ //没有数据了
				PublicDao.toast(OfficeRentalActivity.this, "没有更多的数据了");
			}else if (msg.what == 11) {
				String jsonstr = (String) msg.obj;
				Map map = JsonUtil.getMapForJson(jsonstr);
				// Option data sits under "data" as the arrays "city", "area", "money" and
				// "demand".
				Map alldate = JsonUtil.getMapForJson(map.get("data").toString());
				List<Map<String, Object>> list = JsonUtil.getListForJson(alldate.get("city")
						.toString());
				// The other three lists are only set when "city" is non-empty; otherwise the
				// popups receive null lists.
				if(list!=null&&!list.isEmpty()){
					list_city = ChooseDao.getAreafromList(list);   //城市地点
					
					arealist = JsonUtil.getListForJson(alldate
							.get("area").toString()); // 面积列表
					rentallist = JsonUtil.getListForJson(alldate.get("money").toString()); // 租金列表
					//otype
					demandlist = JsonUtil.getListForJson(alldate.get("demand").toString());
				}
				
			}else if(msg.what!=6&&msg.what!=11){  //选择项
				if (msg.what ==7) {  //选择地区
					Map addid=(Map) msg.obj;
					// RootId and SubId are sent as the "county" and "town" parameters by
					// getListParams.
					town_id=addid.get("RootId").toString();
					street_id=addid.get("SubId").toString();
				}else if(msg.what ==4 ){ //选择面积
					areas=(String)msg.obj;
				}else if(msg.what ==3){ //选择租金
					moneys=(String)msg.obj;
				}else if(msg.what ==13){ //选择类型
					supply=((Map) msg.obj).get("id").toString();
				}
				// A new filter always starts from page 1; for example, choosing a rent after
				// loading page 3 requests page 1.
				page=1;// 新的条件从第一页查
				RequestDao.httpPost("http://www.shop-portal.example/Api/Office/indexInfo", getListParams(), handler, "have",null,OfficeRentalActivity.this);
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_office_rental);

		ohead=(RelativeLayout) findViewById(R.id.ohead);
		offer_note = (ImageView) findViewById(R.id.offer_note);  //我要出租
		offer_note.setOnClickListener(this);
		orback = (ImageView) findViewById(R.id.orback); // 返回
		orback.setOnClickListener(this);
		otype = (TextView) findViewById(R.id.otype);
		otype.setOnClickListener(this);
		oadd = (TextView) findViewById(R.id.oadd);
		oadd.setOnClickListener(this);
		oarea = (TextView) findViewById(R.id.oarea);
		oarea.setOnClickListener(this);
		orental = (TextView) findViewById(R.id.orental);
		orental.setOnClickListener(this);
		ocontent_view = (ListView) findViewById(R.id.ocontent_view); // 主要内容
		// Pull-to-refresh events go to MyListener, while onRefresh and onLoadMore here are
		// registered on listenerLayout as its page-load listener.
		PullToRefreshLayout refreshView=(PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshView.setOnRefreshListener(new MyListener());
		 //下拉加载更多
		listenerLayout=new PullToRefreshLayout(this);
		listenerLayout.setOnPageLoadListener(this);
		
		 //向服务器发送请求更新局部的数据
		 RequestDao.httpPost("http://www.shop-portal.example/Api/Office/index", getListParams(), handler, null,null,this);
		//  查询对应的局部
		 RequestDao.httpPost("http://www.shop-portal.example/Api/Office/indexInfo", getListParams(), handler, "have",null,this);
		 
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.office_rental, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent;		//跳转界面控制
		
		switch (v.getId()) {
		case R.id.orback: // 返回
			finish();
			break;
		case R.id.offer_note: //我要出租
			// Opening the rental form requires a login; otherwise the login screen opens instead.
			if(IsLoginUtil.islogin(OfficeRentalActivity.this)){
				 intent=new Intent(this,OfficeIntroducedActivity.class);
			startActivity(intent);
			}else{
				startActivity(new Intent(this,LoginActivity.class));
			}
			break;
		case R.id.otype: // 需求
			
			/**
			 * ohead 	被遮罩的view 	 OfficeRentalActivity	 当前的Activity otype	当前的选择的项
			 *  handler	当前Activity的Handler demandlist 需要选择的列表
			 */
			ChooseDao.showpopupwindarea(demandlist,OfficeRentalActivity.this
					,ohead,otype,handler,"demand");
			break;
		case R.id.oadd: // 地址
			
			// The district popup uses the city list built from the code-11 data, so it is null
			// until that data has arrived.
			ChooseDao.showAreaPopBtn(OfficeRentalActivity.this, list_city, ohead, otype, handler);
			break;
		case R.id.oarea: // 面积
			ChooseDao.showpopupwindarea(arealist,OfficeRentalActivity.this
					,ohead,otype,handler,"area");
			break;
		case R.id.orental: // 租金
			
			ChooseDao.showpopupwindarea(rentallist,OfficeRentalActivity.this
					,ohead,otype,handler,"money");
			
			break;
		}
	
	}

	
	//刷新重新查询
	@Override
	public void onRefresh() {
		
		// Re-queries the current filters from the first page.
		page=1;
		RequestDao.httpPost("http://www.shop-portal.example/Api/Office/indexInfo", getListParams(), handler, "have",null,this);
		
	}

	@Override
	public void onLoadMore() {

		// The page is incremented before the request, so the first load-more asks for page 2, and
		// the "loadMore" tag is passed instead of "have".
		page=page+1;
		RequestDao.httpPost("http://www.shop-portal.example/Api/Office/indexInfo", getListParams(), handler, "loadMore",null,this);
	}
	
	private PullToRefreshLayout listenerLayout;
	public RequestParams getListParams() {

		// Reads the fields at call time; for example, after selecting area "50" and two
		// load-mores, it sends page=3 and area=50 with the other filters unchanged.
		RequestParams params = new RequestParams();
		
		params.addBodyParameter("page",String.valueOf(page));	//下载第几页
		params.addBodyParameter("supply", supply);   	//需求
		params.addBodyParameter("county",town_id);  	  	//区县ID
		params.addBodyParameter("town", street_id); 	   //地区ID
		params.addBodyParameter("area", areas);     	    //面积
		params.addBodyParameter("money",moneys);//租金
		return params;
	}
	

}
