/*
 * Shows one WebRTC video stream inside a RelativeLayout and stacks optional overlays on top: a
 * horizontal strip of state icons, a centered avatar, deprecated text labels and an annotation
 * layer. The constructor builds the SurfaceViewRenderer and the icon strip. Option setters
 * (setPlayerViewOptions, setConfigureOption) only store flags, sizes and styles, which the create*
 * methods read later when they build views. Views are built on the calling thread but added and
 * removed through runOnUiThread, and each create/remove pair shares a field that is null whenever
 * the view is not attached. Screenshots and per-view stats reach callers through observers that
 * are always invoked on the UI thread.
 */
package pelvania.Controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.ImageViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.enablex.pelvania.R;

import pelvania.annotations.EnxAnnotationsView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.EglRenderer;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;

/**
 * Every UI hop casts mContext to Activity, so the view must be created with an Activity context or
 * those casts throw ClassCastException.
 */
public class EnxPlayerView extends RelativeLayout {

    private SurfaceViewRenderer surfaceViewRenderer;
    /**
     * Each icon field is null while its icon is detached; create methods test for null to avoid
     * adding a duplicate, and remove methods reset it so a later create rebuilds the icon.
     */
    private ImageView overlayAudio,overlayVideo,overlayBandwidth,overlayAudioAvtar,overlayScreenShot,overlayStats;

    private Context mContext;
    private TextView overlayTextView,audioOnlyTextView;
    LinearLayout parent;
    /**
     * overlayBoolean gates both deprecated overlay-text methods; stats gates forwarding in
     * setPlayerViewStats.
     */
    private boolean overlayBoolean = true,stats;
    /**
     * Defaults for the deprecated text overlays; the background "#00FFFFFF" has alpha 00, so the
     * label background is fully transparent unless configured.
     */
    private String overlayTextColor="#FFFFFF";
    private int overlayTextSize=12, overlayTextStyle=0;
    private String overlayTextBackgrond="#00FFFFFF";
    private String textPosition="",text="";
    public boolean isMirror = false;
    /**
     * Display flags read by the create/remove icon methods; setPlayerViewOptions sets all but
     * mAvtar and mStreamname, and mAvtar is only ever assigned false.
     */
    private boolean mAudiomute = false,mVideomute = false,mBandwidth = false,mScreenshot = false ,mStreamname =false,mAvtar = false;
    /**
     * Sizes in pixels, already multiplied by the screen density.
     */
    private int mIconHeight,mIconWidth,mAvtarHeight,mAvtarWidth;
    private float scale ;
    private EnxAnnotationsView annotationsView;

    /**
     * Forwards annotation toolbar broadcasts to annotationsView; it is registered only while the
     * annotation view exists (initAnnotationView/removeAnnotationView).
     */
    private BroadcastReceiver mActionsListener = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The methodsName extra is dereferenced directly, so every broadcast on this action
            // must carry it; matching is case-insensitive.
            if(intent.getStringExtra("methodsName").equalsIgnoreCase("itemSelected")){
                int id = intent.getIntExtra("id",0);
                boolean selected = intent.getBooleanExtra("selected",false);
                annotationsView.itemSelected(id,selected);
            }else {
                // Any methodsName other than itemSelected is treated as a color choice, with 0
                // used when the color extra is absent.
                int id = intent.getIntExtra("color",0);
                annotationsView.colorSelected(id);
            }
        }
    };

    public enum ScalingType{
        SCALE_ASPECT_BALANCED,
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL
    }
    public enum TextPosition {
        TOP_CENTER,
        CENTER
    }
    /**
     * mediaOverlay is passed to setZOrderMediaOverlay so this surface can sit above another video
     * surface in the same window.
     */
    public EnxPlayerView(Context context,ScalingType scalingType,boolean mediaOverlay) {
        super(context);
        mContext = context;
        EnxLogsUtil logsUtil = EnxLogsUtil.getInstance();
        scale = getContext().getResources().getDisplayMetrics().density;
        // Converts 200 dp to pixels with rounding, e.g. density 2.0 gives (int)(400.5) = 400 px
        // per default icon side.
        mIconHeight = (int) (200 * scale + 0.5f);
        mIconWidth = (int) (200 * scale + 0.5f);
        mAvtarHeight = (int) (200 * scale + 0.5f);
        mAvtarWidth = (int) (200 * scale + 0.5f);

        parent=new LinearLayout(mContext);
        // The icon strip is 800 x 100 dp; at density 1.5 that is 1200 x 150 px.
        parent.setLayoutParams(new LinearLayout.LayoutParams((int) (800 * scale + 0.5f),(int) (100 * scale + 0.5f)));
        parent.setOrientation(LinearLayout.HORIZONTAL);
        parent.setPadding(5,5,5,5);
        parent.setBackgroundColor(Color.TRANSPARENT);

        surfaceViewRenderer = new SurfaceViewRenderer(mContext);
        try {
            EglBase eglBase = EnxEglBased.getInstance();
            // Maps the public enum onto WebRTC's; anything other than BALANCED or FILL falls
            // through to FIT.
            if (scalingType.equals(ScalingType.SCALE_ASPECT_BALANCED)) {
                surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
            } else if (scalingType.equals(ScalingType.SCALE_ASPECT_FILL)) {
                surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            } else {
                surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            }
            setZOrderMediaOverlay(mediaOverlay);
            surfaceViewRenderer.setMirror(false);
            // Initialises the renderer against the shared EGL context from EnxEglBased; if any
            // step here throws, the failure is only logged and the view is still added below
            // without a working renderer.
            surfaceViewRenderer.init(eglBase.getEglBaseContext(), null);
            logsUtil.d(EnxConstant.LogId,"EnxPlayerView create: Successfully");

        }catch (Exception e){
            logsUtil.d(EnxConstant.LogId,"EnxPlayerView create: Failed "+e.getMessage());
        }
        // Padding of 2 px with a white background draws a thin white border round the video.
        super.setPadding(2,2,2,2);
        super.setBackgroundColor(getResources().getColor(R.color.white));
        // The renderer is added first, so the strip added next is drawn above it in the
        // RelativeLayout.
        super.addView(surfaceViewRenderer);
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Explicit super call from the anonymous Runnable adds the strip to this layout;
                // if the constructor already runs on the UI thread the add happens immediately.
                EnxPlayerView.super.addView(parent);
            }
        });

    }
    /**
     * To set the Scaling type of core view
     * @param scalingType
     */
    public void setScalingType(ScalingType scalingType){
        // Same mapping as the constructor; it can be called at any time after construction to
        // switch how frames fit the view.
        if (scalingType.equals(ScalingType.SCALE_ASPECT_BALANCED)) {
            surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED);
        } else if (scalingType.equals(ScalingType.SCALE_ASPECT_FILL)) {
            surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        } else {
            surfaceViewRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
        }
    }
    /**
     * set the media overlay
     * @param isMediaOverlay
     */
    public void setZOrderMediaOverlay(boolean isMediaOverlay){
        surfaceViewRenderer.setZOrderMediaOverlay(isMediaOverlay);
    }

    /**
     * To release the renderer resources
     */
    public void release() {
        // Frees the renderer's EGL resources; call it once the stream has stopped feeding frames.
        surfaceViewRenderer.release();
    }

    /**
     * to clear the current rendered image
     */
    public void clearImage() {
        surfaceViewRenderer.clearImage();
    }

    /**
     * to get the Current Screen Image
     */
    public void captureScreenShot(EnxScreenShotObserver enxScreenShotObserver){
        try {
            // WebRTC calls the listener for the next rendered frame and then drops it, so each
            // call captures one bitmap; scale 1.0f keeps the full frame resolution.
            surfaceViewRenderer.addFrameListener(new EglRenderer.FrameListener() {
                @Override
                public void onFrame(final Bitmap bitmap) {
                    // onFrame runs on the renderer thread, so delivery is posted to the UI thread.
                    if ((Activity) mContext != null)
                        ((Activity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The observer may be null (for example when the screenshot icon
                                // is tapped before setScreenShotObserver), in which case the frame
                                // is discarded.
                                if (enxScreenShotObserver != null) {
                                    enxScreenShotObserver.OnCapturedView(bitmap);
                                }
                            }
                        });
                }
            }, 1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private EnxPlayerStatsObserver mEnxPlayerStatsObserver;
    /**
     * The observer is stored even when room stats are off, but the stats flag changes only when
     * EnxRoom.stasEnable is true; otherwise stats keeps its previous value.
     */
    public void enablePlayerStats(boolean enabled,EnxPlayerStatsObserver statsObserver){
        mEnxPlayerStatsObserver = statsObserver;
        if (EnxRoom.stasEnable){
            stats = enabled;
        }else {
            // Reports the refusal on the local broadcast action "enx-player-view" with code 5082
            // instead of throwing.
            Intent intent = new Intent("enx-player-view");
            intent.putExtra("message","Room Stats is not enable");
            intent.putExtra("code",5082);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
    }
    /**
     * If stats is true then they send the playerView stats
     * @param jsonObject
     */
    protected void setPlayerViewStats(final JSONObject jsonObject){
        // Drops stats silently unless enablePlayerStats switched them on; delivery is posted to
        // the UI thread.
        if (stats && (Activity) mContext != null)
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The observer is read when the Runnable runs, not when the stats arrive, so
                    // the latest registered observer receives them.
                    if (mEnxPlayerStatsObserver != null) {
                        mEnxPlayerStatsObserver.onPlayerStats(jsonObject);
                    }
                }
            });

    }

    /**
     * creating audio imageView for PlayerView
     */
    protected void createAudioOverlayIcons(){
        // Does nothing when the audio-mute option is off or the icon is already shown, so repeated
        // mute events add only one icon.
        if (mAudiomute && overlayAudio == null){
            overlayAudio = new ImageView(mContext);
            overlayAudio.setImageResource(R.drawable.enxaudiomuted);
            ImageViewCompat.setImageTintList(overlayAudio, ColorStateList.valueOf(Color.RED));

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(mIconWidth,mIconHeight );

            layoutParams1.setMargins(3,3,3,3);
            overlayAudio.setLayoutParams(layoutParams1);
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The null check covers a removeAudioOverlayIcons call whose Runnable cleared
                    // the field before this one ran.
                    if (overlayAudio != null){
                        parent.addView(overlayAudio);
                    }
                }
            });
        }
    }

    /**
     * removing audio imageView for PlayerView
     */
    protected void removeAudioOverlayIcons(){
        // Gated on the current mAudiomute value, so if the option has since been switched off this
        // call leaves an existing icon in place.
        if (mAudiomute ){
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (overlayAudio != null){
                        parent.removeView(overlayAudio);
                        overlayAudio = null;
                    }
                }
            });
        }
    }

    /**
     * creating video and Avtar imageView for PlayerView
     */
    protected void createVideoOverlayIcons(){
        if (mVideomute && overlayVideo == null){
            overlayVideo = new ImageView(mContext);
            overlayVideo.setImageResource(R.drawable.enxvideomuted);
            ImageViewCompat.setImageTintList(overlayVideo, ColorStateList.valueOf(Color.RED));

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(mIconWidth,mIconHeight );

            layoutParams1.setMargins(3,3,3,3);
            overlayVideo.setLayoutParams(layoutParams1);
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (overlayVideo != null){
                        parent.addView(overlayVideo);
                    }
                }
            });
        }
        // Avatar icon, built only when mAvtar is true, uses its own size and is centered over the
        // whole view rather than placed in the strip.
        if (mAvtar && overlayAudioAvtar == null){
            overlayAudioAvtar = new ImageView(mContext);
            overlayAudioAvtar.setImageResource(R.drawable.enxavtar);
            ImageViewCompat.setImageTintList(overlayAudioAvtar, ColorStateList.valueOf(Color.RED));
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(mAvtarWidth,mAvtarHeight);
            layoutParams1.setMargins(3,3,3,3);
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            overlayAudioAvtar.setLayoutParams(layoutParams1);

            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (overlayAudioAvtar != null){
                        // Added to this layout, not the strip, so CENTER_IN_PARENT centres it over
                        // the video.
                        addView(overlayAudioAvtar);
                    }

                }
            });
        }
    }


    /**
     * removing video and Avtar imageView for PlayerView
     */
    protected void removeVideoOverlayIcons(){
        // Removes both the video-mute icon and the avatar, each gated on its own current flag, in
        // separate UI-thread posts.
        if (mVideomute ){
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (overlayVideo != null){
                        parent.removeView(overlayVideo);
                        overlayVideo =null;
                    }
                }
            });
        }
        if (mAvtar){
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (overlayAudioAvtar != null){
                        removeView(overlayAudioAvtar);
                        overlayAudioAvtar =null;
                    }
                }
            });
        }

    }

    /**
     * creating bandwidth imageView for PlayerView
     */
    protected void createBandwidthOverlayIcons(){
        // Same pattern as the audio icon: built once per show, gated on mBandwidth.
        if (mBandwidth && overlayBandwidth == null){
            overlayBandwidth = new ImageView(mContext);
            overlayBandwidth.setImageResource(R.drawable.enxbandwidth);
            ImageViewCompat.setImageTintList(overlayBandwidth, ColorStateList.valueOf(Color.RED));

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(mIconWidth,mIconHeight );

            layoutParams1.setMargins(3,3,3,3);
            overlayBandwidth.setLayoutParams(layoutParams1);
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (overlayBandwidth != null){
                        parent.addView(overlayBandwidth);
                    }
                }
            });
        }
    }

    /**
     * removing bandwidth imageView for PlayerView
     */
    protected void removeBandwidthOverlayIcons(){
        // Gated on the current mBandwidth value, like the other remove methods.
        if (mBandwidth){
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (overlayBandwidth != null){
                        parent.removeView(overlayBandwidth);
                        overlayBandwidth = null;
                    }
                }
            });
        }
    }
    private EnxScreenShotObserver mScreenShotObserver;
    protected void setScreenShotObserver(EnxScreenShotObserver enxScreenShotObserver){
        // Read each time the screenshot icon is tapped, so it can be set before or after the icon
        // is created.
        mScreenShotObserver = enxScreenShotObserver;
    }
    protected void createScreenShotOverlayIcons(){
        // Unlike the status icons, this one is interactive: a tap captures the next frame and
        // hands it to mScreenShotObserver.
        if (mScreenshot && overlayScreenShot == null){
            overlayScreenShot = new ImageView(mContext);
            overlayScreenShot.setImageResource(R.drawable.enxscreenshot);
            ImageViewCompat.setImageTintList(overlayScreenShot, ColorStateList.valueOf(Color.RED));
            overlayScreenShot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    captureScreenShot(mScreenShotObserver);
                }
            });
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(mIconWidth,mIconHeight );
            layoutParams1.setMargins(3,3,3,3);
            overlayScreenShot.setLayoutParams(layoutParams1);
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (overlayScreenShot != null){
                        parent.addView(overlayScreenShot);
                    }
                }
            });
        }
    }
    protected void removeScreenShotOverlayIcons(){
        if (mScreenshot){
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (overlayScreenShot != null){
                        parent.removeView(overlayScreenShot);
                        overlayScreenShot = null;
                    }
                }
            });
        }
    }

    protected void createStatsOverlayIcons(){
        // Not gated by any option: only the null check prevents a second stats icon.
        if (overlayStats == null){
            overlayStats = new ImageView(mContext);
            overlayStats.setImageResource(R.drawable.enxstats);
            ImageViewCompat.setImageTintList(overlayStats, ColorStateList.valueOf(Color.RED));
            overlayStats.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(mIconWidth,mIconHeight );
            layoutParams1.setMargins(3,3,3,3);
            overlayStats.setLayoutParams(layoutParams1);
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (overlayStats != null){
                        parent.addView(overlayStats);
                    }
                }
            });
        }
    }

    /**
     * Always posts removal; the field check inside makes a call with no icon shown harmless.
     */
    protected void removeStatsOverlayIcons() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (overlayStats != null){
                    parent.removeView(overlayStats);
                    overlayStats = null;
                }
            }
        });
    }

    /**
     * dynamically creating simple TextView and adding it to the viewRenderer
     * @param overlayMessage
     */
    @Deprecated
    protected void createOverLayView(final String overlayMessage){
        // When overlays are disabled, calls neither create nor update the label.
        if (overlayBoolean) {
            if (overlayTextView == null) {
                overlayTextView = new TextView(mContext);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Only the exact string "CENTER" centres the label; "TOP_CENTER", the empty
                // default or any other value centres it horizontally at the top.
                if (textPosition.equals(TextPosition.CENTER.toString())) {
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                } else {
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                }
                overlayTextView.setLayoutParams(layoutParams);
                // Color.parseColor throws IllegalArgumentException on an unparsable string, and
                // nothing here catches it.
                overlayTextView.setTextColor(Color.parseColor(overlayTextColor));
                // Size is in sp; style is a Typeface style int (0 normal, 1 bold, 2 italic, 3 bold
                // italic). Color, size, style and position apply only when the label is created.
                overlayTextView.setTextSize(overlayTextSize);
                overlayTextView.setTypeface(overlayTextView.getTypeface(), overlayTextStyle);
                overlayTextView.setBackgroundColor(Color.parseColor(overlayTextBackgrond));
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (overlayTextView != null) {
                            EnxPlayerView.super.addView(overlayTextView);
                            // A non-empty configured text always wins over overlayMessage.
                            if (text.equalsIgnoreCase("")) {
                                overlayTextView.setText(overlayMessage);
                            } else {
                                overlayTextView.setText(text);
                            }
                        }
                    }
                });
            } else {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (overlayTextView != null) {
                            // Existing label: only the text is refreshed, so a changed "text"
                            // option appears on the next call but style changes need the label
                            // recreated.
                            if (text.equalsIgnoreCase("")) {
                                overlayTextView.setText(overlayMessage);
                            } else {
                                overlayTextView.setText(text);
                            }
                        }
                    }
                });
            }
        }
    }

    @Deprecated
    protected void removeOverlayView(){
        // With overlays disabled the label is left alone, even if it was created while they were
        // enabled.
        if (overlayBoolean){
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (overlayTextView != null){
                        EnxPlayerView.super.removeView(overlayTextView);
                        overlayTextView = null;
                    }
                }
            });
        }
    }

    @Deprecated
    protected  void createAudioOnlyText(){
        // Uses the same style options as the overlay label but is always centered and always reads
        // "Audio Only".
        if(audioOnlyTextView == null){
            audioOnlyTextView = new TextView(mContext);
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            audioOnlyTextView.setLayoutParams(layoutParams);
            audioOnlyTextView.setTextColor(Color.parseColor(overlayTextColor));
            audioOnlyTextView.setTextSize(overlayTextSize);
            audioOnlyTextView.setTypeface(audioOnlyTextView.getTypeface(),overlayTextStyle);
            audioOnlyTextView.setBackgroundColor(Color.parseColor(overlayTextBackgrond));
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (audioOnlyTextView != null){
                        EnxPlayerView.super.addView(audioOnlyTextView);
                        audioOnlyTextView.setText("Audio Only");
                    }
                }
            });
        }else{
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (audioOnlyTextView != null){
                        audioOnlyTextView.setText("Audio Only");
                    }
                }
            });
        }
    }

    @Deprecated
    protected void removeAudioOnlyText(){
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check makes removal idempotent and lets createAudioOnlyText build a
                // fresh view afterwards.
                if (audioOnlyTextView != null){
                    EnxPlayerView.super.removeView(audioOnlyTextView);
                    audioOnlyTextView =null;
                }
            }
        });
    }
    /**
     * Only keys present in the object change state. Values are applied in order inside one try, so
     * a bad value (for example a non-boolean "bandwidth") leaves earlier keys applied and skips
     * the rest. Sizes affect only icons created afterwards.
     */
    protected void setPlayerViewOptions(JSONObject jsonObject){
        try {
            if (jsonObject.has("audiomute")){
                mAudiomute = jsonObject.getBoolean("audiomute");
            }
            if (jsonObject.has("videomute")){
                mVideomute = jsonObject.getBoolean("videomute");
            }
            if (jsonObject.has("bandwidth")){
                mBandwidth = jsonObject.getBoolean("bandwidth");
            }
            if (jsonObject.has("screenshot")){
                mScreenshot = jsonObject.getBoolean("screenshot");
            }
            // Presence of "avtar" clears mAvtar whatever its value.
            if (jsonObject.has("avtar")){
                mAvtar = false;
            }
            if (jsonObject.has("iconHeight")){
                mIconHeight = jsonObject.getInt("iconHeight");
                // Input is in dp; e.g. iconHeight 40 at density 3.0 gives (int)(120.5) = 120 px.
                mIconHeight = (int) (mIconHeight * scale + 0.5f);
            }
            if (jsonObject.has("iconWidth")){
                mIconWidth = jsonObject.getInt("iconWidth");
                mIconWidth = (int) (mIconWidth * scale + 0.5f);
            }
            if (jsonObject.has("avtarHeight")){
                mAvtarHeight = jsonObject.getInt("avtarHeight");
                mAvtarHeight = (int) (mAvtarHeight * scale + 0.5f);
            }
            if (jsonObject.has("avtarWidth")){
                mAvtarWidth = jsonObject.getInt("avtarWidth");
                mAvtarWidth = (int) (mAvtarWidth * scale + 0.5f);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Deprecated
    public void setConfigureOption(JSONObject jsonObject){
        try {
            JSONObject overlayObj;
            // A null object or one without "overlay" changes nothing; like setPlayerViewOptions, a
            // failing key stops processing of the keys after it.
            if (jsonObject != null) {
                if (jsonObject.has("overlay")) {
                    overlayObj = jsonObject.getJSONObject("overlay");
                    if (overlayObj.has("enable")) {
                        overlayBoolean = overlayObj.getBoolean("enable");
                    }
                    if (overlayObj.has("properties")) {
                        JSONObject properties = overlayObj.getJSONObject("properties");
                        if (properties.has("textColor")) {
                            overlayTextColor = properties.getString("textColor");
                        }
                        if (properties.has("textSize")) {
                            // textSize and textStyle must be JSON ints, or getInt throws and the
                            // remaining properties are skipped.
                            overlayTextSize = properties.getInt("textSize");
                        }
                        if (properties.has("textStyle")) {
                            overlayTextStyle = properties.getInt("textStyle");
                        }
                        if (properties.has("backgroundColor")) {
                            overlayTextBackgrond = properties.getString("backgroundColor");
                        }
                        if (properties.has("textPosition")) {
                            textPosition = properties.getString("textPosition");
                        }
                        if (properties.has("text")) {
                            // A non-empty "text" replaces whatever message createOverLayView is
                            // given.
                            text = properties.getString("text");
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    protected void initAnnotationView() {
        try {
                // The annotation layer is added last, so it sits above the video and the icon
                // strip.
                annotationsView = new EnxAnnotationsView(mContext,"");
                // Registering before the view exists would let the receiver dereference a null
                // annotationsView.
                LocalBroadcastManager.getInstance(mContext).registerReceiver(mActionsListener,
                        new IntentFilter("enx-player-view-toolbar"));
                super.addView(annotationsView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    protected void removeAnnotationView() {
        try {
            // Does nothing when no annotation view exists, so the receiver is unregistered only if
            // it was registered by initAnnotationView.
            if (annotationsView != null) {
                super.removeView(annotationsView);
                annotationsView = null;
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mActionsListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a bitmap to a PNG file off the UI thread, showing a progress dialog while it runs and
     * a toast with the folder afterwards.
     */
    private class SaveImageAsync extends AsyncTask<String, Void, String> {

        String path;
        Context mContext;
        Bitmap bitmap;
        ProgressDialog progressDialog;
        public SaveImageAsync(Bitmap bitmap, Context applicationContext){
            this.bitmap = bitmap;
            mContext = applicationContext;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread, and the dialog needs a context that can show
            // windows.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Saving ScreenShot.");
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The toast appears only if the dialog was still showing, so a dialog dismissed
            // elsewhere suppresses it.
            if (progressDialog.isShowing()){
                progressDialog.dismiss();
                Toast.makeText(mContext,"ScreenShot is saved at "+path, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // The return value is unused; the folder is passed to onPostExecute through the path
            // field.
            saveImage(bitmap);
            return "";
        }

        private void saveImage(Bitmap finalBitmap) {

            try {
                // Files go into the root of external storage, so writing requires the app's
                // external-storage permission.
                path =  Environment.getExternalStorageDirectory().toString();
                // The millisecond timestamp keeps names unique across captures, e.g.
                // vcloudx-capture-<millis>.png.
                File file = new File(path , "vcloudx-capture-" +  System.currentTimeMillis() + ".png");
                OutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect on the output.
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
