/*
 * Keeps a list of health calculator dates in a single-column table of their own. SelectAll reads
 * them back sorted in descending order, Insert appends a batch inside one transaction, and
 * deleteDate or deleteAll remove rows. Every method goes through the shared handle
 * NativeApp.sqLiteDatabase.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_HealthCalculatorDate;

import java.util.ArrayList;

/**
 * This class Handle the Database Table.
 */
public class Tbl_HealthCalculatorDate {

    public static final String TableName = "HealthCalculatorDate_Tbl";

    public static final String AUTO_ID = "auto_Id";
    public static final String HEALTH_CALCULATOR_DATE = "CalculatorDate";

    /**
     * Sorts the stored text in descending order, so dates come out newest first only when written
     * year first with fixed-width fields. An empty table returns null rather than an empty list.
     */
    public static ArrayList<Model_HealthCalculatorDate> SelectAll() {
        ArrayList<Model_HealthCalculatorDate> ModelArray = null;
        Model_HealthCalculatorDate model;
        Cursor mCursor = NativeApp.sqLiteDatabase.rawQuery(
                "Select * from " + TableName + " Order By " + HEALTH_CALCULATOR_DATE + " DESC", null);
        if (mCursor != null && mCursor.moveToFirst()) {
            ModelArray = new ArrayList<Model_HealthCalculatorDate>();
            do {
                model = new Model_HealthCalculatorDate();
                model.Date = mCursor.getString(mCursor.getColumnIndex(HEALTH_CALCULATOR_DATE));
                ModelArray.add(model);
            } while (mCursor.moveToNext());
            mCursor.close();
        }
        return ModelArray;
    }

    /**
     * Appends one row per model in a single transaction; nothing here checks for an existing date,
     * so inserting the same date twice stores it twice.
     */
    public static void Insert(ArrayList<Model_HealthCalculatorDate> ModelArray) {
        SQLiteDatabase mSqLiteDatabase = NativeApp.sqLiteDatabase;
        mSqLiteDatabase.beginTransaction();
        ContentValues mValues;
        for (Model_HealthCalculatorDate model : ModelArray) {
            mValues = new ContentValues();
            mValues.put(HEALTH_CALCULATOR_DATE, model.Date);
            mSqLiteDatabase.insert(TableName, null, mValues);
        }
        mSqLiteDatabase.setTransactionSuccessful();
        mSqLiteDatabase.endTransaction();
    }

    /**
     * Removes every row whose stored date equals the given text exactly, through a bound
     * parameter.
     */
    public static void deleteDate(String date) {
        SQLiteDatabase mSqLiteDatabase = NativeApp.sqLiteDatabase;
        mSqLiteDatabase.execSQL("delete from " + TableName + " where " + HEALTH_CALCULATOR_DATE + "=?", new Object[]{String.valueOf(date)});
    }

    /**
     * A null where clause deletes every stored date; delete's return value is passed back
     * unchanged.
     */
    public static int deleteAll() {
        SQLiteDatabase mSqLiteDatabase = NativeApp.sqLiteDatabase;
        int del = mSqLiteDatabase.delete(TableName, null, null);
        return del;
    }
}
