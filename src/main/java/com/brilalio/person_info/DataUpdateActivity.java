/*
 * Lets the user edit profile details. onCreate binds the back and submit controls plus eight text
 * fields. A submit tap reads those fields through getProfileParams into a POST body, and
 * RequestDao.httpPost sends it with handler, so the server's JSON reply arrives in handleMessage
 * and is shown as a toast. The views must be bound in onCreate before getProfileParams runs,
 * because it reads them directly.
 */
package com.brilalio.person_info;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lidroid.xutils.http.RequestParams;
import com.brilalio.dao.RequestDao;
import com.brilalio.main.R;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.util.Map;

//资料修改
public class DataUpdateActivity extends Activity implements View.OnClickListener{
	/**
	 * Back image and submit button; both send their taps to onClick, with this activity as
	 * listener.
	 */
	private ImageView dback;
	private Button dsubmit;
	/**
	 * One field per profile value; getProfileParams copies each field's text into the matching
	 * user_ string below.
	 */
	private EditText dname;
	private EditText realname;
	private EditText identity;
	private EditText phone;
	private EditText email;
	private EditText landline;
	private EditText qq;
	private EditText weixin;
	
	private String sex = "1";
	/**
	 * These strings are sent as body parameters; on each submit, getProfileParams refreshes all of
	 * them except user_sex from the views.
	 */
	private String user_sex = "";
	private String user_name = "";
	private String user_realname = "";
	private String user_identity = "";
	private String user_phone = "";
	private String user_email = "";
	private String user_landline = "";
	private String user_qq = "";
	private String user_weixin = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data_update);
		
		dback = (ImageView)findViewById(R.id.dback);
		dback.setOnClickListener(this);
		dsubmit = (Button)findViewById(R.id.dsubmit);
		dsubmit.setOnClickListener(this);
		dname = (EditText)findViewById(R.id.dname);
		realname = (EditText)findViewById(R.id.realname);
		identity = (EditText)findViewById(R.id.identity);
		phone = (EditText)findViewById(R.id.phone);
		email = (EditText)findViewById(R.id.email);
		landline = (EditText)findViewById(R.id.landline);
		qq = (EditText)findViewById(R.id.qq);
		weixin = (EditText)findViewById(R.id.weixin);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.data_update, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.dback:
				finish();
				break;
			case R.id.dsubmit:	

				// The body is built at tap time, so the request carries whatever the fields hold
				// now; the reply goes to handler rather than being returned here.
				RequestDao.httpPost("http://www.shop-service.example/Api/Personal/myDataEdit",getProfileParams(),handler, "have", "cookie", this);
				break;
			default:break;
		}
	}
	
	/**
	 * Created as a field, so it exists before onCreate runs; the no-argument Handler binds to the
	 * main thread's looper, which lets handleMessage show toasts directly.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj is expected to hold the raw JSON response text, and the reply must contain a
			// message key, because that value is dereferenced with toString().
			String jsonstr = (String)msg.obj;
			Map<String,Object> map = JsonUtil.getMapForJson(jsonstr);

				PublicDao.toast(DataUpdateActivity.this.getApplicationContext(), map.get("message").toString());
				System.out.println("========="+map.get("message"));
		}
	};
	
	//资料修改参数
	public RequestParams getProfileParams() {
		// Reads the current text of each field, then adds nine body parameters named after the
		// fields; an empty field is sent as an empty string rather than left out.
		user_name = dname.getText().toString();
		user_realname = realname.getText().toString();
		user_identity = identity.getText().toString();
		user_phone = phone.getText().toString();
		user_email = email.getText().toString();
		user_landline = landline.getText().toString();
		user_qq = qq.getText().toString();
		user_weixin = weixin.getText().toString();
		
		RequestParams params = new RequestParams();
		params.addBodyParameter("user_sex",user_sex);
		params.addBodyParameter("user_name",user_name);
		params.addBodyParameter("user_realname",user_realname);
		params.addBodyParameter("user_identity",user_identity);
		System.out.println("name===="+user_identity);
		params.addBodyParameter("user_phone",user_phone);
		params.addBodyParameter("user_email",user_email);
		params.addBodyParameter("user_landline",user_landline);
		params.addBodyParameter("user_qq",user_qq);
		params.addBodyParameter("user_weixin",user_weixin);
		return params;
	}
}
