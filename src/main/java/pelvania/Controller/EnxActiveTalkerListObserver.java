/*
 * Callback that receives the current list of active-talker streams as EnxStream objects.
 */
package pelvania.Controller;

import java.util.List;

public interface EnxActiveTalkerListObserver {
    void onActiveTalkerList(List<EnxStream> onActiveTalkers);
}
