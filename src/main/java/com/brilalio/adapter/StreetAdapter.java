/*
 * Shows each Street's name as a row of the shared name-list adapter, which handles selection and
 * the row views.
 */
package com.brilalio.adapter;

import android.content.Context;

import com.brilalio.bean.Street;

import java.util.List;

/***
 * @Description:街道列表适配器
 */
public class StreetAdapter extends NameRowAdapter {

	public StreetAdapter(Context context, List<Street> list) {
		super(context, list);
	}

	protected String getName(int position) {
		return ((Street) list.get(position)).getSname();
	}
}
