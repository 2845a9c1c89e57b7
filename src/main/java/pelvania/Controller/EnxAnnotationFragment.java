/*
 * Gets the user's screen-capture permission and passes the granted result to a listener. When the
 * hosting activity is created, the fragment asks MediaProjectionManager for a capture intent,
 * unless a granted result is already stored. A positive answer in onActivityResult stores the
 * result code and data, then goes through startScreenCapture and setUpVirtualDisplay to reach
 * ScreenSharingListener.onScreenCapturerReady. A refusal goes to onError instead. Because the
 * instance is retained, the stored result survives activity recreation, so the user is not asked
 * again.
 */
package pelvania.Controller;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.enablex.pelvania.R;

public class EnxAnnotationFragment extends Fragment {

    public static EnxAnnotationFragment newInstance() {
        EnxAnnotationFragment fragment = new EnxAnnotationFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps mResultCode and mResultData across configuration changes, so the early return in
        // onActivityCreated skips a second permission prompt.
        setRetainInstance(true);
    }

    /**
     * The host gets either the granted intent and result code, or an error message. It builds the
     * capturer itself.
     */
    public interface ScreenSharingListener {
        void onScreenCapturerReady(Intent resultData, int resultCode);
        void onError(String error);
    }

    /**
     * Used without a null check in onActivityResult, so setListener must be called before the
     * permission result arrives.
     */
    private ScreenSharingListener mListener;

    private MediaProjectionManager mMediaProjectionManager;
    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;
    private int mDensity = 0;
    private int mWidth = 0;
    private int mHeight;

    private ImageReader mImageReader;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * A code of 0 together with null data means no permission is stored yet. After a grant the
     * code is Activity.RESULT_OK, which is -1 and so nonzero.
     */
    private Intent mResultData = null;
    private int mResultCode = 0;

    private ViewGroup mScreen;

    public ViewGroup getScreen() {
        return mScreen;
    }

    public void setListener(ScreenSharingListener listener) {
        mListener = listener;
    }

    public EnxAnnotationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The attach flag is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.enx_fragment_screensharing, container, false);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Activity activity = getActivity();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mMediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // A permission is already stored, for example after a rotation, so the prompt is skipped
        // and the manager lookup above is the only work done.
        if (mResultCode != 0 && mResultData != null) {
            return;
        }
        Intent intent = mMediaProjectionManager.createScreenCaptureIntent();
        // The answer comes back through onActivityResult, tagged with REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Lets onActivityResult ignore results for any other request this fragment might start.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }

        switch (resultCode) {

            case Activity.RESULT_OK:
                // If the fragment is no longer attached, the listener gets the same message as for
                // a refusal, and nothing is stored.
                if (getActivity() == null) {
                    mListener.onError("ScreenSharing error: User cancelled screensharing permission");
                    return;
                }
                // Both values are stored before startScreenCapture runs, because its guard reads
                // them.
                mResultCode = resultCode;
                mResultData = data;
                startScreenCapture();
                break;

            // Any other code, such as RESULT_CANCELED (0), is reported as a refusal.
            default:
                mListener.onError("ScreenSharing error: User cancelled screensharing permission");
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void startScreenCapture() {

        // Calling this before a grant has been stored does nothing.
        if (mResultCode != 0 && mResultData != null) {
            setUpVirtualDisplay();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void stopScreenCapture() {
        // The projection is cleared after stopping, so a repeated call is a no-op.
        if (mMediaProjection != null) {
            mMediaProjection.stop();
            mMediaProjection = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setUpMediaProjection() {
        // Builds a projection from the stored grant. It relies on mResultCode and mResultData
        // having been set in onActivityResult.
        mMediaProjection = mMediaProjectionManager.getMediaProjection(mResultCode, mResultData);
    }

    // Hands the granted capture permission to the listener, which creates the capturer itself.
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setUpVirtualDisplay() {

        mListener.onScreenCapturerReady(mResultData, mResultCode);
    }
}
