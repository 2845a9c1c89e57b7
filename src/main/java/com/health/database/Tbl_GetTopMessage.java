/*
 * Caches message summaries in GetTopMessage_Tbl via the shared NativeApp.sqLiteDatabase handle.
 * Insert stores each Model_GetTopMessage together with a modifieddate value taken from
 * CM.getCurrentDate. SelectAll returns the user id, message and unread count of every row, and
 * deleteAll empties the table.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetTopMessage;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_GetTopMessage {

    public static final String TableName = "GetTopMessage_Tbl";

    public static final String USERID = "userId";
    public static final String MESSAGE = "message";
    public static final String UNREADMESSAGECOUNT = "unreadMessageCount";
    public static final String MODIFIEDDATE = "modifieddate";
    public static final String AUTO_ID = "auto_Id";

    public static ArrayList<Model_GetTopMessage> SelectAll() {

        // Stays null unless the query yields a row, so an empty table returns null rather than an
        // empty list.
        ArrayList<Model_GetTopMessage> item = null;

        String query = "Select * from " + TableName;

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {

            item = new ArrayList<>();

            do {
                Model_GetTopMessage each_item = new Model_GetTopMessage();

                each_item.userId = cursor.getString(cursor.getColumnIndex(USERID));
                each_item.message = cursor.getString(cursor.getColumnIndex(MESSAGE));
                // The unread count is stored and read as text, not as a number.
                each_item.unreadMessageCount = cursor.getString(cursor.getColumnIndex(UNREADMESSAGECOUNT));


                item.add(each_item);

            } while (cursor.moveToNext());

            cursor.close();

        }

        return item;
    }

    public static void Insert(ArrayList<Model_GetTopMessage> topMessage) {

        //insert all the data table
        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        database.beginTransaction();


        // Every entry in the batch is inserted inside one transaction and committed together after
        // the loop.
        for (Model_GetTopMessage message : topMessage) {

            ContentValues contentValues = new ContentValues();

            contentValues.put(USERID, message.userId);
            contentValues.put(MESSAGE, message.message);
            contentValues.put(UNREADMESSAGECOUNT, message.unreadMessageCount);
            // The stamp is computed again for each row, as the value CM.getCurrentDate returns for
            // this pattern.
            contentValues.put(MODIFIEDDATE, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

            database.insert(TableName, null, contentValues);

        }

        database.setTransactionSuccessful();
        database.endTransaction();

    }

    public static int deleteAll() {

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        // Passes no where clause, so every cached message row is removed.
        int i = database.delete(TableName, null, null);

        return i;

    }

}
