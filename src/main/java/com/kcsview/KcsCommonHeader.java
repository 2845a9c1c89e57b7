/*
 * Adds no behaviour to RelativeLayout. All three constructors pass straight to the parent, so the
 * children, attributes and styling come entirely from the declaring layout.
 */
package com.kcsview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The screens' title bar; its content (back icon, title, action icons) comes from the layout
 * that declares it.
 */
public class KcsCommonHeader extends RelativeLayout {

    public KcsCommonHeader(Context context) {
        super(context);
    }

    public KcsCommonHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KcsCommonHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
