/*
 * Fixed integer ids for the binding variables, starting at 0 for _all and rising by one per
 * variable. The binding classes compare against these values, so each must stay unique. Model (10)
 * and model (14) are separate ids even though the names differ only in case.
 */
package com.health;

/**
 * Generated-code equivalent: ids of the binding variables, the same numbers that
 * DataBinderMapperImpl.InnerBrLookup names and the *BindingImpl classes test in setVariable.
 */
public class BR {
  public static final int _all = 0;

  public static final int modelCriticalAlert = 1;

  public static final int modelCriticalReminder = 2;

  public static final int surgeryModel = 3;

  public static final int articleModel = 4;

  public static final int feelingLog = 5;

  public static final int familyaccount = 6;

  public static final int hcproviderModel = 7;

  public static final int vitalModel = 8;

  public static final int expenseModel = 9;

  public static final int Model = 10;

  public static final int modelAddLabOrder = 11;

  public static final int doctorBadgeCount = 12;

  public static final int vaccinationModel = 13;

  public static final int model = 14;

  public static final int detail = 15;

  public static final int familyModel = 16;

  public static final int docappo = 17;
}
