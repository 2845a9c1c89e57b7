/*
 * Declares a concrete activity that inherits everything from ViewAddOtherReportBase.
 */
package com.health.activity;

public class ViewAddOtherReport extends ViewAddOtherReportBase {
}
