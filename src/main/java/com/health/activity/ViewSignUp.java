/*
 * Concrete sign-up activity; all behaviour comes from ViewSignUpBase.
 */
package com.health.activity;

public class ViewSignUp extends ViewSignUpBase {
}
