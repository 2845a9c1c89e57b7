/*
 * Concrete activity that adds nothing to ViewStakeHolderReportBase.
 */
package com.health.activity;

public class ViewStakeHolderReport extends ViewStakeHolderReportBase  {
}
