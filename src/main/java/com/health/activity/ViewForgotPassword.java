/*
 * Concrete activity; all of its behaviour comes from ViewForgotPasswordBase.
 */
package com.health.activity;

public class ViewForgotPassword extends ViewForgotPasswordBase {
}
