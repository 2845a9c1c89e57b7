// Stand-in for com.google.android.gms.common.api.GoogleApiClient (Google Play services' API
// client): there is no Play services app behind it, so it connects at once when asked to, or
// when it is built with enableAutoManage, and never fails.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    private boolean mConnected;

    GoogleApiClient() {
    }

    /**
     * Connects at once and calls no listener; in the library connecting is asynchronous and
     * reports through callbacks.
     */
    public void connect() {
        mConnected = true;
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {

        private boolean mAutoManage;

        public Builder(Context context) {
        }

        public Builder addApi(Api<?> api) {
            return this;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        /** The client is managed with the activity: here it is connected as soon as it is built. */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            mAutoManage = true;
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient();
            if (mAutoManage) {
                client.connect();
            }
            return client;
        }
    }
}
