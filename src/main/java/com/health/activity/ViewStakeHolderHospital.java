/*
 * Concrete hospital search screen, inheriting all behaviour from ViewStakeHolderHospitalBase.
 */
package com.health.activity;

public class ViewStakeHolderHospital extends ViewStakeHolderHospitalBase  {
}
