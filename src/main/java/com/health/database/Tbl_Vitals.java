/*
 * Maps vitals readings between Model_GetVitals objects and the Vitals_Tbl SQLite table through the
 * shared handle NativeApp.sqLiteDatabase, which every method uses and which must be open before
 * any call. The batch writer wraps all its rows in one transaction and looks up each Id first: a
 * new Id is inserted and a known Id is updated, so sending the same list again leaves one row per
 * Id. Readers copy cursor rows back into models, either into a single object or into a list in
 * stored order or sorted by TestDate. The delete methods clear the table or remove the rows whose
 * column equals a bound string.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_Appointment;
import com.health.model.Model_GetVitals;
import com.health.utils.CM;

import java.util.ArrayList;

/*
 * This is table class for SQLite
 * It has simple query related with Vitals.
 */
public class Tbl_Vitals {

    // declare Table Name
    public static final String TableName = "Vitals_Tbl";

    // declare only those fields which are used to store in table and requires to fetch data.
    public static final String VITALS_ID = "Id";
    /**
     * Column names are shared by the insert and the select methods, so each string is both the
     * ContentValues key that is written and the column read back by name, and it must match the
     * table's schema.
     */
    public static final String BP_SYSTOLIC = "BloodPressureSystolic";
    public static final String BP_DIASTOLIC = "BloodPressureDiaStolic";
    public static final String POSITION_BP = "PositionofBloodPressure";
    public static final String PULSE_RATE_LOCATION = "PulseRateLocation";
    public static final String TEST_DATE = "TestDate";

    /**
     * Temperature is kept in separate Celsius and Fahrenheit columns, each copied from the model
     * as given; no conversion between them happens in this class.
     */
    public static final String BODYTEMP_CEL = "BodyTempCel";
    public static final String BODYTEMP_FER = "BodyTempFer";
    public static final String PULSE_RATE = "PulseRate";

    public static final String RATE_OF_BREATH = "RateofBreathing";

    // below query insert object list of get vitals data in DB
    public static void VitalsInsert(ArrayList<Model_GetVitals> inArray) {
        // table start
        NativeApp.sqLiteDatabase.beginTransaction();

        // Each model becomes a full row of ten columns. An empty list still opens a transaction
        // and commits it with nothing written.
        for (Model_GetVitals model : inArray) {

            // contest values pass block
            ContentValues values = new ContentValues();
            // Id is written as a column and is also the value given to the existence check and to
            // the update's where clause.
            values.put(VITALS_ID, model.Id);
            values.put(BP_SYSTOLIC, model.BloodPressureSystolic);
            values.put(BP_DIASTOLIC, model.BloodPressureDiaStolic);
            values.put(POSITION_BP, model.PositionofBloodPressure);
            values.put(PULSE_RATE_LOCATION, model.PulseRateLocation);
            values.put(TEST_DATE, model.TestDate);

            values.put(BODYTEMP_CEL, model.BodyTempCel);
            values.put(BODYTEMP_FER, model.BodyTempFer);
            values.put(PULSE_RATE, model.PulseRate);
            values.put(RATE_OF_BREATH, model.RateofBreathing);

            // for avoiding duplicate data
            boolean primary = CM.CheckIsDataAlreadyInDBorNot(TableName, VITALS_ID, Integer.toString(model.Id));

            // insert data on table
            if (!primary) {
                // When the check reports no row for this Id, a new row is added.
                NativeApp.sqLiteDatabase.insert(TableName, null, values);
            } else {
                // Otherwise the stored row is overwritten with all ten values. The where clause is
                // built by concatenating the integer, so an Id of 42 gives "Id=42".
                NativeApp.sqLiteDatabase.update(TableName, values, VITALS_ID + "=" + model.Id, null);
            }
        }
        // table end
        NativeApp.sqLiteDatabase.setTransactionSuccessful();
        // Marking success before ending commits every insert and update of the batch together;
        // ending without that mark would roll them all back.
        NativeApp.sqLiteDatabase.endTransaction();
    }

    // select all vitals details
    public static Model_GetVitals SelectAll() {
        // One object is reused for every row, so each row overwrites the last and the result holds
        // the last row read. An empty table gives a fresh Model_GetVitals with default fields
        // rather than null.
        Model_GetVitals model = new Model_GetVitals();
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Columns are looked up by name, so the column order in the table does not matter
                // to this mapping.
                model.Id = cursor.getInt(cursor.getColumnIndex(VITALS_ID));
                model.BloodPressureSystolic = cursor.getString(cursor.getColumnIndex(BP_SYSTOLIC));
                model.BloodPressureDiaStolic = cursor.getString(cursor.getColumnIndex(BP_DIASTOLIC));
                model.PositionofBloodPressure = cursor.getString(cursor.getColumnIndex(POSITION_BP));
                model.PulseRateLocation = cursor.getString(cursor.getColumnIndex(PULSE_RATE_LOCATION));
                model.TestDate = cursor.getString(cursor.getColumnIndex(TEST_DATE));

                model.BodyTempCel = cursor.getString(cursor.getColumnIndex(BODYTEMP_CEL));
                model.BodyTempFer = cursor.getString(cursor.getColumnIndex(BODYTEMP_FER));
                model.PulseRate = cursor.getString(cursor.getColumnIndex(PULSE_RATE));
                model.RateofBreathing = cursor.getString(cursor.getColumnIndex(RATE_OF_BREATH));
            } while (cursor.moveToNext());
            cursor.close();
        }
        return model;
    }

    /**
     * Reads AlarmDate and AlarmTime by column name into a Model_Appointment. As in SelectAll,
     * every row overwrites the same object, and the model is returned empty when the query yields
     * no rows.
     */
    public static Model_Appointment SelectDateTime() {
        Model_Appointment model = new Model_Appointment();
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                model.AlarmDate = cursor.getString(cursor.getColumnIndex("AlarmDate"));
                model.AlarmTime = cursor.getString(cursor.getColumnIndex("AlarmTime"));
            } while (cursor.moveToNext());
            cursor.close();
        }
        return model;
    }

    /**
     * Builds one new model per row in the order the query returns them. It returns null, not an
     * empty list, when there are no rows, so callers must check for null.
     */
    public static ArrayList<Model_GetVitals> SelectAllVitalsList() {
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName, null);
        ArrayList<Model_GetVitals> array = null;
        if (cursor != null && cursor.moveToFirst()) {
            array = new ArrayList<>();
            do {
                Model_GetVitals model = new Model_GetVitals();
                model.Id = cursor.getInt(cursor.getColumnIndex(VITALS_ID));
                model.BloodPressureSystolic = cursor.getString(cursor.getColumnIndex(BP_SYSTOLIC));
                model.BloodPressureDiaStolic = cursor.getString(cursor.getColumnIndex(BP_DIASTOLIC));
                model.PositionofBloodPressure = cursor.getString(cursor.getColumnIndex(POSITION_BP));
                model.PulseRateLocation = cursor.getString(cursor.getColumnIndex(PULSE_RATE_LOCATION));
                model.TestDate = cursor.getString(cursor.getColumnIndex(TEST_DATE));

                model.BodyTempCel = cursor.getString(cursor.getColumnIndex(BODYTEMP_CEL));
                model.BodyTempFer = cursor.getString(cursor.getColumnIndex(BODYTEMP_FER));
                model.PulseRate = cursor.getString(cursor.getColumnIndex(PULSE_RATE));
                model.RateofBreathing = cursor.getString(cursor.getColumnIndex(RATE_OF_BREATH));
                array.add(model);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return array;
    }

    public static ArrayList<Model_GetVitals> SelectAllVitalsListDate() {
        // The mapping matches SelectAllVitalsList, but rows are sorted by SQLite's ordering of the
        // stored TestDate values. If those values are text, they sort by character order, which
        // matches time order only for a fixed-width, most-significant-first format.
        Cursor cursor = NativeApp.sqLiteDatabase.rawQuery("Select * from " + TableName + " Order By " + TEST_DATE + " ASC", null);
        // The result is again null when the query yields no rows.
        ArrayList<Model_GetVitals> array = null;
        if (cursor != null && cursor.moveToFirst()) {
            array = new ArrayList<>();
            do {
                Model_GetVitals model = new Model_GetVitals();
                model.Id = cursor.getInt(cursor.getColumnIndex(VITALS_ID));
                model.BloodPressureSystolic = cursor.getString(cursor.getColumnIndex(BP_SYSTOLIC));
                model.BloodPressureDiaStolic = cursor.getString(cursor.getColumnIndex(BP_DIASTOLIC));
                model.PositionofBloodPressure = cursor.getString(cursor.getColumnIndex(POSITION_BP));
                model.PulseRateLocation = cursor.getString(cursor.getColumnIndex(PULSE_RATE_LOCATION));
                model.TestDate = cursor.getString(cursor.getColumnIndex(TEST_DATE));

                model.BodyTempCel = cursor.getString(cursor.getColumnIndex(BODYTEMP_CEL));
                model.BodyTempFer = cursor.getString(cursor.getColumnIndex(BODYTEMP_FER));
                model.PulseRate = cursor.getString(cursor.getColumnIndex(PULSE_RATE));
                model.RateofBreathing = cursor.getString(cursor.getColumnIndex(RATE_OF_BREATH));
                array.add(model);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return array;
    }

    // delete all
    public static int deleteAll() {
        // A null where clause removes every row of the table. The count from SQLiteDatabase.delete
        // is returned to the caller unchanged.
        int delete = NativeApp.sqLiteDatabase.delete(TableName, null, null);
        return delete;
    }

    public static void deleteAppointmentId(String appointmentId) {
        // The string is bound through the ? placeholder rather than concatenated into the SQL, so
        // quotes in it cannot alter the statement.
        NativeApp.sqLiteDatabase.execSQL("delete from " + TableName + " where AppointmentId=?", new Object[]{appointmentId});
    }

    public static void deleteAppointmentUpcomingFlag(String appointmentId) {
        // Binds the given string to the IsUpcoming placeholder and deletes every matching row.
        NativeApp.sqLiteDatabase.execSQL("delete from " + TableName + " where IsUpcoming=?", new Object[]{appointmentId});
    }
}
