/*
 * Registers a new account in two requests, in the same way as the password reset screen. First it
 * asks for an SMS code for a checked phone number. Then it posts the phone, the code and the
 * Base64-encoded password and confirmation. The static httpPost sends each one and passes the JSON
 * body to the Handler as what=2 for the code request and what=6 otherwise. On server code "200"
 * the handler starts the resend countdown, or it opens LoginActivity and closes this screen.
 */
package com.brilalio.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilalio.main.R;
import com.brilalio.util.Base64Util;
import com.brilalio.util.CheckPhone;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.DefaultHttpClient;

public class RegisterActivity extends Activity implements View.OnClickListener {
	private ImageView reg_back;
	private Button reg_getYZM, register;
	private TimeCount time;
	private EditText reg_phone, reg_YZM, reg_pwd, reg_pwd_algin;
	private String sql;
	/**
	 * Replaced by the parsed JSON of each reply, so it holds only the latest response.
	 */
	private Map map = new HashMap<>();
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			String jsonstr = (String) msg.obj;
			map = JsonUtil.getMapForJson(jsonstr);
			PublicDao.toast(RegisterActivity.this, map.get("message")
					.toString());
			// A code reply with "200" starts the countdown; a register reply with "200" moves on
			// to login. Any other code only shows the server's message.
			if (msg.what == 2) {
				if ("200".equals(map.get("code").toString())) {
					time.start();
				}
			} else if (msg.what == 6) {
				if ("200".equals(map.get("code").toString())) {
					startActivity(new Intent(RegisterActivity.this,
							LoginActivity.class));
					finish();
				}
			}

		}

	};
	/**
	 * Static, so one value is shared by every instance. It is set when a code request succeeds and
	 * read by any later request whose cookie argument is non-null.
	 */
	private static CookieStore cookieStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);

		reg_pwd = (EditText) findViewById(R.id.reg_pwd);
		reg_pwd_algin = (EditText) findViewById(R.id.reg_pwd_algin);
		reg_YZM = (EditText) findViewById(R.id.reg_YZM);
		reg_phone = (EditText) findViewById(R.id.reg_phone);
		reg_getYZM = (Button) findViewById(R.id.reg_getYZM);
		reg_getYZM.setOnClickListener(this);
		register = (Button) findViewById(R.id.register);
		register.setOnClickListener(this);
		reg_back = (ImageView) findViewById(R.id.reg_back);
		reg_back.setOnClickListener(this);
		// 60000 ms in total with a tick every 1000 ms; this blocks a new code request until it
		// finishes.
		time = new TimeCount(60000, 1000);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.register, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == reg_getYZM) {
			// The number is checked before the code request, so an invalid number never reaches
			// the server.
			if (!CheckPhone.isValidPhoneNumber(reg_phone.getText().toString())) {
				Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			} else {
				RequestParams params = new RequestParams();
				params.addBodyParameter("phone", reg_phone.getText().toString());
				// "1" marks this as a registration code; the reset screen sends "2".
				params.addBodyParameter("type", "1");
				httpPost("http://www.storefinder.example/Api/SMS/sendSMS", params,
						handler, "end", null, this);
			}

		} else if (v == reg_back) {
			finish();
		} else if (v == register) {
			// Checks run in order and stop at the first failure. For example, a valid phone with
			// code "1234" and passwords "abc" and "abd" passes four checks, stops at the mismatch
			// toast and sends nothing.
			if ("".equals(reg_phone.getText().toString())) {
				PublicDao.toast(this, "请输入手机号码");
			} else if (!CheckPhone.isValidPhoneNumber(reg_phone.getText()
					.toString())) {
				PublicDao.toast(this, "手机号码有误");
			} else if ("".equals(reg_YZM.getText().toString())) {
				PublicDao.toast(this, "请输入验证码");
			} else if ("".equals(reg_pwd.getText().toString())) {
				PublicDao.toast(this, "请输入密码");
			} else if (!reg_pwd.getText().toString()
					.equals(reg_pwd_algin.getText().toString())) {
				Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();

			} else {
				// Both fields are encoded separately; they have already matched, so the two
				// encoded values are equal.
				String pwd = Base64Util.encodeToBase64(reg_pwd.getText()
						.toString());
				String again_pwd = Base64Util.encodeToBase64(reg_pwd_algin
						.getText().toString());
				RequestParams params = new RequestParams();
				params.addBodyParameter("user_accounts", reg_phone.getText()
						.toString());
				params.addBodyParameter("user_password", pwd);
				params.addBodyParameter("passwordConfirm", again_pwd);
				// Only the code is trimmed; the phone and the passwords are sent exactly as typed.
				params.addBodyParameter("code", reg_YZM.getText().toString()
						.trim());
				System.out.println("code=========" + reg_YZM.getText());
				// "regpwd" makes the reply arrive as what=6, and the non-null "cookie" attaches
				// the cookies saved from the code request.
				httpPost("http://www.storefinder.example/Api/User/register",
						params, handler, "regpwd", "cookie", this);
			}
		}
	}

	/**
	 * Posts asynchronously. type picks the message id ("end" gives 2, anything else 6), and cookie
	 * matters only as null or non-null.
	 */
	public static void httpPost(String URL, RequestParams params,
			final Handler handler, final String type, String cookie,
			final Context context) {
		final HttpUtils utils = new HttpUtils();
		if (cookie != null) {
			PublicDao.toast(context, "coolie=====" + cookieStore);
			utils.configCookieStore(cookieStore);
		}
		// Failure only prints and shows a toast; no message reaches the handler, so the countdown
		// does not start.
		utils.send(HttpRequest.HttpMethod.POST, URL, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				System.out.println("onFailure==========不成功");
				Toast.makeText(context, "网络不给力", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				Message msg = Message.obtain();
				System.out.println("onSuccess==========成功");
				msg.obj = arg0.result;
				if ("end".equals(type)) {
					msg.what = 2;
					DefaultHttpClient httpClient = (DefaultHttpClient) utils
							.getHttpClient();
					// Saved statically so that the register request, which passes a cookie
					// argument, carries these cookies.
					cookieStore = httpClient.getCookieStore();
				} else {
					msg.what = 6;

				}
				handler.sendMessage(msg);
			}

		});

	}

	/**
	 * Inner class so it can reach reg_getYZM: each tick disables it and shows whole seconds left,
	 * and finishing restores the prompt text and clickability.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			reg_getYZM.setText("获取验证码");
			reg_getYZM.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示

			reg_getYZM.setClickable(false);
			reg_getYZM.setText(millisUntilFinished / 1000 + "");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops ticks from touching the button after the activity is destroyed.
		time.cancel();// 离开页面时停止倒计时
	}
}
