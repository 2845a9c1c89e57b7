/*
 * Callback that receives the RecyclerView holding the active-talker views.
 */
package pelvania.Controller;

import android.support.v7.widget.RecyclerView;

public interface EnxActiveTalkerViewObserver {
    void onActiveTalkerList(RecyclerView recylceView);
}
