/*
 * Lists shop-transfer listings from a remote API, with four filters (sort, district and street,
 * area, rent) and paging. onCreate asks for page 1 and for the filter choices. handler2 stores the
 * choices, and each popup selection sent back to handler2 rebuilds the request URL from all
 * current filter fields and reloads page 1 through handler. handler either replaces the list or
 * appends a page. The filter strings and apipage are shared by every request builder, so each new
 * URL reflects the latest choices.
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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilalio.RefreshAndLoad.PullToRefreshLayout;
import com.brilalio.adapter.MyAdapter;
import com.brilalio.adapter.MyListener;
import com.brilalio.adapter.MyNotesAdapter;
import com.brilalio.bean.City;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopTransferActivity extends Activity implements View.OnClickListener,PullToRefreshLayout.OnPageLoadListener{
	
	private List list_load=new ArrayList();
	private View popupLayout;
	private PopupWindow mPopupWindow;
	private String type = "1";
	private View head;
	private ListView trans_listview;
	private ImageView back, release;
	private TextView stype, add, area, rental;// 行业，区域，面积，租金
	private ListView poplistview;
	private FrameLayout subLayout;
	private ListView subListView;
	private ListView rootListView;
	private int RootId;
	private int selectPosition;
	private SortModel sortm;// 行业模型类
	private District district;// 区级模型类
	private City city;// 城市模型类
	private City citymodel;
	private List list;
	private List rootsDates;
	private List rootsDates1;
	private MyAdapter ma;
	private List<SortModel> list_sort;// 行业列表
	private List<District> list_city;// 区域列表
	private List arealist;// 面积列表
	private List rentallist;// 租金列表
	private MyNotesAdapter adapter;
	/**
	 * apipage is the page the next request asks for. Each filter change and onRefresh set it back
	 * to 1, and only onLoadMore raises it.
	 */
	private int apipage = 1;
	/**
	 * apinum, 7, is both the page size sent to the server and the largest number of rows case 9 of
	 * handler will append from one response.
	 */
	private int apinum = 7;
	private Map map,map1,map_load;
	/**
	 * The filter values start empty and are sent as empty query parameters until handler2 receives
	 * a choice. Every later URL carries all of them, so choosing one filter keeps the others.
	 */
	private String SubId = "";
	private String areas = "";
	private String moneys = "";
	private String town_id = "";
	private String street_id = "";
	private String sql;
    private PullToRefreshLayout listenerLayout;
	/**
	 * Case 1 replaces the list and builds a new adapter. Case 9 appends a further page to that
	 * adapter; before a case 1 result has set ma, or when the page is not a list, it adds nothing.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				String jsonstr = (String) msg.obj;
				map = JsonUtil.getMapForJson(jsonstr);
				list = JsonUtil.getListForJson(map.get("data").toString());
				// A null list means data could not be read as a list. Then the server's message is
				// shown instead and the previous adapter stays in place.
				if (list != null) {
					if (list != null && list.size() == 0) {
						PublicDao.toast(ShopTransferActivity.this, "暂无相关数据");
					}
					// Even an empty result gets a new adapter, so rows from an earlier filter are
					// cleared rather than left on screen.
					ma = new MyAdapter(ShopTransferActivity.this, list,
							"rent");
					trans_listview.setAdapter(ma);
					trans_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> listview,
								View view, int position, long id) {
							// The row is read from ma at tap time, so rows appended later by case
							// 9 open their own details too. Its nameid is passed on together with
							// type 1.
							Map map = (Map) ma.getItem(position);

							Intent intent = new Intent(
									ShopTransferActivity.this,
									ShopDetailsActivity.class);
							intent.putExtra("nameid", map.get("nameid")
									.toString());
							intent.putExtra("type","1");
							startActivity(intent);
						}
					});
				} else {
					PublicDao.toast(ShopTransferActivity.this, "的方式发送到==="+map.get("message")
							.toString());
				}
			}else if(msg.what==9){
				String jsonstr = (String) msg.obj;
			    map_load=JsonUtil.getMapForJson(jsonstr);
			    list_load=JsonUtil.getListForJson(map_load.get("data").toString());
			      // Example: a page of 3 rows adds indexes 0, 1 and 2, then at i=3 shows the
			      // notice and stops. A full page of 7 rows adds all of them and shows no notice.
			      for(int i=0;i<apinum;i++){
			    	  if(list_load == null || ma == null || i>=list_load.size()){
			    		  Toast.makeText(ShopTransferActivity.this, "没有更多的数据了", Toast.LENGTH_SHORT).show();
			    		  // Pushing i past apinum ends the loop right after the notice, so the
			    		  // toast appears once per short page.
			    		  i=apinum+1;
			    	  }else{
			    		  ma .addItem((Map) list_load.get(i));
			    	  }
			      }
			      // Runs after the loop so the list redraws once for all appended rows. It is
			      // skipped while no adapter exists.
			      if (ma != null) {
			    	  ma.notifyDataSetChanged();
			      }
			}
		};
	};
	/**
	 * Case 2 loads the filter choices. Cases 8, 7, 4 and 3 come from the ChooseDao popups, which
	 * are given this handler. Each stores one filter and reloads page 1 through handler.
	 */
	private Handler handler2 = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 2) {
				// 成功操作
				String jsonstr = (String) msg.obj;
				map1 = JsonUtil.getMapForJson(jsonstr);
				Map alldate = JsonUtil.getMapForJson(map1.get("data").toString());
				rootsDates1 = JsonUtil.getListForJson(alldate.get("city")
						.toString());
				rootsDates = JsonUtil
						.getListForJson(alldate.get("sort").toString());
				// The choice lists are filled only when the sort list is present and non-empty.
				// Otherwise they keep their earlier values, null on first load, and those values
				// are what the popups in onClick receive.
				if (rootsDates != null && rootsDates.isEmpty() != true) {
					list_sort = ChooseDao.getSortfromList(rootsDates);
					
					list_city = ChooseDao.getAreafromList(rootsDates1);
					System.out.println("sdf===="+list_city.get(0).getList().get(0).getSname());
					arealist = JsonUtil.getListForJson(alldate.get("area")
							.toString());
					rentallist = JsonUtil.getListForJson(alldate.get("money")
							.toString());
				}
			} else if (msg.what == 8) {
				Map addid = (Map) msg.obj;

				// Only the sort filter changes here. Town, street, area and rent keep their last
				// values.
				SubId = addid.get("SubId").toString();
				apipage = 1;
				sql = "http://www.listings.example/Api/Store/transfer?apipage="
						+ apipage + "&apinum=" + apinum + "&sortid=" + SubId
						+ "&town_id=" + town_id + "&street_id=" + street_id
						+ "&areas=" + areas + "&moneys=" + moneys;
				RequestDao.queryGetAll("first", sql, handler,
						ShopTransferActivity.this);
			} else if (msg.what == 7) {

				Map addid = (Map) msg.obj;
				// The district arrives as RootId and its street as SubId. Here they fill the town
				// and street parameters, not the sort SubId field.
				town_id = addid.get("RootId").toString();
				street_id = addid.get("SubId").toString();

				apipage = 1;
				sql = "http://www.listings.example/Api/Store/transfer?apipage="
						+ apipage + "&apinum=" + apinum + "&sortid=" + SubId
						+ "&town_id=" + town_id + "&street_id=" + street_id
						+ "&areas=" + areas + "&moneys=" + moneys;
				RequestDao.queryGetAll("first", sql, handler,
						ShopTransferActivity.this);
			} else if (msg.what == 4) {
				// 面积
				areas = (String) msg.obj;
				// Resetting to page 1 makes the next onLoadMore ask for page 2 of the new filter
				// rather than continuing the old numbering.
				apipage = 1;
				sql = "http://www.listings.example/Api/Store/transfer?apipage="
						+ apipage + "&apinum=" + apinum + "&sortid=" + SubId
						+ "&town_id=" + town_id + "&street_id=" + street_id
						+ "&areas=" + areas + "&moneys=" + moneys;
				RequestDao.queryGetAll("first", sql, handler,
						ShopTransferActivity.this);

			} else if (msg.what == 3) {
				// The rent choice arrives as a plain string, the same way the area choice does in
				// case 4.
				moneys = (String) msg.obj;
				apipage = 1;
				sql = "http://www.listings.example/Api/Store/transfer?apipage="
						+ apipage + "&apinum=" + apinum + "&sortid=" + SubId
						+ "&town_id=" + town_id + "&street_id=" + street_id
						+ "&areas=" + areas + "&moneys=" + moneys;
				RequestDao.queryGetAll("first", sql, handler,
						ShopTransferActivity.this);
			}

		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_transfer);
		trans_listview = (ListView) findViewById(R.id.content_view);
		head = (RelativeLayout) findViewById(R.id.head1);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		release = (ImageView) findViewById(R.id.release);
		release.setOnClickListener(this);
		stype = (TextView) findViewById(R.id.stype);
		stype.setOnClickListener(this);
		add = (TextView) findViewById(R.id.add);
		add.setOnClickListener(this);
		area = (TextView) findViewById(R.id.area);
		area.setOnClickListener(this);
		rental = (TextView) findViewById(R.id.rental);
		rental.setOnClickListener(this);
		PullToRefreshLayout refreshView = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		     refreshView.setOnRefreshListener(new MyListener());
		listenerLayout=new  PullToRefreshLayout(this);
		listenerLayout.setOnPageLoadListener(this);
		// Only this first request sends order=addtime, and it asks for page apipage as it stands,
		// 1.
		sql = "http://www.listings.example/Api/Store/transfer?order=addtime&apipage="
				+ apipage
				+ "&apinum="
				+ apinum
				+ "&sortid="
				+ SubId
				+ "&areas="
				+ areas
				+ "&moneys="
				+ moneys
				+ "&town_id="
				+ town_id
				+ "&street_id=" + street_id;
		
		System.out.println(sql);

		// The listing reply is handled by handler and the filter choices by handler2. The filter
		// popups have data only once handler2 has stored case 2.
		RequestDao.queryGetAll("first", sql, handler, this);

		RequestDao.queryCondition("http://www.listings.example/Api/Store/condition",
				handler2);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.shop_transfer, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// 区域选择
		case R.id.add: {
			ChooseDao.showAreaPopBtn(this, list_city, head, stype, handler2);

		}
			break;
		// 行业选择
		case R.id.stype:
			ChooseDao.showPopyetai(this, list_sort, head, stype, handler2);
			break;
		// 面积的选择
		case R.id.area:
			// Area and rent share one popup method. They differ only by the list given and the
			// last string argument.
			ChooseDao.showpopupwindarea(arealist, this, head, stype, handler2,
					"area");
			break;
		// 点击发布
		case R.id.release:
			// Publishing needs a login. Without one the user is sent to LoginActivity instead of
			// the release form.
			if (IsLoginUtil.islogin(ShopTransferActivity.this)) {
				startActivity(new Intent(ShopTransferActivity.this,
						ShopReleaseActivity.class));
			} else {
				startActivity(new Intent(ShopTransferActivity.this,
						LoginActivity.class));
			}
			break;
		// 点击租金选择框弹出popu
		case R.id.rental:
			ChooseDao.showpopupwindarea(rentallist, this, head, stype, handler2,
					"money");
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onRefresh() {
		// A refresh keeps the current filters and restarts from page 1. It uses the same first tag
		// as the filter changes, so the list is replaced rather than appended to.
		apipage=1;
		sql = "http://www.listings.example/Api/Store/transfer?apipage="
				+ apipage + "&apinum=" + apinum + "&sortid=" + SubId
				+ "&town_id=" + town_id + "&street_id=" + street_id
				+ "&areas=" + areas + "&moneys=" + moneys;
		RequestDao.queryGetAll("first", sql, handler,
				ShopTransferActivity.this);
	}

	@Override
	public void onLoadMore() {
		// The page number goes up before the URL is built. After the first load at page 1, the
		// first load-more asks for page 2, and the rows are appended by handler case 9.
		apipage++;
		sql = "http://www.listings.example/Api/Store/transfer?apipage="
				+ apipage + "&apinum=" + apinum + "&sortid=" + SubId
				+ "&town_id=" + town_id + "&street_id=" + street_id
				+ "&areas=" + areas + "&moneys=" + moneys;
		RequestDao.queryGetAll("loadMore", sql, handler,
				ShopTransferActivity.this);
	}
}
