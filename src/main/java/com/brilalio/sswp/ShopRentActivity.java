/*
 * Shows a paged list of shop rental listings from a remote API and lets the user narrow it by
 * type, district, area and rent. onCreate requests the first page and the filter options. Both
 * replies, and every pick made in the filter popups, arrive as messages on one Handler, which uses
 * msg.what to refetch, replace the list, append to it or store filter options. The filter fields,
 * apipage, sql and the adapter ma are shared by the handler, the click handler and the refresh
 * callbacks. The filter popups read lists that stay null until the options reply (what 2) has been
 * handled.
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
import android.widget.Toast;

import com.brilalio.RefreshAndLoad.PullToRefreshLayout;
import com.brilalio.adapter.MyAdapter;
import com.brilalio.adapter.MyListener;
import com.brilalio.bean.District;
import com.brilalio.bean.SortModel;
import com.brilalio.dao.ChooseDao;
import com.brilalio.dao.RequestDao;
import com.brilalio.introduced_info.ShopReleaseActivity;
import com.brilalio.login.LoginActivity;
import com.brilalio.main.R;
import com.brilalio.util.IsLoginUtil;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.util.List;
import java.util.Map;

public class ShopRentActivity extends Activity implements View.OnClickListener ,PullToRefreshLayout.OnPageLoadListener{

	private RelativeLayout head;//弹出条件筛选的title位置
	private ImageView rent_note,back;
	private ListView rent_listview;
	/**
	 * Holds the last request URL built; each request path rebuilds it before calling RequestDao.
	 */
	private String sql;
	private Map map;
	private List list;
	private MyAdapter ma;
	private TextView stype,add,area,rental ;
	/**
	 * Current page number, starting at 1; filter picks and refresh set it back to 1, and load more
	 * increments it.
	 */
	private int apipage=1;
	/**
	 * Page size sent to the API, and also the number of slots the append branch tries to fill.
	 */
	private int apinum=2;
	private String SubId = "" ;//子级菜单在code中的id。
	/**
	 * Area and rent strings from the area and rent popups (codes 4 and 3); they stay empty until
	 * picked and go into the URL unchanged.
	 */
	private String areas= ""; 
	private String moneys="";
	private String town_id="";
	private String street_id="";
	/**
	 * These four option lists are filled only by the what 2 branch, and only when its sort list is
	 * non-empty.
	 */
	private List<SortModel> list_sort;
	private List<District> list_city;
	private List arealist,rentallist;
	private PullToRefreshLayout listenerLayout;

	/**
	 * Every filter pick rebuilds the whole query from the five stored filter fields, so a new pick
	 * keeps the earlier ones, and starts again at page 1.
	 */
	private Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// msg.obj is a Map whose "SubId" value becomes the sortid parameter.
			if(msg.what == 8){//按照类型筛选选择的什么，
			Map addid = (Map) msg.obj;
			SubId=addid.get("SubId").toString();
			apipage=1;
			sql="http://www.shop-listings.example/Api/Store/rental?type=1&apipage="+apipage+"&apinum="+apinum+"&areas="+areas+"&moneys="+moneys+"&town_id="+town_id+"&street_id="+street_id+"&sortid="+SubId+"&order=addtime";
			RequestDao.queryGetAll("first", sql, handler,ShopRentActivity.this);
			}
			else if(msg.what == 7){//按照城区筛选选择的什么，
			Map addid = (Map) msg.obj;
			// One district pick sets both levels: RootId becomes town_id and SubId becomes
			// street_id.
			town_id = addid.get("RootId").toString();
			street_id = addid.get("SubId").toString();
			apipage=1;
			sql="http://www.shop-listings.example/Api/Store/rental?type=1&apipage="+apipage+"&apinum="+apinum+"&areas="+areas+"&moneys="+moneys+"&town_id="+town_id+"&street_id="+street_id+"&sortid="+SubId+"&order=addtime";
			RequestDao.queryGetAll("first", sql, handler,ShopRentActivity.this);
			}
			else if(msg.what==4){//按照面积筛选选择的什么，
				areas=(String) msg.obj;
				apipage=1;
				sql="http://www.shop-listings.example/Api/Store/rental?type=1&apipage="+apipage+"&apinum="+apinum+"&areas="+areas+"&moneys="+moneys+"&town_id="+town_id+"&street_id="+street_id+"&sortid="+SubId+"&order=addtime";
				RequestDao.queryGetAll("first", sql, handler,ShopRentActivity.this);
			}else if(msg.what==3){//按照租金筛选选择的什么，
				moneys=(String) msg.obj;
				apipage=1;
				sql="http://www.shop-listings.example/Api/Store/rental?type=1&apipage="+apipage+"&apinum="+apinum+"&areas="+areas+"&moneys="+moneys+"&town_id="+town_id+"&street_id="+street_id+"&sortid="+SubId+"&order=addtime";
				RequestDao.queryGetAll("first", sql, handler,ShopRentActivity.this);
			}
			// This starts a new if chain, so a filter message also passes through these checks
			// without matching any of them.
			if(msg.what==1){
				String jsonstr=(String) msg.obj;
				map=JsonUtil.getMapForJson(jsonstr);
				System.out.println("-----"+map.get("message"));
				list = JsonUtil.getListForJson(map.get("data").toString());
				// An empty list shows the server's message but still installs a new adapter, which
				// clears the old rows. A null list skips the toast.
				if(list!=null&&list.size()==0){
					PublicDao.toast(ShopRentActivity.this, map.get("message").toString());
				}
				// A new adapter replaces the old one, so this branch always shows a fresh result
				// set rather than adding to it.
				ma=new MyAdapter(ShopRentActivity.this, list, "rent");
				rent_listview.setAdapter(ma);
				
				rent_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Reads from whichever adapter ma holds at click time, so rows appended
						// later by the what 9 branch are also clickable.
						Map map = (Map) ma.getItem(position);
						Intent intent = new Intent(ShopRentActivity.this,ShopDetailsActivity.class);
						intent.putExtra("nameid", map.get("nameid").toString());
						intent.putExtra("type", "5");
						startActivity(intent);
					}
				});
				}else if(msg.what==9){
					String jsonstr=(String) msg.obj;
					map=JsonUtil.getMapForJson(jsonstr);
					list=JsonUtil.getListForJson(map.get("data").toString());
						// Tries apinum slots. With apinum 2 and one returned item, item 0 is
						// appended and index 1 shows the no-more-data toast. When list is null,
						// every slot shows the toast.
						for(int i=0;i<apinum;i++){
							if(list==null||i>=list.size()) {
								Toast.makeText(ShopRentActivity.this, "没有更多的数据了", Toast.LENGTH_SHORT).show();
							} else {
								ma.addItem((Map) list.get(i));
							}
						} ma.notifyDataSetChanged();
				}
			else if(msg.what == 2){//条件筛选
				String jsonstr = (String) msg.obj;
				Map map1 = JsonUtil.getMapForJson(jsonstr);
				
				Map alldate =  JsonUtil.getMapForJson(map1.get("data").toString());
				List<Map<String, Object>> rootsDates = JsonUtil.getListForJson(alldate.get("sort").toString());
				List<Map<String, Object>> rootsDates1 = JsonUtil.getListForJson(alldate.get("city").toString());
				// When the sort list is missing or empty, the city, area and money lists are not
				// read either, and all four keep their earlier values.
				if(rootsDates != null && !rootsDates.isEmpty()){
					list_sort = ChooseDao.getSortfromList(rootsDates);//转换类型菜单
					list_city = ChooseDao.getAreafromList(rootsDates1);//城区数组
					arealist=JsonUtil.getListForJson(alldate.get("area").toString());
					rentallist=JsonUtil.getListForJson(alldate.get("money").toString());
					
				}
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_rent);
		head=(RelativeLayout)findViewById(R.id.head);
		back=(ImageView)findViewById(R.id.back) ;
		rent_note=(ImageView)findViewById(R.id.rent_note);
		rent_note.setOnClickListener(this);
		back.setOnClickListener(this);
		rent_listview=(ListView)findViewById(R.id.content_view);
		stype=(TextView)findViewById(R.id.stype);
		stype.setOnClickListener(this);
		add=(TextView)findViewById(R.id.add);
		add.setOnClickListener(this);
		area=(TextView)findViewById(R.id.area);
		area.setOnClickListener(this);
		rental=(TextView)findViewById(R.id.rental);
		rental.setOnClickListener(this);
		PullToRefreshLayout pullToRefreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		pullToRefreshLayout.setOnRefreshListener(new MyListener());
		listenerLayout=new PullToRefreshLayout(this);
		listenerLayout.setOnPageLoadListener(this);
		// The first request carries only type and paging, with no filter fields or order=addtime.
		// Later requests add all of these.
		sql="http://www.shop-listings.example/Api/Store/rental?type=1&apipage="+apipage+"&apinum="+apinum;
		RequestDao.queryGetAll("first", sql, handler,this);
		// The reply to this request supplies the option lists that the filter popups at add,
		// stype, area and rental depend on.
		RequestDao.queryCondition("http://www.shop-listings.example/Api/Store/condition", handler);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.shop_rent, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.add:
			 // Every popup gets the head view, the stype TextView and this handler, and reports
			 // the pick back as a handler message.
			 ChooseDao.showAreaPopBtn(ShopRentActivity.this, list_city, head, stype, handler);//树状结构
			break;
		case R.id.stype://类型筛选；
			 ChooseDao.showPopyetai(ShopRentActivity.this, list_sort, head, stype,handler);//树状结构类型筛选
			break;
		case R.id.area:
			 ChooseDao.showpopupwindarea(arealist, ShopRentActivity.this, head, stype, handler,"area");
			break;
		case R.id.rent_note:
			// Publishing a listing requires login; otherwise the user is sent to the login screen
			// instead.
			if(IsLoginUtil.islogin(ShopRentActivity.this)){
				Intent intent=new Intent(this,ShopReleaseActivity.class);
				intent.putExtra("type", "rent");
				startActivity(intent);
			}else{
				startActivity(new Intent(this,LoginActivity.class));
			}
			break;
		case R.id.rental:
			 ChooseDao.showpopupwindarea(rentallist, ShopRentActivity.this, head, stype, handler,"money");
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onRefresh() {
		// Refresh resets paging to the first page and keeps all current filters, as load more does.
		apipage=1;
		sql = "http://www.shop-listings.example/Api/Store/rental?type=1&apipage="+ apipage+"&apinum="+apinum+"&areas="+areas+"&moneys="+moneys+"&town_id="+town_id+"&street_id="+street_id+"&sortid="+SubId+"&order=addtime";
		RequestDao.queryGetAll("first", sql, handler,ShopRentActivity.this);
		
	}

	@Override
	public void onLoadMore() {
		// Moves to the next page before building the URL, so from page 1 this requests
		// apipage=2&apinum=2 with the current filters.
		apipage++;
		sql = "http://www.shop-listings.example/Api/Store/rental?type=1&apipage="+ apipage+"&apinum="+apinum+"&areas="+areas+"&moneys="+moneys+"&town_id="+town_id+"&street_id="+street_id+"&sortid="+SubId+"&order=addtime";
		// Uses the "loadMore" tag, unlike the "first" tag used by refresh and filter picks.
		RequestDao.queryGetAll("loadMore", sql, handler,ShopRentActivity.this);
	}
}
