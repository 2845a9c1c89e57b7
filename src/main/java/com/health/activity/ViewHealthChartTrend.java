/*
 * Concrete subclass that adds nothing to ViewHealthChartTrendBase.
 */
package com.health.activity;

public class ViewHealthChartTrend extends ViewHealthChartTrendBase {
}
