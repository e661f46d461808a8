/*
 * Shows one listing's detail (name, phone and a web page), along with share data and a collect
 * button. onCreate reads nameid and type from the Intent and requests the same detail twice: by
 * GET with a query string and by POST with body fields. Each success callback sets the static
 * sctype and posts the raw reply to the Handler, with what set to the numeric flag. The Handler
 * fills fields and views from the reply, and the later collect and share taps read the status,
 * sctype and share fields it stored.
 */
package com.brilalio.sswp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.PreferencesCookieStore;
import com.valrovik.all.UmengShareUtils;
import com.brilalio.dao.RequestDao;
import com.brilalio.login.LoginActivity;
import com.brilalio.main.R;
import com.brilalio.util.IsLoginUtil;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.util.Map;

public class ShopDetailsActivity extends Activity implements View.OnClickListener {

	private TextView kname;
	private TextView phone;
	private WebView webview;
	private ImageView back;
	private ImageView collect;
	private ImageView message;
	private ImageView share;
	private ImageView img_phone;
	private String nameid;
	private String sql;
	private String kname1;
	private String phone1;
	private String url;
	/**
	 * Collect type that getCollectParams sends. It is static, so all instances share it and it
	 * holds whatever the latest detail reply set: 1 and 5 give store, 2 gives office, 3 gives
	 * plant and 4 gives pmma.
	 */
	private static String sctype;
	/**
	 * "0" means not yet collected and allows the collect request; "1" means collected.
	 */
	private String status;//收藏状态
	private UmengShareUtils umengShareUtils;
	private String title="";
	private String referral="";
	private String shareurl="";
	private String photoUrl="";
	String flag="";
	String type="";
	
	public Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			String jsonstr=(String) msg.obj;
			// A what 6 message is a collect reply. Code 200 marks the item collected and swaps the
			// icon, and the server message is toasted in either case.
			if(msg.what==6){
				Map	map=JsonUtil.getMapForJson(jsonstr);
				if("200".equals(map.get("code").toString())){
					status="1";
					collect.setImageResource(R.drawable.btn_collect_n);
				}
				PublicDao.toast(ShopDetailsActivity.this,map.get("message").toString());
			}else{
				Map	map=JsonUtil.getMapForJson(jsonstr);			
				Map map1=JsonUtil.getMapForJson(map.get("data").toString());
				Map map2=JsonUtil.getMapForJson(map1.get("share").toString());
				kname1=map1.get("kname").toString();
				phone1=map1.get("phone").toString();
				url=map1.get("url").toString();
				// The share image source depends on what: 1, 2 and 5 read pic, 3 reads onePic, and
				// 4 leaves photoUrl at its previous value, which is empty on the first reply.
				if(msg.what==1){
					photoUrl=map2.get("pic").toString();//分享的图片
				}else if(msg.what==5){
					photoUrl=map2.get("pic").toString();//分享的图片
				}else if(msg.what==2){
					photoUrl=map2.get("pic").toString();//分享的图片
				}else if(msg.what==3){
					photoUrl=map2.get("onePic").toString();//分享的图片
				}else if(msg.what==4){
				}
				
				title=map2.get("title").toString();//分享的的标题
				referral=map2.get("referral").toString();//分享的内容
				shareurl=map2.get("link").toString();//分享的地址
				status=map1.get("status").toString();
				//判断是否登录
				if(IsLoginUtil.islogin(ShopDetailsActivity.this)){
					if("0".equals(status)){
						collect.setImageResource(R.drawable.btn_collect_h);
					}else if("1".equals(status)){
						collect.setImageResource(R.drawable.btn_collect_n);
					}
				}
				kname.setText(kname1);
				phone.setText(phone1);
				webview.loadUrl(url);
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_details);
		
		kname=(TextView) findViewById(R.id.name);
		phone=(TextView) findViewById(R.id.phone);		
		webview=(WebView) findViewById(R.id.webview);
		back=(ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		share=(ImageView) findViewById(R.id.share);
		share.setOnClickListener(this);
		collect=(ImageView) findViewById(R.id.collect);
		collect.setOnClickListener(this);
		message=(ImageView) findViewById(R.id.message);		
		message.setOnClickListener(this);
		img_phone=(ImageView) findViewById(R.id.img_phone);
		img_phone.setOnClickListener(this);
		Intent intent=getIntent();
		System.out.println("url==="+intent.getStringExtra("nameid"));
		nameid=intent.getStringExtra("nameid");
		// flag keeps the raw type, so type 5 still replies as what 5 and reads pic, while the type
		// sent to the server maps 5 to 1.
		flag=intent.getStringExtra("type");
		if("5".equals(intent.getStringExtra("type"))){
			type="1";
		}else{
			type=intent.getStringExtra("type");
		}
		sql="http://www.listings.example/Api/Index/total?id="+nameid+"&type="+type;
		System.out.println("sql======="+sql);
		// Both requests deliver their reply with the same what, so the Handler can run twice, and
		// the values from the reply handled last remain.
		queryshopDeta(sql,type);
		RequestParams params=new RequestParams();
		params.addBodyParameter("id", nameid);
		params.addBodyParameter("type", type);
		httpPost("http://www.listings.example/Api/Index/total",params,handler,flag,ShopDetailsActivity.this);
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.shop_details, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.share:
			 umengShareUtils=new UmengShareUtils(this, title, referral,shareurl,photoUrl);
			 umengShareUtils.share();
			break;
		case R.id.collect:
			//判断是否登录
			if(IsLoginUtil.islogin(ShopDetailsActivity.this)){
				// Only an item with status "0" is posted. Any other status, including null before
				// a reply arrives, shows the already-collected toast.
				if("0".equals(status)){
					RequestDao.httpPost("http://www.listings.example/Api/Personal/colAdd",getCollectParams(), handler, "have", "cookie", this);
				}else{
					PublicDao.toast(getApplicationContext(), "已收藏过该信息");
				}
			}else{
				startActivity(new Intent(ShopDetailsActivity.this,LoginActivity.class));
			}
			break;
		}	
	}

	public boolean islogin() {
		return false;
	}

	/**
	 * 获取详情条目的具体信息
	 */
	public void queryshopDeta(String sql,final String type){
		HttpUtils http=new HttpUtils();
		// 与 httpPost 一样带上登录的 Cookie，两个回答的收藏状态一致
		if(IsLoginUtil.islogin(this)){
			http.configCookieStore(new PreferencesCookieStore(this));
		}
		http.send(HttpRequest.HttpMethod.GET, sql, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				PublicDao.toast(ShopDetailsActivity.this, "网络不给力");
			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				Message msg=Message.obtain();
				msg.obj=info.result;
				// type here is the mapped request type, so an Intent type of 5 arrives as 1 and
				// gives store.
				if(type.equals("1")){
					sctype="store";
				}else if(type.equals("2")){
					sctype="office";
				}else if(type.equals("3")){
					sctype="plant";
				}else if(type.equals("4")){
					sctype="pmma";
				}
				// flag must be a numeric string, because Integer.valueOf throws on null or
				// non-digit text inside this callback.
				msg.what=Integer.valueOf(flag);
				handler.sendMessage(msg);
			}						
		});		
	}
	/**
	 * 公共的http请求
	 * @param URL 请求的地址
	 * @param params 请求参数
	 * @param handler 回调的handler
	 * @param flag 区分条目
	 */
	public static void httpPost(String URL,RequestParams params,final Handler handler,final String flag,Context context){		
		HttpUtils utils =new HttpUtils();
		//继续获取登录时保存的cookie
		if(IsLoginUtil.islogin(context)){
			utils.configCookieStore(new PreferencesCookieStore(context));
		}
		utils.send(HttpRequest.HttpMethod.POST, URL,params,new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException arg0, String arg1) {
				System.out.println("onFailure==========不成功");
			}
			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				Message msg=Message.obtain();
				System.out.println("onSuccess==========成功");
				msg.obj=arg0.result;
				// This switch reads flag rather than the mapped type, so 5 is handled directly and
				// maps to store.
				if(flag.equals("1")){
					sctype="store";
				}else if(flag.equals("5")){
					sctype="store";
				}else if(flag.equals("2")){
					sctype="office";
				}else if(flag.equals("3")){
					sctype="plant";
				}else if(flag.equals("4")){
					sctype="pmma";
				}
				msg.what=Integer.valueOf(flag);
				handler.sendMessage(msg);
			}
		});
	}
	/**
	 * Builds the collect body from nameid and the static sctype, which is set only after a detail
	 * request succeeds.
	 */
	private RequestParams getCollectParams(){
		RequestParams params=new RequestParams();
		params.addBodyParameter("id", nameid);
		params.addBodyParameter("type", sctype);
		return params;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards activity results to the share helper created by the last share tap.
		umengShareUtils.authSSO(requestCode, resultCode, data);
	}
}
