/*
 * Supplies wheel items as TextViews. Subclasses give only the item count and the text for each
 * item, and this base reuses a cached TextView when one is passed in. Observers registered here
 * hear of data changes when a subclass calls notifyDataChangedEvent.
 */
package com.brilalio.wheeladapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮文字适配器的基类：每一项是一个显示 getItemText(index) 的 TextView
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
	protected Context context;
	/**
	 * The LinkedList keeps observers in registration order. An observer added twice is notified
	 * twice, and remove drops only one occurrence.
	 */
	private List<DataSetObserver> observers = new LinkedList<DataSetObserver>();

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	// 第 index 项的文字
	protected abstract CharSequence getItemText(int index);

	// 下标越界返回 null；cachedView 是 TextView 时复用
	public View getItem(int index, View cachedView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		// A cached view of any other type is ignored, and a new TextView is made with the
		// adapter's context.
		TextView view = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
		view.setText(getItemText(index));
		return view;
	}

	// 越界处显示的空白项
	public View getEmptyItem(View cachedView, ViewGroup parent) {
		TextView view = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
		view.setText("");
		return view;
	}

	public void registerDataSetObserver(DataSetObserver observer) {
		observers.add(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}

	// 数据变了，通知所有观察者
	protected void notifyDataChangedEvent() {
		for (DataSetObserver observer : observers) {
			observer.onChanged();
		}
	}
}
