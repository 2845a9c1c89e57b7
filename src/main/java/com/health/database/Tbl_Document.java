/*
 * Stores document records in Document_Tbl and reads them back as Model_GetDocumentDisplayList
 * objects. Insert writes a batch inside one transaction and uses Id to choose between insert and
 * update, so a document already present is updated in place rather than duplicated. SelectAll
 * returns all documents newest first by datetime(DocumentDate), and SelectDateWise returns those
 * whose DocumentDate text equals a given value. Both list readers build models with the same
 * column mapping and return null when nothing matches, while SelectTemplateDisc fetches a single
 * TemplateDescription value by Id.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetDocumentDisplayList;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_Document {

    public static final String TableName = "Document_Tbl";
    /**
     * The document's numeric id, which is the key Insert matches on; it is written and read back
     * as an int.
     */
    public static final String ID = "Id";
    public static final String CUSTOMER_ID = "CustomerId";
    public static final String CUSTOMER_CODE = "CustomerCode";
    public static final String CUSTOMER_NAME = "CustomerName";
    public static final String CATEGORY = "Category";
    public static final String EXAMINATION_ID = "ExaminationId";
    public static final String ROUND_ID = "RoundId";
    public static final String CATEGORY_ID = "CategoryId";
    public static final String DOCUMENT_DATE = "DocumentDate";
    public static final String FILEPATH = "FilePath";
    public static final String DOCUMENT_NAME = "DocumentName";
    public static final String DESCRIPTION = "Description";
    public static final String AWS_PATH = "AwsPath";
    public static final String AUTO_ID = "auto_Id";

    public static ArrayList<Model_GetDocumentDisplayList> SelectAll() {
        SQLiteDatabase mDb = NativeApp.sqLiteDatabase;
        ArrayList<Model_GetDocumentDisplayList> Arr_Pre = null;
        Cursor cursor = null;
        // datetime(DocumentDate) orders by date value, newest first, so DocumentDate must be in a
        // format SQLite's date functions parse. Values it cannot parse become NULL, which SQLite
        // places last in descending order.
        cursor = mDb.rawQuery("Select * from " + TableName
                + " Order By " + "datetime(" + DOCUMENT_DATE + ")" + " DESC", null);
        if (cursor != null && cursor.moveToFirst()) {
            // The list is created only once a first row is found, so an empty table returns null
            // rather than an empty list.
            Arr_Pre = new ArrayList<Model_GetDocumentDisplayList>();
            do {
                Model_GetDocumentDisplayList model_GetDocumentDisplayList = new Model_GetDocumentDisplayList();
                model_GetDocumentDisplayList.Id = (cursor.getInt(cursor.getColumnIndex(ID)));
                model_GetDocumentDisplayList.CustomerId = (cursor.getInt(cursor.getColumnIndex(CUSTOMER_ID)));
                model_GetDocumentDisplayList.CustomerCode = (cursor.getString(cursor.getColumnIndex(CUSTOMER_CODE)));
                model_GetDocumentDisplayList.CustomerName = (cursor.getString(cursor.getColumnIndex(CUSTOMER_NAME)));
                model_GetDocumentDisplayList.Category = (cursor.getString(cursor.getColumnIndex(CATEGORY)));
                model_GetDocumentDisplayList.ExaminationId = (cursor.getInt(cursor.getColumnIndex(EXAMINATION_ID)));
                model_GetDocumentDisplayList.RoundId = (cursor.getInt(cursor.getColumnIndex(ROUND_ID)));
                model_GetDocumentDisplayList.CategoryId = (cursor.getInt(cursor.getColumnIndex(CATEGORY_ID)));
                model_GetDocumentDisplayList.DocumentDate = (cursor.getString(cursor.getColumnIndex(DOCUMENT_DATE)));
                model_GetDocumentDisplayList.FilePath = (cursor.getString(cursor.getColumnIndex(FILEPATH)));
                model_GetDocumentDisplayList.DocumentName = (cursor.getString(cursor.getColumnIndex(DOCUMENT_NAME)));
                model_GetDocumentDisplayList.Description = (cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                model_GetDocumentDisplayList.AwsPath = (cursor.getString(cursor.getColumnIndex(AWS_PATH)));
                Arr_Pre.add(model_GetDocumentDisplayList);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return Arr_Pre;
    }


    // Inserts new documents and updates the ones already stored.
    public static void Insert(ArrayList<Model_GetDocumentDisplayList> Arr_Pre) {
        SQLiteDatabase myDB = NativeApp.sqLiteDatabase;
        // One transaction covers the whole loop, so the batch commits together at endTransaction;
        // an empty list changes nothing.
        myDB.beginTransaction();
        ContentValues contentValues;
        for (Model_GetDocumentDisplayList model_getDocumentDisplayList : Arr_Pre) {

            contentValues = new ContentValues();
            contentValues.put(ID, model_getDocumentDisplayList.Id);
            contentValues.put(CUSTOMER_ID, model_getDocumentDisplayList.CustomerId);
            contentValues.put(CUSTOMER_CODE, model_getDocumentDisplayList.CustomerCode);
            contentValues.put(CUSTOMER_NAME, model_getDocumentDisplayList.CustomerName);
            contentValues.put(CATEGORY, model_getDocumentDisplayList.Category);
            contentValues.put(EXAMINATION_ID, model_getDocumentDisplayList.ExaminationId);
            contentValues.put(ROUND_ID, model_getDocumentDisplayList.RoundId);
            contentValues.put(CATEGORY_ID, model_getDocumentDisplayList.CategoryId);
            contentValues.put(DOCUMENT_DATE, model_getDocumentDisplayList.DocumentDate);
            contentValues.put(FILEPATH, model_getDocumentDisplayList.FilePath);
            contentValues.put(DOCUMENT_NAME, model_getDocumentDisplayList.DocumentName);
            contentValues.put(DESCRIPTION, model_getDocumentDisplayList.Description);
            contentValues.put(AWS_PATH, model_getDocumentDisplayList.AwsPath);

            // Id is an int, so it is turned into text for the existence check. When the check
            // reports no row a new row is inserted; otherwise the stored row with that Id is
            // overwritten.
            if (!CM.CheckIsDataAlreadyInDBorNot(TableName, ID, Integer.toString(model_getDocumentDisplayList.Id))) {
                myDB.insert(TableName, null, contentValues);
            } else {
                // The where clause embeds the int Id directly, so Id 42 becomes Id=42 and no
                // selection arguments are needed.
                myDB.update(TableName, contentValues, ID + "=" + model_getDocumentDisplayList.Id, null);
            }
        }
        // Marks the batch as successful before endTransaction; without this call every insert and
        // update in the loop would be rolled back.
        myDB.setTransactionSuccessful();
        myDB.endTransaction();
    }

    /**
     * A null where clause deletes every row of the document table.
     */
    public static int deleteAll() {

        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }


    /**
     * Matches DocumentDate by exact text equality, not by date value, so the argument must be
     * written exactly as stored. For example, a stored value with a time part does not match a
     * date-only argument. Rows come back highest id first (SQLite column names ignore case, so id
     * refers to Id), or null when none match.
     */
    public static ArrayList<Model_GetDocumentDisplayList> SelectDateWise(String Date) {
        SQLiteDatabase mDb = NativeApp.sqLiteDatabase;
        ArrayList<Model_GetDocumentDisplayList> Arr_Pre = null;
        Cursor cursor = null;
        cursor = mDb.rawQuery("Select * from " + TableName + " where " + DOCUMENT_DATE + " = ? Order By id DESC",
                new String[]{String.valueOf(Date)});
        if (cursor != null && cursor.moveToFirst()) {
            Arr_Pre = new ArrayList<Model_GetDocumentDisplayList>();
            do {
                Model_GetDocumentDisplayList model_GetDocumentDisplayList = new Model_GetDocumentDisplayList();
                model_GetDocumentDisplayList.Id = (cursor.getInt(cursor.getColumnIndex(ID)));
                model_GetDocumentDisplayList.CustomerId = (cursor.getInt(cursor.getColumnIndex(CUSTOMER_ID)));
                model_GetDocumentDisplayList.CustomerCode = (cursor.getString(cursor.getColumnIndex(CUSTOMER_CODE)));
                model_GetDocumentDisplayList.CustomerName = (cursor.getString(cursor.getColumnIndex(CUSTOMER_NAME)));
                model_GetDocumentDisplayList.Category = (cursor.getString(cursor.getColumnIndex(CATEGORY)));
                model_GetDocumentDisplayList.ExaminationId = (cursor.getInt(cursor.getColumnIndex(EXAMINATION_ID)));
                model_GetDocumentDisplayList.RoundId = (cursor.getInt(cursor.getColumnIndex(ROUND_ID)));
                model_GetDocumentDisplayList.CategoryId = (cursor.getInt(cursor.getColumnIndex(CATEGORY_ID)));
                model_GetDocumentDisplayList.DocumentDate = (cursor.getString(cursor.getColumnIndex(DOCUMENT_DATE)));
                model_GetDocumentDisplayList.FilePath = (cursor.getString(cursor.getColumnIndex(FILEPATH)));
                model_GetDocumentDisplayList.DocumentName = (cursor.getString(cursor.getColumnIndex(DOCUMENT_NAME)));
                model_GetDocumentDisplayList.Description = (cursor.getString(cursor.getColumnIndex(DESCRIPTION)));
                model_GetDocumentDisplayList.AwsPath = (cursor.getString(cursor.getColumnIndex(AWS_PATH)));
                Arr_Pre.add(model_GetDocumentDisplayList);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return Arr_Pre;
    }


    /**
     * Returns the TemplateDescription of the row with the given Id, or null when no row matches.
     * The column is named inline rather than through a constant, and Insert in this class never
     * writes it.
     */
    public static String SelectTemplateDisc(String DocId) {
        SQLiteDatabase mDb = NativeApp.sqLiteDatabase;
        String TempDisc = null;
        Cursor cursor = null;
        cursor = mDb.rawQuery("Select TemplateDescription from " + TableName
                + " where Id = ? Order By id DESC", new String[]{String.valueOf(DocId)});
        if (cursor != null && cursor.moveToFirst()) {
            // When several rows match, the loop keeps the value from the last row visited.
            do {
                TempDisc = (cursor.getString(cursor.getColumnIndex("TemplateDescription")));

            } while (cursor.moveToNext());
            cursor.close();
        }
        return TempDisc;
    }

}
