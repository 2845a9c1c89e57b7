/*
 * Shows a stakeholder's test reports by test date and a paged list of documents in two tabs, and
 * caches server results in local tables. On the report tab the server is asked for the test dates,
 * which are stored. The first date goes into the date field, and that date's reports are then
 * requested and bound to the list by setDefaults. Picking another date in the search screen shows
 * cached rows for it, or fetches them when there are none. The field testdate marks the date whose
 * list must be rebuilt when a report response arrives, and it is cleared once that is done. The
 * download button fetches a PDF address and loads it in the WebView; CustomClient passes any .pdf
 * address to FileDownloader, which saves the file and offers to open it. Sharing posts an email
 * address to the server, and ImageDownload saves document files from S3 through TransferUtility.
 */
package com.health.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptViewDocument;
import com.health.adapter.AdptViewMyReports;
import com.health.database.Tbl_Document;
import com.health.database.Tbl_Report;
import com.health.database.Tbl_ReportDate;
import com.health.fragment.FragMedicalReportBase;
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
 * Abstract, so the screen runs as a concrete subclass. The activity is its own click listener, and
 * every button, tab and empty-state panel is routed through onClick.
 */
public abstract class ViewStakeHolderReportBase extends Activity implements View.OnClickListener
{
    /**
     * Holds this activity so that anonymous listeners, Volley callbacks and the AsyncTask
     * subclasses can use it as a Context and check isFinishing before they touch views.
     */
    Activity thisActivity;
    private ImageView imgDownload;
    private ImageView imgShare;
    private ImageView imgBack;
    private ImageView imgAdd;
    private KcsTextView txtReport;
    private KcsTextView txtDocument;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewDocument;
    /**
     * Not used as a viewer: loadUrl on it is how the PDF address from the server is followed, and
     * CustomClient catches addresses ending in .pdf and downloads them.
     */
    WebView wv;
    private KcsEditText edtDate;
    private LinearLayout mLnrNoRecordMsg;
    private LinearLayout mLnrNoRecordMsgDocument;
    private LinearLayout mLnrDocument;
    private LinearLayout mLnrReport;
    private View report;
    private View document;
    private LinearLayout mLnrReportMain;
    private LinearLayout mLnrDocumentMain;
    private KcsTextView txtNoRecordFound;

    /**
     * Page number sent with both report-by-date requests. This class never advances it, and
     * onDestroy sets it back to 1.
     */
    public int page_index = 1;
    /**
     * Next document page to request, starting at 1. getResponseForDisplayDocument adds one after
     * each non-empty page, and DocumentTabCall resets it to 1.
     */
    public int mDocumentPageIndex = 1;
    public int total_rows = 0;
    /**
     * Rows per page for report requests, passed to the web service as text.
     */
    String MAX_ROW = "100";
    /**
     * Test dates for the report tab; the first entry is used as the default date. Being static,
     * the list is shared by every instance of this class and outlives any one of them. While it is
     * null, the date search, share and download buttons show a message instead of acting.
     */
    public static ArrayList<Model_GetTestDate> mListDate;
    /**
     * Last PDF address returned by the server, also static. getResponseForPDFURL stores it right
     * before loading it in the WebView.
     */
    public static String pdfURL = "";
    /**
     * Shared request loader. The test-date calls always build a new one, while the
     * test-information and document calls reuse it when it exists. onActivityResult sets it to
     * null so the next report call starts fresh, and the show and dismiss flags are set on it
     * before each request.
     */
    VolleyIntialization v;
    /**
     * Progress dialog for FileImageDownloader, created in its onPreExecute and dismissed in its
     * onPostExecute.
     */
    ProgressDialog pDialog;
    AdptViewMyReports adptViewMyReports;
    AdptViewDocument mAdptViewDocument;
    FragMedicalReportBase fragMyReport;
    ArrayList<Model_GetDocumentDisplayList> mListDocumentInfo;
    /**
     * True when the local date table was empty as a date request started. The test-date response
     * then selects the first returned date and fetches its reports.
     */
    boolean isFirstTime;
    /**
     * Set when a report request fails at the network level.
     */
    public boolean isNoMoreRecordAvailable;
    /**
     * Set once a document page comes back failed, empty or in error. DocumentTabCall clears it
     * when it restarts paging from page 1.
     */
    public boolean mIsNoMoreRecordForDocument;
    /**
     * Date text, in the date field's form, whose report list must be rebuilt when the next report
     * response arrives. The report handlers compare it with the field, rebuild on a match and then
     * clear it, so an empty value matches only an empty field.
     */
    String testdate = "";
    /**
     * TransferUtility from Util, used by FileImageDownloader to download document keys into files.
     */
    private TransferUtility mAwsTransferUtility;
    /**
     * Comma-separated storage keys, kept by ImageDownload so that downloadImageFile can still run
     * after a permission prompt returns.
     */
    private String mImageFileDownload;
    /**
     * The fromMedicalReport extra. When it equals fromMedicalReport, the add actions open
     * ViewAddOtherReport and the V2 requests send a flag of 1.
     */
    private String screenName;
    private String stakeHolderType;
    /**
     * The single progress dialog for the PDF download, created lazily by showKcsDialog and then
     * reused.
     */
    private KcsProgressDialog kcsDialog = null;

    /*--------------------------------called when the activity is created-----------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_stakeholder_report);

        thisActivity = this;
        // Read once here. Several response handlers read the same preference again instead of
        // using this field.
        stakeHolderType = (String) CM.getSp(thisActivity, "stakeHolderType", "");
        // Must be set before any document download, since FileImageDownloader calls download on
        // it.
        mAwsTransferUtility = Util.getTransferUtility(this);
        new DownloadListener();
        txtNoRecordFound = (KcsTextView) findViewById(R.id.txtNorecordfound);
        mRecyclerViewDocument = (RecyclerView) findViewById(R.id.document_recyclermyreport);
        wv = (WebView) findViewById(R.id.myreport_webview);
        imgDownload = (ImageView) findViewById(R.id.icon_download);
        imgShare = (ImageView) findViewById(R.id.icon_share);
        imgBack = (ImageView) findViewById(R.id.icon_back);
        imgAdd = (ImageView) findViewById(R.id.add);
        txtReport = (KcsTextView) findViewById(R.id.textview_child_reports);
        txtDocument = (KcsTextView) findViewById(R.id.textview_child_document);
        mRecyclerView = (RecyclerView) findViewById(R.id.myreport_recyclermyreport);
        edtDate = (KcsEditText) findViewById(R.id.myreport_edtDate);
        mLnrNoRecordMsg = (LinearLayout) findViewById(R.id.lnrNorecordfound);
        mLnrNoRecordMsgDocument = (LinearLayout) findViewById(R.id.lnrNorecordfound_doc);
        mLnrDocument = (LinearLayout) findViewById(R.id.lnr_child_document);
        mLnrReport = (LinearLayout) findViewById(R.id.lnr_child_report);
        report = findViewById(R.id.view_child_reports);
        document = findViewById(R.id.view_child_document);
        mLnrReportMain = (LinearLayout) findViewById(R.id.lnr_report_main);
        mLnrDocumentMain = (LinearLayout) findViewById(R.id.lnr_document_main);
        linear_report = (LinearLayout) findViewById(R.id.linear_report);
        txtReport.setTextColor(getResources().getColor(R.color.color_remember_me));
        imgDownload.setOnClickListener(this);
        imgShare.setOnClickListener(this);
        edtDate.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        imgAdd.setOnClickListener(this);
        mLnrDocument.setOnClickListener(this);
        mLnrReport.setOnClickListener(this);
        mLnrNoRecordMsg.setOnClickListener(this);
        mLnrNoRecordMsgDocument.setOnClickListener(this);
        // getExtras is dereferenced directly, so the launching intent must carry extras or this
        // line throws.
        screenName = this.getIntent().getExtras().getString("fromMedicalReport");
        // CustomClient turns PDF addresses into file downloads; JavaScript is enabled for the
        // pages the WebView loads.
        wv.setWebViewClient(new CustomClient());
        wv.setWebChromeClient(new CustomChromClient());
        wv.getSettings().setJavaScriptEnabled(true);
        // Returning true consumes long presses, so the WebView shows no default long-press
        // behaviour such as text selection.
        wv.setOnLongClickListener(new View.OnLongClickListener()
        {
            public boolean onLongClick(View v)
            {
                return true;
            }
        });
        // Every launch opens on the report tab, which clears and then refills the report caches.
        ReportTabCall();
        // Whether the report strip shows depends on two literal strings compared here and on the
        // stake holder type. When the strings match, types other than H and D see the strip, and H
        // or D hide it only when opened from the medical report screen; otherwise the strip is
        // visible.
        if ("com.example.careapp".equalsIgnoreCase("com.example.wellnessapp"))
        {
            if (!stakeHolderType.equalsIgnoreCase("H") && !stakeHolderType.equalsIgnoreCase("D"))
            {
                linear_report.setVisibility(View.VISIBLE);
            } else if (screenName != null && screenName.equals("fromMedicalReport"))
            {
                linear_report.setVisibility(View.GONE);
            }
        } else
            linear_report.setVisibility(View.VISIBLE);
    }

    /**
     * Report header strip. It is found in onCreate, and its visibility is set there.
     */
    LinearLayout linear_report;

    /*--------------------------------------call when report tab is click-----------------------------------*/
    private void ReportTabCall()
    {
        // Switches the UI to the report tab and then loads test dates, from the local date table
        // when it has rows and otherwise from the server, whose response chains the report
        // request. The tab colours and the two main panels are toggled, and onClick uses the
        // panels' visibility to tell which tab is active.
        txtReport.setTextColor(getResources().getColor(R.color.color_remember_me));
        report.setVisibility(View.VISIBLE);
        txtDocument.setTextColor(getResources().getColor(R.color.color_addrecord_texthint));
        document.setVisibility(View.GONE);
        mLnrReportMain.setVisibility(View.VISIBLE);
        mLnrDocumentMain.setVisibility(View.GONE);

        // Touching the date field opens the date search screen with request code 1 instead of
        // editing text; onActivityResult handles the chosen date.
        edtDate.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Only ACTION_UP acts, so one tap opens the screen once and not once per down and
                // up event.
                if (MotionEvent.ACTION_UP == event.getAction())
                {
                    // A null date list means dates were never loaded, so a message is shown
                    // instead of the search.
                    if (mListDate != null)
                    {
                        if (CM.isInternetAvailable(thisActivity))
                        {
                            // The title extra labels the search screen for reports, and the slide
                            // animation is applied right after it starts.
                            Intent intentReportSearch = new Intent(thisActivity, ViewAddHealthDetailSearch.class);
                            intentReportSearch.putExtra("title", getResources().getString(R.string.reports));
                            startActivityForResult(intentReportSearch, 1);
                            thisActivity.overridePendingTransition(R.anim.push_in_from_bottom, R.anim.push_out_to_top);
                        } else
                        {
                            CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.msg_internet_unavailable_msg), false);
                        }
                    } else
                    {
                        CM.showPopupCommonValidation(thisActivity, thisActivity.getResources().getString(R.string.common_notshow), false);
                    }
                }
                // Returning true consumes every touch, so the field's own editing and click
                // handling never run.
                return true;
            }
        });
        // Both local report tables are emptied before the date table is read back.
        Tbl_Report.deleteAll();
        Tbl_ReportDate.deleteAll();
        // The new list is replaced at once by the table query. SelectAll may return null, which
        // the next check handles.
        mListDate = new ArrayList<Model_GetTestDate>();
        mListDate = Tbl_ReportDate.SelectAll();
        if (mListDate != null && mListDate.size() > 0)
        {
            isFirstTime = false;
            edtDate.setVisibility(View.VISIBLE);
            imgShare.setVisibility(View.VISIBLE);
            imgDownload.setVisibility(View.VISIBLE);
            mLnrNoRecordMsg.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            testdate = "";
            // The first cached date is shown after conversion with the pattern pair dd/MMM/yyyy,
            // dd/MM/yyyy. Every lookup by date reverses that pair, so the tables and server
            // receive the date in their form.
            edtDate.setText(CM.converDateFormate("dd/MMM/yyyy", "dd/MM/yyyy",
                    mListDate.get(0).testDate));
            ArrayList<Model_GetTestInformation> listAllRecord = Tbl_Report.SelectDateWise(
                    CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy",
                            edtDate.getText().toString()));
            // Cached rows are shown first, then a refresh is requested without a popup. testdate
            // is empty here, so the later report response leaves the list alone while the field
            // holds a date.
            setDefaults(listAllRecord);
            // With no connection, only the cached rows stay on screen.
            if (CM.isInternetAvailable(thisActivity))
            {
                if ("com.example.careapp".equalsIgnoreCase("com.example.wellnessapp"))
                {
                    if (stakeHolderType.equalsIgnoreCase("H") ||
                            stakeHolderType.equalsIgnoreCase("D"))
                    {
                        webcallGetTestDateV2(false, true);
                    } else
                    {
                        webcallGetTestDate(false, true);
                    }
                } else
                    webcallGetTestDate(false, true);
            }
        } else
        {
            // No cached dates: the field is cleared, the first load is marked, and dates are
            // fetched with the popup shown but not dismissed. Dismissal is left to the report
            // request that the date response chains.
            edtDate.setText("");
            testdate = "";
            isFirstTime = true;
            if ("com.example.careapp".equalsIgnoreCase("com.example.wellnessapp"))
            {
                if (stakeHolderType.equalsIgnoreCase("H") ||
                        stakeHolderType.equalsIgnoreCase("D"))
                {
                    webcallGetTestDateV2(true, false);
                } else
                {
                    webcallGetTestDate(true, false);
                }
            } else
                webcallGetTestDate(true, false);
        }
        // Share is hidden when these two literal strings compare equal.
        if ("com.example.careapp".equalsIgnoreCase("com.example.partnerapp"))
        {
            imgShare.setVisibility(View.GONE);
        }
        // Records a screen view under the report screen name on each visit to the tab.
        Tracker t = ((NativeApp) thisActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        t.setScreenName("Care_MY_REPORT");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /*-----------------------------------call when document tab is click----------------------------------*/
    private void DocumentTabCall()
    {
        // Switches to the document tab. Online, it drops the cached documents and the adapter's
        // rows and reloads from page 1. Offline, it shows whatever the local document table holds
        // and leaves the list as is when the table is empty.
        txtDocument.setTextColor(getResources().getColor(R.color.color_remember_me));
        document.setVisibility(View.VISIBLE);
        txtReport.setTextColor(getResources().getColor(R.color.color_addrecord_texthint));
        report.setVisibility(View.GONE);
        mLnrReportMain.setVisibility(View.GONE);
        mLnrDocumentMain.setVisibility(View.VISIBLE);
        if (CM.isInternetAvailable(thisActivity))
        {
            // Paging restarts, so the end-of-list flag and the page counter are reset together
            // with the cache.
            mIsNoMoreRecordForDocument = false;
            Tbl_Document.deleteAll();
            if (mAdptViewDocument != null)
            {
                mAdptViewDocument.mListInfo.clear();
                mAdptViewDocument.notifyDataSetChanged();
            }
            mDocumentPageIndex = 1;
            // The list is cleared when the page arrives, and the popup is both shown and dismissed
            // because this is a single first-page request.
            webcallGetDisplayDocument(true, true, true);
        } else
        {
            // Offline path: setDisplayDocument builds a new adapter or appends to the existing
            // one.
            mListDocumentInfo = Tbl_Document.SelectAll();
            if (mListDocumentInfo != null && mListDocumentInfo.size() > 0)
            {
                setDisplayDocument();
            }
        }
    }

    /*-----------------------------------webcall to display document----------------------------------*/
    public void webcallGetDisplayDocument(final boolean isClearRecycleview, final boolean isShowPopup, final boolean isDismissPopup)
    {
        // Requests one document page, number mDocumentPageIndex, for the customer code in
        // preferences. isClearRecycleview is passed to the response handler to choose between
        // replacing and appending rows, and the two popup flags are applied to the shared loader.
        try
        {
            if (v == null)
            {
                v = new VolleyIntialization(thisActivity);
            }
            v.setShowAndDismissPopup(isShowPopup, isDismissPopup);
            String hospitalCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            WebService.GetDocumentDisplay(v, hospitalCode, mDocumentPageIndex, new OnVolleyHandler()
            {
                @Override
                public void onVollySuccess(String result)
                {
                    // Results that arrive after the activity began finishing are dropped, so no
                    // views of a closing screen are touched.
                    if (thisActivity.isFinishing())
                    {
                        return;
                    }
                    KcsLog.i("GetDocumentDisplayWebCalls", result);
                    getResponseForDisplayDocument(result, isClearRecycleview);
                }

                @Override
                public void onVollyError(String result)
                {
                    KcsLog.i("GetDocumentDisplayWebCalls", result);
                    // A failed request ends paging, so no further page is asked for until the tab
                    // is reopened.
                    mIsNoMoreRecordForDocument = true;
                    CM.showPopupCommonValidation(thisActivity, result, false);
                }
            });
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /*------------------------------------parsing to get Document response------------------------*/
    private void getResponseForDisplayDocument(String result, boolean isClearRecycleview)
    {
        // Parses a document page. A Fail status ends paging; otherwise the page is cached in
        // Tbl_Document, the counter advances and the rows are added to the list. Example: pages 1
        // and 2 with 10 rows each leave mDocumentPageIndex at 3, and a Fail on page 3 then marks
        // the end.
        String status = CM.getValueFromJson("Status", result);
        if (status.equalsIgnoreCase("Fail"))
        {
            mIsNoMoreRecordForDocument = true;
            // With an adapter already showing rows, a failed later page keeps them; only a failed
            // first page clears the cached table.
            if (mAdptViewDocument != null)
            {
                if (mDocumentPageIndex == 1)
                {
                    Tbl_Document.deleteAll();
                    setDisplayDocument();
                }
                mAdptViewDocument.notifyDataSetChanged();
                return;
            } else if (mAdptViewDocument == null)
            {
                // No adapter yet means nothing was ever shown, so the empty-state panel replaces
                // the list and the WebView.
                mRecyclerViewDocument.setVisibility(View.GONE);
                wv.setVisibility(View.GONE);
                mLnrNoRecordMsgDocument.setVisibility(View.VISIBLE);
                // For stake holder types D and H, the hint text is used with the word your
                // removed.
                if (CM.getSp(thisActivity, "stakeHolderType", "").toString()
                        .equalsIgnoreCase("D") ||
                        CM.getSp(thisActivity, "stakeHolderType", "").toString()
                                .equalsIgnoreCase("H"))
                {
                    KcsTextView txtNoRecordFound = (KcsTextView) findViewById(R.id.txtNorecordfound_doc);
                    txtNoRecordFound.setText(thisActivity.getResources().getString(R.string.press_on_add_to_enter_ur_document)
                            .replace("your", ""));
                }
                return;
            }
        }

        try
        {
            //parsing Details from JSON
            final Model_Main mModel = CM.JsonParse(new Model_Main(), result);

            // Replacing rather than appending: the old adapter is emptied and detached so that
            // setDisplayDocument below creates a new one for this page.
            if (isClearRecycleview)
            {
                if (mAdptViewDocument != null)
                {
                    mAdptViewDocument.mListInfo.clear();
                    mAdptViewDocument.notifyDataSetChanged();
                    // Setting the adapter field to null is what sends setDisplayDocument into its
                    // create branch.
                    mAdptViewDocument = null;
                    mRecyclerViewDocument.setAdapter(null);
                }
            }

            mListDocumentInfo = mModel.mListDisplayDocumentList;
            //inserting document data into table
            if (mListDocumentInfo != null && mListDocumentInfo.size() > 0)
            {
                // The page counter advances only on a non-empty page, so the next request asks for
                // the following page.
                Tbl_Document.Insert(mListDocumentInfo);
                mRecyclerViewDocument.setVisibility(View.VISIBLE);
                mLnrNoRecordMsgDocument.setVisibility(View.GONE);
                mDocumentPageIndex++;
            } else if (mListDocumentInfo != null && (mListDocumentInfo.size() > 0 || mRecyclerViewDocument != null))
            {
                // An empty page marks the end of paging when an adapter is already showing rows.
                if (mAdptViewDocument != null)
                {
                    mIsNoMoreRecordForDocument = true;
                    mAdptViewDocument.notifyDataSetChanged();
                }
            } else
            {
                mAdptViewDocument = new AdptViewDocument(thisActivity, mListDocumentInfo, fragMyReport);
                mRecyclerViewDocument.setAdapter(mAdptViewDocument);
            }
            //set document adapter
            setDisplayDocument();

        } catch (IOException e1)
        {
            //IOException Exception
            CM.showPopupCommonValidation(thisActivity, e1.getMessage(), false);

        } catch (org.xmlpull.v1.XmlPullParserException e2)
        {
            //XmlPullParserException Exception
            CM.showPopupCommonValidation(thisActivity, e2.getMessage(), false);
        }
    }

    /*------------------------------------set Display Document adapter------------------------*/
    private void setDisplayDocument()
    {
        // Shows mListDocumentInfo. The first call creates the adapter around it, and later calls
        // append its rows after the earlier ones. A null or empty list changes nothing.
        if (mListDocumentInfo != null && mListDocumentInfo.size() != 0)
        {
            if (mAdptViewDocument == null)
            {
                mAdptViewDocument = new AdptViewDocument(thisActivity, mListDocumentInfo, fragMyReport);
                mRecyclerViewDocument.setAdapter(mAdptViewDocument);
                mAdptViewDocument.notifyDataSetChanged();
            } else
            {
                mAdptViewDocument.mListInfo.addAll(mListDocumentInfo);
                mAdptViewDocument.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Analytics start and stop are paired with the activity's own start and stop.
        GoogleAnalytics.getInstance(thisActivity).reportActivityStart(thisActivity);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        GoogleAnalytics.getInstance(thisActivity).reportActivityStop(thisActivity);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        page_index = 1;
    }

    @Override
    public void onClick(View v)
    {
        // All buttons and tabs route here. The first chain handles download, share, back and add;
        // the tab and empty-panel checks follow as separate ifs. The add actions pick their target
        // screen from whichever main panel is visible.
        if (v == imgDownload)
        {
            // Storage permission is needed to save the PDF. Request code 112 sends a grant back to
            // downloadFile through onRequestPermissionsResult.
            if (CM.isPermissioAllowed(thisActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            {
                downloadFile();
            } else
            {
                CM.requestPermission(thisActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 112);
            }
        } else if (v == imgShare)
        {
            // Sharing needs loaded dates, since the request sends the date shown in the field.
            if (mListDate != null)
            {
                showShareDialog(thisActivity, false);
            } else
            {
                CM.showPopupCommonValidation(thisActivity, thisActivity.getResources().getString(R.string.common_notshare), false);
            }
        } else if (v == imgBack)
        {
            CM.finishActivity(thisActivity);
        } else if (v == imgAdd)
        {
            // The visible panel tells which tab is active. Reports open ViewAddOtherReport when
            // launched from the medical report screen and ViewAddReports otherwise; documents open
            // ViewDocumentAdd.
            if (mLnrReportMain.getVisibility() == View.VISIBLE)
            {
                if (screenName != null && screenName.equals("fromMedicalReport"))
                {
                    CM.startActivity(ViewStakeHolderReportBase.this, ViewAddOtherReport.class);
                } else
                {
                    CM.startActivity(thisActivity, ViewAddReports.class);
                }
            } else if (mLnrDocumentMain.getVisibility() == View.VISIBLE)
            {
                CM.startActivity(thisActivity, ViewDocumentAdd.class);
            }
        }
        if (v == mLnrReport)
        {
            ReportTabCall();
        }
        if (v == mLnrDocument)
        {
            DocumentTabCall();
        } else if (v == mLnrNoRecordMsgDocument)
        {
            // Tapping the empty document panel starts the add screen for the active tab. Unlike
            // the add button, the report case here opens ViewAddReports without checking
            // screenName.
            if (mLnrReportMain.getVisibility() == View.VISIBLE)
            {
                CM.startActivity(thisActivity, ViewAddReports.class);
            } else if (mLnrDocumentMain.getVisibility() == View.VISIBLE)
            {
                CM.startActivity(thisActivity, ViewDocumentAdd.class);
            }
        } else if (v == mLnrNoRecordMsg)
        {
            // Same choice as the add button, including the medical report check.
            if (mLnrReportMain.getVisibility() == View.VISIBLE)
            {
                if (screenName != null && screenName.equals("fromMedicalReport"))
                {
                    CM.startActivity(ViewStakeHolderReportBase.this, ViewAddOtherReport.class);
                } else
                {
                    CM.startActivity(thisActivity, ViewAddReports.class);
                }
            } else if (mLnrDocumentMain.getVisibility() == View.VISIBLE)
            {
                CM.startActivity(thisActivity, ViewDocumentAdd.class);
            }
        }
    }

    /**
     * Makes the app folder and any missing parents. It is called before each download so that
     * FileOutputStream and the transfer targets have a directory to write into.
     */
    private void createAppFolder()
    {
        //create the app folder on external storage
        File tpPath = new File(CV.STR_APP_SDCARD_PATH);
        if (!tpPath.exists())
        {
            tpPath.mkdirs();
        }
    }

    //Override onRequestPermissionsResult called when user allow the permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Code 112 comes from the PDF download button and 114 from ImageDownload. Each retries its
        // download once the first requested permission is granted; a denial for 114 shows no
        // message.
        if (requestCode == 112)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                downloadFile();
            } else
            {
                Toast.makeText(thisActivity, "The app was not allowed to write to your storage.", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 114)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                downloadImageFile();
            }
        }
    }

    /*-----------------------------------call to download file----------------------------------*/
    private void downloadFile()
    {
        // Needs a loaded date list and a connection, then asks the server for the PDF of the date
        // in the field.
        createAppFolder();
        if (mListDate != null)
        {
            if (CM.isInternetAvailable(thisActivity))
            {
                webcallGetPDFURL();
            } else
            {
                CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.msg_internet_unavailable_msg), false);
            }
        } else
        {
            CM.showPopupCommonValidation(thisActivity, thisActivity.getResources().getString(R.string.common_notdownload), false);
        }
    }

    /*-----------------------------------onResume----------------------------------*/
    @Override
    public void onResume()
    {
        // Refreshes the tabs after a return from the add screens, which set their static flags to
        // yes. A new report reloads dates from the local table and shows the first one; a new
        // document reloads the document tab from page 1.
        super.onResume();
        if (ViewAddReports.from_addreport.equals("yes") || ViewAddOtherReport.from_addreport.equals("yes"))
        {
            ViewAddReports.from_addreport = "";
            mListDate = new ArrayList<Model_GetTestDate>();
            mListDate = Tbl_ReportDate.SelectAll();
            if (mListDate != null && mListDate.size() > 0)
            {
                isFirstTime = false;
                edtDate.setVisibility(View.VISIBLE);
                imgShare.setVisibility(View.VISIBLE);
                imgDownload.setVisibility(View.VISIBLE);
                mLnrNoRecordMsg.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                // testdate is set to the shown date so that a later report response rebuilds the
                // list for it.
                testdate = CM.converDateFormate("dd/MMM/yyyy", "dd/MM/yyyy",
                        mListDate.get(0).testDate); // set the recent date into global veriable
                edtDate.setText(testdate);
                ArrayList<Model_GetTestInformation> listAllRecord = Tbl_Report.SelectDateWise(
                        CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy",
                                testdate));
                setDefaults(listAllRecord);
            } else
            {
                // No dates are cached, so they are fetched with the popup left up for the chained
                // report request, as in ReportTabCall.
                edtDate.setText("");
                testdate = "";
                isFirstTime = true;
                if ("com.example.careapp".equalsIgnoreCase("com.example.wellnessapp"))
                {
                    if (stakeHolderType.equalsIgnoreCase("H") ||
                            stakeHolderType.equalsIgnoreCase("D"))
                    {
                        webcallGetTestDateV2(true, false);
                    } else
                    {
                        webcallGetTestDate(true, false);
                    }
                } else
                    webcallGetTestDate(true, false);
            }
        }
        // The document flag is cleared before the reload, so the reload happens once per return
        // from the add screen.
        if (ViewDocumentAddBase.mFromDocumentAdd.equals("yes"))
        {
            ViewDocumentAddBase.mFromDocumentAdd = "";
            DocumentTabCall();
        }
    }

    /*------------------------------------------call getTestData webcall-------------------------------------*/
    private void webcallGetTestDate(final boolean isShowPopup, final boolean isDismissPopup)
    {
        // Requests all test dates for the customer code, stake holder type and org id. The
        // add-report flag is cleared first so that onResume does not reload again. A new loader is
        // built each time, and both popup flags are passed on to the response so the chained
        // report call can use them.
        ViewAddReports.from_addreport = "";
        try
        {
            v = new VolleyIntialization(thisActivity);
            v.setShowAndDismissPopup(isShowPopup, isDismissPopup);
            String hospitalCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            String orgId = (String) CM.getSp(thisActivity, "OrgId", "");
            String stakeholderType = (String) CM.getSp(thisActivity, "stakeHolderType", "");
            WebService.GetTestDate(v, hospitalCode, stakeholderType, orgId, new OnVolleyHandler()
            {
                @Override
                public void onVollySuccess(String result)
                {
                    if (thisActivity.isFinishing())
                    {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseForGetTestDate(result, isShowPopup, isDismissPopup);
                }

                @Override
                public void onVollyError(String result)
                {
                    KcsLog.i("WebCalls", result);
                    CM.showPopupCommonValidation(thisActivity, result, false);
                }
            });
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /*------------------------------------parsing to get TestDate response------------------------*/
    private void getResponseForGetTestDate(String result, final boolean isShowPopup, final boolean isDismissPopup)
    {
        // A Fail status hides the date, share and download controls and shows the no-record panel,
        // ending the chain without a report request.
        String status = CM.getValueFromJson("Status", result);
        if (status.equalsIgnoreCase("Fail"))
        {
            edtDate.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
            imgDownload.setVisibility(View.GONE);
            mLnrNoRecordMsg.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }

        try
        {
            // On success, the controls are shown again before parsing, so a parse exception leaves
            // them visible.
            edtDate.setVisibility(View.VISIBLE);
            imgShare.setVisibility(View.VISIBLE);
            imgDownload.setVisibility(View.VISIBLE);
            //parsing test dates from JSON
            final Model_Main mModel = CM.JsonParse(new Model_Main(), result);

            // The parsed list replaces the field's value. The table is rewritten only when the
            // list has rows, so an empty answer keeps the old cache.
            mListDate = new ArrayList<Model_GetTestDate>();
            mListDate.clear();
            mListDate = mModel.mListDate;
            //inserting test date data into table
            if (mListDate != null && mListDate.size() != 0)
            {
                // delete All Data From table before Insert New data form date table
                Tbl_ReportDate.deleteAll();
                // Rewriting the whole table keeps only the dates from this response.
                Tbl_ReportDate.Insert(mListDate);
                mLnrNoRecordMsg.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else
            {
                edtDate.setText("");
                testdate = "";
            }

            ArrayList<Model_GetTestInformation> listAllRecord = Tbl_Report.SelectDateWise(
                    CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy",
                            edtDate.getText().toString()));
            if (listAllRecord != null && listAllRecord.size() > 0 &&
                    CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy", testdate)
                            .equals(edtDate.getText().toString()))
            {
                // Cached rows for a pending date appear at once; the report request below still
                // runs and may rebuild them.
                setDefaults(listAllRecord);
            }
            // isFirstTime is true only when the local date table was empty. In that case the
            // newest date, the first in the list, is selected when present and its reports are
            // fetched, and the popup is always dismissed afterwards.
            if (isFirstTime)
            {
                if (mListDate != null && mListDate.size() > 0)
                {
                    testdate = CM.converDateFormate("dd/MMM/yyyy", "dd/MM/yyyy",
                            mListDate.get(0).testDate);// set the recent date into global veriable
                    edtDate.setText(CM.converDateFormate("dd/MMM/yyyy", "dd/MM/yyyy",
                            mListDate.get(0).testDate));
                }
                if ("com.example.careapp".equalsIgnoreCase("com.example.wellnessapp"))
                {
                    if (stakeHolderType.equalsIgnoreCase("H") ||
                            stakeHolderType.equalsIgnoreCase("D"))
                    {
                        webcallGetTestInformationV2(isShowPopup, true);
                    } else
                    {
                        webcallGetTestInformation(isShowPopup, true);
                    }
                } else
                    webcallGetTestInformation(isShowPopup, true);
            } else
            {
                testdate = "";   // if date not show into report tab then set blank into global veriable
                if ("com.example.careapp".equalsIgnoreCase("com.example.wellnessapp"))
                {
                    if (stakeHolderType.equalsIgnoreCase("H") ||
                            stakeHolderType.equalsIgnoreCase("D"))
                    {
                        webcallGetTestInformationV2(isShowPopup, isDismissPopup);
                    } else
                    {
                        webcallGetTestInformation(isShowPopup, isDismissPopup);
                    }
                } else
                    webcallGetTestInformation(isShowPopup, isDismissPopup);
            }
        } catch (IOException e1)
        {
            //IOException Exception
            CM.showPopupCommonValidation(thisActivity, e1.getMessage(), false);

        } catch (org.xmlpull.v1.XmlPullParserException e2)
        {
            //XmlPullParserException Exception
            CM.showPopupCommonValidation(thisActivity, e2.getMessage(), false);
        }
    }

    /*------------------------------------call when activity is return------------------------*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Handles the date picked in the search screen under request code 1. The loader is
        // dropped, the list is emptied, and testdate and the field both take the picked value, so
        // the report response rebuilds the list. Cached rows for that date are shown at once;
        // otherwise they are fetched with the popup shown and dismissed.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 1)
            {
                // Dropping the loader makes the report call below build a new one.
                v = null;
                isFirstTime = false;
                if (adptViewMyReports != null)
                {
                    adptViewMyReports.mListInfo.clear();
                    adptViewMyReports.notifyDataSetChanged();
                }
                //get Result Extra of Date
                testdate = data.getExtras().getString("value");
                edtDate.setText(testdate);
                ArrayList<Model_GetTestInformation> listAllRecord = Tbl_Report.SelectDateWise(
                        CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy",
                                edtDate.getText().toString()));
                if (listAllRecord != null && listAllRecord.size() > 0)
                {
                    setDefaults(listAllRecord);
                } else
                {
                    if ("com.example.careapp".equalsIgnoreCase("com.example.wellnessapp"))
                    {
                        if (stakeHolderType.equalsIgnoreCase("H") ||
                                stakeHolderType.equalsIgnoreCase("D"))
                        {
                            webcallGetTestInformationV2(true, true);
                        } else
                        {
                            webcallGetTestInformation(true, true);
                        }
                    } else
                        webcallGetTestInformation(true, true);
                }
            }
        }
    }

    /*-----------------------------------webcall to display TestInformation----------------------------------*/
    public void webcallGetTestInformation(final boolean isShowPopup, final boolean isDismissPopup)
    {
        // Requests report rows for the date in the field, page page_index with up to MAX_ROW rows.
        // The success path passes the raw JSON to getResponseForGetTestInformation.
        try
        {
            if (v == null)
            {
                v = new VolleyIntialization(thisActivity);
            }
            v.setShowAndDismissPopup(isShowPopup, isDismissPopup);
            String hospitalCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            String orgId = (String) CM.getSp(thisActivity, "OrgId", "");
            String stakeholderType = (String) CM.getSp(thisActivity, "stakeHolderType", "");
            String date = edtDate.getText().toString();
            // The field text is converted back with the reversed pattern pair before it is sent,
            // in the same form used for Tbl_Report lookups.
            WebService.GetTestINformationByDate(v, hospitalCode, MAX_ROW, page_index,
                    CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy",
                            edtDate.getText().toString()), stakeholderType, orgId, new OnVolleyHandler()
                    {
                        @Override
                        public void onVollySuccess(String result)
                        {
                            if (thisActivity.isFinishing())
                            {
                                return;
                            }
                            KcsLog.i("WebCalls", result);
                            getResponseForGetTestInformation(result);
                        }

                        @Override
                        public void onVollyError(String result)
                        {
                            KcsLog.i("WebCalls", result);
                            // A network failure marks report paging as finished.
                            isNoMoreRecordAvailable = true;
                            CM.showPopupCommonValidation(thisActivity, result, false);
                        }
                    });
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /*------------------------------------parsing to get TestInformation response------------------------*/
    private void getResponseForGetTestInformation(String result)
    {
        // Fail shows the no-record panel and hides the date, share and download controls. The
        // panel text depends on the literal comparison used throughout and on whether the stake
        // holder type is D or H: the add variant when the comparison holds, otherwise the medical
        // message, with your removed for D and H.
        String status = CM.getValueFromJson("Status", result);
        if (status.equalsIgnoreCase("Fail"))
        {
            edtDate.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
            imgDownload.setVisibility(View.GONE);
            mLnrNoRecordMsg.setVisibility(View.VISIBLE);
            if (CM.getSp(thisActivity, "stakeHolderType", "").toString()
                    .equalsIgnoreCase("D") ||
                    CM.getSp(thisActivity, "stakeHolderType", "").toString()
                            .equalsIgnoreCase("H"))
            {
                if ("com.example.careapp".equalsIgnoreCase("com.example.wellnessapp"))
                {
                    txtNoRecordFound.setText(thisActivity.getResources().getString(R.string.no_record_found_enter_medical_add));
                } else
                {
                    txtNoRecordFound.setText(thisActivity.getResources().getString(R.string.no_record_found_enter_medical).replace("your", ""));
                }
            } else
            {
                if ("com.example.careapp".equalsIgnoreCase("com.example.wellnessapp"))
                {
                    txtNoRecordFound.setText(thisActivity.getResources().getString(R.string.no_record_found_enter_medical_add));
                } else
                {
                    txtNoRecordFound.setText(thisActivity.getResources().getString(R.string.no_record_found_enter_medical));
                }
            }
            mRecyclerView.setVisibility(View.GONE);
            return;
        }

        try
        {
            //parsing Details from JSON
            final Model_Main mModel = CM.JsonParse(new Model_Main(), result);

            //get model list from Model Main
            ArrayList<Model_GetTestInformation> mListInfo = mModel.mListInfo;

            //inserting report data into table
            if (mListInfo != null && mListInfo.size() > 0)
            {
                // Rows are added to the local table even when they are not for the date on screen,
                // so a later date pick can show them from the cache.
                Tbl_Report.Insert(mListInfo);
                mRecyclerView.setVisibility(View.VISIBLE);
                mLnrNoRecordMsg.setVisibility(View.GONE);
            }
            // The list is rebuilt from the table only when this response belongs to the pending
            // date, and clearing testdate afterwards stops a second response from rebuilding it
            // again. Example: after a pick, testdate and the field hold the same text, so the list
            // is rebuilt once; after a refresh with testdate empty and a date in the field, the
            // list stays as it is.
            if (testdate.equals(edtDate.getText().toString()))
            {
                if (adptViewMyReports != null)
                {
                    adptViewMyReports.mListInfo.clear();
                    adptViewMyReports.notifyDataSetChanged();
                }
                ArrayList<Model_GetTestInformation> listAllRecord = Tbl_Report.SelectDateWise(
                        CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy",
                                edtDate.getText().toString()));
                setDefaults(listAllRecord);
                testdate = "";
            }

        } catch (IOException e1)
        {
            //IOException Exception
            CM.showPopupCommonValidation(thisActivity, e1.getMessage(), false);

        } catch (org.xmlpull.v1.XmlPullParserException e2)
        {
            //XmlPullParserException Exception
            CM.showPopupCommonValidation(thisActivity, e2.getMessage(), false);
        }
    }

    /*------------------------------------set default adapter------------------------*/
    private void setDefaults(ArrayList<Model_GetTestInformation> payList)
    {
        // Binds a report list by building a new adapter, after emptying the old one. A null or
        // empty list leaves the current adapter and its rows untouched.
        if (payList != null && payList.size() != 0)
        {
            if (adptViewMyReports != null)
            {
                adptViewMyReports.mListInfo.clear();
                adptViewMyReports.notifyDataSetChanged();
            }
            adptViewMyReports = new AdptViewMyReports(thisActivity, payList, null);
            // set adapter
            mRecyclerView.setAdapter(adptViewMyReports);
        }
    }

    class CustomChromClient extends WebChromeClient
    {
        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Watches WebView navigation. A page whose address ends in .pdf starts FileDownloader on that
     * address, and a load error closes the download progress dialog.
     */
    class CustomClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);
            KcsLog.i("webviewurl", "url= " + url);
            if (url.endsWith(".pdf"))
            {
                new FileDownloader().execute(url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Closes the dialog opened in webcallGetPDFURL, so it does not stay up after a failed
            // page.
            dismissKcsDialog();
        }
    }

    /*--------------------------------------------------webcall for get url----------------------------------------------------------------*/
    private void webcallGetPDFURL()
    {
        try
        {
            // Shows the progress dialog, then asks the server for the PDF address of the field's
            // date. A separate loader with both popup flags false is used, so only kcsDialog shows
            // progress. The dialog stays up through loading and downloading until an error path or
            // FileDownloader's onPostExecute closes it.
            showKcsDialog();
            VolleyIntialization v = new VolleyIntialization(thisActivity, false, false);
            String hospitalCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            String stakeholderType = (String) CM.getSp(thisActivity, "stakeHolderType", "");
            WebService.GetPDFURL(v, hospitalCode, CM.converDateFormate("dd/MM/yyyy",
                    "dd/MMM/yyyy",
                    edtDate.getText().toString()), stakeholderType, new OnVolleyHandler()
            {
                @Override
                public void onVollySuccess(String result)
                {
                    if (thisActivity.isFinishing())
                    {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseForPDFURL(result);
                }

                @Override
                public void onVollyError(String result)
                {
                    KcsLog.i("WebCalls", result);
                    dismissKcsDialog();
                    CM.showPopupCommonValidation(thisActivity, result, false);
                }
            });
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /*------------------------------------parsing to get URL response------------------------*/
    private void getResponseForPDFURL(String result)
    {
        // A Fail status closes the dialog and shows the server's ErrorText. On success the
        // returned address is loaded, and CustomClient turns it into a download when it ends in
        // .pdf.
        String status = CM.getValueFromJson("Status", result);
        if (status.equalsIgnoreCase("Fail"))
        {
            dismissKcsDialog();
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText",
                    result), false);
            return;
        }
        pdfURL = CM.getValueFromJson("PdfurlByPatientId", result);
        wv.loadUrl(pdfURL);
    }

    /**
     * Downloads a file address on a background thread into the app folder. It returns the saved
     * path, or an empty string on any failure, and onPostExecute then offers to open the file.
     */
    public class FileDownloader extends AsyncTask<String, String, String>
    {

        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        protected String doInBackground(String... f_url)
        {
            int count;
            String filePath = "";
            // Example: for an address ending in /files/report.pdf, fileName is report.pdf; with a
            // current time of 1234 ms, the target is the app folder path followed by
            // /1234report.pdf. The time prefix gives repeated downloads of the same name different
            // files.
            String fileName = f_url[0].substring(f_url[0].lastIndexOf("/") + 1);
            filePath = CV.STR_APP_SDCARD_PATH + "/" + System.currentTimeMillis() + fileName;
            try
            {
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                conection.getContentLength();
                // download the file
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                // Output stream
                OutputStream output = new FileOutputStream(filePath);

                // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                byte data[] = new byte[1024];

                while ((count = input.read(data)) != -1)
                {
                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();
            } catch (Exception e)
            {
                Log.e("", "Error: " + e.getMessage());
                filePath = "";   // if error occure thaen set empty to filePath
            }
            return filePath;
        }

        /**
         * Runs on the UI thread: closes the progress dialog and records a view. When a path came
         * back, it shows the share dialog layout reworded as a download notice with Open and No
         * thanks buttons, and hides the unneeded email field.
         */
        protected void onPostExecute(final String result)
        {
            super.onPostExecute(result);
            dismissKcsDialog();
            Tracker t = ((NativeApp) thisActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
            t.setScreenName("VIEW_REPORT");
            t.send(new HitBuilders.ScreenViewBuilder().build());
            // An empty result means the download failed, and no dialog is shown then.
            if (!TextUtils.isEmpty(result))
            {
                final Dialog dialogValidation = new Dialog(thisActivity);
                dialogValidation.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogValidation.setContentView(R.layout.dialog_sharereport);
                dialogValidation.getWindow()
                        .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogValidation.getWindow().setGravity(Gravity.CENTER);
                dialogValidation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog can only be closed with its buttons.
                dialogValidation.setCancelable(false);
                dialogValidation.setCanceledOnTouchOutside(false);
                RelativeLayout rootLayout = (RelativeLayout) dialogValidation.findViewById(R.id.RelativeLayout1);
                KcsTextView txtTitle = (KcsTextView) dialogValidation.findViewById(R.id.dialog_title);
                txtTitle.setText(getResources().getString(R.string.app_name));
                KcsTextView txtMessage = (KcsTextView) dialogValidation.findViewById(R.id.dialog_commonmsg_txtHeader);
                txtMessage.setText(getResources().getString(R.string.report_download_success));
                txtMessage.setTextSize(15.0F);
                final KcsTextView btnOk = (KcsTextView) dialogValidation.findViewById(R.id.dialog_commonmsg_txtOkBtn);
                btnOk.setText(getResources().getString(R.string.common_open));
                final TextView btnCancel = (TextView) dialogValidation.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
                btnCancel.setText(getResources().getString(R.string.common_noThanks));
                TextInputEditText txtemail = (TextInputEditText) dialogValidation.findViewById(R.id.dialog_forgot_edtEmail);
                txtemail.setVisibility(View.GONE);
                btnOk.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        dialogValidation.dismiss();
                        Uri uri = Uri.parse(CV.STR_APP_SDCARD_PATH);
                        File file = new File(result);
                        // If the saved file is gone, Open only closes the dialog.
                        if (file.exists())
                        {
                            // FileProvider turns the path into a content URI. The authority is the
                            // package name plus .provider, which must match a provider declared
                            // for this app or the call throws.
                            Uri path = FileProvider.getUriForFile(ViewStakeHolderReportBase.this,
                                    getPackageName() + ".provider", file);
                            Intent objIntent = new Intent(Intent.ACTION_VIEW);
                            objIntent.setDataAndType(path, "application/pdf");
                            objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // The read grant lets the chosen viewer open the content URI, and
                            // NO_HISTORY keeps the viewer out of the back stack once the user
                            // leaves it.
                            objIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            objIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            try
                            {
                                // Without an app that handles PDFs, startActivity throws
                                // ActivityNotFoundException, which is shown as a toast.
                                startActivity(objIntent);
                            } catch (ActivityNotFoundException e)
                            {
                                Toast.makeText(thisActivity, "Sorry, No application found.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialogValidation.dismiss();
                    }
                });
                dialogValidation.show();
            }
        }
    }

    public void showKcsDialog()
    {
        // Skipped while finishing, since showing a dialog on a finishing activity can fail.
        // Otherwise the one dialog is created on first use and shown only if it is not already up,
        // so repeated calls do not stack dialogs.
        if (thisActivity.isFinishing())
        {
            return;
        }
        if (kcsDialog == null)
        {
            kcsDialog = new KcsProgressDialog(thisActivity, "", false);
        }
        if (!kcsDialog.isShowing())
            kcsDialog.show();
    }

    private void dismissKcsDialog()
    {
        // Does nothing when the dialog was never created or is already closed.
        if (kcsDialog != null && kcsDialog.isShowing())
        {
            kcsDialog.dismiss();
        }
    }

    /*---------------------------------method call to share's report----------------------------------------------*/
    public Dialog showShareDialog(final Activity activity, final boolean isFinish)
    {
        // Reuses the share dialog layout to ask for an email address. OK checks that the address
        // is not empty and then its format, and keeps the dialog open with a message if either
        // check fails. A valid address closes the dialog and, when online, posts the share
        // request. When isFinish is true, either button finishes the given activity, and on OK
        // this happens before the address is checked. Returns the dialog, or null when the
        // activity is finishing.
        if (activity.isFinishing())
            return null;
        final Dialog dialogValidation = new Dialog(activity);
        dialogValidation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogValidation.setContentView(R.layout.dialog_sharereport);
        dialogValidation.getWindow()
                .setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogValidation.getWindow().setGravity(Gravity.CENTER);
        dialogValidation.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogValidation.setCancelable(false);
        dialogValidation.setCanceledOnTouchOutside(false);
        RelativeLayout rootLayout = (RelativeLayout) dialogValidation.findViewById(R.id.RelativeLayout1);
        TextView txtMessage = (TextView) dialogValidation.findViewById(R.id.dialog_commonmsg_txtHeader);
        txtMessage.setVisibility(View.GONE);
        final TextView btnOk = (TextView) dialogValidation.findViewById(R.id.dialog_commonmsg_txtOkBtn);
        final TextView btnCancel = (TextView) dialogValidation.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
        final TextInputEditText edtEmail = (TextInputEditText) dialogValidation.findViewById(R.id.dialog_forgot_edtEmail);
        btnOk.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                String email = edtEmail.getText().toString();
                if (isFinish)
                {
                    activity.finish();
                }
                if (email.equals(""))
                {
                    CM
                            .showPopupCommonValidation(thisActivity, thisActivity.getResources().getString(R.string.common_enteremailaddress), false);
                } else if (!CM.isEmailValid(email))
                {
                    CM.showPopupCommonValidation(thisActivity, thisActivity.getResources().getString(R.string.msg_validemail),
                            false);

                } else
                {
                    dialogValidation.dismiss();
                    if (CM.isInternetAvailable(thisActivity))
                    {
                        webcallShareReport(email);//share the report by email through the server
                    } else
                    {
                        CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.msg_internet_unavailable_msg), false);
                    }
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                dialogValidation.dismiss();
                if (isFinish)
                {
                    activity.finish();
                }
            }
        });
        dialogValidation.show();
        return dialogValidation;
    }

    /*-----------------------------------webcall to put shared email----------------------------------*/
    private void webcallShareReport(String email)
    {
        try
        {
            // Sends the field's date, converted for the server, with the username, stake holder
            // type and target address. This loader shows and dismisses its own popup.
            VolleyIntialization v = new VolleyIntialization(thisActivity, true, true);
            String hospitalCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            String userName = (String) CM.getSp(thisActivity, "username", "");
            String stakeholderType = (String) CM.getSp(thisActivity, "stakeHolderType", "");
            WebService.ShareReport(v, hospitalCode, CM.converDateFormate("dd/MM/yyyy",
                            "dd/MMM/yyyy", edtDate.getText().toString()), userName, email, stakeholderType,
                    new OnVolleyHandler()
                    {
                        @Override
                        public void onVollySuccess(String result)
                        {
                            if (thisActivity.isFinishing())
                            {
                                return;
                            }
                            KcsLog.i("WebCalls", result);
                            getResponseForShareReport(result);
                        }

                        @Override
                        public void onVollyError(String result)
                        {
                            KcsLog.i("WebCalls", result);
                            CM.showPopupCommonValidation(thisActivity, result, false);
                        }
                    });
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /*------------------------------------parsing to get sharereport response------------------------*/
    private void getResponseForShareReport(String result)
    {
        // Fail shows the server's ErrorText; success records a share view and shows a
        // confirmation.
        String status = CM.getValueFromJson("Status", result);
        if (status.equalsIgnoreCase("Fail"))
        {
            CM.showPopupCommonValidation(thisActivity, CM.getValueFromJson("ErrorText",
                    result), false);
            return;
        }
        Tracker t = ((NativeApp) thisActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
        t.setScreenName("Care_SHARE_REPORT");
        t.send(new HitBuilders.ScreenViewBuilder().build());
        CM.showPopupCommonValidation(thisActivity, getResources().getString(R.string.common_report_sharesuccess), false);
    }

    /**
     * Transfer listener attached to each S3 download. Only errors are reported, as a toast;
     * progress and state changes are ignored.
     */
    private class DownloadListener implements TransferListener
    {
        @Override
        public void onError(int id, Exception e)
        {
            Toast.makeText(thisActivity, "Download error", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal)
        {

        }

        @Override
        public void onStateChanged(int id, TransferState newState)
        {

        }
    }

    /**
     * Starts S3 downloads for a comma-separated list of keys under a progress dialog, one file per
     * key in the app folder. The result is the last target path built, or an empty string when any
     * step threw, which suppresses the success popup.
     */
    public class FileImageDownloader extends AsyncTask<String, String, String>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // The dialog is shown before doInBackground starts and is kept in pDialog so that
            // onPostExecute can close it.
            pDialog = new ProgressDialog(thisActivity);
            pDialog.setMessage("Downloading images ....");
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... f_url)
        {
            String filePath = null;
            TransferObserver observer;
            try
            {
                // The argument is a comma-separated list of storage keys. Each key is downloaded
                // into the app folder with a name based on the current time and its index.
                List<String> listUrlPaths = Arrays.asList(f_url[0].split(","));
                // Each key gets its index i in the file name, so keys started in the same
                // millisecond still get different files.
                for (int i = 0; i < listUrlPaths.size(); i++)
                {
                    String urlStr = listUrlPaths.get(i);
                    // Keys that contain the JPG or JPEG extension constants, or the text .png,
                    // anywhere are saved under a .png name; other keys keep the text from their
                    // last dot on. Example: keys a.jpg,b.pdf give document_T_0.png and
                    // document_T_1.pdf, where T is the current time in ms. A key with no dot, or
                    // with only a leading dot, gets no extension.
                    if (urlStr.contains(CV.EXTENSION_JPG) || urlStr.contains(CV.EXTENSION_JPEG) ||
                            urlStr.contains(".png"))
                    {
                        filePath =
                                CV.STR_APP_SDCARD_PATH + File.separator + "document_" +
                                        System.currentTimeMillis() + "_" + i + ".png";
                        final File file = new File(filePath);
                        // The first argument is the bucket and urlStr is the key; the returned
                        // observer is used to attach the listener.
                        observer =
                                mAwsTransferUtility.download("carelinkmobile/Document", urlStr,
                                        file);
                    } else
                    {
                        String extensionStr = "";
                        if (urlStr.lastIndexOf('.') > 0)
                        {
                            extensionStr = urlStr.substring(urlStr.lastIndexOf('.'));
                        }
                        filePath =
                                CV.STR_APP_SDCARD_PATH + File.separator + "document_" +
                                        System.currentTimeMillis() + "_" + i + extensionStr;
                        final File file = new File(filePath);
                        observer =
                                mAwsTransferUtility.download("carelinkmobile/Document", urlStr,
                                        file);
                    }
                    // Each transfer gets its own DownloadListener, so an error is reported for
                    // each failing key.
                    observer.setTransferListener(new DownloadListener());
                    String filePathDownload = observer.getAbsoluteFilePath();
                    String keyId = observer.getKey();
                    String bucketName = observer.getBucket();
                }
            } catch (Exception e)
            {
                Log.e("", "Error: " + e.getMessage());
                filePath = "";   // if error occure thaen set empty to filePath
            }
            return filePath;
        }

        protected void onPostExecute(String result)
        {
            super.onPostExecute(result);
            pDialog.dismiss();
            Tracker t = ((NativeApp) thisActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
            t.setScreenName("Care_DOCUMENT_DOWNLOAD");
            t.send(new HitBuilders.ScreenViewBuilder().build());
            if (!TextUtils.isEmpty(result))
            {
                CM.showPopupCommonValidation(thisActivity, thisActivity.getString(R.string.file_download_success), false);
            }
        }

    }

    /**
     * Runs the image downloader on the stored key list after making sure the app folder exists. A
     * null or empty list does nothing.
     */
    private void downloadImageFile()
    {
        createAppFolder();
        if (!TextUtils.isEmpty(mImageFileDownload) && mImageFileDownload != null)
        {
            FileImageDownloader fileDownloader = new FileImageDownloader();
            fileDownloader.execute(mImageFileDownload);
        }
    }

    /**
     * Entry point for document downloads. The key list is stored first so that the permission
     * callback for code 114 can reach it, and the download starts at once if storage permission is
     * already granted.
     */
    public void ImageDownload(String fileName)
    {
        mImageFileDownload = fileName;
        if (CM.isPermissioAllowed(thisActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            downloadImageFile();
        } else
        {
            CM.requestPermission(thisActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 114);
        }
    }

    /**
     * Same request as webcallGetTestInformation plus the medical report flag; the answer goes to
     * getResponseForGetTestInformationV2.
     */
    public void webcallGetTestInformationV2(final boolean isShowPopup, final boolean isDismissPopup)
    {
        try
        {
            if (v == null)
            {
                v = new VolleyIntialization(thisActivity);
            }
            v.setShowAndDismissPopup(isShowPopup, isDismissPopup);
            String hospitalCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            String orgId = (String) CM.getSp(thisActivity, "OrgId", "");
            String stakeholderType = (String) CM.getSp(thisActivity, "stakeHolderType", "");
            String date = edtDate.getText().toString();
            // 1 when opened from the medical report screen, otherwise 0
            int medicalReportFlag = 0;
            if (screenName != null && screenName.equals("fromMedicalReport"))
            {
                medicalReportFlag = 1;
            }
            WebService.GetTestINformationByDateV2(v, hospitalCode, MAX_ROW, page_index,
                    CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy",
                            edtDate.getText().toString()), stakeholderType, orgId, medicalReportFlag, new OnVolleyHandler()
                    {
                        @Override
                        public void onVollySuccess(String result)
                        {
                            if (thisActivity.isFinishing())
                            {
                                return;
                            }
                            KcsLog.i("WebCalls", result);
                            getResponseForGetTestInformationV2(result);
                        }

                        @Override
                        public void onVollyError(String result)
                        {
                            KcsLog.i("WebCalls", result);
                            isNoMoreRecordAvailable = true;
                            CM.showPopupCommonValidation(thisActivity, result, false);
                        }
                    });
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /*------------------------------------parsing to get TestInformation response------------------------*/
    private void getResponseForGetTestInformationV2(String result)
    {
        // Handled like getResponseForGetTestInformation, with the same no-record panel rules, the
        // same caching and the same testdate match before the list is rebuilt.
        String status = CM.getValueFromJson("Status", result);
        if (status.equalsIgnoreCase("Fail"))
        {
            edtDate.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
            imgDownload.setVisibility(View.GONE);
            mLnrNoRecordMsg.setVisibility(View.VISIBLE);
            if (CM.getSp(thisActivity, "stakeHolderType", "").toString()
                    .equalsIgnoreCase("D") ||
                    CM.getSp(thisActivity, "stakeHolderType", "").toString()
                            .equalsIgnoreCase("H"))
            {
                if ("com.example.careapp".equalsIgnoreCase("com.example.wellnessapp"))
                {
                    txtNoRecordFound.setText(thisActivity.getResources().getString(R.string.no_record_found_enter_medical_add));
                } else
                {
                    txtNoRecordFound.setText(thisActivity.getResources().getString(R.string.no_record_found_enter_medical).replace("your", ""));
                }
            } else
            {
                if ("com.example.careapp".equalsIgnoreCase("com.example.wellnessapp"))
                {
                    txtNoRecordFound.setText(thisActivity.getResources().getString(R.string.no_record_found_enter_medical_add));
                } else
                {
                    txtNoRecordFound.setText(thisActivity.getResources().getString(R.string.no_record_found_enter_medical));
                }
            }
            mRecyclerView.setVisibility(View.GONE);
            return;
        }

        try
        {
            //parsing Details from JSON
            final Model_Main mModel = CM.JsonParse(new Model_Main(), result);

            //get model list from Model Main
            ArrayList<Model_GetTestInformation> mListInfo = mModel.mListInfo;

            //inserting report data into table
            if (mListInfo != null && mListInfo.size() > 0)
            {
                Tbl_Report.Insert(mListInfo);
                mRecyclerView.setVisibility(View.VISIBLE);
                mLnrNoRecordMsg.setVisibility(View.GONE);
            }
            if (testdate.equals(edtDate.getText().toString()))
            {
                if (adptViewMyReports != null)
                {
                    adptViewMyReports.mListInfo.clear();
                    adptViewMyReports.notifyDataSetChanged();
                }
                ArrayList<Model_GetTestInformation> listAllRecord = Tbl_Report.SelectDateWise(
                        CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy",
                                edtDate.getText().toString()));
                setDefaults(listAllRecord);
                testdate = "";
            }

        } catch (IOException e1)
        {
            //IOException Exception
            CM.showPopupCommonValidation(thisActivity, e1.getMessage(), false);

        } catch (org.xmlpull.v1.XmlPullParserException e2)
        {
            //XmlPullParserException Exception
            CM.showPopupCommonValidation(thisActivity, e2.getMessage(), false);
        }
    }

    /*------------------------------------------call getTestData webcall-------------------------------------*/
    private void webcallGetTestDateV2(final boolean isShowPopup, final boolean isDismissPopup)
    {
        // Same as webcallGetTestDate, but it sends the medical report flag and answers through the
        // V2 response handler.
        ViewAddReports.from_addreport = "";
        try
        {
            v = new VolleyIntialization(thisActivity);
            v.setShowAndDismissPopup(isShowPopup, isDismissPopup);
            String hospitalCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            String orgId = (String) CM.getSp(thisActivity, "OrgId", "");
            String stakeholderType = (String) CM.getSp(thisActivity, "stakeHolderType", "");
            // 1 when opened from the medical report screen, otherwise 0
            int medicalReportFlag = 0;
            if (screenName != null && screenName.equals("fromMedicalReport"))
            {
                medicalReportFlag = 1;
            }
            WebService.GetTestDateV2(v, hospitalCode, stakeholderType, orgId, medicalReportFlag, new OnVolleyHandler()
            {
                @Override
                public void onVollySuccess(String result)
                {
                    if (thisActivity.isFinishing())
                    {
                        return;
                    }
                    KcsLog.i("WebCalls", result);
                    getResponseForGetTestDateV2(result, isShowPopup, isDismissPopup);
                }

                @Override
                public void onVollyError(String result)
                {
                    KcsLog.i("WebCalls", result);
                    CM.showPopupCommonValidation(thisActivity, result, false);
                }
            });
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /*------------------------------------parsing to get TestDate response------------------------*/
    private void getResponseForGetTestDateV2(String result, final boolean isShowPopup, final boolean isDismissPopup)
    {
        // Same steps as getResponseForGetTestDate: Fail hides the report controls, while success
        // rewrites the date table when dates came back and then chains the report request with the
        // popup flags.
        String status = CM.getValueFromJson("Status", result);
        if (status.equalsIgnoreCase("Fail"))
        {
            edtDate.setVisibility(View.GONE);
            imgShare.setVisibility(View.GONE);
            imgDownload.setVisibility(View.GONE);
            mLnrNoRecordMsg.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }

        try
        {
            edtDate.setVisibility(View.VISIBLE);
            imgShare.setVisibility(View.VISIBLE);
            imgDownload.setVisibility(View.VISIBLE);
            //parsing test dates from JSON
            final Model_Main mModel = CM.JsonParse(new Model_Main(), result);

            mListDate = new ArrayList<Model_GetTestDate>();
            mListDate.clear();
            mListDate = mModel.mListDate;
            //inserting test date data into table
            if (mListDate != null && mListDate.size() != 0)
            {
                Tbl_ReportDate.deleteAll(); // delete All Data From table before Insert New data form date table
                Tbl_ReportDate.Insert(mListDate);
                mLnrNoRecordMsg.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else
            {
                edtDate.setText("");
                testdate = "";
            }

            ArrayList<Model_GetTestInformation> listAllRecord = Tbl_Report.SelectDateWise(
                    CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy",
                            edtDate.getText().toString()));
            if (listAllRecord != null && listAllRecord.size() > 0 &&
                    CM.converDateFormate("dd/MM/yyyy", "dd/MMM/yyyy", testdate)
                            .equals(edtDate.getText().toString()))
            {
                setDefaults(listAllRecord);
            }
            // On the first load, the first date becomes both testdate and the field text, so the
            // chained report response rebuilds the list for it. The report call in this branch
            // always dismisses the popup.
            if (isFirstTime)
            {
                testdate = CM.converDateFormate("dd/MMM/yyyy", "dd/MM/yyyy",
                        mListDate.get(0).testDate);// set the recent date into global veriable
                edtDate.setText(CM.converDateFormate("dd/MMM/yyyy", "dd/MM/yyyy",
                        mListDate.get(0).testDate));
                if ("com.example.careapp".equalsIgnoreCase("com.example.wellnessapp"))
                {
                    if (stakeHolderType.equalsIgnoreCase("H") ||
                            stakeHolderType.equalsIgnoreCase("D"))
                    {
                        webcallGetTestInformationV2(isShowPopup, true);
                    } else
                    {
                        webcallGetTestInformation(isShowPopup, true);
                    }
                } else
                    webcallGetTestInformation(isShowPopup, true);
            } else
            {
                testdate = "";   // if date not show into report tab then set blank into global veriable
                if ("com.example.careapp".equalsIgnoreCase("com.example.wellnessapp"))
                {
                    if (stakeHolderType.equalsIgnoreCase("H") ||
                            stakeHolderType.equalsIgnoreCase("D"))
                    {
                        webcallGetTestInformationV2(isShowPopup, isDismissPopup);
                    } else
                    {
                        webcallGetTestInformation(isShowPopup, isDismissPopup);
                    }
                } else
                    webcallGetTestInformation(isShowPopup, isDismissPopup);
            }
        } catch (IOException e1)
        {
            //IOException Exception
            CM.showPopupCommonValidation(thisActivity, e1.getMessage(), false);

        } catch (org.xmlpull.v1.XmlPullParserException e2)
        {
            //XmlPullParserException Exception
            CM.showPopupCommonValidation(thisActivity, e2.getMessage(), false);
        }
    }
}
