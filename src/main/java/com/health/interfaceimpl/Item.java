/*
 * Lets entries report whether they act as section or subsection markers.
 */
package com.health.interfaceimpl;

public interface Item {
    public boolean isSection();
    public boolean isSubSection();
}
