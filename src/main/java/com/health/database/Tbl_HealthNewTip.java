/*
 * Stores health tips as rows of image URL, title and description. SelectAll always returns a model
 * object: its fields stay at their defaults when the table is empty, and when several rows exist
 * each overwrites the last, leaving the values of the final row visited. Insert appends one row
 * per call and deleteAll clears the table.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetHealthNewTip;

public class Tbl_HealthNewTip {

    public static final String TableName = "HealthNewTip_Tbl";

    public static final String IMAGEURL = "imageurl";
    public static final String TITLE = "Title";
    public static final String DESCRIPTION = "Description";

    /**
     * The model is created before the query, so the result is never null even for an empty table.
     */
    public static Model_GetHealthNewTip SelectAll() {
        SQLiteDatabase mSqLiteDatabase = NativeApp.sqLiteDatabase;
        Model_GetHealthNewTip mDataModel = new Model_GetHealthNewTip();

        Cursor mCursor;
        mCursor = mSqLiteDatabase.rawQuery("Select * from " + TableName, null);
        if (mCursor != null && mCursor.moveToFirst()) {
            do {
                mDataModel.imageurl = (mCursor.getString(mCursor.getColumnIndex(IMAGEURL)));
                mDataModel.Title = (mCursor.getString(mCursor.getColumnIndex(TITLE)));
                mDataModel.Description = (mCursor.getString(mCursor.getColumnIndex(DESCRIPTION)));

            } while (mCursor.moveToNext());
            mCursor.close();
        }
        return mDataModel;
    }

    /**
     * Appends a single row without removing earlier ones; SelectAll then reports whichever row its
     * cursor visits last.
     */
    public static void Insert(Model_GetHealthNewTip ModelArray) {
        SQLiteDatabase mSqLiteDatabase = NativeApp.sqLiteDatabase;
        mSqLiteDatabase.beginTransaction();
        ContentValues mValues = new ContentValues();
        mValues.put(IMAGEURL, ModelArray.imageurl);
        mValues.put(TITLE, ModelArray.Title);
        mValues.put(DESCRIPTION, ModelArray.Description);

        mSqLiteDatabase.insert(TableName, null, mValues);

        mSqLiteDatabase.setTransactionSuccessful();
        mSqLiteDatabase.endTransaction();
    }

    /**
     * Deletes every stored tip and returns what delete reports.
     */
    public static int deleteAll() {
        SQLiteDatabase mSqLiteDatabase = NativeApp.sqLiteDatabase;
        int del = mSqLiteDatabase.delete(TableName, null, null);
        return del;
    }

}
