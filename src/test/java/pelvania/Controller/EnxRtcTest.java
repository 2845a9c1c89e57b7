package pelvania.Controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Joining a room through EnxRtc connects the stand-in room and hands back the local stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnxRtcTest {

    private EnxRoom connectedRoom;
    private JSONObject connectedEvent;

    @Test
    public void joinRoomConnectsAndReturnsLocalStream() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EnxRtc enxRtc = new EnxRtc(activity, new RoomObserver(), new StreamObserver());

        JSONObject streamConfig = new JSONObject().put("audio", true).put("video", true).put("name", "Asha");
        EnxStream localStream = enxRtc.joinRoom("token-1", streamConfig, new JSONObject(), null);

        assertNotNull(localStream);
        assertEquals("Asha", localStream.getName());
        assertNotNull(connectedRoom);
        assertEquals(0, connectedEvent.getInt("result"));
        assertEquals("Asha", connectedRoom.getClientName());
        assertSame(localStream, enxRtc.joinRoom("token-2", streamConfig, null, null));

        // The project's player view builds on the stand-in renderer and its resources.
        EnxPlayerView playerView = new EnxPlayerView(activity, EnxPlayerView.ScalingType.SCALE_ASPECT_FILL, false);
        localStream.attachRenderer(playerView);
        assertSame(playerView, localStream.mEnxPlayerView);
    }

    private class RoomObserver implements EnxRoomObserver {
        @Override public void onRoomConnected(EnxRoom enxRoom, JSONObject eventObject) {
            connectedRoom = enxRoom;
            connectedEvent = eventObject;
        }
        @Override public void onUserConnected(JSONObject eventObject) {}
        @Override public void onRoomDisConnected(JSONObject eventObject) {}
        @Override public void onUserDisConnected(JSONObject eventObject) {}
        @Override public void onStreamAdded(EnxStream enxStreamAdd) {}
        @Override public void onPublishedStream(EnxStream mStream) {}
        @Override public void onSubscribedStream(EnxStream enxStreamSubscribed) {}
        @Override public void onUnPublishedStream(EnxStream enxStreamUnPublished) {}
        @Override public void onUnSubscribedStream(EnxStream enxStreamUnSubscribed) {}
        @Override public void onUserDataReceived(JSONObject userObject) {}
        @Override public void onAcknowledgedSendData(JSONObject eventObject) {}
        @Override public void onRoomError(JSONObject eventObject) {}
        @Override public void onEventInfo(JSONObject eventObject) {}
        @Override public void onEventError(JSONObject eventObject) {}
        @Override public void onMessageReceived(JSONObject eventObject) {}
        @Override public void onActiveTalkerList(JSONObject eventObject) {}
        @Override public void onUserRoleChanged(JSONObject eventObject) {}
        @Override public void onNotifyDeviceUpdate(String message) {}
        @Override public void onConferencessExtended(JSONObject eventObject) {}
        @Override public void onConferenceRemainingDuration(JSONObject eventObject) {}
        @Override public void onSwitchedUserRole(JSONObject eventObject) {}
    }

    private static class StreamObserver implements EnxStreamObserver {
        @Override public void onVideoEvent(JSONObject message) {}
        @Override public void onAudioEvent(JSONObject message) {}
        @Override public void onRemoteStreamVideoUnMute(JSONObject message) {}
        @Override public void onRemoteStreamVideoMute(JSONObject message) {}
        @Override public void onRemoteStreamAudioMute(JSONObject message) {}
        @Override public void onRemoteStreamAudioUnMute(JSONObject message) {}
        @Override public void onReceivedData(JSONObject jsonObject) {}
    }
}
