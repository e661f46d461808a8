/*
 * A form screen that loads category and area choices from the server, lets the user pick them from
 * popups, then checks the typed fields and opens MarryShopActivity with every value packed into
 * one map. onCreate starts the condition request, and the handler's last branch stores the sort
 * and city lists that the popups need. The popups report back through the same handler with code 8
 * for a category and code 7 for an area, which sets the ids and the visible text. Opening a popup
 * before the condition reply arrives passes it a null list.
 */
package com.brilalio.sswp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilalio.bean.District;
import com.brilalio.bean.SortModel;
import com.brilalio.dao.ChooseDao;
import com.brilalio.dao.RequestDao;
import com.brilalio.main.R;
import com.brilalio.util.CheckPhone;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form for a shop-transfer request (我要转店): category and area are picked from popups, then
 * area, rent and phone are typed before the match screen opens.
 */
public class ToShopActivity extends Activity implements View.OnClickListener{
	private TextView ttitle;
	private EditText tsort;
	private EditText tadd;
	private EditText tearea;
	private EditText tmoney;
	private EditText tphones;
	private Button tsubmit;
	private List<SortModel> list_sort;
	private List<District> list_city;
	/**
	 * Filled from the chosen category's SubId; it stays null until a category is picked.
	 */
	private String sortId;
	/**
	 * RootId and SubId of the chosen area, both set together by a code 7 message.
	 */
	private String town_id;
	private String street_id;
	private ImageView tsback;
	/**
	 * Anchor for both popups.
	 */
	private View thead;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_to_shop);
		ttitle = (TextView)findViewById(R.id.ttilte);
		tsort = (EditText)findViewById(R.id.tsort);
		tsort.setOnClickListener(this);
		tadd = (EditText)findViewById(R.id.tadd);
		tadd.setOnClickListener(this);
		tsubmit = (Button) findViewById(R.id.tsubmit);
		tsubmit.setOnClickListener(this);
		tearea = (EditText) findViewById(R.id.tearea);
		tmoney = (EditText) findViewById(R.id.tmoney);
		tphones = (EditText) findViewById(R.id.tphones);
		// This uses the same id as tphones, so the popups are anchored to the phone field.
		thead = (View)findViewById(R.id.tphones);
		tsback= (ImageView) findViewById(R.id.tsback);
		tsback.setOnClickListener(this);
		Intent  intent = getIntent();
		ttitle.setText(intent.getStringExtra("title"));
		// The reply is handled by the handler's last branch, which fills the popup lists.
		RequestDao.queryCondition("http://www.shoplistings.example/Api/Store/pipei", handler);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.to_shop, menu);
		return true;
	}
	private Handler handler = new Handler(){
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// 8: chosen business type, 7: chosen area, 1: plain response, otherwise: condition lists
			if(msg.what == 8){
				// For codes 8 and 7 the message carries a map from the popup, not a JSON string.
				Map data = (Map) msg.obj;
				sortId = data.get("SubId").toString();
				tsort.setText(data.get("SubName").toString());
			}else if(msg.what == 7){
				Map data = (Map) msg.obj;
				town_id = data.get("RootId").toString();
				street_id = data.get("SubId").toString();
				tadd.setText(data.get("SubName").toString());
			}else if(msg.what == 1){
				String jsonstr = (String) msg.obj;
				Map data = JsonUtil.getMapForJson(jsonstr);
				System.out.println("---dfdd--" + data.get("message"));
			}else{
				String jsonstr = (String) msg.obj;
				Map data = JsonUtil.getMapForJson(jsonstr);
				// The reply nests the lists as data.sort and data.city, each parsed from its own
				// JSON text.
				Map dataMap = JsonUtil.getMapForJson(data.get("data").toString());
				List<Map<String, Object>> sort_deta = JsonUtil.getListForJson(dataMap.get("sort").toString());
				List<Map<String, Object>> city_deta = JsonUtil.getListForJson(dataMap.get("city").toString());
				// An empty sort list, or one that is not a list, leaves both popup lists unchanged;
				// a reply without "sort" or "city" throws, as in the other handlers.
				if(sort_deta!=null&&!sort_deta.isEmpty()){
					list_sort = ChooseDao.getSortfromList(sort_deta);
					list_city = ChooseDao.getAreafromList(city_deta);
					}}
			}};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tsback:
			finish();
			break;
		case R.id.tsort:
			System.out.println("fdsfsd");
			// Picking a category sends a code 8 message back to the handler.
			ChooseDao.showPopyetai(this, list_sort,thead,null,handler);
			break;
		case R.id.tadd:
			ChooseDao.showAreaPopBtn(this, list_city, thead,null,handler);
			break;
		case R.id.tsubmit:
			// Checks run in order and only the first failure is shown; for example, with every
			// field filled and a malformed phone, only the phone error appears.
			if(TextUtils.isEmpty(tsort.getText())){
				PublicDao.showCenterToast(this, "请填写业态");
			}else if(TextUtils.isEmpty(tadd.getText())){
				PublicDao.showCenterToast(this, "请填写区域");
			}else if(TextUtils.isEmpty(tearea.getText())){
				PublicDao.showCenterToast(this, "请填写面积");
			}else if(TextUtils.isEmpty(tmoney.getText())){
				PublicDao.showCenterToast(this, "请填写租金");
			}else if(TextUtils.isEmpty(tphones.getText())){
				PublicDao.showCenterToast(this, "请填写电话");
			}else if(!CheckPhone.isValidPhoneNumber(tphones.getText().toString())){
				PublicDao.showCenterToast(this, "电话号码有误");
			}else{
				String area = tearea.getText().toString();
				String phone = tphones.getText().toString();
				String money = tmoney.getText().toString();
				Intent intent = new Intent(this,MarryShopActivity.class);
				intent.putExtra("title", "匹配找店客户");
				// Type "1" marks this request; the ids come from the popups, and area, rent and
				// phone are sent as the raw typed text.
				Map data = new HashMap();
				data.put("type", "1");
				data.put("town_id", town_id);
				data.put("street_id", street_id);
				data.put("sortid", sortId);
				data.put("area", area);
				data.put("money", money);
				data.put("phone", phone);
				// The cast selects the Serializable overload of putExtra; the next screen reads
				// the map back under the key "Map".
				intent.putExtra("Map", (Serializable)(data));
				startActivity(intent);}
			break;
		default:
			break;
		}
		
	}
}
