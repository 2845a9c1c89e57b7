/*
 * Concrete subclass with no members of its own; all behaviour comes from FragDashboardBase.
 */
package com.health.fragment;

public class FragDashboard extends FragDashboardBase {
}
