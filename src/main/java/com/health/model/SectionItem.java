/*
 * Header row of a mixed list that reports itself as a section and never as a sub-section, so an
 * adapter can pick its header layout from those two flags.
 */
package com.health.model;

import com.health.interfaceimpl.Item;

/**
 * Section header row of a mixed list.
 */
public class SectionItem implements Item {

    private final String title;

    public SectionItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Always true, so a row is a section from construction on.
     */
    @Override
    public boolean isSection() {
        return true;
    }

    @Override
    public boolean isSubSection() {
        return false;
    }
}
