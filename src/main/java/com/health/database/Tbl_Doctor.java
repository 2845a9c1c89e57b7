/*
 * Caches doctor entries (numeric id, name and showEprofile value) in Doctor_Tbl. Insert appends a
 * batch in one transaction, and SelectAll reads all rows back into Model_GetDoctor objects.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetDoctor;

import java.util.ArrayList;

public class Tbl_Doctor {

    public static final String TableName = "Doctor_Tbl";
    public static final String ID = "Id";
    public static final String DOCTORNAME = "DoctorName";
    public static final String SHOW_EPROFILE = "showEprofile";
    public static final String AUTO_ID = "auto_Id";

    /**
     * Returns one model per row in storage order, or null when the table is empty. Id is read with
     * getInt, so it comes back as an int.
     */
    public static ArrayList<Model_GetDoctor> SelectAll() {
        SQLiteDatabase mDb = NativeApp.sqLiteDatabase;
        ArrayList<Model_GetDoctor> doctorList = null;
        Cursor cursor = null;
        cursor = mDb.rawQuery("Select * from " + TableName, null);
        if (cursor != null && cursor.moveToFirst()) {
            doctorList = new ArrayList<Model_GetDoctor>();
            do {
                Model_GetDoctor model_getDoctor = new Model_GetDoctor();

                model_getDoctor.id = (cursor.getInt(cursor.getColumnIndex(ID)));
                model_getDoctor.doctorName = (cursor.getString(cursor.getColumnIndex(DOCTORNAME)));
                model_getDoctor.showEprofile = (cursor.getString(cursor.getColumnIndex(SHOW_EPROFILE)));

                doctorList.add(model_getDoctor);

            } while (cursor.moveToNext());
            cursor.close();
        }
        return doctorList;
    }


    /**
     * Appends every entry without looking for an existing Id, so the same doctor inserted twice
     * yields two rows unless deleteAll ran in between. The loop runs inside one transaction
     * committed at the end.
     */
    public static void Insert(ArrayList<Model_GetDoctor> Arr_Pre) {
        SQLiteDatabase myDB = NativeApp.sqLiteDatabase;
        myDB.beginTransaction();
        ContentValues contentValues;
        for (Model_GetDoctor model_prescription : Arr_Pre) {

            contentValues = new ContentValues();
            contentValues.put(ID, model_prescription.id);
            contentValues.put(DOCTORNAME, model_prescription.doctorName);
            contentValues.put(SHOW_EPROFILE, model_prescription.showEprofile);

            myDB.insert(TableName, null, contentValues);
        }
        myDB.setTransactionSuccessful();
        myDB.endTransaction();
    }

    /**
     * A null where clause deletes every row of the doctor table.
     */
    public static int deleteAll() {

        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }


}
