/*
 * Feeds a wheel view each Province's getPname value, indexing straight into a public list held by
 * reference, so its size is the item count.
 */
package com.brilalio.wheeladapter;

import android.content.Context;

import com.brilalio.bean.Province;

import java.util.List;

public class ProvinceAdapter extends AbstractWheelTextAdapter {
	private Context mContext;
	public List<Province> mList;
	
	public ProvinceAdapter(Context context, List<Province> list) {
		super(context);
		this.mList = list;
		this.mContext = context;
	}
	
	@Override
	protected CharSequence getItemText(int index) {
		Province provinceModel = mList.get(index);
		return provinceModel.getPname();
	}

	@Override
	public int getItemsCount() {
		return mList.size();
	}
}
