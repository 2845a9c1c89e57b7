/*
 * Caches health tips, each a header, title and description, in a table on the shared
 * NativeApp.sqLiteDatabase handle. Insert writes a batch in one transaction and stamps each row
 * with the current time. SelectAll reads the three text columns back into Model_GetHealthTips
 * objects, and deleteAll clears the table.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetHealthTips;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_HealthTips {
	
	public static final String TableName="HealthTips_Tbl";
	
	public static final String AUTO_ID="auto_Id";
	public static final String HEADER="Header";
	public static final String TITLE="Title";
	public static final String DESCRIPTION="Description";
	public static final String MODIFIEDDATE="modifieddate";
	
	
	/**
	 * Returns null when no rows exist; the modifieddate column is written by Insert but is not
	 * read back here.
	 */
	public static ArrayList<Model_GetHealthTips> SelectAll() {
		Cursor _cur = null;
		ArrayList<Model_GetHealthTips> allDailyIntakeEntry = null;
		String selectQuery = "Select * from " + TableName;
		_cur = NativeApp.sqLiteDatabase.rawQuery(selectQuery, null);
		if (_cur != null && _cur.moveToFirst()) {
			allDailyIntakeEntry = new ArrayList<Model_GetHealthTips>();
			do {
				Model_GetHealthTips obj = new Model_GetHealthTips();
				obj.Header=_cur.getString(_cur.getColumnIndex(HEADER));
				obj.Title=_cur.getString(_cur.getColumnIndex(TITLE));
				obj.Description=_cur.getString(_cur.getColumnIndex(DESCRIPTION));
			
				allDailyIntakeEntry.add(obj);
			} while (_cur.moveToNext());
			_cur.close();
		}

		return allDailyIntakeEntry;
	}
	
	
	public static void Insert(ArrayList<Model_GetHealthTips> data) {
		SQLiteDatabase db = NativeApp.sqLiteDatabase;
		db.beginTransaction();
		for (Model_GetHealthTips obj : data) {
			ContentValues row = new ContentValues();
			row.put(HEADER, obj.Header);
			row.put(TITLE, obj.Title);
			row.put(DESCRIPTION, obj.Description);
			// CM.getCurrentDate is called once per row, so rows of one batch can carry different
			// stamps when the loop crosses a second boundary, for example 10:00:59 on one row and
			// 10:01:00 on the next.
			row.put(MODIFIEDDATE, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
			db.insert(TableName, null, row);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public static int deleteAll() {
		  int count = 0;
		  count = NativeApp.sqLiteDatabase.delete(TableName, null, null);
		  return count;
	}

}
