/*
 * Shows a paged list of shops from the listing endpoint and lets the user narrow it by business
 * type, district and street, and area. onCreate sends the first listing request and a conditions
 * request, and every reply and popup pick comes back through the one handler, keyed by msg.what.
 * The filter fields subId, town_id, street_id and areaId are shared state: each request URL is
 * rebuilt from all of them, so a new pick keeps the other filters and restarts at page 1. The what
 * 9 branch appends rows to ma, which only the what 1 branch creates, so a first-page reply has to
 * arrive before rows can be appended.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.brilalio.RefreshAndLoad.PullToRefreshLayout;
import com.brilalio.adapter.MyAdapter;
import com.brilalio.adapter.MyListener;
import com.brilalio.bean.District;
import com.brilalio.bean.Wanted;
import com.brilalio.bean.WantedItem;
import com.brilalio.dao.ChooseDao;
import com.brilalio.dao.RequestDao;
import com.brilalio.login.LoginActivity;
import com.brilalio.main.R;
import com.brilalio.util.IsLoginUtil;
import com.brilalio.util.JsonUtil;

import java.util.List;
import java.util.Map;

//数据（找店）
public class ChooseAddActivity extends Activity implements View.OnClickListener,PullToRefreshLayout.OnPageLoadListener {
	private ImageView back,choose_note;
	private TextView choose_type,choose_add,choose_area;
	private ListView choose_listview;
	private List list; 
	private View head;
	private List rootsDates;
	private List rootsDates1;
	private ListView rootListView;
	private ListView subListView;
	private int selectPosition;
	private PopupWindow mPopupWindow;
	private LinearLayout popupLayout;
	private FrameLayout subLayout;
	private PullToRefreshLayout listenerLayout;
	private MyAdapter ma;
	private List<WantedItem>listitemItems;
	/**
	 * The page number starts at 1. onRefresh and each filter pick reset it to 1 and onLoadMore
	 * increments it before sending, so the first load-more asks for page 2.
	 */
	private int apipage=1;
	private int apinum=10;
	private Map map;
	private List<Wanted> list2;
	private List<District> list_city;
	private List arealist;
	private Wanted want;
	private String rootId="",SubId,subId="";
	private String sql;
	private String town_id="";
	private String street_id="";
	private String areaId="";
	private int RootId;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_add);
		head=findViewById(R.id.head);
		back=(ImageView)findViewById(R.id.back);
		back.setOnClickListener(this);
		choose_note=(ImageView)findViewById(R.id.choose_note);
		choose_note.setOnClickListener(this);
		choose_type=(TextView)findViewById(R.id.choose_type);
		choose_type.setOnClickListener(this);
		choose_add=(TextView)findViewById(R.id.choose_add);
		choose_add.setOnClickListener(this);
		
		choose_area=(TextView)findViewById(R.id.choose_area);
		choose_area.setOnClickListener(this);
		
		//显示数据的listview
		choose_listview=(ListView)findViewById(R.id.choose_listview);
		PullToRefreshLayout re=(PullToRefreshLayout)findViewById(R.id.refresh_view);
		re.setOnRefreshListener(new MyListener());
		
		//给PullToRefreshLayout加监听
		listenerLayout=new PullToRefreshLayout(ChooseAddActivity.this);
		listenerLayout.setOnPageLoadListener(ChooseAddActivity.this);
		
		// 查询店铺信息(第一次进来默认全查)
		sql="http://www.storefinder.example/Api/Pmma/listing?apipage="+apipage+"&apinum="+apinum+"&supply="+subId+"&town_id="+town_id+"&street_id="+street_id+"&rarea="+areaId;
		RequestDao.queryGetAll("first",sql, handler, ChooseAddActivity.this);
		
		// 进入页面获取业态和区域信息
		RequestDao.queryCondition("http://www.storefinder.example/Api/Pmma/index", handler);
	}


	/**
	 * Receives network replies and popup picks on the main thread: 1 fills the list, 2 stores
	 * filter options, 9 appends a page, and 5, 7 and 4 change one filter each and reload from page
	 * 1.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			if(msg.what==1){
				String jsonstr=(String)msg.obj;
				map=JsonUtil.getMapForJson(jsonstr);
				// Each what 1 reply builds a new adapter over the new rows, so any pages appended
				// earlier are dropped.
				list=JsonUtil.getListForJson(map.get("data").toString());
				ma=new MyAdapter(ChooseAddActivity.this, list,"choose");
				
				choose_listview.setAdapter(ma);
				//给listview加点击事件，点击打开详细信息
				choose_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0,
							View arg1, int arg2, long arg3) {
						// The tapped row map must hold a nameid entry, which is passed to the
						// detail screen together with the fixed type value 4.
						Map map=(Map) ma.getItem(arg2);
						 
						Intent intent=new Intent(ChooseAddActivity.this,ShopDetailsActivity.class);
						intent.putExtra("nameid",map.get("nameid").toString());
						intent.putExtra("type","4");
						startActivity(intent);
					}
				});
				
			}
			
			//拿到业态和区域数据
			else if(msg.what==2){
				String jsonstr=(String)msg.obj;
				Map data=JsonUtil.getMapForJson(jsonstr);
				Map map_demand=JsonUtil.getMapForJson(data.get("data").toString());
				rootsDates=JsonUtil.getListForJson(map_demand.get("demand").toString());
				rootsDates1=JsonUtil.getListForJson(map_demand.get("city").toString());
				arealist=JsonUtil.getListForJson(map_demand.get("area").toString());
				// list2 and list_city are filled only when the demand list is non-empty; otherwise
				// both stay null and are handed to the popups as null.
				if(rootsDates!=null&&!rootsDates.isEmpty()){
					//将业态数据添加进集合
					list2=ChooseDao.getWantedfromList(rootsDates);
					//将区域数据添加进集合
					list_city=ChooseDao.getAreafromList(rootsDates1);
				}
				
			}else if(msg.what==9){
				String jsonstr=(String)msg.obj;
				List<Map<String, Object>> list;
				Map map=JsonUtil.getMapForJson(jsonstr);
				list=JsonUtil.getListForJson(map.get("data").toString());
				// Appends at most apinum rows and stops at the first missing one. For example, 7
				// returned rows are added, then at i=7 the no-more toast shows; a full page of 10
				// shows no toast.
				for (int i = 0; i < apinum; i++) {
					if(list==null||i>=list.size()){
						Toast.makeText(ChooseAddActivity.this, "没有更多的数据了", Toast.LENGTH_SHORT).show();
						break;
					}else{
					ma.addItem(list.get(i));
					}
				}
				
				// One notify after the loop redraws the list once for the whole page.
				ma.notifyDataSetChanged();
				
			}else if(msg.what==5){
				// The type popup sends RootId and SubId, and only SubId goes into the URL, as the
				// supply parameter.
				Map addid=(Map) msg.obj;
				rootId=addid.get("RootId").toString();
				subId=addid.get("SubId").toString();
				// A new filter starts a fresh result set, so the page goes back to 1 and the reply
				// replaces the list.
				apipage=1;
				sql="http://www.storefinder.example/Api/Pmma/listing?apipage="+apipage+"&apinum="+apinum+"&supply="+subId+"&town_id="+town_id+"&street_id="+street_id+"&rarea="+areaId;
				RequestDao.queryGetAll("first",sql, handler, ChooseAddActivity.this);
				
			}else if(msg.what==7){
				// For the district popup, RootId is the town and SubId the street, and both are
				// sent together.
				Map addid=(Map) msg.obj;
				town_id=addid.get("RootId").toString();
				street_id=addid.get("SubId").toString();
				apipage=1;
				sql="http://www.storefinder.example/Api/Pmma/listing?apipage="+apipage+"&apinum="+apinum+"&supply="+subId+"&town_id="+town_id+"&street_id="+street_id+"&rarea="+areaId;
				RequestDao.queryGetAll("first",sql, handler, ChooseAddActivity.this);
				
			}else if(msg.what==4){
				
				// The area pick arrives as a plain String id rather than a map.
				areaId=(String)msg.obj;
				apipage=1;
				sql="http://www.storefinder.example/Api/Pmma/listing?apipage="+apipage+"&apinum="+apinum+"&supply="+subId+"&town_id="+town_id+"&street_id="+street_id+"&rarea="+areaId;
				RequestDao.queryGetAll("first",sql, handler, ChooseAddActivity.this);
				
			}
		};
	};










	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.choose_add, menu);
		return true;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.choose_note:
			// Posting a wanted note requires login; otherwise the user goes to the login screen.
			if(IsLoginUtil.islogin(this)){
				startActivity(new Intent(this,WantedActivity.class));
				}else {
					startActivity(new Intent(this,LoginActivity.class));
				}
			break;
		case R.id.choose_type:
			// The option lists come from the what 2 reply; the popup reports the pick back through
			// handler.
			ChooseDao.showPoptype(this, list2, v, choose_type, handler);
			break;
		case R.id.choose_add:
			ChooseDao.showAreaPopBtn(this, list_city, head, choose_type, handler);
			break;
		case R.id.choose_area:
			ChooseDao.showpopupwindarea(arealist, this, head, choose_type, handler,"area");
			break;
		default:
			break;
		}
		
	}
	// 下拉刷新
		@Override
		public void onRefresh() {
			// A pull-down keeps every filter and reloads only page 1, so the list is replaced, not
			// extended.
			apipage=1;
			sql="http://www.storefinder.example/Api/Pmma/listing?apipage="+apipage+"&apinum="+apinum+"&supply="+subId+"&town_id="+town_id+"&street_id="+street_id+"&rarea="+areaId;
			RequestDao.queryGetAll("first", sql, handler, this);
		}

		// 上拉加载
		@Override
		public void onLoadMore() {
			// apipage is raised before the URL is built, so after a page-1 load the next request
			// asks for page 2.
			apipage++;
			sql="http://www.storefinder.example/Api/Pmma/listing?apipage="+apipage+"&apinum="+apinum+"&supply="+subId+"&town_id="+town_id+"&street_id="+street_id+"&rarea="+areaId;
			RequestDao.queryGetAll("loadMore",sql, handler, this);
		}
}
