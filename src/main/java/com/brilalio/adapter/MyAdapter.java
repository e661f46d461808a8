/*
 * Turns each map in a shared list into a list row, choosing layout and keys by the flag string.
 * "choose" and "marry" fill the text-only chooseadd layout, and "rent", "offer" and "plant" fill
 * the shoptrans layout with a photo. Photos load through the BitmapUtils returned by
 * PublicDao.BitmapHelp, with a placeholder shown while loading and on failure. Each call inflates
 * a new view, and getView returns null for an unmatched flag. addItem appends to the same list
 * object the caller passed in, so the caller and the adapter always see the same rows.
 */
package com.brilalio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.brilalio.main.R;
import com.brilalio.util.PublicDao;

import java.util.List;
import java.util.Map;

public class MyAdapter extends BaseAdapter {

	private Context context;
	private List data;
	/**
	 * Must not be null: getView calls flag.equals directly.
	 */
	private String flag;

	
	public MyAdapter(Context context, List data, String flag) {
		this.context = context;
		this.data = data;
		this.flag = flag;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// Each branch reads its own key names, so maps for one flag cannot be shown under another.
		if (flag.equals("choose")) {
			view = LayoutInflater.from(this.context).inflate(
					R.layout.chooseadd_list_item, null);
			Map map = (Map) data.get(position);
			TextView choose_title = (TextView) view
					.findViewById(R.id.choose_title);
			TextView choose_type = (TextView) view
					.findViewById(R.id.choose_type);
			TextView choose_add = (TextView) view.findViewById(R.id.choose_add);
			TextView choose_area = (TextView) view
					.findViewById(R.id.choose_area);
			TextView choose_price = (TextView) view
					.findViewById(R.id.choose_price);
			TextView choose_time = (TextView) view
					.findViewById(R.id.choose_time);
			choose_title.setText(map.get("title").toString());
			// String concatenation turns a missing value into the text "null" instead of throwing,
			// unlike the toString() calls.
			choose_type.setText(map.get("demand") + "："
					+ map.get("supply"));
			choose_add.setText(map.get("name").toString());
			// For example, min_area 50 and max_area 120 give "50-120平米".
			choose_area.setText(map.get("min_area") + "-"
					+ map.get("max_area") + "平米");
			choose_price.setText(map.get("min_money") + "-"
					+ map.get("max_money")); 
			choose_time.setText(map.get("updtime").toString());
		} else if (flag.equals("rent")) {
			System.out.println("到了适配器-----------------");
			view = LayoutInflater.from(this.context).inflate(
					R.layout.shoptrans_list_item, null);
			Map map = (Map) data.get(position);
			ImageView shop_img= (ImageView) view
					.findViewById(R.id.shop_img);
			TextView shop_title = (TextView) view
					.findViewById(R.id.shop_title);
			TextView shop_size = (TextView) view
					.findViewById(R.id.shop_size);
			TextView shop_add = (TextView) view.findViewById(R.id.shop_add);
			TextView shop_money = (TextView) view
					.findViewById(R.id.shop_money);
			TextView shop_time = (TextView) view
					.findViewById(R.id.shop_time);
			shop_title.setText(map.get("title").toString());
			shop_size.setText(map.get("area") + "平米");
			shop_add.setText(map.get("region_name").toString());
			shop_time.setText(map.get("updatetime").toString());
			// For example, money 3000 and unit "元/月" give "3000元/月"; unit must be non-null because
			// toString() is called on it.
			shop_money.setText(map.get("money") + map.get("unit").toString());
			// The placeholder is configured before display, so the image view shows it while the
			// URL loads and keeps it if loading fails.
			BitmapUtils bUtils = PublicDao.BitmapHelp
					.getBitmapUtils(context);
			bUtils.configDefaultLoadingImage(R.drawable.placeholder_image);
			bUtils.configDefaultLoadFailedImage(R.drawable.placeholder_image);
			bUtils.display(shop_img, map.get("onePic").toString());
			
		}  else if (flag.equals("offer")) {
			System.out.println("到了适配器-----------------");
			view = LayoutInflater.from(this.context).inflate(
					R.layout.shoptrans_list_item, null);
			Map map = (Map) data.get(position);
			ImageView shop_img= (ImageView) view
					.findViewById(R.id.shop_img);
			TextView shop_title = (TextView) view
					.findViewById(R.id.shop_title);
			TextView shop_size = (TextView) view
					.findViewById(R.id.shop_size);
			TextView shop_add = (TextView) view.findViewById(R.id.shop_add);
			TextView shop_money = (TextView) view
					.findViewById(R.id.shop_money);
			TextView shop_time = (TextView) view
					.findViewById(R.id.shop_time);
			shop_title.setText(map.get("title").toString());
			shop_size.setText(map.get("area").toString());
			shop_add.setText(map.get("name").toString());
			shop_time.setText(map.get("updtime").toString());
			shop_money.setText(map.get("money") + map.get("money_unit").toString());
			BitmapUtils bUtils = PublicDao.BitmapHelp
					.getBitmapUtils(context);
			bUtils.configDefaultLoadingImage(R.drawable.placeholder_image);
			bUtils.configDefaultLoadFailedImage(R.drawable.placeholder_image);
			// The placeholder is set directly as well as through BitmapUtils, so the view shows it
			// right away.
			shop_img.setImageResource(R.drawable.placeholder_image);
			bUtils.display(shop_img, map.get("onePic").toString());
			
			
		}else if (flag.equals("plant")) {
			view = LayoutInflater.from(this.context).inflate(
					R.layout.shoptrans_list_item, null);
			Map map = (Map) data.get(position);
			ImageView shop_img= (ImageView) view
					.findViewById(R.id.shop_img);
			TextView shop_title = (TextView) view
					.findViewById(R.id.shop_title);
			TextView shop_size = (TextView) view
					.findViewById(R.id.shop_size);
			TextView shop_add = (TextView) view.findViewById(R.id.shop_add);
			TextView shop_money = (TextView) view
					.findViewById(R.id.shop_money);
			TextView shop_time = (TextView) view
					.findViewById(R.id.shop_time);
			shop_title.setText(map.get("title").toString());
			shop_size.setText(map.get("area").toString());
			shop_add.setText(map.get("name").toString());
			shop_time.setText(map.get("updtime").toString());
			shop_money.setText(map.get("money") + map.get("rent").toString());
			BitmapUtils bUtils = PublicDao.BitmapHelp
					.getBitmapUtils(context);
			bUtils.configDefaultLoadingImage(R.drawable.placeholder_image);
			bUtils.configDefaultLoadFailedImage(R.drawable.placeholder_image);
			bUtils.display(shop_img, map.get("onePic").toString());
		} else if ("marry".equals(flag)) {
			view = LayoutInflater.from(this.context).inflate(
					R.layout.chooseadd_list_item, null);
			Map map = (Map) data.get(position);
			TextView choose_title = (TextView) view
					.findViewById(R.id.choose_title);
			TextView choose_type = (TextView) view
					.findViewById(R.id.choose_type);
			TextView choose_add = (TextView) view.findViewById(R.id.choose_add);
			TextView choose_area = (TextView) view
					.findViewById(R.id.choose_area);
			TextView choose_price = (TextView) view
					.findViewById(R.id.choose_price);
			TextView choose_time = (TextView) view
					.findViewById(R.id.choose_time);
			choose_title.setText(map.get("title").toString());
			
			choose_type.setText(map.get("sortname").toString());
			
			choose_add.setText(map.get("cityname").toString());
			choose_area.setText(map.get("area") + "平米");
			choose_price.setText(map.get("money") +map.get("unit").toString()); 
			choose_time.setText(map.get("updatetime").toString());
		} 
		return view;
	}

	/**
	 * Does not call notifyDataSetChanged; the caller must do so before the list redraws.
	 */
	public void addItem(Map map) {
		this.data.add(map);	
	}
	
	
	

}
