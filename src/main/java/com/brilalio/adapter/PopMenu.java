/*
 * Shows a bottom popup that walks the user through a four-level region picker (province, city,
 * district, street) read from a SQLite database opened in the constructor. showPopupwarea inflates
 * the layout, wires a back button and a confirm button, and chains item-click listeners: each tap
 * loads the next level's rows from DataBaseHelper and calls showCity, showDistrict or showStreet,
 * which swap the visible ListView and advance index. The shared index field tracks the level on
 * screen (1 province up to 4 street), and the id/name fields hold the current choice at each
 * level. When the popup is dismissed, index goes back to 1 and the EditText gets the deepest
 * non-empty name. The show* methods use views and mPopupWindow created in showPopupwarea, so that
 * method must run first.
 */
package com.brilalio.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brilalio.bean.City;
import com.brilalio.bean.District;
import com.brilalio.bean.Province;
import com.brilalio.bean.Street;
import com.brilalio.main.DataBaseHelper;
import com.brilalio.main.R;
import com.brilalio.util.PublicDao;
import com.brilalio.util.ScreenUtils;

import java.util.List;

/***
 * @Description:地区弹出菜单
 */
public class PopMenu {

	private PopupWindow mPopupWindow;
	private Context context;
	private ListView poplistview,streetListView;
	private ListView districtListView,cityListview;
	/**
	 * Loaded once in the constructor with parent id "0". The city, district and street lists below
	 * are replaced on each tap or confirm by a lookup keyed on the chosen parent id.
	 */
	private List<Province> provinceDatas;
	private List<City> cityDatas;
	private List<District> districtDatas;
	private List<Street> streetDatas;
	private DataBaseHelper dataHelper;
	private SQLiteDatabase db;
	private Province province;
	private ListView rootListView,subListView;
	private TextView assign,away;
	private View popupLayout;
	private String supp_name;
	private int selectPosition;

	private String SubId;
	private int RootId;
	private FrameLayout subLayout;

	private int index=1;//显示从省/直辖市一到村/乡/街数级数，
	
	/**
	 * Current choice per level; the empty string means the level is not chosen, and the dismiss
	 * listener tests the names against "" to pick what to show.
	 */
	private String pro_id="";
	private String pro_name="";
	private String cid = "";
	private String cname = "";
	private String did = "";
	private String dname = "";
	private String sid = "";
	private String sname = "";
	/**
	 * Names concatenated without separators, rebuilt as levels are chosen and shown only in a
	 * toast.
	 */
	private String site;
	
	private EditText area;
	private View head;
	/**
	 * The EditText receives the chosen region, and head is the view whose window anchors the
	 * popup; db stays open for every later lookup.
	 */
	public PopMenu(Context context,EditText editText,View head) {
		this.context = context;
		this.area=editText;
		this.head=head;
		// 与各页面的initDataBase一样打开地区数据库并读取省份列表
		dataHelper = DataBaseHelper.getInstance(context);
		db = dataHelper.openDataBase();
		provinceDatas = dataHelper.getProvince(db, "0");
	}

	/**
	 * Each call inflates a fresh layout and creates a new PopupWindow; paths that close the popup
	 * also set mPopupWindow to null.
	 */
	public void showPopupwarea(){
		
		popupLayout=LayoutInflater.from(context).inflate(R.layout.show_button_popup, null,false);//根据实际需求渲染布局文件
		popupLayout.setFocusable(true);
		popupLayout.setFocusableInTouchMode(true);
		popupLayout.setOnKeyListener(new OnKeyListener() {
			
			public boolean onKey(View arg0, int keyCode, KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_BACK) && mPopupWindow != null) {
					mPopupWindow.dismiss();
				}
				// Returning false lets the back key event keep propagating after the dismiss.
				return false;
			}
		});

		//根布局的默认显示列表
		poplistview=(ListView)popupLayout.findViewById(R.id.shoppop_listview);
		RelativeLayout.LayoutParams linearParams =(RelativeLayout.LayoutParams) poplistview.getLayoutParams(); //负责设置的控件布局参数

		// For example, a 1920 px screen gives a 960 px list; the city, district and street lists
		// get the same height when shown.
		linearParams.height = ScreenUtils.getScreenHeight(context)/2;// 控件的高设成屏幕高度的一半

		poplistview.setLayoutParams(linearParams);
		
		//二级列表
		cityListview=(ListView)popupLayout.findViewById(R.id.city_listview);
		//三级列表
		districtListView=(ListView)popupLayout.findViewById(R.id.district_listview);
		//四级列表
		streetListView=(ListView)popupLayout.findViewById(R.id.street_listview);
		
		// These locals shadow the fields of the same names.
		TextView away=(TextView) popupLayout.findViewById(R.id.away);
		TextView assign=(TextView) popupLayout.findViewById(R.id.assign);

		// Steps back one level: index drops by one and the choice of the level being left is
		// cleared, e.g. from the street list (4) to 3 clears the street, and from 2 to 1 clears
		// the city. PublicDao.showquyu gets the new index and the four lists. Going below 1 closes
		// the popup instead.
		away.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				index--;
				if(index>0){
					
					if(index==3){
					
						sid="";
						sname="";
						
					}else if(index==2){
						
						did="";
						dname="";
						
					}else if(index==1){
						
						cid="";
						cname="";
					}	
				
					Toast.makeText(context, "index======"+index, Toast.LENGTH_SHORT).show();
					PublicDao.showquyu(index, poplistview, cityListview, districtListView, streetListView);
						
					
				}else{
					
					// With all names empty, none of the dismiss listener's branches fire, so the
					// EditText keeps its old text.
					cid=null;
					cname="";
					did="";
					dname="";
					sid="";
					sname="";
					mPopupWindow.dismiss();
					mPopupWindow=null;
				}		
				
			}
		});
		
		// Confirm: below level 4 it accepts the first row of the list on screen, at level 1 or 2
		// by simulating a tap on position 0 so the normal listener chain runs, and at level 3
		// through showStreet("assign"), which takes the first district and its first street. At
		// level 4 it writes the four names joined by spaces and closes.
		assign.setOnClickListener(new OnClickListener() {
			
			public void onClick(View arg0) {
				
				if(index<4){
					
					if(index==1){
						
						// 与点第一行相同，所以下一级的列表也有了点击
						poplistview.performItemClick(null, 0, 0);
						
					}else if(index==2){
						
						cityListview.performItemClick(null, 0, 0);
						
					}else if(index==3){
						
						showStreet("assign");
						
					}
					
					
				}else{
					
					area.setText(pro_name+" "+cname+" "+dname+" "+sname);
					// Dismissing runs the dismiss listener, which then sets the EditText again, to
					// the street name if one is set.
					mPopupWindow.dismiss();
					mPopupWindow=null;
				}
				
			}
		});
		//点击外部和返回键消失
		// 第1个参数是要显示的布局，第2个参数是宽度，第3个参数是高度
		mPopupWindow=new PopupWindow(popupLayout,LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		
        //背景变暗
        PublicDao.backgroundAlpha(context,0.7f);
	
		mPopupWindow.setAnimationStyle(R.style.take_photo_anim);
		// Placed at the bottom of the window that holds head.
		mPopupWindow.showAtLocation(head, Gravity.BOTTOM, 0,0);
		mPopupWindow.update();
		
		//popwindow在关闭时候执行的动作
		mPopupWindow.setOnDismissListener(new OnDismissListener() {
			
			// Runs on every close path, including the empty-list cases in the show* methods. For
			// example, with no street chosen but a district set, the EditText shows only the
			// district name.
			public void onDismiss() {
				//初始化下次显示
				index=1;			
				
				 //如果没有选择街道，则显示区
	            site=pro_name+cname+dname+sname ;
	            if(!"".equals(sname)){
	            	
	            	area.setText(sname);
	            	
	            }else if("".equals(sname)&&!"".equals(dname)){
	            	
	            	area.setText(dname);
	            	
	            }else if("".equals(sname)&&"".equals(dname)&&!"".equals(cname)){
	                
	            	area.setText(cname);
	            }
	            Toast.makeText(context, "site======"+site, Toast.LENGTH_SHORT).show();
	            // 恢复屏幕亮度
	            PublicDao.backgroundAlpha(context,1f);
			}
		});
		
		//默认显示
		showProvince();
		
		//显示市
		poplistview.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, final int arg2,
					long arg3) {
				
				// arg2 indexes provinceDatas directly, so the adapter must show the rows in list
				// order.
				pro_id=provinceDatas.get(arg2).getPid();
				pro_name=provinceDatas.get(arg2).getPname();
				site=pro_name;
				cityDatas = dataHelper.getCityByParentId(db,provinceDatas.get(arg2).getPid());
				showCity("onclick");
			
				cityListview.setOnItemClickListener(new OnItemClickListener() {
					
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
						
						cid = cityDatas.get(arg2).getCid();
						cname = cityDatas.get(arg2).getCname();
						site = pro_name +cname ;
						
						districtDatas = dataHelper.getDistrictByParentId(db,cityDatas.get(arg2).getCid());				
						showDistrict("onclick");
						
						
						districtListView.setOnItemClickListener(new OnItemClickListener() {
							
							public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
								
								did = districtDatas.get(arg2).getDid();
								dname = districtDatas.get(arg2).getDname();
								streetDatas = dataHelper.getStreetByParentId(db,districtDatas.get(arg2).getDid());
								
								// A district with no streets ends the picker at once; with sname
								// still empty, the dismiss listener shows the district name.
								if(streetDatas==null||streetDatas.isEmpty()){
									
									mPopupWindow.dismiss();
									mPopupWindow=null;
									
								}else{
									
									showStreet("onclick");
								}
								
							}
						});
						
					}
				});
				
			}
		});	
		
		

	}
	
	 /**
	  * Binds the province list and preselects its first entry, so a confirm without a tap keeps
	  * the first province, and clears the lower levels. The list needs at least one entry.
	  */
	 public void showProvince(){
	    	
			
			// 实例化自定义的ListViewAdapter构造函数的两个参数定义
			ProvinceAdapter padapter = new ProvinceAdapter(context, provinceDatas);
		
			// 绑定Adapter
			poplistview.setAdapter(padapter);
			pro_id=provinceDatas.get(0).getPid();
			pro_name=provinceDatas.get(0).getPname();
			cid = cname = did = dname = sid = sname = "";// 每次打开从头选
			site=pro_name;
			padapter.setSelectedPosition(0);
	    	
	    }
	    
	    
	    /**
	     * With "assign" it loads the cities of the first province itself; otherwise cityDatas must
	     * already hold the tapped province's cities. An empty result closes the popup without
	     * changing index.
	     */
	    public void showCity(String type){
	    	
	    	if("assign".equals(type)){
	    		
	    		pro_id=provinceDatas.get(0).getPid();
	    		pro_name=provinceDatas.get(0).getPname();
	    		cityDatas = dataHelper.getCityByParentId(db,provinceDatas.get(0).getPid());
	    	}

			//如果可以选择，则显示二级
			if(cityDatas==null||cityDatas.isEmpty()){
				
				mPopupWindow.dismiss();
				mPopupWindow=null;
				
			}else{
				
				 // Moves from the province level (1) to the city level (2).
				 index++;
				 Toast.makeText(context, "indexc====="+index, Toast.LENGTH_SHORT).show();
				 Toast.makeText(context, "fsadfdsaf", Toast.LENGTH_SHORT).show();

				CityAdapter cadapter = new CityAdapter(context, cityDatas);

				// The first city is preselected, so a confirm without a tap keeps it.
				cid=cityDatas.get(0).getCid();
				cname=cityDatas.get(0).getCname();
				
				cadapter.setSelectedPosition(0);
				poplistview.setVisibility(View.GONE);
				cityListview.setVisibility(View.VISIBLE);
				cityListview.setAdapter(cadapter);

				RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams) cityListview.getLayoutParams(); //取控件当前的布局参数
				linearParams2.height = ScreenUtils.getScreenHeight(context)/2;// 控件的高设成屏幕高度的一半

				cityListview.setLayoutParams(linearParams2); //使设置好的布局参数应用到控件

			}
	    }
	    /**
	     * With "assign" it takes the first city and loads its districts; otherwise districtDatas
	     * comes from the city tap. An empty result closes the popup.
	     */
	    public void showDistrict(String type){
	    	
	    	if("assign".equals(type)){
	    		
	    		cid=cityDatas.get(0).getCid();
				cname=cityDatas.get(0).getCname();
				site=pro_name+cname ;
				districtDatas = dataHelper.getDistrictByParentId(db,cityDatas.get(0).getCid());
	    	}

			if(districtDatas==null||districtDatas.isEmpty()){
				
				mPopupWindow.dismiss();
				mPopupWindow=null;
				
			}else{
				
				
				// Moves from the city level (2) to the district level (3).
				index++;				

				DistrictAdapter dadapter = new DistrictAdapter(context, districtDatas);

				did=districtDatas.get(0).getDid();
				dname=districtDatas.get(0).getDname();
				
				
				dadapter.setSelectedPosition(0);
				cityListview.setVisibility(View.GONE);
				districtListView.setVisibility(View.VISIBLE);
				districtListView.setAdapter(dadapter);
				RelativeLayout.LayoutParams linearParams3 = (RelativeLayout.LayoutParams) districtListView.getLayoutParams(); //取控件当前的布局参数
				linearParams3.height = ScreenUtils.getScreenHeight(context)/2;// 控件的高设成屏幕高度的一半

				districtListView.setLayoutParams(linearParams3); //使设置好的布局参数应用到控件

			}
	    	

	    }
	    
	    /**
	     * With "assign" it takes the first district and its first street, closing the popup and
	     * returning before index changes if that district has no streets. Otherwise streetDatas
	     * comes from the district tap, which already checked it is non-empty, and no street is
	     * preselected, so sname keeps its value until a row is tapped.
	     */
	    public void showStreet(String type){
	    	if("assign".equals(type)){
	    		
	    		
	    		did=districtDatas.get(0).getDid();
	    		dname=districtDatas.get(0).getDname();
	    		site=pro_name+cname+dname ;
	    		streetDatas = dataHelper.getStreetByParentId(db,districtDatas.get(0).getDid());
	    		
				if(streetDatas==null||streetDatas.isEmpty()){
					
					mPopupWindow.dismiss();
					mPopupWindow=null;
					return;

				}else{
					sid=streetDatas.get(0).getSid();
		    		sname=streetDatas.get(0).getSname();
					
	    		}
	    	}
    		
    		
    		// Moves from the district level (3) to the street level (4), where confirm writes the
    		// result.
    		index++;


    		// Final so the row listener below can update its highlight.
    		final StreetAdapter sadapter = new StreetAdapter(context, streetDatas);

    		
    		districtListView.setVisibility(View.GONE);
    		streetListView.setVisibility(View.VISIBLE);
			streetListView.setAdapter(sadapter);
    		RelativeLayout.LayoutParams linearParams4 = (RelativeLayout.LayoutParams) streetListView.getLayoutParams(); //取控件当前的布局参数
    		linearParams4.height = ScreenUtils.getScreenHeight(context)/2;// 控件的高设成屏幕高度的一半

    		streetListView.setLayoutParams(linearParams4); //使设置好的布局参数应用到控件


			// Each call replaces the previous listener, which would still point at an older
			// adapter.
			streetListView.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					
					sadapter.setSelectedPosition(position);
					// Invalidating makes the list redraw so the new highlight shows.
					sadapter.notifyDataSetInvalidated();
					

    				sid = streetDatas.get(position).getSid();
    				sname = streetDatas.get(position).getSname();//文本显示
				}
			});
	    }

}
