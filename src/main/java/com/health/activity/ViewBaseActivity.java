/*
 * Concrete base activity; it adds nothing to ViewBaseActivityBase, which supplies everything.
 */
package com.health.activity;

public class ViewBaseActivity extends ViewBaseActivityBase {


}
