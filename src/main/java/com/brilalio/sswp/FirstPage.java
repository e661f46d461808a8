/*
 * Home-screen fragment that shows two auto-scrolling lists of bargain titles and times, a row of
 * person cards, and buttons that open other screens. Its data comes either from the JSON string
 * cached in PublicDao.NetworkTool.firstJson or from a GET built by queryFirst. Both paths post the
 * raw JSON to handler, which parses it on the main thread and builds the views. The handler owns a
 * Timer that drives two TimeTaskScroll tasks, and onDestroyView cancels it. When no city is
 * cached, a background thread gives the city TextView to the application and starts its location
 * client.
 */
package com.brilalio.sswp;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilalio.autolistview.TimeTaskScroll;
import com.brilalio.login.LoginActivity;
import com.brilalio.main.BaseApplication;
import com.brilalio.main.R;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 
 * 首页
 * 
 *
 */
public class FirstPage extends Fragment implements View.OnClickListener{
	private RelativeLayout cjdt;
	private TextView city; // 城市

	private TextView first_page_yjzr;// 要价转让
	private TextView first_page_ysxz;// 要实现租
	private TextView first_page_cysj;// 参与设计

	private ListView listView; // 新货优惠
	private ListView listView2; // 入驻列表
	private ListView listview_img; // 优惠列表
	private LinearLayout header_ll; // 入驻人群头像

	// 定位
	private LocationClient mLocClient;

	/**
	 * Relative path that queryFirst appends to the API base; it is reused when a response lacks
	 * the "list" array.
	 */
	private String sql = "index/turno"; // 二级接口地址
	private Timer timer; // 两个列表自动滚动的定时器，视图销毁时取消

	private ImageView person_service; // 客户登录
	private LinearLayout findstore,toshop,zdpg; // 寻店

	/**
	 * Last parsed top-level response; list and list_time are filled in the same loop, so index i
	 * in each refers to the same bargain entry.
	 */
	private Map map;
	private List<String> list;
	private List list1;
	private List<String> list_time;
	/**
	 * Saved in onAttach and used for inflation, bitmap loading and the failure toast, which may
	 * run after getActivity() would be needed.
	 */
	private Activity activity;

	
	//解析服务器数据，并且显示的handler
		private Handler handler = new Handler() {
			@SuppressWarnings("unchecked")
			public void handleMessage(Message msg) {
				String jsonstr = (String) msg.obj;
				// msg.obj must be the full response string, whose "data" object holds a "bargain"
				// array and a "list" array.
				map = JsonUtil.getMapForJson(jsonstr);
				
				/**
				 * 解析数据，并显示
				 */
			
				Map map_bargain = JsonUtil.getMapForJson(map.get("data").toString());
				

				list = new ArrayList<String>();
				list1 = JsonUtil.getListForJson(map_bargain.get("bargain")
						.toString());
				list_time = new ArrayList<String>();

				// When "bargain" is absent, both lists stay empty but non-null, so the scroll
				// tasks below are still scheduled, with nothing to scroll.
				if(list1!=null){
					Iterator iter = list1.iterator();
					while (iter.hasNext()) {
						Map temp = (Map) iter.next();
						System.out.println("------" + temp.get("title"));

						// Every bargain entry must carry both "title" and "updtime"; calling
						// toString on a missing key throws.
						list.add(temp.get("title").toString());
						list_time.add(temp.get("updtime").toString());
					}
				}
				
				// A second message, for example cached data followed by a re-query, would
				// otherwise leave two sets of tasks running. A cancelled Timer rejects new tasks,
				// so a fresh one is created.
				if (timer != null) {
					timer.cancel();
				}
				timer = new Timer();
				// Both tasks share one timer, each starting after 20 ms and repeating every 20 ms.
				if (list_time != null && listView2 != null) {
					timer.schedule(new TimeTaskScroll(getActivity(),
							listView2, list_time), 20, 20);
				}
				if (list != null) {
					timer.schedule(new TimeTaskScroll(getActivity(),
							listView, list), 20, 20);
				}
				//优惠人群列表
				
				List<Map<String, Object>> list_preference = JsonUtil.getListForJson(map_bargain.get("list")
				.toString());
				
			
				// One first_person_item view is inflated per entry and appended to header_ll. Rows
				// are never removed, so each later message adds another set.
				if(list_preference!=null){
					BitmapUtils helpUtils=PublicDao.BitmapHelp.getBitmapUtils(activity);
					helpUtils.configDefaultLoadingImage(R.drawable.placeholder_image);
					helpUtils.configDefaultLoadFailedImage(R.drawable.placeholder_image);
					// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, halving memory
					// for the avatar images.
					helpUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
					Iterator iterlist = list_preference.iterator();
					while(iterlist.hasNext()){
						Map tempData=(Map) iterlist.next();
						System.out.println("------" + tempData.get("em_name"));
						
						View v=LayoutInflater.from(activity).inflate(R.layout.first_person_item, null);
						
						final ImageView image=(ImageView) v.findViewById(R.id.coupon_ad_iv);
						TextView em_name=(TextView) v.findViewById(R.id.name);
						TextView em_phone=(TextView) v.findViewById(R.id.phone);
						
						em_name.setText(tempData.get("em_name").toString());
						em_phone.setText(tempData.get("em_phone").toString());
				
						 // Loads the "onePic" URL into the image asynchronously; the placeholder
						 // shows while loading and on failure.
						 helpUtils.display(image,tempData.get("onePic").toString());
						
						header_ll.addView(v);
					}
				}else{
					// A missing "list" triggers another request, so this repeats with each
					// response that lacks it.
					queryFirst(sql);//再去查询
				}
				
			}
		};

	
	
	/**
	 * 创建的时候触发
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 *	加载视图
	 */
	@SuppressWarnings("unused")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.firstpage, null);
		cjdt = (RelativeLayout) v.findViewById(R.id.cjdt1);
		cjdt.setOnClickListener(this);
		header_ll = (LinearLayout) v.findViewById(R.id.header_person);
		listView = (ListView) v.findViewById(R.id.listView1);
		listView2 = (ListView) v.findViewById(R.id.listView2);

		first_page_yjzr = (TextView) v.findViewById(R.id.first_page_yjzr);//转让
		first_page_yjzr.setOnClickListener(this);
		
		first_page_ysxz = (TextView) v.findViewById(R.id.first_page_ysxz);//出租
		first_page_ysxz.setOnClickListener(this);
		
		first_page_cysj = (TextView) v.findViewById(R.id.first_page_cysj);//设计
		first_page_cysj.setOnClickListener(this);
		
		city = (TextView) v.findViewById(R.id.city);
		city.setOnClickListener(this);
		
		toshop = (LinearLayout) v.findViewById(R.id.toshop);
		toshop.setOnClickListener(this);
		findstore = (LinearLayout) v.findViewById(R.id.findstore);
		findstore.setOnClickListener(this);
		zdpg = (LinearLayout) v.findViewById(R.id.zdpg);
		zdpg.setOnClickListener(this);
		
		person_service = (ImageView) v.findViewById(R.id.person_service);
		person_service.setOnClickListener(this);
		
		/**
		 * 判断是否已经缓存下数据；
		 */
		if(!"".equals(PublicDao.NetworkTool.firstJson)){
			// Cached JSON is replayed through handler so it takes the same parsing path as fresh
			// data. The message is queued, so it runs after onCreateView has returned the view.
			Message msg=Message.obtain();
			msg.obj=PublicDao.NetworkTool.firstJson;
			handler.sendMessage(msg);
		}else{
			 sql="index/turno";
			queryFirst(sql);
		}
		/**
		 * 判断是否已经缓存下所在城市；
		 */
		if("".equals(PublicDao.NetworkTool.mycity)){
			// setLocationOption must run before start() so the options apply. It reads mLocClient,
			// which is assigned just before it.
			new Thread(new Runnable(){   
				@Override
				public void run() {
					((BaseApplication) getActivity().getApplication()).mycity = city;
					// 定位初始化
					mLocClient = ((BaseApplication)getActivity().getApplication()).mLocationClient;
					setLocationOption();
					mLocClient.start();
					mLocClient.requestLocation();
				}   
			}).start();
		}

		return v;
	}

	
	
	/**
	 * 	点击事件
	 */
	@SuppressWarnings("static-access")
	@Override
	public void onClick(View v) {
		// Views are matched by identity against the saved fields; the cysj and city branches do
		// nothing.
		if (v == first_page_ysxz) { // 出租
			startActivity(new Intent(getActivity(), ChooseAddActivity.class));
		} else if (v == first_page_yjzr) { // 转让
			startActivity(new Intent(getActivity(), TransferPriceActivity.class));
		} else if (v == first_page_cysj) { // 参与设计
		} else if (v ==person_service) {  //客户登录
			startActivity(new Intent(getActivity(), LoginActivity.class));
		} else if (v == city) {
		}else if(v==cjdt){
			//查看新的预约
			startActivity(new Intent(getActivity(), ShopsNotesActivity.class));
		}else if(v==toshop){
			//我要转店
			Intent intent=new Intent(getActivity(),ToShopActivity.class);
			intent.putExtra("title", "我要转店");
			startActivity(intent);
		}else if(v==findstore){
			//寻店
			startActivity(new Intent(getActivity(), FindStoreActivity.class));
		}else if(v==zdpg){
			//自动评估
			startActivity(new Intent(getActivity(), EstimateActivity.class));
		}
		
	}
	
	
	//获取首页的的数据
	public void queryFirst(String sql){
		// On success, the raw result is stored in firstJson so that a later onCreateView skips the
		// network. On failure, only a toast is shown.
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, "http://www.shop-portal.example/Api/"+sql,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> resultstr) {
						//将该数据存储到缓存里面
						PublicDao.NetworkTool.firstJson=resultstr.result;
						Message msg = Message.obtain();
						msg.obj = resultstr.result;
						handler.sendMessage(msg);
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(activity, "网络不给力", Toast.LENGTH_SHORT).show();
					}
				});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops the scroll tasks so they no longer drive list views that belong to a destroyed
		// view hierarchy.
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity=activity;
	}
	
	/**
	 * 
	 * 基本定位项设置
	 * 
	 */
	private void setLocationOption() {
		// Enables GPS, requests all address detail and up to 10 POIs, and disables caching; the
		// options are applied to mLocClient.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd009ll");
		option.setServiceName("com.baidu.location.service_v2.9");
		option.setPoiExtraInfo(true);
		option.setAddrType("all");
		option.setPriority(2);
		option.setPoiNumber(10);
		option.disableCache(true);
		mLocClient.setLocOption(option);
	}
	
	

}
