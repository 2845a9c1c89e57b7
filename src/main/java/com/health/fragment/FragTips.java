/*
 * Shows one featured health tip and a list of tips, first from local tables and then refreshed
 * from a web service, and lets the user share a picture of the tip. onCreateView calls init, which
 * wires the views, sends an analytics screen view and configures the shared image loader.
 * onActivityCreated then renders cached rows and calls the service, showing a loader only when no
 * cached list exists. A successful response replaces the stored featured tip, redraws it and
 * rebuilds the adapter. Tapping share checks storage-write permission (request code 112), writes
 * the tip area to a PNG in the app folder and opens a share chooser.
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

public class FragTips extends Fragment implements View.OnClickListener {
    Activity thisActivity;
    /**
     * Rebuilt from scratch on every setDefaults call, so it always reflects the most recent list
     * passed in.
     */
    AdptViewHealthTips adptViewHealthTips;
    private RecyclerView.LayoutManager mLayoutManager;
    private ImageView mImgHealthTipsImageview;
    private KcsTextView mTxthealthTipsTextview;
    private KcsTextView mTxtTitleTextview;
    private KcsTextView tvShare;
    private KcsTextView txtHeader;
    ImageLoader imageLoader;
    /**
     * llMain's second child is the view captureScreen draws; llTips only has its drawing cache
     * switched on and off around that capture.
     */
    private LinearLayout llTips,llMain;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_tips, container, false);
        init(rootView);
        return rootView;
    }

    private void init(View rootView) {
        thisActivity = getActivity();
        mImgHealthTipsImageview = (ImageView) rootView.findViewById(R.id.healthTipsImageview);
        mTxthealthTipsTextview = (KcsTextView) rootView.findViewById(R.id.healthTipsTextview);
        mTxtTitleTextview = (KcsTextView) rootView.findViewById(R.id.healthTipsTitle);
        mTxthealthTipsTextview.setMovementMethod(new ScrollingMovementMethod());
        // Looked up in the hosting activity rather than in rootView, so the activity layout must
        // contain this header view or setText fails.
        txtHeader = (KcsTextView) getActivity().findViewById(R.id.common_header_txtheader);
        txtHeader.setText(getResources().getString(R.string.screenname_healthybits));
        llMain = (LinearLayout) rootView.findViewById(R.id.ll_tips_main);
        llTips = (LinearLayout) rootView.findViewById(R.id.ll_tips);
        tvShare = (KcsTextView) rootView.findViewById(R.id.tv_share_tips);

        mLayoutManager = new LinearLayoutManager(getActivity());

        // Send Google Analytics screen view
        Tracker t = ((NativeApp) thisActivity.getApplication()).getTracker(
                NativeApp.TrackerName.APP_TRACKER);
        t.setScreenName("Meadow_HEALTH_TIPS");
        t.send(new HitBuilders.ScreenViewBuilder()
                .build());

        // initialization image loader
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(thisActivity).threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();

        // The loader is a process-wide singleton; init runs on every view creation with a lowered
        // thread priority, one cached size per image in memory, MD5-named disk files and
        // newest-first task order.
        imageLoader = ImageLoader.getInstance();
        ImageLoader.getInstance().init(configuration);

        tvShare.setOnClickListener(this);


    }

    @Override
    public void onStart() {
        super.onStart();
        // Analytics start and stop follow the fragment's onStart and onStop, so the reported
        // session tracks when this screen is visible.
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
        // Both reads happen before any network call, so stored content appears at once while the
        // service refreshes it.
        ArrayList<Model_GetHealthTips> mListHealthTips = Tbl_HealthTips.SelectAll();
        Model_GetHealthNewTip modelGetHealthNewTip = Tbl_HealthNewTip.SelectAll();

        if (modelGetHealthNewTip != null)
            setFirstRawData(modelGetHealthNewTip);

        // With a cached list the call runs silently; with a null or empty list the loader is
        // shown, because the screen would otherwise have no tips to show while waiting.
        if (mListHealthTips != null && mListHealthTips.size() > 0) {
            setDefaults(mListHealthTips);
            // Call webservice
            webcallGetHealthTips(false);
        } else {
            webcallGetHealthTips(true);
        }
    }

    @Override
    public void onClick(View v) {

        if (v == tvShare) {
            // The same code 112 is matched in onRequestPermissionsResult, which continues to
            // downloadFile once the user grants access.
            if (CM.isPermissioAllowed(thisActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadFile();
            } else {
                CM.requestPermission(thisActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 112);
            }

        }
    }

    // set raw data in view
    private void setFirstRawData(Model_GetHealthNewTip modelGetHealthNewTip) {
        // Any of these fields may be null; a null title or description leaves that text view as it
        // was, while the image URL goes to the loader unchecked.
        String mstrTitle = modelGetHealthNewTip.Title;
        String mstrDescription = modelGetHealthNewTip.Description;
        String mstrImg = modelGetHealthNewTip.imageurl;

        if (mstrTitle != null) {
            mTxtTitleTextview.setText(mstrTitle);
        }

        if (mstrDescription != null) {
            // The description is HTML, so its tags become styled text instead of showing
            // literally.
            mTxthealthTipsTextview.setText(Html.fromHtml(mstrDescription));
        }

        DisplayImageOptions options = CM.setImageLoaderInitialize(thisActivity, false, true);

        imageLoader.displayImage(mstrImg, mImgHealthTipsImageview, options);

    }

    /**
     * Call GetHealthTips web service
     *
     * @param isLoader whether the loader is shown during the call
     */
    private void webcallGetHealthTips(boolean isLoader) {
        try {
            // isLoader feeds both boolean arguments, so a silent refresh passes false for each.
            VolleyIntialization volleyIntialization = new VolleyIntialization(thisActivity, isLoader, isLoader);

            // Spaces in the screen name become %20 because the string is sent as part of the
            // request URL; other characters are left as they are.
            WebService.GetHealthTips(volleyIntialization, getResources().getString(R.string.screenname_healthtips).replace(" ", "%20"), new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {
                    // The response can arrive after the user has left; if the activity is
                    // finishing, parsing and view updates are skipped.
                    if (thisActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", result);
                    // Parsing response data
                    getResponseForGetHealthTips(result);
                }

                @Override
                public void onVollyError(String result) {
                    // Errors are logged and shown in a popup without the finishing check used on
                    // success.
                    KcsLog.i("WebCalls", result);
                    CM.showPopupCommonValidation(thisActivity, result, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get data from GetHealthTips web service
     *
     * @param response raw JSON response of the service
     */
    private void getResponseForGetHealthTips(String response) {
        // Only a status equal to "Fail", in any letter case, stops here with the server's
        // ErrorText; every other status goes on to parsing.
        String Status = CM.getValueFromJson("Status", response);
        if (Status.equalsIgnoreCase("Fail")) {
            String message = CM.getValueFromJson("ErrorText", response);
            CM.showPopupCommonValidation(thisActivity, message, false);
            return;
        }

        try {
            // The whole response parses into one Model_Main, from which both the tip list and the
            // featured tip are taken.
            Model_Main model_main = CM.JsonParse(new Model_Main(), response);
            ArrayList<Model_GetHealthTips> mListHealthTips = model_main.mListHealthTips;
            Model_GetHealthNewTip modelGetHealthNewTip = model_main.modelGetHealthNewTip;
            // Old rows are deleted before the insert, so afterwards the table holds only the tip
            // from this response.
            Tbl_HealthNewTip.deleteAll();
            Tbl_HealthNewTip.Insert(modelGetHealthNewTip);

            // show the new tip data
            setFirstRawData(modelGetHealthNewTip);
            // call setDefault function set default other things after getting
            // valid data
            setDefaults(mListHealthTips);

        } catch (IOException e) {
            // Parse failures show the exception message in the same popup used for server errors,
            // and the views keep their earlier content.
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }
    }

    /*
     * Builds the tips adapter from the list, without the user agreement entry
	 */
    private void setDefaults(ArrayList<Model_GetHealthTips> mListHealthTips) {

        // remove agreement for ux
        Iterator<Model_GetHealthTips> iterator = mListHealthTips.iterator();
        // Removing through the iterator avoids ConcurrentModificationException while looping; note
        // it changes the caller's list, so [A, user_agreement, B] becomes [A, B].
        while (iterator.hasNext()) {
            Model_GetHealthTips healthTips = iterator.next();
            if (healthTips.Header.equalsIgnoreCase("user_agreement")) {
                iterator.remove();
            }
        }

        adptViewHealthTips = new AdptViewHealthTips(getActivity(),
                mListHealthTips);

    }
    private void createAppFolder() {
        // mkdirs also creates missing parent folders; its result is not checked, so a failure only
        // surfaces when the output stream is opened.
        File storageDirectory = new File(CV.STR_APP_SDCARD_PATH);
        if (!storageDirectory.exists()) {
            storageDirectory.mkdirs();
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 112 is handled; results for any other code are ignored.
        switch (requestCode) {
            case 112: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A cancelled request gives an empty grantResults array, which falls to the
                    // else branch and is treated as a denial.
                    downloadFile();

                } else {
                    Toast.makeText(thisActivity, "The app was not allowed to write to your storage.", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

    private void downloadFile() {
        // The folder must exist before captureScreen opens its output file inside it.
        createAppFolder();
        captureScreen();
    }

    private void captureScreen() {



        llTips.setDrawingCacheEnabled(true);


        // draw the second child of the main layout onto a white bitmap
        Bitmap bitmap = Bitmap.createBitmap(llMain.getChildAt(1).getWidth(),llMain.getChildAt(1).getHeight(),
                Bitmap.Config.ARGB_8888);
        // The bitmap takes the child's current laid-out size, so the view must already be
        // measured; createBitmap rejects a zero width or height.
        Canvas canvas = new Canvas(bitmap);
        // Filling with opaque white first makes transparent parts of the view come out white in
        // the PNG instead of see-through.
        canvas.drawARGB(255, 255, 255, 255);
        llMain.getChildAt(1).draw(canvas);

        // create bitmap screen capture
        try {
            String imgSaved = null;
            // The current time in milliseconds makes each share write a new file, so earlier
            // captures are kept.
            imgSaved = CV.STR_APP_SDCARD_PATH +
                    File.separator + "emc_" + System.currentTimeMillis()
                    + ".png";
            File imageFile = new File(imgSaved);
            FileOutputStream outputStream = new FileOutputStream(imgSaved);
            // PNG is lossless, so compress ignores this quality value for that format.
            int quality = 95;
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
                outputStream.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws.
                outputStream.close();
            }
            // The media scanner broadcast makes the new file visible to gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile));
            getActivity().sendBroadcast(intent);
            new File(imgSaved).exists();
            // Recycling the bitmap here is safe because only the file on disk is shared after this
            // point.
            bitmap.recycle();
            llTips.setDrawingCacheEnabled(false);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // getUriForFile needs a manifest provider with authority packageName + ".provider"
            // whose paths cover the app folder; otherwise it throws IllegalArgumentException.
            shareIntent.putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(thisActivity,thisActivity.getPackageName()+".provider",imageFile));
            startActivity(Intent.createChooser(shareIntent, "Share Tips!"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
