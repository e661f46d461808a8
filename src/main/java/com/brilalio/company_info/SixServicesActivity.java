/*
 * Shows a six-cell grid of image, title and subtitle, plus a back button handled by the activity's
 * own onClick. onCreate builds one map per cell from three parallel arrays and gives the list to
 * GridViewAdapter with the mode "six". Then postTest sends one POST request through xUtils
 * HttpUtils. A toast reports failure, or the "message" field of the parsed JSON reply.
 */
package com.brilalio.company_info;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilalio.adapter.GridViewAdapter;
import com.brilalio.main.R;
import com.brilalio.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 六大板块
 */
public class SixServicesActivity extends Activity implements View.OnClickListener{
    
	private GridView sgv;// GridView控件
	private ImageView sback;// 返回按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_six_services);
		sgv = (GridView) findViewById(R.id.sgv);
		sback = (ImageView) findViewById(R.id.sback);
		
		sback.setOnClickListener(this);
		
		// Order here matches title and title1: index i of each array goes into the same cell.
		int[] imageId = { R.drawable.ldfw_btn_ksxz,//GridView中的图片Id
				R.drawable.ldfw_btn_yjzr,
				R.drawable.ldfw_btn_cjsc,
				R.drawable.ldfw_btn_cysj,
				R.drawable.ldfw_btn_upu,
				R.drawable.ldfw_btn_club };
		String[] title = { "快速选址","优价转让",
				"超级商城","创业商机",
				"U铺金融","金蟾俱乐部"};//GridView中的标题文字
		String[] title1 = {"扣对你的第一颗纽扣","止损 止损 止损",
				"像电力一样为您服务","让创业更简单",
				"优铺生意 从此开始","高端人脉与价值分享平台"};//GridView中的小标题文字
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		// The loop runs over title.length, so imageId and title1 must have at least as many
		// entries, or the loop throws ArrayIndexOutOfBoundsException. Now each array has six.
		for (int i = 0; i < title.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("image", imageId[i]);
			map.put("title", title[i]);
			map.put("title1", title1[i]);
			list.add(map);
		}
		GridViewAdapter adapter = new GridViewAdapter(this, list, "six");
		sgv.setAdapter(adapter);
		
		
		// Runs on every onCreate, so a rotation or re-entry sends the request again.
		postTest();//一个POST接口测试
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.six_services, menu);
		return true;
	}

	/***
	 * 返回按钮
	 */
	@Override
	public void onClick(View view) {
		finish();
	}
	
	/**
	 * 一个POST接口测试
	 */
	public void postTest()
	{
		// send is asynchronous: onCreate returns right away, and one of the two callbacks below
		// runs later.
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST,
				    "http://192.168.0.33/APPAPI/Api/Plant/release?demand=1&supply=1&city_id=19&county_id=289&town_id=3040&street_id=29008&area=200&money=20000&rent=1&phone=13000000000&kname=%E8%AE%A2%E5%8D%95&title=%E5%9C%B0%E6%96%B9&ribe=ddd",
				    new RequestCallBack<String>(){

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							Toast.makeText(SixServicesActivity.this, "不成功", Toast.LENGTH_LONG).show();
						}

						@Override
						public void onSuccess(ResponseInfo<String> arg0) {
							// The reply body is turned into a map by JsonUtil. A missing "message"
							// key becomes the text "null" in the toast, because string
							// concatenation turns a null value into "null".
							Map<String, Object> map = JsonUtil.getMapForJson(arg0.result);
							
							Toast.makeText(SixServicesActivity.this, "成功 了=========="+map.get("message"), Toast.LENGTH_LONG).show();
							
						}
				
		});
	}
}
