/*
 * Resets a forgotten password in two requests. First it asks the server to text a verification
 * code to the phone number. Then it posts the phone, that code and the Base64-encoded new password
 * together. Both requests go through the static httpPost, which hands the response body to the
 * Handler as what=2 for the code request and what=6 otherwise. On server code "200" the handler
 * starts the resend countdown or returns to LoginActivity, and the cookies saved from the code
 * request go along with the reset post.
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
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.util.HashMap;
import java.util.Map;

import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.DefaultHttpClient;

public class ForgetPwdActivity extends Activity implements View.OnClickListener {
	private ImageView forget_back;
	private Button forget_get_yzm, forget_commit;
	private EditText forget_phone, forget_YZM, forget_new_pwd;
	private TimeCount time;
	private String sql,type;
	/**
	 * Static, so one value is shared by every instance. It is written when a code request succeeds
	 * and read by any later httpPost call whose cookie argument is non-null.
	 */
	private static CookieStore cookieStore;
	private Map map = new HashMap<>();
	/**
	 * Runs on the main thread, so replies from the network callback can update views and start the
	 * timer here; it reads the "message" and "code" keys of each JSON reply.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			String jsonstr = (String) msg.obj;
			map = JsonUtil.getMapForJson(jsonstr);
			PublicDao.toast(ForgetPwdActivity.this, map.get("message")
					.toString());
			// what=2 comes from a code request, and only a server code of "200" starts the
			// countdown, so after a rejected number the button stays clickable.
			if (msg.what == 2) {
				if ("200".equals(map.get("code").toString())) {
					time.start();
				}
			} else if (msg.what == 6) {
				if ("200".equals(map.get("code").toString())) {
					startActivity(new Intent(ForgetPwdActivity.this,
							LoginActivity.class));
					finish();
				}
			}

		}

	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_pwd);
		forget_phone = (EditText) findViewById(R.id.forget_phone);
		forget_YZM = (EditText) findViewById(R.id.forget_YZM);
		forget_new_pwd = (EditText) findViewById(R.id.forget_new_pwd);
		forget_back = (ImageView) findViewById(R.id.forget_back);
		forget_back.setOnClickListener(this);
		forget_commit = (Button) findViewById(R.id.forget_conmit);
		forget_commit.setOnClickListener(this);
		// 60000 ms in total with a tick every 1000 ms; for example, a tick with 42500 ms left
		// shows "42" on the button.
		time = new TimeCount(60000, 1000);
		forget_get_yzm = (Button) findViewById(R.id.forget_get_yzm);
		forget_get_yzm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty field gets a prompt; otherwise only the length is checked, so any
				// 11-character entry is sent, while the other two screens use CheckPhone.
				if ("".equals(forget_phone.getText().toString())
						&& forget_phone.getText().toString() != null) {
					Toast.makeText(ForgetPwdActivity.this, "请输入手机号码",
							Toast.LENGTH_SHORT).show();
				} else {
					if (forget_phone.getText().length() != 11) {
						Toast.makeText(ForgetPwdActivity.this, "请输入正确的手机号码",
								Toast.LENGTH_SHORT).show();
					} else {
						String sql = "http://www.storefinder.example/Api/SMS/sendSMS";
						RequestParams params = new RequestParams();
						params.addBodyParameter("phone", forget_phone.getText()
								.toString());
						// Type "2" marks this as a password-reset code; the registration screen
						// sends "1".
						params.addBodyParameter("type","2");
						// Tag "end" makes httpPost reply with what=2 and keep the client's
						// cookies; a null cookie argument means no stored cookies are attached to
						// this request.
						httpPost(sql, params, handler, "end", null,
								ForgetPwdActivity.this);
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v == forget_back) {
			finish();
		} else if(v == forget_commit){
			String code = forget_YZM.getText().toString();
			// Uses the same Base64 encoding that LoginActivity applies before it posts a password.
			String newpwd = Base64Util.encodeToBase64(forget_new_pwd.getText().toString());
			sql = "http://www.storefinder.example/Api/User/getBack";
			RequestParams params = new RequestParams();
			params.addBodyParameter("user_accounts", forget_phone.getText().toString());
			params.addBodyParameter("user_password", newpwd);
			params.addBodyParameter("code", code);
			// The non-null cookie argument attaches the cookies saved by the earlier code request,
			// and tag "regpwd" makes the reply arrive as what=6.
			httpPost(sql,params,handler,"regpwd","cookie",this);
		}

	}

	/**
	 * Posts asynchronously. type decides the message id ("end" gives 2, anything else 6), and
	 * cookie matters only as null or non-null.
	 */
	public static void httpPost(String URL, RequestParams params,
			final Handler handler, final String type, String cookie,
			final Context context) {
		final HttpUtils utils = new HttpUtils();
		if (cookie != null) {
			PublicDao.toast(context, "coolie=====" + cookieStore);
			utils.configCookieStore(cookieStore);
		}
		// Failure only prints and shows a toast; the handler gets no message, so the screen stays
		// as it was.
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
					// Kept in the static field so that a later request passing a cookie argument
					// sends these cookies.
					cookieStore = httpClient.getCookieStore();
				} else {
					msg.what = 6;

				}
				handler.sendMessage(msg);
			}

		});

	}

	/**
	 * Inner class so it can reach forget_get_yzm: while it runs the button is disabled and shows
	 * the seconds left, and when it finishes the prompt text and clickability come back.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			forget_get_yzm.setText("获取验证码");
			forget_get_yzm.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示

			forget_get_yzm.setClickable(false);
			forget_get_yzm.setText(millisUntilFinished / 1000 + "");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is
		// present.
		getMenuInflater().inflate(R.menu.forget_pwd, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops ticks from touching the button after the activity is gone.
		time.cancel();// 离开页面时停止倒计时
	}
}
