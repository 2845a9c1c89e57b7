/*
 * Builds JSON log records for client connection and stream publish/subscribe outcomes. Each public
 * builder fills its event-specific fields and an eventType, then hands the object to
 * mergeJSONObject, which copies those fields into a new object and appends the room-wide fields
 * from getCommonLogJSON (roomId, logId, timestamp, externalIp). A JSONException is printed and
 * swallowed, so a builder still returns whatever fields were set before the failure.
 */
package pelvania.Controller;

import android.os.Build;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class EnxLogParser {

    /**
     * Null client id or name is stored as an empty string via checkNullValue, so both keys are
     * always present; hostVersion is the Android release string from Build.VERSION.
     */
    public static JSONObject clientConnSuccess(EnxRoom enxRoom, String externalIp){
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("clientId",checkNullValue(enxRoom.getClientId()));
            mJsonObject.put("clientName",checkNullValue(enxRoom.getClientName()));
            mJsonObject.put("hostType","android");
            mJsonObject.put("hostVersion", Build.VERSION.RELEASE);
            mJsonObject.put("eventType","clientConnSuccess");
        }catch (JSONException e){
            e.printStackTrace();
        }
        return mergeJSONObject(mJsonObject,enxRoom,externalIp);

    }

    /**
     * Same fields as the success record plus an always-empty error entry.
     */
    public static JSONObject clientConnFailed(EnxRoom enxRoom, String externalIp){
        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.put("clientId",checkNullValue(enxRoom.getClientId()));
            mJsonObject.put("clientName",checkNullValue(enxRoom.getClientName()));
            mJsonObject.put("hostType","android");
            mJsonObject.put("hostVersion", Build.VERSION.RELEASE);
            mJsonObject.put("error","");
            mJsonObject.put("eventType","clientConnFailed");
        }catch (JSONException e){
            e.printStackTrace();
        }
        return mergeJSONObject(mJsonObject,enxRoom,externalIp);
    }

    /**
     * The stream id comes from the room's local stream; the codec object is nested as given and
     * the two candidate strings are wrapped by sendSelectedCandidates, while camera and mic are
     * left as empty strings.
     */
    public static JSONObject clientStreamPublishSuccess(EnxRoom enxRoom, JSONObject code, String remoteCandidates, String localCandidates, String externalIp){
        JSONObject mJsonObject = new JSONObject();
        try{
            mJsonObject.put("streamId",checkNullValue(enxRoom.getLocalStreamID()));
            mJsonObject.put("negotiatedCodec",code);
            mJsonObject.put("selectedCandidates",sendSelectedCandidates(localCandidates,remoteCandidates));
            mJsonObject.put("selectedCam","");
            mJsonObject.put("selectedMic","");
            mJsonObject.put("eventType","clientStreamPublishSuccess");
        }catch (JSONException e){
            e.printStackTrace();
        }
        return mergeJSONObject(mJsonObject,enxRoom,externalIp);
    }

    /**
     * Mirrors the publish-success record, adding an empty error entry.
     */
    public static JSONObject clientStreamPublishFailed(EnxRoom enxRoom,JSONObject code,String remoteCandidates,String localCandidates,String externalIp){
        JSONObject mJsonObject = new JSONObject();
        try{
            mJsonObject.put("streamId",checkNullValue(enxRoom.getLocalStreamID()));
            mJsonObject.put("negotiatedCodec",code);
            mJsonObject.put("selectedCandidates",sendSelectedCandidates(localCandidates,remoteCandidates));
            mJsonObject.put("selectedCam","");
            mJsonObject.put("selectedMic","");
            mJsonObject.put("error ","");
            mJsonObject.put("eventType","clientStreamPublishFailed");
        }catch (JSONException e){
            e.printStackTrace();
        }
        return mergeJSONObject(mJsonObject,enxRoom,externalIp);
    }

    public static JSONObject clientStreamSubscribeSuccess(EnxRoom enxRoom, String streamId,JSONObject codec, String remoteCandidates, String localCandidates, String externalIp){
        JSONObject mJsonObject = new JSONObject();
        try{
            // streamType is chosen by a case-insensitive match against "11": "11" gives share, any
            // other id such as "7" gives main. A null streamId throws a NullPointerException,
            // which the JSONException handler does not catch.
            if(streamId.equalsIgnoreCase("11")){
                mJsonObject.put("streamType","share");
            }else{
                mJsonObject.put("streamType","main");
            }

            mJsonObject.put("streamId",streamId);
            mJsonObject.put("negotiatedCodec",codec);
            mJsonObject.put("selectedCandidates",sendSelectedCandidates(localCandidates,remoteCandidates));
            mJsonObject.put("eventType","clientStreamSubscribeSuccess");
        }catch (JSONException e){
            e.printStackTrace();
        }

        return mergeJSONObject(mJsonObject,enxRoom,externalIp);
    }

    /**
     * Same as the subscribe-success record plus an empty error entry; note the codec parameter
     * comes before streamId here, unlike the success builder.
     */
    public static JSONObject clientStreamSusbscribeFailed(EnxRoom enxRoom,JSONObject code,String streamId,String remoteCandidates,String localCandidates,String externalIp){
        JSONObject mJsonObject = new JSONObject();
        try{

            if(streamId.equalsIgnoreCase("11")){
                mJsonObject.put("streamType","share");
            }else{
                mJsonObject.put("streamType","main");
            }

            mJsonObject.put("streamId",streamId);
            mJsonObject.put("negotiatedCodec",code);
            mJsonObject.put("selectedCandidates",sendSelectedCandidates(localCandidates,remoteCandidates));
            mJsonObject.put("error","");
            mJsonObject.put("eventType","clientStreamSusbscribeFailed");
        }catch (JSONException e){
            e.printStackTrace();
        }

        return mergeJSONObject(mJsonObject,enxRoom,externalIp);
    }


    /**
     * logId is turned into text with String.valueOf, so a null EnxConstant.LogId is stored as the
     * string "null"; the timestamp is taken at the moment this object is built.
     */
    private static JSONObject getCommonLogJSON(EnxRoom enxRoom, String externalIp){

        JSONObject mJsonObject = new JSONObject();
        try{
            mJsonObject.put("roomId", checkNullValue(enxRoom.getRoomId()));
            mJsonObject.put("logId", String.valueOf(EnxConstant.LogId));
            mJsonObject.put("timestamp",EnxUtils.getCurrentTimeInMillSecond());
            mJsonObject.put("externalIp",externalIp);
        }catch (JSONException e){
            e.printStackTrace();
        }

        return mJsonObject;

    }

    /**
     * Event keys are copied first and common keys second, so a common key would replace an event
     * key of the same name. The key set comes from one build of the common object, while each
     * value is read from a further build made for that key.
     */
    private static JSONObject mergeJSONObject(JSONObject jsonObject, EnxRoom room, String externalIp){

        JSONObject newJsonObject = new JSONObject();
        Iterator<String> iteratorJsonObject = jsonObject.keys();
        Iterator<String> iteratorJsonObjectCommonLog = getCommonLogJSON(room,externalIp).keys();
        while (iteratorJsonObject.hasNext()){
            String key = iteratorJsonObject.next();
            try{
                newJsonObject.put(key,jsonObject.get(key));
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        while (iteratorJsonObjectCommonLog.hasNext()){
            String key = iteratorJsonObjectCommonLog.next();
            try{
                newJsonObject.put(key,getCommonLogJSON(room,externalIp).get(key));
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        return newJsonObject;
    }

    /**
     * Puts the two candidate strings under local and remote; with org.json a null value removes
     * the mapping, so a null candidate leaves its key absent.
     */
    private static JSONObject sendSelectedCandidates(String local, String remote){
        JSONObject mSelectedCandidates = new JSONObject();
        try{
            mSelectedCandidates.put("local",local);
            mSelectedCandidates.put("remote",remote);

        }catch (JSONException e){
            e.printStackTrace();
        }

        return mSelectedCandidates;

    }

    /**
     * Maps null to an empty string so the key is still written instead of being dropped.
     */
    private static String checkNullValue(String value){
        if(value != null){
            return value;
        }else{
            return "";
        }
    }

}
