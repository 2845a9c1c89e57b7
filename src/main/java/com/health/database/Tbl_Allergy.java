/*
 * Static accessors for the Allergy_Tbl table on the shared NativeApp.sqLiteDatabase, mapping rows
 * to Model_GetPatientAllergyInfo. Insert writes a list in one transaction with a modification
 * timestamp. Three readers return all rows, the rows not marked 'Past', or only the 'Past' ones,
 * and deleteAll and deleteAllergy remove rows. The two filtered readers split the table: a NULL
 * status or any value other than 'Past' counts as ongoing and 'Past' counts as past, so each row
 * is returned by exactly one of them. The database stays open after every call.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetPatientAllergyInfo;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_Allergy {

	public final static String TableName	   = "Allergy_Tbl";
	public final static String AUTO_ID	       = "auto_Id";  
	public final static String MODIFIEDDATE    = "modifieddate";
	public final static String ROWNUM  	   = "RowNum";
	
	public final static String ID  = "Id";
	public final static String SEVERITY  = "Severity";
	public final static String PAGECOUNT = "PageCount";
	public final static String ALLERGY = "Allergy";
	public final static String ALLERGYSTATUS = "AllergyStatus";
	
	/**
	 * Each reader here returns null, not an empty list, when no row matches, and copies every
	 * stored field except auto_Id and modifieddate.
	 */
	public static ArrayList<Model_GetPatientAllergyInfo> SelectAll(){
        
        final String SelectQuery ="Select * from "+TableName;
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery(SelectQuery, null);
        ArrayList<Model_GetPatientAllergyInfo> AllergyList = null;
        if (cursor != null && cursor.moveToFirst()) {
        	AllergyList = new ArrayList<Model_GetPatientAllergyInfo>();
            do {
            	Model_GetPatientAllergyInfo Allergy        = new Model_GetPatientAllergyInfo();
            	Allergy.RowNum     			 = cursor.getString(cursor.getColumnIndex(ROWNUM));
            	Allergy.Id     				 = cursor.getString(cursor.getColumnIndex(ID));
            	Allergy.Severity           = cursor.getString(cursor.getColumnIndex(SEVERITY));
            	Allergy.PageCount        	    = cursor.getString(cursor.getColumnIndex(PAGECOUNT));
            	Allergy.Allergy		     	 = cursor.getString(cursor.getColumnIndex(ALLERGY));
                Allergy.AllergyStatus		     	 = cursor.getString(cursor.getColumnIndex(ALLERGYSTATUS));
                AllergyList.add(Allergy);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return AllergyList;
    }

	public static ArrayList<Model_GetPatientAllergyInfo> SelectByOnGoing(){

		// ifnull turns a NULL status into '' before the comparison; without it, NULL != 'Past'
		// would evaluate to NULL and those rows would be dropped.
		final String SelectQuery ="Select * from "+TableName + " WHERE ifnull(AllergyStatus,'') != 'Past'" ;
		Cursor cursor = NativeApp.sqLiteDatabase.rawQuery(SelectQuery, null);
		ArrayList<Model_GetPatientAllergyInfo> AllergyList = null;
		if (cursor != null && cursor.moveToFirst()) {
			AllergyList = new ArrayList<Model_GetPatientAllergyInfo>();
			do {
				Model_GetPatientAllergyInfo Allergy        = new Model_GetPatientAllergyInfo();
				Allergy.RowNum     			 = cursor.getString(cursor.getColumnIndex(ROWNUM));
				Allergy.Id     				 = cursor.getString(cursor.getColumnIndex(ID));
				Allergy.Severity           = cursor.getString(cursor.getColumnIndex(SEVERITY));
				Allergy.PageCount        	    = cursor.getString(cursor.getColumnIndex(PAGECOUNT));
				Allergy.Allergy		     	 = cursor.getString(cursor.getColumnIndex(ALLERGY));
                Allergy.AllergyStatus		     	 = cursor.getString(cursor.getColumnIndex(ALLERGYSTATUS));
				AllergyList.add(Allergy);
			} while (cursor.moveToNext());
			cursor.close();
		}
		return AllergyList;
	}

	public static ArrayList<Model_GetPatientAllergyInfo> SelectByPast(){

		// The match is exact and case-sensitive under SQLite's default collation, so a status of
		// 'past' or 'Past ' falls into the ongoing list instead.
		final String SelectQuery ="Select * from "+TableName + " WHERE AllergyStatus = 'Past'" ;
		Cursor cursor = NativeApp.sqLiteDatabase.rawQuery(SelectQuery, null);
		ArrayList<Model_GetPatientAllergyInfo> AllergyList = null;
		if (cursor != null && cursor.moveToFirst()) {
			AllergyList = new ArrayList<Model_GetPatientAllergyInfo>();
			do {
				Model_GetPatientAllergyInfo Allergy        = new Model_GetPatientAllergyInfo();
				Allergy.RowNum     			 = cursor.getString(cursor.getColumnIndex(ROWNUM));
				Allergy.Id     				 = cursor.getString(cursor.getColumnIndex(ID));
				Allergy.Severity           = cursor.getString(cursor.getColumnIndex(SEVERITY));
				Allergy.PageCount        	    = cursor.getString(cursor.getColumnIndex(PAGECOUNT));
				Allergy.Allergy		     	 = cursor.getString(cursor.getColumnIndex(ALLERGY));
                Allergy.AllergyStatus		     	 = cursor.getString(cursor.getColumnIndex(ALLERGYSTATUS));
				AllergyList.add(Allergy);
			} while (cursor.moveToNext());
			cursor.close();
		}
		return AllergyList;
	}
	
	/**
	 * Every field is stored as given, including RowNum and PageCount. Rows are appended without
	 * checking for an existing Id, so reloading without calling deleteAll first gives duplicates.
	 */
	public static void Insert(ArrayList<Model_GetPatientAllergyInfo> AllergyList){
        
        SQLiteDatabase db = NativeApp.sqLiteDatabase;
        db.beginTransaction();
        for (Model_GetPatientAllergyInfo Allergy : AllergyList) {
	        
            ContentValues values = new ContentValues();
            values.put(ROWNUM, Allergy.RowNum);
            values.put(ID, Allergy.Id);
            values.put(SEVERITY , Allergy.Severity);
            values.put(PAGECOUNT, Allergy.PageCount);
            values.put(ALLERGY, Allergy.Allergy);
            values.put(ALLERGYSTATUS, Allergy.AllergyStatus);

            values.put(MODIFIEDDATE, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

            db.insert(TableName, null, values);
        }
        // Marks the transaction for commit; without this, endTransaction rolls back all the
        // inserts.
        db.setTransactionSuccessful();
        db.endTransaction();
    }
	
    public static int deleteAll(){
          
        SQLiteDatabase db = NativeApp.sqLiteDatabase;
        int result = 0;
        result = db.delete(TableName, null, null);
        return result;
    }
    
    /**
     * Removes every row whose Id equals the argument, which is bound as a parameter. Finding no
     * matching row is not an error, and nothing reports how many rows were removed.
     */
    public static void deleteAllergy(String Id){
		
	    SQLiteDatabase db = NativeApp.sqLiteDatabase;
        db.execSQL("delete from "+TableName+" where "+ID+"=?", new Object[]{Id});
	}
}
