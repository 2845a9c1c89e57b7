/*
 * Keeps a local SQLite table of report rows through the shared static handle
 * NativeApp.sqLiteDatabase; each row holds a Ser_TranId number and a CreatedSerName string.
 * SelectAll and SelectCount both turn cursor rows into Model_GetCustomerWiseReport objects.
 * SelectCount reuses that model to carry per-mood counts from FeelingLog_Tbl. Insert upserts a
 * batch keyed by Ser_TranId inside one transaction, and deleteAll clears the table.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetCustomerWiseReport;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_ReportListOther {

    public static final String TableName = "ReportListOther_Tbl";
    public static final String AUTO_ID = "auto_ID";
    public static final String SER_TRANID = "Ser_TranId";
    public static final String CREATEDSERNAME = "CreatedSerName";

    /**
     * Returns null, not an empty list, when the query yields no rows; otherwise it returns one
     * model per row in cursor order.
     */
    public static ArrayList<Model_GetCustomerWiseReport> SelectAll() {


        ArrayList<Model_GetCustomerWiseReport> models = null;
        String allData = "Select * from " + TableName;
        Cursor corsorResult = NativeApp.sqLiteDatabase.rawQuery(allData, null);

        if (corsorResult != null && corsorResult.moveToFirst()) {
            models = new ArrayList<>();
            do {

                Model_GetCustomerWiseReport report = new Model_GetCustomerWiseReport();
                report.setSerTranId(corsorResult.getInt(corsorResult.getColumnIndex(SER_TRANID)));
                report.setCreatedSerName(corsorResult.getString(corsorResult.getColumnIndex(CREATEDSERNAME)));
                models.add(report);


            } while (corsorResult.moveToNext());

            corsorResult.close();
        }
        return models;
    }

    public static ArrayList<Model_GetCustomerWiseReport> SelectCount() {


        ArrayList<Model_GetCustomerWiseReport> models = null;
        // Each count and mood is aliased to the two column constants, so the same getColumnIndex
        // reads fill the model. For three happy rows and one sad row the result holds (3, happy)
        // and (1, sad). Because count(mood) skips nulls, a group of null moods yields 0.
        String allData = "SELECT count(mood) as " + SER_TRANID + ", mood as " + CREATEDSERNAME + " FROM FeelingLog_Tbl group by mood";
        Cursor corsorResult = NativeApp.sqLiteDatabase.rawQuery(allData, null);

        if (corsorResult != null && corsorResult.moveToFirst()) {
            models = new ArrayList<>();
            do {

                Model_GetCustomerWiseReport report = new Model_GetCustomerWiseReport();
                report.setSerTranId(corsorResult.getInt(corsorResult.getColumnIndex(SER_TRANID)));
                report.setCreatedSerName(corsorResult.getString(corsorResult.getColumnIndex(CREATEDSERNAME)));
                models.add(report);


            } while (corsorResult.moveToNext());

            corsorResult.close();
        }
        return models;
    }


    public static void Insert(ArrayList<Model_GetCustomerWiseReport> reports) {
        SQLiteDatabase sqLiteDatabase = NativeApp.sqLiteDatabase;
        sqLiteDatabase.beginTransaction();
        for (Model_GetCustomerWiseReport allLogModel : reports) {

            ContentValues contentVal = new ContentValues();
            contentVal.put(SER_TRANID, allLogModel.getSerTranId());
            contentVal.put(CREATEDSERNAME, allLogModel.getCreatedSerName());

            // Ser_TranId acts as the upsert key. When CM.CheckIsDataAlreadyInDBorNot returns false
            // the row is inserted; otherwise every row with that Ser_TranId is overwritten with
            // both values.
            if (!CM.CheckIsDataAlreadyInDBorNot(TableName, SER_TRANID, String.valueOf(allLogModel.getSerTranId()))) {

                sqLiteDatabase.insert(TableName, null, contentVal);
            } else {
                sqLiteDatabase.update(TableName, contentVal, SER_TRANID + "=?", new String[]{allLogModel.getSerTranId() + ""});
            }
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
    }

    public static int deleteAll() {
        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }
}
