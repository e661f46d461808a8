/*
 * Shows a fragment with five tappable rows, and each row opens a different screen once the user is
 * signed in. onCreateView inflates the layout and registers the fragment itself as the click
 * listener for each row. onClick switches on the tapped view's id and asks IsLoginUtil whether a
 * login exists. It then starts either that row's target activity or LoginActivity.
 */
package com.brilalio.introduced_info;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brilalio.login.LoginActivity;
import com.brilalio.main.R;
import com.brilalio.sswp.WantedActivity;
import com.brilalio.util.IsLoginUtil;

public class introduced_info extends Fragment implements View.OnClickListener{

	/**
	 * Row containers found in onCreateView; they are kept only so the fragment can attach itself
	 * as their listener.
	 */
	private RelativeLayout trans_intr,choose_intr,srent_intr,orent_intr,plant_intr;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	@Override
		public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
			   // The layout is inflated with a null parent, so it is not attached to container
			   // here; the framework attaches the returned view itself.
			   View view = inflater.inflate(R.layout.introduct_info, null);
			   trans_intr = (RelativeLayout) view.findViewById(R.id.trans_intr);
			   trans_intr.setOnClickListener(this);
			   choose_intr = (RelativeLayout) view.findViewById(R.id.choose_intr);
			   choose_intr.setOnClickListener(this);
			   srent_intr = (RelativeLayout) view.findViewById(R.id.srent_intr);
			   srent_intr.setOnClickListener(this);
			   orent_intr = (RelativeLayout) view.findViewById(R.id.orent_intr);
			   orent_intr.setOnClickListener(this);
			   plant_intr = (RelativeLayout) view.findViewById(R.id.plant_intr);
			   plant_intr.setOnClickListener(this);
			   
			   return view;
		
		}
	@Override
	public void onClick(View v) {
		 // Each case repeats the same login check, so a user who is not signed in reaches
		 // LoginActivity whichever row was tapped.
		 switch (v.getId()) {
			case R.id.trans_intr:
				if(IsLoginUtil.islogin(getActivity())){
					startActivity(new Intent(getActivity(), ShopReleaseActivity.class));
				}else{
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}				
				break;
			case R.id.choose_intr:
				if(IsLoginUtil.islogin(getActivity())){
					startActivity(new Intent(getActivity(), WantedActivity.class));
				}else{
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}				
				break;
			case R.id.srent_intr:
				if(IsLoginUtil.islogin(getActivity())){
					// Opens the same activity as the trans_intr row and differs only by the "type"
					// extra set to "rent".
					startActivity(new Intent(getActivity(), ShopReleaseActivity.class).putExtra("type", "rent"));
				}else{
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}
				break;
			case R.id.orent_intr:
				if(IsLoginUtil.islogin(getActivity())){
					startActivity(new Intent(getActivity(), OfficeIntroducedActivity.class));
				}else{
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}
				break;
			case R.id.plant_intr:
				if(IsLoginUtil.islogin(getActivity())){
					startActivity(new Intent(getActivity(), PlantIntroducedActivity.class));
				}else{
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}
				break;

			// Ids with no case of their own do nothing.
			default:
				break;
			}
		
	}
}
