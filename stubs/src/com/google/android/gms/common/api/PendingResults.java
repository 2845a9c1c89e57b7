// Stand-in for com.google.android.gms.common.api.PendingResults (Google Play services' API
// client): results that are already there.
package com.google.android.gms.common.api;

public final class PendingResults {

    private PendingResults() {
    }

    /** A result whose callback is told at once, on the caller's thread. */
    public static <R> PendingResult<R> immediatePendingResult(final R result) {
        return new PendingResult<R>() {
            @Override
            public void setResultCallback(ResultCallback<? super R> callback) {
                callback.onResult(result);
            }
        };
    }
}
