package com.brilalio.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/***
 * @Description:面积、租金等一级列表适配器，每项是 {nameid, name} 的 Map；ChooseDao 把 getItem 的返回值强转为 Map
 */
public class MoneyAreaAdapter extends NameRowAdapter {

	public MoneyAreaAdapter(Context context, List list) {
		super(context, list);
	}

	protected String getName(int position) {
		return ((Map) list.get(position)).get("name").toString();
	}
}
