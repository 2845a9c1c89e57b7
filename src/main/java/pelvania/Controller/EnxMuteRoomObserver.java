package pelvania.Controller;

import org.json.JSONObject;

/**
 * Callbacks for hard mute and unmute of the whole room. Each one is given its event as a JSON
 * object.
 */
public interface EnxMuteRoomObserver {

    /**
     * @param eventObject return object
     * Triggered when the room is hard muted.
     */
    void onHardMuted(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Triggered when the room is hard unmuted.
     */
    void onHardUnMuted(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Triggered when a hard mute is received.
     */
    void onReceivedHardMute(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Triggered when a hard unmute is received.
     */
    void onReceivedHardUnMute(JSONObject eventObject);
}
