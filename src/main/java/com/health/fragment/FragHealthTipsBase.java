/*
 * Shows a health tips screen: one featured tip (title, HTML description, image) above a
 * RecyclerView list of further tips. onCreateView inflates the layout, and init binds the views,
 * the header bar, an analytics screen hit and the shared image loader. onActivityCreated then
 * fills the screen from the local tip tables and always requests fresh data, showing the loader
 * only when no list is cached. A successful response replaces the stored featured tip and rebuilds
 * the list. The share label saves the tips area as a PNG once storage permission is granted and
 * opens a share chooser for it.
 */
package com.health.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptViewHealthTips;
import com.health.database.Tbl_HealthNewTip;
import com.health.database.Tbl_HealthTips;
import com.health.model.Model_GetHealthNewTip;
import com.health.model.Model_GetHealthTips;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public abstract class FragHealthTipsBase extends Fragment implements View.OnClickListener {
    Activity thisActivity;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private KcsTextView mTxthealthTipsTextview, tvShare;
    private KcsTextView txtHeader;
    private KcsTextView mTxtTitleTextview;
    private ImageView mImgHealthTipsImageview;
    /**
     * The shared image loader; init configures it before onActivityCreated can call
     * setFirstRawData, which needs it for displayImage.
     */
    ImageLoader imageLoader;
    AdptViewHealthTips adptViewHealthTips;
    private ImageView imgAdd;
    private LinearLayout llMain, llTips;

    public FragHealthTipsBase() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_healthtips, container, false);
        init(view);
        return view;
    }

    @SuppressWarnings("ResourceType")
    private void init(View view) {
        thisActivity = getActivity();

        mImgHealthTipsImageview = (ImageView) view.findViewById(R.id.healthTipsImageview);
        mTxthealthTipsTextview = (KcsTextView) view.findViewById(R.id.healthTipsTextview);
        mTxtTitleTextview = (KcsTextView) view.findViewById(R.id.healthTipsTitle);
        mTxthealthTipsTextview.setMovementMethod(new ScrollingMovementMethod());

        // common header bar
        txtHeader = (KcsTextView) getActivity().findViewById(R.id.common_header_txtheader);
        // The header views are looked up in the activity's layout, not this fragment's view, so
        // the hosting activity must contain them.
        txtHeader.setText(getResources().getString(R.string.screenname_healthtips));
        imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
        imgAdd.setVisibility(View.GONE);

        llMain = (LinearLayout) view.findViewById(R.id.ll_tips_main);
        llTips = (LinearLayout) view.findViewById(R.id.ll_tips);
        tvShare = (KcsTextView) view.findViewById(R.id.tv_share_tips);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.healthtips_recyclerhealthtips);
        // Fixed size tells the RecyclerView that its own size does not depend on adapter contents,
        // so content changes need no relayout of the list itself.
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);

        // Obtain the shared Tracker instance.
        NativeApp application = (NativeApp) thisActivity.getApplication();
        // The application must be a NativeApp for this cast to succeed; one screen view hit is
        // sent each time the view is created.
        Tracker mTracker = application.getTracker(NativeApp.TrackerName.APP_TRACKER);
        mTracker.setScreenName("Northwind_HEALTH_TIPS");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Each move event scrolls the list by one pixel; returning false still lets the
                // RecyclerView handle the touch as usual.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    mRecyclerView.scrollBy(0, 1);
                }
                return false;
            }
        });

        // Loader threads run at NORM_PRIORITY - 2, i.e. 5 - 2 = 3. Disk cache files are named by
        // the MD5 of the URL, memory keeps one size per image, and the newest queued load runs
        // first.
        final ImageLoaderConfiguration config = new ImageLoaderConfiguration
                .Builder(thisActivity)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        imageLoader = ImageLoader.getInstance();

        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config);
        tvShare.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Analytics start here and stop in onStop are reported for the hosting activity, pairing
        // them with the fragment's visible lifetime.
        GoogleAnalytics.getInstance(thisActivity).reportActivityStart(thisActivity);
    }

    @Override
    public void onStop() {
        super.onStop();

        GoogleAnalytics.getInstance(thisActivity).reportActivityStop(thisActivity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ArrayList<Model_GetHealthTips> mListHealthTips = Tbl_HealthTips.SelectAll();
        Model_GetHealthNewTip modelGetHealthNewTip = Tbl_HealthNewTip.SelectAll();

        if (modelGetHealthNewTip != null) {
            setFirstRawData(modelGetHealthNewTip);
        }

        // The web service is called in both branches. isLoader is false when a cached list is
        // already on screen and true when the list is null or empty, so the loader is requested
        // only when nothing is cached.
        if (mListHealthTips != null && mListHealthTips.size() > 0) {
            setDefaults(mListHealthTips);
            boolean isLoader = false;
            webcallGetHealthTips(isLoader);
        } else {

            boolean isLoader = true;
            webcallGetHealthTips(isLoader);
        }
    }

    @Override
    public void onClick(View view) {

        if (view == tvShare) {
            if (CM.isPermissioAllowed(thisActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadFile();
            } else {
                // Request code 112 must match the case handled in onRequestPermissionsResult.
                CM.requestPermission(thisActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 112);
            }

        }

    }

    /**
     * A null title or description leaves the previous text in place; the description is rendered
     * as HTML and the image URL is handed to the loader unchecked.
     */
    private void setFirstRawData(Model_GetHealthNewTip mModel_HealthTips) {
        String title = mModel_HealthTips.Title;
        String description = mModel_HealthTips.Description;
        String imageURL = mModel_HealthTips.imageurl;
        if (title != null) {
            mTxtTitleTextview.setText(title);
        }
        if (description != null) {
            mTxthealthTipsTextview.setText(Html.fromHtml(description));
        }
        DisplayImageOptions options =
                CM.setImageLoaderInitialize(thisActivity, false, true);

        imageLoader.displayImage(imageURL, mImgHealthTipsImageview, options);
    }


    /**
     * The screen name string is sent with spaces encoded as %20 (a name 'A B' becomes 'A%20B'),
     * and isLoader is passed for both VolleyIntialization flags. A JSONException is only printed,
     * leaving the cached content shown.
     */
    private void webcallGetHealthTips(boolean isLoader) {
        try {
            WebService.GetHealthTips(new VolleyIntialization(thisActivity,
                            isLoader, isLoader)
                    , getResources().getString(R.string.screenname_healthtips).replace(" ", "%20")
                    , new OnVolleyHandler() {

                        @Override
                        public void onVollySuccess(String response) {

                            // A response may arrive after the user has left, so it is dropped once
                            // the activity is finishing, before any view or dialog is touched.
                            if (thisActivity.isFinishing()) {
                                return;
                            }

                            KcsLog.i("WebCalls", response);
                            getResponseForGetHealthTips(response);

                        }

                        @Override
                        public void onVollyError(String response) {
                            KcsLog.i("WebCalls", response);
                            CM.showPopupCommonValidation(thisActivity,
                                    response, false);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getResponseForGetHealthTips(String response) {
        String strResponse = response;

        String Status = CM.getValueFromJson("Status", strResponse);

        if (Status.equalsIgnoreCase("Fail")) {

            String ErrorText = CM.getValueFromJson("ErrorText",
                    strResponse);

            CM.showPopupCommonValidation(thisActivity,
                    ErrorText, false);

        } else {
            Model_Main mModel = new Model_Main();

            try {
                // If an IOException or XmlPullParserException is thrown, the remaining steps are
                // skipped and the exception message is shown in a popup.
                mModel = CM.JsonParse(mModel, strResponse);
                ArrayList<Model_GetHealthTips> mListHealthTips = mModel.mListHealthTips;
                Model_GetHealthNewTip modelGetHealthNewTip = mModel.modelGetHealthNewTip;

                // Clearing before the insert leaves the table holding only the featured tip from
                // the latest response.
                Tbl_HealthNewTip.deleteAll();
                Tbl_HealthNewTip.Insert(modelGetHealthNewTip);
                setFirstRawData(modelGetHealthNewTip);
                setDefaults(mListHealthTips);

            } catch (IOException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
        }

    }

    /**
     * Filters the list in place, so the caller's list loses the entries too, then installs a new
     * adapter; an empty list gives an empty RecyclerView.
     */
    private void setDefaults(ArrayList<Model_GetHealthTips> mListHealthTips) {
        // the user agreement entry is not shown among the tips
        Iterator<Model_GetHealthTips> iterator = mListHealthTips.iterator();
        // Removal goes through the iterator because removing from the list inside the loop would
        // raise ConcurrentModificationException. The match ignores case, so USER_AGREEMENT is
        // dropped too.
        while (iterator.hasNext()) {
            Model_GetHealthTips modelGetHealthTips = iterator.next();
            if (modelGetHealthTips.Header.equalsIgnoreCase("user_agreement")) {
                iterator.remove();
            }
        }

        adptViewHealthTips = new AdptViewHealthTips(getActivity(), mListHealthTips);
        mRecyclerView.setAdapter(adptViewHealthTips);
    }


    private void createAppFolder() {
        File file = new File(CV.STR_APP_SDCARD_PATH);

        if (!file.exists()) {

            file.mkdirs();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 112: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // With the permission granted, the capture the user asked for runs now without
                    // a second tap.
                    downloadFile();

                } else {

                    Toast.makeText(thisActivity, "The app was not allowed to write to your storage.", Toast.LENGTH_LONG).show();

                }
                return;
            }
        }
    }

    /**
     * The folder is created first because FileOutputStream does not create missing directories and
     * throws FileNotFoundException instead.
     */
    private void downloadFile() {
        createAppFolder();

        captureScreen();
    }

    private void captureScreen() {
        llTips.setDrawingCacheEnabled(true);
        // The bitmap takes the child's laid-out size, so the view must already be measured; a
        // width or height of zero makes createBitmap throw IllegalArgumentException.
        Bitmap backBitmap =
                Bitmap.createBitmap(llMain.getChildAt(1).getWidth()
                        , llMain.getChildAt(1).getHeight()
                        , Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(backBitmap);
        // An ARGB_8888 bitmap starts fully transparent, so it is painted opaque white first;
        // otherwise areas without a background would stay transparent in the PNG.
        canvas.drawARGB(0xFF, 0xFF, 0xFF, 0xFF);
        llMain.getChildAt(1).draw(canvas);

        try {
            // The name is emc_ plus the current time in milliseconds, so a time of 1234 gives
            // emc_1234.png in the app folder, and each share writes a new file.
            String file_path = CV.STR_APP_SDCARD_PATH +
                    File.separator + "emc_" + System.currentTimeMillis() + ".png";
            File newFile =
                    new File(file_path);

            FileOutputStream fos = new FileOutputStream(file_path);
            try {
                // PNG is lossless, so compress ignores the quality of 95; the stream is closed in
                // finally even when writing fails.
                backBitmap.compress(Bitmap.CompressFormat.PNG, 95, fos);
                fos.flush();
            } finally {
                fos.close();
            }

            // The media scanner broadcast makes the new image visible to gallery apps.
            getActivity().sendBroadcast(
                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(newFile)));

            boolean isIsFileExist = new File(file_path).exists();

            CM.showPopupCommonValidation(thisActivity,
                    getString(R.string.emccard_card_capture_success), false);

            backBitmap.recycle();
            llTips.setDrawingCacheEnabled(false);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // The image is shared as a FileProvider content URI whose authority is the package
            // name plus .provider; getUriForFile throws IllegalArgumentException unless such a
            // provider covers the app folder.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(thisActivity,
                    thisActivity.getPackageName() + ".provider", newFile));
            startActivity(Intent.createChooser(share, "Share Tips!"));

        } catch (FileNotFoundException e) {
            // File errors are only printed, so the user then sees neither the success popup nor
            // the share chooser.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
