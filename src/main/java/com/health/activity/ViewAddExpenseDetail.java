/*
 * Concrete activity whose behaviour all comes from abstract ViewAddExpenseDetailBase.
 */
package com.health.activity;

public class ViewAddExpenseDetail extends ViewAddExpenseDetailBase {


}
