/*
 * Checks that JsonUtil turns a JSON object into a map and a JSON array into a list of maps, that
 * nested values can be read back by parsing their text again, and that text of the wrong shape
 * gives null. It also checks which strings CheckPhone accepts as phone numbers.
 */
package com.brilalio.util;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

	@Test
	public void objectsKeepNestedJsonAndMapFormParsesAgain() {
		Map<String, Object> map = JsonUtil.getMapForJson(
				"{\"code\":\"200\",\"data\":[{\"nameid\":\"111\",\"name\":\"南山区\",\"town\":[{\"nameid\":\"1111\",\"name\":\"粤海街道\"}]}]}");
		assertEquals("200", map.get("code"));
		// The nested array is passed back as its toString text, so this only works if that text is
		// JSON again.
		List<Map<String, Object>> list = JsonUtil.getListForJson(map.get("data").toString());
		assertEquals("南山区", list.get(0).get("name"));
		// The map's own toString is parsed a second time, and the town array inside it must
		// survive both rounds.
		Map<String, Object> again = JsonUtil.getMapForJson(list.get(0).toString());
		assertEquals("粤海街道", JsonUtil.getListForJson(again.get("town").toString()).get(0).get("name"));
	}

	@Test
	public void textOfAnotherShapeGivesNull() {
		assertNull(JsonUtil.getMapForJson("[{\"a\":1}]"));
		assertNull(JsonUtil.getMapForJson("网络错误"));
		// An object given where a list is expected, or empty text, gives null; an empty array
		// gives an empty list instead.
		assertNull(JsonUtil.getListForJson("{\"a\":1}"));
		assertNull(JsonUtil.getListForJson(""));
		assertTrue(JsonUtil.getListForJson("[]").isEmpty());
	}

	@Test
	public void phoneNumbers() {
		assertTrue(CheckPhone.isValidPhoneNumber("13800138000"));
		assertTrue(CheckPhone.isValidPhoneNumber("19912345678"));
		// Eleven digits beginning 13 or 19 pass; the 12 prefix, ten or twelve digits, a letter, or
		// empty text all fail.
		assertFalse(CheckPhone.isValidPhoneNumber("12800138000"));
		assertFalse(CheckPhone.isValidPhoneNumber("1380013800"));
		assertFalse(CheckPhone.isValidPhoneNumber("138001380001"));
		assertFalse(CheckPhone.isValidPhoneNumber("1380013800a"));
		assertFalse(CheckPhone.isValidPhoneNumber(""));
	}
}
