/*
 * Stores lab report result lines, one row per parameter, grouped under a report id in a table on
 * the shared NativeApp.sqLiteDatabase handle. Insert replaces the whole group for one id inside a
 * single transaction. SelectLabReportIDWise reads one group back and SelectAll reads every group,
 * both into Model_GetLabReport objects, while deleteAll empties the table.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.health.NativeApp;
import com.health.model.Model_GetLabReport;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_LabReport {

	 public static final String TableName="LabReport_Tbl"; 
	 
	 public static final String AUTO_ID="auto_Id";
	 public static final String PARAMETERNAME="parameterName";
	 public static final String RESULT="result";
	 public static final String TEMPLATEID="templateId";
	 public static final String PARAMETERID="parameterId";
	 public static final String TEMPLATENAME="templateName";
	 public static final String HOSPITALIMGPATH="hospitalImgPath";
	 public static final String MODIFIEDDATE="modifieddate";	 
	 public static final String SEQUENCE="sequence";
	 public static final String DISPLAYVALUE="displayValue";
	 /**
	  * The id column holds the report id passed to Insert rather than a per-row key, so many rows
	  * share one value.
	  */
	 public static final String ID="id";
	 
	 /**
	  * Returns null when the table is empty; the id and modifieddate columns are not copied into
	  * the model objects.
	  */
	 public static ArrayList<Model_GetLabReport> SelectAll() {
			Cursor _cur = null;
			ArrayList<Model_GetLabReport> allDailyIntakeEntry = null;
			String selectQuery = "Select * from " + TableName;
			_cur = NativeApp.sqLiteDatabase.rawQuery(selectQuery, null);
			if (_cur != null && _cur.moveToFirst()) {
				allDailyIntakeEntry = new ArrayList<Model_GetLabReport>();
				do {
					Model_GetLabReport obj = new Model_GetLabReport();
					obj.parameterName=_cur.getString(_cur.getColumnIndex(PARAMETERNAME));
					obj.result=_cur.getString(_cur.getColumnIndex(RESULT));
					obj.templateId=_cur.getString(_cur.getColumnIndex(TEMPLATEID));
					obj.parameterId=_cur.getString(_cur.getColumnIndex(PARAMETERID));
					obj.templateName=_cur.getString(_cur.getColumnIndex(TEMPLATENAME));
					obj.hospitalImgPath=_cur.getString(_cur.getColumnIndex(HOSPITALIMGPATH));
					obj.sequence=_cur.getString(_cur.getColumnIndex(SEQUENCE));
					obj.Displayvalue=_cur.getString(_cur.getColumnIndex(DISPLAYVALUE));
				
					allDailyIntakeEntry.add(obj);
				} while (_cur.moveToNext());
				_cur.close();
			}

			return allDailyIntakeEntry;
		}
	 
	 
	 /**
	  * The id is bound as a query parameter, and on every call the query text is logged at error
	  * level with the placeholder in place of the value; returns null when no row has that id.
	  */
	 public static ArrayList<Model_GetLabReport> SelectLabReportIDWise(String id) {
			Cursor _cur = null;
			ArrayList<Model_GetLabReport> allDailyIntakeEntry = null;
			String selectQuery = "Select * from " + TableName + " where "+ ID + " = ?";
			Log.e("Query", selectQuery);
			_cur = NativeApp.sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(id)});
			if (_cur != null && _cur.moveToFirst()) {
				allDailyIntakeEntry = new ArrayList<Model_GetLabReport>();
				do {
					Model_GetLabReport obj = new Model_GetLabReport();
					obj.parameterName=_cur.getString(_cur.getColumnIndex(PARAMETERNAME));
					obj.result=_cur.getString(_cur.getColumnIndex(RESULT));
					obj.templateId=_cur.getString(_cur.getColumnIndex(TEMPLATEID));
					obj.parameterId=_cur.getString(_cur.getColumnIndex(PARAMETERID));
					obj.templateName=_cur.getString(_cur.getColumnIndex(TEMPLATENAME));
					obj.hospitalImgPath=_cur.getString(_cur.getColumnIndex(HOSPITALIMGPATH));
					obj.sequence=_cur.getString(_cur.getColumnIndex(SEQUENCE));
					obj.Displayvalue=_cur.getString(_cur.getColumnIndex(DISPLAYVALUE));
				
					allDailyIntakeEntry.add(obj);
				} while (_cur.moveToNext());
				_cur.close();
			}

			return allDailyIntakeEntry;
		}
		
		
		public static void Insert(ArrayList<Model_GetLabReport> data, String id) {
			SQLiteDatabase db = NativeApp.sqLiteDatabase;
			db.beginTransaction();
			// Deleting the old rows and inserting the new ones share one transaction, so the group
			// is swapped as a whole: if report 12 held five rows and data has three, report 12
			// ends with just those three.
			if(CM.CheckIsDataAlreadyInDBorNot(TableName, ID, id))
				db.execSQL("delete from " + TableName + " where " + ID + "=?", new Object[]{String.valueOf(id)});
			
			// A null or empty list skips the inserts, so calling Insert with no data only clears
			// the rows stored under that id.
			if(data!=null && data.size()>0){
				for (Model_GetLabReport obj : data) {
				ContentValues row = new ContentValues();
				row.put(ID, id);
				row.put(PARAMETERNAME, obj.parameterName);
				row.put(RESULT,obj.result);
				row.put(TEMPLATEID, obj.templateId);
				row.put(PARAMETERID, obj.parameterId);
				row.put(TEMPLATENAME, obj.templateName);
				row.put(HOSPITALIMGPATH, obj.hospitalImgPath);
				// Each row is stamped with the time it was written; neither select method reads
				// this value back.
				row.put(MODIFIEDDATE, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
				row.put(SEQUENCE, obj.sequence);
				row.put(DISPLAYVALUE, obj.Displayvalue);
				db.insert(TableName, null, row);
				}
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
