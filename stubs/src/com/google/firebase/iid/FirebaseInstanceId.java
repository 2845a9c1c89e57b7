// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase instance id): no Firebase
// backend here; getToken() gives a token made once per process run from a random id, the same on
// every call.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId sInstance;

    private final String mToken;

    private FirebaseInstanceId() {
        mToken = "local-fcm-" + UUID.randomUUID().toString().replace("-", "");
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    /**
     * Never null here; the library's getToken may return null until a token has been fetched.
     */
    public String getToken() {
        return mToken;
    }
}
