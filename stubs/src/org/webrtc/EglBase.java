// Stand-in for org.webrtc.EglBase (WebRTC's EGL context holder): no EGL, only the members the
// video glue calls.
package org.webrtc;

public interface EglBase {

    interface Context {
    }

    /**
     * Makes no EGL context, unlike WebRTC's create.
     */
    static EglBase create() {
        final Context context = new Context() {
        };
        return new EglBase() {
            @Override
            public Context getEglBaseContext() {
                return context;
            }
        };
    }

    Context getEglBaseContext();
}
