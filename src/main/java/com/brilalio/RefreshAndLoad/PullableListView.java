/*
 * Lets PullToRefreshLayout ask whether the list is at its top or bottom edge. The answer is judged
 * from the first and last visible child views, and an empty adapter allows both pulls.
 */
package com.brilalio.RefreshAndLoad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 能下拉刷新、上拉加载的 ListView：到顶才能下拉，到底才能上拉，空列表两样都行
 */
public class PullableListView extends ListView implements Pullable {

	public PullableListView(Context context) {
		super(context);
	}

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 第一项完全露出在顶部
	@Override
	public boolean canPullDown() {
		if (getCount() == 0) {
			return true;
		}
		View first = getChildAt(0);
		return getFirstVisiblePosition() == 0 && first != null && first.getTop() >= 0;
	}

	// 最后一项完全露出在底部
	@Override
	public boolean canPullUp() {
		if (getCount() == 0) {
			return true;
		}
		// Child views are indexed from the first visible row. For example, if rows 10 to 14 are
		// visible, the last row is child 4.
		View last = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
		return getLastVisiblePosition() == getCount() - 1 && last != null && last.getBottom() <= getMeasuredHeight();
	}
}
