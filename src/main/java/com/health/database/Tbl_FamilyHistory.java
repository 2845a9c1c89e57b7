/*
 * Keeps family-history entries in FamilyHistory_Tbl, using the shared NativeApp.sqLiteDatabase
 * handle. It maps every listed column except auto_Id to and from Model_FamilyHistory through the
 * model's setters and getters. SelectAll rebuilds one model per row, and Insert writes a
 * caller-supplied list inside one transaction. Rows are removed either one at a time by Id or all
 * together.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_FamilyHistory;

import java.util.ArrayList;

public class Tbl_FamilyHistory {

    public static final String TableName = "FamilyHistory_Tbl";

    // ----Table fields-----
    public static final String ROWNUM = "RowNum";
    public static final String ID = "Id";
    public static final String CUSTOMERCODE = "CustomerCode";
    public static final String ORGANIZATIONID = "OrganizationId";
    public static final String RELATION = "Relation";
    public static final String AGE = "Age";
    public static final String AGEUNIT = "AgeUnit";
    public static final String ALIVESTATUS = "AliveStatus";
    public static final String MEDICALCONDITION = "MedicalCondition";
    public static final String CAUSEOFDEATH = "CauseOfDeath";
    public static final String STARTDATE = "StartDate";
    public static final String STOPDATE = "StopDate";
    public static final String REMARKS = "Remarks";
    public static final String AUTO_ID = "auto_Id";

    /**
     * Returns null for an empty table. Otherwise it returns one model per row. The query has no
     * ORDER BY, so the row order is whatever SQLite yields, not necessarily RowNum order.
     */
    public static ArrayList<Model_FamilyHistory> SelectAll() {

        ArrayList<Model_FamilyHistory> item = null;
        String query = "Select * from " + TableName;

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {

            item = new ArrayList<>();

            do {

                Model_FamilyHistory familyHistory = new Model_FamilyHistory();

                // RowNum, Id, OrganizationId and Age are read as ints. Every other column,
                // including the start and stop dates, comes back as text.
                familyHistory.setRowNum(cursor.getInt(cursor.getColumnIndex(ROWNUM)));
                familyHistory.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                familyHistory.setCustomerCode(cursor.getString(cursor.getColumnIndex(CUSTOMERCODE)));
                familyHistory.setOrganizationId(cursor.getInt(cursor.getColumnIndex(ORGANIZATIONID)));
                familyHistory.setRelation(cursor.getString(cursor.getColumnIndex(RELATION)));
                familyHistory.setAge(cursor.getInt(cursor.getColumnIndex(AGE)));
                familyHistory.setAgeUnit(cursor.getString(cursor.getColumnIndex(AGEUNIT)));
                familyHistory.setAliveStatus(cursor.getString(cursor.getColumnIndex(ALIVESTATUS)));
                familyHistory.setMedicalCondition(cursor.getString(cursor.getColumnIndex(MEDICALCONDITION)));
                familyHistory.setCauseOfDeath(cursor.getString(cursor.getColumnIndex(CAUSEOFDEATH)));
                familyHistory.setStartDate(cursor.getString(cursor.getColumnIndex(STARTDATE)));
                familyHistory.setStopDate(cursor.getString(cursor.getColumnIndex(STOPDATE)));
                familyHistory.setRemarks(cursor.getString(cursor.getColumnIndex(REMARKS)));

                item.add(familyHistory);

            } while (cursor.moveToNext());

            cursor.close();

        }

        return item;
    }

    /**
     * Removes the row whose Id equals id, bound as a parameter rather than concatenated.
     */
    public static void deleteById(String id) {

        String query = "delete from " + TableName + " where " + ID + "=?";

        SQLiteDatabase database = NativeApp.sqLiteDatabase;

        database.execSQL(query, new Object[]{String.valueOf(id)});

    }

    /**
     * RowNum and Id are written exactly as the caller's models hold them, so the table takes these
     * values from the list rather than generating them.
     */
    public static void Insert(ArrayList<Model_FamilyHistory> familyHistoryList) {

        //insert all the data table
        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        // One transaction covers the whole list, so the rows are committed together when it ends.
        database.beginTransaction();


        for (Model_FamilyHistory familyHistory : familyHistoryList) {

            ContentValues contentValues = new ContentValues();

            // ContentValues.put has an overload for each boxed type, so each column keeps the type
            // that the model's getter returns.
            contentValues.put(ROWNUM, familyHistory.getRowNum());
            contentValues.put(ID, familyHistory.getId());
            contentValues.put(CUSTOMERCODE, familyHistory.getCustomerCode());
            contentValues.put(ORGANIZATIONID, familyHistory.getOrganizationId());
            contentValues.put(RELATION, familyHistory.getRelation());
            contentValues.put(AGE, familyHistory.getAge());
            contentValues.put(AGEUNIT, familyHistory.getAgeUnit());
            contentValues.put(ALIVESTATUS, familyHistory.getAliveStatus());
            contentValues.put(MEDICALCONDITION, familyHistory.getMedicalCondition());
            contentValues.put(CAUSEOFDEATH, familyHistory.getCauseOfDeath());
            contentValues.put(STARTDATE, familyHistory.getStartDate());
            contentValues.put(STOPDATE, familyHistory.getStopDate());
            contentValues.put(REMARKS, familyHistory.getRemarks());

            database.insert(TableName, null, contentValues);

        }

        // The transaction is marked successful only after the loop has inserted every entry.
        database.setTransactionSuccessful();
        database.endTransaction();

    }

    /**
     * Passes no where clause, which removes all family-history rows, and returns the delete count.
     */
    public static int deleteAll() {

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        int i = database.delete(TableName, null, null);

        return i;

    }


}
