/*
 * Static accessors for the AllergyType_Tbl table on the shared NativeApp.sqLiteDatabase, holding
 * pairs of Id and Allergy name as Model_GetAllergy objects. Insert adds a list in one transaction,
 * SelectAll reads the pairs back, and deleteAll clears the table. Unlike the other tables here, no
 * modification timestamp is written.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetAllergy;

import java.util.ArrayList;

public class Tbl_AllergyType {

	public final static String TableName	   = "AllergyType_Tbl";
	public final static String AUTO_ID	       = "auto_Id";  
	public final static String ID  = "Id";
	public final static String ALLERGY  = "Allergy";
	
	/**
	 * Returns null when the table is empty, so callers need a null check before iterating.
	 */
	public static ArrayList<Model_GetAllergy> SelectAll(){
        
        final String SelectQuery ="Select * from "+TableName;
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery(SelectQuery, null);
        ArrayList<Model_GetAllergy> AllergyList = null;
        if (cursor != null && cursor.moveToFirst()) {
        	AllergyList = new ArrayList<Model_GetAllergy>();
            do {
            	Model_GetAllergy Allergy        = new Model_GetAllergy();

            	Allergy.Allergy		     	 = cursor.getString(cursor.getColumnIndex(ALLERGY));
            	Allergy.Id		     	 = cursor.getString(cursor.getColumnIndex(ID));
                AllergyList.add(Allergy);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return AllergyList;
    }
	
	/**
	 * Stores the Id and the Allergy name of each type, as SelectAll reads them back.
	 */
	public static void Insert(ArrayList<Model_GetAllergy> AllergyList){
        
        SQLiteDatabase db = NativeApp.sqLiteDatabase;
        db.beginTransaction();
        for (Model_GetAllergy Allergy : AllergyList) {
	        
            ContentValues values = new ContentValues();
            values.put(ID, Allergy.Id);
            values.put(ALLERGY, Allergy.Allergy);
            db.insert(TableName, null, values);
        }
        // Marks the batch for commit; without it, endTransaction rolls back every insert.
        db.setTransactionSuccessful();
        db.endTransaction();
    }
	
    /**
     * Deletes all rows but leaves the table in place, and leaves the shared database open for the
     * next call.
     */
    public static int deleteAll(){
          
        SQLiteDatabase db = NativeApp.sqLiteDatabase;
        int result = 0;
        result = db.delete(TableName, null, null);
        return result;
    }
}
