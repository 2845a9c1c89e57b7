/*
 * Concrete activity with no members of its own, extending ViewAddGlucoseBase.
 */
package com.health.activity;

public class ViewAddGlucose extends ViewAddGlucoseBase{

}
