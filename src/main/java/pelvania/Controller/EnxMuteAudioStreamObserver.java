package pelvania.Controller;

import org.json.JSONObject;

/**
 * Callbacks for hard mute and unmute of audio (mic).
 */
public interface EnxMuteAudioStreamObserver {

    /**
     * Triggered when audio (mic) is hard muted; eventObject carries the event. Counterpart of
     * onHardUnMutedAudio.
     */
    void onHardMutedAudio(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Triggered when audio (mic) is hard unmuted.
     */
    void onHardUnMutedAudio(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Triggered when a hard mute of audio (mic) is received.
     */
    void onReceivedHardMuteAudio(JSONObject eventObject);

    /**
     * @param eventObject return object
     * Triggered when a hard unmute of audio (mic) is received.
     */
    void onReceivedHardUnMuteAudio(JSONObject eventObject);
}
