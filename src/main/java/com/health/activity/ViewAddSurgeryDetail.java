/*
 * Concrete surgery-detail activity that inherits all of ViewAddSurgeryDetailBase unchanged.
 */
package com.health.activity;

public class ViewAddSurgeryDetail extends ViewAddSurgeryDetailBase {
}
