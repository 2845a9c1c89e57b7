/*
 * Static accessors for the AboutHConnect_Tbl table on the app-wide database held in
 * NativeApp.sqLiteDatabase, with each entry's header, title and description carried in
 * Model_GetHealthTips objects. Insert adds a list inside one transaction and stamps each row with
 * the current time, SelectAll reads the three text columns back, and deleteAll clears the table.
 * None of the methods close the shared database, so it must already be open whenever any of them
 * runs.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetHealthTips;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_AboutHConnect {

	public final static String TableName	   = "AboutHConnect_Tbl";
	public final static String AUTO_ID	       = "auto_Id";  
	public final static String HEADER  		   = "Header"; 
	public final static String TITLE      	   = "Title";
	public final static String DESCRIPTION  	   = "Description";
	public final static String MODIFIEDDATE        = "modifieddate";
	
	/**
	 * Returns null rather than an empty list when the table has no rows, so callers must check for
	 * null. auto_Id and modifieddate are not copied into the models.
	 */
	public static ArrayList<Model_GetHealthTips> SelectAll(){
        
        final String SelectQuery ="Select * from "+TableName;
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery(SelectQuery, null);
        ArrayList<Model_GetHealthTips> healthTipsList = null;
        if (cursor != null && cursor.moveToFirst()) {
        	healthTipsList = new ArrayList<Model_GetHealthTips>();
            do {
            	Model_GetHealthTips healthTips        = new Model_GetHealthTips();
            	healthTips.Header      			 = cursor.getString(cursor.getColumnIndex(HEADER));
            	healthTips.Title     				 = cursor.getString(cursor.getColumnIndex(TITLE));
            	healthTips.Description        		 = cursor.getString(cursor.getColumnIndex(DESCRIPTION));
            	
                healthTipsList.add(healthTips);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return healthTipsList;
    }
	
	public static void Insert(ArrayList<Model_GetHealthTips> HealthTipsList){
        
        SQLiteDatabase db = NativeApp.sqLiteDatabase;
        db.beginTransaction();
        for (Model_GetHealthTips healthTips : HealthTipsList) {
	        
            ContentValues values = new ContentValues();
            values.put(HEADER, healthTips.Header);
            values.put(TITLE, healthTips.Title);
            values.put(DESCRIPTION , healthTips.Description);
           

            // The timestamp is taken for each row, so rows from one call can differ by a second if
            // the loop crosses one.
            values.put(MODIFIEDDATE, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

            db.insert(TableName, null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }
	
    public static int deleteAll(){
          
        SQLiteDatabase db = NativeApp.sqLiteDatabase;
        int result = 0;
        result = db.delete(TableName, null, null);
        return result;
    }
}
