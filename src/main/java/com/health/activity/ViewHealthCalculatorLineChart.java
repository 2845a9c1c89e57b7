package com.health.activity;

/**
 * Concrete activity; all behaviour comes from ViewHealthCalculatorLineChartBase.
 */
public class ViewHealthCalculatorLineChart extends ViewHealthCalculatorLineChartBase {
}
