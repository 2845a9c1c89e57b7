/*
 * Callbacks for annotation: a JSON acknowledgement for each start or stop request, and the
 * affected stream when annotation starts or stops.
 */
package pelvania.Controller;

import org.json.JSONObject;

public interface EnxAnnotationObserver {
    void onStartAnnotationAck(JSONObject data);
    void onAnnotationStarted(EnxStream roomStream);
    void onStoppedAnnotationAck(JSONObject data);
    void onAnnotationStopped(EnxStream roomStream);
}
