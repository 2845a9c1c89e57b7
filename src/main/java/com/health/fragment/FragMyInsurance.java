package com.health.fragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragMyInsurance extends FragMyInsuranceBase {
}
