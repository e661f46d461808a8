/*
 * Shows the personal tab: either a login entry or the logged-in phone number, plus a grid of five
 * functions. Profile, favourites and feedback open only when the user is logged in, and otherwise
 * the login page opens instead. Help always opens, and the last cell clears the user info and
 * refreshes the header. showLogin runs on every onResume, so the header follows the login state
 * after any return to this page.
 */
package com.brilalio.person_info;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.brilalio.adapter.GridViewAdapter;
import com.brilalio.login.LoginActivity;
import com.brilalio.main.R;
import com.brilalio.util.IsLoginUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的Fragment(登录入口和个人功能格子)
 */
public class Person_Info extends Fragment implements View.OnClickListener {
	private TextView loging;// 登录入口
	private TextView pname;// 登录的手机号
	private GridView gv;// 功能格子

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.person_info, null);
		loging = (TextView) view.findViewById(R.id.loging);
		loging.setOnClickListener(this);
		pname = (TextView) view.findViewById(R.id.pname);
		gv = (GridView) view.findViewById(R.id.gv);

		// 图片和标题按位置一一对应
		int[] imageId = new int[] { R.drawable.ldfw_btn_upu, R.drawable.ldfw_btn_cjsc,
				R.drawable.ldfw_btn_club, R.drawable.ldfw_btn_ksxz, R.drawable.ldfw_btn_yjzr };
		String[] title = new String[] { "修改资料", "我的收藏", "意见反馈", "帮助中心", "退出登录" };
		List list = new ArrayList();
		// The loop bound comes from title, so imageId must have at least as many entries. Each map
		// holds an image and a title key.
		for (int i = 0; i < title.length; i++) {
			Map map = new HashMap();
			map.put("image", imageId[i]);
			map.put("title", title[i]);
			list.add(map);
		}
		gv.setAdapter(new GridViewAdapter(getActivity(), list, "person"));
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Cases follow the order of the title array, so reordering that array means moving
				// these cases too.
				switch (arg2) {
				case 0:// 修改资料
					openLogged(DataUpdateActivity.class);
					break;
				case 1:// 我的收藏
					openLogged(MyCollectionActivity.class);
					break;
				case 2:// 意见反馈
					openLogged(FeedbackActivity.class);
					break;
				case 3:// 帮助中心
					startActivity(new Intent(getActivity(), HelpCenterActivity.class));
					break;
				case 4:// 退出登录
					IsLoginUtil.CleanUserInfo(getActivity());
					// Refreshes the header at once, because logging out does not leave this page
					// and no onResume follows.
					showLogin();
					break;
				default:
					break;
				}
			}
		});
		return view;
	}

	// 已登录打开该页面，未登录先去登录
	private void openLogged(Class<?> cls) {
		if (IsLoginUtil.islogin(getActivity())) {
			startActivity(new Intent(getActivity(), cls));
		} else {
			// Request code 1. On return, onResume updates the header to match the login state.
			startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
		}
	}

	// 已登录显示手机号，未登录显示登录入口
	private void showLogin() {
		if (IsLoginUtil.islogin(getActivity())) {
			// Reads uphone from the stored user info, which is assumed present whenever islogin is
			// true.
			pname.setText(IsLoginUtil.getUserInfo(getActivity()).get("uphone").toString());
			pname.setVisibility(View.VISIBLE);
			loging.setVisibility(View.GONE);
		} else {
			pname.setVisibility(View.GONE);
			loging.setVisibility(View.VISIBLE);
		}
	}

	// 每次回到本页都按登录状态显示（无论从哪个登录页登录）
	@Override
	public void onResume() {
		super.onResume();
		showLogin();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loging:// 登录
			startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
			break;
		default:
			break;
		}
	}
}
