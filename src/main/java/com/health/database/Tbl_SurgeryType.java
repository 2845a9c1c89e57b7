/*
 * Holds the list of surgery types in a local SQLite table on the shared NativeApp.sqLiteDatabase
 * handle, each an integer Id and a name. SelectAll turns rows into Model_SurgeryTypeList objects,
 * Insert adds a batch in one transaction, and deleteAll empties the table.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_SurgeryTypeList;

import java.util.ArrayList;

public class Tbl_SurgeryType {

    public static final String TableName = "SurgeryType_Tbl";
    public static final String AUTO_ID = "auto_Id";
    public static final String ID = "Id";
    public static final String SURGERY_TYPE = "SurgeryType";


    /**
     * An empty table gives null, so callers must test for null before iterating.
     */
    public static ArrayList<Model_SurgeryTypeList> SelectAll() {

        ArrayList<Model_SurgeryTypeList> UserLists = null;
        String allData = "Select * from " + TableName;
        Cursor corsorResult = NativeApp.sqLiteDatabase.rawQuery(allData, null);

        if (corsorResult != null && corsorResult.moveToFirst()) {
            UserLists = new ArrayList<Model_SurgeryTypeList>();
            do {

                Model_SurgeryTypeList user = new Model_SurgeryTypeList();
                user.surgeryType = corsorResult.getString(corsorResult.getColumnIndex(SURGERY_TYPE));
                user.id = corsorResult.getInt(corsorResult.getColumnIndex(ID));
                UserLists.add(user);

            } while (corsorResult.moveToNext());

            corsorResult.close();
        }

        return UserLists;
    }

    /**
     * No Id check happens before each insert. To replace the list, call deleteAll first, or the
     * old rows remain beside the new ones.
     */
    public static void Insert(ArrayList<Model_SurgeryTypeList> mUserLists) {
        SQLiteDatabase sqLiteDatabase = NativeApp.sqLiteDatabase;
        sqLiteDatabase.beginTransaction();
        for (Model_SurgeryTypeList userModel : mUserLists) {
            ContentValues contentVal = new ContentValues();
            contentVal.put(ID, userModel.id);
            contentVal.put(SURGERY_TYPE, userModel.surgeryType);
            sqLiteDatabase.insert(TableName, null, contentVal);
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
    }

    /**
     * A null where clause deletes every row.
     */
    public static int deleteAll() {
        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }
}
