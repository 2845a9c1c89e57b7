/*
 * Concrete health calculator fragment; it adds nothing to FragHealthCalculatorBase.
 */
package com.health.fragment;

public class FragHealthCalculator extends FragHealthCalculatorBase {

}
