// Stand-in for com.google.android.gms.appindexing.AppIndex (App Indexing API): API is a plain Api
// for the GoogleApiClient, which talks to no one; AppIndexApi.start/end log the action and
// answer with an immediate success.
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class AppIndex {

    public static final Api<Void> API = new Api<Void>("AppIndex.API");

    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }

    public static final class AppIndexApi {

        private AppIndexApi() {
        }

        /**
         * The client is neither checked nor used; the action is only logged, where the library
         * records it through Play services.
         */
        public PendingResult<Status> start(GoogleApiClient apiClient, Action action) {
            Log.v("AppIndex", "start " + action);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }

        public PendingResult<Status> end(GoogleApiClient apiClient, Action action) {
            Log.v("AppIndex", "end " + action);
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    }
}
