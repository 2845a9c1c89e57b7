/*
 * A concrete health-details welcome page whose behaviour all comes from FragWelcomeHealthBase.
 */
package com.health.fragment;

public class FragWelcomeHealth extends FragWelcomeHealthBase {

}
