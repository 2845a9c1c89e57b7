/*
 * Concrete activity whose behaviour is entirely inherited from ViewStakeHolderDoctorBase.
 */
package com.health.activity;

public class ViewStakeHolderDoctor extends ViewStakeHolderDoctorBase {
}
