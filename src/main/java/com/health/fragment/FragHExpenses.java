/*
 * Concrete expenses fragment; it adds nothing to FragHExpensesBase.
 */
package com.health.fragment;

public class FragHExpenses extends FragHExpensesBase {
}
