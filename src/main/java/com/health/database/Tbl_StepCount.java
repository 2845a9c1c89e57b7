/*
 * Counts events per day in a local SQLite table keyed by a date string, using the shared
 * NativeApp.sqLiteDatabase handle. createStepsEntry reads today's count, then either inserts a
 * first row with count 1 or writes back the count plus one. readStepsEntries lists every stored
 * date with its count.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_DateSteps;

import java.util.ArrayList;
import java.util.Calendar;

public class Tbl_StepCount {

    public static final String TableName = "StepCount_Tbl";
    public static final String AUTO_ID = "auto_Id";
    public static final String DATE = "Date";
    public static final String STEPS_COUNT = "StepCount";
    public static final String SYNCFLAG = "SyncFlag";

    public static int createStepsEntry() {

        Calendar c = Calendar.getInstance();

        // Calendar.MONTH counts from 0 and no field is padded, so the key for the fifth day of the
        // third month reads 2/5/ followed by the year. The lookup and the update must build the
        // key the same way to match.
        String todayDate = String.valueOf(c.get(Calendar.MONTH)) + "/" + String.valueOf(c.get(Calendar.DATE)) + "/" + String.valueOf(c.get(Calendar.YEAR));

        int sCountVal = 0;
        String sCount = "SELECT " + STEPS_COUNT + " FROM " + TableName + " WHERE " + DATE + " = '" + todayDate + "'";
        // Stays a new entry unless a row for today was found; a failure while reading that row still updates it
        boolean isNewEntry = true;
        Cursor cursor = null;
        try {
            cursor = NativeApp.sqLiteDatabase.rawQuery(sCount, null);

            if (cursor.moveToFirst()) {
                isNewEntry = false;
                do {
                    // If several rows share today's key, the loop leaves the last one's count.
                    sCountVal = cursor.getInt(cursor.getColumnIndex(STEPS_COUNT));
                } while (cursor.moveToNext());
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        try {
            SQLiteDatabase database = NativeApp.sqLiteDatabase;
            ContentValues values = new ContentValues();

            values.put(DATE, todayDate);
            // Worked case: the first call of a day inserts 1 but returns 0, because sCountVal is
            // never raised on that path. The next call reads 1, stores 2 and returns 2.
            if (!isNewEntry) {
                sCountVal = sCountVal + 1;
                values.put(STEPS_COUNT, sCountVal);
                database.update(TableName, values, DATE + " = '" + todayDate + "'", null);
            } else {
                values.put(STEPS_COUNT, 1);
                long v = database.insert(TableName, null, values);
                int row = 0;
                if (v < -1) {
                    row = -1;
                } else if (v == -1) {
                    row = 0;
                } else {
                    row = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sCountVal;
    }

    public static ArrayList<Model_DateSteps> readStepsEntries() {
        // Returns an empty list, not null, when no rows exist or the query throws.
        ArrayList<Model_DateSteps> mDates = new ArrayList<>();
        try {
            Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("SELECT * FROM " + TableName, null);
            if (cursor.moveToFirst()) {
                do {
                    Model_DateSteps m_dateStep = new Model_DateSteps();
                    m_dateStep.mDate = cursor.getString(cursor.getColumnIndex(DATE));
                    m_dateStep.mStepCount = cursor.getInt(cursor.getColumnIndex(STEPS_COUNT));
                    mDates.add(m_dateStep);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return mDates;
    }

    public static int deleteAll() {
        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }
}
