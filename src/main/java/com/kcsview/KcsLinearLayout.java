/*
 * Adds nothing to LinearLayout. Each constructor passes straight to the parent, so the
 * orientation, children and styling all come from the declaring layout.
 */
package com.kcsview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The app's LinearLayout (e.g. the row holding one attached document image).
 */
public class KcsLinearLayout extends LinearLayout {

    public KcsLinearLayout(Context context) {
        super(context);
    }

    public KcsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KcsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
