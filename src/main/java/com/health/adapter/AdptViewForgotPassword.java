/*
 * Concrete forgot-password adapter that passes the activity straight to its base.
 */
package com.health.adapter;

import android.app.Activity;

public class AdptViewForgotPassword extends AdptViewForgotPasswordBase {

    public AdptViewForgotPassword(Activity mActivity) {
        super(mActivity);
    }
}
