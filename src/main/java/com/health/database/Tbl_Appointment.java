/*
 * Maps appointment records between Model_Appointment objects and the Appointment_Tbl table, always
 * through the static handle NativeApp.sqLiteDatabase, so every method assumes that handle is
 * already set. Insert writes a batch in one transaction. It stamps every row with the caller's
 * IsUpcoming value and, for each AppointmentId, chooses between an insert and an update. The
 * readers either fill a single model that ends up holding the last row visited, or build a list
 * filtered by doctor note and recommendation or by the IsUpcoming tag. The delete methods remove
 * rows by id, by IsUpcoming tag, or all at once.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_Appointment;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_Appointment {

    /**
     * Table name concatenated into every SQL string below; the other constants are its column
     * names, used both as ContentValues keys when writing and for cursor column lookups when
     * reading.
     */
    public static final String TableName = "Appointment_Tbl";
    /**
     * Insert does not take this value from the model. It stores its Isupcoming argument here for
     * every row, and SelectUpcomingAppointmentList and deleteAppointmentUpcomingFlag filter on it.
     */
    public static final String IS_UPCOMING = "IsUpcoming";
    public static final String ROW_NUM = "RowNum";
    public static final String APPOINTMENT_ID = "AppointmentId";
    public static final String NAME = "Name";
    public static final String ADDRESS = "Address";
    public static final String MOBILE_NO = "MobileNo";
    public static final String DATE = "Date";
    public static final String TIME = "Time";
    public static final String REASON = "Reason";
    public static final String IS_SET_ALARM = "IsSetAlarm";
    public static final String ALARM_DATE = "AlarmDate";
    public static final String ALARM_TIME = "AlarmTime";
    /**
     * SelectAll and SelectDateTime do not read these three columns; both list readers do, and
     * SelectAllAppointmentList filters on the doctor note and Recommendation.
     */
    public static final String MYNOTE = "MyNote";
    public static final String DOCTORNOTE = "DoctorNote";
    public static final String RECOMMENDATION = "Recommendation";
    /**
     * Column BookAppointmentName backs the model's bookAppointmentName field.
     */
    public static final String DOCTOR_NAME = "BookAppointmentName";
    /**
     * Column Flag holds the model's boolean flag. ContentValues stores true as 1 and false as 0,
     * and the readers turn it back with getInt(...) > 0, so 1 gives true and 0 gives false.
     */
    public static final String FROMBOOKAPPOINTMENT = "Flag";
    public static final String ENABLEXROOMID = "EnableXRoomID";

    // Every row overwrites the same model, so the values of the last row are returned.
    public static Model_Appointment SelectAll() {
        SQLiteDatabase mDb = NativeApp.sqLiteDatabase;
        Model_Appointment Arr_Appointment = new Model_Appointment();
        Cursor cursor = null;
        cursor = mDb.rawQuery("Select * from " + TableName, null);
        // With three rows, the model ends up holding the third row's values. With no rows the loop
        // is skipped and a fresh Model_Appointment with default field values is returned, never
        // null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Alarm date and time, both notes and Recommendation are left at their defaults
                // here; SelectDateTime reads the alarm pair separately.
                Arr_Appointment.IsUpcoming = (cursor.getString(cursor.getColumnIndex(IS_UPCOMING)));
                Arr_Appointment.RowNum = (cursor.getString(cursor.getColumnIndex(ROW_NUM)));
                Arr_Appointment.AppointmentId = (cursor.getString(cursor.getColumnIndex(APPOINTMENT_ID)));
                Arr_Appointment.Name = (cursor.getString(cursor.getColumnIndex(NAME)));
                Arr_Appointment.Address = (cursor.getString(cursor.getColumnIndex(ADDRESS)));
                Arr_Appointment.MobileNo = (cursor.getString(cursor.getColumnIndex(MOBILE_NO)));
                Arr_Appointment.Date = (cursor.getString(cursor.getColumnIndex(DATE)));
                Arr_Appointment.Time = (cursor.getString(cursor.getColumnIndex(TIME)));
                Arr_Appointment.Reason = (cursor.getString(cursor.getColumnIndex(REASON)));
                Arr_Appointment.IsSetAlarm = (cursor.getString(cursor.getColumnIndex(IS_SET_ALARM)));
                Arr_Appointment.bookAppointmentName = (cursor.getString(cursor.getColumnIndex(DOCTOR_NAME)));
                Arr_Appointment.flag = cursor.getInt(cursor.getColumnIndex(FROMBOOKAPPOINTMENT)) > 0;
                Arr_Appointment.EnableXRoomID = (cursor.getString(cursor.getColumnIndex(ENABLEXROOMID)));

            } while (cursor.moveToNext());
            cursor.close();
        }
        return Arr_Appointment;
    }

    /**
     * Reads only AlarmDate and AlarmTime, scanning every row the way SelectAll does, so the model
     * holds the alarm pair of the last row visited. All other fields keep their defaults, and an
     * empty table still returns a model, only with unset alarm fields.
     */
    public static Model_Appointment SelectDateTime() {
        SQLiteDatabase mDb = NativeApp.sqLiteDatabase;
        Model_Appointment Arr_Appointment = new Model_Appointment();
        Cursor cursor = null;
        cursor = mDb.rawQuery("Select * from " + TableName, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {

                Arr_Appointment.AlarmDate = (cursor.getString(cursor.getColumnIndex(ALARM_DATE)));
                Arr_Appointment.AlarmTime = (cursor.getString(cursor.getColumnIndex(ALARM_TIME)));

            } while (cursor.moveToNext());
            cursor.close();
        }
        return Arr_Appointment;
    }

    /**
     * Returns appointments that have a doctor note and a Recommendation of 1, one new model per
     * row. When no row matches it returns null instead of an empty list, so callers must check for
     * null.
     */
    public static ArrayList<Model_Appointment> SelectAllAppointmentList() {
        SQLiteDatabase mDb = NativeApp.sqLiteDatabase;
        ArrayList<Model_Appointment> Arr_Appointment = null;
        Cursor cursor = null;
        // In SQLite a NULL DoctorNote makes the != '' test NULL, so NULL notes are excluded along
        // with empty ones. Ordering uses datetime(Date), so Date must be in a form SQLite's date
        // functions parse; values it cannot parse become NULL and sort first in ascending order.
        cursor = mDb.rawQuery("Select * from " + TableName + " where " + DOCTORNOTE + " != '' AND " + RECOMMENDATION + " == '1' Order By datetime(Date) ASC", null);
        if (cursor != null && cursor.moveToFirst()) {
            // The list is created only once a first row exists, which is why an empty result gives
            // null.
            Arr_Appointment = new ArrayList<Model_Appointment>();
            do {
                Model_Appointment model_Appointment = new Model_Appointment();

                model_Appointment.IsUpcoming = (cursor.getString(cursor.getColumnIndex(IS_UPCOMING)));
                model_Appointment.RowNum = (cursor.getString(cursor.getColumnIndex(ROW_NUM)));
                model_Appointment.AppointmentId = (cursor.getString(cursor.getColumnIndex(APPOINTMENT_ID)));
                model_Appointment.Name = (cursor.getString(cursor.getColumnIndex(NAME)));
                model_Appointment.Address = (cursor.getString(cursor.getColumnIndex(ADDRESS)));
                model_Appointment.MobileNo = (cursor.getString(cursor.getColumnIndex(MOBILE_NO)));
                model_Appointment.Date = (cursor.getString(cursor.getColumnIndex(DATE)));
                model_Appointment.Time = (cursor.getString(cursor.getColumnIndex(TIME)));
                model_Appointment.Reason = (cursor.getString(cursor.getColumnIndex(REASON)));
                model_Appointment.IsSetAlarm = (cursor.getString(cursor.getColumnIndex(IS_SET_ALARM)));

                // Unlike SelectAll, this reader also fills the alarm pair, both notes and
                // Recommendation.
                model_Appointment.AlarmDate = (cursor.getString(cursor.getColumnIndex(ALARM_DATE)));
                model_Appointment.AlarmTime = (cursor.getString(cursor.getColumnIndex(ALARM_TIME)));
                model_Appointment.DoctorNotes = (cursor.getString(cursor.getColumnIndex(DOCTORNOTE)));
                model_Appointment.MyNotes = (cursor.getString(cursor.getColumnIndex(MYNOTE)));
                model_Appointment.Recommendation = (cursor.getInt(cursor.getColumnIndex(RECOMMENDATION)));
                model_Appointment.bookAppointmentName = (cursor.getString(cursor.getColumnIndex(DOCTOR_NAME)));
                model_Appointment.flag = cursor.getInt(cursor.getColumnIndex(FROMBOOKAPPOINTMENT)) > 0;
                model_Appointment.EnableXRoomID = (cursor.getString(cursor.getColumnIndex(ENABLEXROOMID)));
                Arr_Appointment.add(model_Appointment);

            } while (cursor.moveToNext());
            cursor.close();
        }
        return Arr_Appointment;
    }

    /**
     * Returns the rows whose IsUpcoming equals the given tag, the value Insert stored for them, or
     * null when none match. String.valueOf turns a null tag into the text "null", which is then
     * matched literally.
     */
    public static ArrayList<Model_Appointment> SelectUpcomingAppointmentList(String Isupcoming) {
        SQLiteDatabase mDb = NativeApp.sqLiteDatabase;
        ArrayList<Model_Appointment> Arr_Appointment = null;
        Cursor cursor = null;
        // Sorts by the raw Date text, not datetime(Date), so the order follows string comparison
        // of the stored values. The tag is bound as a parameter rather than concatenated into the
        // SQL.
        cursor = mDb.rawQuery("Select * from " + TableName + " where " + IS_UPCOMING + " =? Order By date ASC",
                new String[]{String.valueOf(Isupcoming)});
        if (cursor != null && cursor.moveToFirst()) {
            Arr_Appointment = new ArrayList<Model_Appointment>();
            do {
                Model_Appointment model_Appointment = new Model_Appointment();

                model_Appointment.IsUpcoming = (cursor.getString(cursor.getColumnIndex(IS_UPCOMING)));
                model_Appointment.RowNum = (cursor.getString(cursor.getColumnIndex(ROW_NUM)));
                model_Appointment.AppointmentId = (cursor.getString(cursor.getColumnIndex(APPOINTMENT_ID)));
                model_Appointment.Name = (cursor.getString(cursor.getColumnIndex(NAME)));
                model_Appointment.Address = (cursor.getString(cursor.getColumnIndex(ADDRESS)));
                model_Appointment.MobileNo = (cursor.getString(cursor.getColumnIndex(MOBILE_NO)));
                model_Appointment.Date = (cursor.getString(cursor.getColumnIndex(DATE)));
                model_Appointment.Time = (cursor.getString(cursor.getColumnIndex(TIME)));
                model_Appointment.Reason = (cursor.getString(cursor.getColumnIndex(REASON)));
                model_Appointment.IsSetAlarm = (cursor.getString(cursor.getColumnIndex(IS_SET_ALARM)));

                model_Appointment.AlarmDate = (cursor.getString(cursor.getColumnIndex(ALARM_DATE)));
                model_Appointment.AlarmTime = (cursor.getString(cursor.getColumnIndex(ALARM_TIME)));
                model_Appointment.DoctorNotes = (cursor.getString(cursor.getColumnIndex(DOCTORNOTE)));
                model_Appointment.MyNotes = (cursor.getString(cursor.getColumnIndex(MYNOTE)));
                model_Appointment.Recommendation = (cursor.getInt(cursor.getColumnIndex(RECOMMENDATION)));
                model_Appointment.bookAppointmentName = (cursor.getString(cursor.getColumnIndex(DOCTOR_NAME)));
                model_Appointment.flag = cursor.getInt(cursor.getColumnIndex(FROMBOOKAPPOINTMENT)) > 0;
                model_Appointment.EnableXRoomID = (cursor.getString(cursor.getColumnIndex(ENABLEXROOMID)));
                Arr_Appointment.add(model_Appointment);

            } while (cursor.moveToNext());
            cursor.close();
        }
        return Arr_Appointment;
    }

    // Inserts new appointments and updates the ones already stored.
    public static void Insert(ArrayList<Model_Appointment> Arr_Pre, String Isupcoming) {
        SQLiteDatabase myDB = NativeApp.sqLiteDatabase;
        // One transaction around the loop makes the whole batch commit together at endTransaction
        // instead of once per row. An empty list commits an empty transaction and changes nothing.
        myDB.beginTransaction();
        ContentValues contentValues;
        for (Model_Appointment model_appointment : Arr_Pre) {

            contentValues = new ContentValues();
            // Every row gets the Isupcoming argument rather than the model's own IsUpcoming, so
            // one call always tags its whole batch alike.
            contentValues.put(IS_UPCOMING, Isupcoming);
            contentValues.put(ROW_NUM, model_appointment.RowNum);
            contentValues.put(APPOINTMENT_ID, model_appointment.AppointmentId);
            contentValues.put(NAME, model_appointment.Name);
            contentValues.put(ADDRESS, model_appointment.Address);
            contentValues.put(MOBILE_NO, model_appointment.MobileNo);
            contentValues.put(DATE, model_appointment.Date);
            contentValues.put(TIME, model_appointment.Time);
            contentValues.put(REASON, model_appointment.Reason);
            contentValues.put(IS_SET_ALARM, model_appointment.IsSetAlarm);
            contentValues.put(ALARM_DATE, model_appointment.AlarmDate);
            contentValues.put(ALARM_TIME, model_appointment.AlarmTime);
            contentValues.put(MYNOTE, model_appointment.MyNotes);
            contentValues.put(DOCTORNOTE, model_appointment.DoctorNotes);
            contentValues.put(RECOMMENDATION, model_appointment.Recommendation);
            contentValues.put(DOCTOR_NAME, model_appointment.bookAppointmentName);
            contentValues.put(FROMBOOKAPPOINTMENT, model_appointment.flag);
            contentValues.put(ENABLEXROOMID, model_appointment.EnableXRoomID);

            // The existence check on AppointmentId decides the path: an id not yet stored is
            // inserted, and an id already present is updated, so resending an appointment replaces
            // its columns instead of adding a second row.
            if (!CM.CheckIsDataAlreadyInDBorNot(TableName, APPOINTMENT_ID, model_appointment.AppointmentId)) {
                myDB.insert(TableName, null, contentValues);
            } else {
                // The update matches on AppointmentId and rewrites every column, IsUpcoming
                // included, so the row carries the tag of the latest Insert that contained it.
                myDB.update(TableName, contentValues, APPOINTMENT_ID + "=?",
                        new String[]{String.valueOf(model_appointment.AppointmentId)});
            }
        }
        // setTransactionSuccessful has to come before endTransaction; without it the whole batch
        // would be rolled back.
        myDB.setTransactionSuccessful();
        myDB.endTransaction();
    }


    /**
     * Removes every row with the given AppointmentId; the id is bound as an argument, not
     * concatenated into the SQL.
     */
    public static void deleteAppointmentId(String id) {
        SQLiteDatabase myDb = NativeApp.sqLiteDatabase;
        myDb.execSQL("delete from " + TableName + " where " + APPOINTMENT_ID + "=?", new Object[]{id});
    }

    /**
     * Removes every row carrying the given IsUpcoming tag, the counterpart of Insert's tagging.
     * One group can therefore be cleared while rows with other tags stay.
     */
    public static void deleteAppointmentUpcomingFlag(String AppointmentFlag) {
        SQLiteDatabase myDb = NativeApp.sqLiteDatabase;
        myDb.execSQL("delete from " + TableName + " where " + IS_UPCOMING + "=?", new Object[]{AppointmentFlag});
    }

    /**
     * A null where clause deletes every row in the table; the returned int is whatever
     * SQLiteDatabase.delete reports.
     */
    public static int deleteAll() {

        return NativeApp.sqLiteDatabase.delete(TableName, null, null);
    }


}
