/*
 * Concrete emergency-contact adapter that only forwards the activity to its base.
 */
package com.health.adapter;

import android.app.Activity;

public class AdptViewEMC extends AdptViewEMCBase {

    public AdptViewEMC(Activity mActivity) {
        super(mActivity);
    }
}
