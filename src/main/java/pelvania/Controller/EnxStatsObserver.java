/*
 * Two callbacks, each handing statistics over as one JSONObject.
 */
package pelvania.Controller;

import org.json.JSONObject;

public interface EnxStatsObserver {
    public void onAcknowledgeStats(JSONObject jsonObject);
    public void onReceivedStats(JSONObject jsonObject);
}
