/*
 * Covers login, registration and password reset through the app's screens, with setUp installing
 * StubServer as the HTTP proxy before each test. The static helpers fill fields, click and drain
 * the main looper, wait for toasts, and follow a started intent by building the activity it names.
 * register and login combine these helpers. register reads the SMS code that StubServer recorded
 * for a phone and type, and each test uses a different phone number, so tests never share an
 * account.
 */
package com.brilalio.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.brilalio.Host;
import com.brilalio.main.MainActivity;
import com.brilalio.main.R;
import com.brilalio.util.IsLoginUtil;
import com.lidroid.xutils.util.PreferencesCookieStore;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** 登录、注册、找回密码（任务 4 至 6），以及注册所依的规则 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void setUp() {
		Host.server();
	}

	// —— 测试共用的几步：填写、点击、等提示、跟随跳转、经界面注册和登录 ——
	public static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	/**
	 * idle runs only the tasks already due on the main looper, so server replies from other
	 * threads still need toast or waitUntil.
	 */
	public static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void toast(String s) {
		Host.waitUntil(() -> s.equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Consumes the next started intent, so each intent can be followed only once.
	 */
	public static <T extends Activity> T follow(Activity from, Class<T> cls) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	public static void register(String phone, String pwd) {
		RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		register(r, phone, pwd);
		// The intent started on success is consumed and ignored.
		shadowOf(r).getNextStartedActivity();
	}

	public static void register(RegisterActivity r, String phone, String pwd) {
		type(r, R.id.reg_phone, phone);
		click(r, R.id.reg_getYZM);
		// The code exists only after StubServer answers the SMS request, so the test waits for it
		// before typing it.
		Host.waitUntil(() -> StubServer.lastCode(phone, "1") != null);
		type(r, R.id.reg_YZM, StubServer.lastCode(phone, "1"));
		type(r, R.id.reg_pwd, pwd);
		type(r, R.id.reg_pwd_algin, pwd);
		click(r, R.id.register);
		// Waits until the screen finishes, as it does after the successful registration in
		// registerFromMeTab.
		Host.waitUntil(r::isFinishing);
	}

	public static void login(LoginActivity l, String phone, String pwd) {
		type(l, R.id.login_phone, phone);
		type(l, R.id.login_pwd, pwd);
		click(l, R.id.login_button);
		Host.waitUntil(l::isFinishing);
	}

	public static void login(String phone, String pwd) {
		login(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, pwd);
	}

	@Test
	public void loginFromHomeTab() {
		register("13950000001", "abc123");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.person_service);
		LoginActivity l = follow(main, LoginActivity.class);
		// A ten-digit number fails the local check at once, so the toast is asserted without
		// waiting.
		type(l, R.id.login_phone, "1395000000");
		click(l, R.id.login_button);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		type(l, R.id.login_phone, "13950000001");
		type(l, R.id.login_pwd, "abc124");
		click(l, R.id.login_button);
		// A wrong password is answered by the server, hence the wait. The screen stays open and no
		// login is stored.
		toast("账号或密码错误");
		assertFalse(l.isFinishing());
		assertFalse(IsLoginUtil.islogin(l));
		login(l, "13950000001", "abc123");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// LoginActivity sets result code 11 on success.
		assertEquals(11, shadowOf(l).getResultCode());
		assertEquals("13950000001", IsLoginUtil.getUserInfo(l).get("uphone"));
		assertEquals("", IsLoginUtil.getUserInfo(l).get("upwd"));// 密码不留在本机
		// The session arrives as an sid cookie kept in PreferencesCookieStore.
		assertTrue(new PreferencesCookieStore(l).getCookies().stream().anyMatch(c -> c.getName().equals("sid")));
	}

	@Test
	public void registerFromMeTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.person_info);
		click(main, R.id.loging);
		LoginActivity l = follow(main, LoginActivity.class);
		click(l, R.id.login_register);
		RegisterActivity r = follow(l, RegisterActivity.class);
		Button get = (Button) r.findViewById(R.id.reg_getYZM);
		type(r, R.id.reg_phone, "1395000000");
		click(r, R.id.reg_getYZM);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		type(r, R.id.reg_phone, "13950000002");
		click(r, R.id.reg_getYZM);
		toast("验证码已发送");
		// While counting down, the button shows only digits and cannot be clicked, and 61
		// simulated seconds restore its label.
		assertTrue(get.getText().toString().matches("\\d+"));
		assertFalse(get.isClickable());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("获取验证码", get.getText().toString());
		type(r, R.id.reg_YZM, StubServer.lastCode("13950000002", "1"));
		type(r, R.id.reg_pwd, "pw2");
		type(r, R.id.reg_pwd_algin, "pw2");
		click(r, R.id.register);
		Host.waitUntil(r::isFinishing);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		// After registering, the screen hands over to LoginActivity.
		login(follow(r, LoginActivity.class), "13950000002", "pw2");
		assertTrue(IsLoginUtil.islogin(r));
	}

	@Test
	public void registerChecksRunInOrder() {
		RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// Each row holds the phone, code, password, confirmation and expected toast. Each row
		// fills one more field than the row before, so the checks are seen firing in this order.
		String[][] steps = { { "", "", "", "", "请输入手机号码" }, { "12950000003", "", "", "", "手机号码有误" },
				{ "13950000003", "", "", "", "请输入验证码" }, { "13950000003", "123456", "", "", "请输入密码" },
				{ "13950000003", "123456", "a1", "a2", "两次输入的密码不一致" } };
		for (String[] s : steps) {
			type(r, R.id.reg_phone, s[0]);
			type(r, R.id.reg_YZM, s[1]);
			type(r, R.id.reg_pwd, s[2]);
			type(r, R.id.reg_pwd_algin, s[3]);
			click(r, R.id.register);
			assertEquals(s[4], ShadowToast.getTextOfLatestToast());
		}
		// No row passed every check, so no other screen was started.
		assertNull(shadowOf(r).getNextStartedActivity());
	}

	@Test
	public void wrongCodeAndSecondRegistrationAreRefused() {
		register("13950000004", "pw4");
		RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(r, R.id.reg_phone, "13950000004");
		click(r, R.id.reg_getYZM);
		// A phone that is already registered is refused at the code request, and the button keeps
		// its label because no countdown starts.
		toast("该手机号已注册");
		assertEquals("获取验证码", ((Button) r.findViewById(R.id.reg_getYZM)).getText().toString());
		type(r, R.id.reg_phone, "13950000005");
		click(r, R.id.reg_getYZM);
		Host.waitUntil(() -> StubServer.lastCode("13950000005", "1") != null);
		// Types whichever of the two codes differs from the real one, so the code entered is
		// wrong.
		type(r, R.id.reg_YZM, "111111".equals(StubServer.lastCode("13950000005", "1")) ? "222222" : "111111");
		type(r, R.id.reg_pwd, "pw5");
		type(r, R.id.reg_pwd_algin, "pw5");
		click(r, R.id.register);
		toast("验证码错误");
		assertFalse(r.isFinishing());
		assertNull(shadowOf(r).getNextStartedActivity());
	}

	@Test
	public void forgottenPasswordSetsNewOne() {
		register("13950000006", "old6");
		LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(l, R.id.forge_pwd);
		ForgetPwdActivity f = follow(l, ForgetPwdActivity.class);
		click(f, R.id.forget_get_yzm);
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		type(f, R.id.forget_phone, "1395000");
		click(f, R.id.forget_get_yzm);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		type(f, R.id.forget_phone, "13950000006");
		click(f, R.id.forget_get_yzm);
		toast("验证码已发送");
		type(f, R.id.forget_new_pwd, "new6");
		click(f, R.id.forget_conmit);// 没填验证码：服务器要求填完整
		toast("请填写完整信息");
		assertFalse(f.isFinishing());
		// Reset codes are recorded under type 2, not under registration's type 1.
		type(f, R.id.forget_YZM, StubServer.lastCode("13950000006", "2"));
		click(f, R.id.forget_conmit);
		Host.waitUntil(f::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		// Logging in with the new password shows the reset reached the server.
		login(follow(f, LoginActivity.class), "13950000006", "new6");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}
}
