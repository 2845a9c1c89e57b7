// Stand-in for org.webrtc.EglRenderer (WebRTC's GL frame renderer): only its frame listener type.
package org.webrtc;

import android.graphics.Bitmap;

public class EglRenderer {

    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
