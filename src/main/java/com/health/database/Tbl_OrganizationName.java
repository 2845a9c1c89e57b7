/*
 * Mirrors organization-name records between Model_GetOrganizationName lists and a local SQLite
 * table reached through the shared NativeApp.sqLiteDatabase handle. SelectAll reads every row
 * back, Insert appends a batch in one transaction, and deleteAll empties the table. Insert has no
 * duplicate check, so calling it twice with the same list stores each record twice unless the
 * table schema rejects them.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetOrganizationName;

import java.util.ArrayList;

public class Tbl_OrganizationName
{
	public static final String TableName = "OrganizationName_Tbl";
	public static final String AUTO_ID = "auto_Id";
	
	public static final String ID = "Id";
	public static final String ORGANIZATION_NAME = "OrganizationName";
	public static final String TIME_SLOT = "TimeSlot";
	
	public Tbl_OrganizationName()
	{
		
	}

	public static ArrayList<Model_GetOrganizationName> SelectAll()
   	{
   		Cursor 	mCursor = NativeApp.sqLiteDatabase.rawQuery("Select * from "+TableName, null);
   		ArrayList<Model_GetOrganizationName> mListOrganizationName = null;
   		// A null cursor or an empty table leaves the result null rather than an empty list, so
   		// callers must check for null before iterating.
   		if(mCursor!=null &&mCursor.moveToFirst()){
   			mListOrganizationName=new ArrayList<>();
   			
   			Model_GetOrganizationName modelOrgName = null;
    			do {
    				modelOrgName = new Model_GetOrganizationName();
    				modelOrgName.id=mCursor.getInt(mCursor.getColumnIndex(ID));
    				modelOrgName.organizationName=mCursor.getString(mCursor.getColumnIndex(ORGANIZATION_NAME));	
    				modelOrgName.timeSlot=mCursor.getInt(mCursor.getColumnIndex(TIME_SLOT));
    			
    				mListOrganizationName.add(modelOrgName);
				} while (mCursor.moveToNext());
    			
    			mCursor.close();
			}
		return mListOrganizationName;
   	}

 	public static void Insert(ArrayList<Model_GetOrganizationName> mListOrganizationName)
    {
 		 SQLiteDatabase db=NativeApp.sqLiteDatabase;
 		 
 		 // All rows of the batch are written under one transaction and committed together.
 		 db.beginTransaction();
 		 for (Model_GetOrganizationName modelOrgName : mListOrganizationName) 
 		 {
 			 ContentValues value = new ContentValues();
    		 value.put(ID, modelOrgName.id);
    		 value.put(ORGANIZATION_NAME, modelOrgName.organizationName);
    		 value.put(TIME_SLOT, modelOrgName.timeSlot);
    		 
    		 db.insert(TableName, null, value);
		 }
 		// Marking the transaction successful is what makes the rows stick; without it
 		// endTransaction rolls the whole batch back.
 		db.setTransactionSuccessful();
 		db.endTransaction();
    }

   	public static int deleteAll()
   	{
   		SQLiteDatabase db=NativeApp.sqLiteDatabase;
   		return db.delete(TableName, null, null);
   	}
}
