/*
 * Maps rows of DocumentCategory_Tbl to and from Model_GetDocumentCategory objects and plain
 * category strings, always through the shared static handle NativeApp.sqLiteDatabase. The readers
 * run a full-table query and copy the Id and Category columns row by row. Insert writes a whole
 * list in one transaction, SelectCategoryId looks up an Id from its category text, and deleteAll
 * empties the table. No method here opens or checks the handle, so it must already be open when
 * any of them is called.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetDocumentCategory;

import java.util.ArrayList;

public class Tbl_DocumentCategory {

    public static final String TableName = "DocumentCategory_Tbl";

    // ----Table fields-----
    public static final String ID = "Id";
    public static final String CATEGORY = "Category";

    /**
     * Walks every row but writes each one into the same object, so the result carries the Id and
     * Category of the last row read. With an empty table, the fresh unfilled model is returned.
     */
    public static Model_GetDocumentCategory SelectAll() {

        Model_GetDocumentCategory item = new Model_GetDocumentCategory();
        String query = "Select * from " + TableName;

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {

            do {

                item.Id = cursor.getInt(cursor.getColumnIndex(ID));
                item.Category = cursor.getString(cursor.getColumnIndex(CATEGORY));

            } while (cursor.moveToNext());

            cursor.close();

        }

        return item;
    }

    /**
     * Builds one model per row, in the order the query yields them. It returns null rather than an
     * empty list when the table has no rows, so callers must check for null.
     */
    public static ArrayList<Model_GetDocumentCategory> SelectAllArray() {

        ArrayList<Model_GetDocumentCategory> item = null;
        String query = "Select * from " + TableName;

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {

            item = new ArrayList<>();

            do {

                Model_GetDocumentCategory documentCategory = new Model_GetDocumentCategory();

                documentCategory.Id = cursor.getInt(cursor.getColumnIndex(ID));
                documentCategory.Category = cursor.getString(cursor.getColumnIndex(CATEGORY));

                item.add(documentCategory);

            } while (cursor.moveToNext());

            cursor.close();

        }

        return item;
    }

    /**
     * Collects only the Category text of each row, in query order. It returns null when the table
     * is empty.
     */
    public static ArrayList<String> SelectAllStringArray() {

        ArrayList<String> item = null;
        String query = "Select * from " + TableName;
        SQLiteDatabase database = NativeApp.sqLiteDatabase;

        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {

            item = new ArrayList<>();

            do {
                String documentCategory = cursor.getString(cursor.getColumnIndex(CATEGORY));
                item.add(documentCategory);

            } while (cursor.moveToNext());

            cursor.close();

        }

        return item;
    }

    public static void Insert(ArrayList<Model_GetDocumentCategory> categoryList) {

        //insert all the data table
        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        // All inserts share one transaction, which is marked successful only after the loop. The
        // rows are therefore committed together at endTransaction.
        database.beginTransaction();


        for (Model_GetDocumentCategory category : categoryList) {

            ContentValues contentValues = new ContentValues();

            contentValues.put(ID, Integer.valueOf(category.Id));
            contentValues.put(CATEGORY, category.Category);


            database.insert(TableName, null, contentValues);

        }

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Returns the Id of the matching row, or 1 when no row matches. If several rows share the
     * category, the loop keeps the last one read: rows (3, "Lab") and (7, "Lab") give 7.
     */
    public static int SelectCategoryId(String category) {

        String query = "Select * from " + TableName + " where " + CATEGORY + " = ?";
        SQLiteDatabase database = NativeApp.sqLiteDatabase;

        int id = 1;
        // The category is bound as a ? argument rather than pasted into the SQL text.
        // String.valueOf turns a null argument into the text "null".
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(category)});

        if (cursor != null && cursor.moveToFirst()) {

            do {

                id = cursor.getInt(cursor.getColumnIndex(ID));

            } while (cursor.moveToNext());

            cursor.close();

        }

        return id;
    }

    /**
     * Passes no where clause, so every row is removed, and returns the int that
     * SQLiteDatabase.delete reports.
     */
    public static int deleteAll() {

        SQLiteDatabase database = NativeApp.sqLiteDatabase;
        int i = database.delete(TableName, null, null);

        return i;

    }

}
