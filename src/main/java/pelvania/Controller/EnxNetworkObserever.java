package pelvania.Controller;

import org.json.JSONObject;

/**
 * Callbacks for connection loss and interruption, each given the event as JSON.
 */
public interface EnxNetworkObserever {

    /**
     * @param eventObject return object
     * Called when the connection is lost.
     */
    void onConnectionLost(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Called when the connection is interrupted.
     */
    void onConnectionInterrupted(JSONObject eventObject);
}
