/*
 * Callback that receives a log record as a JSONObject once uploaded.
 */
package pelvania.Controller;

import org.json.JSONObject;

public interface EnxLogsObserver {
    void onLogUploaded(JSONObject log);
}
