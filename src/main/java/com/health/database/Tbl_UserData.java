/*
 * Keeps login details in a local SQLite table on the shared NativeApp.sqLiteDatabase handle: a
 * user id, a password and a touchLogin flag string. Insert adds one row per call, SelectAll reads
 * all rows back into Model_UserData objects, and deleteAll clears them.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_UserData;

import java.util.ArrayList;

public class Tbl_UserData {

    public static final String TableName = "UserData_Tbl";
    public static final String AUTO_ID = "auto_Id";
    public static final String USER_ID = "userId";
    public static final String PASSWORD = "password";
    public static final String TOUCHLOGIN = "touchLogin";


    public static ArrayList<Model_UserData> SelectAll() {

        // Yields null when no row is stored. Because Insert never replaces a row, the list holds
        // one entry for every Insert since the last deleteAll.
        ArrayList<Model_UserData> UserLists = null;
        String allData = "Select * from " + TableName;
        Cursor corsorResult = NativeApp.sqLiteDatabase.rawQuery(allData, null);

        if (corsorResult != null && corsorResult.moveToFirst()) {
            UserLists = new ArrayList<>();
            do {

                Model_UserData user = new Model_UserData();
                user.userId = corsorResult.getString(corsorResult.getColumnIndex(USER_ID));
                user.password = corsorResult.getString(corsorResult.getColumnIndex(PASSWORD));
                user.touchLogin = corsorResult.getString(corsorResult.getColumnIndex(TOUCHLOGIN));
                UserLists.add(user);

            } while (corsorResult.moveToNext());

            corsorResult.close();
        }

        return UserLists;
    }

    public static void Insert(Model_UserData mUserLists) {
        SQLiteDatabase sqLiteDatabase = NativeApp.sqLiteDatabase;
        // A single insert is wrapped in a transaction, and the row is kept only because
        // setTransactionSuccessful is called before endTransaction.
        sqLiteDatabase.beginTransaction();
        Model_UserData userModel = mUserLists;
        ContentValues contentVal = new ContentValues();
        contentVal.put(USER_ID, userModel.userId);
        contentVal.put(PASSWORD, userModel.password);
        contentVal.put(TOUCHLOGIN, userModel.touchLogin);

        sqLiteDatabase.insert(TableName, null, contentVal);
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
    }

    public static int deleteAll() {
        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }
}
