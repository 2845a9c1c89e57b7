/*
 * Concrete activity with no members; everything comes from ViewDoctorHomeBase.
 */
package com.health.activity;

public class ViewDoctorHome extends ViewDoctorHomeBase {
}
