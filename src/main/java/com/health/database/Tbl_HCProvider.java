/*
 * Holds healthcare provider entries in HCProvider_Tbl through the shared NativeApp.sqLiteDatabase
 * handle and maps them to Model_DisplayMyProvider. ProviderInsert works as an upsert: for each
 * provider it passes the Id to CM.CheckIsDataAlreadyInDBorNot, then inserts or updates depending
 * on the answer. All of this happens inside one transaction. SelectAllProviderList reads every row
 * back, deleteProviderId removes one provider by Id, and deleteAll clears the table.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_DisplayMyProvider;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_HCProvider {

    public static final String TableName = "HCProvider_Tbl";

    // ----Table fields-----
    public static final String HCPROVIDER_ID = "Id";
    public static final String HCPROVIDER_CATEGORY = "Category";
    public static final String HCPROVIDER_NAME = "Name";
    public static final String HCPROVIDER_ADDRESS = "Address";
    public static final String HCPROVIDER_CONTACTNUMBER = "ContactNumber";
    public static final String HCPROVIDER_OTHERDETAILS = "OtherDetails";


    // ----select all-----
    public static ArrayList<Model_DisplayMyProvider> SelectAllProviderList() {

        // Null when the table is empty. Category is read as an int, while name, address, contact
        // number and other details are read as text.
        ArrayList<Model_DisplayMyProvider> item = null;

        String query = "Select * from " + TableName;

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {

            item = new ArrayList<>();

            do {
                Model_DisplayMyProvider mprovider = new Model_DisplayMyProvider();

                mprovider.id = cursor.getInt(cursor.getColumnIndex(HCPROVIDER_ID));
                mprovider.category = cursor.getInt(cursor.getColumnIndex(HCPROVIDER_CATEGORY));
                mprovider.name = cursor.getString(cursor.getColumnIndex(HCPROVIDER_NAME));
                mprovider.address = cursor.getString(cursor.getColumnIndex(HCPROVIDER_ADDRESS));
                mprovider.contactNumber = cursor.getString(cursor.getColumnIndex(HCPROVIDER_CONTACTNUMBER));
                mprovider.otherDetails = cursor.getString(cursor.getColumnIndex(HCPROVIDER_OTHERDETAILS));

                item.add(mprovider);

            } while (cursor.moveToNext());

            cursor.close();

        }

        return item;
    }

    /**
     * Removes the provider whose Id equals the given text, bound as a parameter.
     */
    public static void deleteProviderId(String provider) {

        String query = "delete from " + TableName + " where " + HCPROVIDER_ID + "=?";

        SQLiteDatabase database = NativeApp.sqLiteDatabase;

        database.execSQL(query, new Object[]{String.valueOf(provider)});

    }

    public static void ProviderInsert(ArrayList<Model_DisplayMyProvider> model_DisplayMyProviders) {

        //insert new providers, update existing ones
        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        database.beginTransaction();


        // myProvider.id is unboxed with intValue below, so every provider in the list needs a
        // non-null id.
        for (Model_DisplayMyProvider myProvider : model_DisplayMyProviders) {

            ContentValues contentValues = new ContentValues();

            contentValues.put(HCPROVIDER_ID, myProvider.id);
            contentValues.put(HCPROVIDER_CATEGORY, myProvider.category);
            contentValues.put(HCPROVIDER_NAME, myProvider.name);
            contentValues.put(HCPROVIDER_ADDRESS, myProvider.address);
            contentValues.put(HCPROVIDER_CONTACTNUMBER, myProvider.contactNumber);
            contentValues.put(HCPROVIDER_OTHERDETAILS, myProvider.otherDetails);

            // A false result inserts the row. Otherwise the row whose Id equals the provider's id
            // is overwritten with the same values, so a provider with id 12 already present
            // updates that row instead of adding a second one.
            if (!CM.CheckIsDataAlreadyInDBorNot(TableName, HCPROVIDER_ID, Integer.toString(myProvider.id.intValue()))) {
                database.insert(TableName, null, contentValues);
            } else {
                database.update(TableName, contentValues, HCPROVIDER_ID + "=" + myProvider.id, null);
            }

        }

        // All inserts and updates are committed together only after every provider in the list has
        // been handled.
        database.setTransactionSuccessful();
        database.endTransaction();

    }

    public static int deleteAll() {

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        // Passes no where clause, so every provider row is removed.
        int i = database.delete(TableName, null, null);

        return i;

    }

}
