/*
 * Lets the user fill in a plant listing form and submit it to a remote API. Choosing "rent" or
 * "sold" sets type to 1 or 2. Tapping the address field opens a bottom popup that steps through
 * four ListViews: province, city, district, then street. Each level is loaded from a local SQLite
 * database, and index tracks which level is showing. The chosen ids are kept in shared fields
 * until submit validates the required inputs and posts them. The handler then reads the JSON reply
 * and either opens PlantRentalActivity or toasts the server message.
 */
package com.brilalio.introduced_info;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.brilalio.adapter.CityAdapter;
import com.brilalio.adapter.DistrictAdapter;
import com.brilalio.adapter.ProvinceAdapter;
import com.brilalio.adapter.StreetAdapter;
import com.brilalio.bean.City;
import com.brilalio.bean.District;
import com.brilalio.bean.Province;
import com.brilalio.bean.Street;
import com.brilalio.dao.RequestDao;
import com.brilalio.main.DataBaseHelper;
import com.brilalio.main.R;
import com.brilalio.sswp.PlantRentalActivity;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;
import com.brilalio.util.ScreenUtils;

import java.util.List;
import java.util.Map;

/**
 * 苗木信息发布
 */
public class PlantIntroducedActivity extends Activity implements
		OnClickListener {
	/**
	 * Only one of these four lists is visible at a time; each show* method hides the previous
	 * level's list and reveals the next.
	 */
	private ListView poplistview, cityListview, districtListView,
			streetListView; // 省份,城市,地区,镇街道ListView
	private View popupLayout; // 地区选择
	private PopupWindow mPopupWindow; // 弹出窗口
	private List<Province> provinceDatas; // 省份
	private List<City> cityDatas; // 城市数据
	private List<District> districtDatas; // 地区数据
	private List<Street> streetDatas; // 镇数据
	private Province province;
	/**
	 * site holds the selected names concatenated without separators and is rebuilt as each level
	 * is chosen.
	 */
	private String site, sql;
	private EditText add, earea, money, phones, kname, title, ribe;
	private Button submit;
	private ImageView pback;
	private ImageView sold_img, rent_img;
	private TextView sold_txt, rent_txt;
	private LinearLayout sold, rent;
	/**
	 * type is 1 after tapping rent and 2 after tapping sold, and is sent as both demand and rent.
	 * index is the popup level currently shown: 1 province, 2 city, 3 district, 4 street.
	 */
	private int type = 1, index = 1;

	private DataBaseHelper dataHelper;
	private SQLiteDatabase db;
	private View head;
	/**
	 * An empty string means that level has not been chosen. showProvince clears all of them each
	 * time the popup opens.
	 */
	private String pro_id = "", pro_name = "", // 省id,名字
			cid = "", cname = "", // 城市id,名字
			did = "", dname = "", // 地区id,名字
			sid = "", sname = "";// 镇街道id,名字
	/**
	 * Receives the response from RequestDao.httpPost; msg.obj is expected to be a JSON string
	 * whose map has a "code" entry and, on failure, a "message" entry.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			String jsonstr = (String) msg.obj;
			Map<String, Object> map = JsonUtil.getMapForJson(jsonstr);
			// The code is compared through toString() against "200"; any other value shows the
			// server's message instead of moving on.
			if ("200".equals(map.get("code").toString())) {
				startActivity(new Intent(PlantIntroducedActivity.this,
						PlantRentalActivity.class));
			} else {
				Toast.makeText(getApplicationContext(),
						map.get("message").toString(), Toast.LENGTH_SHORT).show();
			}

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plant_introduced);
		// Must run before the popup can open, because showPopupwarea reads provinceDatas and db.
		initDataBase();
		add = (EditText) findViewById(R.id.add);
		add.setOnClickListener(this);
		pback = (ImageView) findViewById(R.id.pback);
		pback.setOnClickListener(this);
		earea = (EditText) findViewById(R.id.earea);
		money = (EditText) findViewById(R.id.money);
		phones = (EditText) findViewById(R.id.phones);
		kname = (EditText) findViewById(R.id.kname);
		title = (EditText) findViewById(R.id.title);
		ribe = (EditText) findViewById(R.id.ribe);
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(this);
		sold_img = (ImageView) findViewById(R.id.sold_img);
		sold_txt = (TextView) findViewById(R.id.sold_txt);
		sold = (LinearLayout) findViewById(R.id.sold);
		sold.setOnClickListener(this);
		rent_img = (ImageView) findViewById(R.id.rent_img);
		rent_txt = (TextView) findViewById(R.id.rent_txt);
		rent = (LinearLayout) findViewById(R.id.rent);
		rent.setOnClickListener(this);
		head = (View) findViewById(R.id.head);
		// Draws the initial radio state to match the default type = 1 (rent).
		PublicDao.onRadioButton(1, rent_img, rent_txt, sold_img, sold_txt,
				null, null, null, null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.plant_introduced, menu);
		return true;
	}

	/**
	 * 地区选择
	 */
	public void showPopupwarea() {
		popupLayout = LayoutInflater.from(this).inflate(
				R.layout.show_button_popup, null, false);
		popupLayout.setFocusable(true);
		popupLayout.setFocusableInTouchMode(true);
		// The back key dismisses the popup, and returning false leaves the event unconsumed.
		popupLayout.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View arg0, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (mPopupWindow != null) {
						mPopupWindow.dismiss();
					}
				}
				return false;
			}
		});
		// 获取地址列表
		poplistview = (ListView) popupLayout
				.findViewById(R.id.shoppop_listview);
		LayoutParams linearParams = (LayoutParams) poplistview
				.getLayoutParams(); // 取列表当前的布局参数
		linearParams.height = ScreenUtils.getScreenHeight(this) / 2;// 列表的高强制设成屏幕高度的一半
		poplistview.setLayoutParams(linearParams); // 使设置好的布局参数应用到列表
		// 获取城市列表
		cityListview = (ListView) popupLayout.findViewById(R.id.city_listview);
		// 获取地区列表
		districtListView = (ListView) popupLayout
				.findViewById(R.id.district_listview);
		// 获取镇街道列表
		streetListView = (ListView) popupLayout
				.findViewById(R.id.street_listview);
		// 获取上一级按钮
		TextView away = (TextView) popupLayout.findViewById(R.id.away);
		// 获取确定按钮
		TextView assign = (TextView) popupLayout.findViewById(R.id.assign);
		// "Previous" button: decrements index, clears the selection of the level being left and
		// redisplays the new level. For example, at the street level (4) it goes to 3 and clears
		// sid and sname. Going below 1 clears city, district and street and closes the popup.
		away.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				index--;
				if (index > 0) {
					if (index == 3) {
						sid = "";
						sname = "";
					} else if (index == 2) {
						did = "";
						dname = "";
					} else if (index == 1) {
						cid = "";
						cname = "";
					}
					PublicDao.showquyu(index, poplistview, cityListview, districtListView, streetListView);
				} else {
					cid = "";
					cname = "";
					did = "";
					dname = "";
					sid = "";
					sname = "";
					// Nulling the reference lets the back-key listener's null check skip a second
					// dismiss.
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
			}
		});
		// "Confirm" button: below level 4 it acts like picking the first row of the current list,
		// which also advances one level. At level 4 it writes the joined names into add and
		// closes.
		assign.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (index < 4) {
					if (index == 1) {
						// 与点第一行相同，所以下一级的列表也有了点击
						poplistview.performItemClick(null, 0, 0);
					} else if (index == 2) {
						cityListview.performItemClick(null, 0, 0);
					} else if (index == 3) {
						// At the district level there is no tap to simulate a street load, so
						// showStreet("assign") loads the first district's streets itself.
						showStreet("assign");
					}
				} else {
					// The dismiss listener also writes to add, showing only the most specific
					// non-empty name: street, else district, else city.
					add.setText(new StringBuilder(String.valueOf(pro_name)).append(" ")
							.append(cname).append(" ").append(dname)
							.append(" ").append(sname).toString());
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
			}
		});
		mPopupWindow = new PopupWindow(popupLayout,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// 设置PopuWindow 键盘弹起，不会挡住键盘显示之前是覆盖住的
		mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		mPopupWindow.setFocusable(true);

		mPopupWindow.setOutsideTouchable(true);
		// Dims the activity to 0.7 alpha while the popup is open; the dismiss listener restores it
		// to 1.0.
		PublicDao.backgroundAlpha(this, 0.7f);
		mPopupWindow.setAnimationStyle(R.style.take_photo_anim);
		// Anchored to the head view at the bottom of the screen, full width and wrapped height.
		mPopupWindow.showAtLocation(head, Gravity.BOTTOM, 0, 0);
		mPopupWindow.update();
		mPopupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				// Resetting index to 1 makes the next opening start from the province list,
				// matching showProvince's reset of the ids.
				index = 1;
				site = new StringBuilder(String.valueOf(pro_name)).append(cname)
						.append(dname).append(sname).toString();
				if (!"".equals(sname)) {
					add.setText(sname);
				} else if ("".equals(sname) && !"".equals(dname)) {
					add.setText(dname);
				} else if ("".equals(sname) && "".equals(dname)
						&& !"".equals(cname)) {
					add.setText(cname);
				}
				PublicDao.backgroundAlpha(PlantIntroducedActivity.this, 1.0f);
			}
		});
		// Must run before the listeners below are used, since it fills poplistview and preselects
		// the first province.
		showProvince();
		// Listeners are nested: each province tap installs a fresh city listener, and each city
		// tap installs a fresh district listener. A lower list therefore always reads the data
		// loaded by the latest upper selection.
		poplistview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				pro_id = provinceDatas.get(arg2).getPid();
				pro_name = provinceDatas.get(arg2).getPname();
				site = pro_name;
				cityDatas = dataHelper.getCityByParentId(db, provinceDatas.get(
						arg2).getPid());
				showCity("onclick");
				cityListview.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						cid = cityDatas.get(arg2).getCid();
						cname = cityDatas.get(arg2).getCname();
						site = new StringBuilder(String.valueOf(pro_name)).append(cname)
								.toString();
						districtDatas = dataHelper.getDistrictByParentId(db,
								cityDatas.get(arg2).getCid());
						showDistrict("onclick");
						districtListView
								.setOnItemClickListener(new OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> arg0, View arg1,
											int arg2, long arg3) {
										did = districtDatas.get(arg2).getDid();
										dname = districtDatas.get(arg2)
												.getDname();
										streetDatas = dataHelper
												.getStreetByParentId(
														db,
														districtDatas
																.get(arg2)
																.getDid());
										// A district with no streets ends the selection there,
										// leaving sid and sname empty.
										if (streetDatas != null
												&& !streetDatas.isEmpty()) {
											showStreet("onclick");
										} else {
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

	/**
	 * 显示省的数据
	 */
	public void showProvince() {
		// Assumes at least one province was loaded; get(0) on an empty list would throw. The first
		// province is preselected so that confirming without a tap still has an id.
		ProvinceAdapter padapter = new ProvinceAdapter(this, provinceDatas);
		poplistview.setAdapter(padapter);
		pro_id = provinceDatas.get(0).getPid();
		pro_name = provinceDatas.get(0).getPname();
		cid = cname = did = dname = sid = sname = "";// 每次打开从头选
		site = pro_name;
		padapter.setSelectedPosition(0);
	}

	/**
	 * 显示城市的数据
	 * 
	 * @param type
	 *            "assign" 时按第一个省份重新加载城市数据
	 */
	public void showCity(String type) {
		// In "assign" mode the city list is reloaded for the first province. In "onclick" mode the
		// caller has already filled cityDatas.
		if ("assign".equals(type)) {
			pro_id = provinceDatas.get(0).getPid();
			pro_name = provinceDatas.get(0).getPname();
			cityDatas = dataHelper.getCityByParentId(db, provinceDatas.get(0)
					.getPid());
		}

		// index goes from 1 to 2 only when there are cities to show; otherwise the popup closes
		// with only the province chosen.
		if (cityDatas != null && !cityDatas.isEmpty()) {
			index++;
			Toast.makeText(this, "indexc=====" + index, Toast.LENGTH_SHORT).show();
			Toast.makeText(this, "fsadfdsaf", Toast.LENGTH_SHORT).show();
			CityAdapter cadapter = new CityAdapter(this, cityDatas);
			// The first city is preselected so that confirming at this level without a tap still
			// sends a city id.
			cid = cityDatas.get(0).getCid();
			cname = cityDatas.get(0).getCname();
			cadapter.setSelectedPosition(0);
			poplistview.setVisibility(View.GONE);
			cityListview.setVisibility(View.VISIBLE);
			cityListview.setAdapter(cadapter);
			LayoutParams linearParams2 = (LayoutParams) cityListview
					.getLayoutParams(); // 取列表当前的布局参数
			linearParams2.height = ScreenUtils.getScreenHeight(this) / 2;// 列表的高强制设成屏幕高度的一半
			cityListview.setLayoutParams(linearParams2); // 使设置好的布局参数应用到列表
		} else {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
	}

	/**
	 * 显示地区的数据
	 * 
	 * @param type
	 *            "assign" 时按第一个城市重新加载地区数据
	 */
	public void showDistrict(String type) {
		// Same pattern as showCity, one level lower: "assign" picks the first city and loads its
		// districts.
		if ("assign".equals(type)) {
			cid = cityDatas.get(0).getCid();
			cname = cityDatas.get(0).getCname();
			site = new StringBuilder(String.valueOf(pro_name)).append(cname).toString();
			districtDatas = dataHelper.getDistrictByParentId(db, cityDatas
					.get(0).getCid());
		}
		// Raises index from 2 to 3 and preselects the first district; an empty result closes the
		// popup with the city as the last choice.
		if (districtDatas != null && !districtDatas.isEmpty()) {
			index++;
			DistrictAdapter dadapter = new DistrictAdapter(this, districtDatas);
			did = districtDatas.get(0).getDid();
			dname = districtDatas.get(0).getDname();
			dadapter.setSelectedPosition(0);
			cityListview.setVisibility(View.GONE);
			districtListView.setVisibility(View.VISIBLE);
			districtListView.setAdapter(dadapter);
			LayoutParams linearParams3 = (LayoutParams) districtListView
					.getLayoutParams(); // 取列表当前的布局参数
			linearParams3.height = ScreenUtils.getScreenHeight(this) / 2;// 列表的高强制设成屏幕高度的一半
			districtListView.setLayoutParams(linearParams3); // 使设置好的布局参数应用到列表

		} else {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
	}

	/**
	 * 显示镇街道的数据
	 * 
	 * @param type
	 *            "assign" 时按第一个地区重新加载镇数据
	 */
	public void showStreet(String type) {
		// In "assign" mode the first district and its first street are preselected, and an empty
		// street list closes the popup. In "onclick" mode the caller has already checked that
		// streetDatas is non-empty, and sid and sname stay empty until a street is tapped.
		if ("assign".equals(type)) {
			did = districtDatas.get(0).getDid();
			dname = districtDatas.get(0).getDname();
			site = new StringBuilder(String.valueOf(pro_name)).append(cname).append(dname)
					.toString();
			streetDatas = dataHelper.getStreetByParentId(db, districtDatas
					.get(0).getDid());
			if (streetDatas != null && !streetDatas.isEmpty()) {
				sid = streetDatas.get(0).getSid();
				sname = streetDatas.get(0).getSname();
			} else {
				mPopupWindow.dismiss();
				mPopupWindow = null;
				return;
			}
		}

		// Raises index from 3 to 4, so the next confirm writes the address and closes.
		index++;
		final StreetAdapter sadapter = new StreetAdapter(this, streetDatas);
		districtListView.setVisibility(View.GONE);

		streetListView.setVisibility(View.VISIBLE);
		streetListView.setAdapter(sadapter);
		LayoutParams linearParams4 = (LayoutParams) streetListView
				.getLayoutParams(); // 取列表当前的布局参数
		linearParams4.height = ScreenUtils.getScreenHeight(this) / 2;// 列表的高强制设成屏幕高度的一半
		streetListView.setLayoutParams(linearParams4); // 使设置好的布局参数应用到列表
		streetListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				sadapter.setSelectedPosition(position);
				// Forces the list to redraw so the highlight moves to the tapped row.
				sadapter.notifyDataSetInvalidated();
				sid = streetDatas.get(position).getSid();
				sname = streetDatas.get(position).getSname();

			}
		});
	}

	/**
	 * 初始化数据库地区信息
	 */
	public void initDataBase() {
		// 创建DataBaseHelper对象
		dataHelper = DataBaseHelper.getInstance(this);
		// 通过DataBaseHelper对象打开数据库并获取SQLiteDatabase对象
		db = dataHelper.openDataBase();
		// db stays open for the whole activity, serving every popup query, and is closed in
		// onDestroy.
		provinceDatas = dataHelper.getProvince(db, "0");// 获取省份列表
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pback:
			finish();
			break;
		case R.id.rent:
			type = 1;
			PublicDao.onRadioButton(1, rent_img, rent_txt, sold_img, sold_txt,
					null, null, null, null);
			break;
		case R.id.sold:
			type = 2;
			PublicDao.onRadioButton(2, rent_img, rent_txt, sold_img, sold_txt,
					null, null, null, null);
			break;
		case R.id.add:
			showPopupwarea();
			break;
		// Required fields are checked in order, and only the first empty one is reported; ribe is
		// optional.
		case R.id.submit:
			if (TextUtils.isEmpty(add.getText())) {
				PublicDao
						.showCenterToast(PlantIntroducedActivity.this,
								"请选择区域");
			} else if (TextUtils.isEmpty(earea.getText())) {
				PublicDao
						.showCenterToast(PlantIntroducedActivity.this,
								"请输入面积");
			} else if (TextUtils.isEmpty(money.getText())) {
				PublicDao
						.showCenterToast(PlantIntroducedActivity.this,
								"请输入金额");
			} else if (TextUtils.isEmpty(phones.getText())) {
				PublicDao
						.showCenterToast(PlantIntroducedActivity.this,
								"请输入电话");
			} else if (TextUtils.isEmpty(kname.getText())) {
				PublicDao
						.showCenterToast(PlantIntroducedActivity.this,
								"请输入昵称");
			} else if (TextUtils.isEmpty(title.getText())) {
				PublicDao
						.showCenterToast(PlantIntroducedActivity.this,
								"请输入标题");
			} else {
				sql = "http://www.plant-market.example/Api/Plant/release?demand="
						+ type + "&supply=1" + "&city_id=" + pro_id
						+ "&county_id=" + cid + "&city_id=" + did
						+ "&street_id=" + sid + "&area=" + earea.getText()
						+ "&money=" + money.getText() + "&rent=" + 1 + "&phone="
						+ phones.getText() + "&kname=" + kname.getText()
						+ "title=" + title.getText() + "&ribe=" + ribe.getText();
				// Region ids are mapped to parameters as follows: province id to city_id, city id
				// to county_id, district id to town_id, street id to street_id. Levels not chosen
				// are sent as empty strings.
				RequestParams params = new RequestParams();
				params.addBodyParameter("demand", String.valueOf(type));
				params.addBodyParameter("supply", "1");
				params.addBodyParameter("city_id", pro_id);
				params.addBodyParameter("county_id", cid);
				params.addBodyParameter("town_id", did);
				params.addBodyParameter("street_id", sid);
				params.addBodyParameter("area", earea.getText().toString());
				params.addBodyParameter("money", money.getText().toString());
				params.addBodyParameter("rent", String.valueOf(type));
				params.addBodyParameter("phone", phones.getText().toString());
				params.addBodyParameter("kname", kname.getText().toString());
				params.addBodyParameter("title", title.getText().toString());
				params.addBodyParameter("ribe", ribe.getText().toString());
				// The reply arrives as a Message on handler, which decides between navigating and
				// showing the error message.
				RequestDao.httpPost(
						"http://www.plant-market.example/Api/Plant/release",
						params, handler, "have", "cookie", this);
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database opened in initDataBase; no region query may run after this.
		db.close();
	}

}
