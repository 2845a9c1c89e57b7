/*
 * Stores vaccination records in a local SQLite table via the shared NativeApp.sqLiteDatabase
 * handle. Each row holds a name, details, lot number, test date, notes, alarm date, alarm time,
 * alarm flag and a card file name. Three readers map rows into Model_GetVaccination: SelectAll
 * folds the table into one model, SelectAllVaccinationList returns every row with all fields, and
 * SelectAllVaccinationListDate returns rows ordered by test date without the alarm fields.
 * VaccinationInsert upserts a batch keyed by Id in one transaction, and rows are removed all
 * together or by Id.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetVaccination;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_Vaccination {

    public static final String TableName = "Vaccination_Tbl";
    /**
     * The Id column is the upsert key in VaccinationInsert and the match column for
     * deleteVaccinationId.
     */
    public static final String VACCINATION_ID = "Id";
    public static final String VACCINATION_FOR = "VaccinationFor";
    public static final String VACCINATION_NAME = "VaccinationName";
    public static final String VACCINATION_DETAIL = "VaccinationDetails";
    public static final String VACCINATION_LOT_NUMBER = "VaccinationLotNumber";
    public static final String VACCINATION_TEST_DATE = "TestDate";
    public static final String VACCINATION_NOTE = "Notes";
    /**
     * VaccinationInsert writes the three alarm columns, but only SelectAllVaccinationList reads
     * them back.
     */
    public static final String VACCINATION_ALARMDATE = "alarmdate";
    public static final String VACCINATION_ALARMTIME = "alarmtime";
    public static final String VACCINATION_ISSETALARM = "issetalarm";
    public static final String VACCINATION_CARD = "FileName";

    /**
     * Returns a single model, never null, because each row overwrites the same fields. With rows
     * Id 4 then Id 9, the result carries row 9's values. An empty table gives a model with only
     * its default field values, and alarm columns are not copied.
     */
    public static Model_GetVaccination SelectAll() {

        Model_GetVaccination models = new Model_GetVaccination();
        SQLiteDatabase mSQLiteDatabase = NativeApp.sqLiteDatabase;

        String allData = "Select * from " + TableName;
        Cursor corsorResult = mSQLiteDatabase.rawQuery(allData, null);

        if (corsorResult != null && corsorResult.moveToFirst()) {

            do {

                models.Id = corsorResult.getInt(corsorResult.getColumnIndex(VACCINATION_ID));
                models.VaccinationFor = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_FOR));
                models.VaccinationName = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_NAME));
                models.VaccinationDetails = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_DETAIL));
                models.VaccinationLotNumber = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_LOT_NUMBER));
                models.TestDate = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_TEST_DATE));
                models.Notes = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_NOTE));
                models.fileName = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_CARD));


            } while (corsorResult.moveToNext());

            corsorResult.close();
        }
        return models;
    }

    /**
     * Returns null when the table is empty. Otherwise it returns one model per row carrying every
     * column, including the alarm date, time and flag strings.
     */
    public static ArrayList<Model_GetVaccination> SelectAllVaccinationList() {
        ArrayList<Model_GetVaccination> models = null;
        String allData = "Select * from " + TableName;
        Cursor corsorResult = NativeApp.sqLiteDatabase.rawQuery(allData, null);

        if (corsorResult != null && corsorResult.moveToFirst()) {
            models = new ArrayList<>();
            do {

                Model_GetVaccination vaccination = new Model_GetVaccination();
                vaccination.Id = corsorResult.getInt(corsorResult.getColumnIndex(VACCINATION_ID));
                vaccination.VaccinationFor = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_FOR));
                vaccination.VaccinationName = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_NAME));
                vaccination.VaccinationDetails = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_DETAIL));
                vaccination.VaccinationLotNumber = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_LOT_NUMBER));
                vaccination.TestDate = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_TEST_DATE));
                vaccination.Notes = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_NOTE));
                vaccination.AlarmDate = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_ALARMDATE));
                vaccination.AlarmTime = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_ALARMTIME));
                vaccination.IsSetAlarm = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_ISSETALARM));
                vaccination.fileName = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_CARD));
                models.add(vaccination);


            } while (corsorResult.moveToNext());

            corsorResult.close();
        }
        return models;
    }

    public static ArrayList<Model_GetVaccination> SelectAllVaccinationListDate() {
        ArrayList<Model_GetVaccination> models = null;
        // Rows are ordered by the stored TestDate values in ascending order, so text dates sort by
        // character rather than by calendar. The alarm fields are left unset on these models.
        String allData = "Select * from " + TableName + " Order By " + VACCINATION_TEST_DATE + " ASC";
        Cursor corsorResult = NativeApp.sqLiteDatabase.rawQuery(allData, null);

        if (corsorResult != null && corsorResult.moveToFirst()) {
            models = new ArrayList<>();
            do {

                Model_GetVaccination vaccination = new Model_GetVaccination();
                vaccination.Id = corsorResult.getInt(corsorResult.getColumnIndex(VACCINATION_ID));
                vaccination.VaccinationFor = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_FOR));
                vaccination.VaccinationName = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_NAME));
                vaccination.VaccinationDetails = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_DETAIL));
                vaccination.VaccinationLotNumber = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_LOT_NUMBER));
                vaccination.TestDate = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_TEST_DATE));
                vaccination.Notes = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_NOTE));
                vaccination.fileName = corsorResult.getString(corsorResult.getColumnIndex(VACCINATION_CARD));
                models.add(vaccination);


            } while (corsorResult.moveToNext());

            corsorResult.close();
        }
        return models;
    }


    /**
     * Every model's eleven columns are collected first and then used for either an insert or an
     * update, so both paths write the same set of values.
     */
    public static void VaccinationInsert(ArrayList<Model_GetVaccination> vaccinations) {
        SQLiteDatabase mSQLiteDatabase = NativeApp.sqLiteDatabase;
        mSQLiteDatabase.beginTransaction();
        for (Model_GetVaccination allLogModel : vaccinations) {

            ContentValues contentVal = new ContentValues();
            contentVal.put(VACCINATION_ID, allLogModel.Id);
            contentVal.put(VACCINATION_FOR, allLogModel.VaccinationFor);
            contentVal.put(VACCINATION_NAME, allLogModel.VaccinationName);
            contentVal.put(VACCINATION_DETAIL, allLogModel.VaccinationDetails);
            contentVal.put(VACCINATION_LOT_NUMBER, allLogModel.VaccinationLotNumber);
            contentVal.put(VACCINATION_TEST_DATE, allLogModel.TestDate);
            contentVal.put(VACCINATION_NOTE, allLogModel.Notes);
            contentVal.put(VACCINATION_ISSETALARM, allLogModel.IsSetAlarm);
            contentVal.put(VACCINATION_ALARMDATE, allLogModel.AlarmDate);
            contentVal.put(VACCINATION_ALARMTIME, allLogModel.AlarmTime);
            contentVal.put(VACCINATION_CARD, allLogModel.fileName);

            // The Id, turned into a string, is the value passed to CM.CheckIsDataAlreadyInDBorNot.
            // A false result inserts the row; otherwise the row whose Id matches is overwritten.
            // The where clause takes the int directly, for example Id=12.
            if (!CM.CheckIsDataAlreadyInDBorNot(TableName, VACCINATION_ID, Integer.toString(allLogModel.Id))) {

                mSQLiteDatabase.insert(TableName, null, contentVal);
            } else {
                mSQLiteDatabase.update(TableName, contentVal, "Id" + "=" + allLogModel.Id, null);
            }
        }
        // All inserts and updates from the loop commit together only because
        // setTransactionSuccessful runs before endTransaction.
        mSQLiteDatabase.setTransactionSuccessful();
        mSQLiteDatabase.endTransaction();
    }

    /**
     * Clears every vaccination row by passing a null where clause.
     */
    public static int deleteAll() {
        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }

    /**
     * The id string is bound as an argument to the delete, and rows with a different Id are left
     * untouched.
     */
    public static void deleteVaccinationId(String id) {
        NativeApp.sqLiteDatabase.execSQL("delete from " + TableName + " where Id=?", new Object[]{id});
    }
}
