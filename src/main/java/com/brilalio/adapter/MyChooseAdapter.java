/*
 * Renders saved entries of type "preser", each with a status label and a delete icon. Tapping the
 * icon passes that row's "deleteUrl" to deleteData, which sends a GET request with xUtils
 * HttpUtils. When the parsed JSON reply has code "200", the row with that URL is removed and the
 * list refreshed. The server's message is shown as a toast in either case, and a network failure
 * shows a fixed toast. Any other type makes getView return null.
 */
package com.brilalio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.brilalio.main.R;
import com.brilalio.util.JsonUtil;

import java.util.List;
import java.util.Map;

public class MyChooseAdapter extends BaseAdapter {

	private Context context;
	private List data;
	private String type;
	private View.OnClickListener myclicklinear;
	/**
	 * Overwritten on every getView call, so it holds only the most recently bound row; the click
	 * listener reads its row from data instead.
	 */
	private Map map;

	public MyChooseAdapter(Context context, List data, String type) {
		this.context = context;
		this.data = data;
		this.type = type;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		map = (Map) data.get(position);
		if ("preser".equals(type)) {

			view = LayoutInflater.from(this.context).inflate(
					R.layout.preserved_item, null);
			TextView title = (TextView) view.findViewById(R.id.title);
			TextView nameid = (TextView) view.findViewById(R.id.nameid);
			TextView flag = (TextView) view.findViewById(R.id.flag);
			TextView updatetime = (TextView) view.findViewById(R.id.updatetime);
			ImageView delete = (ImageView) view.findViewById(R.id.delete);
			title.setText(map.get("title").toString());
			nameid.setText("编号：" + map.get("nameid").toString());
			// "1" gives a blue "显示中" label and "2" a red "已下架" label; any other value leaves the
			// label as the layout defines it.
			if ("1".equals(map.get("updown").toString())) {
				flag.setText("显示中");
				flag.setTextColor(Color.parseColor("#00b0cf"));
			} else if ("2".equals(map.get("updown").toString())) {
				flag.setText("已下架");
				flag.setTextColor(Color.parseColor("#e73550"));
			}

			updatetime.setText("更新时间：" + map.get("last_update").toString());
			delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The row is read when the click happens, at the position captured when the
					// view was bound.
					Map data = (Map) MyChooseAdapter.this.data.get(position);
					deleteData(data.get("deleteUrl").toString());
				}
			});
		}
		return view;
	}

	/**
	 * sql is the full request URL, and it is also the key used to find the row to remove.
	 */
	public void deleteData(final String sql) {
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.GET, sql, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(context, "网络不给力", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				// Parses the body into a map through JsonUtil; "code" is compared as the string
				// "200".
				Map map = JsonUtil.getMapForJson(response.result);
				if ("200".equals(map.get("code"))) {
					// Only the first row whose deleteUrl equals the requested URL is removed.
					// Matching on the URL rather than the position finds the right row even if the
					// list changed while the request was running.
					for (int i = 0; i < data.size(); i++) {
						if (sql.equals(((Map) data.get(i)).get("deleteUrl"))) {
							data.remove(i);
							break;
						}
					}
					notifyDataSetChanged();
				}
				// Shown whatever the code was, so rejected deletes also report the server's
				// message.
				Toast.makeText(context, map.get("message").toString(),
						Toast.LENGTH_SHORT).show();
			}
		});
	}

}
