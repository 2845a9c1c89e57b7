/*
 * Concrete activity whose behaviour all comes from abstract ViewAddFeelingLogDetailBase.
 */
package com.health.activity;

public class ViewAddFeelingLogDetail extends ViewAddFeelingLogDetailBase {

	
}
