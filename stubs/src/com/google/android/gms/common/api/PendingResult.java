// Stand-in for com.google.android.gms.common.api.PendingResult (Google Play services' API
// client): the result of a call, handed to the callback that is set.
package com.google.android.gms.common.api;

public abstract class PendingResult<R> {

    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
