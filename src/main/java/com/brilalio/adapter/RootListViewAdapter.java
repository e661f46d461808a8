/*
 * Adapts a list whose element type is chosen by the type string: "sort" means SortModel rows,
 * "area" means District rows, and any other value means Wanted rows. getView inflates a fresh row
 * on every call without reusing convertView and shows the element's name. The row at
 * selectedPosition gets red text, while every other row gets a white background. selectedPosition
 * starts at -1, so no row is marked until setSelectedPosition is called and the list redraws.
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

import com.brilalio.bean.District;
import com.brilalio.bean.SortModel;
import com.brilalio.bean.Wanted;
import com.brilalio.main.R;

import java.util.List;

/***
 * @Description:地区与类别根据左列表适配器
 */
public class RootListViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Raw list: each element must be of the class that type selects, or the cast in getView
	 * throws.
	 */
	private List items;
	private Context context;
	private int selectedPosition = -1;// 选中的位置
	private String type;

	// 把要显示的内容传过来
	public RootListViewAdapter(Context context, List items,String type) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
		this.type=type;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.root_listview_item, null);
		
		TextView item_text=(TextView)view.findViewById(R.id.item_name_text);
		LinearLayout item_layout=(LinearLayout)view.findViewById(R.id.root_item);
		if("sort".equals(type)){
			
			SortModel wan= (SortModel) items.get(position);
			item_text.setText(wan.getName());
			
		}else if("area".equals(type)){
			
			District district=(District)items.get(position);
			item_text.setText(district.getDname());
			
		}else{
			
			Wanted wan= (Wanted) items.get(position);
			
			LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) item_text.getLayoutParams(); // 取控件textView当前的布局参数  
			// Only Wanted rows get this fixed height of 90 pixels; the other two types keep the
			// layout's height.
			para.height =90;// 控件的高强制设成90  
			item_text.setLayoutParams(para); 
			item_text.setText(wan.getName());
			
		}
			
		if (selectedPosition == position) {		
			item_text.setTextColor(Color.parseColor("#e73550"));		
		}else{
			
			item_layout.setBackgroundColor(Color.WHITE);
		}
		
		
		return view;
		
	}
}
