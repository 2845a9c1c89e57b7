/*
 * Holds one slot label with flags starting unselected and enabled.
 */
package com.health.model;

public class Model_TimeSlot
{
    public String slot;
    public Boolean selected = false;
    public Boolean enabled = true;
}
