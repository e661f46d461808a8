/*
 * Gathers static UI helpers for Android screens: dimming a window, showing one of four lists, a
 * centred custom toast and a four-tab highlight switch. It also holds process-wide static fields,
 * a cookie and JSON holder, and a lazily built shared BitmapUtils. The helpers act only on the
 * views and context passed in, while the static fields keep state that any caller can read or
 * change.
 */
package com.brilalio.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.brilalio.main.R;

import org.apache.http.client.CookieStore;

public class PublicDao {

	/**
	 * Starts null, and no method in this class assigns it.
	 */
	public static PopupWindow mPopupWindow = null;


	
	/**
	 * context must be an Activity or the cast throws ClassCastException; the alpha applies to the
	 * whole window, so 0.5 half-dims it and 1.0 restores it.
	 */
	public static void backgroundAlpha(Context context, float bgAlpha) {
		WindowManager.LayoutParams lp = ((Activity) context).getWindow()
				.getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0

		((Activity) context).getWindow().setAttributes(lp);
	}

	
	public static void showquyu(int index,ListView poplistview,ListView cityListview,ListView districtListView
			,ListView	streetListView)
	{
		// Index 1 to 4 shows poplistview, cityListview, districtListView or streetListView in that
		// order and hides the other three; any other index leaves all four unchanged.
		if(index==1){
			poplistview.setVisibility(View.VISIBLE);
			cityListview.setVisibility(View.GONE);
			districtListView.setVisibility(View.GONE);
			streetListView.setVisibility(View.GONE);
		}else if(index==2){
			poplistview.setVisibility(View.GONE);
			cityListview.setVisibility(View.VISIBLE);
			districtListView.setVisibility(View.GONE);
			streetListView.setVisibility(View.GONE);
		}else if(index==3){
			poplistview.setVisibility(View.GONE);
			cityListview.setVisibility(View.GONE);
			districtListView.setVisibility(View.VISIBLE);
			streetListView.setVisibility(View.GONE);
		}else if(index==4){
			poplistview.setVisibility(View.GONE);
			cityListview.setVisibility(View.GONE);
			districtListView.setVisibility(View.GONE);
			streetListView.setVisibility(View.VISIBLE);
		}
	}
	
	
	public static void showCenterToast(Context context,String msg) {

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.toast_item,
                findViewById(R.id.toast_layout_root));
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(msg);
 
        Toast toast = new Toast(context);
        // Centred vertically with a y offset of -50 pixels, so the toast sits slightly above the
        // middle.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, -50);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
	}

	// No activity here, so the toast layout is inflated without a parent
	private static ViewGroup findViewById(int toastLayoutRoot) {
		return null;
	}

	
	/**
	 * type 1 to 4 marks that tab with btn_top_h and #e73550 and resets the others to btn_top_n and
	 * #454545; any other value changes nothing.
	 */
	public static void onRadioButton(int type,ImageView ivw1,TextView tvw1,ImageView ivw2,TextView tvw2,ImageView ivw3,TextView tvw3,ImageView ivw4,TextView tvw4)
	{
		if(type==1){
		ivw1.setImageResource(R.drawable.btn_top_h);
		tvw1.setTextColor(Color.parseColor("#e73550"));
		ivw2.setImageResource(R.drawable.btn_top_n);
		tvw2.setTextColor(Color.parseColor("#454545"));
		// For types 1 and 2 the third and fourth pairs may both be null, so two- or three-tab bars
		// can use this; type 3 needs the third pair and type 4 needs all four.
		if(ivw3!=null||tvw3!=null){
		ivw3.setImageResource(R.drawable.btn_top_n);
		tvw3.setTextColor(Color.parseColor("#454545"));
		}
		if(ivw4!=null||tvw4!=null){
		ivw4.setImageResource(R.drawable.btn_top_n);
		tvw4.setTextColor(Color.parseColor("#454545"));
		}
	}
		if(type==2){
			ivw1.setImageResource(R.drawable.btn_top_n);
			tvw1.setTextColor(Color.parseColor("#454545"));
			ivw2.setImageResource(R.drawable.btn_top_h);
			tvw2.setTextColor(Color.parseColor("#e73550"));
			if(ivw3!=null||tvw3!=null){
				ivw3.setImageResource(R.drawable.btn_top_n);
				tvw3.setTextColor(Color.parseColor("#454545"));
				}
				if(ivw4!=null||tvw4!=null){
				ivw4.setImageResource(R.drawable.btn_top_n);
				tvw4.setTextColor(Color.parseColor("#454545"));
				}
		}	
		if(type==3){
			ivw1.setImageResource(R.drawable.btn_top_n);
			tvw1.setTextColor(Color.parseColor("#454545"));
			ivw2.setImageResource(R.drawable.btn_top_n);
			tvw2.setTextColor(Color.parseColor("#454545"));
			ivw3.setImageResource(R.drawable.btn_top_h);
			tvw3.setTextColor(Color.parseColor("#e73550"));
			if(ivw4!=null||tvw4!=null){
			ivw4.setImageResource(R.drawable.btn_top_n);
			tvw4.setTextColor(Color.parseColor("#454545"));
			}
		}	
		if(type==4){
			ivw1.setImageResource(R.drawable.btn_top_n);
			tvw1.setTextColor(Color.parseColor("#454545"));
			ivw2.setImageResource(R.drawable.btn_top_n);
			tvw2.setTextColor(Color.parseColor("#454545"));
			ivw3.setImageResource(R.drawable.btn_top_n);
			tvw3.setTextColor(Color.parseColor("#454545"));
			ivw4.setImageResource(R.drawable.btn_top_h);
			tvw4.setTextColor(Color.parseColor("#e73550"));
		}
	}
	
	public static void toast(Context context, String str){
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}
	
	
	/**
	 * Process-wide fields that no method in this class reads or writes; a change by one caller is
	 * seen by every other.
	 */
	public static int RootId = 0;
	
	public static String SubId;
	
	public static int selectPosition=0;
	

	/**
	 * Static holder of a shared cookie store, a cached JSON string and a city name, which default
	 * to null and empty strings.
	 */
	public static class NetworkTool {
		public static CookieStore cookieStore = null;
		public static String firstJson = "";
		public static String mycity="";
	}
	
	
	public static class BitmapHelp {

		private BitmapHelp() {
		}

		private static BitmapUtils bitmapUtils;

		/**
		 * Creates one BitmapUtils on the first call and returns that same instance on every later
		 * call, keeping the Context from the first call.
		 */
		public static BitmapUtils getBitmapUtils(Context appContext) {

			if (bitmapUtils == null) {
				bitmapUtils = new BitmapUtils(appContext);
			}
			return bitmapUtils;
		}
	}
}
