/*
 * Caches test-report summaries in a local SQLite table and maps them to Model_GetTestInformation
 * objects. Both insert paths reformat the test date before storing it and use
 * CM.CheckIsDataAlreadyInDBorNot on the id column to choose between insert and update, so each id
 * keeps one row. Insert also passes each report's lab-report list to Tbl_LabReport while its own
 * transaction is open. InsertNew skips that step and strips ".0" from the id first. The readers
 * return null when nothing matches, and SelectDateWise compares dates by the exact stored text.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetTestInformation;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_Report
{
	public static final String TableName = "Report_Tbl";
	public static final String AUTO_ID = "auto_Id";
	
	public static final String ROWNUM = "RowNum";
	public static final String TEMPLATENAME = "templateName";
	public static final String HOSPITALNAME = "HospitalName";
	public static final String CUSTOMERCODE = "customerCode";
	public static final String TEMPLATEID = "templateId";
	public static final String TESTDATE = "testDate";
	public static final String DOCID = "DocId";
	public static final String ID = "id";
	public static final String DOCTORNAME = "doctorName";
	public static final String TOTALRECORDS = "TotalRecords";
	
	public static final String PENDINGSTATUS = "PendingStatus";
	public static final String ORGID = "orgId";
	public static final String IMAGEDOCUMENT = "ImageDocument";
	public static final String PAGECOUNT = "PageCount";
	public static final String HEADERIMG = "HeaderImg";
	public static final String TEMPLATEDESCRIPTION = "TemplateDescription";
	public static final String PDFURLBYPATIENTID = "PdfurlByPatientId";
	public Tbl_Report()
	{
		
	}

	public static ArrayList<Model_GetTestInformation> SelectAll()
   	{
   		// Newest-first ordering is by the id column; ids are put in as strings, so whether this is
   		// numeric or text order depends on the column's declared type.
   		Cursor 	mCursor = NativeApp.sqLiteDatabase.rawQuery("Select * from "+TableName+" Order By "+ID+" DESC", null);
   		ArrayList<Model_GetTestInformation> mListReport = null;
   		// A null cursor or no rows leaves the result null rather than an empty list.
   		if(mCursor!=null &&mCursor.moveToFirst()){
   			mListReport=new ArrayList<>();
   			
   			Model_GetTestInformation modelReport = null;
    			do {
    				modelReport = new Model_GetTestInformation();
    				// Every column is read as a string, including counts such as PageCount and
    				// TotalRecords.
    				modelReport.RowNum =mCursor.getString(mCursor.getColumnIndex(ROWNUM));
    				modelReport.templateName =mCursor.getString(mCursor.getColumnIndex(TEMPLATENAME));
    				modelReport.HospitalName =mCursor.getString(mCursor.getColumnIndex(HOSPITALNAME));
    				modelReport.customerCode =mCursor.getString(mCursor.getColumnIndex(CUSTOMERCODE));
    				modelReport.templateId =mCursor.getString(mCursor.getColumnIndex(TEMPLATEID));
    				modelReport.testDate =mCursor.getString(mCursor.getColumnIndex(TESTDATE));
    				modelReport.DocId =mCursor.getString(mCursor.getColumnIndex(DOCID));
    				modelReport.id =mCursor.getString(mCursor.getColumnIndex(ID));
    				modelReport.doctorName =mCursor.getString(mCursor.getColumnIndex(DOCTORNAME));
    				modelReport.TotalRecords =mCursor.getString(mCursor.getColumnIndex(TOTALRECORDS));
    				modelReport.PendingStatus =mCursor.getString(mCursor.getColumnIndex(PENDINGSTATUS));
    				modelReport.orgId =mCursor.getString(mCursor.getColumnIndex(ORGID));
    				modelReport.ImageDocument =mCursor.getString(mCursor.getColumnIndex(IMAGEDOCUMENT));
    				modelReport.PageCount =mCursor.getString(mCursor.getColumnIndex(PAGECOUNT));
    				modelReport.HeaderImg =mCursor.getString(mCursor.getColumnIndex(HEADERIMG));
    				modelReport.TemplateDescription =mCursor.getString(mCursor.getColumnIndex(TEMPLATEDESCRIPTION));
    				
    				mListReport.add(modelReport);
				} while (mCursor.moveToNext());
    			
    			mCursor.close();
			}
		return mListReport;
   	}

 	public static void Insert(ArrayList<Model_GetTestInformation> mListReport)
    {
 		 SQLiteDatabase db=NativeApp.sqLiteDatabase;
 		 
 		 // The whole batch, together with the lab-report writes below, is committed at once when
 		 // setTransactionSuccessful runs.
 		 db.beginTransaction();
 		 for (Model_GetTestInformation modelReport : mListReport) 
 		 {
 			 ContentValues value = new ContentValues();
    		 value.put(ROWNUM, modelReport.RowNum);
    		 value.put(ID, modelReport.id);
    		 value.put(TEMPLATENAME, modelReport.templateName);
    		 value.put(HOSPITALNAME, modelReport.HospitalName);
    		 value.put(CUSTOMERCODE, modelReport.customerCode);
    		 value.put(TEMPLATEID, modelReport.templateId);
    		 // The call is given the source pattern yyyy-MM-dd'T'HH:mm:ss and the target pattern
    		 // dd/MMM/yyyy, and its result is what TESTDATE holds. SelectDateWise later matches
    		 // against that exact text.
    		 value.put(TESTDATE, CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", modelReport.testDate));
    		 value.put(DOCID, modelReport.DocId);
    		 value.put(DOCTORNAME, modelReport.doctorName);
    		 value.put(TOTALRECORDS, modelReport.TotalRecords);
    		 value.put(PENDINGSTATUS, modelReport.PendingStatus);
    		 value.put(ORGID, modelReport.orgId);
    		 value.put(IMAGEDOCUMENT, modelReport.ImageDocument);
    		 value.put(PAGECOUNT, modelReport.PageCount);
    		 value.put(HEADERIMG, modelReport.HeaderImg);
    		 value.put(TEMPLATEDESCRIPTION, modelReport.TemplateDescription);
    		
    		 // A row with this id is updated in place instead of added again; in the update, the
    		 // id is bound as a parameter rather than concatenated.
    		 if(!CM.CheckIsDataAlreadyInDBorNot(TableName,ID,modelReport.id))
    		 {
    			 db.insert(TableName, null, value);
    		 }
    		 else
    		 {
    			 db.update(TableName, value, ID+"=?", new String[]{modelReport.id});
    		 }
    		 // Runs once per report, after that report's own row is written and before this
    		 // transaction commits, passing the report id along with its lab-report list.
    		 Tbl_LabReport.Insert(modelReport.mListLabReport, modelReport.id);
		 }
 		db.setTransactionSuccessful();
 		db.endTransaction();
    }

	public static void InsertNew(ArrayList<Model_GetTestInformation> mListReport)
	{
		SQLiteDatabase db=NativeApp.sqLiteDatabase;

		db.beginTransaction();
		for (Model_GetTestInformation modelReport : mListReport)
		{
			ContentValues value = new ContentValues();
			value.put(ROWNUM, modelReport.RowNum);
			// Removes ".0" so that an id arriving as decimal text matches the integer form; for
			// example 42.0 becomes 42. String.replace removes every ".0" in the string, not only a
			// trailing one.
			value.put(ID, modelReport.id.replace(".0",""));
			value.put(TEMPLATENAME, modelReport.templateName);
			value.put(HOSPITALNAME, modelReport.HospitalName);
			value.put(CUSTOMERCODE, modelReport.customerCode);
			value.put(TEMPLATEID, modelReport.templateId);
			value.put(TESTDATE, CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MMM/yyyy", modelReport.testDate));
			value.put(DOCID, modelReport.DocId);
			value.put(DOCTORNAME, modelReport.doctorName);
			value.put(TOTALRECORDS, modelReport.TotalRecords);
			value.put(PENDINGSTATUS, modelReport.PendingStatus);
			value.put(ORGID, modelReport.orgId);
			value.put(IMAGEDOCUMENT, modelReport.ImageDocument);
			value.put(PAGECOUNT, modelReport.PageCount);
			value.put(HEADERIMG, modelReport.HeaderImg);
			value.put(TEMPLATEDESCRIPTION, modelReport.TemplateDescription);

			// The existence check and the update key use the same stripped text as the stored
			// value, so a later InsertNew of 42.0 finds the row stored as 42.
			if(!CM.CheckIsDataAlreadyInDBorNot(TableName,ID,modelReport.id.replace(".0","")))
			{
				db.insert(TableName, null, value);
			}
			else
			{
				db.update(TableName, value, ID+"=?", new String[]{modelReport.id.replace(".0","")});

			}

		}
		// Without this call endTransaction rolls back every row written in the loop.
		db.setTransactionSuccessful();
		db.endTransaction();
	}

   	public static int deleteAll()
   	{
   		SQLiteDatabase db=NativeApp.sqLiteDatabase;
   		return db.delete(TableName, null, null);
   	}

   	public static ArrayList<Model_GetTestInformation> SelectDateWise(String date)
   	{
   		// date must equal the stored TESTDATE text exactly, in the dd/MMM/yyyy form written by the
   		// insert methods; String.valueOf turns a null date into the literal text "null".
   		Cursor 	mCursor = NativeApp.sqLiteDatabase.rawQuery("Select * from "+TableName+" where "+TESTDATE+" = ?"+" Order By "+ID+" DESC", new String[]{String.valueOf(date)});
   		ArrayList<Model_GetTestInformation> mListReport = null;
   		// Returns null rather than an empty list when no row has that date.
   		if(mCursor!=null &&mCursor.moveToFirst()){
   			mListReport=new ArrayList<>();
   			
   			Model_GetTestInformation modelReport = null;
    			do {
    				modelReport = new Model_GetTestInformation();
    				modelReport.RowNum =mCursor.getString(mCursor.getColumnIndex(ROWNUM));
    				modelReport.templateName =mCursor.getString(mCursor.getColumnIndex(TEMPLATENAME));
    				modelReport.HospitalName =mCursor.getString(mCursor.getColumnIndex(HOSPITALNAME));
    				modelReport.customerCode =mCursor.getString(mCursor.getColumnIndex(CUSTOMERCODE));
    				modelReport.templateId =mCursor.getString(mCursor.getColumnIndex(TEMPLATEID));
    				modelReport.testDate =mCursor.getString(mCursor.getColumnIndex(TESTDATE));
    				modelReport.DocId =mCursor.getString(mCursor.getColumnIndex(DOCID));
    				modelReport.id =mCursor.getString(mCursor.getColumnIndex(ID));
    				modelReport.doctorName =mCursor.getString(mCursor.getColumnIndex(DOCTORNAME));
    				modelReport.TotalRecords =mCursor.getString(mCursor.getColumnIndex(TOTALRECORDS));
    				modelReport.PendingStatus =mCursor.getString(mCursor.getColumnIndex(PENDINGSTATUS));
    				modelReport.orgId =mCursor.getString(mCursor.getColumnIndex(ORGID));
    				modelReport.ImageDocument =mCursor.getString(mCursor.getColumnIndex(IMAGEDOCUMENT));
    				modelReport.PageCount =mCursor.getString(mCursor.getColumnIndex(PAGECOUNT));
    				modelReport.HeaderImg =mCursor.getString(mCursor.getColumnIndex(HEADERIMG));
    				modelReport.TemplateDescription =mCursor.getString(mCursor.getColumnIndex(TEMPLATEDESCRIPTION));
   				
    				mListReport.add(modelReport);
				} while (mCursor.moveToNext());
    			
    			mCursor.close();
			}
		return mListReport;
   	}

   	public static String SelectTemplateDisc(String testid)
   	{
   		String description=null;
   		// Every row with the given id is visited and the last one read wins; the insert methods
   		// keep one row per id through their existence check. Returns null when no row matches.
   		Cursor 	mCursor = NativeApp.sqLiteDatabase.rawQuery("Select "+TEMPLATEDESCRIPTION+" from "+TableName+" where "+ID+" = ?"+" Order By "+ID+" DESC", new String[]{String.valueOf(testid)});
   		if(mCursor!=null &&mCursor.moveToFirst()){
   			do {
   				description =mCursor.getString(mCursor.getColumnIndex(TEMPLATEDESCRIPTION));
				} while (mCursor.moveToNext());
    			
    			mCursor.close();
			}
		return description;
   	}
}
