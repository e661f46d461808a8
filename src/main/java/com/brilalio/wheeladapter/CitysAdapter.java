/*
 * Feeds a wheel view each City's getCname value, indexing straight into a public list held by
 * reference that callers can reach and change.
 */
package com.brilalio.wheeladapter;

import android.content.Context;

import com.brilalio.bean.City;

import java.util.List;

public class CitysAdapter extends AbstractWheelTextAdapter {
	private Context mContext;
	public List<City> mList;
	
	public CitysAdapter(Context context, List<City> list) {
		super(context);
		this.mList = list;
		this.mContext = context;
	}
	
	@Override
	protected CharSequence getItemText(int index) {
		City cityModel = mList.get(index);
		return cityModel.getCname();
	}

	@Override
	public int getItemsCount() {
		return mList.size();
	}
}
