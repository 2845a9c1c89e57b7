/*
 * Caches notification records in a local SQLite table on the shared NativeApp.sqLiteDatabase and
 * reads them back as Model_Notification objects. Insert works as an upsert keyed on id. It strips
 * ".0" from the incoming id, asks CM whether that id is already stored, then inserts or overwrites
 * the row. All of this runs inside one transaction. Rows are removed one at a time by id or all
 * together.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_Notification;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_Notification {

    public static final String TableName = "Notification_Tbl";



    public static final String AUTO_ID = "auto_Id";

    public static final String ROWNUM = "RowNum";
    public static final String PAGECOUNT = "PageCount";
    public static final String MESSAGE = "message";
    public static final String USERID = "userId";
    public static final String DEVICEID = "deviceId";
    public static final String DATE = "date";
    public static final String ID = "id";
    public static final String MODIFIEDDATE = "modifieddate";

    public static final String UNREADMESSAGECOUNT = "unreadMessageCount";

    /**
     * Returns null for an empty table. Columns map onto model fields with different names: userId
     * goes to WebCustId and message goes to Messege.
     */
    public static ArrayList<Model_Notification> SelectAll() {

        ArrayList<Model_Notification> itemList = null;
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName, null);
        if (cursor != null && cursor.moveToFirst()) {
            itemList = new ArrayList<>();
            do {

                Model_Notification item = new Model_Notification();
                item.RowNum = cursor.getString(cursor.getColumnIndex(ROWNUM));
                item.WebCustId = cursor.getString(cursor.getColumnIndex(USERID));
                item.Messege = cursor.getString(cursor.getColumnIndex(MESSAGE));
                item.DeviceId = cursor.getString(cursor.getColumnIndex(DEVICEID));
                item.PageCount = cursor.getString(cursor.getColumnIndex(PAGECOUNT));
                item.date = cursor.getString(cursor.getColumnIndex(DATE));
                item.unreadMessageCount = cursor.getString(cursor.getColumnIndex(UNREADMESSAGECOUNT));
                item.id = cursor.getString(cursor.getColumnIndex(ID));

                itemList.add(item);
            }
            while (cursor.moveToNext());
            cursor.close();
        }
        return itemList;
    }


    public static void Insert(ArrayList<Model_Notification> item)
    {

            SQLiteDatabase db = NativeApp.sqLiteDatabase;
            db.beginTransaction();
            for (Model_Notification item2 : item) {

                ContentValues values = new ContentValues();

                values.put(ROWNUM, item2.RowNum);
                values.put(USERID, item2.WebCustId);
                values.put(MESSAGE,item2.Messege);
                values.put(DEVICEID,item2.DeviceId);
                values.put(PAGECOUNT,item2.PageCount);
                // String.replace removes every occurrence of ".0", not only a trailing one. For
                // example, "42.0" becomes "42", but "10.05" becomes "105".
                values.put(ID,item2.id.replace(".0", ""));
                values.put(DATE,item2.date);
                values.put(UNREADMESSAGECOUNT,item2.unreadMessageCount);
                values.put(MODIFIEDDATE, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

                // The existence check and the update's where clause use the same stored id.
                if ((!CM.CheckIsDataAlreadyInDBorNot(TableName, ID, item2.id.replace(".0", "")))) {

                    db.insert(TableName, null, values);
                }
                else {

                    // For an existing row, every column in values, modifieddate included, is
                    // overwritten, so a later batch fully replaces the earlier data for that id.
                    db.update(TableName, values, ID + "=?", new String[]{item2.id.replace(".0", "")});
                }
            }

            db.setTransactionSuccessful();
            db.endTransaction();
    }

    /**
     * The id is bound exactly as given, without the ".0" stripping that Insert applies, so callers
     * must pass the stored form, such as "42" rather than "42.0".
     */
    public static void deleteNotification(String id) {

        String Query = "delete from " + TableName + " where " + ID + "=?";

        NativeApp.sqLiteDatabase.execSQL(Query, new Object[]{String.valueOf(id)});
    }

    public static int deleteAll() {
        // Deletes every row and returns the number deleted.
        return NativeApp.sqLiteDatabase.delete( TableName, null  , null);
    }

}
