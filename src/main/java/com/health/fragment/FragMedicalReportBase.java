/*
 * Runs a two-tab screen for medical reports by test date and for uploaded documents, keeping the
 * last server data in local tables so each tab can fill from them before the network answers or
 * without it. Report data flows from the test-date request into Tbl_ReportDate and the static
 * mListDate; the first date goes into edtDate, and that date's rows are fetched, stored in
 * Tbl_Report and read back into the report adapter. Documents are paged through Tbl_Document, and
 * mDocumentPageIndex moves on after each non-empty page. A report PDF is reached by loading a
 * server URL in the WebView, whose client saves any followed .pdf link in a background task, while
 * document images come from S3 transfers. Storage permission results 112 and 114 resume the
 * matching download.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.Util;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.health.NativeApp;
import com.health.R;
import com.health.activity.ViewAddHealthDetailSearch;
import com.health.activity.ViewAddReports;
import com.health.activity.ViewDocumentAdd;
import com.health.activity.ViewDocumentAddBase;
import com.health.activity.ViewDownloadDocumentImage;
import com.health.adapter.AdptViewDocument;
import com.health.adapter.AdptViewMyReports;
import com.health.database.Tbl_Document;
import com.health.database.Tbl_Report;
import com.health.database.Tbl_ReportDate;
import com.health.model.Model_GetDocumentDisplayList;
import com.health.model.Model_GetTestDate;
import com.health.model.Model_GetTestInformation;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.KcsProgressDialog;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsEditText;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds view references, paging counters and shared state. Both tabs share one LinearLayoutManager
 * field and one VolleyIntialization field, so the tab opened last decides what the fit checks at
 * the end of the class measure.
 */
public abstract class FragMedicalReportBase extends Fragment implements View.OnClickListener {
    Activity thisActivity;
    private ImageView imgDownload;
    private ImageView imgShare;
    /**
     * Date text in the dd/MM/yyyy form shown in edtDate. getResponseForGetTestInformation
     * refreshes the list only while this still equals edtDate's text, and then empties it. After
     * one reply has been shown, a later reply is therefore only stored until a new date choice or
     * date refresh sets this again.
     */
    String testdate = "";
    private KcsEditText edtDate;
    private RecyclerView mRecyclerView;
    /**
     * Shared by both lists: ReportTabCall and DocumentTabCall each install a new instance on their
     * own RecyclerView.
     */
    private LinearLayoutManager mLayoutManager;
    private LinearLayout lnr;
    AdptViewMyReports adptViewMyReports;
    private ImageView imgAdd;
    private KcsTextView txtHeader;
    FragMedicalReportBase fragMyReport;
    private KcsTextView btnShare;
    private KcsTextView btnDownloadReport;
    /**
     * Created on first use and reused by the PDF URL request and by FileDownloader, so both show
     * the same progress dialog.
     */
    private KcsProgressDialog kcsDialog;

    WebView wv;
    private ImageView imgOpen;
    public static String come_from = "";

    /**
     * Static, so the last report URL returned by GetPDFURL stays in the class after this fragment
     * instance is gone.
     */
    public static String pdfURL = "";

    private KcsTextView txtNoRecordFound;
    private LinearLayout mLnrReport, mLnrDocument;
    private KcsTextView mTxtReport, mTxtDocument;
    private View mViewRecord, mViewDocument;
    public boolean isNoMoreRecordAvailable;
    /**
     * Sent with MAX_ROW to GetTestINformationByDate; this class only resets it to 1, in onDestroy.
     */
    public int page_index = 1;
    String MAX_ROW = "100";
    public int total_rows = 0;

    boolean isFirstTime;
    /**
     * Reused by webcallGetTestInformation and webcallGetDisplayDocument when it is non-null.
     * webcallGetTestDate replaces it on every call, and onActivityResult sets it to null so that
     * the next request builds a fresh one.
     */
    VolleyIntialization v;

    private LinearLayout mLnrNoRecordMsg;
    private LinearLayout mLnrNoRecordDocMsg;

    //Document Display
    private RecyclerView mRecyclerViewDocument;
    AdptViewDocument mAdptViewDocument;
    /**
     * Rows from the latest document reply, or from Tbl_Document when offline; setDisplayDocument
     * reads it.
     */
    ArrayList<Model_GetDocumentDisplayList> mListDocumentInfo;
    public int mDocumentPageIndex = 1;
    /**
     * Set to true on a request error, a Fail status or an empty page while an adapter exists;
     * DocumentTabCall resets it on every online reload.
     */
    public boolean mIsNoMoreRecordForDocument;

    private LinearLayout mLnrDocumentMain;
    private LinearLayout mLnrReportMain;

    /**
     * Static list of test dates; index 0 is the one put into edtDate. While it is null, the date
     * picker, share and download actions each refuse to run and show a popup instead.
     */
    public static ArrayList<Model_GetTestDate> mListDate;

    /**
     * Value of the screen argument; 1 selects the document tab on start, and anything else selects
     * the report tab.
     */
    int strPos = 0;

    /**
     * Comma-separated S3 keys stored by ImageDownload and read by downloadImageFile once storage
     * access is allowed.
     */
    private String mImageFileDownload;
    private TransferUtility mAwsTransferUtility;

    /**
     * Created anew on each call to downloadImageFile, and closed by showImages, by a transfer
     * error or by the catch block.
     */
    ProgressDialog pDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_medical_report, container, false);
        // A missing arguments bundle falls back to 0, the report tab.
        if (getArguments() != null) {
            strPos = getArguments().getInt("screen");
        } else {
            strPos = 0;
        }
        init(view);
        return view;
    }

    private void init(View view) {
        // Kept so that the adapters created in later callbacks receive this fragment as their
        // owner.
        fragMyReport = this;
        thisActivity = getActivity();
        // Transfer helper used for the S3 image downloads in downloadImageFile.
        mAwsTransferUtility = Util.getTransferUtility(thisActivity);
        DownloadListener downloadListener = new DownloadListener();

        txtNoRecordFound = (KcsTextView) view.findViewById(R.id.txtNorecordfound);
        wv = (WebView) view.findViewById(R.id.myreport_webview);
        imgDownload = (ImageView) view.findViewById(R.id.icon_download);
        imgShare = (ImageView) view.findViewById(R.id.icon_share);
        // The header, add icon and family icon belong to the host activity's layout, so they are
        // looked up on the activity rather than on this view.
        txtHeader = (KcsTextView) getActivity().findViewById(R.id.common_header_txtheader);
        imgAdd = (ImageView) getActivity().findViewById(R.id.icon_add);
        imgOpen = (ImageView) getActivity().findViewById(R.id.icon_familyaccount);
        imgOpen.setVisibility(View.GONE);

        // Both operands are fixed literals that differ, so the header always takes
        // screenname_myreports. Each literal-to-literal comparison below likewise has a fixed
        // result.
        if ("com.carepoint".equalsIgnoreCase("com.healthhub")) {
            txtHeader.setText(getResources().getString(R.string.screenname_medical_record));
        } else {
            txtHeader.setText(getResources().getString(R.string.screenname_myreports));
        }

        mRecyclerView = (RecyclerView) view.findViewById(R.id.myreport_recyclermyreport);
        edtDate = (KcsEditText) view.findViewById(R.id.myreport_edtDate);

        mLnrReportMain = (LinearLayout) view.findViewById(R.id.lnr_report_main);
        mLnrDocumentMain = (LinearLayout) view.findViewById(R.id.lnr_document_main);
        mRecyclerViewDocument = (RecyclerView) view.findViewById(R.id.document_recyclermyreport);

        mLnrReport = (LinearLayout) view.findViewById(R.id.lnr_child_report);
        mLnrDocument = (LinearLayout) view.findViewById(R.id.lnr_child_document);

        mTxtReport = (KcsTextView) view.findViewById(R.id.textview_child_reports);
        mTxtDocument = (KcsTextView) view.findViewById(R.id.textview_child_document);
        mViewRecord = (View) view.findViewById(R.id.view_child_reports);
        mViewDocument = (View) view.findViewById(R.id.view_child_document);

        mLnrNoRecordMsg = (LinearLayout) view.findViewById(R.id.lnrNorecordfound);
        mLnrNoRecordDocMsg = (LinearLayout) view.findViewById(R.id.lnrNorecordfound_doc);

        mTxtReport.setTextColor(getResources().getColor(R.color.color_remember_me));
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        imgDownload.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        edtDate.setOnClickListener(this);
        mLnrReport.setOnClickListener(this);
        mLnrDocument.setOnClickListener(this);
        mLnrNoRecordMsg.setOnClickListener(this);
        mLnrNoRecordDocMsg.setOnClickListener(this);

        imgAdd.setVisibility(View.VISIBLE);

        // The welcome marker is consumed here so that a later visit does not see it again.
        if (come_from.equalsIgnoreCase(getString(R.string.from_welcome))) {
            come_from = "";
        }

        if ("com.carepoint".equalsIgnoreCase("com.clinicone") || "com.carepoint".equalsIgnoreCase("com.clinictwo")) {
            imgAdd.setVisibility(View.INVISIBLE);
        }
        // CustomClient starts a PDF download for followed .pdf links and closes the progress
        // dialog on load errors; JavaScript is enabled for the page loaded from pdfURL.
        wv.setWebViewClient(new CustomClient());
        wv.setWebChromeClient(new CustomChromClient());
        wv.getSettings().setJavaScriptEnabled(true);
        // Returning true consumes the long press, so the WebView's own long-press handling, such
        // as text selection, does not start.
        wv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Returning true for every touch keeps the EditText from handling it, so it neither takes
        // focus nor fires onClick, which is why the edtDate branch in onClick is empty. The picker
        // opens only on ACTION_UP and uses request code 1, which onActivityResult handles.
        edtDate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    if (mListDate != null) {
                        // The picker is started only when CM.isInternetAvailable returns true;
                        // otherwise the unavailable message is shown.
                        if (CM.isInternetAvailable(thisActivity)) {
                            Intent intent = new Intent(thisActivity, ViewAddHealthDetailSearch.class);
                            intent.putExtra("title", getResources().getString(R.string.screenname_myreports));
                            startActivityForResult(intent, 1);
                            thisActivity.overridePendingTransition(R.anim.push_in_from_bottom, R.anim.push_out_to_top);
                        } else {
                            CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.msg_internet_unavailable_msg), false);
                        }
                    } else {
                        CM.showPopupCommonValidation(thisActivity, thisActivity.getResources().getString(R.string.common_notshow), false);
                    }
                }
                return true;
            }
        });

        // The second operand compares two equal literals and is true, so the document tab opens on
        // every start, and the else branch, which clears the document-add flag and opens the
        // report tab, does not run.
        if (strPos == 1 || "com.carepoint".equalsIgnoreCase("com.carepoint")) {
            DocumentTabCall();
        } else {
            ViewDocumentAddBase.mFromDocumentAdd = "";
            ReportTabCall();
        }


        if ("com.carepoint".equalsIgnoreCase("com.wellness.android")) {
            imgShare.setVisibility(View.GONE);
        }

        // Records a screen view with the app tracker each time the view is built.
        Tracker newTracker = ((NativeApp) thisActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER); // Send a screen view.
        newTracker.setScreenName("Carepoint_MY_REPORT");
        newTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * Forwards start and stop to Google Analytics, so that activity-level reporting follows the
     * host activity.
     */
    @Override
    public void onStart() { super.onStart();
        GoogleAnalytics.getInstance(thisActivity).reportActivityStart(thisActivity); }

    @Override
    public void onStop() { super.onStop(); GoogleAnalytics.getInstance(thisActivity).reportActivityStop(thisActivity); }

    /**
     * Switches the UI to the report tab and fills it only from Tbl_Report for the date now in
     * edtDate, with no server call. The edtDate text is in dd/MM/yyyy and is converted to the
     * dd/MMM/yyyy form the table is queried with. An empty or null result shows the no-record
     * panel in place of the list.
     */
    private void ReportTabCall() {
        if ("com.carepoint".equalsIgnoreCase("com.clinicone") || "com.carepoint".equalsIgnoreCase("com.clinictwo")) {
            imgAdd.setVisibility(View.INVISIBLE);
        }
        mTxtReport.setTextColor(getResources().getColor(R.color.color_remember_me));
        mViewRecord.setVisibility(View.VISIBLE);
        mTxtDocument.setTextColor(getResources().getColor(R.color.color_addrecord_texthint));
        mViewDocument.setVisibility(View.GONE);

        mLnrReportMain.setVisibility(View.VISIBLE);
        mLnrDocumentMain.setVisibility(View.GONE);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        ArrayList<Model_GetTestInformation> mListInfo = Tbl_Report.SelectDateWise(CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy", edtDate.getText().toString()));
        if (mListInfo != null && mListInfo.size() > 0) {
            setDefaults(mListInfo);
        } else {
            mLnrNoRecordMsg.setVisibility(View.VISIBLE);

            // For stakeholder type D or H, the no-record text has the word your removed from the
            // no_record_found_enter_medical string.
            if (CM.getSp(thisActivity, "stakeholdertype_doc", "").toString().equalsIgnoreCase("D") || CM.getSp(thisActivity, "stakeholdertype_doc", "").toString().equalsIgnoreCase("H")) {
                txtNoRecordFound.setText(thisActivity.getResources().getString(R.string.no_record_found_enter_medical).replace("your",""));
            }
            // This listener replaces the one set in init, so a tap on the panel opens the add
            // screen for whichever main layout is visible, reports first.
            mLnrNoRecordMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLnrReportMain.getVisibility() == View.VISIBLE) {
                        CM.startActivity(getActivity(), ViewAddReports.class);
                    } else if (mLnrDocumentMain.getVisibility() == View.VISIBLE) {
                        CM.startActivity(getActivity(), ViewDocumentAdd.class);
                    }
                }
            });
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the UI to the document tab. When CM.isInternetAvailable returns true, it discards
     * the cached documents and the adapter's rows, resets paging and requests page 1 with the
     * clear flag and both popup flags. Otherwise it shows whatever Tbl_Document holds and leaves
     * the list untouched when the table is empty.
     */
    public void DocumentTabCall() {
        if ("com.carepoint".equalsIgnoreCase("com.clinicone") || "com.carepoint".equalsIgnoreCase("com.clinictwo")) {
            imgAdd.setVisibility(View.VISIBLE);
        }
        mTxtReport.setTextColor(getResources().getColor(R.color.color_addrecord_texthint));
        mViewRecord.setVisibility(View.GONE);
        mTxtDocument.setTextColor(getResources().getColor(R.color.color_remember_me));
        mViewDocument.setVisibility(View.VISIBLE);

        mLnrReportMain.setVisibility(View.GONE);
        mLnrDocumentMain.setVisibility(View.VISIBLE);

        // The shared layout manager field now belongs to the document list, so
        // isListFitInScreenForDocument measures this list.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewDocument.setLayoutManager(mLayoutManager);

        if (CM.isInternetAvailable(thisActivity)) {
            mIsNoMoreRecordForDocument = false;
            // The table is wiped before the request, so the pages that arrive from page 1 onward
            // rebuild it from nothing.
            Tbl_Document.deleteAll();
            if (mAdptViewDocument != null) {
                mAdptViewDocument.mListInfo.clear();
                mAdptViewDocument.notifyDataSetChanged();
            }

            mDocumentPageIndex = 1;
            webcallGetDisplayDocument(true, true, true);
        } else {
            mListDocumentInfo = Tbl_Document.SelectAll();
            if (mListDocumentInfo != null && mListDocumentInfo.size() > 0) {
                setDisplayDocument();
            }
        }
    }


    /**
     * Resets both page counters to their first page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        page_index = 1;
        mDocumentPageIndex = 1;
    }

    /**
     * Dispatches taps from the header icons, the tab headers and the no-record panels. The add
     * icon and both panels choose the add screen from the visible main layout, checking the report
     * layout first.
     */
    @Override
    public void onClick(View v) {
        if (v == imgDownload) {
            // Request code 112 matches the case in onRequestPermissionsResult that calls
            // downloadFile once access is granted.
            if (CM.isPermissioAllowed(thisActivity, "android.permission.WRITE_EXTERNAL_STORAGE"))
                downloadFile();
            else
                CM.requestPermission(thisActivity, "android.permission.WRITE_EXTERNAL_STORAGE", 112);
        } else if (v == imgShare) {
            // Sharing needs a loaded date list, because the report sent is the one for the date in
            // edtDate.
            if (mListDate != null) {
                showShareDialog(thisActivity, false);
            } else {
                CM.showPopupCommonValidation(thisActivity, thisActivity.getResources().getString(R.string.common_notshare), false);
            }
        } else if (v == imgAdd) {
            if (mLnrReportMain.getVisibility() == View.VISIBLE) {
                CM.startActivity(getActivity(), ViewAddReports.class);
            } else if (mLnrDocumentMain.getVisibility() == View.VISIBLE) {
                CM.startActivity(getActivity(), ViewDocumentAdd.class);
            }
        } else if (v == edtDate) {
            // handled by the touch listener
        } else if (v == mLnrReport) {
            ReportTabCall();
        } else if (v == mLnrDocument) {
            DocumentTabCall();
        } else if (v == mLnrNoRecordDocMsg) {
            if (mLnrReportMain.getVisibility() == View.VISIBLE) {
                CM.startActivity(getActivity(), ViewAddReports.class);
            } else if (mLnrDocumentMain.getVisibility() == View.VISIBLE) {
                CM.startActivity(getActivity(), ViewDocumentAdd.class);
            }
        } else if (v == mLnrNoRecordMsg) {
            if (mLnrReportMain.getVisibility() == View.VISIBLE) {
                CM.startActivity(getActivity(), ViewAddReports.class);
            } else if (mLnrDocumentMain.getVisibility() == View.VISIBLE) {
                CM.startActivity(getActivity(), ViewDocumentAdd.class);
            }
        }
    }

    /**
     * Creates the app folder, with any missing parents, before a download writes into it; an
     * existing folder is left as it is, and a failed mkdirs is not reported here.
     */
    private void createAppFolder() {
        File appTempFolderName = new File(CV.STR_APP_SDCARD_PATH);
        if (!appTempFolderName.exists()) {
            appTempFolderName.mkdirs();
        }
    }


    /**
     * Resumes the download that asked for storage access: 112 leads to the report PDF and 114 to
     * the document images. An empty grant array, which the platform delivers when the request is
     * cancelled, is treated as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 112: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadFile();
                } else {
                    Toast.makeText(thisActivity, "The app was not allowed to write to your storage.", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 114: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadImageFile();
                } else {
                    Toast.makeText(thisActivity, "The app was not allowed to write to your storage.", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }

    /**
     * Needs a non-null date list and CM.isInternetAvailable returning true. It asks the server for
     * the PDF URL of the date in edtDate, and the rest happens in getResponseForPDFURL and the
     * WebView client.
     */
    private void downloadFile() {
        createAppFolder();
        if (mListDate != null) {
            if (CM.isInternetAvailable(thisActivity)) {
                webcallGetPDFURL();
            } else {
                CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.msg_internet_unavailable_msg), false);
            }
        } else {
            CM.showPopupCommonValidation(thisActivity, thisActivity.getResources().getString(R.string.common_notdownload), false);
        }
    }

    /**
     * Seeds the report tab from the local date table before any network work. With cached dates it
     * shows index 0 and that date's stored rows at once, then refreshes the dates without a popup
     * if CM.isInternetAvailable returns true. With no cached dates it clears the date and fetches
     * with the popup shown.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mListDate = new ArrayList<Model_GetTestDate>();
        mListDate = Tbl_ReportDate.SelectAll();
        if (mListDate != null && mListDate.size() > 0) {
            isFirstTime = false;
            edtDate.setVisibility(View.VISIBLE);
            if (!"com.carepoint".equalsIgnoreCase("com.wellness.android")) {
                imgShare.setVisibility(View.VISIBLE);
            }
            imgDownload.setVisibility(View.VISIBLE);
            mLnrNoRecordMsg.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            testdate = "";
            // The table stores dates as dd/MMM/yyyy while edtDate shows dd/MM/yyyy, so the first
            // date is converted for display and converted back before Tbl_Report is queried.
            edtDate.setText(CM.converDateFormate("dd/MMM/yyyy", "dd/MM/yyyy", mListDate.get(0).testDate));
            ArrayList<Model_GetTestInformation> mListInfo = Tbl_Report.SelectDateWise(CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy", edtDate.getText().toString()));
            setDefaults(mListInfo);

            if (CM.isInternetAvailable(thisActivity)) {
                webcallGetTestDate(false, true);
            }
        } else {
            edtDate.setText("");
            testdate = "";
            isFirstTime = true;
            webcallGetTestDate(true, false);
        }
    }

    /**
     * Acts on two static flags equal to yes, clearing each one first so its reload runs once per
     * return. The report flag reloads the dates from the table and shows the rows of the first
     * date, or fetches dates when the table is empty; the document flag reruns DocumentTabCall.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (ViewAddReports.from_addreport.equals("yes"))
        {
            ViewAddReports.from_addreport = "";
            mListDate = new ArrayList<Model_GetTestDate>();
            mListDate = Tbl_ReportDate.SelectAll();
            if (mListDate != null && mListDate.size() > 0) {
                isFirstTime = false;
                edtDate.setVisibility(View.VISIBLE);
                if (!"com.carepoint".equalsIgnoreCase("com.wellness.android")) {
                    imgShare.setVisibility(View.VISIBLE);
                }
                imgDownload.setVisibility(View.VISIBLE);
                mLnrNoRecordMsg.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Unlike onActivityCreated, this path also sets testdate, so a later
                // test-information reply for the same date passes the equality check and refreshes
                // the list.
                testdate = CM.converDateFormate("dd/MMM/yyyy", "dd/MM/yyyy", mListDate.get(0).testDate);
                edtDate.setText(testdate);
                ArrayList<Model_GetTestInformation> mListInfo = Tbl_Report.SelectDateWise(CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy", testdate));
                setDefaults(mListInfo);
            } else {
                edtDate.setText("");
                testdate = "";
                isFirstTime = true;
                webcallGetTestDate(true, false);
            }
        }
        if (ViewDocumentAddBase.mFromDocumentAdd.equals("yes"))
        {
            ViewDocumentAddBase.mFromDocumentAdd = "";
            DocumentTabCall();
        }
    }

    /**
     * Fetches the test dates using the customer code, stakeholder type and org id from stored
     * preferences, with a new VolleyIntialization in v each time. The add-report flag is cleared
     * first so that onResume does not repeat this reload. Replies are dropped once the activity is
     * finishing, and errors only show a popup.
     */
    private void webcallGetTestDate(boolean isShowPopup, boolean isDimissPopup) {
        ViewAddReports.from_addreport = "";
        try {
            v = new VolleyIntialization(thisActivity);
            v.setShowAndDismissPopup(isShowPopup, isDimissPopup);
            final String customercode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            String orgid = (String) CM.getSp(thisActivity, "OrgId", "");
            String stakeholdertype = (String) CM.getSp(thisActivity, "stakeHolderType", "");

            WebService.GetTestDate(v, customercode, stakeholdertype, orgid, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (thisActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    getResponseForGetTestDate(response, isShowPopup, isDimissPopup);
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    CM.showPopupCommonValidation(thisActivity, error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Fail status hides the date field and both actions and shows the no-record panel. Otherwise
     * the parsed dates replace Tbl_ReportDate, by delete then insert, and the static list; the
     * first date's rows are then requested with the dismiss flag set, so the dates and the first
     * report refresh in one chain.
     */
    private void getResponseForGetTestDate(String response, boolean isShowPopup, boolean isDimissPopup) {
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            edtDate.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
            imgDownload.setVisibility(View.GONE);
            mLnrNoRecordMsg.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }

        try {
            edtDate.setVisibility(View.VISIBLE);
            if (!"com.carepoint".equalsIgnoreCase("com.wellness.android")) {
                imgShare.setVisibility(View.VISIBLE);
            }
            imgDownload.setVisibility(View.VISIBLE);

            Model_Main model = CM.JsonParse(new Model_Main(), response);
            mListDate = new ArrayList<Model_GetTestDate>();
            mListDate.clear();
            mListDate = model.mListDate;

            // A null or empty date list leaves the old table rows in place and only clears the
            // date field and testdate.
            if (mListDate != null && mListDate.size() != 0) {
                Tbl_ReportDate.deleteAll();
                Tbl_ReportDate.Insert(mListDate);
                mLnrNoRecordMsg.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                edtDate.setText("");
                testdate = "";
            }

            ArrayList<Model_GetTestInformation> mListInfo = Tbl_Report.SelectDateWise(CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy", edtDate.getText().toString()));
            if (mListInfo != null && mListInfo.size() > 0) {
                String selcteddate = CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy", testdate);
                String datewitestatus = edtDate.getText().toString();
                if (selcteddate.equals(datewitestatus)) {
                    setDefaults(mListInfo);
                }
            }
            // mListDate may be null or empty at this point, because the else branch above does not
            // return. In that case no information request is made.
            if (mListDate == null || mListDate.isEmpty())
                return;
            // The first date becomes both testdate and the edtDate text, so the reply to the
            // request below passes the equality check in getResponseForGetTestInformation and is
            // shown.
            testdate = CM.converDateFormate("dd/MMM/yyyy", "dd/MM/yyyy", mListDate.get(0).testDate);
            edtDate.setText(CM.converDateFormate("dd/MMM/yyyy", "dd/MM/yyyy", mListDate.get(0).testDate));
            webcallGetTestInformation(isShowPopup, true);
        } catch (IOException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }
    }

    /**
     * Handles the date picker started with request code 1. The returned value extra goes straight
     * into edtDate and testdate, so it must be in dd/MM/yyyy. Clearing v makes the next request
     * build a new VolleyIntialization, and the old rows are cleared before the new date's rows are
     * shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                v = null;
                isFirstTime = false;
                if (adptViewMyReports != null) {
                    adptViewMyReports.mListInfo.clear();
                    adptViewMyReports.notifyDataSetChanged();
                }

                testdate = data.getExtras().getString("value");
                edtDate.setText(testdate);

                ArrayList<Model_GetTestInformation> mListInfo = Tbl_Report.SelectDateWise(CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy", edtDate.getText().toString()));
                // fetch from the server only when nothing is stored locally for this date
                if (mListInfo != null && mListInfo.size() > 0)
                {
                    setDefaults(mListInfo);
                } else {
                    webcallGetTestInformation(true, true);
                }
            }
        }
    }

    /**
     * Requests up to MAX_ROW rows of page page_index for the date in edtDate, reading the date
     * when the request is built, so changing edtDate before the reply does not change what was
     * asked for. An error sets isNoMoreRecordAvailable to true and shows the message.
     */
    public void webcallGetTestInformation(boolean isShowPopup, boolean isDimissPopup) {
        try {
            if (v == null)
                v = new VolleyIntialization(thisActivity);
            v.setShowAndDismissPopup(isShowPopup, isDimissPopup);
            final String customercode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            String orgid = (String) CM.getSp(thisActivity, "OrgId", "");
            String stakeholdertype = (String) CM.getSp(thisActivity, "stakeHolderType", "");
            String mincurdt = edtDate.getText().toString();


            WebService.GetTestINformationByDate(v, customercode, MAX_ROW, page_index, CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy", edtDate.getText().toString()), stakeholdertype, orgid,
                    new OnVolleyHandler() {
                        @Override
                        public void onVollySuccess(String response) {
                            if (thisActivity.isFinishing())
                                return;
                            KcsLog.i("WebCalls", response);
                            getResponseForGetTestInformation(response);
                        }

                        @Override
                        public void onVollyError(String error) {
                            KcsLog.i("WebCalls", error);
                            isNoMoreRecordAvailable = true;
                            CM.showPopupCommonValidation(thisActivity, error, false);
                        }
                    });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Fail status hides the date field and both actions and shows the no-record text. Otherwise
     * the returned rows are inserted into Tbl_Report, and, if testdate still equals edtDate's
     * text, the list is rebuilt by reading the table for that date and testdate is emptied.
     * Reading back from the table rather than from the reply keeps rows stored earlier for the
     * date in the list.
     */
    private void getResponseForGetTestInformation(String response) {
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            edtDate.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
            imgDownload.setVisibility(View.GONE);
            mLnrNoRecordMsg.setVisibility(View.VISIBLE);
            txtNoRecordFound.setText(thisActivity.getResources().getString(R.string.no_record_found_enter_medical));
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        try {
            Model_Main model = CM.JsonParse(new Model_Main(), response);
            ArrayList<Model_GetTestInformation> mListInfo = model.mListInfo;
            if (mListInfo != null && mListInfo.size() > 0) {
                Tbl_Report.Insert(mListInfo);

                mRecyclerView.setVisibility(View.VISIBLE);
                mLnrNoRecordMsg.setVisibility(View.GONE);

            }
            String selcteddate = testdate;
            String datewitestatus = edtDate.getText().toString();
            if (selcteddate.equals(datewitestatus)) {
                if (adptViewMyReports != null) {
                    adptViewMyReports.mListInfo.clear();
                    adptViewMyReports.notifyDataSetChanged();
                }
                ArrayList<Model_GetTestInformation> mListInfoFinal = Tbl_Report.SelectDateWise(CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy", edtDate.getText().toString()));
                setDefaults(mListInfoFinal);
                testdate = "";
            }
        } catch (IOException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }

    }

    /**
     * Replaces the report adapter with one over the given rows. Null or empty input returns at
     * once and keeps what is already shown; otherwise the old adapter's list is cleared and
     * notified before the new adapter is attached.
     */
    private void setDefaults(ArrayList<Model_GetTestInformation> testInformation) {
        if (testInformation == null || testInformation.size() == 0)
        {
            return;
        }

        if(adptViewMyReports != null){
            adptViewMyReports.mListInfo.clear();
            adptViewMyReports.notifyDataSetChanged();
        }

        adptViewMyReports = new AdptViewMyReports(getActivity(), testInformation, fragMyReport);
        mRecyclerView.setAdapter(adptViewMyReports);
    }

    /**
     * Shows the shared progress dialog, then asks for the PDF URL of the report for the edtDate
     * date. Both success and error dismiss the dialog, and success continues in
     * getResponseForPDFURL. The VolleyIntialization here is built with both flags false, and
     * kcsDialog is the progress shown instead.
     */
    private void webcallGetPDFURL() {
        try {
            showKcsDialog();

            VolleyIntialization volleyIntialization = new VolleyIntialization(thisActivity, false, false);
            final String customercode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            String stakeHolderType = (String) CM.getSp(thisActivity, "stakeHolderType", "");
            WebService.GetPDFURL(volleyIntialization, customercode, CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy", edtDate.getText().toString()), stakeHolderType, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    dismissKcsDialog();
                    if (thisActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    getResponseForPDFURL(response);
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    dismissKcsDialog();
                    CM.showPopupCommonValidation(thisActivity, error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Fail status shows the server's ErrorText. Otherwise the URL is kept in the static pdfURL
     * and loaded in the WebView, where CustomClient starts a FileDownloader when a link ending in
     * .pdf is followed.
     */
    private void getResponseForPDFURL(String response) {
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", response), false);
            return;
        }
        pdfURL = CM.getValueFromJson("PdfurlByPatientId", response);
        wv.loadUrl(pdfURL);
    }

    class CustomClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Only URLs whose text ends exactly in .pdf start a FileDownloader, so a URL such as
         * report.pdf?x=1 is not saved. The value of the superclass method is returned in every
         * case, so the WebView itself still decides the navigation.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            KcsLog.i("webviewurl", "\n= " + url);
            if (url.endsWith(".pdf")) {
                FileDownloader downloader = new FileDownloader();
                downloader.execute(url);
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Closes the shared dialog so that a failed page load does not leave the progress from
         * webcallGetPDFURL or FileDownloader on screen.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            dismissKcsDialog();
        }
    }

    class CustomChromClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    }

    /**
     * Creates the progress dialog once and shows it only while it is hidden, so overlapping
     * callers share a single dialog; nothing happens while the activity is finishing.
     */
    public void showKcsDialog() {
        if (thisActivity.isFinishing())
            return;

        if (kcsDialog == null)
            kcsDialog = new KcsProgressDialog(thisActivity, "", false);

        if (!kcsDialog.isShowing())
            kcsDialog.show();
    }

    private void dismissKcsDialog() {
        if (kcsDialog != null && kcsDialog.isShowing())
            kcsDialog.dismiss();
    }

    /**
     * Asks for an e-mail address and sends the report for the edtDate date to it once the address
     * is non-empty, passes CM.isEmailValid and CM.isInternetAvailable returns true. A validation
     * popup leaves the dialog open so the address can be corrected. With isFinish true, the
     * activity is finished as soon as either button is tapped, before any check. Returns null when
     * the activity is already finishing.
     */
    public Dialog showShareDialog(final Activity activity, final boolean isFinish) {
        if (activity.isFinishing())
            return null;
        final Dialog dialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no system title bar; the
        // layout's own header is hidden below as well.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_sharereport);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout rl = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

        // Hide title
        TextView hidetitle = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        hidetitle.setVisibility(View.GONE);

        TextView txtOkBtn = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
        TextView txtCancelBtn = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        txtCancelBtn.setText(R.string.common_cancel);
        final TextInputEditText edtEmail = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
        txtOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = edtEmail.getText().toString();
                if (isFinish)
                    activity.finish();

                // Checks run in order: empty address, then format, then connection; only a passing
                // address dismisses the dialog.
                if (email.equals("")) {
                    CM.showPopupCommonValidation(thisActivity, thisActivity.getResources().getString(R.string.common_enteremailaddress), false);
                } else if (!CM.isEmailValid(email)) {
                    CM.showPopupCommonValidation(thisActivity, thisActivity.getResources().getString(R.string.msg_validemail), false);
                } else {
                    dialog.dismiss();
                    if (CM.isInternetAvailable(thisActivity))
                        webcallShareReport(email);
                    else
                        CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.msg_internet_unavailable_msg), false);

                }
            }
        });

        txtCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (isFinish)
                    activity.finish();
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * Sends the customer code, the converted edtDate date, the stored username, the address and
     * the stakeholder type. The VolleyIntialization is built with both flags true, and the reply
     * goes to getResponseForShareReport.
     */
    private void webcallShareReport(String email) {
        try {

            VolleyIntialization volleyIntialization = new VolleyIntialization(thisActivity, true, true);
            final String customercode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            String username = (String) CM.getSp(getActivity(), "username", "");
            String stakeholdertype = (String) CM.getSp(getActivity(), "stakeHolderType", "");

            WebService.ShareReport(volleyIntialization, customercode, CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy", edtDate.getText().toString()), username, email, stakeholdertype, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (thisActivity.isFinishing())
                        return;
                    KcsLog.i("WebCalls", response);
                    getResponseForShareReport(response);
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("WebCalls", error);
                    CM.showPopupCommonValidation(thisActivity, error, false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A Fail status shows ErrorText; success records a share screen view and shows the success
     * popup.
     */
    private void getResponseForShareReport(String response) {
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText", response), false);
            return;
        }
        Tracker newTracker = ((NativeApp) thisActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER); // Send a screen view.
        newTracker.setScreenName("Carepoint_SHARE_REPORT");
        newTracker.send(new HitBuilders.ScreenViewBuilder().build());
        CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.common_report_sharesuccess), false);
    }

    /**
     * Requests document page mDocumentPageIndex, reusing v when it is set. isClearRecycleview is
     * carried to the reply so that the first page of a reload can drop the old adapter; an error
     * sets mIsNoMoreRecordForDocument to true.
     */
    public void webcallGetDisplayDocument(boolean isClearRecycleview, boolean isShowPopup, boolean isDimissPopup) {
        try {
            if (v == null)
                v = new VolleyIntialization(thisActivity);
            v.setShowAndDismissPopup(isShowPopup, isDimissPopup);
            final String customercode = (String) CM.getSp(thisActivity, "CustomerCode", "");

            WebService.GetDocumentDisplay(v, customercode, mDocumentPageIndex, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String response) {
                    if (thisActivity.isFinishing())
                        return;
                    KcsLog.i("GetDocumentDisplayWebCalls", response);
                    getResponseForDisplayDocument(response, isClearRecycleview);
                }

                @Override
                public void onVollyError(String error) {
                    KcsLog.i("GetDocumentDisplayWebCalls", error);
                    mIsNoMoreRecordForDocument = true;
                    CM.showPopupCommonValidation(thisActivity, error, false);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges one document page into the table and the list. Example: DocumentTabCall asks for page
     * 1 with the clear flag and 20 rows arrive; the old adapter is dropped, the rows are inserted,
     * mDocumentPageIndex becomes 2 and setDisplayDocument builds a new adapter. A later call
     * without the clear flag that gets 20 more appends them and moves to page 3, and an empty page
     * sets mIsNoMoreRecordForDocument while keeping the rows shown.
     */
    private void getResponseForDisplayDocument(String response, boolean isClearRecycleview) {
        // A Fail status ends paging. With an adapter on page 1, the table is emptied and
        // setDisplayDocument reruns with the list from the previous reply; with no adapter, the
        // list and WebView are hidden and the no-record panel is shown, opening the add screen for
        // the visible tab when tapped.
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            mIsNoMoreRecordForDocument = true;
            if (mAdptViewDocument != null) {
                if(mDocumentPageIndex == 1) {
                    Tbl_Document.deleteAll();
                    setDisplayDocument();
                }
                mAdptViewDocument.notifyDataSetChanged();
            } else if (mAdptViewDocument == null) {
                mRecyclerViewDocument.setVisibility(View.GONE);
                wv.setVisibility(View.GONE);
                mLnrNoRecordDocMsg.setVisibility(View.VISIBLE);
                mLnrNoRecordDocMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLnrReportMain.getVisibility() == View.VISIBLE) {
                            CM.startActivity(getActivity(), ViewAddReports.class);
                        } else if (mLnrDocumentMain.getVisibility() == View.VISIBLE) {
                            CM.startActivity(getActivity(), ViewDocumentAdd.class);
                        }
                    }
                });
            }
            return;
        }

        try {
            Model_Main model = CM.JsonParse(new Model_Main(), response);
            mListDocumentInfo = model.mListDisplayDocumentList;

            // Dropping the adapter here makes setDisplayDocument build a new one instead of
            // appending to the rows of the earlier load.
            if (isClearRecycleview && mAdptViewDocument != null) {
                mAdptViewDocument.mListInfo.clear();
                mAdptViewDocument.notifyDataSetChanged();
                mAdptViewDocument = null;
                mRecyclerViewDocument.setAdapter(null);
            }

            if (mListDocumentInfo != null && mListDocumentInfo.size() > 0) {
                Tbl_Document.Insert(mListDocumentInfo);
                mRecyclerViewDocument.setVisibility(View.VISIBLE);
                mLnrNoRecordMsg.setVisibility(View.GONE);
                mDocumentPageIndex = mDocumentPageIndex + 1;
            } else if (mListDocumentInfo != null && (mListDocumentInfo.size() > 0 || mRecyclerViewDocument != null)) {
                if (mAdptViewDocument != null) {
                    mIsNoMoreRecordForDocument = true;
                    mAdptViewDocument.notifyDataSetChanged();
                }
            } else {
                mAdptViewDocument = new AdptViewDocument(getActivity(), new ArrayList<Model_GetDocumentDisplayList>(), fragMyReport);
                mRecyclerViewDocument.setAdapter(mAdptViewDocument);
            }
            setDisplayDocument();

        } catch (IOException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        } catch (XmlPullParserException e) {
            CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
        }
    }

    /**
     * Shows mListDocumentInfo: the first time it builds the adapter over that list, and after that
     * it appends the rows to the adapter's list. A null or empty list changes nothing.
     */
    private void setDisplayDocument() {
        if (mListDocumentInfo != null && mListDocumentInfo.size() != 0) {
            if (mAdptViewDocument == null) {
                mAdptViewDocument = new AdptViewDocument(getActivity(), mListDocumentInfo, fragMyReport);
                mRecyclerViewDocument.setAdapter(mAdptViewDocument);
                mAdptViewDocument.notifyDataSetChanged();
            } else {
                mAdptViewDocument.mListInfo.addAll(mListDocumentInfo);
                mAdptViewDocument.notifyDataSetChanged();
            }
        }
    }

    /**
     * Downloads each comma-separated key in mImageFileDownload into the app folder, reusing files
     * already on disk, and opens the result dialog once the number of local paths equals the
     * number of keys. Example: for keys a.jpg,b.jpg with a.jpg on disk, one path is added at once
     * and b.jpg's completed transfer adds the second and calls showImages. A transfer error only
     * dismisses the progress dialog, so showImages is not reached.
     */
    private void downloadImageFile() {

        createAppFolder();
        if (!TextUtils.isEmpty(mImageFileDownload) && mImageFileDownload != null) {
            try {

                final List<String> imageList = Arrays.asList(mImageFileDownload.split(","));

                final List<String> localImages = new ArrayList<>();

                pDialog = new ProgressDialog(thisActivity);
                pDialog.setMessage("Downloading images ....");
                pDialog.show();
                for (int i = 0; i < imageList.size(); i++) {

                    String sdCardPath = CV.STR_APP_SDCARD_PATH + File.separator + imageList.get(i);

                    final File file = new File(sdCardPath);
                    // A key whose resolved path leaves the app folder raises an IOException, which
                    // the catch below logs before closing the progress dialog.
                    if (!isInsideFolder(new File(CV.STR_APP_SDCARD_PATH), file)) {
                        throw new IOException("Invalid file name: " + imageList.get(i));
                    }

                    if (!file.exists()) {
                        // The first argument is the S3 bucket, and the key is the same name used
                        // for the local file.
                        TransferObserver observer = mAwsTransferUtility.download("carelinkmobile/Document", imageList.get(i), file);
                        observer.setTransferListener(new TransferListener() {
                            @Override
                            public void onStateChanged(int id, TransferState state) {
                                // Reads the observer's own state rather than the callback
                                // argument, and only COMPLETED adds the path; paths are collected
                                // in completion order, not in key order.
                                if (TransferState.COMPLETED.equals(observer.getState())) {
                                    localImages.add(file.getAbsolutePath());
                                    if (localImages.size() == imageList.size())
                                        showImages(localImages);
                                }
                            }

                            @Override
                            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

                            }

                            @Override
                            public void onError(int id, Exception ex) {
                                pDialog.dismiss();
                            }
                        });
                    } else {
                        localImages.add(file.getAbsolutePath());
                        if (localImages.size() == imageList.size())
                            showImages(localImages);
                    }
                }
            } catch (Exception e) {
                Log.e("", "Error: " + e.getMessage());
                pDialog.dismiss();
            }
        }
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links, and requires the
     * folder path plus a separator as the prefix. Example: for folder /data/app, the name ../x.jpg
     * resolves to /data/x.jpg and fails; the added separator also stops /data/appx/y.jpg from
     * matching /data/app.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator);
    }

    /**
     * Closes the progress dialog, records a download screen view and offers to open the files.
     * Open passes the paths as a JSON array under downloadedImage to ViewDownloadDocumentImage
     * only when every path ends in CV.EXTENSION_JPG, CV.EXTENSION_JPEG or .png; a single other
     * file shows the open_document popup instead.
     */
    private void showImages(final List<String> localImages) {
        pDialog.dismiss();
        Tracker newTracker = ((NativeApp) thisActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER); // Send a screen view.
        newTracker.setScreenName("Carepoint_DOCUMENT_DOWNLOAD");
        newTracker.send(new HitBuilders.ScreenViewBuilder().build());

        final Dialog dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_sharereport);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout rl = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

        KcsTextView txtTitle = (KcsTextView) dialog.findViewById(R.id.dialog_title);
        txtTitle.setText(getResources().getString(R.string.app_name));

        KcsTextView txtHeader = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
        txtHeader.setText(getResources().getString(R.string.file_download_success_popup));
        txtHeader.setTextSize(15);

        KcsTextView txtOkBtn = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
        txtOkBtn.setText(getResources().getString(R.string.common_open));

        TextView txtCancelBtn = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        txtCancelBtn.setText(getResources().getString(R.string.common_noThanks));
        final TextInputEditText edtEmail = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
        edtEmail.setVisibility(View.GONE);

        txtOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isNonImageFound = false;

                dialog.dismiss();

                // The loop stops at the first path that fails all three suffix tests.
                for (int i = 0; i < localImages.size() && !isNonImageFound; i++) {
                    if (!localImages.get(i).endsWith(CV.EXTENSION_JPG) && !localImages.get(i).endsWith(CV.EXTENSION_JPEG) && !localImages.get(i).endsWith(".png")) {
                        isNonImageFound = true;
                    }
                }

                if (isNonImageFound)
                    CM.showPopupCommonValidation(getActivity(), getString(R.string.open_document), false);
                else {
                    Gson gson = new Gson();
                    Intent intent = new Intent(thisActivity, ViewDownloadDocumentImage.class);
                    intent.putExtra("downloadedImage", gson.toJson(localImages));
                    CM.startActivity(intent, thisActivity);
                }

            }
        });

        txtCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows a long Download error toast on a transfer error and ignores progress and state
     * callbacks.
     */
    private class DownloadListener implements TransferListener {

        @Override
        public void onError(int id, Exception e) {

            Toast.makeText(thisActivity,
                    "Download error", Toast.LENGTH_LONG)
                    .show();
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        }

        @Override
        public void onStateChanged(int id, TransferState newState) {
        }

    }
    //PDF download
    public class FileDownloader extends AsyncTask<String, String, String> {
        /**
         * Shows the shared progress dialog on the UI thread before the background download begins;
         * onPostExecute closes it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showKcsDialog();
        }

        /**
         * Saves the PDF at f_url[0] into the app folder under its last path segment, prefixed with
         * the current time in milliseconds so that repeated downloads of one report get distinct
         * names. Example: .../r/report.pdf saved at time 1234 becomes 1234report.pdf. Any
         * exception yields an empty string, which onPostExecute treats as failure and shows no
         * dialog for.
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            String name = f_url[0].substring(f_url[0].lastIndexOf("/") + 1);
            String sdCardPath = CV.STR_APP_SDCARD_PATH + "/" + System.currentTimeMillis() + name;
            try {
                URL url = new URL(f_url[0]);

                URLConnection conection = url.openConnection();
                conection.connect();
                // getting file length
                conection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                OutputStream output = new FileOutputStream(sdCardPath);

                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                byte data[] = new byte[1024];
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                Log.e("", "Error: " + e.getMessage());
                sdCardPath = "";
            }
            Log.e("sdCardPath", "sdCardPath" + sdCardPath);
            return sdCardPath;

        }

        /**
         * Runs on the UI thread: closes the dialog, records a view-report screen view and, for a
         * non-empty path, offers to open the saved file. Exceptions while building the dialog are
         * only logged.
         */
        @Override
        protected void onPostExecute(final String sdCardPath) {
            super.onPostExecute(sdCardPath);
            try {
                dismissKcsDialog();

                Tracker newTracker = ((NativeApp) thisActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER); // Send a screen view.
                newTracker.setScreenName("VIEW_REPORT");
                newTracker.send(new HitBuilders.ScreenViewBuilder().build());

                if (!TextUtils.isEmpty(sdCardPath)) {
                    final Dialog dialog = new Dialog(thisActivity);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_sharereport);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);

                    RelativeLayout rl = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

                    KcsTextView txtTitle = (KcsTextView) dialog.findViewById(R.id.dialog_title);
                    txtTitle.setText(getResources().getString(R.string.app_name));

                    KcsTextView txtHeader = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
                    txtHeader.setText(getResources().getString(R.string.report_download_success));
                    txtHeader.setTextSize(15);

                    KcsTextView txtOkBtn = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
                    txtOkBtn.setText(getResources().getString(R.string.common_open));

                    TextView txtCancelBtn = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
                    txtCancelBtn.setText(getResources().getString(R.string.common_noThanks));
                    final TextInputEditText edtEmail = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
                    edtEmail.setVisibility(View.GONE);

                    txtOkBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            android.net.Uri path = Uri.parse(CV.STR_APP_SDCARD_PATH);
                            final File file = new File(sdCardPath);
                            if (file.exists()) {
                                // The file is passed to a viewer through a FileProvider whose
                                // authority is the package name plus .provider, with read access
                                // granted on the intent. A missing file does nothing, and no app
                                // for application/pdf ends in a short toast.
                                Uri dataUri = FileProvider.getUriForFile(thisActivity, thisActivity.getPackageName() + ".provider", file);
                                Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
                                pdfOpenintent.setDataAndType(dataUri, "application/pdf");
                                pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                pdfOpenintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                pdfOpenintent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                try {
                                    startActivity(pdfOpenintent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(thisActivity, "Sorry, No application found.", Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    });

                    txtCancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            } catch (Exception e) {
                Log.d("Error", "beforeShow" + e);
            }
        }
    }

    /**
     * Public entry that stores the comma-separated keys, then starts downloadImageFile at once
     * when storage access is allowed, or after request 114 is granted.
     */
    public void ImageDownload(String imagefiledownload) {
        mImageFileDownload = imagefiledownload;
        if (CM.isPermissioAllowed(thisActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            downloadImageFile();
        } else {
            CM.requestPermission(thisActivity, "android.permission.WRITE_EXTERNAL_STORAGE",
                    114);
        }
    }

    /**
     * True when nothing is visible, or when the last visible report position equals the last child
     * index and that child's bottom lies within the list's height. Example: with 3 rows shown from
     * the top, the last visible position is 2 and childCount minus 1 is 2, so the result depends
     * on whether that row's bottom fits. Adapter positions and child indexes agree only while the
     * first row is at the top, and the shared mLayoutManager belongs to the tab opened last.
     */
    public boolean isListFitInScreen() {
        int currentScrollPos = mLayoutManager
                .findLastVisibleItemPosition();
        if (currentScrollPos == -1) {
            return true;
        }
        return (currentScrollPos == mRecyclerView.getChildCount() - 1
                && mRecyclerView.getChildAt(currentScrollPos).getBottom() <= mRecyclerView.getHeight());
    }

    /**
     * Same test applied to the document list, reading the same shared layout manager.
     */
    public boolean isListFitInScreenForDocument() {
        int currentScrollPos = mLayoutManager
                .findLastVisibleItemPosition();
        if (currentScrollPos == -1) {
            return true;
        }
        return (currentScrollPos == mRecyclerViewDocument.getChildCount() - 1
                && mRecyclerViewDocument.getChildAt(currentScrollPos).getBottom() <= mRecyclerViewDocument.getHeight());
    }
}
