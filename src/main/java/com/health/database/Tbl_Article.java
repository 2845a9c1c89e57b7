/*
 * Caches article entries (page name, content, image and short description) in Article_Tbl. Insert
 * appends a batch in one transaction, and SelectAll reads every row back into Model_GetArticle
 * objects through their setters.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetArticle;

import java.util.ArrayList;

public class Tbl_Article {

    public static final String TableName = "Article_Tbl";
    public static final String PAGENAME = "PageName";
    public static final String CONTENT = "Content";
    public static final String IMAGE1 = "Image1";
    public static final String SHORT_DESCRIPTION = "ShortDescription";
    public static final String AUTO_ID = "auto_Id";


    /**
     * Returns one model per row in the order SQLite yields them, since the query has no ORDER BY.
     * When the table has no rows it returns null rather than an empty list.
     */
    public static ArrayList<Model_GetArticle> SelectAll() {
        SQLiteDatabase mDb = NativeApp.sqLiteDatabase;
        ArrayList<Model_GetArticle> Arr_Article = null;
        Cursor cursor = null;
        cursor = mDb.rawQuery("Select * from " + TableName, null);
        if (cursor != null && cursor.moveToFirst()) {
            Arr_Article = new ArrayList<Model_GetArticle>();
            do {
                Model_GetArticle model_getArticle = new Model_GetArticle();

                model_getArticle.setPageName((cursor.getString(cursor.getColumnIndex(PAGENAME))));
                model_getArticle.setContent((cursor.getString(cursor.getColumnIndex(CONTENT))));
                model_getArticle.setImage1((cursor.getString(cursor.getColumnIndex(IMAGE1))));
                model_getArticle.setShortDescription((cursor.getString(cursor.getColumnIndex(SHORT_DESCRIPTION))));

                Arr_Article.add(model_getArticle);

            } while (cursor.moveToNext());
            cursor.close();
        }
        return Arr_Article;
    }


    /**
     * Always inserts and never checks for an existing row, so calling it twice with the same
     * articles stores each of them twice. Clearing with deleteAll before a reload keeps one copy.
     */
    public static void Insert(ArrayList<Model_GetArticle> Arr_Pre) {
        SQLiteDatabase myDB = NativeApp.sqLiteDatabase;
        // One transaction around the loop commits the batch together at endTransaction; an empty
        // list changes nothing.
        myDB.beginTransaction();
        ContentValues contentValues;
        for (Model_GetArticle model_prescription : Arr_Pre) {

            contentValues = new ContentValues();
            contentValues.put(PAGENAME, model_prescription.getPageName());
            contentValues.put(CONTENT, model_prescription.getContent());
            contentValues.put(IMAGE1, model_prescription.getImage1());
            contentValues.put(SHORT_DESCRIPTION, model_prescription.getShortDescription());

            myDB.insert(TableName, null, contentValues);
        }
        myDB.setTransactionSuccessful();
        myDB.endTransaction();
    }

    /**
     * A null where clause removes every row of the article table.
     */
    public static int deleteAll() {

        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }


}
