/*
 * Shows each Province's name as a row of the shared name-list adapter, which handles selection and
 * the row views.
 */
package com.brilalio.adapter;

import android.content.Context;

import com.brilalio.bean.Province;

import java.util.List;

/***
 * @Description:省份列表适配器
 */
public class ProvinceAdapter extends NameRowAdapter {

	public ProvinceAdapter(Context context, List<Province> list) {
		super(context, list);
	}

	protected String getName(int position) {
		return ((Province) list.get(position)).getPname();
	}
}
