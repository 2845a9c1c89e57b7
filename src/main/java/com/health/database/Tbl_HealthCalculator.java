/*
 * Maps rows of the health calculator table to Model_HealthCalculatorValue objects and back, all
 * through the shared handle NativeApp.sqLiteDatabase. Four read methods run a raw select and copy
 * each listed column, as a string, into a fresh model per row. They differ only in filter,
 * ordering, row limit and whether they return a list or one model. Insert writes a batch in one
 * transaction, choosing per model between insert and update keyed on the Id column, and two delete
 * methods clear the table or remove rows by Id. The column name constants feed both the SQL text
 * and the cursor lookups, so renaming one changes both sides at once.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_HealthCalculatorValue;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_HealthCalculator {

    /**
     * Name of the SQLite table every query and write in this class targets; it is concatenated
     * straight into the SQL strings.
     */
    public static final String TableName = "HealthCalculator_Tbl";
    public static final String AUTO_ID = "auto_Id";
    /**
     * Column name constants, used both as ContentValues keys on write and as getColumnIndex keys
     * on read, so each must match a real column of the table exactly.
     */
    public static final String ID = "Id";
    public static final String CUSTOMERCODE = "customerCode";
    public static final String HEIGHT = "height";
    public static final String WEIGHT = "weight";
    public static final String BODYMASSINDEX = "bodyMassIndex";
    public static final String WAISTTOHEIGHTRATIO = "waisttoHeightRatio";
    public static final String BODYADIPOSITYINDEX = "bodyAdiposityIndex";
    public static final String NECK = "neck";
    public static final String CHEST = "chest";
    public static final String WAIST = "waist";
    public static final String HIPS = "hips";
    public static final String ACTIVILYSTATUS = "activilyStatus";
    public static final String ORGID = "orgId";
    public static final String CREATEDBY = "createdBy";
    public static final String DATE = "date";
    public static final String PAGECOUNT = "pageCount";
    public static final String CALORIE = "calorie";
    public static final String BASICMETABOLICRATE = "basicMetabolicRate";
    public static final String IDEALBODYWEIGTH = "idealBodyWeigth";
    public static final String MODIFIEDDATE = "modifieddate";
    public static final String LEANMASS = "leanMass";
    public static final String TOTALBODYWATER = "totalBodyWater";
    public static final String CARBOHYDRATE = "carbohydrate";
    public static final String PROTIEN = "protien";
    public static final String FATINTAKE = "fatIntake";
    public static final String BODYSHAP = "bodyShape";
    public static final String MAXHEARTRATE = "maxHeartRate";
    public static final String TARGETHEARTRATE = "targetHeartRate";
    public static final String HEALTHYWEIGHTRANGE = "healthyWeightRange";
    public static final String GENDER = "gender";
    public static final String AGE = "age";
    public static final String AGEUNIT = "ageUnit";

    /**
     * Returns one model per row in whatever order SQLite yields them, since the query has no ORDER
     * BY. The list is created only after moveToFirst succeeds, so an empty table gives null rather
     * than an empty list, and callers must check for null before iterating.
     */
    public static ArrayList<Model_HealthCalculatorValue> SelectAll() {
        ArrayList<Model_HealthCalculatorValue> ModelArray = null;
        Model_HealthCalculatorValue model;
        Cursor mCursor = NativeApp.sqLiteDatabase.rawQuery(
                "Select * from " + TableName, null);
        // moveToFirst returns false for an empty result, which skips both the list creation and
        // the loop.
        if (mCursor != null && mCursor.moveToFirst()) {
            ModelArray = new ArrayList<Model_HealthCalculatorValue>();
            do {
                model = new Model_HealthCalculatorValue();
                // Columns are looked up by name, so their order in the table does not matter; a
                // name missing from the table gives index -1, and getString then throws instead of
                // returning null.
                model.Id = mCursor.getString(mCursor.getColumnIndex(ID));
                model.customerCode = mCursor.getString(mCursor.getColumnIndex(CUSTOMERCODE));
                model.height = mCursor.getString(mCursor.getColumnIndex(HEIGHT));
                // Every value, numeric or not, is read as text, so a stored number such as 72.5
                // arrives as the string "72.5" and any arithmetic is left to the caller.
                model.weight = mCursor.getString(mCursor.getColumnIndex(WEIGHT));
                model.bodyMassIndex = mCursor.getString(mCursor.getColumnIndex(BODYMASSINDEX));
                model.waisttoHeightRatio = mCursor.getString(mCursor.getColumnIndex(WAISTTOHEIGHTRATIO));
                model.bodyAdiposityIndex = mCursor.getString(mCursor.getColumnIndex(BODYADIPOSITYINDEX));
                model.neck = mCursor.getString(mCursor.getColumnIndex(NECK));
                model.chest = mCursor.getString(mCursor.getColumnIndex(CHEST));
                model.waist = mCursor.getString(mCursor.getColumnIndex(WAIST));
                model.hips = mCursor.getString(mCursor.getColumnIndex(HIPS));
                model.activilyStatus = mCursor.getString(mCursor.getColumnIndex(ACTIVILYSTATUS));
                model.orgId = mCursor.getString(mCursor.getColumnIndex(ORGID));
                model.createdBy = mCursor.getString(mCursor.getColumnIndex(CREATEDBY));
                model.date = mCursor.getString(mCursor.getColumnIndex(DATE));
                model.pageCount = mCursor.getString(mCursor.getColumnIndex(PAGECOUNT));
                model.calorie = mCursor.getString(mCursor.getColumnIndex(CALORIE));
                model.basicMetabolicRate = mCursor.getString(mCursor.getColumnIndex(BASICMETABOLICRATE));
                model.idealBodyWeigth = mCursor.getString(mCursor.getColumnIndex(IDEALBODYWEIGTH));

                model.leanMass = mCursor.getString(mCursor.getColumnIndex(LEANMASS));
                model.totalBodyWater = mCursor.getString(mCursor.getColumnIndex(TOTALBODYWATER));
                model.carbohydrate = mCursor.getString(mCursor.getColumnIndex(CARBOHYDRATE));
                model.protien = mCursor.getString(mCursor.getColumnIndex(PROTIEN));
                model.fatIntake = mCursor.getString(mCursor.getColumnIndex(FATINTAKE));
                model.bodyShape = mCursor.getString(mCursor.getColumnIndex(BODYSHAP));
                model.maxHeartRate = mCursor.getString(mCursor.getColumnIndex(MAXHEARTRATE));
                model.targetHeartRate = mCursor.getString(mCursor.getColumnIndex(TARGETHEARTRATE));
                model.healthyWeightRange = mCursor.getString(mCursor.getColumnIndex(HEALTHYWEIGHTRANGE));
                model.gender = mCursor.getString(mCursor.getColumnIndex(GENDER));
                model.age = mCursor.getString(mCursor.getColumnIndex(AGE));
                model.ageUnit = mCursor.getString(mCursor.getColumnIndex(AGEUNIT));
                // Each row gets its own model object created at the top of the loop, so the list
                // never holds the same instance twice.
                ModelArray.add(model);
            } while (mCursor.moveToNext());
            // The cursor is closed after the last row has been copied, inside the branch that
            // found rows.
            mCursor.close();
        }
        return ModelArray;
    }


    /**
     * Walks every row but rebuilds model on each pass, so only the values of the last row visited
     * survive; with rows A, B and C returned in that order the result is C. With no ORDER BY,
     * which row is last follows SQLite's own order. An empty table leaves model at null, and null
     * is returned.
     */
    public static Model_HealthCalculatorValue SelectAllDataToModel() {
        Model_HealthCalculatorValue model = null;
        Cursor mCursor = NativeApp.sqLiteDatabase.rawQuery(
                "Select * from " + TableName, null);
        if (mCursor != null && mCursor.moveToFirst()) {
            // The loop keeps no earlier model, so each pass discards the previous one; only the
            // final assignment reaches the return.
            do {
                model = new Model_HealthCalculatorValue();
                model.Id = mCursor.getString(mCursor.getColumnIndex(ID));
                model.customerCode = mCursor.getString(mCursor.getColumnIndex(CUSTOMERCODE));
                model.height = mCursor.getString(mCursor.getColumnIndex(HEIGHT));
                model.weight = mCursor.getString(mCursor.getColumnIndex(WEIGHT));
                model.bodyMassIndex = mCursor.getString(mCursor.getColumnIndex(BODYMASSINDEX));
                model.waisttoHeightRatio = mCursor.getString(mCursor.getColumnIndex(WAISTTOHEIGHTRATIO));
                model.bodyAdiposityIndex = mCursor.getString(mCursor.getColumnIndex(BODYADIPOSITYINDEX));
                model.neck = mCursor.getString(mCursor.getColumnIndex(NECK));
                model.chest = mCursor.getString(mCursor.getColumnIndex(CHEST));
                model.waist = mCursor.getString(mCursor.getColumnIndex(WAIST));
                model.hips = mCursor.getString(mCursor.getColumnIndex(HIPS));
                model.activilyStatus = mCursor.getString(mCursor.getColumnIndex(ACTIVILYSTATUS));
                model.orgId = mCursor.getString(mCursor.getColumnIndex(ORGID));
                model.createdBy = mCursor.getString(mCursor.getColumnIndex(CREATEDBY));
                model.date = mCursor.getString(mCursor.getColumnIndex(DATE));
                model.pageCount = mCursor.getString(mCursor.getColumnIndex(PAGECOUNT));
                model.calorie = mCursor.getString(mCursor.getColumnIndex(CALORIE));
                model.basicMetabolicRate = mCursor.getString(mCursor.getColumnIndex(BASICMETABOLICRATE));
                model.idealBodyWeigth = mCursor.getString(mCursor.getColumnIndex(IDEALBODYWEIGTH));
                model.leanMass = mCursor.getString(mCursor.getColumnIndex(LEANMASS));
                model.totalBodyWater = mCursor.getString(mCursor.getColumnIndex(TOTALBODYWATER));
                model.carbohydrate = mCursor.getString(mCursor.getColumnIndex(CARBOHYDRATE));
                model.protien = mCursor.getString(mCursor.getColumnIndex(PROTIEN));
                model.fatIntake = mCursor.getString(mCursor.getColumnIndex(FATINTAKE));
                model.bodyShape = mCursor.getString(mCursor.getColumnIndex(BODYSHAP));
                model.maxHeartRate = mCursor.getString(mCursor.getColumnIndex(MAXHEARTRATE));
                model.targetHeartRate = mCursor.getString(mCursor.getColumnIndex(TARGETHEARTRATE));
                model.healthyWeightRange = mCursor.getString(mCursor.getColumnIndex(HEALTHYWEIGHTRANGE));
                model.gender = mCursor.getString(mCursor.getColumnIndex(GENDER));
                model.age = mCursor.getString(mCursor.getColumnIndex(AGE));
                model.ageUnit = mCursor.getString(mCursor.getColumnIndex(AGEUNIT));

            } while (mCursor.moveToNext());
            mCursor.close();
        }
        return model;
    }

    /**
     * Matches the date column exactly as text through a bound parameter, so the value must be
     * written the same way it was stored. String.valueOf turns a null argument into the text
     * "null", which then matches only rows storing that literal. When several rows share the date,
     * the model from the last one visited is returned, as in SelectAllDataToModel, and null is
     * returned when none match.
     */
    public static Model_HealthCalculatorValue SelectAllDataToModelByDate(String date) {
        Model_HealthCalculatorValue model = null;
        Cursor mCursor = NativeApp.sqLiteDatabase.rawQuery(
                "Select * from " + TableName + " where " + DATE + " = ?", new String[]{String.valueOf(date)});
        if (mCursor != null && mCursor.moveToFirst()) {
            do {
                model = new Model_HealthCalculatorValue();
                model.Id = mCursor.getString(mCursor.getColumnIndex(ID));
                model.customerCode = mCursor.getString(mCursor.getColumnIndex(CUSTOMERCODE));
                model.height = mCursor.getString(mCursor.getColumnIndex(HEIGHT));
                model.weight = mCursor.getString(mCursor.getColumnIndex(WEIGHT));
                model.bodyMassIndex = mCursor.getString(mCursor.getColumnIndex(BODYMASSINDEX));
                model.waisttoHeightRatio = mCursor.getString(mCursor.getColumnIndex(WAISTTOHEIGHTRATIO));
                model.bodyAdiposityIndex = mCursor.getString(mCursor.getColumnIndex(BODYADIPOSITYINDEX));
                model.neck = mCursor.getString(mCursor.getColumnIndex(NECK));
                model.chest = mCursor.getString(mCursor.getColumnIndex(CHEST));
                model.waist = mCursor.getString(mCursor.getColumnIndex(WAIST));
                model.hips = mCursor.getString(mCursor.getColumnIndex(HIPS));
                model.activilyStatus = mCursor.getString(mCursor.getColumnIndex(ACTIVILYSTATUS));
                model.orgId = mCursor.getString(mCursor.getColumnIndex(ORGID));
                model.createdBy = mCursor.getString(mCursor.getColumnIndex(CREATEDBY));
                model.date = mCursor.getString(mCursor.getColumnIndex(DATE));
                model.pageCount = mCursor.getString(mCursor.getColumnIndex(PAGECOUNT));
                model.calorie = mCursor.getString(mCursor.getColumnIndex(CALORIE));
                model.basicMetabolicRate = mCursor.getString(mCursor.getColumnIndex(BASICMETABOLICRATE));
                model.idealBodyWeigth = mCursor.getString(mCursor.getColumnIndex(IDEALBODYWEIGTH));
                model.leanMass = mCursor.getString(mCursor.getColumnIndex(LEANMASS));
                model.totalBodyWater = mCursor.getString(mCursor.getColumnIndex(TOTALBODYWATER));
                model.carbohydrate = mCursor.getString(mCursor.getColumnIndex(CARBOHYDRATE));
                model.protien = mCursor.getString(mCursor.getColumnIndex(PROTIEN));
                model.fatIntake = mCursor.getString(mCursor.getColumnIndex(FATINTAKE));
                model.bodyShape = mCursor.getString(mCursor.getColumnIndex(BODYSHAP));
                model.maxHeartRate = mCursor.getString(mCursor.getColumnIndex(MAXHEARTRATE));
                model.targetHeartRate = mCursor.getString(mCursor.getColumnIndex(TARGETHEARTRATE));
                model.healthyWeightRange = mCursor.getString(mCursor.getColumnIndex(HEALTHYWEIGHTRANGE));
                model.gender = mCursor.getString(mCursor.getColumnIndex(GENDER));
                model.age = mCursor.getString(mCursor.getColumnIndex(AGE));
                model.ageUnit = mCursor.getString(mCursor.getColumnIndex(AGEUNIT));
            } while (mCursor.moveToNext());
            mCursor.close();
        }
        return model;
    }


    /**
     * Sorts by SQLite's date() of the stored text ascending and keeps the first ten, so with
     * fifteen rows on fifteen different days the ten earliest come back, oldest first. date()
     * yields NULL for text it cannot parse, and NULLs sort first in ascending order, so such rows
     * would fill the leading slots. An empty table returns null.
     */
    public static ArrayList<Model_HealthCalculatorValue> SelectForChart() {
        ArrayList<Model_HealthCalculatorValue> ModelArray = null;
        Model_HealthCalculatorValue model;
        Cursor mCursor = NativeApp.sqLiteDatabase.rawQuery(
                "Select * from " + TableName + " Order By date(" + DATE + ") ASC LIMIT 10", null);
        if (mCursor != null && mCursor.moveToFirst()) {
            ModelArray = new ArrayList<Model_HealthCalculatorValue>();
            do {
                model = new Model_HealthCalculatorValue();
                model.Id = mCursor.getString(mCursor.getColumnIndex(ID));
                model.customerCode = mCursor.getString(mCursor.getColumnIndex(CUSTOMERCODE));
                model.height = mCursor.getString(mCursor.getColumnIndex(HEIGHT));
                model.weight = mCursor.getString(mCursor.getColumnIndex(WEIGHT));
                model.bodyMassIndex = mCursor.getString(mCursor.getColumnIndex(BODYMASSINDEX));
                model.waisttoHeightRatio = mCursor.getString(mCursor.getColumnIndex(WAISTTOHEIGHTRATIO));
                model.bodyAdiposityIndex = mCursor.getString(mCursor.getColumnIndex(BODYADIPOSITYINDEX));
                model.neck = mCursor.getString(mCursor.getColumnIndex(NECK));
                model.chest = mCursor.getString(mCursor.getColumnIndex(CHEST));
                model.waist = mCursor.getString(mCursor.getColumnIndex(WAIST));
                model.hips = mCursor.getString(mCursor.getColumnIndex(HIPS));
                model.activilyStatus = mCursor.getString(mCursor.getColumnIndex(ACTIVILYSTATUS));
                model.orgId = mCursor.getString(mCursor.getColumnIndex(ORGID));
                model.createdBy = mCursor.getString(mCursor.getColumnIndex(CREATEDBY));
                model.date = mCursor.getString(mCursor.getColumnIndex(DATE));
                model.pageCount = mCursor.getString(mCursor.getColumnIndex(PAGECOUNT));
                model.calorie = mCursor.getString(mCursor.getColumnIndex(CALORIE));
                model.basicMetabolicRate = mCursor.getString(mCursor.getColumnIndex(BASICMETABOLICRATE));
                model.idealBodyWeigth = mCursor.getString(mCursor.getColumnIndex(IDEALBODYWEIGTH));

                model.leanMass = mCursor.getString(mCursor.getColumnIndex(LEANMASS));
                model.totalBodyWater = mCursor.getString(mCursor.getColumnIndex(TOTALBODYWATER));
                model.carbohydrate = mCursor.getString(mCursor.getColumnIndex(CARBOHYDRATE));
                model.protien = mCursor.getString(mCursor.getColumnIndex(PROTIEN));
                model.fatIntake = mCursor.getString(mCursor.getColumnIndex(FATINTAKE));
                model.bodyShape = mCursor.getString(mCursor.getColumnIndex(BODYSHAP));
                model.maxHeartRate = mCursor.getString(mCursor.getColumnIndex(MAXHEARTRATE));
                model.targetHeartRate = mCursor.getString(mCursor.getColumnIndex(TARGETHEARTRATE));
                model.healthyWeightRange = mCursor.getString(mCursor.getColumnIndex(HEALTHYWEIGHTRANGE));
                model.gender = mCursor.getString(mCursor.getColumnIndex(GENDER));
                model.age = mCursor.getString(mCursor.getColumnIndex(AGE));
                model.ageUnit = mCursor.getString(mCursor.getColumnIndex(AGEUNIT));
                ModelArray.add(model);
            } while (mCursor.moveToNext());
            mCursor.close();
        }
        return ModelArray;
    }

    /**
     * Writes the whole batch inside one transaction, building a ContentValues of every mapped
     * column per model. Each Id already present is updated in place and each new Id is inserted,
     * so calling it again with the same data leaves one row per Id.
     */
    public static void Insert(ArrayList<Model_HealthCalculatorValue> ModelArray) {
        SQLiteDatabase mSqLiteDatabase = NativeApp.sqLiteDatabase;
        // If any statement in the loop throws, setTransactionSuccessful is never reached, so
        // endTransaction in the finally block rolls the batch back.
        mSqLiteDatabase.beginTransaction();
        try {
        ContentValues mValues;
        // A null list throws here, inside the try, so the finally block still ends the transaction
        // without committing anything.
        for (Model_HealthCalculatorValue model : ModelArray) {
            mValues = new ContentValues();
            mValues.put(ID, model.Id);
            mValues.put(CUSTOMERCODE, model.customerCode);
            mValues.put(HEIGHT, model.height);
            mValues.put(WEIGHT, model.weight);
            mValues.put(BODYMASSINDEX, model.bodyMassIndex);
            mValues.put(WAISTTOHEIGHTRATIO, model.waisttoHeightRatio);
            mValues.put(BODYADIPOSITYINDEX, model.bodyAdiposityIndex);
            mValues.put(WAIST, model.waist);
            mValues.put(HIPS, model.hips);
            mValues.put(ACTIVILYSTATUS, model.activilyStatus);
            mValues.put(ORGID, model.orgId);
            mValues.put(CREATEDBY, model.createdBy);
            mValues.put(DATE, model.date);
            mValues.put(PAGECOUNT, model.pageCount);
            mValues.put(CALORIE, model.calorie);
            mValues.put(BASICMETABOLICRATE, model.basicMetabolicRate);
            mValues.put(IDEALBODYWEIGTH, model.idealBodyWeigth);
            // The modified-date column is not taken from the model; each row is stamped with the
            // time CM.getCurrentDate returns for this pattern at the moment that row is built.
            mValues.put(MODIFIEDDATE, CM.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            mValues.put(NECK, model.neck);
            mValues.put(CHEST, model.chest);
            mValues.put(LEANMASS, model.leanMass);
            mValues.put(TOTALBODYWATER, model.totalBodyWater);
            mValues.put(CARBOHYDRATE, model.carbohydrate);
            mValues.put(PROTIEN, model.protien);
            mValues.put(FATINTAKE, model.fatIntake);
            mValues.put(BODYSHAP, model.bodyShape);
            mValues.put(MAXHEARTRATE, model.maxHeartRate);
            mValues.put(TARGETHEARTRATE, model.targetHeartRate);
            mValues.put(HEALTHYWEIGHTRANGE, model.healthyWeightRange);
            mValues.put(GENDER, model.gender);
            mValues.put(AGE, model.age);
            mValues.put(AGEUNIT, model.ageUnit);

            // The existence check on the Id picks the write path: a missing Id leads to insert, a
            // present one to update.
            if (!CM.CheckIsDataAlreadyInDBorNot(TableName, ID, model.Id)) {
                mSqLiteDatabase.insert(TableName, null, mValues);
            } else {
                // The update targets rows whose Id text equals model.Id and overwrites every
                // column placed in mValues above, including the fresh modified-date stamp.
                mSqLiteDatabase.update(TableName, mValues, ID + "=?", new String[]{String.valueOf(model.Id)});
            }
        }
        // Reached only after every model in the list has been written, so either the whole batch
        // commits or none of it does.
        mSqLiteDatabase.setTransactionSuccessful();
        } finally {
        mSqLiteDatabase.endTransaction();
        }
    }

    /**
     * A null where clause makes delete remove every row of the table; the int that delete returns
     * is passed back unchanged.
     */
    public static int deleteAll() {
        SQLiteDatabase mSqLiteDatabase = NativeApp.sqLiteDatabase;
        int del = mSqLiteDatabase.delete(TableName, null, null);
        return del;
    }

    /**
     * Removes every row whose Id equals the given text; no count is returned, so a call matching
     * nothing finishes silently.
     */
    public static void deleteCalculator(String id) {
        SQLiteDatabase mSqLiteDatabase = NativeApp.sqLiteDatabase;
        // String.valueOf turns a null id into the text "null", so a null argument removes only
        // rows storing that literal.
        mSqLiteDatabase.execSQL("delete from " + TableName + " where " + ID + "=?", new Object[]{String.valueOf(id)});
    }
}
