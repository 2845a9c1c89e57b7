package com.health.activity;

/**
 * Concrete activity; all behaviour comes from ViewAddHealthDetailsBase.
 */
public class ViewAddHealthDetails extends ViewAddHealthDetailsBase {
}
