/*
 * Persists expense records in Expenses_Tbl via the shared NativeApp.sqLiteDatabase handle. It
 * converts between table columns and Model_Expenses through the model's getters and setters.
 * SelectAll returns every expense ordered by the Date column, newest first, and Insert writes a
 * batch in one transaction. Rows are removed singly by Id or all at once.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_Expenses;

import java.util.ArrayList;

public class Tbl_Expenses {

    public static final String TableName = "Expenses_Tbl";

    // ----Table fields-----
    public static final String ID = "Id";
    public static final String EXPENSEIN = "ExpenseIn";
    public static final String AMOUNT = "Amount";
    public static final String DATE = "Date";
    public static final String OTHER_DETAILS = "OtherDetails";
    public static final String CUSTOMERCODE = "CustomerCode";
    public static final String FILENAME = "FileName";
    public static final String AUTO_ID = "auto_Id";

    // ----select all-----
    public static ArrayList<Model_Expenses> SelectAll() {

        // The list is created before the query, so this reader returns an empty list, never null,
        // when there are no rows.
        ArrayList<Model_Expenses> expensesArrayList = new ArrayList<>();

        // Date is compared as stored. Descending order therefore means newest first only when
        // dates are kept in a form that sorts correctly as text, such as year-month-day with
        // zero-padded parts.
        String query = "Select * from " + TableName+" Order By "+DATE+" DESC";

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {


            do {
                Model_Expenses each_item = new Model_Expenses();

                each_item.setId(cursor.getInt(cursor.getColumnIndex(ID)));
                // ExpenseIn is read as an int, while Amount is kept and read as text.
                each_item.setExpenseIn(cursor.getInt(cursor.getColumnIndex(EXPENSEIN)));
                each_item.setAmount(cursor.getString(cursor.getColumnIndex(AMOUNT)));
                each_item.setDate(cursor.getString(cursor.getColumnIndex(DATE)));
                each_item.setOtherDetails(cursor.getString(cursor.getColumnIndex(OTHER_DETAILS)));
                each_item.setCustomerCode(cursor.getString(cursor.getColumnIndex(CUSTOMERCODE)));
                each_item.setFileName(cursor.getString(cursor.getColumnIndex(FILENAME)));

                expensesArrayList.add(each_item);

            } while (cursor.moveToNext());

            cursor.close();

        }

        return expensesArrayList;
    }

    /**
     * Deletes the row whose Id equals id, bound as a parameter. A null id becomes the text "null"
     * and matches nothing numeric.
     */
    public static void deleteById(String id) {

        String query = "delete from " + TableName + " where " + ID + "=?";

        SQLiteDatabase database = NativeApp.sqLiteDatabase;

        database.execSQL(query, new Object[]{String.valueOf(id)});

    }

    public static void Insert(ArrayList<Model_Expenses> expensesArrayList) {

        //insert all the data table
        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        database.beginTransaction();


        for (Model_Expenses expenses : expensesArrayList) {

            ContentValues contentValues = new ContentValues();

            contentValues.put(ID, Integer.valueOf(expenses.getId()));
            contentValues.put(EXPENSEIN, Integer.valueOf(expenses.getExpenseIn()));
            contentValues.put(AMOUNT, expenses.getAmount());
            contentValues.put(DATE, expenses.getDate());
            contentValues.put(OTHER_DETAILS, expenses.getOtherDetails());
            contentValues.put(CUSTOMERCODE, expenses.getCustomerCode());
            contentValues.put(FILENAME, expenses.getFileName());


            // Each expense keeps the Id supplied by the caller rather than one chosen by the
            // table.
            database.insert(TableName, null, contentValues);

        }

        // The transaction is marked successful only after every row is added, so the batch is
        // committed as one unit at endTransaction.
        database.setTransactionSuccessful();
        database.endTransaction();

    }

    /**
     * Passes no where clause, so the whole table is emptied, and returns the delete count.
     */
    public static int deleteAll() {

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        int i = database.delete(TableName, null, null);

        return i;

    }

}
