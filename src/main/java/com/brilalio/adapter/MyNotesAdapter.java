/*
 * Builds note rows from a shared list of maps, keyed on a flag string. Flag "4" uses the chooseadd
 * layout with the area and price fields hidden and the address and type shown in grey. Every other
 * flag uses the shops_notes layout with a title, salesperson, update time and photo. Flags "1",
 * "2" and "3" also fill size, address and photo, with "3" reading the salesperson from
 * "affiliation". Views are inflated fresh on each call, and addItem appends to the list the caller
 * passed in without notifying.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyNotesAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The empty list is replaced by the constructor argument, so it never holds any rows.
	 */
	private List data = new ArrayList();
	private String flag;

	
	public MyNotesAdapter(Context context, List data, String flag) {
		this.context = context;
		this.data = data;
		this.flag = flag;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	/**
	 * Returns Map rather than Object, so callers can read fields without casting.
	 */
	@Override
	public Map getItem(int position) {
		
		return (Map) data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		// Flags other than "1" to "4" also reach this layout but fill only the title, salesperson
		// and time, and load no photo.
		if (!flag.equals("4")) {
			 view = LayoutInflater.from(this.context).inflate(
					R.layout.shops_notes_ltem, null);
			Map map = (Map) data.get(position);
			TextView shop_name = (TextView) view.findViewById(R.id.shop_name);
			TextView shop_size = (TextView) view.findViewById(R.id.shop_size);
			TextView shop_add = (TextView) view.findViewById(R.id.shop_add);
			TextView person_name = (TextView) view
					.findViewById(R.id.person_name);
			TextView time = (TextView) view.findViewById(R.id.time);
			ImageView shop_img = (ImageView) view.findViewById(R.id.shop_img);
			shop_name.setText(map.get("title").toString());
			// Concatenation shows "null" when belonger is missing; it is replaced for flag "3"
			// below.
			person_name.setText("业务员：" + map.get("belonger"));
			time.setText("更新时间：" + map.get("updtime"));
			// The placeholders are set up before the flag checks, so every photo shown in this
			// layout loads with them.
			BitmapUtils bUtils = PublicDao.BitmapHelp.getBitmapUtils(context);
			bUtils.configDefaultLoadingImage(R.drawable.placeholder_image);
			bUtils.configDefaultLoadFailedImage(R.drawable.placeholder_image);
			// Flags "1" and "2" fill identical fields.
			if (flag.equals("1")) {
				shop_size.setText(map.get("area").toString());
				shop_add.setText(map.get("name").toString());
				bUtils.display(shop_img, map.get("onePic").toString());
			} else if (flag.equals("2")) {
				shop_size.setText(map.get("area").toString());
				shop_add.setText(map.get("name").toString());
				bUtils.display(shop_img, map.get("onePic").toString());
			} else if (flag.equals("3")) {
				shop_size.setText(map.get("area").toString());
				shop_add.setText(map.get("name").toString());
				person_name.setText("业务员：" + map.get("affiliation"));
				bUtils.display(shop_img, map.get("onePic").toString());
			}
		} else if (flag.equals("4")) {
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
			// Hides area and price, and shows the area value in the type field instead.
			choose_area.setVisibility(View.GONE);
			choose_add.setText(map.get("name").toString());
			choose_add.setTextColor(context.getResources().getColor(R.color.grey));
			choose_type.setText(map.get("area").toString());
			choose_type.setTextColor(context.getResources().getColor(R.color.grey));
			choose_price.setVisibility(View.GONE);
			choose_time.setText(map.get("updtime").toString());
		}
		return view;
	}
	
	/**
	 * The caller must call notifyDataSetChanged afterwards.
	 */
	public void addItem(Map map) {
		this.data.add(map);	
	}
}
