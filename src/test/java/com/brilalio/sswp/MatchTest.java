/*
 * Robolectric tests for the find-store and transfer-store forms and the evaluation grid, each
 * opened from MainActivity's home buttons. The forms pick category and area through a two-level
 * popup (pick), fill text fields and submit. Validation errors come as a custom toast view read by
 * alert(). A valid submit starts MarryShopActivity, which must list exactly one match whose row
 * opens ShopDetailsActivity with that row's nameid and type 1.
 */
package com.brilalio.sswp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brilalio.Host;
import com.brilalio.main.MainActivity;
import com.brilalio.main.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 我要转店、我要找店、匹配结果和转店评估，从首页进入。 */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {
	private MainActivity main;

	@Before
	public void setUp() {
		Host.server();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private <T extends Activity> T open(int button, Class<T> cls) {
		// The click must start cls. The activity is then built from that exact intent so any
		// extras the button set are kept.
		main.findViewById(button).performClick();
		Intent i = shadowOf(main).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	static PopupWindow pop() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** 点开弹窗（条件数据到达之前点击不弹出），再点一个区/业态和其下一行 */
	static void pick(Activity a, int field, int root, int sub) {
		PopupWindow old = pop();
		// The click is retried until a new popup is both created and showing, since it opens only
		// after its data arrives.
		Host.waitUntil(() -> {
			a.findViewById(field).performClick();
			return pop() != old && pop().isShowing();
		});
		((ListView) pop().getContentView().findViewById(R.id.root_listview)).performItemClick(null, root, root);
		((ListView) pop().getContentView().findViewById(R.id.sub_listview)).performItemClick(null, sub, sub);
		// After idling, picking a sub row must have closed the popup and written the choice into
		// the field.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(pop().isShowing());
	}

	static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	static String alert() {
		// Alerts use a custom toast layout, so the text is read from its R.id.text view;
		// getTextOfLatestToast is used elsewhere for plain toasts.
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private void matchesOpenDetails(Activity form, String title, String match) {
		Intent i = shadowOf(form).getNextStartedActivity();
		MarryShopActivity m = Robolectric.buildActivity(MarryShopActivity.class, i).setup().get();
		assertEquals(title, text(m, R.id.title));
		ListView lv = (ListView) m.findViewById(R.id.marry_lv);
		Host.waitUntil(() -> lv.getAdapter() != null);
		// Exactly one match must appear. Only the presence of some toast is checked, not its text.
		assertEquals(1, lv.getAdapter().getCount());
		Map row = (Map) lv.getAdapter().getItem(0);
		assertEquals(match, row.get("title"));
		assertNotNull(ShadowToast.getTextOfLatestToast());
		lv.performItemClick(null, 0, 0);
		Intent d = shadowOf(m).getNextStartedActivity();
		assertEquals(ShopDetailsActivity.class.getName(), d.getComponent().getClassName());
		// The details intent must carry the clicked row's own nameid, with type 1.
		assertEquals(row.get("nameid"), d.getStringExtra("nameid"));
		assertEquals("1", d.getStringExtra("type"));
	}

	@Test
	public void findStoreChecksPhoneThenMatches() {
		FindStoreActivity f = open(R.id.findstore, FindStoreActivity.class);
		pick(f, R.id.fsort, 0, 0);
		assertEquals("中式餐饮", text(f, R.id.fsort));
		pick(f, R.id.fadd, 0, 0);
		assertEquals("粤海街道", text(f, R.id.fadd));
		type(f, R.id.fearea, "80");
		type(f, R.id.fmoney, "9000");
		// A ten-digit number fails the phone check, shows a toast and starts nothing. The
		// eleven-digit number then passes.
		type(f, R.id.fphones, "1371234567");
		f.findViewById(R.id.fsubmit).performClick();
		assertEquals("电话号码有误", alert());
		assertNull(shadowOf(f).getNextStartedActivity());
		type(f, R.id.fphones, "13712340071");
		f.findViewById(R.id.fsubmit).performClick();
		matchesOpenDetails(f, "匹配转店客户", "粤海街道临街湘菜馆转让");
	}

	@Test
	public void toShopShowsFirstMissingFieldThenMatches() {
		ToShopActivity t = open(R.id.toshop, ToShopActivity.class);
		assertEquals("我要转店", text(t, R.id.ttilte));
		// An empty submit names the first missing field. Once the category is filled, the next
		// complaint is the area, so the checks run in field order.
		t.findViewById(R.id.tsubmit).performClick();
		assertEquals("请填写业态", alert());
		pick(t, R.id.tsort, 0, 2);
		assertEquals("茶饮甜品", text(t, R.id.tsort));
		type(t, R.id.tearea, "35");
		t.findViewById(R.id.tsubmit).performClick();
		assertEquals("请填写区域", alert());
		pick(t, R.id.tadd, 1, 0);
		assertEquals("华富街道", text(t, R.id.tadd));
		type(t, R.id.tmoney, "6500");
		type(t, R.id.tphones, "13712340072");
		t.findViewById(R.id.tsubmit).performClick();
		matchesOpenDetails(t, "匹配找店客户", "华富街道奶茶店转让");
	}

	@Test
	public void estimateFirstCellOpensTransferFormOthersToast() {
		EstimateActivity e = open(R.id.zdpg, EstimateActivity.class);
		GridView grid = (GridView) e.findViewById(R.id.est_grid);
		// The grid has four cells. Cell 1 only toasts its title and opens nothing, while cell 0
		// opens the transfer form.
		assertEquals(4, grid.getAdapter().getCount());
		TextView cell = (TextView) grid.getAdapter().getView(3, null, grid).findViewById(R.id.zdpg_title);
		assertEquals("快转服务", cell.getText().toString());
		grid.performItemClick(null, 1, 1);
		assertEquals("电话评估", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(e).getNextStartedActivity());
		grid.performItemClick(null, 0, 0);
		Intent i = shadowOf(e).getNextStartedActivity();
		ToShopActivity t = Robolectric.buildActivity(ToShopActivity.class, i).setup().get();
		// Opened from the evaluation grid, the same ToShopActivity form shows a different title
		// than from the home button.
		assertEquals("转店参考", text(t, R.id.ttilte));
	}
}
