/*
 * Concrete screen that takes all of its behaviour from ViewSelectSlotBase.
 */
package com.health.activity;

public class ViewSelectSlot extends ViewSelectSlotBase {
}
