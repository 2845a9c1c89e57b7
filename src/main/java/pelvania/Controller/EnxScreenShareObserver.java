package pelvania.Controller;

import org.json.JSONObject;

/**
 * Callbacks for screen share start and stop. Each has a deprecated JSON overload that implementers
 * must still define.
 */
public interface EnxScreenShareObserver {

    /**
     * @param enxRoomObject enxRoomObject
     * Called when screen sharing starts.
     */
    void onScreenSharedStarted(EnxStream enxRoomObject);

    /**
     * @deprecated Use {@link #onScreenSharedStarted(EnxStream)} instead.
     */
    @Deprecated
    void onScreenSharedStarted(JSONObject roomObject);

    /**
     * @param enxRoomObject enxRoomObject
     * Called when screen sharing stops.
     */
    void onScreenSharedStopped(EnxStream enxRoomObject);

    /**
     * @deprecated Use {@link #onScreenSharedStopped(EnxStream)} instead.
     */
    @Deprecated
    void onScreenSharedStopped(JSONObject roomObject);
}
