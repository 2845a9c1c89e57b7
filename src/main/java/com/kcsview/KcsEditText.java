/*
 * Gives layouts an input field in a custom font. The attribute-taking constructors look up a
 * typeface through CM.getTypeFace after the parent constructor runs. A null result keeps the
 * inherited typeface.
 */
package com.kcsview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.health.utils.CM;

/**
 * EditText in the font named by its "typeface" attribute (see CM.getTypeFace).
 */
public class KcsEditText extends AppCompatEditText {

    /**
     * Created from code there are no attributes, so the default font is kept.
     */
    public KcsEditText(Context context) {
        super(context);
    }

    public KcsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(attrs);
    }

    public KcsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTypeface(attrs);
    }

    private void applyTypeface(AttributeSet attrs) {
        Typeface typeface = CM.getTypeFace(getContext(), attrs);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
