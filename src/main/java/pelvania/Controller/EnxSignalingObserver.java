/*
 * Declares the callbacks a room reports through: connection, floor control, locking, muting,
 * recording, screen and canvas sharing, streams, users, talker counts, stats and errors. Most
 * methods take untyped Object varargs, so an implementation must check the array length and cast
 * each element itself. A call with no arguments yields an empty array. Only a few methods take
 * typed parameters.
 */
package pelvania.Controller;

import org.json.JSONObject;

public interface EnxSignalingObserver {
    /**
     * A caller passing a lone null to any of these varargs methods hands over a null array rather
     * than an array holding null, so reading args.length would then throw.
     */
    public void roomConnectedInRoom(Object... args);

    public void OnGenericEventsInRoom(Object... args);

    // Room Management
    public void onDialStateEventsInRoom(Object... args);

    public void onRoomManagementEventsInRoom(Object... args);

    public void activeTalkerListInRoom(Object... args);

    public void onAcknowledgeProcessFloorInRoom(Object... args);


    public void onAcknowledgeRequestFloorInRoom(Object... args);


    public void onFloorGrantedSuccessInRoom(Object... args);

    public void onAcknowledgeLockRoom(Object... args);

    public void onSwitchPublishMediaCodecInRoom(Object... args);

    /**
     * Unlike most callbacks here, the failure status is a plain String paired with an integer
     * requestId.
     */
    public void onAcknowledgeFailLogs(String status, int requestId);

    /**
     * The status is a JSONObject; its get methods throw JSONException on a missing key, while the
     * opt methods return defaults instead.
     */
    public void onRoomErrorInRoom(JSONObject status, int requestId);

    public void onAcknowledgeOutboundCallInRoom(Object... args);

    public void onAcknowledgeUnLockRoom(Object... args);

    public void onAcknowledgeMuteAllInRoom(Object... args);

    public void onAcknowledgeUnMuteAllInRoom(Object... args);

    public void onAcknowledgeMuteUserInRoom(Object... args);

    public void onAcknowledgeUnMuteUserInRoom(Object... args);

    public void onAcknowledgeStopRecording(Object... args);

    public void onAcknowledgeStartRecording(Object... args);

    public void onAcknowledgeHardMuteVideoInRoom(Object... args);

    public void onAcknowledgeHardUnMuteVideoInRoom(Object... args);

    public void onFloorReleasedSuccessInRoom(Object... args);

    public void onFloorRequestedProcessedInRoom(Object... args);

    public void onFloorDenySuccessInRoom(Object... args);

    public void screenSharedStartInRoom(Object... args);

    public void screenSharedStopInRoom(Object... args);

    public void onShareStateEventInRoom(Object... args);

    public void onSelfBandwidthAlertInRoom(Object... args);

    /**
     * Both parameters are Strings, message then roomId, so swapping them at a call site still
     * compiles.
     */
    public void onReconnectInRoom(String message, String roomId);


    public void onHardUnMuteRoomSuccessInRoom(Object... args);

    public void userHardUnMutedVideoInRoom(Object... args);

    public void userUnMuteVideoInRoom(Object... args);

    public void userMuteVideoInRoom(Object... args);

    public void userHardAudioUnMutedInRoom(Object... args);

    public void userHardMuteVideoInRoom(Object... args);

    public void userHardAudioMutedInRoom(Object... args);



    public void onHardMuteRoomSuccessInRoom(Object... args);

    /**
     * The mode arrives as a bare String with no request id.
     */
    public void onAcknowledgeModeInRoom(String mode);

    public void onAcknowledgeInRoom(Object... args);

    public void onCanvasStartedInRoom(Object... args);

    public void onCanvasStoppedInRoom(Object... args);

    public void onCanvasStateEventInRoom(Object... args);

    /**
     * Parameters named message here and below are still Object varargs, not a single message
     * object.
     */
    public void onReceiveSignalingMessage(Object... message);

    public void onAddStreamInRoom(Object... message);

    public void onRemoveStreamInRoom(Object... message);

    public void onUserConnectedInRoom(Object... message);

    public void onUserDisConnectedInRoom(Object... message);

    public void onDisconnectInRoom(Object... message);

    public void userMuteAudioInRoom(Object... message);

    public void userUnMuteAudioInRoom(Object... message);

    public void onAcknowledgeStatsInRoom(Object... args);

    /**
     * Java requires the varargs parameter to come last, so b is always a separate fixed first
     * argument and never appears inside args.
     */
    public void onAcknowledgeSetTalkerCountInRoom(boolean b, Object... args);

    public void onAcknowledgeGetTalkerCountInRoom(Object... args);

    /**
     * The same layout applies here: requestId is fixed and typed, and any further values arrive in
     * args.
     */
    public void onAcknowledgeMaxTalkerCountInRoom(int requestId, Object... args);

    public void onBandWidthAlertInRoom(Object... args);

    public void onStatSubscriptionInRoom(Object... args);

    public void onAcknowledgeLogsInRoom(Object... args);

    public void onUserRoleChangedInRoom(Object... message);

    public void onAcknowledgeSendMessageInRoom(Object... args);

    public void onAcknowledgeSwitchUserRoleInRoom(Object... args);

    public void roomRecordOnSuccessInRoom(Object... args);

    public void roomRecordOffSuccessInRoom(Object... args);

    public void onAcknowledgeExtendConferenceDurationInRoom(Object... args);

    public void onDataAdded(Object... args);

    public void OnSendDataStreamInRoom(Object... args);

    public void OnGetAdvancedOptionsInRoom(Object... args);

}
