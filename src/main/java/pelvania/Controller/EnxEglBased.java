/*
 * Lazily creates one shared WebRTC EglBase on the first getInstance call, then returns that same
 * instance.
 */
package pelvania.Controller;

import org.webrtc.EglBase;

public class EnxEglBased {
    private  static EglBase eglBased;
    public static  EglBase getInstance(){

        if( eglBased == null){
            eglBased = EglBase.create();
        }
        return eglBased;
    }
}
