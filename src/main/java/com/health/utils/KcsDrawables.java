/*
 * Gives buttons a rounded, solid-colour background built in code. The three public methods only
 * pick a colour and pass it to setSolidFill, which builds a new drawable on each call, so no two
 * views share one.
 */
package com.health.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.health.R;

/**
 * Backgrounds built in code for the app's buttons: a solid fill with rounded corners.
 */
public class KcsDrawables {

    /** Corner radius of the button backgrounds, in dp. */
    private static final float CORNER_RADIUS_DP = 4f;

    /** Main action (submit, save, sign in): the app's purple. */
    public static void setPurpleFill(View view, Context context) {
        // The colour comes from resources through ContextCompat, so it follows the app theme's
        // colour values.
        setSolidFill(view, context, ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /** Secondary action (cancel, reset): black. */
    public static void setBlckFill(View view, Context context) {
        setSolidFill(view, context, Color.BLACK);
    }

    /** Emergency call: red. */
    public static void setRedFill(View view, Context context) {
        setSolidFill(view, context, ContextCompat.getColor(context, R.color.color_red));
    }

    private static void setSolidFill(View view, Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        // Converts dp to pixels: at a density of 2.0 the 4 dp radius becomes 8 px.
        drawable.setCornerRadius(CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density);
        // ViewCompat applies the background the same way across platform versions.
        ViewCompat.setBackground(view, drawable);
    }
}
