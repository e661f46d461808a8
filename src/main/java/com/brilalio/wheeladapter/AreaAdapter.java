/*
 * Feeds a wheel view each District's getDname value from a list held by reference, so later edits
 * to that list change the items and count it reports.
 */
package com.brilalio.wheeladapter;

import android.content.Context;

import com.brilalio.bean.District;

import java.util.List;

public class AreaAdapter extends AbstractWheelTextAdapter {
	private Context mContext;
	private List<District> mList;
	
	public AreaAdapter(Context context, List<District> list) {
		super(context);
		this.mList = list;
		this.mContext = context;
	}
	
	@Override
	protected CharSequence getItemText(int index) {
		District districtModel = mList.get(index);
		return districtModel.getDname();
	}

	@Override
	public int getItemsCount() {
		return mList.size();
	}
}
