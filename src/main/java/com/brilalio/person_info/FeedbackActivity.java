/*
 * Feedback screen. A commit tap checks login through IsLoginUtil and sends a signed-out user to
 * LoginActivity. It refuses empty input with a toast, and otherwise posts the text as the msg
 * parameter through RequestDao.httpPost. The JSON reply reaches handler and is shown as a toast.
 */
package com.brilalio.person_info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.http.RequestParams;
import com.brilalio.dao.RequestDao;
import com.brilalio.login.LoginActivity;
import com.brilalio.main.R;
import com.brilalio.util.IsLoginUtil;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.util.Map;

public class FeedbackActivity extends Activity implements View.OnClickListener{
	//定义组件
	private ImageView back;//返回按钮
	private TextView contactUs;//联系我们按钮
	private TextView commit;//提交按钮
	private EditText suggest;//建议内容
	private String sql;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		//获取组件
		commit = (TextView)findViewById(R.id.commit);
		commit.setOnClickListener(this);
		contactUs = (TextView)findViewById(R.id.contactUs);
		contactUs.setOnClickListener(this);
		back = (ImageView)findViewById(R.id.back);
		back.setOnClickListener(this);
		suggest = (EditText)findViewById(R.id.suggest);
		
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.feedback, menu);
		return true;
	}

	@Override
	public void onClick(View v) { 
		switch(v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.commit:
			// Login is checked on each tap, so a user who signs in through LoginActivity and comes
			// back can submit without reopening this screen.
			boolean isLogin = IsLoginUtil.islogin(FeedbackActivity.this);
			if(isLogin) {//登陆状态
				// TextUtils.isEmpty rejects only null or zero-length text, so input made only of
				// spaces is still submitted.
				if(TextUtils.isEmpty(suggest.getText())) {					
					Toast.makeText(FeedbackActivity.this, "快点说点什么吧！", Toast.LENGTH_SHORT).show();
				}else {//提交后台
					RequestParams params = new RequestParams();
					params.addBodyParameter("msg",suggest.getText().toString());
					// The request is asynchronous, and nothing here clears the field or closes the
					// screen, so the toast from handler is the only result the user sees.
					RequestDao.httpPost("http://www.shop-service.example/Api/Personal/message", params, handler, "have", "cookie", this);
				}

			}else {//未登录
				Intent toLogin = new Intent(FeedbackActivity.this,LoginActivity.class);
				startActivity(toLogin);
			}
			
			break;
		default:break;
		}
	}
	
	/**
	 * Runs on the main thread; the reply must contain a message key, because its value is
	 * dereferenced before the toast.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String jsonstr = (String)msg.obj;
			Map<String,Object> map = JsonUtil.getMapForJson(jsonstr);
			
			PublicDao.toast(FeedbackActivity.this, map.get("message").toString());
		}
	};
	
}
