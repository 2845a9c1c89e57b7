/*
 * Header row for a sub-section of a mixed list; its flags are the mirror of SectionItem's, so an
 * adapter can tell the two apart.
 */
package com.health.model;

import com.health.interfaceimpl.Item;

/**
 * Sub-section header row (e.g. ongoing / past) inside a section of a mixed list.
 */
public class SubSectionItem implements Item {

    private final String title;

    public SubSectionItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    /**
     * Always true, while isSection is always false.
     */
    @Override
    public boolean isSubSection() {
        return true;
    }
}
