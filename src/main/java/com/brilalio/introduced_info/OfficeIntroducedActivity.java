/*
 * Collects an office listing (a supply choice, property type, building, region, area, price,
 * phone, name, title and description), checks the required fields and posts them with RequestDao.
 * The region is chosen in a bottom popup that walks a local SQLite database from provinces to
 * cities, districts and streets. The shared field index tracks which level is shown, and the pro,
 * c, d and s id and name fields hold the current choice. Network replies and the property-type
 * picker report back through one Handler that dispatches on msg.what. The database is opened at
 * the start of onCreate and closed in onDestroy.
 */
package com.brilalio.introduced_info;

import android.annotation.SuppressLint;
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
import android.view.View.OnKeyListener;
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
import com.brilalio.dao.ChooseDao;
import com.brilalio.dao.RequestDao;
import com.brilalio.main.DataBaseHelper;
import com.brilalio.main.R;
import com.brilalio.sswp.OfficeRentalActivity;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;
import com.brilalio.util.ScreenUtils;

import java.util.List;
import java.util.Map;

/**
 * 写字楼招租/求租
 */
@SuppressLint("HandlerLeak")
public class OfficeIntroducedActivity extends Activity implements OnClickListener {
	private ImageView oback;
	private LinearLayout orent, osold;
	private ImageView orent_img, osold_img;
	private TextView orent_txt, osold_txt;
	private EditText oproperty, oadd, oarea, omoney, ophone, obuilding, oname,
			otitle, oribe;
	private Button osubmit;
	/**
	 * Property-type entries parsed in the handler's what == 11 branch; this stays null until that
	 * reply arrives, and it is what the property picker receives.
	 */
	private List list;

	private PopupWindow mPopupWindow;
	private View popupLayout;
	private ListView poplistview, cityListview, districtListView,
			streetListView;
	/**
	 * Same view as oadd; both popups are shown anchored to it at the bottom of the window.
	 */
	private View head;

	private DataBaseHelper dataHelper;
	private SQLiteDatabase db;
	private List<Province> provinceDatas;
	private List<City> cityDatas;
	private List<District> districtDatas;
	private List<Street> streetDatas;
	private Province province;
	/**
	 * Current region choice: the ids become the submitted province, city and county parameters,
	 * and the names build the address text.
	 */
	private String pro_id = "", pro_name = "";
	private String cid = "", cname = "";
	private String did = "", dname = "";
	private String sid = "", sname = "";
	/**
	 * Level shown in the region popup: 1 provinces, 2 cities, 3 districts, 4 streets. showCity,
	 * showDistrict and showStreet each raise it by one, the cancel button lowers it, and
	 * dismissing the popup resets it to 1.
	 */
	private int index = 1;
	/**
	 * supply starts at "1" to match the first option highlighted in onCreate; property is only set
	 * by the handler.
	 */
	private String supply = "1", property = "", building = "", provinceid = "",
			city = "", county = "", area = "", money = "", phone = "", name = "",
			title = "", description = "";
	private String  site;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_office_introduced);
		// Runs before any view setup, so db and provinceDatas exist before the region popup can be
		// opened.
		initDataBase();
		head = (View) findViewById(R.id.oadd);
		oback = (ImageView) findViewById(R.id.oback);
		oback.setOnClickListener(this);
		orent = (LinearLayout) findViewById(R.id.orent);
		orent.setOnClickListener(this);
		osold = (LinearLayout) findViewById(R.id.osold);
		osold.setOnClickListener(this);
		orent_img = (ImageView) findViewById(R.id.orent_img);
		orent_txt = (TextView) findViewById(R.id.orent_txt);
		osold_img = (ImageView) findViewById(R.id.osold_img);
		osold_txt = (TextView) findViewById(R.id.osold_txt);
		oproperty = (EditText) findViewById(R.id.oproperty);
		oproperty.setOnClickListener(this);
		oadd = (EditText) findViewById(R.id.oadd);
		oadd.setOnClickListener(this);
		oarea = (EditText) findViewById(R.id.oarea);
		omoney = (EditText) findViewById(R.id.omoney);
		ophone = (EditText) findViewById(R.id.ophone);
		obuilding = (EditText) findViewById(R.id.obuilding);
		oname = (EditText) findViewById(R.id.oname);
		otitle = (EditText) findViewById(R.id.otitle);
		oribe = (EditText) findViewById(R.id.oribe);
		osubmit = (Button) findViewById(R.id.osubmit);
		osubmit.setOnClickListener(this);
		// Highlights the first option so the display agrees with supply's default of "1".
		PublicDao.onRadioButton(1, orent_img, orent_txt, osold_img, osold_txt,
				null, null, null, null);
		// 请求写字楼申请所需的数据
		RequestDao.httpPost("http://www.officelist.example/Api/Office/addList", new RequestParams(),
				handler, null, "cookie", this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.office_introduced, menu);
		return true;
	}

	/**
	 * Builds a fresh popup on each call and shows the province level with the first province
	 * preselected. The nested item listeners then advance the level one step per tap. The cancel
	 * and confirm buttons move back or forward using index.
	 */
	public void showPopupwarea() {
		popupLayout = LayoutInflater.from(this).inflate(
				R.layout.show_button_popup, null, false);
		// 设置触摸点击事件
		popupLayout.setFocusable(true);
		popupLayout.setFocusableInTouchMode(true);
		// Back closes the popup; returning false lets the key event continue on to normal
		// handling.
		popupLayout.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK && mPopupWindow != null) {
					mPopupWindow.dismiss();
				}
				return false;
			}
		});
		// 单选listview的弹出布局
		poplistview = (ListView) popupLayout.findViewById(R.id.shoppop_listview);
		LayoutParams linearParams = (LayoutParams) poplistview.getLayoutParams();
		linearParams.height = ScreenUtils.getScreenHeight(this) / 2;// 控件的高设为屏幕高度的一半
		poplistview.setLayoutParams(linearParams);
		// 城市listview
		cityListview = (ListView) popupLayout.findViewById(R.id.city_listview);

		// 区县listview
		districtListView = (ListView) popupLayout
				.findViewById(R.id.district_listview);

		// 街道listview
		streetListView = (ListView) popupLayout.findViewById(R.id.street_listview);

		// 取消和确定
		TextView away = (TextView) popupLayout.findViewById(R.id.away);
		TextView assign = (TextView) popupLayout.findViewById(R.id.assign);
		away.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Steps back one level and clears the choice of the level being left; for example,
				// index 4 becomes 3 and the street is cleared. Leaving the province level (index
				// reaching 0) clears city, district and street but keeps pro_id and pro_name, then
				// closes the popup.
				index = index - 1;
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
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
			}
		});

		assign.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Below the street level, confirming acts like tapping the first row of the
				// visible list. At index 1 the province listener runs for row 0 and moves to
				// cities (index 2). At index 2 the city listener runs for row 0 and moves to
				// districts (index 3). At index 3 showStreet("assign") takes the first district
				// and its first street.
				if (index < 4) {
					if (index == 1) {
						// 与点第一行相同，所以下一级的列表也有了点击
						poplistview.performItemClick(null, 0, 0);
					} else if (index == 2) {
						cityListview.performItemClick(null, 0, 0);
					} else if (index == 3) {
						showStreet("assign");
					}
				} else {
					// At the street level the full address is written, and the dismiss listener
					// then replaces this text with the deepest non-empty name.
					oadd.setText(pro_name + " " + cname + " " + dname
							+ " " + sname);
					mPopupWindow.dismiss();
					mPopupWindow = null;
				}
			}
		});
		// The popup is focusable so its key listener receives Back. The background is dimmed to
		// 0.7 here and restored to 1 in onDismiss.
		mPopupWindow = new PopupWindow(popupLayout, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		mPopupWindow
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		PublicDao.backgroundAlpha(this, 0.7f);
		// 设置动画效果
		mPopupWindow.setAnimationStyle(R.style.take_photo_anim);
		mPopupWindow.showAtLocation(head, Gravity.BOTTOM, 0, 0);
		mPopupWindow.update();
		mPopupWindow.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				// Runs on every close path, including cancel, confirm and the empty-list branches,
				// so the next opening starts again at provinces. oadd gets the deepest non-empty
				// name: with sname "" and dname set, the district name is shown. With only a
				// province chosen, the text is left unchanged.
				index=1;	
				site = pro_name + cname
						+ dname + sname;
				if (site != null && !"".equals(sname)) {
					oadd.setText(sname);				
				}else if ("".equals(sname)&&!"".equals(dname)) {
					oadd.setText(dname);
				}else if ("".equals(sname)&&"".equals(dname)&&!"".equals(cname)) {
					oadd.setText(cname);
				}
				PublicDao.backgroundAlpha(OfficeIntroducedActivity.this, 1f);
			}
		});
		// 显示listview
		showProvince();
		// 读取省市区街道后存在listview显示，点击后查找下级列表信息
		poplistview.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Tapping a province stores it, loads its cities and switches to the city list;
				// with no cities, showCity closes the popup.
				pro_id = provinceDatas.get(arg2).getPid();
				pro_name = provinceDatas.get(arg2).getPname();
				site = pro_name;
				// 根据pid查找城市列表
				cityDatas = dataHelper.getCityByParentId(db, provinceDatas
						.get(arg2).getPid());
				showCity("onclick");

				// Attached only here, so city rows react only after a province has been chosen in
				// this popup.
				cityListview.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						cid = cityDatas.get(arg2).getCid();
						cname = cityDatas.get(arg2).getCname();
						site = pro_name + cname;
					
						// 根据cid查找区县列表
						districtDatas = dataHelper.getDistrictByParentId(db,
								cityDatas.get(arg2).getCid());
						showDistrict("onclick");

						districtListView
								.setOnItemClickListener(new OnItemClickListener() {
									@Override
									public void onItemClick(
											AdapterView<?> arg0,
											View arg1, int arg2, long arg3) {
										// Stores the district and loads its streets. When the
										// district has no streets, the popup closes with the
										// district as the deepest level and sid and sname left
										// empty.
										did = districtDatas.get(arg2).getDid();
										dname = districtDatas.get(arg2)
												.getDname();
										// 根据did查找街道列表
										streetDatas = dataHelper.getStreetByParentId(
												db, districtDatas.get(arg2)
														.getDid());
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
	 * Preselects the first province so pro_id and pro_name are already set if the user confirms
	 * without tapping a row, and clears the lower levels. Requires provinceDatas to be non-empty.
	 */
	public void showProvince() {
		ProvinceAdapter padapter = new ProvinceAdapter(this, provinceDatas);
		poplistview.setAdapter(padapter);
		pro_id = provinceDatas.get(0).getPid();
		pro_name = provinceDatas.get(0).getPname();
		cid = cname = did = dname = sid = sname = "";// 每次打开从头选
		site = pro_name;
		padapter.setSelectedPosition(0);
	}

	/**
	 * Shows the city list for cityDatas and preselects its first row so cid and cname are set even
	 * if the user confirms without tapping. The "assign" type first reloads cities for the first
	 * province. An empty or null list closes the popup instead, leaving the choice at province
	 * level.
	 */
	public void showCity(String type) {
		if ("assign".equals(type)) {

			// 根据pid查找城市列表
			pro_id = provinceDatas.get(0).getPid();
			pro_name = provinceDatas.get(0).getPname();
			cityDatas = dataHelper.getCityByParentId(db, provinceDatas.get(0)
					.getPid());

		}

		if (cityDatas != null && !cityDatas.isEmpty()) {
			index++;
			Toast.makeText(OfficeIntroducedActivity.this, "indexc=====" + index,
					Toast.LENGTH_SHORT).show();
			Toast.makeText(OfficeIntroducedActivity.this, "fsadfdsaf",
					Toast.LENGTH_SHORT).show();
			final CityAdapter cadapter = new CityAdapter(this, cityDatas);					
			cid = cityDatas.get(0).getCid();
			cname = cityDatas.get(0).getCname();							
			cadapter.setSelectedPosition(0);

			poplistview.setVisibility(View.GONE);
			cityListview.setVisibility(View.VISIBLE);
			cityListview.setAdapter(cadapter);
			LayoutParams linearParams2 = (LayoutParams) cityListview
					.getLayoutParams();
			// For example, a 1920-pixel-high screen gives the list a height of 960 pixels.
			linearParams2.height = ScreenUtils.getScreenHeight(this) / 2;// 控件的高设为屏幕高度的一半
			cityListview.setLayoutParams(linearParams2);

		} else {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
	}

	/**
	 * Same pattern one level down: it switches from the city list to the district list and
	 * preselects the first district, raising index from 2 to 3. With no districts, it closes the
	 * popup at city level.
	 */
	public void showDistrict(String type) {

		if ("assign".equals(type)) {
			cid = cityDatas.get(0).getCid();
			cname = cityDatas.get(0).getCname();
			site = pro_name + cname;

			// 根据cid查找区县列表
			districtDatas = dataHelper.getDistrictByParentId(db, cityDatas.get(0)
					.getCid());

		}
		if (districtDatas != null && !districtDatas.isEmpty()) {
			index++;
			DistrictAdapter dadapter = new DistrictAdapter(this,
					districtDatas);						
			did = districtDatas.get(0).getDid();
			dname = districtDatas.get(0).getDname();							
		
			
			dadapter.setSelectedPosition(0);

			cityListview.setVisibility(View.GONE);
			districtListView.setVisibility(View.VISIBLE);
			districtListView.setAdapter(dadapter);
			LayoutParams linearParams3 = (LayoutParams) districtListView
					.getLayoutParams();
			linearParams3.height = ScreenUtils.getScreenHeight(this) / 2;// 控件的高设为屏幕高度的一半
			districtListView.setLayoutParams(linearParams3);
		} else {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
	}

	/**
	 * With "assign" it takes the first district and first street itself. On the tap path,
	 * streetDatas must already be loaded and non-empty, which the district listener checks before
	 * calling.
	 */
	public void showStreet(String type) {
		if ("assign".equals(type)) {
			did = districtDatas.get(0).getDid();
			dname = districtDatas.get(0).getDname();
			site = pro_name + cname+ dname;
			// 根据did查找街道列表
			streetDatas = dataHelper.getStreetByParentId(db,
					districtDatas.get(0).getDid());
			// With no streets the popup closes at the district and nothing more is set up.
			if (streetDatas!=null&&!streetDatas.isEmpty()) {
				sid = streetDatas.get(0).getSid();
				sname = streetDatas.get(0).getSname();
			}else {
				mPopupWindow.dismiss();
				mPopupWindow = null;
				return;
			}
			
		}
		// On the tap path no street is preselected, so sid and sname stay empty until a street row
		// is tapped.
		index++;
		final StreetAdapter sadapter = new StreetAdapter(this, streetDatas);
		districtListView.setVisibility(View.GONE);
		streetListView.setVisibility(View.VISIBLE);
		streetListView.setAdapter(sadapter);
		LayoutParams linearParams4 = (LayoutParams) streetListView
				.getLayoutParams();
		linearParams4.height = ScreenUtils.getScreenHeight(this) / 2;// 控件的高设为屏幕高度的一半
		streetListView.setLayoutParams(linearParams4);
		streetListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Invalidating the data set redraws the rows so the highlight moves to the tapped
				// street.
				sadapter.setSelectedPosition(position);
				sadapter.notifyDataSetInvalidated();
				sid = streetDatas.get(position).getSid();
				sname = streetDatas.get(position).getSname();
			}
		});
	}

	// 获取城市数据库
	public void initDataBase() {
		// 打开数据库并读取省份列表
		dataHelper = DataBaseHelper.getInstance(this);
		db = dataHelper.openDataBase();
		// Provinces are read once here and reused by every opening of the region popup;
		// showProvince needs this list to be non-empty.
		provinceDatas = dataHelper.getProvince(db, "0");

	}

	/**
	 * Dispatches on msg.what and reads msg.obj as a Map for 13 and as a JSON string for 6 and 11;
	 * other codes are ignored.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 13) {
				Map map = (Map) msg.obj;
				// The chosen property's id is kept for submission, and its name is shown in the
				// field that validation checks.
				property = map.get("id").toString();
				oproperty.setText(map.get("name").toString());
			} else if (msg.what == 6) {
				String jsonstr = (String) msg.obj;
				Map map = JsonUtil.getMapForJson(jsonstr);
				// A code of "200" opens OfficeRentalActivity and finishes this screen. The reply's
				// message is toasted whatever the code.
				if ("200".equals(map.get("code").toString())) {
					startActivity(new Intent(OfficeIntroducedActivity.this,
							OfficeRentalActivity.class));
					finish();
				}
				PublicDao.toast(OfficeIntroducedActivity.this, map.get(
						"message").toString());
			} else if (msg.what == 11) {
				String jsonstr = (String) msg.obj;
				System.out.println("jsonsdf=====" + jsonstr);
				Map map = JsonUtil.getMapForJson(jsonstr);
				// The property list is nested twice: the "data" value is parsed as JSON, and its
				// "property" value is parsed into the list.
				Map map1 = JsonUtil.getMapForJson(map.get("data").toString());
				list = JsonUtil
						.getListForJson(map1.get("property").toString());
				System.out.println("list=====" + String.valueOf(list));
			}
		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.oback:
			this.finish();
			break;
		case R.id.orent:
			supply = "1";
			PublicDao.onRadioButton(1, orent_img, orent_txt, osold_img,
					osold_txt, null, null, null, null);
			break;
		case R.id.osold:
			supply = "2";
			PublicDao.onRadioButton(2, orent_img, orent_txt, osold_img,
					osold_txt, null, null, null, null);
			break;
		case R.id.oproperty:
			System.out.println("点击了4444");
			// Passes the current list, which is null if the reply handled in the 11 branch has not
			// arrived yet, along with the handler that receives the choice.
			ChooseDao.showpopupwindarea(list, OfficeIntroducedActivity.this,
					head, null, handler, "demand");
			break;
		case R.id.oadd:
			showPopupwarea();
			break;
		case R.id.osubmit:
			// Checks run in order and stop at the first failure, so only one toast shows. The
			// phone number must be exactly 11 characters: a 10-digit entry fails. Name and
			// description are optional.
			if (TextUtils.isEmpty(oproperty.getText())) {
				PublicDao.showCenterToast(OfficeIntroducedActivity.this,
						"请选择物业类型");
			} else if (TextUtils.isEmpty(obuilding.getText())) {
				PublicDao.showCenterToast(OfficeIntroducedActivity.this,
						"请填写楼盘名称");
			} else if (TextUtils.isEmpty(oadd.getText())) {
				PublicDao.showCenterToast(OfficeIntroducedActivity.this,
						"请选择区域");
			} else if (TextUtils.isEmpty(oarea.getText())) {
				PublicDao.showCenterToast(OfficeIntroducedActivity.this,
						"请填写面积");
			} else if (TextUtils.isEmpty(omoney.getText())) {
				PublicDao.showCenterToast(OfficeIntroducedActivity.this,
						"请填写价格");
			} else if (TextUtils.isEmpty(ophone.getText())) {
				PublicDao.showCenterToast(OfficeIntroducedActivity.this,
						"请填写电话号码");
			} else if (!TextUtils.isEmpty(ophone.getText())
					&& ophone.getText().length() != 11) {
				PublicDao.showCenterToast(OfficeIntroducedActivity.this,
						"电话号码有误");
			} else if (TextUtils.isEmpty(otitle.getText())) {
				PublicDao
						.showCenterToast(OfficeIntroducedActivity.this, "请填写标题");

			} else {
				// Only pro_id, cid and did are sent for the region; the street choice affects only
				// the displayed address text.
				RequestParams params = new RequestParams();
				params.addBodyParameter("supply", supply);
				params.addBodyParameter("property", property);
				params.addBodyParameter("building", obuilding.getText()
						.toString());
				params.addBodyParameter("province", pro_id);
				params.addBodyParameter("city", cid);
				params.addBodyParameter("county", did);
				params.addBodyParameter("area", oarea.getText().toString());
				params.addBodyParameter("money", omoney.getText().toString());
				params.addBodyParameter("phone", ophone.getText().toString());
				params.addBodyParameter("name", oname.getText().toString());
				params.addBodyParameter("title", otitle.getText().toString());
				params.addBodyParameter("description", oribe.getText()
						.toString());
				RequestDao.httpPost("http://www.officelist.example/Api/Office/add", params, handler, "have",
						"cookie", this);
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every region query uses this db, so it stays open until the activity is destroyed.
		db.close();
	}

}
