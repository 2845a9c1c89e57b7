/*
 * Dose-form adapter that passes its activity and string array straight to AdptViewDoseFormBase.
 */
package com.health.adapter;

import android.app.Activity;

public class AdptViewDoseForm extends AdptViewDoseFormBase {

    public AdptViewDoseForm(Activity mContext, String[] mListInfo) {
        super(mContext, mListInfo);
    }
}
