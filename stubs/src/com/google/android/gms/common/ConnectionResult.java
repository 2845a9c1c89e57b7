// Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services' API client):
// the result code that says Play services are there.
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
