/*
 * Immutable entry holding id, title, subtitle, brand name and alarm text, never reporting itself
 * as a section or subsection.
 */
package com.health.model;

import com.health.interfaceimpl.Item;

public class EntryItem implements Item{

    public final String title;
    public final String subtitle;
    public final String id;
    public final String brandName;
    public final String isAlarmSet;

    /**
     * The id comes first, before title, and all five values are stored as given, with no null
     * checks.
     */
    public EntryItem(String _id,String title, String subtitle,String brandName,String isAlarmSet) {
        this.id=_id;
        this.title = title;
        this.subtitle = subtitle;
        this.brandName=brandName;
        this.isAlarmSet=isAlarmSet;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public boolean isSubSection() {
        return false;
    }
}
