// Stand-in for org.webrtc.SurfaceViewRenderer (WebRTC's video surface): a plain SurfaceView that
// keeps its settings and renders no video. A frame listener gets one blank frame of the view's
// size, scaled.
package org.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {

    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private boolean mirror;
    private boolean initialized;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        initialized = true;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void release() {
        initialized = false;
    }

    public void clearImage() {
    }

    /**
     * Calls the listener at once, on the calling thread, where WebRTC's renderer calls it after
     * the next rendered frame.
     */
    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        int width = Math.max(1, (int) (getWidth() * scale));
        int height = Math.max(1, (int) (getHeight() * scale));
        listener.onFrame(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }
}
