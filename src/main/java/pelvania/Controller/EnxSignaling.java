/*
 * Keeps one socket.io connection for a conference room client. connectSignaling decodes a Base64
 * JSON token, reports the room mode and opens a websocket either to the token's host or through a
 * gateway. It binds every server event to a listener field that forwards the raw arguments to
 * EnxSignalingObserver or only logs them. On connect the token is sent back as a handshake, with
 * reconnect details when one is in progress. The protected senders then emit room-control
 * requests, and each server reply reaches the observer through an Ack field. mSocket is null
 * before connectSignaling and after closeSocket, so every sender checks it first.
 */
package pelvania.Controller;

import android.os.AsyncTask;
import android.util.Base64;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import io.socket.engineio.client.Transport;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static pelvania.Controller.EnxConstant.LogId;

public class EnxSignaling {

    /**
     * The single live socket. connectSignaling creates it and closeSocket sets it back to null.
     * Each sender tests it for null and returns, so a call made before connecting, or after
     * closing, is dropped rather than queued.
     */
    private Socket mSocket;
    /**
     * Decoded token JSON text, not the Base64 input, or null when decoding fails.
     * sendTokenToSocket and sendMessageSocket parse it again for every send, so fields they add
     * never build up in the stored text.
     */
    private String token;
    /**
     * Monitor that disconnect, sendMessageSocket and sendSDPSocket hold while they read and use
     * mSocket.
     */
    private Object mSocketLock = new Object();

    /**
     * Sent as "reconnectAttempt" in the token handshake, but only while the shared event state
     * marks a reconnect as in progress.
     */
    protected int reConnectCounter;
    /**
     * Defaults of three attempts with reconnect allowed; setReconnectAttempt replaces both.
     */
    protected int reConnectAttempt = 3;
    protected boolean allowReconnect = true;
    /**
     * roomConnected fills clientId, roomId, role and name from the server's room-connected
     * payload, and sendTokenToSocket sends them back during a reconnect. connectSignaling fills
     * mode from the token's room settings, and enableStats reads it.
     */
    protected String clientId, roomId, role, name, mode;
    /**
     * Array passed to connectSignaling and attached unchanged to every token handshake.
     */
    private JSONArray advancedOptions;

    /**
     * Shared logger singleton. Log lines are tagged with the static LogId that decodeToken sets.
     */
    private EnxLogsUtil enxLogsUtil;
    /**
     * May be null, and most listeners and acks test it before forwarding.
     */
    private EnxSignalingObserver mEnxSignalingObserver;


    /**
     * Creates no socket; nothing is sent or received until connectSignaling runs.
     */
    protected EnxSignaling(EnxSignalingObserver mEnxSignalingObserver) {
        this.mEnxSignalingObserver = mEnxSignalingObserver;

        enxLogsUtil = EnxLogsUtil.getInstance();
    }


    /**
     * The token must decode to JSON holding a string "roomMeta" (itself JSON, whose string
     * "settings" is JSON with "mode"), a boolean "secure", a string "host" and an optional
     * "gateway". A missing key throws inside the try and is only printed. In that case the
     * observer hears nothing and mSocket stays as it was.
     */
    protected void connectSignaling(String authToken, JSONArray advancedOptions) {
        // decodeToken also sets the static LogId as a side effect, so later log lines are tagged
        // even when the steps below fail.
        token = decodeToken(authToken);
        this.advancedOptions = advancedOptions;
        try {

            // Undecodable token: the observer gets {"msg": "Token validation failed", "result":
            // 1161} with a second argument of 0, and the method returns before any socket exists.
            if (token == null) {
                if (mEnxSignalingObserver != null) {
                    JSONObject object = new JSONObject();
                    object.put("msg", "Token validation failed");
                    object.put("result", 1161);
                    mEnxSignalingObserver.onRoomErrorInRoom(object, 0);
                }
                return;
            }


            // roomMeta and settings arrive as JSON strings nested inside string values, so each
            // level is read with getString and parsed again.
            JSONObject tokenInfo = new JSONObject(token);
            JSONObject roomMeta = new JSONObject(tokenInfo.getString("roomMeta"));
            JSONObject settings = new JSONObject(roomMeta.getString("settings"));
            mode = settings.getString("mode");
            // The mode is reported before the socket is created, so the observer knows it even if
            // the connection never succeeds.
            if (this.mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeModeInRoom(mode);
            }

            // An absent or empty gateway means a direct connection to the host.
            String gateway = null;
            if (tokenInfo.has("gateway")) {
                gateway = tokenInfo.getString("gateway");
            }
            // Options: secure comes from the token, the connect timeout is 10000 ms, the client's
            // own automatic reconnection is off and only the websocket transport is used, with no
            // HTTP polling fallback.
            IO.Options options = new IO.Options();
            options.secure = tokenInfo.getBoolean("secure");
            options.timeout = 10000;
            options.reconnection = false;
            options.transports = new String[]{"websocket"};
            String x_forwarded_host = tokenInfo.getString("host");
            enxLogsUtil.d(LogId, "Connecting socket with host " + x_forwarded_host);
            if (!x_forwarded_host.startsWith("http://") || !x_forwarded_host.startsWith("https://")) {
                if (gateway != null && gateway.length() > 0) {
                    mSocket = IO.socket("https://" + gateway, options);
                    // The manager fires "transport" each time it creates a transport. Hooking
                    // "requestHeaders" there adds the header to that transport's requests,
                    // including its opening handshake. x_forwarded_host is effectively final, so
                    // the anonymous listeners can capture it.
                    mSocket.io().on("transport", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            Transport transport = (Transport) args[0];
                            transport.on("requestHeaders", new Emitter.Listener() {
                                @Override
                                public void call(Object... args) {
                                    // The header map is changed in place. put replaces any list
                                    // already stored under X-Forwarded-Host with a one-element
                                    // list.
                                    Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
                                    headers.put("X-Forwarded-Host", Arrays.asList(x_forwarded_host));
                                }
                            });
                        }
                    });
                } else {
                    // Without a gateway, the socket targets the token host directly over https and
                    // sets no extra header.
                    mSocket = IO.socket("https://" + x_forwarded_host, options);
                }

            }

            // Register listeners for signaling events
            mSocket.on("connect", onConnect);
            mSocket.on("disconnect", onDisconnect);
            mSocket.on("connect_error", onConnectError);
            mSocket.on("connect_timeout", onTimeOutError);
            mSocket.on("media_engine_connecting", onSignalingMediaConnecting);
            mSocket.on("signaling_message_peer", onSignalingMessagePeer);
            mSocket.on("publish_me", onPublishMe);
            // "onUpdateAttributeStream" reaches onSignalingMessage, which only logs, so the
            // observer never sees attribute updates.
            mSocket.on("onUpdateAttributeStream", onSignalingMessage);
            mSocket.on("onAddStream", onAddStreamListener);
            mSocket.on("onSubscribeP2P", onSubscribeP2PListener);
            mSocket.on("onPublishP2P", onPublishP2PListener);
            mSocket.on("onDataStream", onDataStreamListener);
            mSocket.on("onRemoveStream", onRemoveStreamListener);
            // "subscribe" and "publish" share listeners with "onSubscribeP2P" and "onPublishP2P";
            // all four only log.
            mSocket.on("subscribe", onSubscribeP2PListener);
            mSocket.on("publish", onPublishP2PListener);
            mSocket.on("onRemoveTrack", onRemoveTrack);
            mSocket.on("unpublish_me", onUnpublishMe);
            mSocket.on("onBandwidthAlert", onBandwidthAlert);
            mSocket.on("canvasStateEvents", onCanvasStateEvent);
            mSocket.on("shareStateEvents", onShareStateEvent);
            mSocket.on("connection_failed", onConnectionFailed);
            mSocket.on("error", onError);
            mSocket.on("reconnecting", onReconnecting);
            mSocket.on("reconnect", onReconnect);
            mSocket.on("reconnected", onReconnected);
            mSocket.on("reconnect_attempt", onReconnect_attempt);
            mSocket.on("reconnect_error", onReconnect_error);
            mSocket.on("reconnect_failed", onReConnectFailed);
            mSocket.on("user-connected", onUserConnected);
            mSocket.on("user-disconnected", onUserDisconnected);
            mSocket.on("user-subscribed", onUserSubscribed);
            mSocket.on("user-unsubscribed", onUserUnsubscribed);
            mSocket.on("floorRequested", onFloorRequestedProcessed);
            mSocket.on("floorGranted", onFloorGrantedSuccess);
            mSocket.on("floorDenied", onFloorDenySuccess);
            mSocket.on("floorReleased", onFloorReleasedSuccess);
            mSocket.on("room-muted", onRoomMuted);
            mSocket.on("room-unmuted", onRoomUnMuted);
            mSocket.on("user-audio-muted", onUserAudioMuted);
            mSocket.on("user-audio-unmuted", onUserAudioUnMuted);
            mSocket.on("hardmute-user-audio", onUserHardAudioMuted);
            mSocket.on("hardunmute-user-audio", onUserHardAudioUnMuted);
            mSocket.on("room-record-on", roomRecordOn);
            mSocket.on("room-record-off", roomRecordOff);
            mSocket.on("room-connected", roomConnected);
            mSocket.on("active-talkers-updated", activeTalkerList);
            mSocket.on("shareStarted", screenSharedStart);
            mSocket.on("shareStopped", screenSharedStop);
            mSocket.on("user-video-muted", userMuteVideo);
            mSocket.on("user-video-unmuted", userUnMutedVideo);
            mSocket.on("hardmute-user-video", userHardMuteVideo);
            mSocket.on("hardunmute-user-video", userHardUnMutedVideo);
            mSocket.on("switch-publish-media-codec", switchPublishMediaCodec);
            mSocket.on("onSelfBandwidthAlert", onSelfBandwidthAlert);
            mSocket.on("canvasStarted", onCanvasStarted);
            mSocket.on("canvasStopped", onCanvasStopped);
            mSocket.on("onStatSubscription", onStatSubscription);
            mSocket.on("onDataStreamToRoom", onSendDataStreamToRoom);
            mSocket.on("genericEvents", onGenericEvents);
            mSocket.on("userRoleChanged", onUserRoleChanged);
            mSocket.on("dialStateEvents", onDialStateEvents);
            mSocket.on("roomManagementEvents", onRoomManagementEvents);
            // connect is called only after every listener is bound, so the "connect" event finds
            // onConnect and starts the token handshake, and no early server event arrives before
            // its listener exists.
            mSocket.connect();

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Leaves mSocket and its listeners in place; closeSocket is the teardown that removes them and
     * drops the reference.
     */
    protected void disconnect() {
        synchronized (mSocketLock) {
            if (mSocket != null) {
                mSocket.disconnect();
            }
        }
    }

    /**
     * off() runs before close(), so the disconnect raised by closing reaches no listener and the
     * observer is not told. Nulling mSocket afterwards turns every later send into a no-op until
     * connectSignaling runs again.
     */
    protected void closeSocket() {
        if (mSocket != null) {
            mSocket.off();
            mSocket.close();
            mSocket = null;
        }

    }

    /**
     * Decodes with Base64.DEFAULT, reads the bytes as UTF-8 and requires a JSON object with a
     * string "logId". A null input, bad Base64, non-JSON text or a missing logId throws, and the
     * method returns null. The failure line is then logged under the previous LogId.
     */
    private final String decodeToken(final String token) {
        try {
            final String base64EncodedToken = token;


            // Decode String
            byte[] decodedString = Base64.decode(base64EncodedToken.getBytes(), Base64.DEFAULT);
            String text = new String(decodedString, "UTF-8");
            JSONObject mTestobj = new JSONObject(text);
            // LogId is the static field statically imported from EnxConstant, so this assignment
            // retags the logging of every class that reads it.
            LogId = mTestobj.getString("logId");
            System.out.println("logId" + LogId);
            enxLogsUtil.d(LogId, "token decoded");
            return text;
        } catch (Exception e) {
            enxLogsUtil.d(LogId, "Failed to decode token: "+ e.getMessage());
            return null;
        }
    }

    /**
     * Emits "startRecord" with onAcknowledgeStartRecording as the ack, and the observer gets the
     * reply through onAcknowledgeStartRecording.
     */
    protected void startRecording() {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during startRecording");
            return;
        }
        try {
            JSONObject room = new JSONObject();
            // org.json removes a key that is put with a null value, so the payload actually sent
            // is an empty object.
            room.put("to", null);
            mSocket.emit("startRecord", room, onAcknowledgeStartRecording);
            enxLogsUtil.d(LogId, "Recording start:");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirror of startRecording: emits "stopRecord", and the reply goes to the observer's
     * onAcknowledgeStopRecording.
     */
    protected void stopRecording() {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during stopRecording");
            return;
        }
        try {
            JSONObject room = new JSONObject();
            // As in startRecording, putting null drops the key, so "stopRecord" carries an empty
            // object.
            room.put("id", null);
            mSocket.emit("stopRecord", room, onAcknowledgeStopRecording);
            enxLogsUtil.d(LogId, "Recording stop:");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The file read and the emit run on AsyncTask's shared background executor, so the caller
     * returns at once. Results come back through onAcknowledgeClientLogs, or through
     * onAcknowledgeFailLogs with code 5083 when the file is empty.
     */
    protected void postClientLogs() {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during postClientLogs");
            return;
        }
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // The local reference shadows the field but is the same singleton.
                EnxLogsUtil enxLogsUtil = EnxLogsUtil.getInstance();

                String logText = enxLogsUtil.readLogsFromFile();
                enxLogsUtil.d(LogId, "posting client logs:");
                if (!logText.isEmpty()) {
                    // mSocket and LogId are checked again because the task runs later on another
                    // thread, and closeSocket may have cleared the socket in between.
                    if (LogId != null && mSocket != null) {
                        mSocket.emit("clientLogPosted", LogId, logText, onAcknowledgeClientLogs);
                    }
                } else {
                    mEnxSignalingObserver.onAcknowledgeFailLogs("Empty log\u00a0can not\u00a0be\u00a0send", 5083);

                }
            }
        });


    }

    /**
     * Sends "requestFloor" with no payload. The log line is written on send, before the server
     * answers; the real outcome arrives at onAcknowledgeRequestFloorInRoom.
     */
    protected void requestFloor() {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during requestFloor");
            return;
        }
        mSocket.emit("requestFloor", onAcknowledgeRequestFloor);
        enxLogsUtil.d(LogId, "Request Floor: raiseHand Request Successfull");
    }

    /**
     * Matches the code case-insensitively and sends the canonical spelling; for example
     * "GRANTFLOOR" is sent as "grantFloor". Any other code leaves the action as "", which is still
     * emitted together with clientId.
     */
    protected void processFloorRequest(String processFloorRequestCode, String clientId) {
        if (mSocket == null || processFloorRequestCode == null || clientId == null) {
            enxLogsUtil.d(LogId, "mSocket " + mSocket + ":processFloorRequestCode: " + processFloorRequestCode + " : clientId: " + clientId);
            return;
        }
        String action = "";
        if (processFloorRequestCode.equalsIgnoreCase("grantFloor")) {
            action = "grantFloor";
        } else if (processFloorRequestCode.equalsIgnoreCase("denyFloor")) {
            action = "denyFloor";
        } else if (processFloorRequestCode.equalsIgnoreCase("releaseFloor")) {
            action = "releaseFloor";
        }
        mSocket.emit("processFloorRequest", clientId, action, onAcknowledgeProcessFloorRequest);
        enxLogsUtil.d(LogId, "processed Floor Request: " + processFloorRequestCode + " : " + clientId);
    }

    /**
     * The outgoing event shares its name with the incoming "room-muted" event. Replies come
     * through onAcknowledgeMuteAll, and server broadcasts come through onRoomMuted.
     */
    protected void muteAll() {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during muteAll" + mSocket);
            return;
        }
        mSocket.emit("room-muted", onAcknowledgeMuteAll);
        enxLogsUtil.d(LogId, "muteAll: room-muted");
    }

    /**
     * Counterpart of muteAll: the reply goes to onAcknowledgeUnMuteAllInRoom, and the
     * "room-unmuted" broadcast goes to onRoomUnMuted.
     */
    protected void unMuteAll() {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during unMuteAll" + mSocket);
            return;
        }
        mSocket.emit("room-unmuted", onAcknowledgeUnMuteAll);
        enxLogsUtil.d(LogId, "muteAll: room-unmuted");
    }

    /**
     * Hard-mutes another participant's audio with the payload {"clientId": id}. A null clientId is
     * logged and nothing is sent.
     */
    protected void muteUser(String clientId) {
        if (mSocket == null || clientId == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during muteUser" + mSocket + " : clientId: " + clientId);
            return;
        }
        try {
            JSONObject attrObj = new JSONObject();
            attrObj.put("clientId", clientId);
            mSocket.emit("hardmute-user-audio", attrObj, onAcknowledgeMuteUser);
            enxLogsUtil.d(LogId, "muteUser: hardmute-user-audio" + attrObj);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same payload shape as muteUser, under "hardunmute-user-audio"; the reply goes to
     * onAcknowledgeUnMuteUserInRoom.
     */
    protected void unMuteUser(String clientId) {
        if (mSocket == null || clientId == null) {
            enxLogsUtil.d(LogId, "mSocket: " + mSocket + " : clientId: " + clientId);
            return;
        }
        try {
            JSONObject attrObj = new JSONObject();
            attrObj.put("clientId", clientId);
            mSocket.emit("hardunmute-user-audio", attrObj, onAcknowledgeUnMuteUser);
            enxLogsUtil.d(LogId, "unmuteUser: hardunmute-user-audio" + attrObj);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Announces the local user's own video mute with no payload. Its ack only logs, so the
     * observer gets no reply callback.
     */
    protected void muteSelfVideo() {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during muteSelfVideo" + mSocket);
            return;
        }
        mSocket.emit("user-video-muted", onAcknowledgeMuteSelfVideo);
        enxLogsUtil.d(LogId, "muteSelfVideo: user-video-muted");
    }

    /**
     * Like muteSelfVideo, the ack only logs and the observer is not called.
     */
    protected void unMuteSelfVideo() {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during unMuteSelfVideo" + mSocket);
            return;
        }
        mSocket.emit("user-video-unmuted", onAcknowledgeUnMuteSelfVideo);
        enxLogsUtil.d(LogId, "unMuteSelfVideo: user-video-unmuted");
    }

    /**
     * Self audio mute, with no payload and an ack that only logs.
     */
    protected void muteSelfAudio() {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during muteSelfAudio" + mSocket);
            return;
        }
        mSocket.emit("user-audio-muted", onAcknowledgeMuteSelfAudio);
        enxLogsUtil.d(LogId, "muteSelfAudio: user-audio-muted");
    }

    /**
     * Self audio unmute, with no payload and an ack that only logs.
     */
    protected void unMuteSelfAudio() {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during unMuteSelfAudio" + mSocket);
            return;
        }
        mSocket.emit("user-audio-unmuted", onAcknowledgeUnMuteSelfAudio);
        enxLogsUtil.d(LogId, "unMuteSelfAudio: user-audio-unmuted");
    }

    /**
     * Hard-mutes a participant's video with {"clientId": id}; the reply goes to
     * onAcknowledgeHardMuteVideoInRoom.
     */
    protected void hardMuteVideo(String clientId) {
        if (mSocket == null || clientId == null) {
            enxLogsUtil.d(LogId, "mSocket: during hardmutevideo : clientId: " + clientId);
            return;
        }
        try {
            JSONObject attrObj = new JSONObject();
            attrObj.put("clientId", clientId);
            mSocket.emit("hardmute-user-video", attrObj, onAcknowledgeHardMuteVideo);
            enxLogsUtil.d(LogId, "hardMuteVideo: hardmute-user-video" + attrObj);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Hard unmute of a participant's video, with the same payload shape; the reply goes to
     * onAcknowledgeHardUnMuteVideoInRoom.
     */
    protected void hardUnMuteVideo(String clientId) {
        if (mSocket == null || clientId == null) {
            enxLogsUtil.d(LogId, "Socket: " + mSocket + " : clientId: " + clientId);
            return;
        }
        try {
            JSONObject attrObj = new JSONObject();
            attrObj.put("clientId", clientId);
            mSocket.emit("hardunmute-user-video", attrObj, onAcknowledgeHardUnMuteVideo);
            enxLogsUtil.d(LogId, "hardUnMuteVideo: hardunmute-user-video" + attrObj);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sends {"numTalkers": talkerCount}, for example {"numTalkers": 4}. A new Ack is built per
     * call so that talkerObserver can be handed back unchanged to the observer together with the
     * server's reply.
     */
    protected void setTalkerCount(int talkerCount, final boolean talkerObserver) {
        if (mSocket == null) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("numTalkers", talkerCount);
            mSocket.emit("setNumberOfTalker", obj, new Ack() {
                @Override
                public void call(Object... args) {
                    if (mEnxSignalingObserver != null) {
                        mEnxSignalingObserver.onAcknowledgeSetTalkerCountInRoom(talkerObserver, args);
                    }
                }
            });
            enxLogsUtil.d(LogId, "setTalkerCount: setNumberOfTalker" + obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends no payload; the reply goes to onAcknowledgeGetTalkerCountInRoom.
     */
    protected void getTalkerCount() {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during getTalkerCount" + mSocket);
            return;
        }
        mSocket.emit("getNumberOfTalker", onAcknowledgeGetTalkerCount);
        enxLogsUtil.d(LogId, "getTalkerCount: getNumberOfTalker");

    }

    /**
     * state is not sent. It is held by the per-call Ack and passed back with the reply to
     * onAcknowledgeMaxTalkerCountInRoom.
     */
    protected void getMaxTalkers(final int state) {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during getMaxTalkers" + mSocket);
            return;
        }
        mSocket.emit("getMaxNumberOfTalker", new Ack() {
            @Override
            public void call(Object... args) {
                if (mEnxSignalingObserver != null) {
                    mEnxSignalingObserver.onAcknowledgeMaxTalkerCountInRoom(state, args);
                }
            }
        });
        enxLogsUtil.d(LogId, "getMaxTalkers: getMaxNumberOfTalker");
    }

    /**
     * Sends {"streamId": id} as a string. Its ack only logs, so the observer gets no reply
     * callback.
     */
    protected void subscriberVideoMute(String streamId) {
        if (mSocket == null || streamId == null) {
            enxLogsUtil.d(LogId, "Socket: " + mSocket + " : streamId: " + streamId);
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("streamId", streamId);
            mSocket.emit("subscriber-video-mute", obj, onAcknowledgeSubscriberVideoMute);
            enxLogsUtil.d(LogId, "subscriberVideoMute: setNumberOfTalker" + obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * qualityScreen must be non-null, because it is dereferenced before the try block. Each label
     * maps to a fixed size: HD is 960x720, SD 640x480, LD 320x240 and AUTO -1x-1.
     */
    protected void setVideoQuality(String qualityScreen, String streamId) {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized  during setVideoQuality" + mSocket);
            return;
        }
        int width = 0, height = 0;

        if (qualityScreen.equalsIgnoreCase("HD")) {
            height = 720;
            width = 960;
        } else if (qualityScreen.equalsIgnoreCase("SD")) {
            height = 480;
            width = 640;
        } else if (qualityScreen.equalsIgnoreCase("LD")) {
            height = 240;
            width = 320;
        } else if (qualityScreen.equalsIgnoreCase("AUTO")) {
            height = -1;
            width = -1;
        }

        // 0 marks an unrecognised label, and AUTO's -1 passes this check. For example "4K" leaves
        // width and height at 0, so the request is logged and nothing is sent.
        if (width == 0 || height == 0 || streamId == null) {
            enxLogsUtil.d(LogId, "width: " + width + " height: " + height + " streamId: " + streamId);
            return;
        }
        try {
            // For "SD" on stream "s1" the emitted object is {"streamId": "s1", "msg": {"type":
            // "updatestream", "config": {"video": {"width": 640, "height": 480, "frameRate":
            // 30}}}}. It is sent under "signaling_message" with no reply handler.
            JSONObject requestObj = new JSONObject();
            requestObj.put("streamId", streamId);
            JSONObject msg = new JSONObject();
            msg.put("type", "updatestream");
            JSONObject config = new JSONObject();
            JSONObject video = new JSONObject();
            video.put("width", width);
            video.put("height", height);
            video.put("frameRate", 30);
            config.put("video", video);
            msg.put("config", config);
            requestObj.put("msg", msg);
            mSocket.emit("signaling_message", requestObj, null);
            enxLogsUtil.d(LogId, "setVideoQuality : " + requestObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns per-stream statistics on or off; the reply goes to onAcknowledgeStatsInRoom.
     */
    protected void enableStats(String streamId, boolean bEnableStats) {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized  during enableStats: " + mSocket);
            return;
        }
        if (streamId == null) {
            enxLogsUtil.d(LogId, "StreamId is null  during enableStats: " + mSocket);
            return;
        }

        try {
            JSONObject requestObj = new JSONObject();
            // mode comes from connectSignaling. In "group" mode the stream id is sent as a JSON
            // number ("12" becomes 12), and in any other mode as a string. A non-numeric id in
            // group mode, or an unset mode, throws here, is printed, and nothing is sent.
            if(mode.equalsIgnoreCase("group")){
                requestObj.put("streamId", Integer.parseInt(streamId));
            } else {
                requestObj.put("streamId", streamId);
            }
            requestObj.put("statsEnabled", bEnableStats);
            mSocket.emit("subscribeStreamStatsForClient", requestObj, onAcknowledgeStats);
            enxLogsUtil.d(LogId, "enableStats: " + requestObj);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds the handshake from a fresh parse of the token, adding "version" and "advancedOptions"
     * each time.
     */
    private void sendTokenToSocket(String type, Ack ack) {
        if (mSocket == null) {
            return;
        }

        try {
            JSONObject tokenObj = new JSONObject(token);
            tokenObj.put("version", "1.5.6");
            tokenObj.put("advancedOptions", advancedOptions);
            // EnxConstant.kEventState is shared state outside this class. Only when its
            // "reconnect" value equals "reconnect_in_progress", ignoring case, are the reconnect
            // counter and the identity saved by roomConnected added.
            if (EnxConstant.kEventState != null) {
                if (EnxConstant.kEventState.has("reconnect")) {
                    if (EnxConstant.kEventState.getString("reconnect").equalsIgnoreCase("reconnect_in_progress")) {
                        tokenObj.put("isReconnecting ", true);
                        tokenObj.put("reconnectAttempt", reConnectCounter);
                        tokenObj.put("oldClientIdForReconnect", clientId);
                        tokenObj.put("room", roomId);
                        tokenObj.put("role", role);
                        tokenObj.put("name", name);

                    }
                }
            }
            enxLogsUtil.d(LogId, "sendTokenToSocket");
            // onConnect calls this with type "token" and onAcknowledge, so the server's handshake
            // reply reaches onAcknowledgeInRoom.
            mSocket.emit(type, tokenObj, ack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Under mSocketLock, emits a fresh parse of the token tagged with "version" "1.0" under the
     * given event type, with the caller's ack.
     */
    protected void sendMessageSocket(String type, Object object, Ack ack) {
        synchronized (mSocketLock) {
            if (mSocket == null) {
                enxLogsUtil.d(LogId, "Socket is not initialized during sendMessageSocket");
                return;
            }
            JSONArray args = new JSONArray();
            args.put(object);
            try {
                JSONObject tokenObj = new JSONObject(token);
                tokenObj.put("version", "1.0");
                mSocket.emit(type, tokenObj, ack);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The stream id is sent as a JSON number, so "12" goes out as 12. A null or non-numeric id
     * throws inside the try, is printed, and nothing is emitted.
     */
    protected void unpublishStream(String type, String streamId, Ack ack) {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized at unpublishStream");
            return;
        }
        try {
            if (mSocket != null) {
                mSocket.emit(type, Long.parseLong(streamId), ack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the role string as given; the reply goes to onAcknowledgeSwitchUserRoleInRoom.
     */
    protected void switchUserRole(String role) {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized at switchUserRole");
            return;
        }
        if (mSocket != null) {
            mSocket.emit("switchUserRole", role, onAcknowledgeSwitchUserRole);
        }
    }

    /**
     * Sends {"number": dialNumber}; the reply goes to onAcknowledgeOutboundCallInRoom, and later
     * call progress arrives through "dialStateEvents".
     */
    protected void makeOutboundCall(String dialNumber) {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized at switchUserRole");
            return;
        }
        try {
            if (mSocket != null) {
                JSONObject obj = new JSONObject();
                obj.put("number", dialNumber);
                mSocket.emit("makeOutboundCall", obj, onAcknowledgeMakeOutboundCall);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends no payload; the reply goes to onAcknowledgeExtendConferenceDurationInRoom.
     */
    protected void extendConferenceDuration() {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized at switchUserRole");
            return;
        }
        try {
            if (mSocket != null) {
                mSocket.emit("extendConferenceDuration", onAcknowledgeExtendConferenceDuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches emit "lockRoom" with the boolean itself as the payload. They differ only in
     * the observer callback the reply is routed to: onAcknowledgeLockRoom for true,
     * onAcknowledgeUnLockRoom for false.
     */
    protected void lockRoom(final boolean isLock) {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized at switchUserRole");
            return;
        }
        try {
            if (mSocket != null) {
                if (isLock) {
                    mSocket.emit("lockRoom", isLock, new Ack() {
                        @Override
                        public void call(Object... args) {
                            if (mEnxSignalingObserver != null) {
                                mEnxSignalingObserver.onAcknowledgeLockRoom(args);
                            }

                        }
                    });
                } else {
                    mSocket.emit("lockRoom", isLock, new Ack() {
                        @Override
                        public void call(Object... args) {
                            if (mEnxSignalingObserver != null) {
                                mEnxSignalingObserver.onAcknowledgeUnLockRoom(args);
                            }
                        }
                    });
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default ack is onAcknowledge, the same one the token handshake uses, so the observer
     * gets both kinds of reply through onAcknowledgeInRoom.
     */
    protected void emitEvent(String event, JSONObject object) {
        if (mSocket == null) {
            return;
        }
        mSocket.emit(event, object, onAcknowledge);
    }

    /**
     * Same as the other overload, but the caller supplies the reply handler.
     */
    protected void emitEvent(String event, JSONObject object, Ack ack) {
        if (mSocket == null) {
            return;
        }
        mSocket.emit(event, object, ack);
    }

    /**
     * Emits without a reply callback and logs when there is no socket.
     */
    protected void sendMessage(String event, JSONObject object) {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during sendMessage");
            return;
        }
        mSocket.emit(event, object, null);
    }

    /**
     * Outgoing data goes under "sendDataStreamToRoom" and replies go to
     * onAcknowledgeSendMessageInRoom. Incoming data from others arrives separately as
     * "onDataStreamToRoom".
     */
    protected void sendPrivateMessage(JSONObject object) {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during sendPrivateMessage");
            return;
        }
        mSocket.emit("sendDataStreamToRoom", object, onAcknowledgeSendMessage);
    }

    /**
     * Emits message, then a null argument, with ack last, so the ack is still registered as the
     * reply handler. The whole emit runs under mSocketLock.
     */
    protected void sendSDPSocket(String signalingChannelRequest, JSONObject message, final Ack ack, final String strPeerId) {
        synchronized (mSocketLock) {
            if (mSocket == null) {
                return;
            }
            mSocket.emit(signalingChannelRequest, message, null, ack);
        }
    }


    /**
     * The reply's first argument is logged under the fixed tag "responselogClientEvents" rather
     * than under LogId.
     */
    protected void socketEnxLogEmit(JSONObject object) {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during socketEnxLogEmit");
            return;
        }
        mSocket.emit("logClientEvents", object, new Ack() {
            @Override
            public void call(Object... args) {
                enxLogsUtil.d("responselogClientEvents", args[0].toString());
            }
        });
        enxLogsUtil.d(LogId, object.toString());
    }

    /**
     * Stores both values; reConnectCounter is a separate field that this method does not touch.
     */
    protected void setReconnectAttempt(boolean allowReconnect, int reConnectAttempt) {
        this.allowReconnect = allowReconnect;
        this.reConnectAttempt = reConnectAttempt;
    }

    /**
     * Runs on every successful connect, on the socket.io client's event thread. The token
     * handshake must reach the server before it will answer room requests on this socket.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            sendTokenToSocket("token", onAcknowledge);
        }
    };

    /**
     * Forwards to onDisconnectInRoom only when the first argument is non-null.
     */
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            try {
                if (args[0] != null) {
                    enxLogsUtil.d(LogId, "Socket DisConnected " + args[0].toString());

                    if (mEnxSignalingObserver != null) {
                        mEnxSignalingObserver.onDisconnectInRoom(args);
                    }
                }

            } catch (Exception e) {
                enxLogsUtil.d(LogId, "Socket DisConnected " + args[1].toString());
                e.printStackTrace();
            }
        }
    };

    /**
     * The observer gets {"msg": <error text>, "result": "1161"} with a second argument of 0. Here
     * result is a string, while connectSignaling's token failure puts the number 1161.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            try {
                if (args[0] != null) {
                    JSONObject connectErrorObj = new JSONObject();
                    connectErrorObj.put("msg", args[0].toString());
                    connectErrorObj.put("result", "1161");
                    mEnxSignalingObserver.onRoomErrorInRoom(connectErrorObj,0);
                    enxLogsUtil.d(LogId, "Socket Error: " + args[0].toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A connect timeout is reported through onReconnectInRoom with the label "timeOutError" and
     * the error text.
     */
    private Emitter.Listener onTimeOutError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            try {
                if (args[0] != null) {
                    if (mEnxSignalingObserver != null) {
                        mEnxSignalingObserver.onReconnectInRoom("timeOutError",args[0].toString());
                    }
                    enxLogsUtil.d(LogId, "TimeOutError: " + args[0].toString());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only logs; the observer is not told.
     */
    private Emitter.Listener onSignalingMessage = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "SignalingMessage: " + args);
        }
    };

    /**
     * "media_engine_connecting" events are forwarded to onReceiveSignalingMessage with their raw
     * arguments.
     */
    private Emitter.Listener onSignalingMediaConnecting = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onReceiveSignalingMessage(args);
            }
        }
    };

    private Emitter.Listener onAddStreamListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAddStreamInRoom(args);
            }
        }
    };

    /**
     * "onDataStream" events go to onDataAdded.
     */
    private Emitter.Listener onDataStreamListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onDataAdded(args);
            }
        }
    };

    private Emitter.Listener onRemoveStreamListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onRemoveStreamInRoom(args);
            }
        }
    };

    /**
     * Bound to both "onSubscribeP2P" and "subscribe"; it only logs.
     */
    private Emitter.Listener onSubscribeP2PListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "SubsCribeP2PListener: " + args);
        }
    };

    /**
     * Bound to both "onPublishP2P" and "publish"; it only logs.
     */
    private Emitter.Listener onPublishP2PListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "PublishP2PListener: " + args);
        }
    };

    private Emitter.Listener onSignalingMessagePeer = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "SignalingMessagePeer: " + args);
        }
    };

    private Emitter.Listener onPublishMe = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "PublishMe: " + args);
        }
    };

    private Emitter.Listener onRemoveTrack = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "RemoveTrack: " + args);
        }
    };

    private Emitter.Listener onUnpublishMe = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "Unpublish_me: " + args);
        }
    };

    /**
     * Forwards room bandwidth alerts. The user's own alerts come through onSelfBandwidthAlert
     * instead.
     */
    private Emitter.Listener onBandwidthAlert = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onBandWidthAlertInRoom(args);
            }

        }
    };

    private Emitter.Listener onCanvasStateEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onCanvasStateEventInRoom(args);
            }

        }
    };

    private Emitter.Listener onShareStateEvent = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onShareStateEventInRoom(args);
            }
        }
    };

    /**
     * Only logs; the observer is not told of "connection_failed".
     */
    private Emitter.Listener onConnectionFailed = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "Connection_failed: " + args);
        }
    };

    /**
     * Socket errors with a non-null first argument go to onReconnectInRoom with the label
     * "onError". Null ones are ignored.
     */
    private Emitter.Listener onError = new Emitter.Listener() {
        @Override
        public void call(Object... objects) {
            if (objects[0] != null) {
                if (mEnxSignalingObserver != null) {
                    mEnxSignalingObserver.onReconnectInRoom("onError",objects[0].toString());
                }
                enxLogsUtil.d(LogId, "onError: " + objects[0].toString());
            }
        }
    };
    private Emitter.Listener onReconnecting = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "Reconnecting: " + args);
        }
    };
    /**
     * Bound to "reconnect" but does nothing.
     */
    private Emitter.Listener onReconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {

        }
    };
    private Emitter.Listener onReconnected = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "Reconnected: " + args);
        }
    };
    private Emitter.Listener onReconnect_attempt = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "Reconnect_attempt: " + args);
        }
    };
    private Emitter.Listener onReconnect_error = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "Reconnect_error: " + args);
        }
    };
    private Emitter.Listener onReConnectFailed = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "ReConnectFailed: " + args);
        }
    };
    /**
     * Forwards participant joins.
     */
    private Emitter.Listener onUserConnected = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onUserConnectedInRoom(args);
            }

        }
    };
    /**
     * Forwards participant departures.
     */
    private Emitter.Listener onUserDisconnected = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onUserDisConnectedInRoom(args);
            }
        }
    };
    /**
     * Only logs; subscription events are not forwarded.
     */
    private Emitter.Listener onUserSubscribed = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "UserSubscribed: " + args);
        }
    };
    private Emitter.Listener onUserUnsubscribed = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            enxLogsUtil.d(LogId, "UserUnsubscribed: " + args);
        }
    };

    /**
     * Incoming "floorRequested" is forwarded to onFloorRequestedProcessedInRoom.
     */
    private Emitter.Listener onFloorRequestedProcessed = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onFloorRequestedProcessedInRoom(args);
            }
        }
    };

    private Emitter.Listener onFloorGrantedSuccess = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onFloorGrantedSuccessInRoom(args);
            }
        }
    };

    private Emitter.Listener onFloorDenySuccess = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onFloorDenySuccessInRoom(args);
            }
        }
    };

    private Emitter.Listener onFloorReleasedSuccess = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onFloorReleasedSuccessInRoom(args);
            }
        }
    };

    /**
     * The incoming "room-muted" broadcast goes to onHardMuteRoomSuccessInRoom; the reply to this
     * client's own muteAll goes elsewhere.
     */
    private Emitter.Listener onRoomMuted = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onHardMuteRoomSuccessInRoom(args);
            }
        }
    };

    /**
     * The "room-unmuted" broadcast goes to onHardUnMuteRoomSuccessInRoom.
     */
    private Emitter.Listener onRoomUnMuted = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onHardUnMuteRoomSuccessInRoom(args);
            }
        }
    };

    /**
     * "room-record-on" goes to roomRecordOnSuccessInRoom.
     */
    private Emitter.Listener roomRecordOn = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.roomRecordOnSuccessInRoom(args);
            }
        }
    };

    private Emitter.Listener roomRecordOff = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.roomRecordOffSuccessInRoom(args);
            }
        }
    };

    /**
     * Saves the identity later sent with a reconnect handshake. For {"clientId": "c1", "id": "r1",
     * "user": {"role": "participant", "name": "A"}}, clientId becomes c1, roomId r1, role
     * participant and name A.
     */
    private Emitter.Listener roomConnected = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            try {
                if (args[0] != null) {
                    // A payload that is not a JSONObject, or that lacks a key, throws here. The
                    // fields already set keep their values, and the event is still forwarded
                    // below.
                    JSONObject data = (JSONObject) args[0];
                    clientId = data.getString("clientId");
                    roomId = data.getString("id");
                    role = data.getJSONObject("user").getString("role");
                    name = data.getJSONObject("user").getString("name");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.roomConnectedInRoom(args);
            }
        }
    };

    /**
     * "active-talkers-updated" goes to activeTalkerListInRoom.
     */
    private Emitter.Listener activeTalkerList = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.activeTalkerListInRoom(args);
            }
        }
    };

    /**
     * "shareStarted" goes to screenSharedStartInRoom.
     */
    private Emitter.Listener screenSharedStart = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.screenSharedStartInRoom(args);
            }
        }
    };

    private Emitter.Listener screenSharedStop = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.screenSharedStopInRoom(args);
            }
        }
    };

    /**
     * "user-video-muted" broadcasts go to userMuteVideoInRoom.
     */
    private Emitter.Listener userMuteVideo = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.userMuteVideoInRoom(args);
            }
        }
    };

    /**
     * "hardmute-user-video" broadcasts go to userHardMuteVideoInRoom.
     */
    private Emitter.Listener userHardMuteVideo = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.userHardMuteVideoInRoom(args);
            }
        }
    };

    /**
     * "user-audio-muted" broadcasts go to userMuteAudioInRoom.
     */
    private Emitter.Listener onUserAudioMuted = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.userMuteAudioInRoom(args);
            }
        }
    };

    private Emitter.Listener onUserAudioUnMuted = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.userUnMuteAudioInRoom(args);
            }
        }
    };

    /**
     * "hardmute-user-audio" broadcasts go to userHardAudioMutedInRoom.
     */
    private Emitter.Listener onUserHardAudioMuted = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.userHardAudioMutedInRoom(args);
            }
        }
    };

    private Emitter.Listener onUserHardAudioUnMuted = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.userHardAudioUnMutedInRoom(args);
            }
        }
    };

    private Emitter.Listener userHardUnMutedVideo = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.userHardUnMutedVideoInRoom(args);
            }
        }
    };

    private Emitter.Listener userUnMutedVideo = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.userUnMuteVideoInRoom(args);
            }
        }
    };

    /**
     * "switch-publish-media-codec" goes to onSwitchPublishMediaCodecInRoom.
     */
    private Emitter.Listener switchPublishMediaCodec = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onSwitchPublishMediaCodecInRoom(args);
            }
        }
    };

    /**
     * Alerts about this client's own bandwidth, distinct from onBandwidthAlert.
     */
    private Emitter.Listener onSelfBandwidthAlert = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onSelfBandwidthAlertInRoom(args);
            }
        }
    };

    /**
     * "canvasStarted" goes to onCanvasStartedInRoom.
     */
    private Emitter.Listener onCanvasStarted = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onCanvasStartedInRoom(args);
            }
        }
    };

    private Emitter.Listener onCanvasStopped = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onCanvasStoppedInRoom(args);
            }
        }
    };

    /**
     * "onStatSubscription" data goes to onStatSubscriptionInRoom; enableStats is the request that
     * controls it.
     */
    private Emitter.Listener onStatSubscription = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onStatSubscriptionInRoom(args);
            }
        }
    };

    /**
     * "genericEvents" go to OnGenericEventsInRoom, which onAckSetVideoResolutionChange also uses.
     */
    private Emitter.Listener onGenericEvents = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.OnGenericEventsInRoom(args);
            }
        }
    };

    /**
     * "userRoleChanged" goes to onUserRoleChangedInRoom; switchUserRole is the matching request.
     */
    private Emitter.Listener onUserRoleChanged = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onUserRoleChangedInRoom(args);
            }
        }
    };

    /**
     * Incoming "onDataStreamToRoom" goes to OnSendDataStreamInRoom.
     */
    private Emitter.Listener onSendDataStreamToRoom = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.OnSendDataStreamInRoom(args);
            }
        }
    };

    /**
     * Dial progress for makeOutboundCall arrives here.
     */
    private Emitter.Listener onDialStateEvents = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onDialStateEventsInRoom(args);
            }
        }
    };

    /**
     * "roomManagementEvents" go to onRoomManagementEventsInRoom.
     */
    private Emitter.Listener onRoomManagementEvents = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onRoomManagementEventsInRoom(args);
            }
        }
    };


    // Response Callback

    private Ack onAcknowledgeGetTalkerCount = new Ack() {
        // Reply to getTalkerCount; the raw arguments go to onAcknowledgeGetTalkerCountInRoom.
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeGetTalkerCountInRoom(args);
            }
        }
    };

    /**
     * Only logs. The observer check gates the log line, and no observer method is called.
     */
    private Ack onAcknowledgeSubscriberVideoMute = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                enxLogsUtil.d(LogId, "onAcknowledgeSubscriberVideoMute: ");
            }

        }
    };

    /**
     * Reply to muteAll; the raw arguments go to onAcknowledgeMuteAllInRoom.
     */
    private Ack onAcknowledgeMuteAll = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeMuteAllInRoom(args);
            }
        }
    };

    private Ack onAcknowledgeUnMuteAll = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeUnMuteAllInRoom(args);
            }
        }
    };

    /**
     * Reply to muteUser; the raw arguments go to onAcknowledgeMuteUserInRoom.
     */
    private Ack onAcknowledgeMuteUser = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeMuteUserInRoom(args);
            }
        }
    };

    private Ack onAcknowledgeUnMuteUser = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeUnMuteUserInRoom(args);
            }
        }
    };

    /**
     * Like the three self mute acks after it, this only logs while an observer exists and never
     * calls it.
     */
    private Ack onAcknowledgeMuteSelfVideo = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                enxLogsUtil.d(LogId, "onAcknowledgeMuteSelfVideo: ");
            }
        }
    };

    private Ack onAcknowledgeUnMuteSelfVideo = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                enxLogsUtil.d(LogId, "onAcknowledgeUnMuteSelfVideo: ");
            }
        }
    };

    private Ack onAcknowledgeMuteSelfAudio = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                enxLogsUtil.d(LogId, "onAcknowledgeMuteSelfAudio: ");
            }
        }
    };

    private Ack onAcknowledgeUnMuteSelfAudio = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                enxLogsUtil.d(LogId, "onAcknowledgeUnMuteSelfAudio: ");
            }
        }
    };

    /**
     * Reply to hardMuteVideo; the raw arguments go to onAcknowledgeHardMuteVideoInRoom.
     */
    private Ack onAcknowledgeHardMuteVideo = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeHardMuteVideoInRoom(args);
            }
        }
    };

    private Ack onAcknowledgeHardUnMuteVideo = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeHardUnMuteVideoInRoom(args);
            }
        }
    };

    /**
     * Reply to the "clientLogPosted" emit from postClientLogs.
     */
    private Ack onAcknowledgeClientLogs = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeLogsInRoom(args);
            }
        }
    };

    /**
     * Reply to requestFloor; the raw arguments go to onAcknowledgeRequestFloorInRoom.
     */
    private Ack onAcknowledgeRequestFloor = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeRequestFloorInRoom(args);
            }
        }
    };

    /**
     * Reply to processFloorRequest for grant, deny, release or an empty action.
     */
    private Ack onAcknowledgeProcessFloorRequest = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeProcessFloorInRoom(args);
            }
        }
    };

    /**
     * Forwards first and logs after, and both happen only when an observer exists.
     */
    private Ack onAcknowledgeStartRecording = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeStartRecording(args);
                enxLogsUtil.d(LogId, "Recording start Acknowledge: " + args);
            }
        }
    };

    private Ack onAcknowledgeStopRecording = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeStopRecording(args);
                enxLogsUtil.d(LogId, "Recording stop Acknowledge: " + args);
            }
        }
    };


    /**
     * Shared by the token handshake in onConnect and by the single-argument emitEvent, so one
     * callback gets both kinds of reply.
     */
    private Ack onAcknowledge = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeInRoom(args);
            }
        }
    };

    /**
     * Reply to enableStats; the raw arguments go to onAcknowledgeStatsInRoom.
     */
    private Ack onAcknowledgeStats = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeStatsInRoom(args);
            }
        }
    };

    private Ack onAcknowledgeSwitchUserRole = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeSwitchUserRoleInRoom(args);
            }
        }
    };

    /**
     * Reply to sendPrivateMessage; the raw arguments go to onAcknowledgeSendMessageInRoom.
     */
    private Ack onAcknowledgeSendMessage = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeSendMessageInRoom(args);
            }
        }
    };

    /**
     * Reply to makeOutboundCall; the raw arguments go to onAcknowledgeOutboundCallInRoom.
     */
    private Ack onAcknowledgeMakeOutboundCall = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver == null) {
                return;
            }
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeOutboundCallInRoom(args);
            }
        }
    };

    /**
     * Reply to extendConferenceDuration; the raw arguments go to
     * onAcknowledgeExtendConferenceDurationInRoom.
     */
    private Ack onAcknowledgeExtendConferenceDuration = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.onAcknowledgeExtendConferenceDurationInRoom(args);
            }

        }
    };

    /**
     * Sends "setAdvancedOptions" with a one-element array. For flag true it is [{"id":
     * "notify-video-resolution-change", "enable": true}].
     */
    protected void setVideoResolutionChange(boolean flag) {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during startRecording");
            return;
        }
        try {
            JSONArray arr = new JSONArray();
            JSONObject obj = new JSONObject();
            obj.put("id", "notify-video-resolution-change");
            obj.put("enable", flag);
            arr.put(obj);
            mSocket.emit("setAdvancedOptions", arr, onAckSetVideoResolutionChange);
            enxLogsUtil.d(LogId, "setVideoResolutionChange:");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends "getAdvancedOptions" with no payload; the reply goes to onAckGetVideoResolutionChange.
     */
    protected void getVideoResolutionChange() {
        if (mSocket == null) {
            enxLogsUtil.d(LogId, "Socket is not initialized during startRecording");
            return;
        }
        mSocket.emit("getAdvancedOptions", onAckGetVideoResolutionChange);
        enxLogsUtil.d(LogId, "getVideoResolutionChange:");
    }

    /**
     * The reply is delivered through OnGenericEventsInRoom, the same callback used for incoming
     * "genericEvents", rather than through its own callback.
     */
    private Ack onAckSetVideoResolutionChange = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.OnGenericEventsInRoom(args);
                enxLogsUtil.d(LogId, "onAckSetVideoResolutionChange " + args);
            }
        }
    };

    /**
     * The reply to getVideoResolutionChange goes to OnGetAdvancedOptionsInRoom, then the raw
     * arguments are logged.
     */
    private Ack onAckGetVideoResolutionChange = new Ack() {
        @Override
        public void call(Object... args) {
            if (mEnxSignalingObserver != null) {
                mEnxSignalingObserver.OnGetAdvancedOptionsInRoom(args);
                enxLogsUtil.d(LogId, "onAckGetVideoResolutionChange " + args);
            }
        }
    };
}
