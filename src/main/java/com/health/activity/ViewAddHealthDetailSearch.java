package com.health.activity;

/**
 * Concrete activity; all behaviour comes from ViewAddHealthDetailSearchBase.
 */
public class ViewAddHealthDetailSearch extends ViewAddHealthDetailSearchBase {
}
