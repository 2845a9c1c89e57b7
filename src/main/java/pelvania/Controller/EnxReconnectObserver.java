package pelvania.Controller;

import org.json.JSONObject;

/**
 * Callbacks for a reconnect attempt after a network drop, and for its success.
 */
public interface EnxReconnectObserver {

    /**
     * @param type type of disconnection
     *
     * Called when the network is disconnected and a reconnect is attempted.
     */
    void onReconnect(String type);

    /**
     *
     * @param room current room instance
     * @param eventObject return response object
     *
     * Called when the reconnect succeeded.
     */
    void onUserReconnectSuccess(EnxRoom room, JSONObject eventObject);
}
