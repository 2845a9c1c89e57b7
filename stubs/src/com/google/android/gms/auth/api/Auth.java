// Stand-in for com.google.android.gms.auth.api.Auth (Google sign-in): with no Play services app
// there is no Google account to sign in with, so every sign-in ends without an account; signing
// out of a connected client succeeds at once.
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class Auth {

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<GoogleSignInOptions>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }

    public static final class GoogleSignInApi {

        /** Status code of a sign-in that failed (GoogleSignInStatusCodes.SIGN_IN_FAILED). */
        private static final int SIGN_IN_FAILED = 12500;

        private GoogleSignInApi() {
        }

        /** The account picker's intent; nothing on this host answers it but a cancelled result. */
        public Intent getSignInIntent(GoogleApiClient client) {
            // Only an action is set, with no target; the library's intent opens Play services'
            // sign-in screen.
            return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        /** Whatever the picker returned, there is no account: the result is a failed sign-in. */
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            // data is ignored, so the result always fails with no account; the library reads the
            // account or the failure status from the picker's intent.
            return new GoogleSignInResult(null, new Status(SIGN_IN_FAILED));
        }

        public PendingResult<Status> signOut(GoogleApiClient client) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }
}
