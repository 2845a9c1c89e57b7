/*
 * Keeps a local SQLite table of condition records on the shared NativeApp.sqLiteDatabase. Each
 * record holds condition text, an acute/chronic type, an about-me text and a status, and records
 * arrive in batches of Model_GetDignosisInfoByPatient. They are read back whole or split by
 * status. In that split, ifnull maps a NULL status to '' so such rows count as ongoing, and only
 * the exact text 'Past' counts as past. Each inserted row is stamped with the current time from
 * CM, and rows are removed either all at once or by id.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetDignosisInfoByPatient;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_Medication {

    public static final String TableName = "Medication_Tbl";

    public static final String AUTO_ID = "auto_Id";

    public static final String ROWNUM = "RowNum";
    public static final String PAGECOUNT = "PageCount";
    /**
     * The column is named with a lower-case "id", while deleteMedication spells it "Id". SQLite
     * matches column names case-insensitively, so both refer to the same column.
     */
    public static final String ID = "id";
    public static final String MEDICALCONDTION = "medicalCondtion";
    public static final String ACUTECHRONICTYPE = "acuteChronicType";
    public static final String ABOUTME = "aboutMe";
    public static final String DIGNOSISSTATUS = "DignosisStatus";
    public static final String MODIFIEDDATE = "modifieddate";

    /**
     * Copies the seven mapped columns into models, leaving modifieddate out; it returns null, not
     * an empty list, when the table is empty.
     */
    public static ArrayList<Model_GetDignosisInfoByPatient> SelectAll() {
        ArrayList<Model_GetDignosisInfoByPatient> itemList = null;
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName, null);
        if (cursor != null && cursor.moveToFirst()) {
            itemList = new ArrayList<>();
            do {

                Model_GetDignosisInfoByPatient item = new Model_GetDignosisInfoByPatient();
                item.RowNum = cursor.getString(cursor.getColumnIndex(ROWNUM));
                item.id = cursor.getString(cursor.getColumnIndex(ID));
                item.medicalCondtion = cursor.getString(cursor.getColumnIndex(MEDICALCONDTION));
                item.acuteChronicType = cursor.getString(cursor.getColumnIndex(ACUTECHRONICTYPE));
                item.PageCount = cursor.getString(cursor.getColumnIndex(PAGECOUNT));
                item.aboutMe = cursor.getString(cursor.getColumnIndex(ABOUTME));
                item.DignosisStatus = cursor.getString(cursor.getColumnIndex(DIGNOSISSTATUS));
                itemList.add(item);
            }
            while (cursor.moveToNext());
            cursor.close();
        }
        return itemList;
    }

    public static ArrayList<Model_GetDignosisInfoByPatient> SelectByOnGoing() {
        ArrayList<Model_GetDignosisInfoByPatient> itemList = null;
        // A row whose status is NULL, '' or anything other than 'Past' lands here, so
        // SelectByOnGoing and SelectByPast never share a row and together cover the whole table.
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName + " WHERE ifnull("+ DIGNOSISSTATUS +",'') != 'Past'", null);
        if (cursor != null && cursor.moveToFirst()) {
            itemList = new ArrayList<>();
            do {

                Model_GetDignosisInfoByPatient item = new Model_GetDignosisInfoByPatient();
                item.RowNum = cursor.getString(cursor.getColumnIndex(ROWNUM));
                item.id = cursor.getString(cursor.getColumnIndex(ID));
                item.medicalCondtion = cursor.getString(cursor.getColumnIndex(MEDICALCONDTION));
                item.acuteChronicType = cursor.getString(cursor.getColumnIndex(ACUTECHRONICTYPE));
                item.PageCount = cursor.getString(cursor.getColumnIndex(PAGECOUNT));
                item.aboutMe = cursor.getString(cursor.getColumnIndex(ABOUTME));
                item.DignosisStatus = cursor.getString(cursor.getColumnIndex(DIGNOSISSTATUS));

                itemList.add(item);
            }
            while (cursor.moveToNext());
            cursor.close();
        }
        return itemList;
    }

    public static ArrayList<Model_GetDignosisInfoByPatient> SelectByPast() {
        ArrayList<Model_GetDignosisInfoByPatient> itemList = null;
        // Equality is never true for a NULL status, so those rows only show up in SelectByOnGoing.
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName + " WHERE "+ DIGNOSISSTATUS +" = 'Past'", null);
        if (cursor != null && cursor.moveToFirst()) {
            itemList = new ArrayList<>();
            do {

                Model_GetDignosisInfoByPatient item = new Model_GetDignosisInfoByPatient();
                item.RowNum = cursor.getString(cursor.getColumnIndex(ROWNUM));
                item.id = cursor.getString(cursor.getColumnIndex(ID));
                item.medicalCondtion = cursor.getString(cursor.getColumnIndex(MEDICALCONDTION));
                item.acuteChronicType = cursor.getString(cursor.getColumnIndex(ACUTECHRONICTYPE));
                item.PageCount = cursor.getString(cursor.getColumnIndex(PAGECOUNT));
                item.aboutMe = cursor.getString(cursor.getColumnIndex(ABOUTME));
                item.DignosisStatus = cursor.getString(cursor.getColumnIndex(DIGNOSISSTATUS));

                itemList.add(item);
            }
            while (cursor.moveToNext());
            cursor.close();
        }
        return itemList;
    }

    /**
     * All rows go in under one transaction and commit together. Nothing checks for duplicates, so
     * loading the same list twice stores every record twice unless the table definition prevents
     * it.
     */
    public static void Insert(ArrayList<Model_GetDignosisInfoByPatient> item) {

            SQLiteDatabase db = NativeApp.sqLiteDatabase;
            db.beginTransaction();
            for (Model_GetDignosisInfoByPatient item2 : item) {

                ContentValues values = new ContentValues();
                values.put(ROWNUM, item2.RowNum);
                values.put(ID, item2.id);
                values.put(MEDICALCONDTION, item2.medicalCondtion);
                values.put(ACUTECHRONICTYPE, item2.acuteChronicType);
                values.put(PAGECOUNT, item2.PageCount);
                values.put(ABOUTME, item2.aboutMe);
                values.put(DIGNOSISSTATUS, item2.DignosisStatus);
                values.put(MODIFIEDDATE, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                // A failed insert returns -1 without throwing and is not checked, so the remaining
                // rows still commit.
                db.insert(TableName, null, values);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
    }

    /**
     * With a null where clause this removes every row and returns how many were removed.
     */
    public static int deleteAll() {
        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }

    /**
     * The id is bound as a query argument; a null id becomes the text "null" through
     * String.valueOf.
     */
    public static void deleteMedication(String id) {
        String Query = "delete from " + TableName + " where Id=?";
        NativeApp.sqLiteDatabase.execSQL(Query, new Object[]{String.valueOf(id)});
    }

}
