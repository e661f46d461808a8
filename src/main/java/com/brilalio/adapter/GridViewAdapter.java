/*
 * Builds one grid cell for each map in the list, picking the layout and fields by the type string
 * given at construction. The types "person", "est", "inform" and "six" each inflate a new view on
 * every call and do not reuse convertView. Each map must hold non-null values under the keys its
 * type reads, and "image" must be an Integer drawable resource id. For any other type, getView
 * returns null.
 */
package com.brilalio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilalio.main.R;

import java.util.List;
import java.util.Map;

public class GridViewAdapter extends BaseAdapter {

	
	private Context context;
	/**
	 * Elements are read as raw Maps; an element that is not a Map fails the cast in getView.
	 */
	private List list;
	private String type;

	
	public GridViewAdapter(Context context, List list ,String type) {
		this.context = context;
		this.list = list;
		this.type=type;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The map is fetched before the type check, so even an unmatched type still needs a valid
		// element at this position.
		Map map = (Map) list.get(position);
		View view = null;
		// The literal comes first, so a null type falls through every branch instead of throwing.
		if ("person".equals(type)) {
			view = LayoutInflater.from(context).inflate(R.layout.grid_item,
					null);
			ImageView image = (ImageView) view.findViewById(R.id.image);
			TextView text = (TextView) view.findViewById(R.id.text);
			// Unboxing a missing "image" value throws a NullPointerException.
			image.setImageResource((Integer) map.get("image"));
			text.setText(map.get("title").toString());
		} else if ("est".equals(type)) {
			view = LayoutInflater.from(context).inflate(R.layout.grid_estim_item,
					null);
			ImageView image = (ImageView) view.findViewById(R.id.zdpg_img);
			TextView text = (TextView) view.findViewById(R.id.zdpg_title);
			// Draws the title in a synthetic bold without changing the typeface.
			text.getPaint().setFakeBoldText(true);
			TextView text1 = (TextView) view.findViewById(R.id.zdpg_title1);
			TextView text2 = (TextView) view.findViewById(R.id.zdpg_title2);
			image.setImageResource((Integer) map.get("image"));
			text.setText(map.get("title").toString());
			text1.setText(map.get("title1").toString());
			text2.setText(map.get("title2").toString());
			
		}else if ("inform".equals(type)) {
			view = LayoutInflater.from(context).inflate(R.layout.grid_comp_item,
					null);
			TextView text1 = (TextView) view.findViewById(R.id.com_title);
			text1.setText(map.get("title").toString());
			
		}else if ("six".equals(type)) {
			view = LayoutInflater.from(context).inflate(R.layout.grid_estim_item,
					null);
			ImageView image = (ImageView) view.findViewById(R.id.zdpg_img);
			TextView text = (TextView) view.findViewById(R.id.zdpg_title);
			TextView text1 = (TextView) view.findViewById(R.id.zdpg_title1);
			image.setImageResource((Integer) map.get("image"));
			text.setText(map.get("title").toString());
			text1.setText(map.get("title1").toString());	
			
			// Reuses the "est" layout but shows only two lines: the second line gets a 15-pixel
			// bottom margin, and the third line is removed from layout.
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);   
			lParams.setMargins(0, 0, 0, 15);
			text1.setLayoutParams(lParams);
			TextView text2 = (TextView) view.findViewById(R.id.zdpg_title2);
			text2.setVisibility(View.GONE);
			
		}
		// Null when type matched no branch.
		return view;
	}

	
}
