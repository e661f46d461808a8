/*
 * Collects a store search request (business type, district, area, rent and phone) and forwards it
 * to MarryShopActivity for matching. onCreate asks for the type and district options, and the
 * handler stores them. The fsort and fadd fields open popups built from those lists, and each
 * popup reports the pick back through the same handler, which records the id and shows the name.
 * Submit checks the fields in order and packs the chosen ids and the typed values into one map.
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

//找店铺
public class FindStoreActivity extends Activity implements View.OnClickListener{
	private View fhead;
	private ImageView fback;
	private EditText fsort,fadd,fearea,fmoney,fphones;
	private Button fsubmit;
	/**
	 * Set only by a district pick (what 7), so they stay null until the user chooses one.
	 */
	private String town_id,street_id;
	private String sortId;
	private List<District> list_city;
	private List<SortModel> list_sort;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_store);
		fsort=(EditText)findViewById(R.id.fsort);
		fsort.setOnClickListener(this);
		fadd=(EditText)findViewById(R.id.fadd);
		fadd.setOnClickListener(this);
		fadd.setOnClickListener(this);
		fsubmit=(Button)findViewById(R.id.fsubmit);
		fsubmit.setOnClickListener(this);
		fearea=(EditText)findViewById(R.id.fearea);
		fmoney=(EditText)findViewById(R.id.fmoney);
		fphones=(EditText)findViewById(R.id.fphones);
		fhead=findViewById(R.id.fhead);
		fback=(ImageView)findViewById(R.id.fback);
		fback.setOnClickListener(this);
		//获取业态和区域
		RequestDao.queryCondition("http://www.storefinder.example/Api/Store/pipei", handler);
	}


	/**
	 * Separates popup picks (7 for district, 8 for type) and a message-only reply (1) from the
	 * options reply, which every other what value reaches.
	 */
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			//选好区域拿到的数据
			 if(msg.what==7){
				Map addid=(Map)msg.obj;
				town_id=addid.get("RootId").toString();
				street_id=addid.get("SubId").toString();
				fadd.setText(addid.get("SubName").toString());
				
				//选择业态拿到的数据
			}else if(msg.what==8){
				Map addid=(Map) msg.obj;
				sortId=addid.get("SubId").toString();
				fsort.setText(addid.get("SubName").toString());
				
				}else if(msg.what==1){
				String jsonstr=(String)msg.obj;
				Map map=JsonUtil.getMapForJson(jsonstr);
				System.out.println("---dfdd--"+map.get("message"));
				
			}else{
			String jsonstr=(String)msg.obj;
			Map data;
			data=JsonUtil.getMapForJson(jsonstr);
			List rootsDates,rootsDates1;
			
			//拿到业态和区域
			Map alldate=JsonUtil.getMapForJson(data.get("data").toString());
			rootsDates=JsonUtil.getListForJson(alldate.get("sort").toString());
			rootsDates1=JsonUtil.getListForJson(alldate.get("city").toString());
			
			
			// list_city is filled only when the sort list is non-empty; otherwise both lists stay
			// null and reach the popups as null.
			if(rootsDates!=null&&!rootsDates.isEmpty()){
				//将业态数据添加进集合
				list_sort=ChooseDao.getSortfromList(rootsDates);
				//将区域数据添加进集合
				list_city=ChooseDao.getAreafromList(rootsDates1);
			}
			}
		};
	};




	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.find_store, menu);
		return true;
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fback:
			finish();
			break;
		case R.id.fsort:
			// No text view is passed here, because the what 8 branch writes the chosen name into
			// fsort itself.
			ChooseDao.showPopyetai(this, list_sort, fhead, null, handler);
			break;
		case R.id.fadd:
			ChooseDao.showAreaPopBtn(this, list_city, fhead, null, handler);
			break;
		case R.id.fsubmit:
			// Checks run in form order and only the first failing one shows a toast. For example,
			// with type and district filled but area empty, only 请填写面积 appears.
			if(TextUtils.isEmpty(fsort.getText())){
				PublicDao.showCenterToast(FindStoreActivity.this, "请填写业态");
			}else if(TextUtils.isEmpty(fadd.getText())){
				PublicDao.showCenterToast(FindStoreActivity.this, "请填写区域");
			}else if(TextUtils.isEmpty(fearea.getText())){
				PublicDao.showCenterToast(FindStoreActivity.this, "请填写面积");
			}else if(TextUtils.isEmpty(fmoney.getText())){
				PublicDao.showCenterToast(FindStoreActivity.this, "请填写租金");
			}else if(TextUtils.isEmpty(fphones.getText())){
				PublicDao.showCenterToast(FindStoreActivity.this, "请填写电话");
			}else if(!CheckPhone.isValidPhoneNumber(fphones.getText().toString())){
				PublicDao.showCenterToast(FindStoreActivity.this, "电话号码有误");
			}else{
				String area=fearea.getText().toString();
				String phone=fphones.getText().toString();
				String money=fmoney.getText().toString();
				Intent intent=new Intent(FindStoreActivity.this,MarryShopActivity.class);
				// The receiving screen gets the picked ids (town_id, street_id, sortid), the raw
				// text of area, money and phone, and a fixed type of 2.
				Map map=new HashMap<String, Object>();
				map.put("type", "2");
				map.put("town_id", town_id);
				map.put("street_id", street_id);
				map.put("sortid", sortId);
				map.put("area", area);
				map.put("money", money);
				map.put("phone",phone);
				// The map is passed as a Serializable extra under the key Map.
				intent.putExtra("Map",(Serializable) map);
				intent.putExtra("title", "匹配转店客户");
				startActivity(intent);
			}
			break;
		default:
			break;
		}
		
	}




	
}
