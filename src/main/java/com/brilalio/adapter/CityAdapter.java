/*
 * Shows each City's name as a row of the shared name-list adapter, which handles selection and the
 * row views.
 */
package com.brilalio.adapter;

import android.content.Context;

import com.brilalio.bean.City;

import java.util.List;

/***
 * @Description:城市列表适配器
 */
public class CityAdapter extends NameRowAdapter {

	public CityAdapter(Context context, List<City> list) {
		super(context, list);
	}

	protected String getName(int position) {
		return ((City) list.get(position)).getCname();
	}
}
