// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google sign-in): the
// signed-in Google account's id, names, e-mail and granted scopes.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class GoogleSignInAccount {

    private final String mId;
    private final String mEmail;
    private final String mDisplayName;
    private final String mGivenName;
    private final String mFamilyName;
    private final Set<Scope> mGrantedScopes;

    GoogleSignInAccount(String id, String email, String displayName, String givenName, String familyName,
            Set<Scope> grantedScopes) {
        mId = id;
        mEmail = email;
        mDisplayName = displayName;
        mGivenName = givenName;
        mFamilyName = familyName;
        mGrantedScopes = grantedScopes;
    }

    public String getId() {
        return mId;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getGivenName() {
        return mGivenName;
    }

    public String getFamilyName() {
        return mFamilyName;
    }

    public Set<Scope> getGrantedScopes() {
        return mGrantedScopes;
    }
}
