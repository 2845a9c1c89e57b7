/*
 * Concrete vitals entry screen that adds nothing to ViewAddVitalsDetailBase.
 */
package com.health.activity;

public class ViewAddVitalsDetail extends ViewAddVitalsDetailBase {

}
