/*
 * Stores the personal profile in a local SQLite table and maps it to and from
 * Model_GetPersonlProfile objects. Insert writes whole profiles in one transaction and stamps each
 * row with the current time. SelectAll reads them back, the three update methods each overwrite
 * one column, and deleteAll clears the table. The update statements carry no WHERE clause, so they
 * change every stored row; if the table held several profiles, all of them would get the same
 * value.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.health.NativeApp;
import com.health.model.Model_GetPersonlProfile;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_PersonalProfile
{
	public static final String AUTO_ID = "auto_Id";
	public static final String TableName = "PersonalProfile_Tbl";
	
	public static final String FIRSTNAME = "firstName";
	public static final String LASTNAME = "lastName";
	public static final String MOBILE = "mobile";
	public static final String POSTALADDRESS = "postalAddress";
	public static final String DOB = "dOB";
	public static final String BLOODGROUP = "bloodGroup";
	public static final String INSURANCENAME = "insuranceName";
	public static final String POLICYID = "policyId";
	public static final String ABOUTME = "aboutMe";
	public static final String FILENAME = "FileName";
	public static final String USER_ID = "UserId";	
	public static final String EMAIL_ID = "EmailId";
	public static final String GENDER = "gender";
	public static final String AGE = "Age";
	public static final String FOLLOWUP = "followUp";
	/**
	 * Written by Insert only; SelectAll does not read this column back into the model.
	 */
	public static final String MODIFIEDDATE = "modifieddate";
	
	public Tbl_PersonalProfile()
	{
		
	}

	public static ArrayList<Model_GetPersonlProfile> SelectAll()
   	{
   		Cursor 	mCursor = NativeApp.sqLiteDatabase.rawQuery("Select * from "+TableName, null);
   		ArrayList<Model_GetPersonlProfile> mListHealthCards = null;
   		// A null cursor or an empty table leaves the result null rather than an empty list.
   		if(mCursor!=null &&mCursor.moveToFirst()){
   			mListHealthCards=new ArrayList<>();
   			
   			Model_GetPersonlProfile  modelPersonalProfile = null;
    			do {
    				modelPersonalProfile = new Model_GetPersonlProfile();
    				// Each getColumnIndex lookup needs the named column to exist in the table; a
    				// missing one yields -1 and the read fails.
    				modelPersonalProfile.FirstName=mCursor.getString(mCursor.getColumnIndex(FIRSTNAME));
    				modelPersonalProfile.LastName=mCursor.getString(mCursor.getColumnIndex(LASTNAME));
    				modelPersonalProfile.Mobile=mCursor.getString(mCursor.getColumnIndex(MOBILE));
    				modelPersonalProfile.PostalAddress=mCursor.getString(mCursor.getColumnIndex(POSTALADDRESS));
    				modelPersonalProfile.DOB=mCursor.getString(mCursor.getColumnIndex(DOB));
    				modelPersonalProfile.BloodGroup=mCursor.getString(mCursor.getColumnIndex(BLOODGROUP));
    				modelPersonalProfile.InsuranceName=mCursor.getString(mCursor.getColumnIndex(INSURANCENAME));
    				modelPersonalProfile.PolicyId=mCursor.getString(mCursor.getColumnIndex(POLICYID));
    				modelPersonalProfile.aboutMe=mCursor.getString(mCursor.getColumnIndex(ABOUTME));
    				modelPersonalProfile.FileName=mCursor.getString(mCursor.getColumnIndex(FILENAME));
    				modelPersonalProfile.UserId=mCursor.getString(mCursor.getColumnIndex(USER_ID));
    				modelPersonalProfile.EmailId=mCursor.getString(mCursor.getColumnIndex(EMAIL_ID));
    				modelPersonalProfile.Gender=mCursor.getString(mCursor.getColumnIndex(GENDER));
    				modelPersonalProfile.Age=mCursor.getString(mCursor.getColumnIndex(AGE));
    				modelPersonalProfile.followUp=mCursor.getString(mCursor.getColumnIndex(FOLLOWUP));
    				
    				mListHealthCards.add(modelPersonalProfile);
				} while (mCursor.moveToNext());
    			
    			mCursor.close();
			}
		return mListHealthCards;
   	}

 	public static void Insert(ArrayList<Model_GetPersonlProfile> mListPersonalProfile)
    {
 		 SQLiteDatabase db=NativeApp.sqLiteDatabase;
 		 
 		 // Every profile in the list is written under one transaction and committed together at
 		 // the end.
 		 db.beginTransaction();
 		 for (Model_GetPersonlProfile modelPersonalProfile : mListPersonalProfile) 
 		 {
 			 ContentValues value = new ContentValues();
    		 value.put(FIRSTNAME, modelPersonalProfile.FirstName);
    		 value.put(LASTNAME, modelPersonalProfile.LastName);
    		 value.put(MOBILE, modelPersonalProfile.Mobile);
    		 value.put(POSTALADDRESS, modelPersonalProfile.PostalAddress);
    		 value.put(DOB, modelPersonalProfile.DOB);
    		 value.put(BLOODGROUP, modelPersonalProfile.BloodGroup);
    		 value.put(INSURANCENAME, modelPersonalProfile.InsuranceName);
    		 value.put(POLICYID, modelPersonalProfile.PolicyId);
    		 value.put(ABOUTME, modelPersonalProfile.aboutMe);
    		 value.put(FILENAME, modelPersonalProfile.FileName);
    		 value.put(USER_ID, modelPersonalProfile.UserId);
    		 value.put(EMAIL_ID, modelPersonalProfile.EmailId);
    		 value.put(GENDER, modelPersonalProfile.Gender);
    		 value.put(AGE, modelPersonalProfile.Age);
    		 value.put(FOLLOWUP, modelPersonalProfile.followUp);
    		 // The timestamp uses the year-first pattern yyyy-MM-dd HH:mm:ss, whose fixed-width
    		 // text sorts in time order.
    		 value.put(MODIFIEDDATE, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
    		 
    		 db.insert(TableName, null, value);
    		
 		 }
 		// Without this call endTransaction would roll back every insert made in the loop.
 		db.setTransactionSuccessful();
 		db.endTransaction();
    }

   	public static void updateAboutMe(String aboutMe)
   	{
   		SQLiteDatabase db=NativeApp.sqLiteDatabase;
   		// The new text is bound through the ? placeholder, so it never becomes part of the SQL
   		// itself; with no WHERE clause every row is set.
   		String update_aboutMe = "update "+TableName+" set "+ABOUTME+"=?";
   		// Only the statement text with its placeholder is logged, not the bound value.
   		Log.i("query", update_aboutMe);
   		db.execSQL(update_aboutMe, new Object[]{aboutMe});
   	}

   	public static void updateFollowUp(String followUp)
   	{
   		SQLiteDatabase db=NativeApp.sqLiteDatabase;
   		// Same pattern as updateAboutMe, applied to the followUp column of every row.
   		String update_followUp = "update "+TableName+" set "+FOLLOWUP+"=?";
   		Log.i("query", update_followUp);
   		db.execSQL(update_followUp, new Object[]{followUp});
   	}

   	public static void updateFileName(String fileName)
   	{
   		SQLiteDatabase db=NativeApp.sqLiteDatabase;
   		// Same pattern as updateAboutMe, applied to the FileName column of every row.
   		String update_filename = "update "+TableName+" set "+FILENAME+"=?";
   		Log.i("query", update_filename);
   		db.execSQL(update_filename, new Object[]{fileName});
   	}

   	public static int deleteAll()
   	{
   		SQLiteDatabase db=NativeApp.sqLiteDatabase;
   		return db.delete(TableName, null, null);
   	}
}
