// Stand-in for pelvania.Controller.EnxRoom (the video SDK's room): no signalling and no media.
// connect tells the room observer, on the activity's UI thread, that the room is connected (or
// that the token is missing); publish and disconnect report back the same way.
package pelvania.Controller;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class EnxRoom {

    public static boolean stasEnable;
    private static int nextStreamId = 1;

    protected Activity mActivity;
    private EnxRoomObserver mEnxRoomObserver;
    private EnxStreamObserver mEnxStreamObserver;
    private EnxAdvancedOptionsObserver mEnxAdvancedOptionsObserver;
    private EnxScreenShotObserver mEnxScreenShotObserver;
    private EnxRtc mEnxRtc;
    private EnxStream localStream;
    private String clientId, roomId;
    private int talkerCount = -1;

    public enum EnxOutBoundCallState {
    }

    public EnxRoom(EnxRoomObserver enxRoomObserver, EnxStreamObserver enxStreamObserver) {
        mEnxRoomObserver = enxRoomObserver;
        mEnxStreamObserver = enxStreamObserver;
    }

    public EnxRoom(EnxRoomObserver enxRoomObserver, EnxStreamObserver enxStreamObserver, EnxAdvancedOptionsObserver enxAdvancedOptionsObserver) {
        this(enxRoomObserver, enxStreamObserver);
        mEnxAdvancedOptionsObserver = enxAdvancedOptionsObserver;
    }

    public void init(Activity activity) {
        mActivity = activity;
    }

    protected void setRtcObject(EnxRtc enxRtc) {
        mEnxRtc = enxRtc;
    }

    protected void setScreenShotObserver(EnxScreenShotObserver enxScreenShotObserver) {
        mEnxScreenShotObserver = enxScreenShotObserver;
    }

    /**
     * The stream takes its name from the "name" key of the stream config.
     */
    public EnxStream getLocalStream(JSONObject streamConfig) {
        if (localStream == null) {
            String name = streamConfig != null ? streamConfig.optString("name", "") : "";
            localStream = new EnxStream(String.valueOf(nextStreamId++), name);
        }
        return localStream;
    }

    /**
     * An empty token is reported as room error 1161, as the signaling does for a token it cannot
     * read; any other token connects.
     */
    public void connect(String token, JSONObject roomInfo, JSONObject advanceOptions) {
        if (token == null || token.trim().length() == 0) {
            notifyRoom(event("result", 1161, "msg", "Token validation failed"), false);
            return;
        }
        clientId = UUID.randomUUID().toString();
        roomId = roomInfo != null ? roomInfo.optString("roomId", null) : null;
        notifyRoom(event("result", 0, "clientId", clientId), true);
    }

    public void publish(final EnxStream enxStream) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mEnxRoomObserver != null) {
                    mEnxRoomObserver.onPublishedStream(enxStream);
                }
            }
        });
    }

    public void disconnect() {
        clientId = null;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mEnxRoomObserver != null) {
                    mEnxRoomObserver.onRoomDisConnected(event("result", 0, "msg", "Room disconnected"));
                }
            }
        });
    }

    protected void setTalkerCount(int count) {
        talkerCount = count;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return localStream != null ? localStream.getName() : null;
    }

    public String getLocalStreamID() {
        return localStream != null ? localStream.getId() : null;
    }

    public String getRoomId() {
        return roomId;
    }

    private void notifyRoom(final JSONObject eventObject, final boolean connected) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mEnxRoomObserver == null) {
                    return;
                }
                if (connected) {
                    mEnxRoomObserver.onRoomConnected(EnxRoom.this, eventObject);
                } else {
                    mEnxRoomObserver.onRoomError(eventObject);
                }
            }
        });
    }

    private static JSONObject event(String key1, Object value1, String key2, Object value2) {
        JSONObject eventObject = new JSONObject();
        try {
            eventObject.put(key1, value1);
            eventObject.put(key2, value2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventObject;
    }
}
