/*
 * Concrete lab-reports screen that adds nothing to its base class.
 */
package com.health.activity;

public class ViewLabReports extends ViewLabReportsBase {

}
