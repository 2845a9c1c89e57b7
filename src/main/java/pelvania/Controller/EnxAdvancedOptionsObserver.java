/*
 * Callbacks that deliver advanced-options JSON when it is fetched and when it is updated, such as
 * battery events.
 */
package pelvania.Controller;

import org.json.JSONObject;

public interface EnxAdvancedOptionsObserver {
    void onGetAdvancedOptions(JSONObject data);
    void onAdvancedOptionsUpdate(JSONObject data);
}
