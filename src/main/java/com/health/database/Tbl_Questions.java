/*
 * Keeps questionnaire definitions in a local SQLite table keyed by the Id column and maps rows to
 * Model_Questionnaire objects. Insert works as an upsert: for each question it asks
 * CM.CheckIsDataAlreadyInDBorNot whether a row with that Id exists, then inserts or updates it,
 * all inside one transaction. SelectAll returns every stored row, or null when there are none, and
 * deleteAll clears the table.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_Questionnaire;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_Questions
{
	public static final String TableName = "Questions_Tbl";
	public static final String AUTO_ID = "auto_Id";
	
	public static final String ID = "Id";
	public static final String QUESTION = "Question";
	public static final String CONTROLTYPE = "ControlType";
	public static final String SEQUENCE = "Sequence";
	public static final String DROPDOWNINFO = "DropDownInfo";
	public static final String ISNUMERIC = "IsNumeric";
	
	public Tbl_Questions()
	{
		
	}

	public static ArrayList<Model_Questionnaire> SelectAll()
   	{
   		Cursor 	mCursor = NativeApp.sqLiteDatabase.rawQuery("Select * from "+TableName, null);
   		ArrayList<Model_Questionnaire> mListQuestions = null;
   		// A null cursor or an empty table leaves the result null rather than an empty list.
   		if(mCursor!=null &&mCursor.moveToFirst()){
   			mListQuestions=new ArrayList<>();
   			
   			Model_Questionnaire modelQuestions = null;
    			do {
    				modelQuestions = new Model_Questionnaire();
    				modelQuestions.id=mCursor.getInt(mCursor.getColumnIndex(ID));
    				modelQuestions.question=mCursor.getString(mCursor.getColumnIndex(QUESTION));
    				modelQuestions.controlType=mCursor.getString(mCursor.getColumnIndex(CONTROLTYPE));
    				// The query has no ORDER BY, so the returned list is not sorted by this
    				// sequence value.
    				modelQuestions.sequence=mCursor.getInt(mCursor.getColumnIndex(SEQUENCE));
    				modelQuestions.dropDownInfo=mCursor.getString(mCursor.getColumnIndex(DROPDOWNINFO));
    				modelQuestions.isNumeric=mCursor.getInt(mCursor.getColumnIndex(ISNUMERIC));
    				
    				mListQuestions.add(modelQuestions);
				} while (mCursor.moveToNext());
    			
    			mCursor.close();
			}
		return mListQuestions;
   	}

 	public static void Insert(ArrayList<Model_Questionnaire> mListQuestions)
    {
 		 SQLiteDatabase db=NativeApp.sqLiteDatabase;
 		 
 		 db.beginTransaction();
 		 for (Model_Questionnaire modelQuestions : mListQuestions) 
 		 {
 			 ContentValues value = new ContentValues();
    		 value.put(ID, modelQuestions.id);
    		 value.put(QUESTION, modelQuestions.question);
    		 value.put(CONTROLTYPE, modelQuestions.controlType);
    		 value.put(SEQUENCE, modelQuestions.sequence);
    		 value.put(DROPDOWNINFO, modelQuestions.dropDownInfo);
    		 value.put(ISNUMERIC, modelQuestions.isNumeric);
    		 
    		 // The int id is turned into text for the lookup, so id 7 is checked as "7". When a
    		 // row already exists, the same values overwrite it, so loading the same list twice
    		 // still leaves one row per Id.
    		 if(!CM.CheckIsDataAlreadyInDBorNot(TableName,ID,Integer.toString(modelQuestions.id)))
    		 {
    			 db.insert(TableName, null, value);
    		 }
    		 else
    		 {
    			 // Because id is an int, the concatenated clause is always a bare number such as
    			 // Id=7.
    			 db.update(TableName, value, ID+"="+modelQuestions.id, null);
    		 }
		 }
 		// Commits every insert and update of the loop together; without it endTransaction rolls
 		// them back.
 		db.setTransactionSuccessful();
 		db.endTransaction();
    }

   	public static int deleteAll()
   	{
   		SQLiteDatabase db=NativeApp.sqLiteDatabase;
   		return db.delete(TableName, null, null);
   	}
}
