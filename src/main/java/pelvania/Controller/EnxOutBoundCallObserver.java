package pelvania.Controller;

import org.json.JSONObject;

/**
 * Callbacks for an outbound call: one when it starts, then dial state changes.
 */
public interface EnxOutBoundCallObserver {

    /**
     * @param  eventObject return object
     * EventCallback will receive when Outbound call is initiated.
     */
    void onOutBoundCallInitiated(JSONObject eventObject);

    /**
     * @param state
     * Returns the state of the Outbound call
     */
    void onDialStateEvents(EnxRoom.EnxOutBoundCallState state);

}
