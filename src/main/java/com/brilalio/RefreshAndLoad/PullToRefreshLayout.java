/*
 * Lays a pull-down refresh header above its single content child and a pull-up load footer below
 * it, and moves all three together by the current pull distance. dispatchTouchEvent turns finger
 * movement into pullDownY or pullUpY, changeState swaps the header and footer texts and
 * animations, and onLayout places the views from those distances. Releasing past the header's or
 * footer's height fires the OnRefreshListener and the OnPageLoadListener stored for this Context.
 * The caller must then call refreshFinish or loadmoreFinish, which show the result and reset
 * everything one second later. The state field gates this cycle: while refreshing, loading or
 * showing a result, moves no longer pull.
 */
package com.brilalio.RefreshAndLoad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilalio.main.R;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 下拉刷新、上拉加载更多的布局：XML 里唯一的子控件是实现 Pullable 的内容（如 PullableListView），
 * 刷新头 refresh_head 和加载尾 load_more 由本类自己加进来，头在内容上方，尾在内容下方。
 */
public class PullToRefreshLayout extends RelativeLayout {
	// 状态
	private static final int INIT = 0;// 初始
	private static final int RELEASE_TO_REFRESH = 1;// 释放刷新
	private static final int REFRESHING = 2;// 正在刷新
	private static final int RELEASE_TO_LOAD = 3;// 释放加载
	private static final int LOADING = 4;// 正在加载
	private static final int DONE = 5;// 显示结果，稍后收起

	private static final int SUCCEED = 0;// 结果：成功，其他值为失败

	/**
	 * 列表页把自己交给另外 new 出来的一个 PullToRefreshLayout（setOnPageLoadListener），
	 * 而不是屏幕上那个，所以按 Context（即该列表页）存在静态表里，屏幕上同一页面的布局用自己的 Context 取到它。
	 * 键和值都是弱引用，不拖住已关闭的页面。
	 */
	private static final Map<Context, WeakReference<OnPageLoadListener>> pageLoadListeners = new WeakHashMap<Context, WeakReference<OnPageLoadListener>>();

	/**
	 * Holds one of the six constants above. It goes from INIT to RELEASE_TO_REFRESH or
	 * RELEASE_TO_LOAD while dragging, then to REFRESHING or LOADING on release, then to DONE
	 * through finish, and back to INIT after the delay.
	 */
	private int state = INIT;
	private OnRefreshListener mListener;

	/**
	 * Finger Y of the previous down or move event, used to work out each move's step.
	 */
	private float lastY;
	private float pullDownY;// 下拉距离，>=0
	private float pullUpY;// 上拉距离，<=0
	private boolean pulling;// 本次手势是否在拉动（已给子控件发过 CANCEL）

	private View pullableView;
	private View refreshView, loadmoreView;
	private View pullView, refreshingView, pullUpView, loadingView;
	private ImageView stateImageView, loadStateImageView;
	private TextView stateTextView, loadStateTextView;

	public PullToRefreshLayout(Context context) {
		super(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	// 列表页的刷新、加载回调，见 pageLoadListeners 的说明
	public void setOnPageLoadListener(OnPageLoadListener listener) {
		// Keyed by this layout's Context, so a later call from the same Context replaces the
		// earlier listener.
		pageLoadListeners.put(getContext(), new WeakReference<OnPageLoadListener>(listener));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Read before the header and footer are added, so index 0 is the content from XML. With no
		// XML child this stays null, and touch and layout fall back to plain RelativeLayout
		// behaviour.
		pullableView = getChildAt(0);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// The parent is passed only to get layout params and the view is not attached. addView
		// places the header and footer after the content, and onLayout positions them rather than
		// RelativeLayout rules.
		refreshView = inflater.inflate(R.layout.refresh_head, this, false);
		loadmoreView = inflater.inflate(R.layout.load_more, this, false);
		addView(refreshView);
		addView(loadmoreView);
		pullView = refreshView.findViewById(R.id.pull_icon);
		refreshingView = refreshView.findViewById(R.id.refreshing_icon);
		stateTextView = (TextView) refreshView.findViewById(R.id.state_tv);
		stateImageView = (ImageView) refreshView.findViewById(R.id.state_iv);
		pullUpView = loadmoreView.findViewById(R.id.pullup_icon);
		loadingView = loadmoreView.findViewById(R.id.loading_icon);
		loadStateTextView = (TextView) loadmoreView.findViewById(R.id.loadstate_tv);
		loadStateImageView = (ImageView) loadmoreView.findViewById(R.id.loadstate_iv);
	}

	/**
	 * 刷新结束：0 成功，其他失败；显示结果一秒后收起刷新头
	 */
	public void refreshFinish(int refreshResult) {
		// refreshView is set in onFinishInflate, so a call made before inflation finishes does
		// nothing.
		if (refreshView == null) {
			return;
		}
		refreshingView.clearAnimation();
		refreshingView.setVisibility(View.GONE);
		stateImageView.setVisibility(View.VISIBLE);
		stateImageView.setImageResource(refreshResult == SUCCEED ? R.drawable.refresh_succeed : R.drawable.refresh_failed);
		stateTextView.setText(refreshResult == SUCCEED ? R.string.refresh_succeed : R.string.refresh_fail);
		finish();
	}

	/**
	 * 加载结束：0 成功，其他失败；显示结果一秒后收起加载尾
	 */
	public void loadmoreFinish(int loadResult) {
		if (loadmoreView == null) {
			return;
		}
		loadingView.clearAnimation();
		loadingView.setVisibility(View.GONE);
		loadStateImageView.setVisibility(View.VISIBLE);
		loadStateImageView.setImageResource(loadResult == SUCCEED ? R.drawable.load_succeed : R.drawable.load_failed);
		loadStateTextView.setText(loadResult == SUCCEED ? R.string.load_succeed : R.string.load_fail);
		finish();
	}

	/**
	 * Sets DONE at once so pulls are ignored while the result shows. After the delay the runnable
	 * zeroes both distances, restores the INIT texts and icons, and lays out again, so the header
	 * or footer slides out of view.
	 */
	private void finish() {
		state = DONE;
		postDelayed(new Runnable() {
			@Override
			public void run() {
				pullDownY = 0;
				pullUpY = 0;
				changeState(INIT);
				requestLayout();
			}
		}, 1000);
	}

	/**
	 * Updates only the header or footer views that belong to the new state. INIT resets both,
	 * because it is the state returned to after either a refresh or a load.
	 */
	private void changeState(int to) {
		state = to;
		switch (to) {
		case INIT:
			stateImageView.setVisibility(View.GONE);
			stateTextView.setText(R.string.pull_to_refresh);
			pullView.clearAnimation();
			pullView.setVisibility(View.VISIBLE);
			loadStateImageView.setVisibility(View.GONE);
			loadStateTextView.setText(R.string.pullup_to_load);
			pullUpView.clearAnimation();
			pullUpView.setVisibility(View.VISIBLE);
			break;
		case RELEASE_TO_REFRESH:
			stateTextView.setText(R.string.release_to_refresh);
			// Reached only when the state actually changes, so the flip animation starts once per
			// crossing of the threshold, not on every move.
			pullView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.reverse_anim));
			break;
		case REFRESHING:
			pullView.clearAnimation();
			pullView.setVisibility(View.GONE);
			refreshingView.setVisibility(View.VISIBLE);
			refreshingView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotating));
			stateTextView.setText(R.string.refreshing);
			break;
		case RELEASE_TO_LOAD:
			loadStateTextView.setText(R.string.release_to_load);
			pullUpView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.reverse_anim));
			break;
		case LOADING:
			pullUpView.clearAnimation();
			pullUpView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			loadingView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotating));
			loadStateTextView.setText(R.string.loading);
			break;
		}
	}

	/**
	 * False for content that does not implement Pullable, so such content can never be pulled.
	 */
	private boolean canPullDown() {
		return pullableView instanceof Pullable && ((Pullable) pullableView).canPullDown();
	}

	private boolean canPullUp() {
		return pullableView instanceof Pullable && ((Pullable) pullableView).canPullUp();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Without content there is nothing to move, so every event goes straight to
		// RelativeLayout.
		if (pullableView == null) {
			return super.dispatchTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			pulling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// 拉动距离取手指移动距离的一半
			float dy = (ev.getY() - lastY) / 2;
			lastY = ev.getY();
			// 正在刷新、加载或显示结果时不能再拉
			if (state == REFRESHING || state == LOADING || state == DONE) {
				break;
			}
			int to;
			// This branch runs while the content is already pulled down, or when nothing is pulled
			// up, the finger moves down and the content is at its top. Once pulling down has
			// started, moving the finger up shrinks pullDownY instead of scrolling the content.
			if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && canPullDown())) {
				pullDownY = Math.max(0, pullDownY + dy);
				// Example: with a 60 px header, a 130 px drag gives pullDownY 65, which is over
				// 60, so the state becomes RELEASE_TO_REFRESH. Dragging back below 60 returns it
				// to INIT.
				to = pullDownY > refreshView.getMeasuredHeight() ? RELEASE_TO_REFRESH : INIT;
			} else if (pullUpY < 0 || (dy < 0 && canPullUp())) {
				// pullUpY stays at or below zero, and its magnitude is compared with the footer's
				// height in the same way.
				pullUpY = Math.min(0, pullUpY + dy);
				to = -pullUpY > loadmoreView.getMeasuredHeight() ? RELEASE_TO_LOAD : INIT;
			} else {
				break;
			}
			if (to != state) {
				changeState(to);
			}
			// Each move lays the views out again so onLayout shifts them by the new distance.
			requestLayout();
			if (!pulling) {
				// 拉动开始：让列表取消这次触摸，免得松手时当成点击
				pulling = true;
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
			}
			// Consuming the move keeps the content from scrolling while it is being dragged.
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// On release, only a state past the threshold starts work. In DONE, REFRESHING or
			// LOADING the distances are kept, so the header or footer stays shown.
			if (state == RELEASE_TO_REFRESH) {
				// 刷新头停在完全露出的位置
				pullDownY = refreshView.getMeasuredHeight();
				changeState(REFRESHING);
				if (mListener != null) {
					mListener.onRefresh(this);
				}
				OnPageLoadListener pageLoadListener = pageLoadListener();
				if (pageLoadListener != null) {
					pageLoadListener.onRefresh();
				}
			} else if (state == RELEASE_TO_LOAD) {
				// Negative, so the content stays shifted up by exactly the footer's height and the
				// footer remains fully visible.
				pullUpY = -loadmoreView.getMeasuredHeight();
				changeState(LOADING);
				if (mListener != null) {
					mListener.onLoadMore(this);
				}
				OnPageLoadListener pageLoadListener = pageLoadListener();
				if (pageLoadListener != null) {
					pageLoadListener.onLoadMore();
				}
			} else if (state == INIT) {
				// 没拉够，弹回去
				pullDownY = 0;
				pullUpY = 0;
			}
			requestLayout();
			// The content already got CANCEL when the pull began, so the release is consumed and
			// not passed down.
			if (pulling) {
				pulling = false;
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Returns null when no listener was stored for this Context or when the listener object has
	 * been collected.
	 */
	private OnPageLoadListener pageLoadListener() {
		WeakReference<OnPageLoadListener> ref = pageLoadListeners.get(getContext());
		return ref == null ? null : ref.get();
	}

	// 刷新头在内容上方，加载尾在内容下方，三者一起随拉动距离移动
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (pullableView == null) {
			super.onLayout(changed, l, t, r, b);
			return;
		}
		// Normally only one distance is non-zero, so offset is the downward pull as a positive
		// value or the upward pull as a negative one. Example: with pullDownY 40 and a 60 px
		// header, the header spans -20 to 40 and the content starts at 40.
		int offset = (int) (pullDownY + pullUpY);
		int contentBottom = offset + pullableView.getMeasuredHeight();
		refreshView.layout(0, offset - refreshView.getMeasuredHeight(), refreshView.getMeasuredWidth(), offset);
		pullableView.layout(0, offset, pullableView.getMeasuredWidth(), contentBottom);
		loadmoreView.layout(0, contentBottom, loadmoreView.getMeasuredWidth(), contentBottom + loadmoreView.getMeasuredHeight());
	}

	/**
	 * 刷新、加载的回调，MyListener 实现它
	 */
	public interface OnRefreshListener {
		/**
		 * Called on a release past the header threshold, with this layout. The receiver ends the
		 * cycle by calling refreshFinish.
		 */
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		/**
		 * Called on a release past the footer threshold. The receiver ends the cycle by calling
		 * loadmoreFinish.
		 */
		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	/**
	 * 列表页实现它，刷新时重新请求第一页，加载更多时请求下一页
	 */
	public interface OnPageLoadListener {
		/**
		 * Called right after the OnRefreshListener callback, but only if a listener is stored for
		 * this layout's Context.
		 */
		void onRefresh();

		void onLoadMore();
	}
}
