/*
 * Reads a bundled SQLite file of nested regions. getInstance creates one shared helper, and its
 * constructor sets DATABASES_DIR from the package name, so it must run before openDataBase builds
 * its path. copyFile can stream a source file into a directory. openDataBase opens DATABASES_DIR +
 * DATABASE_NAME. Each query method takes that open database and reads rows of the s_region table,
 * whose upid column links a row to its parent. Each query maps the rows into one bean type and
 * returns an empty list when nothing matches.
 */
package com.brilalio.main;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brilalio.bean.City;
import com.brilalio.bean.District;
import com.brilalio.bean.Province;
import com.brilalio.bean.Street;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper {
	private static DataBaseHelper dataHelper;
	/**
	 * Assigned only in the constructor, so it stays null until getInstance has run once.
	 */
	public static String DATABASES_DIR;

	public static String DATABASE_NAME = "mydata.db";

	/**
	 * Created on the first call; later calls return that same instance and ignore the context
	 * passed in.
	 */
	public static DataBaseHelper getInstance(Context context) {
		if (dataHelper == null) {
			dataHelper = new DataBaseHelper(context);
		}
		return dataHelper;
	}

	private DataBaseHelper(Context context) {
		DATABASES_DIR = "/data/data/" + context.getPackageName() + "/databases/";
	}

	/**
	 * Creates newPath and any missing parent folders, then streams inStream into newPath/fileNme
	 * in 2048-byte chunks, replacing any existing file.
	 */
	public void copyFile(InputStream inStream, String fileNme, String newPath) {
		int bytesum = 0;
		int byteread = 0;
		try {
			File file = new File(newPath);
			if (!file.exists()) {
				file.mkdirs();
			}
			File newFile = new File(newPath + File.separator + fileNme);
			// An existing file is deleted and recreated empty; a missing one is created by the
			// FileOutputStream below.
			if (newFile.exists()) {
				newFile.delete();
				newFile.createNewFile();
			}
			FileOutputStream fs = new FileOutputStream(newFile);
			byte[] buffer = new byte[2048];
			while ((byteread = inStream.read(buffer)) != -1) {
				// Running total of bytes copied, printed after each chunk.
				bytesum += byteread;
				System.out.println(bytesum);
				fs.write(buffer, 0, byteread);
			}// end while
			// Closes the caller's stream too, so it cannot be reused after a successful copy.
			inStream.close();
			fs.close();
		} catch (Exception e) {
			System.out.println("复制文件操作出错");
			e.printStackTrace();
		}
	}

	/**
	 * openOrCreateDatabase creates an empty database when the file is missing, so the region data
	 * must already be at this path for the queries to find s_region.
	 */
	public SQLiteDatabase openDataBase() {
		// android 强大的数据库的连接
		SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(
				DATABASES_DIR + DATABASE_NAME, null);
		return database;
	}

	public List<Province> getProvince(SQLiteDatabase db, String code) {
		// upid=0 marks top-level rows, the ones with no parent.
		String sql = "SELECT * FROM s_region where upid=0";
		Cursor cursor = db.rawQuery(sql, null);
		List<Province> list = new ArrayList<Province>();
		// With no rows the loop is skipped and an empty list is returned; the cursor is closed on
		// both paths.
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Province provinces = new Province();
				provinces.setPid(cursor.getString(cursor.getColumnIndex("id")));
				provinces.setPname(cursor.getString(cursor
						.getColumnIndex("name")));
				provinces.setUpid(cursor.getString(cursor
						.getColumnIndex("upid")));
				list.add(provinces);
			}
			cursor.close();
			return list;
		}
		cursor.close();
		return list;
	}

	public List<City> getCityByParentId(SQLiteDatabase db, String code) {
		// Selects the direct children of the row whose id is code, for example code "1" returns
		// every row with upid 1. Districts and streets run this same query; only the bean type
		// filled differs.
		String sql = "SELECT * FROM s_region where upid=?";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(code) });
		List<City> list = new ArrayList<City>();

		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				City cityModel = new City();
				cityModel.setCid(cursor.getString(cursor.getColumnIndex("id")));
				cityModel.setCname(cursor.getString(cursor
						.getColumnIndex("name")));
				cityModel.setUpid(cursor.getString(cursor
						.getColumnIndex("upid")));
				list.add(cityModel);
			}
			cursor.close();
			return list;
		}
		cursor.close();
		return list;
	}

	public List<District> getDistrictByParentId(SQLiteDatabase db, String code) {
		String sql = "SELECT * FROM s_region where upid=?";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(code) });
		List<District> list = new ArrayList<District>();
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				District districts = new District();
				districts.setDid(cursor.getString(cursor.getColumnIndex("id")));
				districts.setDname(cursor.getString(cursor
						.getColumnIndex("name")));
				districts.setUpid(cursor.getString(cursor
						.getColumnIndex("upid")));
				list.add(districts);
			}
			cursor.close();
			return list;
		}
		cursor.close();
		return list;
	}

	public List<Street> getStreetByParentId(SQLiteDatabase db, String code) {
		String sql = "SELECT * FROM s_region where upid=?";
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(code) });
		List<Street> list = new ArrayList<Street>();
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				Street streets = new Street();
				streets.setSid(cursor.getString(cursor.getColumnIndex("id")));
				streets.setSname(cursor.getString(cursor.getColumnIndex("name")));
				streets.setUpid(cursor.getString(cursor.getColumnIndex("upid")));
				list.add(streets);
			}
			cursor.close();
			return list;
		}
		cursor.close();
		return list;
	}
}
