/*
 * Concrete entry-page activity; all of its behaviour comes from ViewEntryPageBase.
 */
package com.health.activity;

public class ViewEntryPage extends ViewEntryPageBase {
}
