/*
 * Publishes a request to rent or buy. onCreate asks the server for the type and area trees, and
 * the handler stores them. The supply and add fields then open pop-ups built from that data, and
 * their choices come back through the same handler. Submit checks the form field by field and
 * posts the chosen ids and the entered text as body parameters. On a reply with code 200 it opens
 * ChooseAddActivity and closes this page. The handler tells these cases apart by what values 2, 5,
 * 6 and 7, and all of them run on the main thread's Handler.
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
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.brilalio.bean.District;
import com.brilalio.bean.Wanted;
import com.brilalio.bean.WantedItem;
import com.brilalio.dao.ChooseDao;
import com.brilalio.dao.RequestDao;
import com.brilalio.main.R;
import com.brilalio.util.CheckPhone;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.util.List;
import java.util.Map;

/**
 * 求租/求购信息发布
 */
public class WantedActivity extends Activity implements View.OnClickListener {
	private ImageView back;
	private View head;
	private EditText supply, add, title, area1, area2, rent1, rent2, phones, kname;
	private Button submit;
	/**
	 * Stays null until the type and area reply arrives. The pop-ups receive whatever is stored
	 * here when the field is tapped.
	 */
	private List<Wanted> list2;// 类型
	private List<District> list_city;// 区域
	// 弹窗选中的类型和区域，未选时为空
	private String demand = "", supplyId = "", town_id = "", street_id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wanted);
		head = findViewById(R.id.head);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		supply = (EditText) findViewById(R.id.supply);
		supply.setOnClickListener(this);
		add = (EditText) findViewById(R.id.add);
		add.setOnClickListener(this);
		title = (EditText) findViewById(R.id.title);
		area1 = (EditText) findViewById(R.id.area1);
		area2 = (EditText) findViewById(R.id.area2);
		rent1 = (EditText) findViewById(R.id.rent1);
		rent2 = (EditText) findViewById(R.id.rent2);
		phones = (EditText) findViewById(R.id.phones);
		kname = (EditText) findViewById(R.id.kname);
		submit = (Button) findViewById(R.id.submit);
		submit.setOnClickListener(this);
		// 获取类型和区域
		RequestDao.queryCondition("http://www.listings.example/Api/Pmma/index", handler);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.wanted, menu);
		return true;
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// The reply is nested: its data field holds JSON text that has demand and city arrays,
			// and each is parsed in turn.
			if (msg.what == 2) {// 类型和区域数据
				Map data = JsonUtil.getMapForJson((String) msg.obj);
				Map map_demand = JsonUtil.getMapForJson(data.get("data").toString());
				List rootsDates = JsonUtil.getListForJson(map_demand.get("demand").toString());
				List rootsDates1 = JsonUtil.getListForJson(map_demand.get("city").toString());
				// Both lists are filled only when the demand array has entries. Otherwise list2
				// and list_city keep their earlier values.
				if (rootsDates != null && !rootsDates.isEmpty()) {
					list2 = ChooseDao.getWantedfromList(rootsDates);
					list_city = ChooseDao.getAreafromList(rootsDates1);
				}
			} else if (msg.what == 5) {// 选中类型：只带回id，名字从列表里找
				// Only ids arrive in this message. The shown name is found by matching them
				// against list2, and if nothing matches, supply keeps its old text while the ids
				// are still updated.
				Map addid = (Map) msg.obj;
				demand = addid.get("RootId").toString();
				supplyId = addid.get("SubId").toString();
				for (Wanted want : list2) {
					if (demand.equals(want.getNameid())) {
						for (WantedItem item : want.getItemlist()) {
							if (supplyId.equals(item.getZnameid())) {
								supply.setText(item.getZname());
							}
						}
					}
				}
			} else if (msg.what == 7) {// 选中区域
				Map addid = (Map) msg.obj;
				// RootId and SubId become the town and street ids sent on submit, and SubName is
				// shown in the add field.
				town_id = addid.get("RootId").toString();
				street_id = addid.get("SubId").toString();
				add.setText(addid.get("SubName").toString());
			} else if (msg.what == 6) {// 发布结果
				Map map = JsonUtil.getMapForJson((String) msg.obj);
				Toast.makeText(WantedActivity.this, map.get("message").toString(), Toast.LENGTH_SHORT).show();
				// The code is compared as text, so it matches whether the JSON holds a number or a
				// string. The message is shown whatever the code is.
				if ("200".equals(map.get("code").toString())) {
					startActivity(new Intent(WantedActivity.this, ChooseAddActivity.class));
					finish();
				}
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.supply:
			// Passes the supply field and this handler; the handler's case 5 reads the chosen
			// type.
			ChooseDao.showPoptype(this, list2, head, supply, handler);
			break;
		case R.id.add:
			// No target field is passed here. The handler's case 7 writes the chosen name into
			// add.
			ChooseDao.showAreaPopBtn(this, list_city, head, null, handler);
			break;
		case R.id.submit:
			// 按表单顺序检查，只提示第一个
			if (TextUtils.isEmpty(supply.getText())) {
				PublicDao.showCenterToast(this, "请选择类型");
			} else if (TextUtils.isEmpty(add.getText())) {
				PublicDao.showCenterToast(this, "请选择区域");
			} else if (TextUtils.isEmpty(title.getText())) {
				PublicDao.showCenterToast(this, "请输入标题");
			} else if (TextUtils.isEmpty(area1.getText())) {
				PublicDao.showCenterToast(this, "请填写最小面积");
			} else if (TextUtils.isEmpty(area2.getText())) {
				PublicDao.showCenterToast(this, "请填写最大面积");
			} else if (TextUtils.isEmpty(rent1.getText())) {
				PublicDao.showCenterToast(this, "请填写最低租金");
			} else if (TextUtils.isEmpty(rent2.getText())) {
				PublicDao.showCenterToast(this, "请填写最高租金");
			} else if (TextUtils.isEmpty(phones.getText())) {
				PublicDao.showCenterToast(this, "请输入手机号码");
			} else if (!CheckPhone.isValidPhoneNumber(phones.getText().toString())) {
				PublicDao.showCenterToast(this, "请输入正确的手机号码");
			} else if (TextUtils.isEmpty(kname.getText())) {
				PublicDao.showCenterToast(this, "请输入姓名");
			} else {
				// demand, supplyId, town_id and street_id are sent as the handler last set them,
				// or as empty strings if they were never set.
				RequestParams params = new RequestParams();
				params.addBodyParameter("title", title.getText().toString());
				params.addBodyParameter("demand", demand);
				params.addBodyParameter("supply", supplyId);
				params.addBodyParameter("town_id", town_id);
				params.addBodyParameter("street_id", street_id);
				params.addBodyParameter("min_area", area1.getText().toString());
				params.addBodyParameter("max_area", area2.getText().toString());
				params.addBodyParameter("min_money", rent1.getText().toString());
				params.addBodyParameter("max_money", rent2.getText().toString());
				params.addBodyParameter("phone", phones.getText().toString());
				params.addBodyParameter("name", kname.getText().toString());
				// The reply is handled by the handler's case 6.
				RequestDao.httpPost("http://www.listings.example/Api/Pmma/release", params, handler, "have", "cookie", this);
			}
			break;
		default:
			break;
		}
	}
}
