package com.health.activity;

/**
 * Concrete activity; all behaviour comes from ViewContactUsBase.
 */
public class ViewContactUs extends ViewContactUsBase {
}
