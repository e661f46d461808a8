/*
 * Launches the app the way the launcher would: it resolves the launch activity from the package
 * manager, runs it, and advances the looper past the splash. It then builds the activity the
 * splash started and waits for the header_person group to gain children. It prints the visible
 * text and the first list rows as an indented tree, and draws the window into a PNG.
 */
package com.brilalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * 应用的启动：宿主的那一部分。启动桩服务器并把代理指向它，由 Robolectric 打开清单里的启动页，
 * 过了闪屏后打印主界面显示的内容，并把截图存到 target/main-screen.png。
 * 不在普通的测试运行里：mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Host.server();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launch intent names the class only as a string, so the class is loaded by reflection
		// and must be an Activity.
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		System.out.println("启动页: " + splash.getClass().getName());
		// If the splash has not started another activity within this second of looper time, next
		// is null and the line after it throws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
		System.out.println("主界面: " + main.getClass().getName());
		ViewGroup staff = (ViewGroup) main.findViewById(com.brilalio.main.R.id.header_person);
		try {
			// A timeout is only reported, so the dump still runs with whatever the screen shows.
			Host.waitUntil(() -> staff.getChildCount() > 0);
		} catch (AssertionError e) {
			System.out.println("服务器没有回答");
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		print(main.getWindow().getDecorView(), "");
		View root = main.getWindow().getDecorView();
		try {
			// createBitmap throws when the decor view has zero width or height, and any throwable
			// here is printed instead of failing the test.
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("截图: target/main-screen.png");
		} catch (Throwable e) {
			System.out.println("没有截图: " + e);
		}
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		} else if (view instanceof ListView) {
			ListView list = (ListView) view;
			// Each list prints at most five adapter items, using their toString.
			for (int i = 0; list.getAdapter() != null && i < Math.min(5, list.getAdapter().getCount()); i++) {
				System.out.println(indent + "- " + list.getAdapter().getItem(i));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Only the children of views that have an id get more indentation, so layouts
				// without an id add no depth.
				print(((ViewGroup) view).getChildAt(i), indent + (view.getId() == View.NO_ID ? "" : "  "));
			}
		}
	}
}
