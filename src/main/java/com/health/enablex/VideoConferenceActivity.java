/*
 * Runs one video room session for the life of the activity. onCreate reads the token and name
 * extras and then calls joinRoom, which creates the client with this activity as every listener
 * and gets the local stream back straight away. It renders that stream in frameLocalView before
 * any connection exists. enxRoom is the shared state: only onRoomConnected sets it, and the
 * disconnect and error callbacks clear it. leaveRoom and onDestroy check it to choose between
 * disconnecting and finishing. Most observer callbacks have empty bodies, so those room and stream
 * events change nothing here.
 */
package com.health.enablex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.health.R;

import org.json.JSONException;
import org.json.JSONObject;

import pelvania.Controller.EnxPlayerView;
import pelvania.Controller.EnxRoom;
import pelvania.Controller.EnxRoomObserver;
import pelvania.Controller.EnxRtc;
import pelvania.Controller.EnxStream;
import pelvania.Controller.EnxStreamObserver;

/**
 * Video consultation: joins the room of the "token" extra as "name", shows the local player and
 * publishes it once the room is connected. Leave (or back) disconnects; the activity finishes
 * when the room reports the disconnect or an error. A room still connected when the activity is
 * destroyed is disconnected then.
 */
public class VideoConferenceActivity extends AppCompatActivity implements View.OnClickListener,
        EnxRoomObserver, EnxStreamObserver {

    private FrameLayout frameLocalView;
    private TextView txtName;
    private Button btnLeave;

    /**
     * If the intent carries extras, a missing key gives an empty string. If the intent has no
     * extras bundle at all, both fields stay null.
     */
    private String token, name;
    private EnxRtc enxRtc;
    /**
     * This is non-null only from onRoomConnected until onRoomDisConnected or onRoomError.
     * leaveRoom and onDestroy use that to tell whether a disconnect is still owed.
     */
    private EnxRoom enxRoom;
    /**
     * The local stream exists from joinRoom onward, even before the room connects. onRoomConnected
     * later publishes this same object.
     */
    private EnxStream localStream;
    private EnxPlayerView enxPlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_conference);
        if (getIntent().getExtras() != null) {
            token = getIntent().getExtras().getString("token", "");
            name = getIntent().getExtras().getString("name", "");
        }
        frameLocalView = (FrameLayout) findViewById(R.id.frameLocalView);
        txtName = (TextView) findViewById(R.id.txtName);
        btnLeave = (Button) findViewById(R.id.btnLeave);
        txtName.setText(name);
        btnLeave.setOnClickListener(this);
        // joinRoom adds the player to frameLocalView, so the views must be looked up first.
        joinRoom();
    }

    private void joinRoom() {
        // The activity is passed for all three arguments; it implements both observer interfaces
        // that the room and stream callbacks need.
        enxRtc = new EnxRtc(this, this, this);
        // joinRoom returns the local stream at once, but the room arrives later through
        // onRoomConnected. Publishing therefore waits for that callback instead of happening here.
        localStream = enxRtc.joinRoom(token, getLocalStreamJsonObject(), null, null);
        enxPlayerView = new EnxPlayerView(this, EnxPlayerView.ScalingType.SCALE_ASPECT_FILL, true);
        // The renderer is attached before the player goes into the layout, so the frame shows the
        // camera preview while the room is still connecting.
        localStream.attachRenderer(enxPlayerView);
        frameLocalView.addView(enxPlayerView);
    }

    /**
     * The stream is built with audio, video and the data channel enabled, and is labelled with the
     * caller's name. A JSONException is only printed, so a failed put returns the object without
     * the keys that follow it.
     */
    private JSONObject getLocalStreamJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("audio", true);
            jsonObject.put("video", true);
            jsonObject.put("data", true);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * While a room is connected this only asks it to disconnect; the activity finishes later in
     * onRoomDisConnected. Before the connection it finishes at once, and onRoomConnected then sees
     * isFinishing and disconnects the late room.
     */
    private void leaveRoom() {
        if (enxRoom != null) {
            enxRoom.disconnect();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == btnLeave) {
            leaveRoom();
        }
    }

    /**
     * super.onBackPressed is not called, so back never finishes directly while connected and
     * always goes through leaveRoom.
     */
    @Override
    public void onBackPressed() {
        leaveRoom();
    }

    @Override
    protected void onDestroy() {
        // This covers a destroy that did not go through leaveRoom, such as the system ending the
        // activity while the room is still set.
        if (enxRoom != null) {
            enxRoom.disconnect();
        }
        // The player is released whether or not a room ever connected, because joinRoom creates it
        // before any connection.
        if (enxPlayerView != null) {
            enxPlayerView.release();
        }
        super.onDestroy();
    }

    @Override
    public void onRoomConnected(EnxRoom enxRoom, JSONObject eventObject) {
        // Left before the room connected: the activity is gone, so nothing is published.
        if (isFinishing()) {
            enxRoom.disconnect();
            return;
        }
        // The room must be stored before publish, so that a leave pressed from now on disconnects
        // it rather than just finishing.
        this.enxRoom = enxRoom;
        enxRoom.publish(localStream);
    }

    @Override
    public void onRoomDisConnected(JSONObject eventObject) {
        // The field is cleared before finish so that onDestroy does not ask a second time for a
        // disconnect that has already happened.
        enxRoom = null;
        finish();
    }

    @Override
    public void onRoomError(JSONObject eventObject) {
        // optString does not throw when "msg" is missing, so the error always closes the screen
        // even without a readable message.
        Toast.makeText(this, eventObject.optString("msg"), Toast.LENGTH_SHORT).show();
        enxRoom = null;
        finish();
    }

    @Override
    public void onUserConnected(JSONObject eventObject) {
    }

    @Override
    public void onUserDisConnected(JSONObject eventObject) {
    }

    @Override
    public void onStreamAdded(EnxStream enxStreamAdd) {
    }

    @Override
    public void onPublishedStream(EnxStream mStream) {
    }

    @Override
    public void onSubscribedStream(EnxStream enxStreamSubscribed) {
    }

    @Override
    public void onUnPublishedStream(EnxStream enxStreamUnPublished) {
    }

    @Override
    public void onUnSubscribedStream(EnxStream enxStreamUnSubscribed) {
    }

    @Override
    public void onUserDataReceived(JSONObject userObject) {
    }

    @Override
    public void onAcknowledgedSendData(JSONObject eventObject) {
    }

    @Override
    public void onEventInfo(JSONObject eventObject) {
    }

    @Override
    public void onEventError(JSONObject eventObject) {
    }

    @Override
    public void onMessageReceived(JSONObject eventObject) {
    }

    @Override
    public void onActiveTalkerList(JSONObject eventObject) {
    }

    @Override
    public void onUserRoleChanged(JSONObject eventObject) {
    }

    @Override
    public void onNotifyDeviceUpdate(String message) {
    }

    @Override
    public void onConferencessExtended(JSONObject eventObject) {
    }

    @Override
    public void onConferenceRemainingDuration(JSONObject eventObject) {
    }

    @Override
    public void onSwitchedUserRole(JSONObject eventObject) {
    }

    @Override
    public void onVideoEvent(JSONObject message) {
    }

    @Override
    public void onAudioEvent(JSONObject message) {
    }

    @Override
    public void onRemoteStreamVideoUnMute(JSONObject message) {
    }

    @Override
    public void onRemoteStreamVideoMute(JSONObject message) {
    }

    @Override
    public void onRemoteStreamAudioMute(JSONObject message) {
    }

    @Override
    public void onRemoteStreamAudioUnMute(JSONObject message) {
    }

    @Override
    public void onReceivedData(JSONObject jsonObject) {
    }
}
