/*
 * An AppCompatImageView that carries two public string fields, which other code sets and reads. No
 * constructor assigns them, so both start null.
 */
package com.kcsview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that remembers the file it shows: imgPath is the local path of the picked or
 * captured file, imgPathBytrArry the file name sent to the server for it.
 */
public class KcsImageView extends AppCompatImageView {

    /**
     * Neither field is read or written inside this class; readers must allow for null.
     */
    public String imgPath;
    public String imgPathBytrArry;

    public KcsImageView(Context context) {
        super(context);
    }

    public KcsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KcsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
