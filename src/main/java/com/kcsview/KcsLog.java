/*
 * Forwards info messages to Log.i. String.valueOf turns a null message into "null".
 */
package com.kcsview;

import android.util.Log;

/**
 * The app's log calls, written to android.util.Log.
 */
public class KcsLog {

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
