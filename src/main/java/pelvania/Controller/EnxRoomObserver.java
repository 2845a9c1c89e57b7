package pelvania.Controller;

import org.json.JSONObject;

/**
 * Callbacks for room connection, participants, stream lifecycle, custom data and room events.
 * Payloads come as JSON unless a stream or room instance is passed.
 */
public interface EnxRoomObserver {

    /**
     * @param enxRoom connected room instance
     * @param eventObject return object
     * Triggered when the local user has connected to the room.
     */
    void onRoomConnected(EnxRoom enxRoom, JSONObject eventObject);

    /**
     * @param eventObject return object
     * Triggered when a participant joins the room.
     */
    void onUserConnected(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Triggered when the room is disconnected.
     */
    void onRoomDisConnected(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Triggered when a publisher or participant is disconnected.
     */
    void onUserDisConnected(JSONObject eventObject);

    /**
     * @param enxStreamAdd instance of the added stream
     * Triggered when a stream is added to the room.
     */
    void onStreamAdded(EnxStream enxStreamAdd);

    /**
     * @param mStream instance of the published stream
     * Triggered when a stream is successfully published in the room.
     */
    void onPublishedStream(EnxStream mStream);

    /**
     * @param enxStreamSubscribed instance of the subscribed stream
     * Triggered on successful subscription to a stream.
     */
    void onSubscribedStream(EnxStream enxStreamSubscribed);

    /**
     * @param enxStreamUnPublished instance of the unpublished stream
     * Triggered when a stream is unpublished.
     */
    void onUnPublishedStream(EnxStream enxStreamUnPublished);

    /**
     * @param enxStreamUnSubscribed instance of the unsubscribed stream
     * Triggered when a stream is unsubscribed.
     */
    void onUnSubscribedStream(EnxStream enxStreamUnSubscribed);

    /**
     * @param userObject return object
     * Receives custom data sent by a publisher or participant.
     */
    void onUserDataReceived(JSONObject userObject);

    /**
     * @param eventObject return object
     * Acknowledgement of sent data.
     */
    void onAcknowledgedSendData(JSONObject eventObject);

    /**
     * @param eventObject return object
     * returns current error on room.
     */
    void onRoomError(JSONObject eventObject);

    /**
     * @param eventObject return object
     * returns current info on room.
     */
    void onEventInfo(JSONObject eventObject);

    /**
     * Receives an event error as JSON, the error counterpart of onEventInfo.
     */
    void onEventError(JSONObject eventObject);

    /**
     * Receives an incoming message as JSON.
     */
    void onMessageReceived(JSONObject eventObject);

    /**
     * Deprecated but still abstract, so every implementer must still define it.
     */
    @Deprecated
    void onActiveTalkerList(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Called when the role of a user changes.
     */
    void onUserRoleChanged(JSONObject eventObject);

    /**
     * @param  message return message
     * Called on a device update.
     */
    void onNotifyDeviceUpdate(String message);

    /**
     * @param  eventObject return object
     * updates the status when the conference is extended
     */
    void onConferencessExtended(JSONObject eventObject);

    /**
     * @param  eventObject return object
     * Updates the remaining conference duration.
     */
    void onConferenceRemainingDuration(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Returns whether the user role has been switched.
     */
    void onSwitchedUserRole(JSONObject eventObject);

}
