/*
 * Callback that receives player statistics as a JSONObject.
 */
package pelvania.Controller;

import org.json.JSONObject;

public interface EnxPlayerStatsObserver {
    void onPlayerStats(JSONObject statsObject);
}
