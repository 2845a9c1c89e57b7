package com.health.activity;

/**
 * Concrete activity; all behaviour comes from ViewAddLabOrderBase.
 */
public class ViewAddLabOrder extends ViewAddLabOrderBase {
}
