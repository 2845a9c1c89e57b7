/*
 * Records mood entries in FeelingLog_Tbl through the shared NativeApp.sqLiteDatabase handle.
 * Insert and UpdateLog both write the mood, date and detail of a Model_FeelingLog; UpdateLog
 * targets one existing row by its auto_Id. SelectAll reads back one entry per calendar day, newest
 * first. SelectCount tallies how many rows hold each mood and returns the totals as
 * Model_MoodCount objects.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_FeelingLog;
import com.health.model.Model_MoodCount;

import java.util.ArrayList;

public class Tbl_FeelingLog {

    public static final String TableName = "FeelingLog_Tbl";

    public static final String AUTO_ID = "auto_Id";
    public static final String MOOD = "mood";
    public static final String MOODDATE = "moodDate";
    public static final String MOODDETAIL = "moodDetail";
    public static final String TOTAL = "total";

    public static ArrayList<Model_FeelingLog> SelectAll() {

        ArrayList<Model_FeelingLog> item = null;

        // Grouping by date(moodDate) collapses all of a day's entries into one result row. With
        // Select *, SQLite fills the other columns from one row of that group, so only one mood
        // per day reaches the list. date() needs moodDate in a form SQLite can parse; otherwise it
        // yields null, and all such rows fall into one group.
        String query = "Select * from " + TableName + " GROUP BY date(" + MOODDATE + ")" + " ORDER BY " + MOODDATE + " DESC";

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {

            item = new ArrayList<>();

            do {
                Model_FeelingLog each_item = new Model_FeelingLog();

                // auto_Id is read back as text; it is the key that UpdateLog expects.
                each_item.setAuto_id(cursor.getString(cursor.getColumnIndex(AUTO_ID)));
                each_item.setMood(cursor.getString(cursor.getColumnIndex(MOOD)));
                each_item.setMoodDate(cursor.getString(cursor.getColumnIndex(MOODDATE)));
                each_item.setMoodDetail(cursor.getString(cursor.getColumnIndex(MOODDETAIL)));

                item.add(each_item);

            } while (cursor.moveToNext());

            cursor.close();

        }

        return item;
    }

    public static ArrayList<Model_MoodCount> SelectCount() {

        ArrayList<Model_MoodCount> item = null;

        // Counts rows for each distinct mood, with the count aliased as total so the cursor can
        // find it by name. For example, rows happy, sad, happy give (happy, 2) and (sad, 1). Rows
        // with a null mood form their own group with a count of 0, because count(column) skips
        // nulls.
        String query = "SELECT " + MOOD + ", count(" + MOOD + ")as " + TOTAL + " FROM " + TableName + " group by " + MOOD;

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {

            item = new ArrayList<>();

            do {
                Model_MoodCount each_item = new Model_MoodCount();

                each_item.setMood(cursor.getString(cursor.getColumnIndex(MOOD)));
                // The count is fetched as a string, which matches the setter the model offers.
                each_item.setMoodCount(cursor.getString(cursor.getColumnIndex(TOTAL)));


                item.add(each_item);

            } while (cursor.moveToNext());

            cursor.close();

        }

        return item;
    }


    /**
     * auto_Id is not put, so this insert does not choose the row's key.
     */
    public static void Insert(Model_FeelingLog feelingLog) {

        //insert all the data table
        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        database.beginTransaction();

        ContentValues contentValues = new ContentValues();

        contentValues.put(MOOD, feelingLog.getMood());
        contentValues.put(MOODDATE, feelingLog.getMoodDate());
        contentValues.put(MOODDETAIL, feelingLog.getMoodDetail());


        database.insert(TableName, null, contentValues);

        database.setTransactionSuccessful();
        database.endTransaction();

    }

    /**
     * Overwrites the mood, date and detail of the row whose auto_Id matches the bound argument.
     * Nothing changes if no row matches.
     */
    public static void UpdateLog(Model_FeelingLog feelingLog, String auto_Id) {

        //update the log entry with the given auto_Id
        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        database.beginTransaction();

        ContentValues contentValues = new ContentValues();

        contentValues.put(MOOD, feelingLog.getMood());
        contentValues.put(MOODDATE, feelingLog.getMoodDate());
        contentValues.put(MOODDETAIL, feelingLog.getMoodDetail());

        database.update(TableName, contentValues, AUTO_ID + "=?", new String[]{auto_Id});

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Passes no where clause, so every mood entry is removed, and returns the delete count.
     */
    public static int deleteAll() {

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        int i = database.delete(TableName, null, null);

        return i;

    }

}
