package com.health.activity;

/**
 * Concrete activity; all behaviour comes from ViewAddBodyDimensionsBase.
 */
public class ViewAddBodyDimensions extends ViewAddBodyDimensionsBase {
}
