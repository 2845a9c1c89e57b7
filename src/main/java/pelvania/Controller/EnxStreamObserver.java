/*
 * Callbacks for a stream's audio, video, remote mute and unmute changes and received data, each
 * passing its details as a single JSONObject.
 */
package pelvania.Controller;

import org.json.JSONObject;

public interface EnxStreamObserver {
    public void onVideoEvent(JSONObject message);

    public void onAudioEvent(JSONObject message);

    public void onRemoteStreamVideoUnMute(JSONObject message);

    public void onRemoteStreamVideoMute(JSONObject message);

    public void onRemoteStreamAudioMute(JSONObject message);

    public void onRemoteStreamAudioUnMute(JSONObject message);

    public void onReceivedData(JSONObject jsonObject);
}
