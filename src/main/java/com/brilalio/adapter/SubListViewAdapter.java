/*
 * Lists the children of one parent entry: sub_items holds the parents, selectPosition picks one,
 * and the rows are that parent's child list. The type string picks the classes: "sort" reads
 * SortModel children as SortSubModel, "area" reads District children as Street, and any other
 * value reads Wanted children as WantedItem. getCount, getItem and getView all go through the same
 * parent, and the row at subselectPosition gets red text while every other row gets a white
 * background.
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
import com.brilalio.bean.SortSubModel;
import com.brilalio.bean.Street;
import com.brilalio.bean.Wanted;
import com.brilalio.bean.WantedItem;
import com.brilalio.main.R;

import java.util.List;

/***
 * @Description:地区与类别右列表适配器
 */
public class SubListViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List sub_items;
	private Context context;

	private int subselectPosition = -1;// 选中的位置
	/**
	 * Set only in the constructor, so showing another parent's children takes a new adapter.
	 */
	private int selectPosition;

	private String type;

	public SubListViewAdapter(Context context,List sub_items,int selectPosition,String type) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.sub_items=sub_items;
		this.selectPosition=selectPosition;	
		this.type = type;
	}

	/***
	 * 设置选中的下标
	 * 
	 * @param position
	 */
	public void setSubSelectedPosition(int position) {
		subselectPosition=position;
	}

	public int getCount() {
		if("sort".equals(type)){

			// For example, with three District parents and selectPosition 1, the count is the size
			// of the second district's list, say 5 streets giving 5 rows.
			SortModel wan = (SortModel) sub_items.get(selectPosition);
			return wan.getItemlist().size();

		}else if("area".equals(type)){

			District district=(District)sub_items.get(selectPosition);
			return district.getList().size();

		}else{

			Wanted wan = (Wanted) sub_items.get(selectPosition);
			return wan.getItemlist().size();

		}
	}

	public Object getItem(int position) {
		if("sort".equals(type)){
			return ((SortModel) sub_items.get(selectPosition)).getItemlist().get(position);
		}else if("area".equals(type)){
			return ((District) sub_items.get(selectPosition)).getList().get(position);
		}
		// Reached for any type other than "sort" or "area", so the parent must then be a Wanted.
		return ((Wanted) sub_items.get(selectPosition)).getItemlist().get(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, and the given convertView is not reused.
		View view = LayoutInflater.from(context).inflate(R.layout.root_listview_item, null);

		TextView item_text=(TextView)view.findViewById(R.id.item_name_text);
		LinearLayout item_layout=(LinearLayout)view.findViewById(R.id.root_item);
		if("sort".equals(type)){

			SortModel wan= (SortModel) sub_items.get(selectPosition);
			item_text.setText(((SortSubModel) wan.getItemlist().get(position)).getName());

		}else if("area".equals(type)){

			District district=(District)sub_items.get(selectPosition);
			item_text.setText(((Street) district.getList().get(position)).getSname());

		}else{

			Wanted wan= (Wanted) sub_items.get(selectPosition);
			item_text.setText(((WantedItem) wan.getItemlist().get(position)).getZname());

		}

		// subselectPosition starts at -1, so no row is red until setSubSelectedPosition is called
		// and the list redraws.
		if (subselectPosition == position) {		
			item_text.setTextColor(Color.parseColor("#e73550"));		
		}else{
			item_layout.setBackgroundColor(Color.WHITE);
			
		}

		return view;
	}
}
