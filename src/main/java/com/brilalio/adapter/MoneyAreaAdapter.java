package com.brilalio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilalio.main.R;

import java.util.List;
import java.util.Map;

/***
 * @Description:面积、租金等一级列表适配器，每项是 {nameid, name} 的 Map，选中的一行文字标红
 */
public class MoneyAreaAdapter extends BaseAdapter {
	private Context context;
	private List list;
	private int selectedPosition = -1;// 选中的位置

	public MoneyAreaAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public int getCount() {
		return list.size();
	}

	// ChooseDao 把返回值强转为 Map
	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.root_listview_item, null);
		TextView item_text = (TextView) view.findViewById(R.id.item_name_text);
		LinearLayout item_layout = (LinearLayout) view.findViewById(R.id.root_item);
		item_text.setText(((Map) list.get(position)).get("name").toString());
		if (selectedPosition == position) {
			item_text.setTextColor(Color.parseColor("#e73550"));
		} else {
			item_layout.setBackgroundColor(Color.WHITE);
		}
		return view;
	}
}
