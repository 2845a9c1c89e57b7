/*
 * Concrete insurance activity that inherits everything from ViewInsuranceBase.
 */
package com.health.activity;

public class ViewInsurance extends ViewInsuranceBase {

}
