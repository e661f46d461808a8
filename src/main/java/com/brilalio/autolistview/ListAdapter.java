/*
 * Feeds an auto-scrolling list an endless series of rows. It reports Integer.MAX_VALUE rows and
 * wraps each position back onto the backing list, and it reuses convertView when one is given.
 */
package com.brilalio.autolistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brilalio.main.R;

import java.util.List;

/**
 * 自动滚动列表的适配器：把字符串无限循环下去，TimeTaskScroll 每次滚动一像素也滚不到头
 */
public class ListAdapter extends BaseAdapter {
	private Context context;
	private List list;

	public ListAdapter(Context context, List list) {
		this.context = context;
		this.list = list;
	}

	// 空列表没有行，否则行数无穷
	public int getCount() {
		return list.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	public Object getItem(int position) {
		// Example: with three strings, position 7 gives index 7 % 3 = 1. getCount returns zero for
		// an empty list, so no row is requested and this remainder never divides by zero.
		return list.get(position % list.size());
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.frist_page_list_item, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(R.id.adapter_list_layout_tv);
		text.setText(getItem(position).toString());
		return convertView;
	}
}
