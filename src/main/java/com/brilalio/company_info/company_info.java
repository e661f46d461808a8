/*
 * Fragment with four image buttons, each opening a different activity. onCreateView inflates the
 * layout and registers this fragment as the click listener for all four. onClick picks the target
 * by view id and starts it through the host activity.
 */
package com.brilalio.company_info;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilalio.main.R;

/**
 * 信息Fragment(内含六大板块按钮)
 * 
 */
public class company_info extends Fragment implements View.OnClickListener{
	private ImageView six_server;// 六大板块
	private ImageView advantages;// 营销模式
	private ImageView company;// 简介
	private ImageView culture;// 文化

	/**
	 * Fragments need a public no-argument constructor so the system can recreate them after
	 * process death or a configuration change.
	 */
	public company_info() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflating with a null root means the layout's own root layout attributes are not
		// applied; the container decides how the view is placed.
		View view = inflater.inflate(R.layout.company_info, null);
		culture = (ImageView) view.findViewById(R.id.culture);
		culture.setOnClickListener(this);
		advantages = (ImageView) view.findViewById(R.id.advantages);
		advantages.setOnClickListener(this);
		six_server = (ImageView) view.findViewById(R.id.six_server);
		six_server.setOnClickListener(this);
		company = (ImageView) view.findViewById(R.id.company);
		company.setOnClickListener(this);
		return view;
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		// Ids that match no case do nothing, so a new button also needs a case here.
		switch (v.getId()) {
		case R.id.six_server://六大板块
			// getActivity() supplies the Context; it is only valid while the fragment is attached,
			// which holds during click handling.
			intent=new Intent(getActivity(),SixServicesActivity.class);
			startActivity(intent);
			break;
		case R.id.advantages://营销模式
			intent=new Intent(getActivity(),AdvantagesActivity.class);
			startActivity(intent);
			break;
		case R.id.company://简介
			intent=new Intent(getActivity(),TrimmedActivity.class);
			startActivity(intent);
			break;
		case R.id.culture://文化
			intent=new Intent(getActivity(),CulturedActivity.class);
			startActivity(intent);
			break;
		}
	}
}
