/*
 * Stores a flat list of medication names in a local SQLite table on the shared
 * NativeApp.sqLiteDatabase. Insert writes them in batches and SelectAll reads them back.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_MedicationName;

import java.util.ArrayList;

public class Tbl_MedicationName {

    public static final String TableName = "MedicationName_Tbl";



    public static final String AUTO_ID = "auto_Id";
    public static final String ID = "Id";
    public static final String MEDICATIONNAME = "MedicationName";

    /**
     * Returns null, not an empty list, when the table holds no rows.
     */
    public static ArrayList<Model_MedicationName> SelectAll() {

        ArrayList<Model_MedicationName> itemList = null;
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName, null);
        if (cursor != null && cursor.moveToFirst()) {
            itemList = new ArrayList<>();
            do {

                Model_MedicationName item = new Model_MedicationName();
                item.Id = cursor.getString(cursor.getColumnIndex(ID));
                item.MedicationName = cursor.getString(cursor.getColumnIndex(MEDICATIONNAME));
                itemList.add(item);
            }
            while (cursor.moveToNext());
            cursor.close();
        }
        return itemList;
    }
    /**
     * Only MedicationName is written, so any Id set on a model is dropped and each row's Id comes
     * from the table definition. The batch commits as one transaction.
     */
    public static void Insert(ArrayList<Model_MedicationName> item) {


            SQLiteDatabase db = NativeApp.sqLiteDatabase;
            db.beginTransaction();
            for (Model_MedicationName item2 : item) {
                ContentValues values = new ContentValues();
                values.put(MEDICATIONNAME, item2.MedicationName);
                db.insert(TableName, null, values);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
    }

    public static int deleteAll() {
        // Removes every row and returns the number removed.
        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }
}
