/*
 * Plain selectable option in which selected starts false and enabled starts true, both as Boolean
 * objects.
 */
package com.health.model;

public class Model_SummaryItem {
    public String option;
    public Boolean selected = false;
    public Boolean enabled = true;
}
