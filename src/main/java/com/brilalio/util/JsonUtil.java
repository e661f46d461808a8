package com.brilalio.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 把服务器返回的 JSON 文本转成 Map 和 List。
 * 嵌套的对象和数组保持为 org.json 的值，所以它们的 toString() 仍是 JSON，可以再解析一次。
 */
public class JsonUtil {

	/**
	 * JSON 对象转成 Map；不是 JSON 对象的文本返回 null。
	 */
	public static Map<String, Object> getMapForJson(String jsonStr) {
		try {
			return toMap(new JSONObject(jsonStr));
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 元素为对象的 JSON 数组转成 Map 的 List；不是 JSON 数组的文本返回 null。
	 */
	public static List<Map<String, Object>> getListForJson(String jsonStr) {
		try {
			JSONArray array = new JSONArray(jsonStr);
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (int i = 0; i < array.length(); i++) {
				list.add(toMap(array.getJSONObject(i)));
			}
			return list;
		} catch (Exception e) {
			return null;
		}
	}

	private static Map<String, Object> toMap(JSONObject json) {
		Map<String, Object> map = new HashMap<String, Object>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, json.opt(key));
		}
		return map;
	}
}
