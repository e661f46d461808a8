/*
 * Base adapter for one-level pop-up lists. Subclasses supply each row's text through getName and
 * cast the items to their own type. The base class inflates a fresh row on every call, colours the
 * selected position's text red and paints other rows white.
 */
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

/***
 * @Description:弹出列表的一级适配器：每行显示一个名称，选中的一行文字标红，其余行白底
 */
public abstract class NameRowAdapter extends BaseAdapter {
	private Context context;
	protected List list;
	/**
	 * -1 matches no row, so nothing is marked at first. The setter does not notify observers, so a
	 * change shows only the next time rows are drawn.
	 */
	private int selectedPosition = -1;// 选中的位置

	public NameRowAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
	}

	// 第 position 行显示的名称
	protected abstract String getName(int position);

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	// 与 RootListViewAdapter 一样每次新建一行，选中状态不会残留在复用的行上
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.root_listview_item, null);
		TextView item_text = (TextView) view.findViewById(R.id.item_name_text);
		LinearLayout item_layout = (LinearLayout) view.findViewById(R.id.root_item);
		item_text.setText(getName(position));
		// Only the selected row changes its text colour, and every other row gets a white
		// background.
		if (selectedPosition == position) {
			item_text.setTextColor(Color.parseColor("#e73550"));
		} else {
			item_layout.setBackgroundColor(Color.WHITE);
		}
		return view;
	}
}
