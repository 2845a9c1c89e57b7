/*
 * Caches a list of specializations in a local SQLite table on the shared NativeApp.sqLiteDatabase
 * handle, each entry an integer Id and a name. SelectAll maps every row back to a
 * Model_GetSpecialization, Insert writes a batch in one transaction, and deleteAll empties the
 * table.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetSpecialization;

import java.util.ArrayList;

public class Tbl_Specialization {

    public static final String TableName = "Specialization_Tbl";
    public static final String AUTO_ID = "auto_Id";
    public static final String ID = "Id";
    public static final String SPECIALIZATION = "Specialization";


    /**
     * Gives null rather than an empty list when the table has no rows.
     */
    public static ArrayList<Model_GetSpecialization> SelectAll() {

        ArrayList<Model_GetSpecialization> UserLists = null;
        String allData = "Select * from " + TableName;
        Cursor corsorResult = NativeApp.sqLiteDatabase.rawQuery(allData, null);

        if (corsorResult != null && corsorResult.moveToFirst()) {
            UserLists = new ArrayList<>();
            do {

                Model_GetSpecialization user = new Model_GetSpecialization();
                user.id = corsorResult.getInt(corsorResult.getColumnIndex(ID));
                user.specialization = corsorResult.getString(corsorResult.getColumnIndex(SPECIALIZATION));
                UserLists.add(user);

            } while (corsorResult.moveToNext());

            corsorResult.close();
        }

        return UserLists;
    }

    /**
     * Rows are inserted without checking Id, so inserting the same list twice stores each entry
     * twice. The batch commits only because setTransactionSuccessful runs before endTransaction.
     */
    public static void Insert(ArrayList<Model_GetSpecialization> mUserLists) {
        SQLiteDatabase sqLiteDatabase = NativeApp.sqLiteDatabase;
        sqLiteDatabase.beginTransaction();
        for (Model_GetSpecialization userModel : mUserLists) {
            ContentValues contentVal = new ContentValues();
            contentVal.put(ID, userModel.id);
            contentVal.put(SPECIALIZATION, userModel.specialization);
            sqLiteDatabase.insert(TableName, null, contentVal);
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
    }

    /**
     * Passing a null where clause removes every row.
     */
    public static int deleteAll() {
        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }
}
