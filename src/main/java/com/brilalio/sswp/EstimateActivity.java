/*
 * Shows a four-tile grid of shop-transfer services and reacts to taps. The first tile opens
 * ToShopActivity, and the other three only show a toast with their title. Each tile is a map built
 * by index from four parallel arrays and drawn by GridViewAdapter in its est mode.
 */
package com.brilalio.sswp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.brilalio.adapter.GridViewAdapter;
import com.brilalio.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EstimateActivity extends Activity implements View.OnClickListener{
	private ImageView back;
	private GridView est_grid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_estimate);
		est_grid=(GridView)findViewById(R.id.est_grid);
		back=(ImageView)findViewById(R.id.back);
		back.setOnClickListener(this);
		
		int[] imageId = new int[]{
				R.drawable.zdpg_btn_light,
				R.drawable.zdpg_btn_phone,
				R.drawable.zdpg_btn_house,
				R.drawable.zdpg_btn_diamond
				};
				String[] title = new String[]{"转店参考","电话评估","到店评估","快转服务"};
				String[] title1=new String[]{"精准匹配你的店，","免费帮你评估一次，","50/次,专家到店考  ","500元起，"};
				String[] title2=new String[]{"帮助你快速转店。","专家帮助快速转店。","察分析,定制转店策略。","服务到转出为止。"};
				List list=new ArrayList();
				// The loop is bounded by title.length, so imageId, title1 and title2 need at least
				// as many entries. Index i of each array makes tile i; for example, i=1 pairs the
				// phone icon with 电话评估 and its two text lines.
				for(int i=0;i<title.length;i++){
					Map map = new HashMap();
					map.put("image", imageId[i]) ;
					map.put("title", title[i]);
					map.put("title1", title1[i]);
					map.put("title2", title2[i]);
					list.add(map);
				}
				GridViewAdapter adapter=new GridViewAdapter(EstimateActivity.this, list,"est");
				est_grid.setAdapter(adapter);
				est_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// arg2 is the tapped grid position, which matches the array index used
						// when the tiles were built.
						switch (arg2) {
						case 0:
							Intent intent=new Intent(EstimateActivity.this,ToShopActivity.class);
							// The tile's own title is passed on as the title extra.
							intent.putExtra("title", "转店参考");
							startActivity(intent);
							break;
						case 1:
							Toast.makeText(EstimateActivity.this, "电话评估", Toast.LENGTH_SHORT).show();
							break;
						case 2:
							
							Toast.makeText(EstimateActivity.this, "到店评估", Toast.LENGTH_SHORT).show();
							break;
						case 3:
							Toast.makeText(EstimateActivity.this, "快转服务", Toast.LENGTH_SHORT).show();
							break;

						default:
							break;
						}
						
					}
				});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.estimate, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
		
	}
}
