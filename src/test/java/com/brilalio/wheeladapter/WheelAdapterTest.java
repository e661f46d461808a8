/*
 * Builds the province, city and district wheel adapters from DataBaseHelper queries on the app's
 * database. It then checks the names their item views show, that a recycled view is reused, and
 * that out-of-range indexes give no view.
 */
package com.brilalio.wheeladapter;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import com.brilalio.main.DataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelAdapterTest {

	/**
	 * Joins the text of every item view with single spaces; each getItem call gets no view to
	 * reuse and no parent.
	 */
	private static String names(WheelViewAdapter a) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < a.getItemsCount(); i++)
			sb.append(((TextView) a.getItem(i, null, null)).getText()).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void itemViewsShowRegionNamesOfTheirLists() {
		Application app = RuntimeEnvironment.getApplication();// BaseApplication 已装好 mydata.db
		DataBaseHelper helper = DataBaseHelper.getInstance(app);
		SQLiteDatabase db = helper.openDataBase();
		ProvinceAdapter p = new ProvinceAdapter(app, helper.getProvince(db, null));
		CitysAdapter c = new CitysAdapter(app, helper.getCityByParentId(db, "1"));
		AreaAdapter a = new AreaAdapter(app, helper.getDistrictByParentId(db, "11"));
		// The database is closed before any item is read, so each adapter must already hold its
		// rows.
		db.close();
		assertEquals("广东省 北京市", names(p));
		assertEquals("深圳市 广州市", names(c));
		assertEquals("南山区 福田区 宝安区", names(a));
		// 复用滚轮给回的视图；越界的下标没有视图
		View v = a.getItem(0, null, null);
		// Handing v back makes getItem refill and return that same view, so v now shows the third
		// district.
		assertSame(v, a.getItem(2, v, null));
		assertEquals("宝安区", ((TextView) v).getText());
		// Index 3 is past the three districts and -1 is below zero; both give null instead of
		// throwing.
		assertNull(a.getItem(3, null, null));
		assertNull(p.getItem(-1, null, null));
	}
}
