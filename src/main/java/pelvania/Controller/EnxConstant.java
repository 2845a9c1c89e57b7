/*
 * Holds the shared constants of the pelvania.Controller package: event-name strings, state labels,
 * codec and field-trial strings, role, mode and subscription names, and two Bluetooth SCO numbers.
 * Every member is static and protected, so classes in the same package or subclasses read them by
 * class name with no instance. Nearly all are final compile-time constants. The exceptions are
 * kEventState and LogId, which are mutable statics shared by every reader in the process. Some
 * constants share a value, such as "publish" or "subscribe", so an equals check on the string
 * alone cannot tell which constant was meant.
 */
package pelvania.Controller;

import org.json.JSONObject;

public class EnxConstant {
    /**
     * Neither final nor initialised to an object, so readers must handle null until some code
     * assigns a JSONObject. Being static, one object is shared by every user of this class.
     */
    protected static JSONObject kEventState = null;
    /**
     * WebRTC field-trial strings are "Name/Group/" pairs, and the trailing slash lets them be
     * joined directly: both together give
     * "WebRTC-H264HighProfile/Enabled/WebRTC-IntelVP8/Enabled/".
     */
    protected static final String VIDEO_H264_HIGH_PROFILE_FIELDTRIAL = "WebRTC-H264HighProfile/Enabled/";
    protected static final String VIDEO_VP8_INTEL_HW_ENCODER_FIELDTRIAL = "WebRTC-IntelVP8/Enabled/";
    /**
     * Client outcome events come in success and failure pairs for connect, publish and subscribe.
     * Within each pair the values differ only in their last word.
     */
    protected final static  String kEventClientConnFailed = "clientConnFailed";
    protected final static  String kEventClientConnSuccess = "clientConnSuccess";
    protected final static  String kEventClientStreamPublishFailed = "clientStreamPublishFailed";
    protected final static  String kEventClientStreamPublishSuccess = "clientStreamPublishSuccess";
    protected final static  String kEventClientStreamSusbscribeFailed = "clientStreamSusbscribeFailed";
    protected final static  String kEventClientStreamSubscribeSuccess = "clientStreamSubscribeSuccess";

    /**
     * The identifier prefixes do not predict the values. For example, kEventOnfloorDenied holds
     * "floorDenied" and kEventOnRequestFloor holds "requestFloor", so matching must use the stored
     * value.
     */
    protected final static  String kEventOnfloorDenied = "floorDenied";
    protected final static  String kEventOnfloorGranted = "floorGranted";
    protected final static  String kEventOnfloorReleased = "floorReleased";
    protected final static  String kEventOnfloorRequested = "floorRequested";
    protected final static  String kEventOnRequestFloor = "requestFloor";
    protected final static  String kEventOnProcessFloorRequest = "processFloorRequest";

    /**
     * Values mix camelCase ("onAddStream"), hyphenated ("room-connected") and underscore
     * ("connection_failed") styles. Each comparison must use the exact stored string, not a form
     * guessed from another constant.
     */
    protected final static  String kEventOnAddStream = "onAddStream";
    protected final static  String kEventOnRoomConnected = "room-connected";
    protected final static  String kEventOnUserDisconnected = "user-disconnected";
    protected final static  String kEventOnUserConnected = "user-connected";
    protected final static  String kEventOnUserSubscribed = "user-subscribed";
    protected final static  String kEventOnUserUnsubscribed = "user-unsubscribed";
    protected final static  String kEventOnUpdateAttributeStream = "onUpdateAttributeStream";
    protected final static  String kEventOnRemoveStream = "onRemoveStream";
    protected final static  String kEventOnDataStream = "onDataStream";
    protected final static  String kEventOnConnectionFailed = "connection_failed";
    protected final static  String kEventOnStartRecord = "startRecord";
    protected final static  String kEventOnStopRecord = "stopRecord";

   /**
    * kEventOnReconnect below holds "reconnect", the same value as RECONNECT further down. A plain
    * string comparison therefore cannot tell this event from that state.
    */
   protected final static  String kEventOnReconnected="reconnected";
   protected final static  String kEventOnReconnecting="reconnecting";

    protected final static  String kEventOnReconnect="reconnect";
    protected final static  String kEventOnReconnectAttempt="reconnect_attempt";
    protected final static  String kEventOnReconnectError="reconnect_error";
    protected final static  String  kEventOnReconnectFailed="reconnect_failed";

    /**
     * There are four distinct hyphenated values, a muted and an unmuted form for each of audio and
     * video.
     */
    protected final static  String kEventOnUserAudioUnmuted = "user-audio-unmuted";
    protected final static  String kEventOnUserAudiomuted = "user-audio-muted";
    protected final static  String kEventOnUserVideomuted = "user-video-muted";
    protected final static String kEventOnUserVideoUnmuted = "user-video-unmuted";

    /**
     * The first two identifiers look alike but hold different strings, "onDataStreamToRoom" and
     * "sendDataStreamToRoom", so they are not interchangeable.
     */
    protected final static  String kEventOnSendDataStreamToRoom = "onDataStreamToRoom";
    protected final static  String kEventSendDataStreamToRoom = "sendDataStreamToRoom";
    protected final static  String kEventActiveTalkerList = "active-talkers-updated";
    protected final static  String kEventOnBandwidthAlert = "onBandwidthAlert";
    protected final static  String kEventonSelfBandwidthAlert = "onSelfBandwidthAlert";
    protected final static  String kEventshareStarted = "shareStarted";

    protected final static  String kEventshareStopped = "shareStopped";

    protected final static  String kEventOnCanvasStarted = "canvasStarted";
    protected final static  String kEventOnCanvasStopped = "canvasStopped";

    protected final static  String kEventOnRoomMuted = "room-muted";
    protected final static  String kEventOnRoomUnMuted = "room-unmuted";

    protected final static  String kEventOnRoomrecordOff = "room-record-off";
    protected final static  String kEventOnRoomrecordOn = "room-record-on";

    protected final static  String kEventOnSubscriberVideoMute="subscriber-video-mute";

    /**
     * kEventOnPublish and PUBLISH both hold "publish". In the same way, kEventOnSubscribe and
     * SUBSCRIBE share "subscribe", and kEventOnUnSubscribe and UNSUBSCRIBE share "unsubscribe".
     */
    protected final static  String kEventPublishMe = "publish_me";
    protected final static  String kEventOnPublish = "publish";
    protected final static  String kEventOnPublishP2P = "onPublishP2P";
    protected final static  String kEventOnSubscribeP2P = "onSubscribeP2P";
    protected final static  String kEventOnClientLogPosted = "clientLogPosted";
    protected final static  String kEventOnUnpublishme = "unpublish_me";
    protected final static  String kEventOnHardmutUserVideo = "hardmute-user-video";
    protected final static  String kEventOnHardmutUserAudio = "hardmute-user-audio";


    protected final static  String kEventOnSubscribe = "subscribe";

    protected final static  String kEventOnUnSubscribe = "unsubscribe";

    protected final static  String kEventOnHardUnmutUserVideo = "hardunmute-user-video";
    protected final static  String kEventOnHardUnmutUserAudio = "hardunmute-user-audio";

    protected final static  String kEventSwitchUserRoleEvents = "switchUserRole";
    protected final static  String kEventOnUserRoleChangedEvents = "userRoleChanged";
    protected final static  String kEventMediaCodecChange= "switch-publish-media-codec";

    protected final static  String kEventShareStateEvent = "shareStateEvents";
    protected final static  String kEventCanvasStateEvent = "canvasStateEvents";
    protected final static  String kEventOnDialStateEventsEvents = "dialStateEvents";
    protected final static  String kEventGetAdvancedOptions = "getAdvancedOptions";
    protected final static  String kEventSetAdvancedOptions = "setAdvancedOptions";
    protected final static  String kEventOnGenericEvents = "genericEvents";
    protected final static  String kEventMakeOutboundCallEvents = "makeOutboundCall";
    protected final static  String kEventOnRoomManagementEvents = "roomManagementEvents";
    protected final static  String kEventExtendConferenceDuration = "extendConferenceDuration";
    protected final static  String kEventsetNumberOfTalker="setNumberOfTalker";
    protected final static  String kEventgetNumberOfTalker="getNumberOfTalker";
    protected final static  String kEventgetMaxNumberOfTalker="getMaxNumberOfTalker";
    protected final static  String kEventOnError="error";
    protected final static  String kEventSignalingMessage="signaling_message";
    /**
     * The identifier mentions signaling, but the stored value is "media_engine_connecting", and
     * that value is what any match compares against.
     */
    protected final static  String kEventSignalingMessageEnx="media_engine_connecting";

    protected final static  String kEventSignalingMessagePeer="signaling_message_peer";
    protected static final String kEventLogRequestId = "logClientEvents";
    protected final static  String kEventOnRemoveTrack = "onRemoveTrack";
    protected final static  String kEventOnStatSubscription = "onStatSubscription";
    protected final static  String kEventSubscribeStreamStatsForClient = "subscribeStreamStatsForClient";
    /**
     * The profile variants add a space and a profile word, so "H264 Baseline" and "H264 High" are
     * never equal to VIDEO_CODEC_H264 under equals.
     */
    protected static final String VIDEO_CODEC_VP8 = "VP8";
    protected static final String VIDEO_CODEC_VP9 = "VP9";
    protected static final String VIDEO_CODEC_H264 = "H264";

    protected static final String VIDEO_CODEC_H264_BASELINE = "H264 Baseline";
    protected static final String VIDEO_CODEC_H264_HIGH = "H264 High";

    protected static final String HARD_MUTE_AUDIO = "hard_mute_audio";
    /**
     * These connection state labels, like UNINITIALIZED further down, carry a "k" prefix
     * ("kConnected"). Most other state strings in this class are plain lowercase words.
     */
    protected static final String CONNECTED = "kConnected";
    protected static final String CONNECTING = "kConnecting";
    protected static final String DISCONNECTING = "kDisconnecting";
    protected static final String DISCONNECTED = "kDisconnected";
    protected static final String CONNECTINGWAITINGFORTOKEN="kConnectingWaitingForToken";
    //Lock room
    protected final static  String kEventLock="lockRoom";
    //Record
    protected final static  String RECORD="startrecord";
    protected final static  String REQUESTED_FLOOR="requestedfloor";
    protected final static  String RECORDING_STOPPING="recordingstopping";
    /**
     * RECORDING holds "recording", the same value as SUBSCRIPTION_RECORDING. Likewise, CANVAS and
     * SUBSCRIPTION_CANVAS both hold "canvas".
     */
    protected final static  String RECORDING="recording";

    protected final static  String GRANTED_FLOOR_REQUEST="grantedfloorrequest";
    protected final static  String DENIED_FLOOR_REQUEST="deniedfloorrequest";
    protected final static  String REQUEST_FLOOR="requestfloor";
    protected final static  String DENY_FLOOR_REQUEST="denyfloorrequest";

    protected final static  String GRANT_FLOOR_REQUEST="grantfloorrequest";
    protected final static  String MUTEROOM="muteroom";
    protected final static  String MUTEDROOM="mutedroom";
    protected final static  String UNMUTEROOM_IN_PROGRESS="unmuteroom_in_progress";
    protected final static  String MUTEROOM_IN_PROGRESS="muteroom_in_progress";
    protected static final String Scheme ="notify-break-recover";
    /**
     * Per its name the value is in milliseconds, so 4000 ms is 4 seconds.
     * MAX_SCO_CONNECTION_ATTEMPTS below is a plain count of 2.
     */
    protected static final int BLUETOOTH_SCO_TIMEOUT_MS = 4000;
    protected static final int MAX_SCO_CONNECTION_ATTEMPTS = 2;
    /**
     * This is mutable, shared process-wide, and neither final nor volatile. Visibility of an
     * update made on one thread to another thread therefore depends on synchronization done by
     * callers.
     */
    protected static String LogId="";
    /**
     * These labels are uppercase, while PUBLISHED and SUBSCRIBED are lowercase. String.equals is
     * case-sensitive, so "active" would not match ACTIVE.
     */
    protected static final String ACTIVE ="ACTIVE";
    protected static final String BLOCKED ="BLOCKED";
    protected static final String PUBLISHED ="published";
    protected static final String SUBSCRIBED ="subscribed";
    protected static final String LOCAL ="LOCAL";
    protected final static  String DISCONNECT="disconnect";
    /**
     * In-progress states do not share one pattern. Many end in "_in_progress", but this one is
     * "disconnecting" and the floor ones below are "deningfloorrequest" and
     * "grantingfloorrequest".
     */
    protected final static  String DISCONNECT_IN_PROGRESS="disconnecting";
    protected static final String DESTROYED ="DESTROYED";
    protected static final String OPENING ="OPENING";
    protected static final String CLOSING ="CLOSING";
    protected static final String UNKNOWN ="UNKNOWN";
    protected static final String UNSUBSCRIBED ="unsubscribed";
    protected static final String SUBSCRIBING ="subscribing";
    protected static final String PUBLISH ="publish";
    protected static final String PUBLISH_IN_PROGRESS="publish_in_progress";
    protected final static  String RECONNECT_IN_PROGRESS="reconnect_in_progress";
    protected final static  String RECONNECT="reconnect";
    protected final static  String UNPUBLISH_IN_PROGRESS="unpublish_in_progress";
    protected final static  String ANNOTATIONS="annotations";
    protected final static  String CANVAS="canvas";
    protected final static  String REQUEST_FLOOR_IN_PROGRESS="requestfloor_in_progress";
    /**
     * These values do not follow their identifiers' "_IN_PROGRESS" suffix. Checks must use the
     * stored strings exactly.
     */
    protected final static  String DENY_FLOOR_REQUEST_IN_PROGRESS="deningfloorrequest";
    protected final static  String GRANT_FLOOR_REQUEST_IN_PROGRESS="grantingfloorrequest";
    protected final static  String RECORDING_IN_PROGRESS="recording_in_progress";
    protected final static  String SELF_MUTE_VIDEO="selfmutevideo";
    protected final static  String SELF_UNMUTED_AUDIO="self_unmuted_audio";
    protected final static  String SELF_UNMUTED_VIDEO="self_unmuted_video";

    protected final static  String SINGLE_HARD_MUTE_VIDEO="single_hardmute_video";

    protected final static  String SELF_MUTED_VIDEO="self_muted_video";
    protected final static  String SET_ACTIVE_TALKER_IN_PROGRESS="activetalker_in_progress";
    protected final static  String SELF_MUTE_VEDIO_IN_PROGRESS="self_mute_video_in_progress";
    protected final static  String SELF_UNMUTE_VIDEO_IN_PROGRESS="self_unmute_video_in_progress";

    protected final static  String SENDLOGS_IN_PROGRESS="sendlogs_in_progress";
    protected final static  String SENDLOGS="sendlogs";

    protected final static  String SELF_MUTE_AUDIO_IN_PROGRESS="self_mute_audio_in_progress";
    protected final static  String SELF_UNMUTE_AUDIO_IN_PROGRESS="self_unmute_audio_in_progress";

    protected static final String CANVAS_IN_PROGRESS="canvas_in_progress";
    protected static final String ANNOTATIONS_IN_PROGRESS="annotations_in_progress";
    protected static final String CHANGE_TO_AUDIO ="change_to_audio";
    protected static final String SELF_MUTE_AUDIO ="self_mute_audio";
    protected static final String SELF_UNMUTE_AUDIO ="self_unmute_audio";
    protected static final String SET_ACTIVE_TALKER ="set_active_talker";


    protected final static  String ANNOTATIONS_STARTED="annotations_started";
    protected final static  String ANNOTATIONS_STOPPED="annotations_stopped";
    protected final static  String CANVAS_STARTED="canvas_started";
    protected final static  String CANVAS_STOPPED="canvas_stopped";
    protected static final String CURRENT_VIDEO_QUALITY ="current_video_quality";
    protected static final String CANVAS_VIDEO_QUALITY ="canvas_video_quality";

    protected static final String SELF_MUTED_AUDIO ="self_muted_audio";
    protected static final String CHANGED_TO_AUDIO ="changed_to_audio";


    protected static final String CHANGE_TO_AUDIO_IN_PROGRESS ="change_to_audio_in_progress";
    protected static final String CHANGED_TO_AUDIOVIDEO_IN_PROGRESS ="changed_to_audiovideo_in_progress";


    protected final static  String SUBSCRIBE_STATS="subscribe_stats";
    protected final static  String SUBSCRIBED_STATS="subscribed_stats";
    /**
     * These two use a hyphen in "in-progress", unlike the underscore form of the other in-progress
     * states. A value of "subscribe_in_progress" would therefore not match.
     */
    protected final static  String SUBSCRIBE_STATS_IN_PROGRESS="subscribe_in-progress";
    protected final static  String STOP_SUBSCRIBE_STATS_IN_PROGRESS="stop_subscribe_in-progress";
    /**
     * Speakerphone settings are three strings. "true" and "false" equal what
     * String.valueOf(boolean) returns, so a boolean turned into text matches one of them, while
     * "auto" is a third option no boolean produces.
     */
    protected final static  String SPEAKERPHONE_TRUE="true";
    protected final static  String SPEAKERPHONE_FALSE="false";
    protected final static  String SPEAKERPHONE_AUTO="auto";
    /**
     * RELEASE_FLOOR_REQUEST_IN_PROGRESS holds "releasingfloorrequest", following the
     * present-participle style of the other floor in-progress states rather than an "_in_progress"
     * suffix.
     */
    protected final  static  String RELEASE_FLOOR_REQUEST_IN_PROGRESS="releasingfloorrequest";
    protected static final String UNINITIALIZED ="kUninitialized";

    /**
     * Role names, and the lecture and group mode names below, are stored lowercase and compared
     * as-is.
     */
    protected static final String Moderator ="moderator";
    protected static final String Participant ="participant";

    protected static final String lectureMode="lecture";
    protected static final String groupMode="group";

    protected static final String UNSUBSCRIBE ="unsubscribe";
    protected static final String UNSUBSCRIBE_IN_PROGRESS="unsubscribe_in_progress";
    protected static final String SUBSCRIBE="subscribe";


    /**
     * These are the subscription type names. "recording" and "canvas" repeat values already used
     * by state constants above.
     */
    protected final static  String SUBSCRIPTION_AUDIO_ONLY= "audio_only";
    protected final static  String SUBSCRIPTION_AUDIO_VIDEO= "audio_video";
    protected final static  String SUBSCRIPTION_SIP_OUTBOUND= "sip_outbound";
    protected final static  String SUBSCRIPTION_RECORDING= "recording";
    protected final static  String SUBSCRIPTION_CANVAS= "canvas";
    protected final static  String SUBSCRIPTION_HD= "hd";



}
