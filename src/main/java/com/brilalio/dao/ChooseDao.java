/*
 * Turns parsed JSON lists into two-level model lists and shows PopupWindow pickers over such
 * lists, reporting the user's choice to a Handler as a Message. Each list element is a map with
 * "nameid" and "name" plus a nested "town" array, which becomes the child entries. The caller
 * parses first, then passes the result to a show method together with the anchor views and the
 * Handler. The static fields areaId, name and SubId carry the latest selection from the click
 * listeners to the code that builds the Message. Most popups dim the host window to 0.7 alpha
 * while open and restore it to 1 on dismiss.
 */
package com.brilalio.dao;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.brilalio.adapter.MoneyAreaAdapter;
import com.brilalio.adapter.RootListViewAdapter;
import com.brilalio.adapter.SubListViewAdapter;
import com.brilalio.bean.District;
import com.brilalio.bean.SortModel;
import com.brilalio.bean.SortSubModel;
import com.brilalio.bean.Street;
import com.brilalio.bean.Wanted;
import com.brilalio.bean.WantedItem;
import com.brilalio.main.R;
import com.brilalio.util.JsonUtil;
import com.brilalio.util.PublicDao;
import com.brilalio.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseDao {
	
	/**
	 * Written by the item click in showpopupwindarea and read by its dismiss listener. Because the
	 * field is static and never reset, a popup closed without a choice reports the previous value,
	 * or "" if nothing was ever picked.
	 */
	private static String areaId="";
	private static String name="";
	/**
	 * Every element must be a Map holding "nameid", "name", "parentid", "level" and "town", since
	 * each value is read with toString() and a missing key throws NullPointerException. A null
	 * input returns null, and an empty input returns an empty list.
	 */
	public static List<SortModel> getSortfromList(List rootsDates){
		 	   
			if(rootsDates != null){
				List<SortModel> list_sort=new ArrayList<SortModel>();
				for(int i=0;i<rootsDates.size();i++){
					 Map<String,Object> map=(Map<String, Object>) rootsDates.get(i);
					//取出全部中的键值对，格式为小数组
					 
					 SortModel sortm=new SortModel();
					 sortm.setNameid(map.get("nameid").toString());
					 sortm.setName(map.get("name").toString()); 
					  sortm.setParentid(map.get("parentid").toString()); 
					  sortm.setLevel(map.get("level").toString()); 

					 // The element is turned back into a string and parsed again by JsonUtil, so
					 // that its "town" value can be read as a list of maps. This relies on that
					 // string form being parseable by JsonUtil.
					 Map<String,Object> map2=JsonUtil.getMapForJson(rootsDates.get(i).toString());
					 
					 List<Map<String,Object>> hashs=JsonUtil.getListForJson(map2.get("town").toString());
					//解析包含town===>0=({*****},{******})

					 for(int j=0;j<hashs.size();j++)
					 {
						 Map<String,Object> map1=hashs.get(j);
						 System.out.println("nameid====="+map1.get("name"));
						 SortSubModel sortsub=new SortSubModel();
						 sortsub.setNameid(map1.get("nameid").toString());
						 sortsub.setName(map1.get("name").toString()); 
						 sortsub.setParentid(map1.get("parentid").toString()); 
						 sortsub.setLevel(map1.get("level").toString()); 
						 // Children go straight into the list returned by getItemlist(), so that
						 // getter must return a non-null, mutable list owned by the SortModel.
						 sortm.getItemlist().add(sortsub);
						 
					 }
					 list_sort.add(sortm);
					 System.out.println("list_sort======"+list_sort);
				}
				
			return list_sort;
		
			}else return null;
	  
	 }

	
	
	/**
	 * Same walk as getSortfromList, but only "nameid" and "name" are kept at both levels, and the
	 * children are stored in the WantedItem z-prefixed fields.
	 */
	public static List<Wanted> getWantedfromList(List rootsDates){
 	   
		if(rootsDates != null){
			List<Wanted> list_sort=new ArrayList<Wanted>();
			for(int i=0;i<rootsDates.size();i++){
				 Map<String,Object> map=(Map<String, Object>) rootsDates.get(i);
				//取出全部中的键值对，格式为小数组
				 
				 Wanted want=new Wanted();
				 want.setNameid(map.get("nameid").toString());
				 want.setName(map.get("name").toString()); 

				 Map<String,Object> map2=JsonUtil.getMapForJson(rootsDates.get(i).toString());
				 
				 List<Map<String,Object>> hashs=JsonUtil.getListForJson(map2.get("town").toString());
				//解析包含town===>0=({*****},{******})

				 for(int j=0;j<hashs.size();j++)
				 {
					 Map<String,Object> map1=hashs.get(j);
					 WantedItem wantitem=new WantedItem();
					 wantitem.setZnameid(map1.get("nameid").toString());
					 wantitem.setZname(map1.get("name").toString()); 
					 want.getItemlist().add(wantitem);
					 
				 }
				 list_sort.add(want);
				 
			}
			
		return list_sort;
	
		}else return null;
		
	}
	/**
	 * Same walk again, producing District parents with Street children built from each "town"
	 * entry's "nameid" and "name".
	 */
	public static List<District> getAreafromList(List rootsDates){
 	   
		if(rootsDates != null){
			List<District> list_dist=new ArrayList<District>();
			for(int i=0;i<rootsDates.size();i++){
				 Map<String,Object> map=(Map<String, Object>) rootsDates.get(i);
				//取出全部中的键值对，格式为小数组
				 
				 District  district=new District();
				 district.setDid(map.get("nameid").toString());
				 district.setDname(map.get("name").toString()); 

				 Map<String,Object> map2=JsonUtil.getMapForJson(rootsDates.get(i).toString());
				 
				 List<Map<String,Object>> hashs=JsonUtil.getListForJson(map2.get("town").toString());
				//解析包含town===>0=({*****},{******})

				 for(int j=0;j<hashs.size();j++)
				 {
					 Map<String,Object> map1=hashs.get(j);
					 System.out.println("nameid====="+map1.get("name"));
					 Street street=new Street();
					 street.setSid(map1.get("nameid").toString());
					 street.setSname(map1.get("name").toString()); 
					 district.getList().add(street);
					 
				 }
				 list_dist.add(district);
				 
			}
			
		return list_dist;
	
		}else return null;
		
	}
	

	 /**
	  * Single-list picker. The type string decides what is sent when the popup closes: "money"
	  * sends what=3 and "area" sends what=4, both with areaId as obj. "demand" sends what=13 with
	  * a map of "id" and "name". Any other type sends nothing, and a null showlist shows nothing.
	  */
	 public static void showpopupwindarea(final List showlist,final Context context, View head,View end, final Handler handler, final String type) {
		    LayoutInflater inflater = LayoutInflater.from(context);
		    System.out.println("ddddddddddddddddddddd");
			 System.out.println("listshow========"+showlist);
		 if(showlist!=null){
				 // Inflated with no parent, so the PopupWindow constructor alone sets the size:
				 // full width and content height.
				 LinearLayout layout=(LinearLayout) inflater.inflate(R.layout.a_main_listview, null, false);
				 final ListView rootListView=(ListView)layout.findViewById(R.id.main_listview);
			                                                                              
				 final MoneyAreaAdapter maAdapter = new MoneyAreaAdapter(context, showlist);
				rootListView.setAdapter(maAdapter);
				final PopupWindow mPopupWindow = new PopupWindow(layout,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);
				 // As the comment in showAreaPopBtn says, a background is set so that touching
				 // outside the window closes it, together with setOutsideTouchable(true).
				 BitmapDrawable bmp = new BitmapDrawable();
				 mPopupWindow.setBackgroundDrawable(bmp);
				 mPopupWindow.setOutsideTouchable(true);
				 mPopupWindow.setFocusable(true); 
				 mPopupWindow.setAnimationStyle(R.style.take_photo_anim);
				 // Dims the host window until the dismiss listener sets alpha back to 1.
				 PublicDao.backgroundAlpha(context, 0.7f); 
				 
				 // With Gravity.BOTTOM the y offset is measured up from the bottom edge. An end
				 // view 120px tall therefore lifts the popup 120px, so it sits just above that
				 // view.
				 if(end!=null){
					 mPopupWindow.showAtLocation(head, Gravity.BOTTOM, 0, end.getHeight());
				 }else{
				 mPopupWindow.showAtLocation(head, Gravity.BOTTOM, 0, 0); 
				 }
				 mPopupWindow.update();
				 rootListView.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							// Marks the tapped row and redraws the list before the popup closes.
							maAdapter.setSelectedPosition(arg2);
							maAdapter.notifyDataSetInvalidated();

							// The adapter's items must be Maps with "nameid" and "name"; otherwise
							// the cast or toString() fails.
							Map<String, Object> map=(Map<String, Object>) maAdapter.getItem(arg2);
							areaId=map.get("nameid").toString();
							if("demand".equals(type)){
								name=map.get("name").toString();
							}
							// name is stored whatever the type, but only the "demand" branch of
							// the dismiss listener reads it.
							name=map.get("name").toString();
							// Sending happens in onDismiss, not here. Every way of closing the
							// window, including an outside touch or the back key, sends the
							// message built from the current static values.
							mPopupWindow.dismiss();
							
						}
					});
				 
				 mPopupWindow.setOnDismissListener(new OnDismissListener() {
						
						@Override
						public void onDismiss() {
							 PublicDao.backgroundAlpha(context, 1f);
							 // Message.obtain() reuses a pooled Message instead of allocating a
							 // new one.
							 Message msg=Message.obtain();
							 if("money".equals(type))
							 {
								 msg.what=3;
								 msg.obj=areaId;
								 handler.sendMessage(msg);
							 }
							  else if("area".equals(type)){
								 msg.what=4;
								 msg.obj=areaId;
								 handler.sendMessage(msg);
							  }else if("demand".equals(type)){
								  msg.what=13;
									 Map<String, Object> map=new HashMap<String, Object>();
									 map.put("id", areaId);
									 map.put("name", name);
									 msg.obj=map;
									 System.out.println("id====="+name);
									 handler.sendMessage(msg);
							  }
						}
					}); 
		 }
	}

	 
	 /**
	  * Two-pane picker. Tapping a district fills the right-hand list with its streets. Tapping a
	  * street sends what=7 with a map of "RootId" (the district id as an int), "SubId" and
	  * "SubName", then closes the popup. Closing without choosing a street sends nothing.
	  */
	 public static void showAreaPopBtn(final Context context, final List<District> list_city, View head,View end, final Handler handler){
			LayoutInflater inflater = LayoutInflater.from(context);
		 if(list_city!=null){
			 LinearLayout layout=(LinearLayout) inflater.inflate(R.layout.popuwindow_layout, null, false);
			 final ListView rootListView=(ListView)layout.findViewById(R.id.root_listview);
			 final ListView subListView=(ListView)layout.findViewById(R.id.sub_listview);
			 final RootListViewAdapter rootad = new RootListViewAdapter(context, list_city,"area");
				rootListView.setAdapter(rootad);
				 
				 // The height is a third of the screen, for example 640px on a 1920px-tall screen.
				 // The final true argument makes the window focusable.
				 final PopupWindow mPopupWindow = new PopupWindow(layout,LayoutParams.FILL_PARENT,ScreenUtils.getScreenHeight(context)/3,true);
				 mPopupWindow.setFocusable(true);
				 mPopupWindow.setOutsideTouchable(true);
				 BitmapDrawable bmp = new BitmapDrawable();
				 mPopupWindow.setBackgroundDrawable(bmp);//使点击window外的背景消失
				 PublicDao.backgroundAlpha(context, 0.7f);
				 mPopupWindow.setAnimationStyle(R.style.take_photo_anim);
				 if(end==null){
					 // Without an end view the popup is lifted 10px. With one, it is lifted by
					 // end's height minus 3, so a 120px view gives 117px and the popup overlaps it
					 // by 3px.
					 mPopupWindow.showAtLocation(head, Gravity.BOTTOM, 0,10);
				 }else{
				 mPopupWindow.showAtLocation(head, Gravity.BOTTOM, 0,end.getHeight()-3);
				 }
				 mPopupWindow.update();
		
				 
				 rootListView.setOnItemClickListener(new OnItemClickListener() {
						
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int position, long arg3) {
							rootad.setSelectedPosition(position);
							rootad.notifyDataSetInvalidated();
							
							final int selectPosition=position;
							// The district id must be a decimal integer string, or Integer.valueOf
							// throws NumberFormatException when the district is tapped.
							final int RootId=Integer.valueOf(list_city.get(position).getDid());
							
							
									// Each district tap builds a new adapter and a new listener
									// for the street list. The outer position is copied to
									// selectPosition because the inner listener's own position
									// parameter hides it.
									final SubListViewAdapter subsa = new SubListViewAdapter(context, list_city, position,"area");
									subListView.setAdapter(subsa);
									subListView.setOnItemClickListener(new OnItemClickListener() {

										@Override
										public void onItemClick(
												AdapterView<?> arg0, View arg1,
												int position, long arg3) {
											subsa.setSubSelectedPosition(position);
											subsa.notifyDataSetInvalidated();
											// Writes the static SubId declared below, which all
											// three two-pane pickers share.
											SubId=list_city.get(selectPosition).getList().get(position).getSid();
											String SubName=list_city.get(selectPosition).getList().get(position).getSname();
											System.out.println("选中了====="+RootId+","+SubId);
											 Message msg=Message.obtain();
											 Map<String, Object> addid=new HashMap<String, Object>();
											 addid.put("RootId",RootId);
											 addid.put("SubId", SubId);
											 addid.put("SubName", SubName);
											 msg.obj=addid;
											 msg.what=7;
											 handler.sendMessage(msg);
											 // The dismiss listener only restores the alpha, so
											 // the what=7 message sent just above is the only
											 // report.
											 mPopupWindow.dismiss();
										}
									});
								
						}
					});
				 
				 mPopupWindow.setOnDismissListener(new OnDismissListener() {
						
						@Override
						public void onDismiss() {
							 PublicDao.backgroundAlpha(context, 1f);
						}
					});
		  
		 }
		 
	 }
	 /**
	  * Holds the last chosen child id from whichever two-pane picker ran most recently. Its
	  * default is null until one of them sets it.
	  */
	 static String SubId;
	/**
	 * Two-pane picker over SortModel data with the adapters in "sort" mode. Picking a child sends
	 * what=8 with "RootId", "SubId" and "SubName". The window is offset 25px without an end view,
	 * or by end's height minus 5 with one.
	 */
	public static void showPopyetai(final Context context, final List<SortModel> showList, View head,View end, final Handler handler){
		LayoutInflater inflater = LayoutInflater.from(context);
	 if(showList!=null){
		 LinearLayout layout=(LinearLayout) inflater.inflate(R.layout.popuwindow_layout, null, false);
		 final ListView rootListView=(ListView)layout.findViewById(R.id.root_listview);
		 final ListView subListView=(ListView)layout.findViewById(R.id.sub_listview);
		 final RootListViewAdapter rootad = new RootListViewAdapter(context, showList,"sort");
			rootListView.setAdapter(rootad);
			 
			 final PopupWindow mPopupWindow = new PopupWindow(layout,LayoutParams.FILL_PARENT,ScreenUtils.getScreenHeight(context)/3,true);
			 mPopupWindow.setFocusable(true);
			 mPopupWindow.setOutsideTouchable(true);
			 BitmapDrawable bmp = new BitmapDrawable();
			 mPopupWindow.setBackgroundDrawable(bmp);//使点击window外的背景消失
			 PublicDao.backgroundAlpha(context, 0.7f);
			 mPopupWindow.setAnimationStyle(R.style.take_photo_anim);
			 if(end==null){
			 mPopupWindow.showAtLocation(head, Gravity.BOTTOM, 0,25);
			 }else {
			 mPopupWindow.showAtLocation(head, Gravity.BOTTOM, 0,end.getHeight()-5);
			 }
			 mPopupWindow.update();

			 
			 rootListView.setOnItemClickListener(new OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						rootad.setSelectedPosition(position);
						rootad.notifyDataSetInvalidated();
						
						final int selectPosition=position;
						// Parsed when the parent row is tapped, so a non-numeric nameid throws
						// before the child list is shown.
						final int RootId=Integer.valueOf(showList.get(position).getNameid());
						String RootName=showList.get(position).getName();
						
						
								final SubListViewAdapter subsa = new SubListViewAdapter(context, showList, position,"sort");
								subListView.setAdapter(subsa);
								subListView.setOnItemClickListener(new OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> arg0, View arg1,
											int position, long arg3) {
										// The child values come from the SortModel at the parent
										// position captured when the child list was built.
										SubId=showList.get(selectPosition).getItemlist().get(position).getNameid();
										String SubName=showList.get(selectPosition).getItemlist().get(position).getName();
										System.out.println("选中了====="+RootId+","+SubId);
										 Message msg=Message.obtain();
										 Map<String, Object> map=new HashMap<String, Object>();
										 map.put("RootId",RootId);
										 map.put("SubId", SubId);
										 map.put("SubName", SubName);
										 msg.obj=map;
										 msg.what=8;
										 handler.sendMessage(msg);
										 mPopupWindow.dismiss();
									}
								});
							
					}
				});
			 
			 mPopupWindow.setOnDismissListener(new OnDismissListener() {
					
					@Override
					public void onDismiss() {
						 PublicDao.backgroundAlpha(context, 1f);
					}
				});
	  
	 }
	 
}
	 
	 /**
	  * Two-pane picker over Wanted data with a null mode passed to both adapters. Picking a child
	  * sends what=5 with only "RootId" and "SubId". This picker sets no animation, does not dim
	  * the window and has no dismiss listener, so closing it without a choice reports nothing.
	  */
	 public static void showPoptype(final Context context, final List<Wanted> list2, View head,View end, final Handler handler){
		LayoutInflater inflater = LayoutInflater.from(context);
	 if(list2!=null){
		 LinearLayout layout=(LinearLayout) inflater.inflate(R.layout.popuwindow_layout, null, false);
		 final ListView rootListView=(ListView)layout.findViewById(R.id.root_listview);
		 final ListView subListView=(ListView)layout.findViewById(R.id.sub_listview);
		 final RootListViewAdapter rootad = new RootListViewAdapter(context, list2,null);
			rootListView.setAdapter(rootad);
			 
			 // The height follows the content here instead of a third of the screen.
			 final PopupWindow mPopupWindow = new PopupWindow(layout,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,true);
			 mPopupWindow.setFocusable(true);
			 mPopupWindow.setOutsideTouchable(true);
			 BitmapDrawable bmp = new BitmapDrawable();
			 mPopupWindow.setBackgroundDrawable(bmp);//使点击window外的背景消失
			 // end must be non-null, because its height alone sets the offset in this method.
			 mPopupWindow.showAtLocation(head, Gravity.BOTTOM, 0, end.getHeight());
			 mPopupWindow.update();
			 
			 rootListView.setOnItemClickListener(new OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						rootad.setSelectedPosition(position);
						rootad.notifyDataSetInvalidated();
						
						final int selectPosition=position;
						// The parent's nameid must be a decimal integer string for Integer.valueOf
						// to succeed.
						final int RootId=Integer.valueOf(list2.get(position).getNameid());
						
						
								final SubListViewAdapter subsa = new SubListViewAdapter(context, list2, position,null);
								subListView.setAdapter(subsa);
								subListView.setOnItemClickListener(new OnItemClickListener() {

									@Override
									public void onItemClick(
											AdapterView<?> arg0, View arg1,
											int position, long arg3) {
										subsa.setSubSelectedPosition(position);
										subsa.notifyDataSetInvalidated();
										 // Closing first has no side effect here because no
										 // dismiss listener is set. The message below is still
										 // built and sent in the same click.
										 mPopupWindow.dismiss();
										// The child id comes from the WantedItem z-prefixed id
										// field filled by getWantedfromList.
										SubId=list2.get(selectPosition).getItemlist().get(position).getZnameid();
										System.out.println("选中了====="+RootId+","+SubId);
										 Message msg=Message.obtain();
										 Map<String, Object> map=new HashMap<String, Object>();
										 map.put("RootId",RootId);
										 map.put("SubId", SubId);
										 msg.obj=map;
										 msg.what=5;
										 handler.sendMessage(msg);
									}
								});
							
					}
				});
			 
	 }
	 
}
}
