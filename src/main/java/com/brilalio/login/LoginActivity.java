/*
 * Signs a user in with a phone number and a password. onClick checks the number with CheckPhone,
 * Base64-encodes the password into pwd and posts both through RequestDao.httpPost. The Handler
 * parses the JSON reply and toasts its message. On code "200" it records the login through
 * IsLoginUtil, sets result 11 and closes. The other controls open RegisterActivity or
 * ForgetPwdActivity, or just finish.
 */
package com.brilalio.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.brilalio.dao.RequestDao;
import com.brilalio.main.R;
import com.brilalio.person_info.Person_Info;
import com.brilalio.util.Base64Util;
import com.brilalio.util.CheckPhone;
import com.brilalio.util.IsLoginUtil;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends Activity implements View.OnClickListener{
private EditText login_phone,login_pwd;
private ImageView login_back;
private Button login_register,login_button;
private Person_Info my_info;
private String sql,pwd;
private TextView forge_pwd;
private Map map = new HashMap<>();
    /**
     * Saves the pwd field from the last click, so the login recorded matches what was sent. The
     * phone is read again from the field when the reply arrives, so an edit made while the request
     * is running is what gets saved.
     */
    private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			String jsonstr = (String) msg.obj;
			map = JsonUtil.getMapForJson(jsonstr);
			PublicDao.toast(LoginActivity.this, map.get("message").toString());
			if ("200".equals(map.get("code").toString())) {
				IsLoginUtil.UserLogin(LoginActivity.this, pwd,
						login_phone.getText().toString());
				// Result 11 tells a caller that started this screen for a result that sign-in
				// worked; leaving by the back icon finishes without it, so the caller gets
				// RESULT_CANCELED.
				setResult(11);
				finish();
			}
		}

	};
@Override
protected void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_login);
	login_phone=(EditText)findViewById(R.id.login_phone);
	
	login_pwd = (EditText)findViewById(R.id.login_pwd);
	login_back = (ImageView)findViewById(R.id.login_back);
	login_back.setOnClickListener(this);
	login_register = (Button)findViewById(R.id.login_register);
	login_register.setOnClickListener(this);
	login_button = (Button)findViewById(R.id.login_button);
	login_button.setOnClickListener(this);
	forge_pwd = (TextView)findViewById(R.id.forge_pwd);
	forge_pwd.setOnClickListener(this);
}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		if(v==login_button){
			if(CheckPhone.isValidPhoneNumber(login_phone.getText().toString())){
				// Kept in a field rather than a local because the handler needs the encoded value
				// after the reply arrives.
				pwd = Base64Util.encodeToBase64(login_pwd.getText().toString());
					RequestParams params = new RequestParams();
					params.addBodyParameter("user_accounts", login_phone.getText().toString());
					params.addBodyParameter("user_password",pwd);
					// No cookie is passed, and the reply reaches the same handler whatever the
					// tag.
					RequestDao.httpPost("http://www.storefinder.example/Api/User/login", params, handler, "login", null, this);
					System.out.println("sql=http://www.storefinder.example/Api/User/login");
			}else{
				// An invalid number stops here, so no request is sent.
				Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			}
			
		}
		else if(v == login_register){
				startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
		}else if(v == forge_pwd){
			startActivity(new Intent(LoginActivity.this,ForgetPwdActivity.class));
		}else if (v==login_back) {
			finish();
		}
		
	}
}
