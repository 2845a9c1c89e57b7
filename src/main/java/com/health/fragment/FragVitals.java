/*
 * Vitals screen fragment that takes all its behaviour from FragVitalsBase.
 */
package com.health.fragment;

public class FragVitals extends FragVitalsBase {

}
