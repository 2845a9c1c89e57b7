/*
 * Concrete web-page activity; all of its behaviour comes from ViewEntryPageWebViewBase.
 */
package com.health.activity;

public class ViewEntryPageWebView extends ViewEntryPageWebViewBase {
}
