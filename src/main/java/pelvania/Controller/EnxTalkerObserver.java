/*
 * Three talker-count callbacks, for maximum, set and get, each receiving one JSONObject.
 */
package pelvania.Controller;

import org.json.JSONObject;

public interface EnxTalkerObserver {

    public void onMaxTalkerCount(JSONObject message);

    public void onSetTalkerCount(JSONObject message);

    public void onGetTalkerCount(JSONObject message);
}
