/*
 * Holds lab order test entries, each a service transaction id with its created service name, in a
 * table on the shared NativeApp.sqLiteDatabase handle. Insert writes a batch in one transaction,
 * SelectAll maps each row back to a Model_LabOrderTest, and deleteAll empties the table.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_LabOrderTest;

import java.util.ArrayList;

public class Tbl_LabOrderTest {
	
	 public static final String TableName="LabOrderTest_Tbl";
	 
	 public static final String AUTO_ID="auto_Id";
	 public static final String SERTRANSID="Ser_TranId";
	 public static final String CREATEDSERNAME="CreatedSerName";
	
	 
	 /**
	  * Returns null rather than an empty list when no rows are stored; Ser_TranId is read back as
	  * an int.
	  */
	 public static ArrayList<Model_LabOrderTest> SelectAll() {
			Cursor _cur = null;
			ArrayList<Model_LabOrderTest> allDailyIntakeEntry = null;
			String selectQuery = "Select * from " + TableName;
			_cur = NativeApp.sqLiteDatabase.rawQuery(selectQuery, null);
			if (_cur != null && _cur.moveToFirst()) {
				allDailyIntakeEntry = new ArrayList<Model_LabOrderTest>();
				do {
					Model_LabOrderTest obj = new Model_LabOrderTest();
					obj.createdSerName = _cur.getString(_cur.getColumnIndex(CREATEDSERNAME));
					obj.serTranId = _cur.getInt(_cur.getColumnIndex(SERTRANSID));
				
					allDailyIntakeEntry.add(obj);
				} while (_cur.moveToNext());
				_cur.close();
			}

			return allDailyIntakeEntry;
		}
		
		
		public static void Insert(ArrayList<Model_LabOrderTest> data) {
			SQLiteDatabase db = NativeApp.sqLiteDatabase;
			// Rows are only appended, with no check for an existing Ser_TranId, so a batch
			// inserted twice is stored twice.
			db.beginTransaction();
			for (Model_LabOrderTest obj : data) {
				ContentValues row = new ContentValues();
				row.put(SERTRANSID, obj.serTranId);
				row.put(CREATEDSERNAME,obj.createdSerName);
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
