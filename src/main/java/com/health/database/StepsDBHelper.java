/*
 * Keeps a daily step tally in a local SQLite table, with one row per day keyed by a "dd/MM/yyyy"
 * date string, and answers queries over it. createStepsEntry reads today's count, then either
 * updates that row to one more or inserts a row with 1. The read methods map rows into lists of
 * Model_DateSteps. Dates are stored as day-first text, so every query that orders or compares by
 * date rebuilds them as yyyyMMdd through sortableDate, while today's lookups match the text
 * exactly. On the normal path each data method opens the database through the helper and closes it
 * after its work, so no connection is held between calls.
 */
package com.health.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.health.model.Model_DateSteps;
import com.health.utils.CM;

import java.util.ArrayList;
import java.util.Calendar;

public class StepsDBHelper extends SQLiteOpenHelper {

    /**
     * File name of the database in the app's database directory; SQLiteOpenHelper creates it and
     * calls onCreate the first time a database is requested.
     */
    private static final String DATABASE_NAME = "StepsDatabase.sqlite";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs when the
     * database is next opened.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String CREATION_DATE = "countdate";
    private static final String TABLE_STEPS_SUMMARY = "StepsSummary";
    private static final String STEPS_COUNT = "stepscount";
    private static final String ID = "id";

    /**
     * countdate holds the same "dd/MM/yyyy" text the methods write; the DATE type gives the column
     * numeric affinity, but text with slashes cannot convert, so it stays text. Nothing makes the
     * date unique, so only createStepsEntry's read-then-update keeps one row per day, and Insert
     * can add more.
     */
    private static final String CREATE_TABLE_STEPS_SUMMARY = "CREATE TABLE " + TABLE_STEPS_SUMMARY +
            " ( id INTEGER PRIMARY KEY AUTOINCREMENT," +
            CREATION_DATE + " DATE," + STEPS_COUNT + " INTEGER" + ")";

    /**
     * The null cursor factory selects the default cursors, and nothing is opened until
     * getReadableDatabase or getWritableDatabase is first called.
     */
    public StepsDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_STEPS_SUMMARY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // Rewrites a "dd/MM/yyyy" SQL expression as yyyyMMdd text, which sorts in calendar order.
    private static String sortableDate(String expr) {
        // SQLite substr is 1-based: characters 7-10 are the year, 4-5 the month and 1-2 the day,
        // so "DD/MM/YYYY" becomes "YYYYMMDD". This holds only when day and month are always two
        // digits.
        return "(substr(" + expr + ",7,4)||substr(" + expr + ",4,2)||substr(" + expr + ",1,2))";
    }

    // Increments today's step count; the first step of the day inserts a new row.
    public int createStepsEntry() {
        boolean isEntryExist = false;
        int stepCount = 0;

        Calendar cal = Calendar.getInstance();

        // This string is both the lookup key for today and the value stored, so its format must
        // match what sortableDate expects.
        String currentDate = CM.getCurrentDate("dd/MM/yyyy");

        String select_steps = "SELECT " + STEPS_COUNT + " FROM " + TABLE_STEPS_SUMMARY + " WHERE " +
                CREATION_DATE + " = '" + currentDate + "'";

        try {
            SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery(select_steps, null);
            // If several rows share today's date, the loop keeps the last one's count, and the
            // later update then overwrites all of them with that count plus one.
            if (cursor.moveToFirst()) {
                do {
                    stepCount = cursor.getInt(cursor.getColumnIndex(STEPS_COUNT));
                    isEntryExist = true;
                } while (cursor.moveToNext());
            }
            cursor.close();
            sqLiteDatabase.close();
        } catch (Exception e) {
            // A failed read leaves isEntryExist false, so the second block inserts a fresh row for
            // today.
            e.printStackTrace();
        }

        try {

            SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(CREATION_DATE, currentDate);

            if (isEntryExist) {
                stepCount = stepCount + 1;
                contentValues.put(STEPS_COUNT, stepCount);

                // The update matches by date text rather than by id, so it touches every row
                // stored under today's date.
                String where_clause = CREATION_DATE + " = '" + currentDate + "'";
                sqLiteDatabase.update(TABLE_STEPS_SUMMARY, contentValues, where_clause, null);
                sqLiteDatabase.close();

            } else {
                // stepCount stays 0 on this path, so the call that creates the row returns 0.
                // Later calls return the stored count, for example 2 after a row holding 1 is
                // updated.
                contentValues.put(STEPS_COUNT, 1);
                long i = sqLiteDatabase.insert(TABLE_STEPS_SUMMARY, null, contentValues);
                int result = i < -1 ? -1 : i == -1 ? 0 : 1;

                sqLiteDatabase.close();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stepCount;
    }

    /**
     * Returns at most ten rows, newest date first. An empty table or a failed query gives an empty
     * list, and a failure partway through keeps the rows already added.
     */
    public ArrayList<Model_DateSteps> readStepsEntries() {
        ArrayList<Model_DateSteps> stepsDateList = new ArrayList<>();
        try {
            SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();

            // The "dd/MM/yyyy" text is reordered as yyyyMMdd so the ten rows returned are the
            // latest days.
            String select_steps = "SELECT * FROM " + TABLE_STEPS_SUMMARY +
                    " Order By " + sortableDate(CREATION_DATE) + " DESC LIMIT 10 ";

            Cursor cursor = sqLiteDatabase.rawQuery(select_steps, null);

            if (cursor.moveToFirst()) {
                do {
                    Model_DateSteps dateSteps = new Model_DateSteps();
                    dateSteps.mDate = cursor.getString(cursor.getColumnIndex(CREATION_DATE));
                    dateSteps.mStepCount = cursor.getInt(cursor.getColumnIndex(STEPS_COUNT));
                    stepsDateList.add(dateSteps);
                } while (cursor.moveToNext());
            }

            cursor.close();
            sqLiteDatabase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return stepsDateList;
    }

    /**
     * Bulk-loads rows in one transaction so they commit together. Each mDate should be
     * "dd/MM/yyyy" text, because the date queries pick characters by position. Existing rows are
     * not checked, so a date already present gets a second row.
     */
    public void Insert(ArrayList<Model_DateSteps> models) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        for (Model_DateSteps dateSteps : models) {
            ContentValues values = new ContentValues();
            values.put(STEPS_COUNT, dateSteps.mStepCount);
            values.put(CREATION_DATE, dateSteps.mDate);
            db.insert(TABLE_STEPS_SUMMARY, null, values);
        }
        // Without setTransactionSuccessful, endTransaction would roll back every insert made in
        // the loop.
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }


    /**
     * Returns every row dated strictly before today, so today's row is left out by the <
     * comparison. The query has no ORDER BY, so the rows come back in no set order.
     */
    public ArrayList<Model_DateSteps> readAllPreviousSteps() {
        ArrayList<Model_DateSteps> stepsDateList = new ArrayList<>();
        String currentDate = CM.getCurrentDate("dd/MM/yyyy");

        // The "dd/MM/yyyy" text is reordered as yyyyMMdd on both sides, so the comparison follows
        // calendar order.
        String select_steps = "SELECT * FROM " + TABLE_STEPS_SUMMARY +
                " WHERE " + sortableDate(CREATION_DATE) + " < " + sortableDate("'" + currentDate + "'");

        try {
            SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery(select_steps, null);
            if (cursor.moveToFirst()) {
                do {
                    Model_DateSteps dateSteps = new Model_DateSteps();
                    dateSteps.mDate = cursor.getString(cursor.getColumnIndex(CREATION_DATE));
                    dateSteps.mStepCount = cursor.getInt(cursor.getColumnIndex(STEPS_COUNT));
                    stepsDateList.add(dateSteps);
                } while (cursor.moveToNext());
            }

            cursor.close();
            sqLiteDatabase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return stepsDateList;
    }

    /**
     * Matches today's date as exact text, so the list holds one entry per row stored under that
     * string, normally zero or one.
     */
    public ArrayList<Model_DateSteps> readTodaySteps() {
        ArrayList<Model_DateSteps> stepsDateList = new ArrayList<>();
        String currentDate = CM.getCurrentDate("dd/MM/yyyy");

        String select_steps = "SELECT * FROM " + TABLE_STEPS_SUMMARY +
                " WHERE " + CREATION_DATE + " = '" + currentDate + "'";

        try {
            SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery(select_steps, null);

            if (cursor.moveToFirst()) {
                do {
                    Model_DateSteps dateSteps = new Model_DateSteps();
                    dateSteps.mDate = cursor.getString(cursor.getColumnIndex(CREATION_DATE));
                    dateSteps.mStepCount = cursor.getInt(cursor.getColumnIndex(STEPS_COUNT));
                    stepsDateList.add(dateSteps);
                } while (cursor.moveToNext());
            }

            cursor.close();
            sqLiteDatabase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return stepsDateList;
    }

    /**
     * Both bounds are inclusive and compared as text, so callers must pass dates in the same
     * "dd/MM/yyyy" form; both sides are reordered as yyyyMMdd so the range follows calendar order.
     */
    public ArrayList<Model_DateSteps> selectBetweenDate(String fromDate, String toDate) {
        ArrayList<Model_DateSteps> stepsDateList = new ArrayList<>();

        // ?1 and ?2 are numbered parameters, so each can appear twice in the query while the
        // argument array holds only fromDate and toDate, bound in that order. If fromDate is later
        // than toDate, no row satisfies both bounds and the list is empty.
        String readQuery = "SELECT * FROM " + TABLE_STEPS_SUMMARY + " WHERE " + sortableDate(CREATION_DATE) + " >= " + sortableDate("?1")
                + " and " + sortableDate(CREATION_DATE) + " <= " + sortableDate("?2");

        try {
            SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery(readQuery, new String[]{fromDate, toDate});
            if (cursor.moveToFirst()) {
                do {
                    Model_DateSteps dateSteps = new Model_DateSteps();
                    dateSteps.mDate = cursor.getString(cursor.getColumnIndex(CREATION_DATE));
                    dateSteps.mStepCount = cursor.getInt(cursor.getColumnIndex(STEPS_COUNT));
                    stepsDateList.add(dateSteps);
                } while (cursor.moveToNext());
            }

            cursor.close();
            sqLiteDatabase.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return stepsDateList;
    }

    /**
     * Removes every row but keeps the table, so later inserts need no onCreate. SQLite's
     * AUTOINCREMENT counter is not reset, so new ids continue after the highest one used before.
     */
    public int deleteAll() {

        int result = 0;
        SQLiteDatabase db = this.getWritableDatabase();

        result = db.delete(TABLE_STEPS_SUMMARY, null, null);

        db.close();

        return result;
    }
}
