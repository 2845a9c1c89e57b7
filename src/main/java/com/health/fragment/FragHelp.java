/*
 * Concrete help screen; all its behaviour comes from FragHelpBase.
 */
package com.health.fragment;

public class FragHelp extends FragHelpBase {



}
