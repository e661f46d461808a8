/*
 * Runs a four-tab screen. Each tab is a TextView, and its click handler redraws all four tabs: the
 * chosen tab gets its highlighted icon and red text, and the other three get their normal icons
 * and grey text. The handler then swaps a new fragment into the fragment_show container. onCreate
 * finds the views before showing the first tab, because every handler touches all four TextViews.
 * A back press exits only when it follows an earlier one within TIME_INTERVAL milliseconds.
 */
package com.brilalio.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilalio.company_info.company_info;
import com.brilalio.introduced_info.introduced_info;
import com.brilalio.person_info.Person_Info;
import com.brilalio.sswp.FirstPage;

public class MainActivity extends Activity implements android.view.View.OnClickListener {
	private LinearLayout fragment_show;
	private TextView sswp, introduced_info, company_info, person_info;
	/**
	 * Window, in milliseconds, within which a second back press closes the activity.
	 */
	private static final int TIME_INTERVAL = 2000;
	/**
	 * Time of the last back press that showed the prompt. It starts at 0, so the first press
	 * always shows the toast.
	 */
	private long mBackPressed;
	
	private boolean doubleBackToExitPressedOnce;
	   private Handler mHandler = new Handler();
	   
	   private final Runnable mRunnable = new Runnable() {
	       public void run() {
	     	  doubleBackToExitPressedOnce = false;
	       }
	   };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// All four tab views must be assigned here before onsswp runs below, since it dereferences
		// each of them.
		sswp = (TextView) findViewById(R.id.fragment_sswp);
		sswp.setOnClickListener(this);
		person_info = (TextView) findViewById(R.id.person_info);
		person_info.setOnClickListener(this);
		company_info = (TextView) findViewById(R.id.company_info);
		company_info.setOnClickListener(this);
		introduced_info = (TextView) findViewById(R.id.introduced_info);
		introduced_info.setOnClickListener(this);
		fragment_show = (LinearLayout) findViewById(R.id.fragment_show);
		
		// Starts on the first tab, so the container is never empty after launch.
		onsswp();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@SuppressLint("ResourceAsColor")
	public void onClick(View v) {
		// Matches by reference against the four tab fields; clicks from any other view are
		// ignored.
		if (v == sswp) {
			onsswp();
		} else if (v == introduced_info) {
			onintroduced_info();
		} else if (v == company_info) {
			oncompany_info();
		} else if (v == person_info) {
			onperson_info();
		}
	}

	//用户第一次进入APP，或者点击某一个接灵语首页，就进入这个界面
	@SuppressLint({ "InlinedApi", "CommitTransaction" })
	@SuppressWarnings("deprecation")
	public void onsswp() {
		// setCompoundDrawables draws a drawable using its own bounds, so each icon is sized to its
		// minimum width and height first; without setBounds it would not appear at its natural
		// size.
		Drawable db = getResources().getDrawable(R.drawable.tab_home_h);
		db.setBounds(0, 0, db.getMinimumWidth(), db.getMinimumHeight());
		sswp.setCompoundDrawables(null, db, null, null);
		// Highlight colour for the active tab; the other three get the grey used below.
		sswp.setTextColor(Color.parseColor("#e73550"));

		Drawable db1 = getResources().getDrawable(R.drawable.tab_note_n);
		db1.setBounds(0, 0, db1.getMinimumWidth(), db1.getMinimumHeight());
		introduced_info.setCompoundDrawables(null, db1, null, null);
		introduced_info.setTextColor(Color.parseColor("#898989"));

		Drawable db2 = getResources().getDrawable(R.drawable.tab_introduction_n);
		db2.setBounds(0, 0, db2.getMinimumWidth(), db2.getMinimumHeight());
		company_info.setCompoundDrawables(null, db2, null, null);
		company_info.setTextColor(Color.parseColor("#898989"));

		Drawable db3 = getResources().getDrawable(R.drawable.tab_info_n);
		db3.setBounds(0, 0, db3.getMinimumWidth(), db3.getMinimumHeight());
		person_info.setCompoundDrawables(null, db3, null, null);
		person_info.setTextColor(Color.parseColor("#898989"));
		
		// A fresh fragment is built on every click, even if this tab is already showing.
		FirstPage fr = new FirstPage();

		FragmentManager fm = getFragmentManager();
		FragmentTransaction tran = fm.beginTransaction();
		// replace removes whatever fragment the container holds. The transaction is never added to
		// the back stack, so Back does not step through tabs and goes straight to onBackPressed.
		tran.replace(R.id.fragment_show, fr);
		tran.commit();
	}

	//点击接灵语背景就进入此界面
	@SuppressLint("CommitTransaction") @SuppressWarnings("deprecation") 
	public void onintroduced_info() {
		// Same redraw pattern as onsswp, but here the second tab gets the highlighted icon and
		// colour.
		Drawable db = getResources().getDrawable(R.drawable.tab_home_n);
		db.setBounds(0, 0, db.getMinimumWidth(), db.getMinimumHeight());
		sswp.setCompoundDrawables(null, db, null, null);
		sswp.setTextColor(Color.parseColor("#898989"));

		Drawable db1 = getResources().getDrawable(R.drawable.tab_note_h);
		db1.setBounds(0, 0, db1.getMinimumWidth(), db1.getMinimumHeight());
		introduced_info.setCompoundDrawables(null, db1, null, null);
		introduced_info.setTextColor(Color.parseColor("#e73550"));

		Drawable db2 = getResources().getDrawable(R.drawable.tab_introduction_n);
		db2.setBounds(0, 0, db2.getMinimumWidth(), db2.getMinimumHeight());
		company_info.setCompoundDrawables(null, db2, null, null);
		company_info.setTextColor(Color.parseColor("#898989"));

		Drawable db3 = getResources().getDrawable(R.drawable.tab_info_n);
		db3.setBounds(0, 0, db3.getMinimumWidth(), db3.getMinimumHeight());
		person_info.setCompoundDrawables(null, db3, null, null);
		person_info.setTextColor(Color.parseColor("#898989"));
		
		introduced_info fr = new introduced_info();

		FragmentManager fm = getFragmentManager();
		FragmentTransaction tran = fm.beginTransaction();
		tran.replace(R.id.fragment_show, fr);
		tran.commit();
	}

	//点击公司介绍之后就进入此界面
	@SuppressLint("CommitTransaction") @SuppressWarnings("deprecation") 
	public void oncompany_info() {
		// Third tab highlighted; the other three reset to normal icons and grey.
		Drawable db = getResources().getDrawable(R.drawable.tab_home_n);
		db.setBounds(0, 0, db.getMinimumWidth(), db.getMinimumHeight());
		sswp.setCompoundDrawables(null, db, null, null);
		sswp.setTextColor(Color.parseColor("#898989"));

		Drawable db1 = getResources().getDrawable(R.drawable.tab_note_n);
		db1.setBounds(0, 0, db1.getMinimumWidth(), db1.getMinimumHeight());
		introduced_info.setCompoundDrawables(null, db1, null, null);
		introduced_info.setTextColor(Color.parseColor("#898989"));

		Drawable db2 = getResources().getDrawable(R.drawable.tab_introduction_h);
		db2.setBounds(0, 0, db2.getMinimumWidth(), db2.getMinimumHeight());
		company_info.setCompoundDrawables(null, db2, null, null);
		company_info.setTextColor(Color.parseColor("#e73550"));

		Drawable db3 = getResources().getDrawable(R.drawable.tab_info_n);
		db3.setBounds(0, 0, db3.getMinimumWidth(), db3.getMinimumHeight());
		person_info.setCompoundDrawables(null, db3, null, null);
		person_info.setTextColor(Color.parseColor("#898989"));
		
		company_info fr = new company_info();

		FragmentManager fm = getFragmentManager();
		FragmentTransaction tran = fm.beginTransaction();
		tran.replace(R.id.fragment_show, fr);
		tran.commit();
	}

	@SuppressLint("CommitTransaction") @SuppressWarnings("deprecation") 
	public void onperson_info() {
		// Fourth tab highlighted, then its fragment replaces the current one.
		Drawable db = getResources().getDrawable(R.drawable.tab_home_n);
		db.setBounds(0, 0, db.getMinimumWidth(), db.getMinimumHeight());
		sswp.setCompoundDrawables(null, db, null, null);
		sswp.setTextColor(Color.parseColor("#898989"));

		Drawable db1 = getResources().getDrawable(R.drawable.tab_note_n);
		db1.setBounds(0, 0, db1.getMinimumWidth(), db1.getMinimumHeight());
		introduced_info.setCompoundDrawables(null, db1, null, null);
		introduced_info.setTextColor(Color.parseColor("#898989"));

		Drawable db2 = getResources().getDrawable(R.drawable.tab_introduction_n);
		db2.setBounds(0, 0, db2.getMinimumWidth(), db2.getMinimumHeight());
		company_info.setCompoundDrawables(null, db2, null, null);
		company_info.setTextColor(Color.parseColor("#898989"));

		Drawable db3 = getResources().getDrawable(R.drawable.tab_info_h);
		db3.setBounds(0, 0, db3.getMinimumWidth(), db3.getMinimumHeight());
		person_info.setCompoundDrawables(null, db3, null, null);
		person_info.setTextColor(Color.parseColor("#e73550"));
		
		Person_Info fr = new Person_Info();
	
		FragmentManager fm = getFragmentManager();
		FragmentTransaction tran = fm.beginTransaction();
		tran.replace(R.id.fragment_show, fr);
		tran.commit();
	}
		
//		当点击返回键的时候再点击一次就退出
		@Override
		public void onBackPressed() {
		        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500
		        // passes because 12000 > 11500, and the activity closes. A press at 12500 fails
		        // the check, shows the toast again and resets the timestamp.
		        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
		            super.onBackPressed();
		        } else {
		            Toast.makeText(getBaseContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
		            mBackPressed = System.currentTimeMillis();
		        }
		}

		@Override
	    protected void onDestroy() {
	        super.onDestroy();
	        // Drops any pending run of mRunnable so the handler holds nothing for a destroyed
	        // activity.
	        if (mHandler != null) { mHandler.removeCallbacks(mRunnable); }
	    }
}
