/*
 * Stores and reads health problem records in a table on the shared NativeApp.sqLiteDatabase
 * handle, with each column name kept as a constant so reads and writes name the same columns.
 * SelectAll turns every row into a Model_HealthProblemInfo, Insert writes a batch inside one
 * transaction, and the delete methods remove all rows or only those with one Id.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_HealthProblemInfo;

import java.util.ArrayList;

public class Tbl_HealthProblemInfo {

	public static final String TableName="HealthProblemInfo_Tbl";
	
	public static final String AUTO_ID="auto_Id";
	public static final String ID="Id";
	public static final String PROBLEM_LIST="ProblemList";
	public static final String START_DATE="StartDate";
	public static final String END_DATE="EndDate";
	public static final String CHRONIC="Chronic";
	
	/**
	 * Returns null, not an empty list, when the table has no rows, so callers must check for null
	 * before iterating.
	 */
	public static ArrayList<Model_HealthProblemInfo> SelectAll() {
		Cursor _cur = null;
		 ArrayList<Model_HealthProblemInfo> allDailyIntakeEntry = null;
		String selectQuery = "Select * from " + TableName;
		_cur = NativeApp.sqLiteDatabase.rawQuery(selectQuery, null);
		if (_cur != null && _cur.moveToFirst()) {
			allDailyIntakeEntry = new ArrayList<Model_HealthProblemInfo>();
			do {
				Model_HealthProblemInfo obj = new Model_HealthProblemInfo();
				// Id is read as text and then parsed, so a stored value that is not a whole number
				// throws NumberFormatException here.
				obj.id = Integer.parseInt(_cur.getString(_cur.getColumnIndex(ID)));
				obj.problemList = _cur.getString(_cur.getColumnIndex(PROBLEM_LIST));
				obj.startDate = _cur.getString(_cur.getColumnIndex(START_DATE));
				obj.endDate = _cur.getString(_cur.getColumnIndex(END_DATE));
				obj.chronic = _cur.getString(_cur.getColumnIndex(CHRONIC));
			
				allDailyIntakeEntry.add(obj);
			} while (_cur.moveToNext());
			_cur.close();
		}

		return allDailyIntakeEntry;
	}
	
	
	public static void Insert(ArrayList<Model_HealthProblemInfo> data) {
		SQLiteDatabase db = NativeApp.sqLiteDatabase;
		// The rows of the batch commit together once setTransactionSuccessful and endTransaction
		// run; insert signals a failed row by returning -1 rather than throwing, so the other rows
		// still commit.
		db.beginTransaction();
		for (Model_HealthProblemInfo obj : data) {
			ContentValues row = new ContentValues();
			row.put(ID, obj.id);
			row.put(PROBLEM_LIST, obj.problemList);
			row.put(START_DATE, obj.startDate);
			row.put(END_DATE, obj.endDate);
			row.put(CHRONIC, obj.chronic);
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
	
	 public static void deleteAllergy(String id) {

		 // The id is bound as a parameter instead of being joined into the SQL text.
		 NativeApp.sqLiteDatabase.execSQL("delete from " + TableName + " where " + ID + "=?", new Object[]{String.valueOf(id)});
	  }
}
