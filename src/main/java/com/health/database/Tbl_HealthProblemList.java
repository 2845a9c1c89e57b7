/*
 * Keeps a plain list of health problem names in its own table on the shared
 * NativeApp.sqLiteDatabase handle. SelectAll reads each row's ProblemList value into a
 * Model_HealthProblemList, Insert adds a batch in one transaction, and deleteAll empties the
 * table.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_HealthProblemList;

import java.util.ArrayList;

public class Tbl_HealthProblemList {
	
	public static final String TableName="HealthProblemList_Tbl";
	
	public static final String AUTO_ID="auto_Id";
	public static final String PROBLEM_LIST="ProblemList";


	/**
	 * Gives null instead of an empty list when the table holds no rows.
	 */
	public static ArrayList<Model_HealthProblemList> SelectAll() {
		Cursor _cur = null;
		ArrayList<Model_HealthProblemList> allDailyIntakeEntry = null;
		String selectQuery = "Select * from " + TableName;
		_cur = NativeApp.sqLiteDatabase.rawQuery(selectQuery, null);
		if (_cur != null && _cur.moveToFirst()) {
			allDailyIntakeEntry = new ArrayList<Model_HealthProblemList>();
			do {
				Model_HealthProblemList obj = new Model_HealthProblemList();
				obj.problemList = _cur.getString(_cur.getColumnIndex(PROBLEM_LIST));
			
				allDailyIntakeEntry.add(obj);
			} while (_cur.moveToNext());
			_cur.close();
		}

		return allDailyIntakeEntry;
	}

	public static void Insert(ArrayList<Model_HealthProblemList> data) {
		SQLiteDatabase db = NativeApp.sqLiteDatabase;
		// Only ProblemList is written and auto_Id is never set here; nothing is checked first, so
		// inserting the same names a second time adds duplicate rows.
		db.beginTransaction();
		for (Model_HealthProblemList obj : data) {
			ContentValues row = new ContentValues();
			row.put(PROBLEM_LIST, obj.problemList);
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
