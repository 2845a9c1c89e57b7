/*
 * Concrete home-page activity; all behaviour comes from ViewHomePageBase.
 */
package com.health.activity;

public class ViewHomePage extends ViewHomePageBase {

}
