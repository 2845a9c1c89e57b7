/*
 * Callbacks for bandwidth updates, delivered as a JSON array, and for share-stream and
 * canvas-stream events, delivered as JSON objects.
 */
package pelvania.Controller;

import org.json.JSONArray;
import org.json.JSONObject;

public interface EnxBandwidthObserver {
    void onBandWidthUpdated(JSONArray result);
    void onShareStreamEvent(JSONObject result);
    void onCanvasStreamEvent(JSONObject result);
}
