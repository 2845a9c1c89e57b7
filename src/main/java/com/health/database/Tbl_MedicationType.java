/*
 * Stores a lookup list of names in the DignosisName column of a local SQLite table on the shared
 * NativeApp.sqLiteDatabase. Insert writes them in batches and SelectAll reads them back.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_MedicationType;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_MedicationType {

    public static final String TableName = "MedicationType_Tbl";



    public static final String AUTO_ID = "auto_Id";
    public static final String ID = "Id";
    public static final String DIGNOSISNAME = "DignosisName";
    public static final String MODIFIEDDATE = "modifieddate";

    /**
     * Maps only DignosisName and Id for each row, and returns null when the table is empty.
     */
    public static ArrayList<Model_MedicationType> SelectAll() {
        ArrayList<Model_MedicationType> itemList = null;
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName, null);
        if (cursor != null && cursor.moveToFirst()) {
            itemList = new ArrayList<>();
            do {

                Model_MedicationType item = new Model_MedicationType();

                item.DignosisName = cursor.getString(cursor.getColumnIndex(DIGNOSISNAME));
                item.Id = cursor.getString(cursor.getColumnIndex(ID));

                itemList.add(item);
            }
            while (cursor.moveToNext());
            cursor.close();
        }
        return itemList;
    }

    /**
     * Writes the name and a current-time modifieddate for each row in one transaction. The model's
     * Id is not written, so the stored Id depends on the table definition.
     */
    public static void Insert(ArrayList<Model_MedicationType>  item) {
            SQLiteDatabase db = NativeApp.sqLiteDatabase;
            db.beginTransaction();
            for (Model_MedicationType item2 : item) {
                ContentValues values = new ContentValues();
                values.put(DIGNOSISNAME,item2.DignosisName);
                values.put(MODIFIEDDATE, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

                db.insert(TableName, null, values);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
    }
    public static int deleteAll()
    {
        // A null where clause deletes all rows; the result is the number of rows deleted.
        return NativeApp.sqLiteDatabase.delete( TableName, null  , null);
    }
}
