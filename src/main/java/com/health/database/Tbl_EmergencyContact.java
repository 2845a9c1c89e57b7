/*
 * Stores emergency contacts in EmergencyContact_Tbl through the shared NativeApp.sqLiteDatabase
 * handle and reads them back as Model_EMCInfoByPatient objects. Contacts enter in one of two ways:
 * one at a time from separate name, relation and mobile values, or as a list that carries their
 * ids. SelectAll returns the id, relation, first name and mobile of each row. Single rows are
 * removed by id, or the whole table is cleared.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_EMCInfoByPatient;

import java.util.ArrayList;

public class Tbl_EmergencyContact {
    public static final String TableName = "EmergencyContact_Tbl";

    // ----Table fields-----
    public static final String ID = "id";
    public static final String RELATION = "relation";
    public static final String FIRSTNAME = "firstName";
    public static final String MOBILE = "mobile";
    public static final String MODIFIEDDATE = "modifieddate";
    public static final String AUTO_ID = "auto_Id";

    // ----select all-----
    public static ArrayList<Model_EMCInfoByPatient> SelectAll() {

        // Stays null unless the query returns at least one row, so an empty table yields null
        // instead of an empty list.
        ArrayList<Model_EMCInfoByPatient> item = null;

        String query = "Select * from " + TableName;

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {

            item = new ArrayList<>();

            do {
                Model_EMCInfoByPatient each_item = new Model_EMCInfoByPatient();

                // The id column is read as text, which matches the String id that
                // deleteContactInfo takes.
                each_item.id = cursor.getString(cursor.getColumnIndex(ID));
                each_item.relation = cursor.getString(cursor.getColumnIndex(RELATION));
                each_item.firstName = cursor.getString(cursor.getColumnIndex(FIRSTNAME));
                each_item.mobile = cursor.getString(cursor.getColumnIndex(MOBILE));

                item.add(each_item);

            } while (cursor.moveToNext());

            cursor.close();

        }

        return item;
    }

    /**
     * Removes the row whose id column equals emgId, bound as a parameter. A null emgId is bound as
     * the text "null" and matches only a row holding that text.
     */
    public static void deleteContactInfo(String emgId) {

        String query = "delete from " + TableName + " where id=?";

        SQLiteDatabase database = NativeApp.sqLiteDatabase;

        database.execSQL(query, new Object[]{String.valueOf(emgId)});

    }

    /**
     * Writes only relation, first name and mobile; id is not put here. The single insert is still
     * wrapped in its own transaction.
     */
    public static void InsertEmerg(String firstName, String relation, String mobile) {

        //insert all the data table
        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        database.beginTransaction();

        ContentValues contentValues = new ContentValues();

        contentValues.put(RELATION, relation);
        contentValues.put(FIRSTNAME, firstName);
        contentValues.put(MOBILE, mobile);

        database.insert(TableName, null, contentValues);


        database.setTransactionSuccessful();
        database.endTransaction();

    }


    /**
     * Copies every list entry, including its id, into the table. The rows are committed together
     * once the loop finishes.
     */
    public static void Insert(ArrayList<Model_EMCInfoByPatient> contactInfo) {

        //insert all the data table
        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        database.beginTransaction();


        for (Model_EMCInfoByPatient contact : contactInfo) {

            ContentValues contentValues = new ContentValues();

            contentValues.put(ID, contact.id);
            contentValues.put(RELATION, contact.relation);
            contentValues.put(FIRSTNAME, contact.firstName);
            contentValues.put(MOBILE, contact.mobile);
            contentValues.put(MODIFIEDDATE, "yyyy-MM-dd HH:mm:ss");

            database.insert(TableName, null, contentValues);

        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }


    //----delete all rows-----

    public static int deleteAll() {

        // Passes no where clause, so every contact row is removed before the delete count is
        // returned.
        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        int i = database.delete(TableName, null, null);

        return i;

    }

}
