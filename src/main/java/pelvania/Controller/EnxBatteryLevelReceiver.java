/*
 * Turns power and battery broadcasts into JSON updates for the advanced-options observer. The
 * broadcast action is mapped to a message, and sendCallbackToUser posts it to the room activity's
 * UI thread, wrapped by sendDataObject. Broadcasts are handled only when the observer, room and
 * logs utility were all passed in through the protected constructor. A battery-okay broadcast
 * produces no callback.
 */
package pelvania.Controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class EnxBatteryLevelReceiver extends BroadcastReceiver{
    EnxRoom mEnxRoom;
    EnxAdvancedOptionsObserver mEnxAdvancedOptionsObserver;
    /**
     * When true, a low-battery broadcast also lowers the room's talker count to 1, in addition to
     * notifying the observer.
     */
    protected boolean mBattery;
    EnxLogsUtil mEnxLogsUtil;
    /**
     * Leaves every dependency null, so an instance built this way ignores all broadcasts in
     * onReceive.
     */
    public EnxBatteryLevelReceiver(){

    }
    protected EnxBatteryLevelReceiver(EnxAdvancedOptionsObserver enxAdvancedOptionsObserver,
                                      EnxRoom enxRoom, EnxLogsUtil enxLogsUtil) {
        this();
        mEnxAdvancedOptionsObserver=enxAdvancedOptionsObserver;
        mEnxRoom=enxRoom;
        mEnxLogsUtil=enxLogsUtil;
    }
    @Override
    public void onReceive(Context context, Intent intent) {

        // All three dependencies must be present. Only the observer and room are used here, but
        // the logs utility is required as well.
        if (mEnxAdvancedOptionsObserver != null && mEnxLogsUtil != null && mEnxRoom != null) {
            if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
                sendCallbackToUser("Power is Connected");
            } else if (intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
                sendCallbackToUser("Power is DisConnected");
            } else if (intent.getAction().equals(Intent.ACTION_BATTERY_LOW)) {
                // The talker count is reduced only when mBattery is set. The "Battery is Low"
                // callback is sent either way.
                if(mBattery) {
                    mEnxRoom.setTalkerCount(1);
                }
                sendCallbackToUser("Battery is Low");
            } else if (intent.getAction().equals(Intent.ACTION_BATTERY_OKAY)) {

            }
        }
    }
    private void sendCallbackToUser(final String message) {
        // The observer is called on the UI thread, and asynchronously. It is checked for null
        // again at run time because it may change before the Runnable executes.
        mEnxRoom.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mEnxAdvancedOptionsObserver != null) {
                    mEnxAdvancedOptionsObserver.onAdvancedOptionsUpdate(sendDataObject(message));
                }
            }
        });
    }

    /**
     * Builds a nested object, for example {"id":"battery_updates","data":{"msg":"Battery is
     * Low"}}. If a put throws, the exception is printed and the partly built object is still
     * returned.
     */
    private JSONObject sendDataObject(String msg) {
        JSONObject data = new JSONObject();
        try {
            data.put("id", "battery_updates");
            JSONObject memberObj = new JSONObject();
            memberObj.put("msg",msg);
            data.put("data", memberObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
