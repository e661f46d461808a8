/*
 * Shows each District's name as a row of the shared name-list adapter, which handles selection and
 * the row views.
 */
package com.brilalio.adapter;

import android.content.Context;

import com.brilalio.bean.District;

import java.util.List;

/***
 * @Description:区县列表适配器
 */
public class DistrictAdapter extends NameRowAdapter {

	public DistrictAdapter(Context context, List<District> list) {
		super(context, list);
	}

	protected String getName(int position) {
		return ((District) list.get(position)).getDname();
	}
}
