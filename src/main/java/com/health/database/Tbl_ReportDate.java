/*
 * Keeps report dates in a local SQLite table. Insert appends a batch, replacing the T separator in
 * each patient date with a space and adding a modification timestamp. SelectAll returns the rows
 * newest first by PatientDate, and deleteDate or deleteAll remove them. Insert has no existence
 * check, so inserting the same dates again adds further rows.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetTestDate;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_ReportDate
{
	public static final String TableName = "ReportDate_Tbl";
	public static final String AUTO_ID = "auto_Id";
	
	public static final String PATIENTDATE = "PatientDate";
	public static final String TESTDATE = "testDate";
	public static final String MODIFIEDDATE = "modifieddate";
		
	public Tbl_ReportDate()
	{
		
	}

	public static ArrayList<Model_GetTestDate> SelectAll()
   	{
   		// PatientDate is compared as text; for fixed-width, year-first values, descending text
   		// order is newest first.
   		Cursor 	mCursor = NativeApp.sqLiteDatabase.rawQuery("Select * from "+TableName+" Order By "+PATIENTDATE+" DESC", null);
   		ArrayList<Model_GetTestDate> mListReportDate = null;
   		// Returns null rather than an empty list when the table is empty.
   		if(mCursor!=null &&mCursor.moveToFirst()){
   			mListReportDate=new ArrayList<>();
   			
   			Model_GetTestDate modelReportDate = null;
    			do {
    				modelReportDate = new Model_GetTestDate();
    				modelReportDate.PatientDate =mCursor.getString(mCursor.getColumnIndex(PATIENTDATE));
    				modelReportDate.testDate =mCursor.getString(mCursor.getColumnIndex(TESTDATE));
    				mListReportDate.add(modelReportDate);
				} while (mCursor.moveToNext());
    			
    			mCursor.close();
			}
		return mListReportDate;
   	}

 	public static void Insert(ArrayList<Model_GetTestDate> mListReportDate)
    {
 		 SQLiteDatabase db=NativeApp.sqLiteDatabase;
 		 
 		 db.beginTransaction();
 		 for (Model_GetTestDate modelReportDate : mListReportDate) 
 		 {
 			 ContentValues value = new ContentValues();
    		 // Every T in the string is replaced, so yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd
    		 // HH:mm:ss; a null PatientDate throws here.
    		 value.put(PATIENTDATE, modelReportDate.PatientDate.replace("T", " "));
    		 value.put(TESTDATE, modelReportDate.testDate);
    		 value.put(MODIFIEDDATE, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
    		  db.insert(TableName, null, value);
		 }
 		db.setTransactionSuccessful();
 		db.endTransaction();
    }

   	public static void deleteDate(String date)
   	{
	   // Deletes every row whose testDate equals the given text; a null date is bound as the text
	   // "null".
	   NativeApp.sqLiteDatabase.execSQL("delete from "+TableName+ " where "+TESTDATE+"=?", new Object[]{String.valueOf(date)});
   	}

   	public static int deleteAll()
   	{
   		SQLiteDatabase db=NativeApp.sqLiteDatabase;
   		return db.delete(TableName, null, null);
   	}
}
