/*
 * Sets up an EnxRoom with the caller's observers and connects it when joinRoom is called. Both
 * constructors store the observers through init and then run configureRoom, so the
 * advanced-options observer must be assigned before configureRoom picks the room constructor.
 * joinRoom creates the local stream and connects only once; destroy just drops the references.
 */
package pelvania.Controller;

import android.app.Activity;

import org.json.JSONObject;

public class EnxRtc  {
    private Activity activity;
    private EnxRoomObserver mEnxRoomObserver;
    private EnxStreamObserver mEnxStreamObserver;
    private EnxRoom enxRoom;
    private EnxStream localStream;
    private EnxScreenShotObserver mEnxScreenShotObserver;
    private EnxAdvancedOptionsObserver mEnxAdvancedOptionsObserver;

    public EnxRtc(Activity activity, EnxRoomObserver enxRoomObserver, EnxStreamObserver enxStreamObserver){
        init(activity,enxRoomObserver,enxStreamObserver);
        configureRoom();
    }

    public EnxRtc(Activity activity, EnxRoomObserver enxRoomObserver, EnxStreamObserver enxStreamObserver, EnxAdvancedOptionsObserver enxAdvancedOptionsObserver){
        init(activity,enxRoomObserver,enxStreamObserver);
        mEnxAdvancedOptionsObserver = enxAdvancedOptionsObserver;
        configureRoom();
    }

    private void init(Activity activity, EnxRoomObserver enxRoomObserver, EnxStreamObserver enxStreamObserver){
        this.activity = activity;
        mEnxStreamObserver = enxStreamObserver;
        mEnxRoomObserver = enxRoomObserver;
        try{
            // The room observer doubles as the screenshot observer when it implements that
            // interface; otherwise the ClassCastException is printed and the field stays null.
            mEnxScreenShotObserver = (EnxScreenShotObserver)enxRoomObserver;
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public EnxStream joinRoom(String token, JSONObject jsonStreamConfig, JSONObject jsonRoomConfig, JSONObject jsonAdvanceOptions){
        // Only the first call fetches the local stream and connects; later calls return the same
        // stream without connecting again.
        if(localStream == null){
            localStream = enxRoom.getLocalStream(jsonStreamConfig);
            enxRoom.connect(token,jsonRoomConfig,jsonAdvanceOptions);
        }
        return localStream;
    }

    private void configureRoom(){
        // Uses the three-argument room constructor only when an advanced-options observer was
        // supplied.
        if(mEnxAdvancedOptionsObserver != null){
            enxRoom = new EnxRoom(mEnxRoomObserver,mEnxStreamObserver,mEnxAdvancedOptionsObserver);
        }else{
            enxRoom = new EnxRoom(mEnxRoomObserver,mEnxStreamObserver);
        }

        enxRoom.init(activity);
        // Gives the room a back-reference to this object before the screenshot observer, possibly
        // null, is passed on.
        enxRoom.setRtcObject(this);
        enxRoom.setScreenShotObserver(mEnxScreenShotObserver);
    }

    /**
     * Clears the stream and room references without calling anything on the room.
     */
    protected void destroy(){
        localStream = null;
        enxRoom = null;
    }
}
