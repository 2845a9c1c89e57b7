/*
 * Concrete activity that adds nothing to ViewWelcomeTabsBase.
 */
package com.health.activity;

public class ViewWelcomeTabs extends ViewWelcomeTabsBase {}
