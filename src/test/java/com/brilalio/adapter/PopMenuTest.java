/*
 * Drives the region PopupWindow that PopMenu opens on a bare activity, finding its lists and
 * buttons in the latest popup's content view. The tests depend on the region data PopMenu loads,
 * which includes districts with streets and districts without them. assign confirms the current
 * level's first or tapped row and moves down one level. away steps back one level, or closes the
 * popup at province level.
 */
package com.brilalio.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brilalio.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 地区弹出菜单 PopMenu：调用方 new PopMenu(context, editText, head).showPopupwarea() 填入所选地区。 */
@RunWith(RobolectricTestRunner.class)
public class PopMenuTest {
	private EditText field;
	private PopupWindow pop;
	private PopMenu menu;

	@Before
	public void setUp() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout root = new LinearLayout(a);
		field = new EditText(a);
		root.addView(field);
		a.setContentView(root);
		menu = new PopMenu(a, field, root);
		menu.showPopupwarea();
		// The popup is fetched once per setUp, so a test that reopens the menu must fetch it
		// again.
		pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private ListView list(int id) {
		return (ListView) pop.getContentView().findViewById(id);
	}

	private void click(int id) {
		pop.getContentView().findViewById(id).performClick();
	}

	@Test
	public void confirmThroughFourLevelsFillsFirstStreet() {
		assertEquals("广东省", ((com.brilalio.bean.Province) list(R.id.shoppop_listview).getAdapter().getItem(0)).getPname());
		// Three assign presses walk province, city and district by their first rows, and the
		// fourth press confirms the first street and closes the popup.
		click(R.id.assign);
		click(R.id.assign);
		click(R.id.assign);
		assertEquals(View.VISIBLE, list(R.id.street_listview).getVisibility());
		click(R.id.assign);
		assertFalse(pop.isShowing());
		assertEquals("粤海街道", field.getText().toString());
	}

	@Test
	public void backStepsOneLevelAndTappedRowsChooseOtherCity() {
		list(R.id.shoppop_listview).performItemClick(null, 0, 0);
		list(R.id.city_listview).performItemClick(null, 0, 0);
		assertEquals(View.VISIBLE, list(R.id.district_listview).getVisibility());
		// At district level, away returns to the city list, hides the districts and keeps the
		// popup open.
		click(R.id.away);
		assertEquals(View.VISIBLE, list(R.id.city_listview).getVisibility());
		assertEquals(View.GONE, list(R.id.district_listview).getVisibility());
		list(R.id.city_listview).performItemClick(null, 1, 1);
		list(R.id.district_listview).performItemClick(null, 0, 0);
		list(R.id.street_listview).performItemClick(null, 0, 0);
		click(R.id.assign);
		assertEquals("石牌街道", field.getText().toString());
		// 再打开从头选：选了没有街道的区，不带上次的街道
		menu.showPopupwarea();
		pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		list(R.id.shoppop_listview).performItemClick(null, 0, 0);
		list(R.id.city_listview).performItemClick(null, 0, 0);
		// District row 2 of the first city has no street list, so this tap alone closes the popup.
		list(R.id.district_listview).performItemClick(null, 2, 2);
		assertEquals("宝安区", field.getText().toString());
	}

	// 省一级直接确定后，点城市、区、街道照样往下选
	@Test
	public void tapsWorkAfterConfirmingTheFirstProvince() {
		click(R.id.assign);
		// After assign moves to the city level, taps still select rows: city row 1, then its first
		// district and first street, give 石牌街道.
		list(R.id.city_listview).performItemClick(null, 1, 1);
		assertEquals(View.VISIBLE, list(R.id.district_listview).getVisibility());
		list(R.id.district_listview).performItemClick(null, 0, 0);
		list(R.id.street_listview).performItemClick(null, 0, 0);
		click(R.id.assign);
		assertEquals("石牌街道", field.getText().toString());
	}

	@Test
	public void districtWithoutStreetsClosesAtDistrict() {
		list(R.id.shoppop_listview).performItemClick(null, 0, 0);
		list(R.id.city_listview).performItemClick(null, 0, 0);
		list(R.id.district_listview).performItemClick(null, 2, 2);
		assertFalse(pop.isShowing());
		assertEquals("宝安区", field.getText().toString());
	}

	@Test
	public void backAtProvinceClosesAndLeavesFieldEmpty() {
		// away at province level closes without writing, so the field keeps its empty starting
		// text.
		click(R.id.away);
		assertFalse(pop.isShowing());
		assertEquals("", field.getText().toString());
	}
}
