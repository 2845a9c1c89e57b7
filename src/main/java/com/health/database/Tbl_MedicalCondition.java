/*
 * Reads and writes a local SQLite table of medication rows through the shared
 * NativeApp.sqLiteDatabase handle. Each row holds a name, dose, frequency, strength, intake
 * method, brand, an alarm flag and a status. Insert loads batches of Model_GetMedicalCondidtion,
 * stamping each row with the current time. The rows are read back whole, split by whether the
 * status equals 'Past', or reduced to id and alarm flag. Only UpdateIsSetAlarm writes the alarm
 * flag, and it touches a row only after CM confirms its Id exists. Every member is static and goes
 * straight to NativeApp.sqLiteDatabase, so that handle must be open before the first call.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetMedicalCondidtion;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_MedicalCondition {

    public static final String TableName = "MedicalCondition_Tbl";

    public static final String AUTO_ID = "auto_Id";

    public static final String ROWNUM = "RowNum";
    public static final String PAGECOUNT = "PageCount";
    public static final String ID = "Id";
    public static final String MEDICATIONNAME = "MedicationName";
    public static final String DOSE = "Dose";
    public static final String DOSEUNIT = "DoseUnit";
    public static final String FREQUENCY = "Frequency";
    public static final String STRENGTH = "Strength";
    public static final String STRENGTHUNIT  = "strengthUnit";
    public static final String INTAKEMETHOD = "IntakeMethod";
    public static final String BRANDNAME = "BrandName";
    public static final String ISALARMSET = "IsAlarmSet";
    public static final String MEDICALSTATUS = "MedicalStatus";
    /**
     * Only Insert writes this column, setting it to the local current time; no read method maps it
     * back into the model.
     */
    public static final String MODIFIEDDATE = "modifieddate";

    /**
     * Copies the thirteen mapped columns of every row into a model, leaving modifieddate out. When
     * the table has no rows it returns null rather than an empty list, so callers must null-check
     * before iterating.
     */
    public static ArrayList<Model_GetMedicalCondidtion> SelectAll() {
        ArrayList<Model_GetMedicalCondidtion> itemList = null;
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName, null);
        if (cursor != null && cursor.moveToFirst()) {
            itemList = new ArrayList<>();
            do {

                Model_GetMedicalCondidtion item = new Model_GetMedicalCondidtion();
                // getColumnIndex gives -1 for a column the table lacks, and getString(-1) then
                // fails, so every constant read here has to exist in the table definition.
                item.RowNum = cursor.getString(cursor.getColumnIndex(ROWNUM));
                item.Id = cursor.getString(cursor.getColumnIndex(ID));
                item.MedicationName = cursor.getString(cursor.getColumnIndex(MEDICATIONNAME));
                item.Dose = cursor.getString(cursor.getColumnIndex(DOSE));
                item.DoseUnit = cursor.getString(cursor.getColumnIndex(DOSEUNIT));
                item.Frequency = cursor.getString(cursor.getColumnIndex(FREQUENCY));
                item.PageCount = cursor.getString(cursor.getColumnIndex(PAGECOUNT));
                item.Strength = cursor.getString(cursor.getColumnIndex(STRENGTH));
                item.strengthUnit = cursor.getString(cursor.getColumnIndex(STRENGTHUNIT));
                item.IntakeMethod = cursor.getString(cursor.getColumnIndex(INTAKEMETHOD));
                item.BrandName = cursor.getString(cursor.getColumnIndex(BRANDNAME));
                item.IsAlarmSet = cursor.getString(cursor.getColumnIndex(ISALARMSET));
                item.MedicalStatus = cursor.getString(cursor.getColumnIndex(MEDICALSTATUS));

                itemList.add(item);
            }
            while (cursor.moveToNext());
            cursor.close();
        }
        return itemList;
    }

    /**
     * Uses the same mapping as SelectAll, limited to rows whose status is anything but 'Past'; it
     * returns null when none match.
     */
    public static ArrayList<Model_GetMedicalCondidtion> SelectByOnGoing() {
        ArrayList<Model_GetMedicalCondidtion> itemList = null;
        // ifnull turns a NULL status into '', so rows with no status count as ongoing, and with
        // SelectByPast every row lands in exactly one list. Example: statuses 'Past', NULL and
        // 'Current' put the NULL and 'Current' rows here and the 'Past' row in SelectByPast.
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName + " WHERE ifnull("+ MEDICALSTATUS +",'') != 'Past'", null);
        if (cursor != null && cursor.moveToFirst()) {
            itemList = new ArrayList<>();
            do {

                Model_GetMedicalCondidtion item = new Model_GetMedicalCondidtion();
                item.RowNum = cursor.getString(cursor.getColumnIndex(ROWNUM));
                item.Id = cursor.getString(cursor.getColumnIndex(ID));
                item.MedicationName = cursor.getString(cursor.getColumnIndex(MEDICATIONNAME));
                item.Dose = cursor.getString(cursor.getColumnIndex(DOSE));
                item.DoseUnit = cursor.getString(cursor.getColumnIndex(DOSEUNIT));
                item.Frequency = cursor.getString(cursor.getColumnIndex(FREQUENCY));
                item.PageCount = cursor.getString(cursor.getColumnIndex(PAGECOUNT));
                item.Strength = cursor.getString(cursor.getColumnIndex(STRENGTH));
                item.strengthUnit = cursor.getString(cursor.getColumnIndex(STRENGTHUNIT));
                item.IntakeMethod = cursor.getString(cursor.getColumnIndex(INTAKEMETHOD));
                item.BrandName = cursor.getString(cursor.getColumnIndex(BRANDNAME));
                item.IsAlarmSet = cursor.getString(cursor.getColumnIndex(ISALARMSET));
                item.MedicalStatus = cursor.getString(cursor.getColumnIndex(MEDICALSTATUS));
                itemList.add(item);
            }
            while (cursor.moveToNext());
            cursor.close();
        }
        return itemList;
    }

    public static ArrayList<Model_GetMedicalCondidtion> SelectByPast() {
        ArrayList<Model_GetMedicalCondidtion> itemList = null;
        // Equality with a NULL status is never true, so those rows never appear here; only the
        // exact text 'Past' matches.
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName + " WHERE "+ MEDICALSTATUS +" = 'Past'", null);
        if (cursor != null && cursor.moveToFirst()) {
            itemList = new ArrayList<>();
            do {

                Model_GetMedicalCondidtion item = new Model_GetMedicalCondidtion();
                item.RowNum = cursor.getString(cursor.getColumnIndex(ROWNUM));
                item.Id = cursor.getString(cursor.getColumnIndex(ID));
                item.MedicationName = cursor.getString(cursor.getColumnIndex(MEDICATIONNAME));
                item.Dose = cursor.getString(cursor.getColumnIndex(DOSE));
                item.DoseUnit = cursor.getString(cursor.getColumnIndex(DOSEUNIT));
                item.Frequency = cursor.getString(cursor.getColumnIndex(FREQUENCY));
                item.PageCount = cursor.getString(cursor.getColumnIndex(PAGECOUNT));
                item.Strength = cursor.getString(cursor.getColumnIndex(STRENGTH));
                item.strengthUnit = cursor.getString(cursor.getColumnIndex(STRENGTHUNIT));
                item.IntakeMethod = cursor.getString(cursor.getColumnIndex(INTAKEMETHOD));
                item.BrandName = cursor.getString(cursor.getColumnIndex(BRANDNAME));
                item.IsAlarmSet = cursor.getString(cursor.getColumnIndex(ISALARMSET));
                item.MedicalStatus = cursor.getString(cursor.getColumnIndex(MEDICALSTATUS));
                itemList.add(item);
            }
            while (cursor.moveToNext());
            cursor.close();
        }
        return itemList;
    }

    /**
     * Reads every row but fills only Id and IsAlarmSet; the other model fields keep whatever
     * Model_GetMedicalCondidtion starts them with. It returns null for an empty table.
     */
    public static ArrayList<Model_GetMedicalCondidtion> SelectAlarmValue() {
        ArrayList<Model_GetMedicalCondidtion> itemList = null;
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName, null);
        if (cursor != null && cursor.moveToFirst()) {
            itemList = new ArrayList<>();
            do {

                Model_GetMedicalCondidtion item = new Model_GetMedicalCondidtion();
                item.Id = cursor.getString(cursor.getColumnIndex(ID));
                item.IsAlarmSet = cursor.getString(cursor.getColumnIndex(ISALARMSET));
                itemList.add(item);
            }
            while (cursor.moveToNext());
            cursor.close();
        }
        return itemList;
    }

    /**
     * Inserts each model as a new row inside one transaction, so the whole batch commits at once.
     * IsAlarmSet is not written here and is left to UpdateIsSetAlarm, and nothing checks for an
     * existing Id, so each call adds rows.
     */
    public static void Insert(ArrayList<Model_GetMedicalCondidtion> item) {

            SQLiteDatabase db = NativeApp.sqLiteDatabase;
            db.beginTransaction();
            for (Model_GetMedicalCondidtion item2 : item) {

                ContentValues values = new ContentValues();
                values.put(ROWNUM, item2.RowNum);
                values.put(ID, item2.Id);
                values.put(MEDICATIONNAME, item2.MedicationName);
                values.put(DOSE, item2.Dose);
                values.put(DOSEUNIT, item2.DoseUnit);
                values.put(FREQUENCY, item2.Frequency);
                values.put(PAGECOUNT, item2.PageCount);
                values.put(STRENGTH, item2.Strength);
                values.put(STRENGTHUNIT, item2.strengthUnit);
                values.put(INTAKEMETHOD, item2.IntakeMethod);
                // Each row makes its own call, so a batch that crosses a second boundary can carry
                // two different timestamps.
                values.put(MODIFIEDDATE, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                values.put(BRANDNAME, item2.BrandName);
                values.put(MEDICALSTATUS, item2.MedicalStatus);
                // SQLiteDatabase.insert returns -1 on failure instead of throwing, and the result
                // is ignored, so a rejected row is skipped while the rest of the batch still
                // commits.
                db.insert(TableName, null, values);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
    }

    /**
     * Sets IsAlarmSet on the row whose Id equals id. When CM reports no such row, nothing is
     * written and no row is inserted for the unknown id.
     */
    public static void UpdateIsSetAlarm(String id,String alarm) {

            SQLiteDatabase db = NativeApp.sqLiteDatabase;
            db.beginTransaction();
                ContentValues values = new ContentValues();
                // Id is put into values as well, which rewrites the matched row's Id with the same
                // value.
                values.put(ID, id);
                values.put(ISALARMSET, alarm);

                if (CM.CheckIsDataAlreadyInDBorNot(TableName, ID, id))
                    db.update(TableName, values, ID + "=?", new String[]{String.valueOf(id)});

            db.setTransactionSuccessful();
            db.endTransaction();
    }

    public static int deleteAll() {
        // A null where clause removes every row, and the return value is the number of rows
        // deleted.
        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }


    /**
     * The id is bound as an argument rather than spliced into the SQL; String.valueOf turns a null
     * id into the text "null".
     */
    public static void deleteMedicalCondition(String id) {
        String Query = "delete from " + TableName + " where " + ID + "=?";
        NativeApp.sqLiteDatabase.execSQL(Query, new Object[]{String.valueOf(id)});
    }

}
