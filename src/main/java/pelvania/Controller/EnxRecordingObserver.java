package pelvania.Controller;

import org.json.JSONObject;

/**
 * Callbacks for recording of the room. The "On"/"Off" pair and the start/stop event pair are
 * separate callbacks, each given JSON.
 */
public interface EnxRecordingObserver {

    /**
     * @param eventObject return object
     * Called when recording of the room is switched on.
     */
    void onRoomRecordingOn(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Called when a recording start event is received.
     */
    void onStartRecordingEvent(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Called when recording of the room is switched off.
     */
    void onRoomRecordingOff(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Called when a recording stop event is received.
     */
    void onStopRecordingEvent(JSONObject eventObject);

}
