/*
 * Shows the files of one stored document, passed in the launching Intent as JSON, and lets the
 * user pick some of them to download or to share by e-mail. init decodes the model and splits its
 * comma separated FilePath into names. It fills up to five selectable rows and a ViewPager whose
 * SwipeFragment pages read the static imageArray and mAwsBasePath, so init must run before any
 * page is built. Row taps keep mItemUrl in step with each row's check mark. The download icon goes
 * through a storage permission check into FileImageDownloader, which starts one S3 transfer per
 * selected name, while the share icon opens a dialog whose e-mail flows to webcallDocumentShare
 * and then getResponseForShareReport.
 */
package com.health.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.Util;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.databinding.ActDocumentDischargeSummaryBinding;
import com.health.model.Model_GetDocumentDisplayList;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public abstract class ViewDocumentDischargeSummaryBase extends FragmentActivity implements View.OnClickListener {
    Activity mActivity;
    /**
     * Raw comma separated file names from the model. It is static, and downloadImageFile checks it
     * again before starting a download.
     */
    private static String mStrFileName;
    /**
     * Base address put in front of every file name for the row icons, the pager images and the
     * viewer URL. It is static so the static SwipeFragment can read it without an activity
     * reference.
     */
    private static String mAwsBasePath;
    /**
     * The split file names, in order. The pager's page count and each page's file both come from
     * here, so it must be filled before the adapter is set.
     */
    private static String[] imageArray;
    /**
     * Names of the rows that are checked, in tap order. Sharing joins them with commas and
     * downloading walks them by index.
     */
    ArrayList<String> mItemUrl = new ArrayList<>();
    Model_GetDocumentDisplayList mDocumentModel;
    private ActDocumentDischargeSummaryBinding mBinding;
    ImageView mImgDownload, mImgshare;
    Gson gson = new Gson();
    Tracker tracker;
    ImageFragmentPagerAdapter imageFragmentPagerAdapter;
    static final int NUM_ITEMS = 6;
    /**
     * Created in onPreExecute and dismissed in onPostExecute of FileImageDownloader, so it is only
     * shown while that task runs.
     */
    ProgressDialog pDialog;

    /**
     * Taken from Util in init and used by doInBackground for every transfer, so init must run
     * before any download starts.
     */
    private TransferUtility mAwsTransferUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init, which reads rows and the pager through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_document_discharge_summary);
        init();
    }

    private void init() {
        mActivity = this;

        //aws
        mAwsTransferUtility = Util.getTransferUtility(mActivity);
        DownloadListener downloadListener = new DownloadListener();

        KcsTextView headerText = (KcsTextView) findViewById(R.id.common_header_txtheader);
        mImgDownload = (ImageView) mActivity.findViewById(R.id.icon_download);
        mImgshare = (ImageView) mActivity.findViewById(R.id.icon_share);
        mImgDownload.setVisibility(View.VISIBLE);
        mImgshare.setVisibility(View.VISIBLE);
        ImageView nextView = (ImageView) findViewById(R.id.row_imageView_next);
        ImageView preView = (ImageView) findViewById(R.id.row_imageView_pre);

        // The model arrives as a JSON string under the "FileName" extra and is turned back into a
        // Model_GetDocumentDisplayList with Gson.
        if (getIntent().hasExtra("FileName")) {
            mDocumentModel = gson.fromJson(getIntent().getStringExtra("FileName"), Model_GetDocumentDisplayList.class);
        }

        // An empty or null document name shows the generic title "Document".
        if (TextUtils.isEmpty(mDocumentModel.DocumentName)) {
            headerText.setText("Document");
        } else {
            headerText.setText(mDocumentModel.DocumentName);
        }

        mAwsBasePath = mDocumentModel.AwsPath;
        // An empty AwsPath falls back to a fixed S3 base address, so later URL building always has
        // a prefix.
        if (TextUtils.isEmpty(mAwsBasePath)) {
            mAwsBasePath = "https://s3.amazonaws.com/docvault-mobile/Document/";
        }

        mStrFileName = mDocumentModel.FilePath;

        // For example, "a.pdf,b.jpg" gives imageArray {"a.pdf", "b.jpg"}. Spaces around commas are
        // not trimmed and stay part of the names.
        final List<String> imageList = Arrays.asList(mStrFileName.split(","));
        imageArray = new String[imageList.size()];
        imageList.toArray(imageArray);

        // Only indexes 0 to 4 have rows, so a sixth name still gets a pager page but no selectable
        // row. Rows 2 to 5 are made visible only when their index exists, and row 1 is never made
        // visible here.
        for (int i = 0; i < imageList.size(); i++) {
            if (i == 0) {
                mBinding.rowTextView1.setText(imageList.get(i));
                CM.chkExtenstionOfFileAndPutfileIconWhenUpload(mActivity, mAwsBasePath + imageList.get(i), mBinding.rowImageView1);
            }
            if (i == 1) {
                mBinding.rowTextView2.setText(imageList.get(i));
                mBinding.rowFramlayout2.setVisibility(View.VISIBLE);
                CM.chkExtenstionOfFileAndPutfileIconWhenUpload(mActivity, mAwsBasePath + imageList.get(i), mBinding.rowImageView2);
            }
            if (i == 2) {
                mBinding.rowTextView3.setText(imageList.get(i));
                mBinding.rowFramlayout3.setVisibility(View.VISIBLE);
                CM.chkExtenstionOfFileAndPutfileIconWhenUpload(mActivity, mAwsBasePath + imageList.get(i), mBinding.rowImageView3);
            }
            if (i == 3) {
                mBinding.rowTextView4.setText(imageList.get(i));
                mBinding.rowFramlayout4.setVisibility(View.VISIBLE);
                CM.chkExtenstionOfFileAndPutfileIconWhenUpload(mActivity, mAwsBasePath + imageList.get(i), mBinding.rowImageView4);
            }
            if (i == 4) {
                mBinding.rowTextView5.setText(imageList.get(i));
                mBinding.rowFramlayout5.setVisibility(View.VISIBLE);
                CM.chkExtenstionOfFileAndPutfileIconWhenUpload(mActivity, mAwsBasePath + imageList.get(i), mBinding.rowImageView5);
            }
        }
        // The adapter reads its count from the static imageArray filled just above.
        if (imageArray.length > 0) {
            imageFragmentPagerAdapter = new ImageFragmentPagerAdapter(getSupportFragmentManager(), imageArray);
            mBinding.viewPager.setAdapter(imageFragmentPagerAdapter);
            mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Arrow visibility follows the page index. With three files, page 0 hides
                    // previous and shows next, page 2 shows previous and hides next, and page 1
                    // shows both. With one file, page 0 is also the last page, so both arrows are
                    // hidden.
                    if (position == 0) {
                        mBinding.rowImageViewPre.setVisibility(View.GONE);
                        if (position == imageList.size() - 1) {
                            mBinding.rowImageViewNext.setVisibility(View.GONE);
                        } else {
                            mBinding.rowImageViewNext.setVisibility(View.VISIBLE);
                        }
                    } else if (position == imageList.size() - 1) {
                        mBinding.rowImageViewNext.setVisibility(View.GONE);
                        mBinding.rowImageViewPre.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.rowImageViewNext.setVisibility(View.VISIBLE);
                        mBinding.rowImageViewPre.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }


            });
        }

        // All five rows and both toolbar icons go to this activity's onClick, which tells them
        // apart by view identity.
        mBinding.rowFramlayout1.setOnClickListener(this);
        mBinding.rowFramlayout2.setOnClickListener(this);
        mBinding.rowFramlayout3.setOnClickListener(this);
        mBinding.rowFramlayout4.setOnClickListener(this);
        mBinding.rowFramlayout5.setOnClickListener(this);
        mImgDownload.setOnClickListener(this);
        mImgshare.setOnClickListener(this);

        // Sends a screen view hit when the screen opens. The name is a fixed prefix plus a CV
        // constant.
        tracker = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        tracker.setScreenName("Northwind_" + CV.GA_DISCHARGE_SUMMERY);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        if ("com.northwindclinic".equalsIgnoreCase("com.example.partner")) {
            mImgshare.setVisibility(View.GONE);
        }
        // Moves one page forward with a smooth scroll. Whether the arrow is shown is decided in
        // onPageScrolled.
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() + 1, true);
            }
        });
        // Moves one page back with a smooth scroll.
        preView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.viewPager.setCurrentItem(mBinding.viewPager.getCurrentItem() - 1, true);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the start and stop of this activity to Google Analytics, paired with onStop.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void onClick(View view) {
        // Each row's check mark is its selection state, and the trimmed row text is its file name.
        // A tap on an unchecked row adds the name and shows the mark, and a tap on a checked row
        // removes the name and hides the mark. Because a name is added only when the mark is
        // hidden, the list does not collect duplicates of one row.
        if (view == mBinding.rowFramlayout1) {
            String fileName = mBinding.rowTextView1.getText().toString().trim();
            if (mBinding.rowImageView1Check.getVisibility() == View.VISIBLE) {
                if (mItemUrl.contains(fileName)) {
                    mItemUrl.remove(fileName);
                }
                mBinding.rowImageView1Check.setVisibility(View.INVISIBLE);
            } else {
                mItemUrl.add(fileName);
                mBinding.rowImageView1Check.setVisibility(View.VISIBLE);
            }
        } else if (view == mBinding.rowFramlayout2) {
            String fileName = mBinding.rowTextView2.getText().toString().trim();
            if (mBinding.rowImageView2Check.getVisibility() == View.VISIBLE) {
                if (mItemUrl.contains(fileName)) {
                    mItemUrl.remove(fileName);
                }
                mBinding.rowImageView2Check.setVisibility(View.INVISIBLE);
            } else {
                mItemUrl.add(fileName);
                mBinding.rowImageView2Check.setVisibility(View.VISIBLE);
            }
        } else if (view == mBinding.rowFramlayout3) {
            String fileName = mBinding.rowTextView3.getText().toString().trim();
            if (mBinding.rowImageView3Check.getVisibility() == View.VISIBLE) {
                if (mItemUrl.contains(fileName)) {
                    mItemUrl.remove(fileName);
                }
                mBinding.rowImageView3Check.setVisibility(View.INVISIBLE);
            } else {
                mItemUrl.add(fileName);
                mBinding.rowImageView3Check.setVisibility(View.VISIBLE);
            }
        } else if (view == mBinding.rowFramlayout4) {
            String fileName = mBinding.rowTextView4.getText().toString().trim();
            if (mBinding.rowImageView4Check.getVisibility() == View.VISIBLE) {
                if (mItemUrl.contains(fileName)) {
                    mItemUrl.remove(fileName);
                }
                mBinding.rowImageView4Check.setVisibility(View.INVISIBLE);
            } else {
                mItemUrl.add(fileName);
                mBinding.rowImageView4Check.setVisibility(View.VISIBLE);
            }
        } else if (view == mBinding.rowFramlayout5) {
            String fileName = mBinding.rowTextView5.getText().toString().trim();
            if (mBinding.rowImageView5Check.getVisibility() == View.VISIBLE) {
                if (mItemUrl.contains(fileName)) {
                    mItemUrl.remove(fileName);
                }
                mBinding.rowImageView5Check.setVisibility(View.INVISIBLE);
            } else {
                mItemUrl.add(fileName);
                mBinding.rowImageView5Check.setVisibility(View.VISIBLE);
            }
        } else if (view == mImgDownload) {
            // An empty selection joins to an empty string and shows the pick-a-document message
            // instead of downloading.
            String urls = TextUtils.join(",", mItemUrl);
            if (TextUtils.isEmpty(urls) && urls.equals("")) {
                CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.msg_document_send), false);
            } else {
                // Downloading needs write access to external storage. Without it, a permission
                // request is made and the download is left to onRequestPermissionsResult.
                if (CM.isPermissioAllowed(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    downloadImageFile();
                } else {
                    // Request code 114 is matched in onRequestPermissionsResult, which resumes the
                    // download after a grant.
                    CM.requestPermission(mActivity, "android.permission.WRITE_EXTERNAL_STORAGE", 114);
                }
            }
        } else if (view == mImgshare) {
            String urls = TextUtils.join(",", mItemUrl);
            if (TextUtils.isEmpty(urls) && urls.equals("")) {
                CM.showPopupCommonValidation(mActivity, getResources().getString(R.string.msg_document_send), false);
            } else {
                // The selected names are sent as one comma separated string. The document date is
                // changed from the "yyyy-MM-dd'T'HH:mm:ss" form to "yyyy-MM-dd". The dialog is
                // opened with isFinish false, so the activity stays open.
                showShareDialog(mActivity, mDocumentModel.DocumentName, urls, CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", mDocumentModel.DocumentDate),
                        mDocumentModel.Category, mDocumentModel.CustomerName, false);
            }
        }
    }

    /**
     * Creates the app's storage folder, with any missing parents, before files are written into
     * it. The result of mkdirs is not checked.
     */
    private void createAppFolder() {
        File folder = new File(CV.STR_APP_SDCARD_PATH);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is looked at, matching the single permission requested. A
        // denial does nothing.
        if (requestCode == 114 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadImageFile();
        }
    }

    private void downloadImageFile() {
        createAppFolder();
        // The download starts only when the model gave file names. The task itself works on the
        // selected names in mItemUrl, not on this argument.
        if (!TextUtils.isEmpty(mStrFileName) && mStrFileName != null) {
            new FileImageDownloader().execute(mStrFileName);
        }
    }

    /**
     * Class for download file
     */
    public class FileImageDownloader extends AsyncTask<String, String, String> {
        /**
         * Shows a progress dialog on the UI thread before the background work begins.
         */
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(mActivity);
            pDialog.setMessage("Downloading files ....");
            pDialog.show();
        }

        /**
         * Builds a local path for each selected name in mItemUrl and starts an S3 download into
         * it. It returns the last path built, or "" if an exception is thrown while building paths
         * or starting transfers.
         */
        protected String doInBackground(String... args) {
            String file_path = null;
            try {
                for (int i = 0; i < mItemUrl.size(); i++) {
                    String url = mItemUrl.get(i);
                    // Names containing the JPG or JPEG extension constants or ".png" are always
                    // saved with a ".png" suffix. For example, "scan.jpg" at index 0 becomes
                    // "document_<millis>_0.png". The match uses contains, so the text can appear
                    // anywhere in the name.
                    if (url.contains(CV.EXTENSION_JPG) || url.contains(CV.EXTENSION_JPEG) || url.contains(".png")) {
                        file_path = CV.STR_APP_SDCARD_PATH + File.separator + "document_" + System.currentTimeMillis() + "_" + i + ".png";
                    } else {
                        String extension = "";
                        int k = url.lastIndexOf('.');
                        if (k > 0) {
                            extension = url.substring(k);
                        }
                        // The extension is appended with its dot, so "x.pdf" becomes
                        // "document_<millis>_<index>.pdf". A name with no dot, or with the dot at
                        // index 0, gets no extension. The index keeps paths in one batch distinct.
                        file_path = CV.STR_APP_SDCARD_PATH + File.separator + "document_" + System.currentTimeMillis() + "_" + i + extension;
                    }

                    File file = new File(file_path);
                    // Each selected name is used as the object key under the fixed bucket path,
                    // and each transfer gets its own DownloadListener.
                    mAwsTransferUtility.download("carelinkmobile/Document", url, file).setTransferListener(new DownloadListener());
                }
                return file_path;
            } catch (Exception e) {
                Log.e("", "Error: " + e.getMessage());
            }
            return "";
        }

        /**
         * Dismisses the progress dialog, sends a download screen hit, and shows the success popup
         * only when a non-empty path came back from doInBackground.
         */
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            pDialog.dismiss();
            NativeApp application = (NativeApp) mActivity.getApplication();
            Tracker tracker = application.getTracker(NativeApp.TrackerName.APP_TRACKER);
            tracker.setScreenName("Northwind_DOCUMENT_DOWNLOAD");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            if (!TextUtils.isEmpty(file_url))
                CM.showPopupCommonValidation(mActivity, mActivity.getString(R.string.file_download_success), false);
        }
    }

    /**
     * Creates and shows a dialog asking for an e-mail address to share the selected documents with
     *
     * @param docName   document name
     * @param filePath  comma separated selected file names
     * @param date      document date
     * @param category  document category
     * @param custName  customer name
     * @param isFinish  [Boolean] is finish activity or not
     */

    public Dialog showShareDialog(final Activity activity, final String docName, final String filePath, final String date, final String category, final String custName, boolean isFinish) {
        // Returns null without showing anything when there is no activity or it is finishing.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sharereport);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog can't be cancelled by back or an outside touch, so only the OK and Cancel
        // buttons close it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);
        TextView tvHeaderTxt = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        tvHeaderTxt.setVisibility(View.GONE);

        TextView tvHeader = (TextView) dialog.findViewById(R.id.dialog_title);
        tvHeader.setText(activity.getResources().getString(R.string.shre_document));

        TextView tvOkBtn = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
        TextView tvCancelBtn = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        final TextInputEditText edtEmail = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);

        tvOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strEmail = edtEmail.getText().toString();
                // With isFinish set, the activity is finished on OK before the e-mail is checked.
                if (isFinish) {
                    activity.finish();
                }
                // An empty e-mail gets the enter-address message and an invalid one gets the
                // valid-address message. In both cases the dialog stays open for another try.
                if (strEmail.equals("")) {
                    CM.showPopupCommonValidation(activity, activity.getResources().getString(R.string.common_enteremailaddress), false);
                } else if (!CM.isEmailValid(strEmail)) {
                    CM.showPopupCommonValidation(activity, activity.getResources().getString(R.string.msg_validemail), false);
                } else {
                    // The dialog closes only after a valid e-mail. The request is then sent only
                    // if the internet is available; otherwise a no-connection popup is shown.
                    dialog.dismiss();
                    if (CM.isInternetAvailable(activity)) {
                        webcallDocumentShare(activity, docName, filePath, date, category, custName, strEmail);
                    } else {
                        CM.showPopupCommonValidation(activity, activity.getResources().getString(R.string.msg_internet_unavailable_msg), false);
                    }
                }
            }
        });
        tvCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog and, with isFinish set, also finishes the activity.
                dialog.dismiss();
                if (isFinish) {
                    activity.finish();
                }
            }
        });
        dialog.show();
        return dialog;
    }

    //document share
    private void webcallDocumentShare(Activity activity, String documentName, String filePath, String date, String category, String customerName, String email) {
        VolleyIntialization volleyIntialization = null;
        try {
            volleyIntialization = new VolleyIntialization(activity, true, true);
            // The customer code is read from shared preferences under "CustomerCode", with "" as
            // the default. The other values are passed to WebService.GetDocumentShare unchanged.
            WebService.GetDocumentShare(volleyIntialization, (String) CM.getSp(activity, "CustomerCode", ""), documentName, filePath, date, category, customerName, email, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String result) {
                    // A response that arrives after the activity has started finishing is dropped,
                    // so no popup is shown on a closing screen.
                    if (activity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseForShareReport(result);
                }

                @Override
                public void onVollyError(String error) {
                    // The error text from the request is logged and shown to the user as is.
                    KcsLog.i("WebCalls", error);
                    CM.showPopupCommonValidation(activity, error, false);
                }
            });
        } catch (JSONException e) {
            // A JSONException thrown while building the request is only printed, so the user sees
            // no message.
            e.printStackTrace();
        }
    }

    //Share document response
    private void getResponseForShareReport(String response) {

        // Only a Status of "Fail", in any letter case, counts as failure and shows the server's
        // ErrorText. Any other status sends a share screen hit and shows the success message.
        String status = CM.getValueFromJson("Status", response);
        if (status.equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(mActivity, CM.getValueFromJson("ErrorText", response), false);
        } else {
            NativeApp application = (NativeApp) mActivity.getApplication();
            Tracker tracker = application.getTracker(NativeApp.TrackerName.APP_TRACKER);
            tracker.setScreenName("Northwind_DOCUMENT_SHARE_REPORT");
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            CM.showPopupCommonValidation(mActivity, mActivity.getResources().getString(R.string.common_doc_sharesuccess), false);
        }
    }

    //Download Listener
    private class DownloadListener implements TransferListener {

        @Override
        public void onError(int id, Exception e) {
            // Shows a toast for each transfer that fails. Progress and state changes are not acted
            // on.
            Toast.makeText(mActivity, "Download error", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        }

        @Override
        public void onStateChanged(int id, TransferState newState) {
        }
    }

    public static class ImageFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * The page count and every page come from the static imageArray, not from the array passed
         * here.
         */
        public ImageFragmentPagerAdapter(FragmentManager fragmentManager, String[] stringList) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return imageArray.length;
        }

        @Override
        public Fragment getItem(final int position) {
            // Each page is a new SwipeFragment that carries only its position. The file is looked
            // up when its view is built.
            Fragment fragment = new SwipeFragment();
            fragment = SwipeFragment.newInstance(position);
            return fragment;
        }


    }

    public static class SwipeFragment extends Fragment {

        /**
         * The position is kept in the fragment's arguments, which the framework restores when it
         * recreates the fragment.
         */
        static SwipeFragment newInstance(int position) {
            SwipeFragment f = new SwipeFragment();

            Bundle args = new Bundle();
            args.putInt("position", position);
            f.setArguments(args);

            return f;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View swipeView = inflater.inflate(R.layout.row_document_swipe, container, false);
            ImageView imageView = (ImageView) swipeView.findViewById(R.id.row_imageView);
            ImageView nextView = (ImageView) swipeView.findViewById(R.id.row_imageView_next);
            ImageView preView = (ImageView) swipeView.findViewById(R.id.row_imageView_pre);
            WebView webView = (WebView) swipeView.findViewById(R.id.row_webview);
            // The arrows inside each page are hidden, because the activity's own arrows handle
            // paging.
            nextView.setVisibility(View.GONE);
            preView.setVisibility(View.GONE);

            int position = getArguments().getInt("position");
            // Reads the shared static array by position, so it depends on init having filled
            // imageArray and mAwsBasePath.
            String strFilename = imageArray[position];
            // Image names are loaded into the ImageView with Glide. Any other file is shown in the
            // WebView.
            if (strFilename.contains(CV.EXTENSION_JPG) || strFilename.contains(CV.EXTENSION_JPEG) || strFilename.contains(".png")) {
                imageView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                Glide.with(getActivity())
                        .load(mAwsBasePath + strFilename)
                        .into(imageView);
            } else {
                imageView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                // non-image documents are rendered through the Google Docs viewer
                String filePath = "https://docs.google.com/viewer?url=" + (mAwsBasePath + strFilename).replaceAll(" ", "%20");
                WebSettings webSettings = webView.getSettings();
                // JavaScript is turned on for the viewer page, and file access is allowed on this
                // WebView.
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAllowFileAccess(true);
                webView.loadUrl(filePath);
            }
            return swipeView;
        }
    }

    public static class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link into the same WebView and returns true, so navigation stays inside
            // that view instead of going to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }
}
