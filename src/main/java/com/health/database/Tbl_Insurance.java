/*
 * Mirrors insurance policy records in a table on the shared NativeApp.sqLiteDatabase handle, keyed
 * by the Id carried in each Model_GetInsuranceData. Insert merges a batch into the table inside
 * one transaction, updating rows whose Id is already present and inserting the rest. SelectAll
 * reads every column back into model objects, and the two delete methods remove every row or a
 * single Id.
 */
package com.health.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.health.NativeApp;
import com.health.model.Model_GetInsuranceData;
import com.health.utils.CM;

import java.util.ArrayList;

public class Tbl_Insurance {
	public static final String TableName = "Insurance_Tbl";

	public static final String AUTO_ID = "auto_Id";
	public static final String ID = "Id";
	public static final String CUSTOMER_CODE = "CustomerCode";
	public static final String INSURANCE_COMPANY = "InsuranceCompany";
	public static final String INSURANCE_PLAN_NAME = "InsurancePlanName";
	public static final String INSURANCE_POLICY_NO = "InsurancePolicyNo";
	public static final String PAY_BACK_DETAILS = "PaybackDetails";
	public static final String PREMIUM_AMOUNT = "PremiumAmount";
	public static final String FREQUENCY = "Frequency";
	public static final String EXPIRATION_DATE = "ExpirationDate";
	public static final String NEXT_PREMIUM_DATE = "NextPremiumDate";
	public static final String ROW_NUM = "RowNum";
	public static final String PREMIUM_ALARM_DATE = "PremiumAlarmDate";
	public static final String PREMIUM_ALARM_TIME = "PremiumAlarmTime";
	public static final String IS_SET_ALARM = "IsSetAlarm";
	/**
	 * The insurance card is stored under the column FileName and maps to the model's fileName
	 * field.
	 */
	public static final String INSURANCE_CARD = "FileName";

	/**
	 * Returns null when the table is empty; Id and RowNum are read as integers and every other
	 * column as text.
	 */
	public static ArrayList<Model_GetInsuranceData> SelectAll() {
		Cursor _cur = null;
		ArrayList<Model_GetInsuranceData> allDailyIntakeEntry = null;
		String selectQuery = "Select * from " + TableName;
		_cur = NativeApp.sqLiteDatabase.rawQuery(selectQuery, null);
		if (_cur != null && _cur.moveToFirst()) {
			allDailyIntakeEntry = new ArrayList<Model_GetInsuranceData>();
			do {
				Model_GetInsuranceData obj = new Model_GetInsuranceData();
				obj.Id = _cur.getInt(_cur.getColumnIndex(ID));
				obj.CustomerCode = (_cur.getString(_cur.getColumnIndex(CUSTOMER_CODE)));
				obj.InsuranceCompany = (_cur.getString(_cur.getColumnIndex(INSURANCE_COMPANY)));
				obj.InsurancePlanName = (_cur.getString(_cur.getColumnIndex(INSURANCE_PLAN_NAME)));
				obj.InsurancePolicyNo = (_cur.getString(_cur.getColumnIndex(INSURANCE_POLICY_NO)));
				obj.PaybackDetails = (_cur.getString(_cur.getColumnIndex(PAY_BACK_DETAILS)));
				obj.PremiumAmount = (_cur.getString(_cur.getColumnIndex(PREMIUM_AMOUNT)));
				obj.Frequency = (_cur.getString(_cur.getColumnIndex(FREQUENCY)));				
				obj.ExpirationDate =(_cur.getString(_cur.getColumnIndex(EXPIRATION_DATE)));
				obj.NextPremiumDate = (_cur.getString(_cur.getColumnIndex(NEXT_PREMIUM_DATE)));
				obj.RowNum = (_cur.getInt(_cur.getColumnIndex(ROW_NUM)));
				obj.PremiumAlarmDate = (_cur.getString(_cur.getColumnIndex(PREMIUM_ALARM_DATE)));
				obj.PremiumAlarmTime = (_cur.getString(_cur.getColumnIndex(PREMIUM_ALARM_TIME)));
				obj.IsSetAlarm = (_cur.getString(_cur.getColumnIndex(IS_SET_ALARM)));
				obj.fileName = (_cur.getString(_cur.getColumnIndex(INSURANCE_CARD)));				
				allDailyIntakeEntry.add(obj);
			} while (_cur.moveToNext());
			_cur.close();
		}

		return allDailyIntakeEntry;
	}

	public static void Insert(ArrayList<Model_GetInsuranceData> data) {
		SQLiteDatabase db = NativeApp.sqLiteDatabase;
		db.beginTransaction();
		for (Model_GetInsuranceData obj : data) {
			// Both branches below use this same ContentValues, so an update rewrites every column,
			// including Id itself with its unchanged value.
			ContentValues row = new ContentValues();
			row.put(ID, obj.Id);
			row.put(CUSTOMER_CODE, obj.CustomerCode);
			row.put(INSURANCE_COMPANY, obj.InsuranceCompany);
			row.put(INSURANCE_PLAN_NAME, obj.InsurancePlanName);
			row.put(INSURANCE_POLICY_NO, obj.InsurancePolicyNo);			
			row.put(PAY_BACK_DETAILS, obj.PaybackDetails);
			row.put(PREMIUM_AMOUNT, obj.PremiumAmount);
			row.put(FREQUENCY, obj.Frequency);
			row.put(EXPIRATION_DATE, obj.ExpirationDate);
			row.put(NEXT_PREMIUM_DATE, obj.NextPremiumDate);
			row.put(ROW_NUM, obj.RowNum);
			row.put(PREMIUM_ALARM_DATE, obj.PremiumAlarmDate);
			row.put(PREMIUM_ALARM_TIME, obj.PremiumAlarmTime);
			row.put(IS_SET_ALARM, obj.IsSetAlarm);
			row.put(INSURANCE_CARD, obj.fileName);
			// Existence is checked row by row through CM.CheckIsDataAlreadyInDBorNot with the Id
			// as text; when that check finds Id 7 already stored and Id 9 not, row 7 is updated in
			// place and row 9 is inserted.
			if(!CM.CheckIsDataAlreadyInDBorNot(TableName, ID, Integer.toString(obj.Id))){
				db.insert(TableName, null, row);
			}		
			else{
				// The int Id is joined into the where clause, giving for example Id=7.
				db.update(TableName, row, ID + "=" + obj.Id, null);
			}		
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public static int deleteAll() {
		int count = 0;
		count = NativeApp.sqLiteDatabase.delete(TableName, null, null);
		return count;
	}
	
	 public static void deleteContactInfo(int id) {

		 // The int is written into the SQL text inside quotes, so id 7 produces where Id='7'.
		 NativeApp.sqLiteDatabase.execSQL("delete from " + TableName + " where " + ID + "='" + id + "'");
	  }
}
