// Stand-in for org.webrtc.RendererCommon (WebRTC's renderer helpers): the scaling types and the
// renderer events type.
package org.webrtc;

public class RendererCommon {

    /**
     * Empty here; WebRTC's RendererEvents declares first-frame and resolution-change callbacks.
     */
    public interface RendererEvents {
    }

    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_ASPECT_BALANCED
    }
}
