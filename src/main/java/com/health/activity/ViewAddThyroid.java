/*
 * Concrete thyroid-report activity that reuses ViewAddThyroidBase without changes.
 */
package com.health.activity;

public class ViewAddThyroid extends ViewAddThyroidBase {
}
