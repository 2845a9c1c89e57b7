// Stand-in for com.google.android.gms.common.api.Scope (Google sign-in): an OAuth scope granted
// to a signed-in account.
package com.google.android.gms.common.api;

public final class Scope {

    private final String mScopeUri;

    public Scope(String scopeUri) {
        mScopeUri = scopeUri;
    }

    @Override
    public String toString() {
        return mScopeUri;
    }
}
