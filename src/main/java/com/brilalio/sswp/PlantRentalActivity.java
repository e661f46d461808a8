/*
 * Shows a pull-to-refresh list of plant rental listings fetched page by page, with popups that
 * filter by demand type, city and street, and area. onCreate requests the first page and the
 * filter options. The Handler receives both the replies and the popup choices, keeps the current
 * filters and page in fields, and rebuilds the full query string on every request. Filter messages
 * (what 7, 4 and 5) and onRefresh reset apipage to 1, and onLoadMore advances it. A what 9 reply
 * appends up to apinum rows to the existing adapter, so a what 1 reply must have built ma before
 * any append.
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
import android.widget.Toast;

import com.brilalio.RefreshAndLoad.PullToRefreshLayout;
import com.brilalio.adapter.MyAdapter;
import com.brilalio.adapter.MyListener;
import com.brilalio.bean.District;
import com.brilalio.bean.Wanted;
import com.brilalio.dao.ChooseDao;
import com.brilalio.dao.RequestDao;
import com.brilalio.introduced_info.PlantIntroducedActivity;
import com.brilalio.login.LoginActivity;
import com.brilalio.main.R;
import com.brilalio.util.IsLoginUtil;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.util.List;
import java.util.Map;

public class PlantRentalActivity extends Activity implements View.OnClickListener,PullToRefreshLayout.OnPageLoadListener{
	private ImageView plant_note,pback;
	private ListView rent_listview;
	private MyAdapter ma;
	private TextView stype;
	private TextView add;
	private TextView area;

	//调用公共布局
	private View head2;
	/**
	 * Demand and city options parsed from the filter reply; both stay null until a what 2 message
	 * with a non-empty demand list arrives, and onClick passes them as they are to the popups.
	 */
	private List<Wanted> list2;
	private List<District> list_city;
	private List arealist;

	private List rootsDates,rootsDates1;

	private PullToRefreshLayout listenerLayout;
	private String sql;
	private Map map;
	private List list;
	/**
	 * Page number sent as apipage; it is 1 for every fresh query and only onLoadMore raises it.
	 * apinum is the page size and also caps how many rows a what 9 reply appends.
	 */
	private int apipage=1;
	private int apinum=3;
	/**
	 * Current filter values; all start empty and are sent with every refresh, filter and load-more
	 * query.
	 */
	private String demand="";
	private String subid="";
	private String areas="";

	private String town_id="";
	private String street_id="";
	/**
	 * 用自己定义的handler刷新和加载更多
	 */

	private Handler handler=new Handler(){
		
		public void  handleMessage(android.os.Message msg) {
			 // A what 1 reply replaces the whole list with a new adapter, so rows appended earlier
			 // are dropped.
			 if(msg.what==1){
				 String jsonstr=(String) msg.obj;

				 map=JsonUtil.getMapForJson(jsonstr);
				 list=JsonUtil.getListForJson(map.get("data").toString());
				 if(list!=null){
					 // An empty page clears all five filters, so the next refresh or page load
					 // queries without any filter.
					 if(list.size()==0){
						 PublicDao.toast(PlantRentalActivity.this,"暂无相关数据");
						 //调用接口再次复原
						 demand="";
						 subid="";
						 areas="";
						 town_id="";
						 street_id="";
					 }
				 }
				 System.out.println("list===="+String.valueOf(list));
				 ma=new MyAdapter(PlantRentalActivity.this,list,"plant");
				 rent_listview.setAdapter(ma);
				 // A row click opens the detail screen with the row's nameid and type "3", which
				 // the detail screen maps to the plant collect type and to a what 3 reply.
				 rent_listview.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					 @Override
					 public void onItemClick(AdapterView<?> arg0, View arg1, int position,
    						long arg3) {
					 Map map=(Map) ma.getItem(position);
					 Intent intent=new Intent(PlantRentalActivity.this,ShopDetailsActivity.class);
					 intent.putExtra("nameid", map.get("nameid").toString());
					 intent.putExtra("type", "3");
					 startActivity(intent);

					 }
				 });


			 }else if(msg.what==2){
				 String jsonstr=(String)msg.obj;
				 Map map=JsonUtil.getMapForJson(jsonstr);
				 Map map_demand = JsonUtil.getMapForJson(map.get("data").toString());
				 // The data object holds three lists: demand options, city options and area
				 // options.
				 rootsDates=JsonUtil.getListForJson(map_demand.get("demand").toString());
				 rootsDates1=JsonUtil.getListForJson(map_demand.get("city").toString());
				 arealist=JsonUtil.getListForJson(map_demand.get("area").toString());
				 // arealist is kept even when demand is empty, but the demand and city options are
				 // converted only when demand has entries.
				 if(rootsDates!=null&&!rootsDates.isEmpty()){
					 list2=ChooseDao.getWantedfromList(rootsDates);
					 list_city=ChooseDao.getAreafromList(rootsDates1);
				 }

			 }else if(msg.what==9){
				 String jsonstr=(String) msg.obj;

					map=JsonUtil.getMapForJson(jsonstr);
					list=JsonUtil.getListForJson(map.get("data").toString());

					Toast.makeText(PlantRentalActivity.this, "size===="+ma.getCount(), Toast.LENGTH_SHORT).show();
					// Appends at most apinum rows, and setting i past apinum ends the loop at the
					// first missing row. With apinum 3 and a 2-row reply, rows 0 and 1 are added,
					// and at i = 2 the no-more-data toast shows once and the loop stops. A null
					// list shows the toast at i = 0 and appends nothing.
					for (int i = 0; i < apinum; i++) {

						if(list==null||i>=list.size()){
							i=apinum+1;
							Toast.makeText(PlantRentalActivity.this, "没有更多的数据了", Toast.LENGTH_SHORT).show();
						}else{
							ma.addItem((Map) list.get(i));
						}

					}

					ma.notifyDataSetChanged();
			 }else if(msg.what==7){
				 // Location choice from the city popup: RootId becomes town_id and SubId becomes
				 // street_id, then page 1 is queried again with all current filters.
				 Map addid=(Map) msg.obj;
				 town_id=addid.get("RootId").toString();
				 street_id=addid.get("SubId").toString();
				 apipage=1;
				 sql="http://www.listings.example/Api/Plant/listing?apipage="+apipage+"&apinum="+apinum+"&demand="+demand+"&area="+areas+"&supply="+subid+"&town_id="+town_id+"&street_id="+street_id;
				 RequestDao.queryGetAll("first", sql, handler, PlantRentalActivity.this);
			 }else if(msg.what==4){
				 // The area choice arrives as a plain string, not as a map.
				 areas=(String)msg.obj;
				 apipage=1;
				 sql="http://www.listings.example/Api/Plant/listing?apipage="+apipage+"&apinum="+apinum+"&demand="+demand+"&area="+areas+"&supply="+subid+"&town_id="+town_id+"&street_id="+street_id;
				 RequestDao.queryGetAll("first", sql, handler, PlantRentalActivity.this);
			 }else if(msg.what==5){
				 // Demand choice: RootId fills demand, and SubId is sent as the supply parameter.
				 Map addid=(Map) msg.obj;
				 demand=addid.get("RootId").toString();
				 subid=addid.get("SubId").toString();
				 apipage=1;
				 sql="http://www.listings.example/Api/Plant/listing?apipage="+apipage+"&apinum="+apinum+"&demand="+demand+"&area="+areas+"&supply="+subid+"&town_id="+town_id+"&street_id="+street_id;
				 RequestDao.queryGetAll("first", sql, handler, PlantRentalActivity.this);
			 }
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plant_rental);

		//控件的初始化
		plant_note=(ImageView) findViewById(R.id.plant_note);
		plant_note.setOnClickListener(this);	
		pback=(ImageView) findViewById(R.id.pback);
		pback.setOnClickListener(this);
		
		head2= findViewById(R.id.head2);
		stype=(TextView) findViewById(R.id.stype);		
		stype.setOnClickListener(this);
		
		add=(TextView) findViewById(R.id.add);
		add.setOnClickListener(this);
		
		area=(TextView) findViewById(R.id.area);		
		area.setOnClickListener(this);
		
		rent_listview=(ListView) findViewById(R.id.pcontent_view);
		
		//初始化刷新头文件
		PullToRefreshLayout ptrl = ((PullToRefreshLayout) findViewById(R.id.refresh_view));
		ptrl.setOnRefreshListener(new MyListener());
		listenerLayout=new PullToRefreshLayout(this);
		listenerLayout.setOnPageLoadListener(this);
		//加载初始化数据
		 sql="http://www.listings.example/Api/Plant/listing?apipage="+apipage+"&apinum="+apinum;
		 RequestDao.queryGetAll("first",sql, handler, PlantRentalActivity.this);
		 // Loads the filter options, which the what 2 branch parses.
		 RequestDao.queryCondition("http://www.listings.example/Api/Plant/index", handler);
   }
    

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.plant_rental, menu);
		return true;
	}

	public void onClick(View v){
		switch (v.getId()) {
		case R.id.pback:
			finish();
			break;
		case R.id.add:
			ChooseDao.showAreaPopBtn(this, list_city, head2, stype,handler);
			break;
		case R.id.plant_note:
		    //判断是否登录
			if(IsLoginUtil.islogin(PlantRentalActivity.this)){
				startActivity(new Intent(PlantRentalActivity.this, PlantIntroducedActivity.class));
			}else{
				startActivity(new Intent(PlantRentalActivity.this,LoginActivity.class));
			}			
			break;
		case R.id.stype:
			ChooseDao.showPoptype(this, list2, head2, stype, handler);
			break;
		case R.id.area:
			ChooseDao.showpopupwindarea(arealist, this, head2, stype,handler,"area");
			break;
		}
	}

	@Override
	public void onRefresh() {
		// A refresh keeps the current filters but starts again from page 1.
		apipage=1;
		sql="http://www.listings.example/Api/Plant/listing?apipage="+apipage+"&apinum="+apinum+"&demand="+demand+"&area="+areas+"&supply="+subid+"&town_id="+town_id+"&street_id="+street_id;
		RequestDao.queryGetAll("first", sql, handler, PlantRentalActivity.this);	
		//数据回调到这里
	}

	@Override
	public void onLoadMore() {
		// apipage is raised before the request and is not lowered if the reply has no rows, so the
		// next load-more asks for the page after it.
		apipage=apipage+1;
		sql="http://www.listings.example/Api/Plant/listing?apipage="+apipage+"&apinum="+apinum+"&demand="+demand+"&area="+areas+"&supply="+subid+"&town_id="+town_id+"&street_id="+street_id;
		RequestDao.queryGetAll("loadMore", sql, handler, PlantRentalActivity.this);
		//数据回调到这里
	}
}
