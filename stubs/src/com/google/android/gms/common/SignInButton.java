// Stand-in for com.google.android.gms.common.SignInButton (Google sign-in): a plain button that
// reads "Sign in"; it has one size.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {

    public static final int SIZE_STANDARD = 0;

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Sign in");
    }

    /**
     * The size is ignored; the library resizes the button.
     */
    public void setSize(int buttonSize) {
    }
}
