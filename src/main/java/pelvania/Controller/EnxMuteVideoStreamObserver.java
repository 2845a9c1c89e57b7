package pelvania.Controller;

import org.json.JSONObject;

/**
 * Callbacks for hard mute and unmute of video (cam).
 */
public interface EnxMuteVideoStreamObserver {

    /**
     * Triggered when video (cam) is hard muted; eventObject carries the event. Counterpart of
     * onHardUnMutedVideo.
     */
    void onHardMutedVideo(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Triggered when video (cam) is hard unmuted.
     */
    void onHardUnMutedVideo(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Triggered when a hard mute of video (cam) is received.
     */
    void onReceivedHardMuteVideo(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Triggered when a hard unmute of video (cam) is received.
     */
    void onReceivedHardUnMuteVideo(JSONObject eventObject);
}
