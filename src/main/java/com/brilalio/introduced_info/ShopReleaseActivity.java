/*
 * Collects a shop listing and posts it to a web API: listing kind, business category, region,
 * size, price, contact and text. On start it reads the launch extra "type", opens the local region
 * database used for the province, city, district and street cascade, and requests the category
 * tree, which the handler turns into list_sort. Two popups share mPopupWindow and popupLayout. One
 * picks a root and sub category into SubId and SubName. The other walks the region levels tracked
 * by index and fills the id and name fields. Submit checks the fields in order and sends the
 * collected ids, and the handler opens a list screen after a "200" result.
 */
package com.brilalio.introduced_info;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.brilalio.adapter.CityAdapter;
import com.brilalio.adapter.DistrictAdapter;
import com.brilalio.adapter.ProvinceAdapter;
import com.brilalio.adapter.RootListViewAdapter;
import com.brilalio.adapter.StreetAdapter;
import com.brilalio.adapter.SubListViewAdapter;
import com.brilalio.bean.City;
import com.brilalio.bean.District;
import com.brilalio.bean.Province;
import com.brilalio.bean.SortModel;
import com.brilalio.bean.SortSubModel;
import com.brilalio.bean.Street;
import com.brilalio.dao.RequestDao;
import com.brilalio.main.DataBaseHelper;
import com.brilalio.main.R;
import com.brilalio.sswp.ShopRentActivity;
import com.brilalio.sswp.ShopTransferActivity;
import com.brilalio.util.CheckPhone;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;
import com.brilalio.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click listener for every view wired in init, and onClick dispatches on the view
 * id.
 */
public class ShopReleaseActivity extends Activity implements OnClickListener{
	
	private ImageView back,rent_img,sold_img,release_img,investment_img;
	private TextView rent_tv,sold_tv,release_tv,investment_tv,away,assign;
	private ListView poplistview,cityListview,districtListView,streetListView,rootListView,subListView;
	private LinearLayout release,rent,sold,head,investment;
	private EditText area,sort,ribe,area1,rent1,release_1,phones,kname,title;
	private RelativeLayout payment;
	private Button submit;
	private FrameLayout subLayout;
	
	/**
	 * The region ids and names start empty and are set back to empty when a level is cleared, so
	 * an empty string means that level was not chosen. type starts at "1" to match the option
	 * highlighted in onCreate. flag holds the launch extra, which also picks the screen opened
	 * after a successful submit.
	 */
	private String pro_id="",pro_name="",cname="",dname="",sname="",cid="",did="",sid="",site,sql,type="1",flag="" ,SubId,SubName,supp_name,rootName;
	private PopupWindow mPopupWindow;
	private List<Province> provinceDatas;
	private List<City> cityDatas;
	private List<District> districtDatas;
	private List<Street> streetDatas;
	private List<SortModel> list_sort;
	
	private SortModel sortm;
	
	/**
	 * index is the region level shown in the area popup: 1 province, 2 city, 3 district, 4 street.
	 * showCity, showDistrict and showStreet raise it, the cancel button lowers it and dismissal
	 * resets it to 1. selectPosition keeps the tapped root category row for the sub list listener.
	 */
	private int index = 1,selectPosition,RootId;
	private DataBaseHelper dataHelper;
	private SQLiteDatabase db;
	private Province province;
	private View popupLayout;
	private Map map;
	private List rootsDates;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_release);
		
		// init has to run before the flag check, because it assigns release, which is hidden for
		// "rent".
		init();		
		
		flag =  getIntent().getStringExtra("type");
		
		// Launching with "rent" hides the option that sets type 3.
		if("rent".equals(flag)){
			release.setVisibility(View.GONE);
		}
		
		// Opens the database and loads the provinces before any area popup can open; db stays open
		// until onDestroy.
		initDataBase();
		
		// Highlights option 1, which matches the default type "1".
		PublicDao.onRadioButton(1,rent_img,rent_tv,sold_img,sold_tv,release_img,release_tv,investment_img,investment_tv);//默认为出租
		
		sql = "http://www.shop-listing.example/Api/Store/reinfo";
		// Requests the category tree with empty parameters; the handler passed here receives the
		// reply that fills list_sort for showPopBtn.
		RequestDao.httpPost(sql, new RequestParams(), handler, "end", "cookie", ShopReleaseActivity.this);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.shop_release, menu);
		return true;
	}
	
	//初使化
	public void init() {
		
		back = (ImageView)findViewById(R.id.back);
		back.setOnClickListener(this);
		
		rent=(LinearLayout)findViewById(R.id.rent);
		rent.setOnClickListener(this);
		sold=(LinearLayout)findViewById(R.id.sold);
		sold.setOnClickListener(this);
		release=(LinearLayout)findViewById(R.id.release);
		release.setOnClickListener(this);
		investment=(LinearLayout)findViewById(R.id.investment);
		investment.setOnClickListener(this);
		
		rent_img=(ImageView)findViewById(R.id.rent_img);
		rent_tv=(TextView)findViewById(R.id.rent_txt);
		sold_img=(ImageView)findViewById(R.id.sold_img);
		sold_tv=(TextView)findViewById(R.id.sold_txt);
		release_img=(ImageView)findViewById(R.id.release_img);
		release_tv=(TextView)findViewById(R.id.release_txt);
		investment_img=(ImageView)findViewById(R.id.investment_img);
		investment_tv=(TextView)findViewById(R.id.investment_txt);
		
		
		rent_img=(ImageView)findViewById(R.id.rent_img);
		rent_tv=(TextView)findViewById(R.id.rent_txt);
		
		// The category and area fields are tapped to open popups, and their text is set from the
		// popup choices.
		sort = (EditText)findViewById(R.id.sort);
		sort.setOnClickListener(this);
		
		area = (EditText)findViewById(R.id.area);
		area.setOnClickListener(this);
		
		payment = (RelativeLayout)findViewById(R.id.payment);
		head = (LinearLayout)findViewById(R.id.head);
		area1 = (EditText)findViewById(R.id.area1);
		rent1 = (EditText)findViewById(R.id.rent1);
		release_1 = (EditText)findViewById(R.id.release_1);
		phones = (EditText)findViewById(R.id.phones);
		kname = (EditText)findViewById(R.id.kname);
		title = (EditText)findViewById(R.id.title);
		ribe = (EditText)findViewById(R.id.ribe);
		
		submit = (Button)findViewById(R.id.submit);
		submit.setOnClickListener(this);
		
		
	}
	
	/**
	 * 业态分类popqpindow
	 */
	@SuppressWarnings("deprecation")
	private void showPopBtn(int screenWidth, int screenHeight) {
		// Inflates a new layout on every opening and replaces whatever mPopupWindow held before.
		popupLayout = LayoutInflater.from(this).inflate(
				R.layout.show_button_popups, null, false);
		 rootListView = (ListView) popupLayout.findViewById(R.id.root_listview1);
		 subListView = (ListView) popupLayout.findViewById(R.id.sub_listview1);
		assign = (TextView)popupLayout.findViewById(R.id.assign);
		away = (TextView)popupLayout.findViewById(R.id.away);
		
		away.setOnClickListener(new OnClickListener() {
	        
			@Override
			public void onClick(View v) {
	        
				mPopupWindow.dismiss();  
			}
		});
		
		assign.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				mPopupWindow.dismiss();
			}
		});
		
		// The root list shows each SortModel in list_sort; the sub list stays empty until a root
		// row is tapped.
		final RootListViewAdapter rootad = new RootListViewAdapter(ShopReleaseActivity.this,list_sort,"sort");	
		rootListView.setAdapter(rootad);
		

		mPopupWindow = new PopupWindow(popupLayout, screenWidth, LayoutParams.WRAP_CONTENT,true);
		
		subLayout = (FrameLayout)popupLayout.findViewById(R.id.sub_popupwindow);
		
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		// A background drawable is set so that touches outside the window and the Back key dismiss
		// it.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Dims the activity while the popup is open; the dismiss listener restores alpha 1.
		PublicDao.backgroundAlpha(ShopReleaseActivity.this, 0.7f);
		mPopupWindow.setAnimationStyle(R.style.take_photo_anim);
		mPopupWindow.showAtLocation(head, Gravity.BOTTOM, 0, 0);
		mPopupWindow.update();
		
		rootListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				rootad.setSelectedPosition(position);				
				rootad.notifyDataSetInvalidated();
				selectPosition = position;
				// RootId is parsed from the row's nameid, so a non-numeric nameid throws
				// NumberFormatException here.
				RootId = Integer.valueOf(list_sort.get(position).getNameid());
				rootName = list_sort.get(position).getName();
				// Each root tap sets a new sub adapter and listener, built from the children of
				// the root at this position.
				final SubListViewAdapter subsa = new SubListViewAdapter(ShopReleaseActivity.this,list_sort,position,"sort");
				subListView.setAdapter(subsa);				
				subListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						subsa.setSubSelectedPosition(position);
						subsa.notifyDataSetInvalidated();
						
						// The inner position hides the outer one, so the root row comes from
						// selectPosition. SubId is what submit sends as sortid.
						SubId = list_sort.get(selectPosition).getItemlist().get(position).getNameid();
						SubName = list_sort.get(selectPosition).getItemlist().get(position).getName();
						System.out.println("选中了====="+RootId+","+SubId);
					}
				});
				
			}
		});
		
		mPopupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				PublicDao.backgroundAlpha(ShopReleaseActivity.this, 1f);
				// Copies the last chosen sub category name into the category field on every
				// dismissal, whether by confirm, cancel or an outside touch. Submit requires this
				// field to be non-empty.
				sort.setText(SubName);
				
			}
		});
	}
	
	
	@SuppressWarnings({ "deprecation" })
	public void showPopupwarea() {

		// Inflates the four-level region layout; the visible list is switched by showCity,
		// showDistrict, showStreet and PublicDao.showquyu.
		popupLayout=LayoutInflater.from(this).inflate(R.layout.show_button_popup,null,false);
		popupLayout.setFocusable(true);
		popupLayout.setFocusableInTouchMode(true);
		// Back on the focused popup content dismisses it; returning false lets the event go on.
		popupLayout.setOnKeyListener(new OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK){
					if (mPopupWindow != null) {
						mPopupWindow.dismiss(); 
					}
				}
				return false;
			}
		});
	
		
		poplistview = (ListView) popupLayout.findViewById(R.id.shoppop_listview);
	
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams)poplistview.getLayoutParams(); //取控件当前的布局参数
		// Limits the province list to half the screen height, e.g. 960 px on a 1920 px tall
		// screen; the lower levels do the same when they are shown.
		linearParams.height = ScreenUtils.getScreenHeight(this)/2; //控件高度设为屏幕高度的一半
		poplistview.setLayoutParams(linearParams); //应用布局参数
		
		cityListview = (ListView) popupLayout.findViewById(R.id.city_listview);
		districtListView = (ListView) popupLayout.findViewById(R.id.district_listview);
		streetListView = (ListView) popupLayout.findViewById(R.id.street_listview);
		TextView away = (TextView) popupLayout.findViewById(R.id.away);
		TextView assign = (TextView) popupLayout.findViewById(R.id.assign);
	
	
		away.setOnClickListener(new OnClickListener() {
	
			@Override
			public void onClick(View v) {
				// Cancel steps back one level: index is lowered first, then the fields of that
				// level are cleared. For example, going from the street list (4) to 3 clears sid
				// and sname. From the province list index reaches 0, every region field is cleared
				// and the popup closes.
				index--;
				if(index>0){
					if (index==3) {
						sid = "";sname="";
					}
					else if (index==2) {
						did = "";dname = "";
					}
					else if (index==1) {
						cid = "";cname = "";
					}
					// PublicDao.showquyu is given the new level and all four lists.
					PublicDao.showquyu(index, poplistview, cityListview, districtListView, streetListView);
				}
				else{
					cid = "";
					cname ="" ;did ="";dname = "";sid ="";sname = "";
					mPopupWindow.dismiss();
					// The Back key handler checks for null, so after this a Back press does not
					// touch the closed window.
					mPopupWindow = null;
				}
			}
		});
	
		assign.setOnClickListener(new OnClickListener() {
	
			@Override
			public void onClick(View v) {
	
				// At levels 1 to 3, confirm acts like tapping the first row of the visible list,
				// which moves one level down with the first entry chosen. At level 4 it writes the
				// path and closes the popup.
				if(index < 4){
					if (index == 1) {
						// 与点第一行相同，所以下一级的列表也有了点击
						poplistview.performItemClick(null, 0, 0);
					}
					else if (index == 2) {
						cityListview.performItemClick(null, 0, 0);
					}
					else if(index == 3){
						// At the district level this takes the first district and its first
						// street, not the highlighted row. If that district has no streets, the
						// popup closes.
						showStreet("assign");
					}
				}
				else{
					// The names are joined with spaces, but the dismiss listener then replaces
					// this text with the deepest non-empty name. For example, province A, city B,
					// district C, street D ends as just D.
					area.setText(pro_name+" "+cname+" "+dname+" "+sname);
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
	
	
			}
		});
	
		mPopupWindow = new PopupWindow(popupLayout,  LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		// Lets the soft keyboard resize the content instead of covering the popup.
		mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		PublicDao.backgroundAlpha(this, 0.7f);
		mPopupWindow.setAnimationStyle(R.style.take_photo_anim);
		mPopupWindow.showAtLocation(head, Gravity.BOTTOM, 0, 0);
		mPopupWindow.update();
	
		mPopupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Resets the level so the next opening starts at provinces; site becomes the names
				// joined without separators.
				index = 1;
				site = pro_name+cname+dname+sname;
				// The field shows only the deepest chosen name: the street, else the district,
				// else the city. With only a province chosen, the field keeps its previous text.
				if(!"".equals(sname)){
					area.setText(sname);
				}else if("".equals(sname) && !"".equals(dname)){
					area.setText(dname);
				}else if("".equals(sname) && "".equals(dname) && !"".equals(cname)){
					area.setText(cname);
				}
				
				PublicDao.backgroundAlpha(ShopReleaseActivity.this, 1f);
			}
		});
	
		// Fills the province list and clears the lower levels, so each opening starts over before
		// any item listener reads provinceDatas.
		showProvince();
	
		poplistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
	
				// Each province tap loads that province's cities and attaches the city listener
				// anew. Each city tap in turn attaches the district listener, so a lower list
				// responds only after its parent level was chosen.
				pro_id = provinceDatas.get(position).getPid();
				pro_name = provinceDatas.get(position).getPname();
				site = pro_name;
				cityDatas = dataHelper.getCityByParentId(db, 
						provinceDatas.get(position).getPid());
				showCity("onclick");
	
				cityListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						cid = cityDatas.get(position).getCid();
						cname = cityDatas.get(position).getCname();
						site = pro_name+cname;
						districtDatas = dataHelper.getDistrictByParentId(db,
								cityDatas.get(position).getCid());
						showDistrict("onclick");
						districtListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
								did = districtDatas.get(position).getDid();
								dname = districtDatas.get(position).getDname();
								streetDatas = dataHelper.getStreetByParentId(db,
										districtDatas.get(position).getDid());
								
								// A district without streets ends the walk here and closes the
								// popup with the street fields left empty; showStreet only gets
								// the list when it has entries.
								if(streetDatas != null && !streetDatas.isEmpty()){
									showStreet("onclick");
								}else{
									mPopupWindow.dismiss();
									mPopupWindow = null;
								}
							}
						});
					}
				});
	
			}
		});
	
	}
	
	//初始化数据库
	public void initDataBase() {
		// db is shared by every region lookup in the popup and is closed in onDestroy.
		dataHelper = DataBaseHelper.getInstance(this);
		db = dataHelper.openDataBase();
		provinceDatas = dataHelper.getProvince(db,"0");
	}
	
	//显示省列表
	public void showProvince() {
	
		ProvinceAdapter padapter = new ProvinceAdapter(this,provinceDatas);
		poplistview.setAdapter(padapter);
		
		// Preselects the first province so pro_id is set even if no row is tapped, and clears the
		// lower levels. This assumes the province table is not empty, since get(0) throws otherwise.
		pro_id = provinceDatas.get(0).getPid();
		pro_name = provinceDatas.get(0).getPname();
		cid = cname = did = dname = sid = sname = "";// 每次打开从头选
		site = pro_name;
		padapter.setSelectedPosition(0);
	}
	
	//根据省显示市
	public void showCity(String type) {
		// With "assign", the first province is forced and its cities are reloaded. With any other
		// value, the cityDatas already loaded by the province tap are used.
		if("assign".equals(type)){
			pro_id = provinceDatas.get(0).getPid();
			pro_name = provinceDatas.get(0).getPname();
			cityDatas = dataHelper.getCityByParentId(db, 
					provinceDatas.get(0).getPid());
		}
		// When there are cities, the level rises and the first city is preselected, so confirming
		// without a tap still yields a cid. With none, the popup closes and the city fields stay
		// as they were.
		if(cityDatas != null && !cityDatas.isEmpty()){
	
			index++;
			Toast.makeText(this,"indexc====="+index, Toast.LENGTH_SHORT).show();
	
			Toast.makeText(this, "fsadfdsaf", Toast.LENGTH_SHORT).show();
	
			CityAdapter cadapter = new CityAdapter(this,cityDatas);
			cid = cityDatas.get(0).getCid();
			cname = cityDatas.get(0).getCname();
			cadapter.setSelectedPosition(0);
	
	
			poplistview.setVisibility(View.GONE);
			cityListview.setVisibility(View.VISIBLE);
			cityListview.setAdapter(cadapter);
			
			RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams)cityListview.getLayoutParams(); //取控件当前的布局参数
			linearParams2.height = ScreenUtils.getScreenHeight(this)/2; //控件高度设为屏幕高度的一半
			cityListview.setLayoutParams(linearParams2); //应用布局参数
			
		}else{
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
	}
	
	//根据市显示区县
	public void showDistrict(String type) {
	
		// Same pattern one level down: "assign" forces the first city and reloads its districts,
		// the first district is preselected, and an empty result closes the popup.
		if("assign".equals(type)){
			cid = cityDatas.get(0).getCid();
			cname = cityDatas.get(0).getCname();
			site = pro_name+cname;
			districtDatas = dataHelper.getDistrictByParentId(db,
					cityDatas.get(0).getCid());
		}
		if(districtDatas != null && !districtDatas.isEmpty()){
	
			index++;
			DistrictAdapter dadapter = new DistrictAdapter(this,districtDatas);
			did = districtDatas.get(0).getDid();
			dname = districtDatas.get(0).getDname();
			dadapter.setSelectedPosition(0);
	
			cityListview.setVisibility(View.GONE);
			districtListView.setVisibility(View.VISIBLE);
			districtListView.setAdapter(dadapter);
			
			RelativeLayout.LayoutParams linearParams3 = (RelativeLayout.LayoutParams)districtListView.getLayoutParams(); //取控件当前的布局参数
			linearParams3.height = ScreenUtils.getScreenHeight(this)/2; //控件高度设为屏幕高度的一半
			districtListView.setLayoutParams(linearParams3); //应用布局参数
		}else{
			mPopupWindow.dismiss();
			mPopupWindow = null;
	
		}
	}
	
	//根据区县显示街道
	public void showStreet(String type) {
	
		// With "assign", the first district and its first street are chosen. If that district has
		// no streets, the method closes the popup and returns before index is raised. The
		// "onclick" caller checks streetDatas is non-empty before calling.
		if("assign".equals(type)){
			did = districtDatas.get(0).getDid();
			dname = districtDatas.get(0).getDname();
			site = pro_name+cname+dname;
			streetDatas = dataHelper.getStreetByParentId(db,
					districtDatas.get(0).getDid());
			if(streetDatas != null && !streetDatas.isEmpty()){
				sid = streetDatas.get(0).getSid();
				sname = streetDatas.get(0).getSname();
			}else{
				mPopupWindow.dismiss();
				mPopupWindow = null;
				return;
			}
		}
		// No street is preselected on the "onclick" path, so sid and sname change only when a
		// street row is tapped.
		index++;
		final StreetAdapter sadapter = new StreetAdapter(this,streetDatas);
	
		districtListView.setVisibility(View.GONE);
		streetListView.setVisibility(View.VISIBLE);
		streetListView.setAdapter(sadapter);
		
	    RelativeLayout.LayoutParams linearParams4 = (RelativeLayout.LayoutParams)streetListView.getLayoutParams(); //取控件当前的布局参数
		linearParams4.height = ScreenUtils.getScreenHeight(this)/2; //控件高度设为屏幕高度的一半
		streetListView.setLayoutParams(linearParams4); //应用布局参数
	
		streetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				sadapter.setSelectedPosition(position);
				sadapter.notifyDataSetInvalidated();
				sid = streetDatas.get(position).getSid();
				sname = streetDatas.get(position).getSname();
			}
		});
	
	}
	
	//点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.back:
			finish();
			break;
		// Each listing option stores its type code and highlights the matching position. Only
		// option 3 shows the payment layout; the other three hide it.
		case R.id.rent://出租
			payment.setVisibility(View.GONE);
			type = "1";
			PublicDao.onRadioButton(1,rent_img,rent_tv,sold_img,sold_tv,release_img,release_tv,investment_img,investment_tv);
			break;
		case R.id.sold://出售
			type = "2";
			PublicDao.onRadioButton(2,rent_img,rent_tv,sold_img,sold_tv,release_img,release_tv,investment_img,investment_tv);
			payment.setVisibility(View.GONE);
			break;
		case R.id.release:
			type = "3";
			PublicDao.onRadioButton(3,rent_img,rent_tv,sold_img,sold_tv,release_img,release_tv,investment_img,investment_tv);
			
			payment.setVisibility(View.VISIBLE);
			break;
		case R.id.investment://招商
			payment.setVisibility(View.GONE);
			type = "4";
			PublicDao.onRadioButton(4,rent_img,rent_tv,sold_img,sold_tv,release_img,release_tv,investment_img,investment_tv);
			break;
		case R.id.sort:
			Toast.makeText(this, "dafdsf", Toast.LENGTH_SHORT).show();
			
			showPopBtn(ScreenUtils.getScreenWidth(this),ScreenUtils.getScreenHeight(this));
			break;
		case R.id.area:
			showPopupwarea();
			break;
		case R.id.submit://发布
			// Checks run in order and only the first failing one shows a centered message, so
			// nothing is sent until every field passes. The transfer fee is needed only for type
			// "3", and the phone must also pass CheckPhone.
			if(TextUtils.isEmpty(sort.getText())){
				PublicDao.showCenterToast(ShopReleaseActivity.this, "请选择业态");
			}else if(TextUtils.isEmpty(area.getText())){
				PublicDao.showCenterToast(ShopReleaseActivity.this, "请选择区域");
			}else if(TextUtils.isEmpty(area1.getText())){
				PublicDao.showCenterToast(ShopReleaseActivity.this, "面积未填写");
			}else if(TextUtils.isEmpty(rent1.getText())){
				PublicDao.showCenterToast(ShopReleaseActivity.this, "请填写租金");
			}else if(type == "3" && TextUtils.isEmpty(release_1.getText())){
				PublicDao.showCenterToast(ShopReleaseActivity.this, "请填写转让金");
			}else if(TextUtils.isEmpty(phones.getText())){
				PublicDao.showCenterToast(ShopReleaseActivity.this, "请输入手机号码");
			}else if(!CheckPhone.isValidPhoneNumber(phones.getText().toString())){
				PublicDao.showCenterToast(ShopReleaseActivity.this, "请输入正确的手机号码");
			}else if(TextUtils.isEmpty(kname.getText())){
				PublicDao.showCenterToast(ShopReleaseActivity.this, "请输入姓名");
			}else if(TextUtils.isEmpty(title.getText())){
				PublicDao.showCenterToast(ShopReleaseActivity.this, "请输入标题");
			}else if(TextUtils.isEmpty(ribe.getText())){
				PublicDao.showCenterToast(ShopReleaseActivity.this, "请填写详细描述");
			}else {
				// The region ids are sent under shifted names: the province id as city_id, the
				// city as county_id, the district as town_id and the street as street_id. Any
				// level not reached is sent as an empty string.
				RequestParams params = new RequestParams();
				params.addBodyParameter("type",type);
				params.addBodyParameter("city_id",pro_id);
				params.addBodyParameter("county_id",cid);
				params.addBodyParameter("town_id",did);
				params.addBodyParameter("street_id",sid);
				// SubId is set only when a sub category row has been tapped in the category popup.
				params.addBodyParameter("sortid",SubId);
				params.addBodyParameter("area",area1.getText().toString());
				params.addBodyParameter("money",rent1.getText().toString());
				params.addBodyParameter("phone",phones.getText().toString());
				params.addBodyParameter("name",kname.getText().toString());
				params.addBodyParameter("title",title.getText().toString());//标题
				params.addBodyParameter("des", ribe.getText().toString());
				
				// The reply comes back through handler, whose result branch opens a list screen on
				// success.
				RequestDao.httpPost("http://www.shop-listing.example/Api/Store/release", params, handler, "have", "cookie", ShopReleaseActivity.this);
			}
			break;

		default:
			break;
		}

	}
	
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			
			// Each message is expected to carry a JSON string in obj, which is parsed into map
			// before the what value is checked.
			String jsonstr = (String)msg.obj;
			
			Map<String, Object> map = JsonUtil.getMapForJson(jsonstr);
			if (msg.what == 2) {//试商铺业态
				// This branch reads data.sort as a list of root entries, each with a "town" list
				// of children. It rebuilds list_sort from scratch, so a repeated reply replaces
				// the earlier content.
				Map<String, Object> sortMap = JsonUtil.getMapForJson(map.get("data").toString());
				
				if(sortMap !=null ){
					System.out.println("sort========"+sortMap);
					rootsDates = JsonUtil.getListForJson(sortMap.get("sort").toString()); 
					
					if(rootsDates != null && !rootsDates.isEmpty()){
						list_sort = new ArrayList<SortModel>();
						Map<String,Object> map1;
						for (int i = 0; i < rootsDates.size(); i++) {
							Map	mapinfo = (Map)rootsDates.get(i);
							sortm = new SortModel();
							sortm.setNameid(mapinfo.get("nameid").toString());
							sortm.setName(mapinfo.get("name").toString());
							sortm.setParentid(mapinfo.get("parentid").toString());
							sortm.setLevel(mapinfo.get("level").toString());
							
						
							// The entry is turned back into text and parsed again to reach its
							// nested town list.
							map1 = JsonUtil.getMapForJson(rootsDates.get(i).toString());
							
							List<Map<String, Object>> mapList = JsonUtil.getListForJson(map1.get("town").toString());
							Map<String, Object> mapInfo = null;
							for (int j = 0; j < mapList.size(); j++) {
								 mapInfo = mapList.get(j);
								 SortSubModel sortsub = new SortSubModel();
								 sortsub.setNameid(mapInfo.get("nameid").toString());
								 sortsub.setName(mapInfo.get("name").toString());
								 sortsub.setParentid(mapInfo.get("parentid").toString());
								 sortsub.setLevel(mapInfo.get("level").toString());
								 // Children are appended to the root's item list, which
								 // SubListViewAdapter and the sub click handler index by position.
								 sortm.getItemlist().add(sortsub);
							}
							list_sort.add(sortm);
						}
						
					}
				}
				
			}else if(msg.what == 6){
				// Code "200" opens the rent list if the activity was launched with "rent", else
				// the transfer list. The server message is shown whatever the code, and this
				// activity stays open.
				if("200".equals(map.get("code").toString())){
					if("rent".equals(flag)){
						startActivity(new Intent(ShopReleaseActivity.this,ShopRentActivity.class));
					}else{
						startActivity(new Intent(ShopReleaseActivity.this,ShopTransferActivity.class));
					}
				}
				Toast.makeText(ShopReleaseActivity.this, map.get("message").toString(), Toast.LENGTH_SHORT).show();
			}
		}

		

	};	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database opened in initDataBase, after the superclass teardown.
		db.close();
	}

	
}
