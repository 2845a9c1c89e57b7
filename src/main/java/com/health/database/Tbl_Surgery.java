/*
 * Stores surgery records in a local SQLite table through the shared NativeApp.sqLiteDatabase
 * handle, one row per Model_Surgery. Each row holds a name, date, type id and type, complication,
 * day count and comments. SelectAll reads every row back into models, and Insert adds a batch
 * inside one transaction. Rows leave either all at once through deleteAll or one at a time by Id
 * through deleteById.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_Surgery;

import java.util.ArrayList;

public class Tbl_Surgery {

    public static final String TableName = "SetSurgery_Tbl";
    public static final String AUTO_ID = "auto_Id";
    public static final String ID = "Id";
    public static final String SURGERY_NAME = "SurgeryName";
    public static final String SURGERY_DATE = "SurgeryDate";
    /**
     * SurgeryTypeId is written and read as a string, while Id and NoOfDays are integers.
     */
    public static final String SURGERYTYPEID = "SurgeryTypeId";
    public static final String SURGERYTYPE = "SurgeryType";
    public static final String POSTSURGERYCOMPLICATION = "PostSurgeryComplication";
    public static final String NOOFDAYS = "NoOfDays";
    public static final String COMMENTS = "Comments";


    /**
     * Returns null when the table is empty. Otherwise the list follows the cursor's row order,
     * which the query leaves unspecified since it has no ORDER BY.
     */
    public static ArrayList<Model_Surgery> SelectAll() {

        ArrayList<Model_Surgery> UserLists = null;
        String allData = "Select * from " + TableName;
        Cursor corsorResult = NativeApp.sqLiteDatabase.rawQuery(allData, null);

        if (corsorResult != null && corsorResult.moveToFirst()) {
            UserLists = new ArrayList<Model_Surgery>();
            do {

                Model_Surgery user = new Model_Surgery();
                user.setId(corsorResult.getInt(corsorResult.getColumnIndex(ID)));
                user.setSurgeryName(corsorResult.getString(corsorResult.getColumnIndex(SURGERY_NAME)));
                user.setSurgeryDate(corsorResult.getString(corsorResult.getColumnIndex(SURGERY_DATE)));
                user.setSurgeryTypeId(corsorResult.getString(corsorResult.getColumnIndex(SURGERYTYPEID)));
                user.setSurgeryType(corsorResult.getString(corsorResult.getColumnIndex(SURGERYTYPE)));
                user.setPostSurgeryComplication(corsorResult.getString(corsorResult.getColumnIndex(POSTSURGERYCOMPLICATION)));
                user.setNoOfDays(corsorResult.getInt(corsorResult.getColumnIndex(NOOFDAYS)));
                user.setComments(corsorResult.getString(corsorResult.getColumnIndex(COMMENTS)));
                UserLists.add(user);

            } while (corsorResult.moveToNext());

            corsorResult.close();
        }

        return UserLists;
    }

    /**
     * Each model becomes a new row with no check on Id, so reinserting a list duplicates it. Every
     * insert in the loop commits together because setTransactionSuccessful precedes
     * endTransaction.
     */
    public static void Insert(ArrayList<Model_Surgery> mUserLists) {
        SQLiteDatabase sqLiteDatabase = NativeApp.sqLiteDatabase;
        sqLiteDatabase.beginTransaction();
        for (Model_Surgery userModel : mUserLists) {
            ContentValues contentVal = new ContentValues();
            contentVal.put(ID, userModel.getId());
            contentVal.put(SURGERY_NAME, userModel.getSurgeryName());
            contentVal.put(SURGERY_DATE, userModel.getSurgeryDate());
            contentVal.put(SURGERYTYPEID, userModel.getSurgeryTypeId());
            contentVal.put(SURGERYTYPE, userModel.getSurgeryType());
            contentVal.put(POSTSURGERYCOMPLICATION, userModel.getPostSurgeryComplication());
            contentVal.put(NOOFDAYS, userModel.getNoOfDays());
            contentVal.put(COMMENTS, userModel.getComments());
            sqLiteDatabase.insert(TableName, null, contentVal);
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
    }

    public static int deleteAll() {
        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }

    /**
     * The id is bound as a query argument rather than spliced into the SQL, and every row whose Id
     * equals it is removed. If no row matches, the table is left unchanged.
     */
    public static void deleteById(String id) {
        NativeApp.sqLiteDatabase.execSQL("delete from " + TableName + " where Id=?", new Object[]{id});
    }

}
