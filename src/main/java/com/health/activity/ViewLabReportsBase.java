/*
 * Shows one lab report: its header details and its result rows in a list, plus a download button
 * that fetches the report as a PDF and offers to open it. onCreate calls init, which wires the
 * views, reads stored user values and intent extras, and loads rows from Tbl_LabReport by mId into
 * setDefaults. The download button goes through a storage-permission check (request code 112),
 * then downloadFile and webcallGetPDFURL, which loads the returned URL into the WebView.
 * CustomClient starts FileDownloader when the WebView navigates to a ".pdf" URL, and
 * FileDownloader saves the file and shows an open dialog. Both the URL request and the download
 * share one lazily created progress dialog.
 */
package com.health.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.health.R;
import com.health.adapter.AdptViewLabReportBase;
import com.health.database.Tbl_LabReport;
import com.health.model.Model_GetLabReport;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.KcsProgressDialog;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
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
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * This class contains all the controls and definitions to display the user's lab reports.
 */
public abstract class ViewLabReportsBase extends Activity implements View.OnClickListener {


    private RecyclerView mRecyclerView;
    AdptViewLabReportBase adptViewLabReport;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Report id taken from the "Id" extra; used both for the local table lookup and as the extra
     * passed to ViewHealthChartTrend.
     */
    String mId;
    private ImageView imgDownloadPDF,imgCalculatorGraph,imgLogo;
    WebView wv;
    Activity thisActivity;
    private KcsTextView txtName,txtDoctorName,txtHeader,txtTestDate,txtGender,txtDesc;
    String strName,strGender,strDoctorName,strDesc,strTestDate,strTemplateId;
    /**
     * Holds the last URL returned by the PDF request; it is only written in getResponseForPDFURL
     * and then loaded into the WebView.
     */
    String pdfURL="";
    /**
     * Created on first use in showKcsDialog and reused afterwards, so the URL request and
     * FileDownloader show and dismiss the same instance.
     */
    private KcsProgressDialog kcsDialog;
    private LinearLayout btnDownloadReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_labreports);
        init();
    }

    /**
     * Views are looked up first because the listener setup, header text and setDefaults below all
     * dereference them; setting text before findViewById would throw a NullPointerException.
     */
    private void init() {
        thisActivity = this;
        // Replaces this thread's StrictMode policy with one that permits every operation, so no
        // StrictMode violation is detected or penalized on the main thread after this point.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        imgCalculatorGraph = (ImageView) findViewById(R.id.icon_calculator);
        imgCalculatorGraph.setImageResource(R.drawable.graph1);
        imgCalculatorGraph.setVisibility(View.VISIBLE);
        imgLogo = (ImageView) findViewById(R.id.labreport_imgLogo);
        wv = (WebView) findViewById(R.id.myreport_webview);
        mRecyclerView = (RecyclerView) findViewById(R.id.labreport_recyclerLabreport);
        imgDownloadPDF = (ImageView) findViewById(R.id.icon_pdf);
        btnDownloadReport = (LinearLayout) findViewById(R.id.labreport_btnDownlodReport);
        txtName = (KcsTextView) findViewById(R.id.labreport_txtName);
        txtDoctorName = (KcsTextView) findViewById(R.id.labreport_txtDoctorName);
        txtTestDate = (KcsTextView) findViewById(R.id.labreport_txtDate);
        txtGender = (KcsTextView) findViewById(R.id.labreport_txtYearGender);
        txtDesc = (KcsTextView) findViewById(R.id.labreport_txtDesc);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        wv.setWebViewClient(new CustomClient());
        wv.setWebChromeClient(new CustomChromClient());
        wv.getSettings().setJavaScriptEnabled(true);
        // Returning true consumes the long press, so the WebView's default long-press handling,
        // such as text selection, never runs.
        wv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        imgDownloadPDF.setOnClickListener(ViewLabReportsBase.this);
        btnDownloadReport.setOnClickListener(ViewLabReportsBase.this);
        imgCalculatorGraph.setOnClickListener(ViewLabReportsBase.this);

        KcsDrawables.setPurpleFill(btnDownloadReport, this);

        Intent mIntent = getIntent();

        strName = (String) CM.getSp(ViewLabReportsBase.this, "loginUserName", "");
        // Stakeholder types "D" or "H" (any case) read gender from the
        // CV.PREFS_DOCTOR_PATIENT_GENDER key; every other type, including an empty one, reads the
        // "Gender" key.
        if (CM.getSp(thisActivity, "stakeHolderType", "").toString().equalsIgnoreCase("D")
                || CM.getSp(thisActivity, "stakeHolderType", "").toString().equalsIgnoreCase("H")) {

            strGender = (String) CM.getSp(ViewLabReportsBase.this, CV.PREFS_DOCTOR_PATIENT_GENDER, "");
        }
        else{
            strGender = (String) CM.getSp(ViewLabReportsBase.this, "Gender", "");
        }

        txtHeader = (KcsTextView) findViewById(R.id.common_header_txtheader);
        // Both the isDoctor and isHospital flags give the generic reports title; only when neither
        // is set does the screen use the "my reports" title.
        if ((Boolean) CM.getSp(ViewLabReportsBase.this, "isDoctor", false)) {
            txtHeader.setText(getResources().getString(R.string.screenname_reports));
        }
        else if ((Boolean) CM.getSp(ViewLabReportsBase.this, "isHospital", false)) {
            txtHeader.setText(getResources().getString(R.string.screenname_reports));
        }
        else {
            txtHeader.setText(getResources().getString(R.string.screenname_myreports));
        }
        if (mIntent != null) {
            mId = getIntent().getStringExtra("Id");
            strTestDate = getIntent().getStringExtra("testdate");
            strDoctorName = getIntent().getStringExtra("doctorname");
            strDesc = getIntent().getStringExtra("description");
            strTemplateId = getIntent().getStringExtra("templateid");
        }
        txtName.setText(strName);
        txtDesc.setText(strDesc);
        txtDoctorName.setText(strDoctorName);
        String dob = (String) CM.getSp(ViewLabReportsBase.this, "dob","");
        String Age = (String) CM.getSp(ViewLabReportsBase.this, "Age","");
        // Only a trimmed gender of "F" or "f" becomes Female; anything else, including an empty
        // value, becomes Male. With Age "32" and gender "f" the line reads "32 Years/Female", and
        // with Age "32 years" it reads "32 years/Male" because the unit is already present.
        if (Age!= null && !Age.isEmpty()){
            if(strGender.trim().equals("F")||strGender.trim().equals("f")){
                strGender = "Female";
            } else {
                strGender = "Male";
            }
            if (Age.contains("Years") || Age.contains("years")) {
                txtGender.setText(Age +"/" + strGender.trim());
            } else {
                txtGender.setText(Age + " Years/" + strGender.trim());
            }
        } else {
            if(strGender.trim().equals("F")||strGender.trim().equals("f")){
                strGender = "Female";
            } else {
                strGender = "Male";
            }
            txtGender.setText( strGender.trim());
        }

        // The stored test date is reformatted between the two date patterns for display; the raw
        // strTestDate is what later goes to the server requests.
        txtTestDate.setText(CM.converDateFormate("dd/MMM/yyyy", "dd/MM/yyyy", strTestDate));
        // Rows come from the local table first; webcallGetLabReport can feed the same setDefaults
        // with a server response.
        setDefaults(Tbl_LabReport.SelectLabReportIDWise(mId));

    }

    /**
     * mkdirs also creates missing parent directories; if the folder already exists nothing
     * happens.
     */
    private void createAppFolder() {
        File folder = new File(CV.STR_APP_SDCARD_PATH);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 112 is the request code passed by onClick, so this branch continues a download the user
        // started before permission was granted. An empty grantResults array, as happens when the
        // request is interrupted, is treated as a denial.
        if (requestCode == 112)  {
            // Handle request for write external storage
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                downloadFile();

            } else {

                Toast.makeText(thisActivity, "The app was not allowed to write to your storage." , Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The folder is created before the network check so it exists by the time FileDownloader
     * writes into it.
     */
    private void downloadFile() {
        createAppFolder();
        if(CM.isInternetAvailable(thisActivity))
            webcallGetPDFURL();
        else
            CM.showPopupCommonValidation(thisActivity,getResources().getString(R.string.msg_internet_unavailable_msg),false);
    }

    @Override
    public void onClick(View v) {

        if (v == imgDownloadPDF) {
        } else if (v==btnDownloadReport) {
            // When permission is already held the download starts now; otherwise the request is
            // made and the download resumes in onRequestPermissionsResult.
            if (CM.isPermissioAllowed(thisActivity,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                downloadFile();
            } else {
                CM.requestPermission(thisActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, 112);
            }
        } else if (v==imgCalculatorGraph){

            // Passes the same report id so the trend screen works on this report.
            Intent mIntent= new Intent(ViewLabReportsBase.this,ViewHealthChartTrend.class);
            mIntent.putExtra("Id",mId);
            CM.startActivity(mIntent, ViewLabReportsBase.this);
            return;
        }

    }

    /**
     * Requests report rows for the stored customer code, the template id and the unformatted test
     * date, with the progress and error flags of this VolleyIntialization set to true.
     */
    private void webcallGetLabReport() {

        try {
            VolleyIntialization intializationObject = new VolleyIntialization(thisActivity, true, true);
            String strCustomerCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            txtTestDate.getText().toString();
            WebService.GetLabReport(intializationObject, strCustomerCode,strTemplateId,strTestDate,
                    new OnVolleyHandler() {
                        @Override
                        public void onVollySuccess(String result) {

                            // A response that arrives after the screen began finishing is dropped,
                            // so no popup or adapter is created for a closing activity.
                            if (thisActivity.isFinishing()) {
                                return;
                            }
                            KcsLog.i("WebCalls", result);
                            getResponseForGetLabRepor(result);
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
     * A "Fail" status in any case shows the server's ErrorText; any other status is parsed into
     * Model_Main and its lab report list is handed to setDefaults. Parse failures show the
     * exception message in a popup.
     */
    private void getResponseForGetLabRepor(String result) {

        String strStatus = CM.getValueFromJson("Status", result);
        if (strStatus.equalsIgnoreCase("Fail")) {
            String strError = CM.getValueFromJson("ErrorText", result);
            CM.showPopupCommonValidation(thisActivity, strError, false);
        } else {

            try {
                Model_Main mList = CM.JsonParse(new Model_Main(), result);
                setDefaults(mList.mListLabReport);
            } catch (IOException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }

        }

    }



    /**
     * A null or empty list returns early and keeps the current adapter, so an empty server result
     * never clears rows already shown.
     */
    private void setDefaults(ArrayList<Model_GetLabReport> mList) {

        if(mList==null || mList.size()==0) return;
        adptViewLabReport = new AdptViewLabReportBase(this,mList);
        mRecyclerView.setAdapter(adptViewLabReport);
    }

    /**
     * The progress dialog is shown before the request and dismissed in both callbacks. On success
     * it is dismissed before the finishing check, so it never stays up over a closing screen.
     */
    private void webcallGetPDFURL() {

        try {
            showKcsDialog();
            VolleyIntialization intializationObject = new VolleyIntialization(thisActivity, false, false);
            String strCustomerCode = (String) CM.getSp(thisActivity, "CustomerCode", "");
            String stakeholdertype = (String) CM.getSp(thisActivity, "stakeHolderType", "");
            // The PDF request is keyed by customer code, test date and stakeholder type; neither
            // mId nor strTemplateId is sent.
            WebService.GetPDFURL(intializationObject, strCustomerCode, strTestDate, stakeholdertype,
                    new OnVolleyHandler() {
                        @Override
                        public void onVollySuccess(String result) {
                            dismissKcsDialog();
                            if (thisActivity.isFinishing()) {
                                return;
                            }
                            KcsLog.i("WebCalls", result);
                            getResponseForPDFURL(result);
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
     * On success the URL is only loaded into the WebView; the file itself is fetched when
     * CustomClient sees a navigation to a URL ending in ".pdf".
     */
    private void getResponseForPDFURL(String result) {

        String strStatus = CM.getValueFromJson("Status", result);
        if (strStatus.equalsIgnoreCase("Fail")) {
            String strError = CM.getValueFromJson("ErrorText", result);
            CM.showPopupCommonValidation(thisActivity, strError, false);
        } else {


            pdfURL =  CM.getValueFromJson("PdfurlByPatientId", result);
            wv.loadUrl(pdfURL);


        }

    }

    /**
     * Does nothing while the activity is finishing, and skips show() when the dialog is already
     * visible so repeated calls do not stack dialogs.
     */
    public void showKcsDialog() {

        if (thisActivity.isFinishing()) {
            return;
        }

        if (kcsDialog == null) {
            kcsDialog = new KcsProgressDialog(thisActivity, "", false);
        }

        if (!kcsDialog.isShowing())
            kcsDialog.show();

    }

    private void dismissKcsDialog() {

        if (kcsDialog != null && kcsDialog.isShowing()) {
            kcsDialog.dismiss();
        }
    }

    /**
     * Watches WebView navigation to detect PDF links and hides the shared progress dialog when a
     * page load fails.
     */
    class CustomClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            KcsLog.i("webviewurl", "url= "+url);

            // The suffix test is case-sensitive, so a URL ending in ".PDF" or with a query string
            // after ".pdf" does not start a download. Returning the superclass result lets the
            // WebView keep handling the navigation as well.
            if(url.endsWith(".pdf")) {
                FileDownloader downloader = new FileDownloader();
                downloader.execute(new String[]{url});
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Clears the progress dialog so a failed page load does not leave it on screen.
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
     * Takes a single URL in params[0] and returns the saved file path, or an empty string on any
     * failure, which onPostExecute uses to decide whether to show the open dialog.
     */
    public class FileDownloader extends AsyncTask <String,String,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Uses the same dialog as webcallGetPDFURL, so it reappears for the duration of the
            // file copy.
            showKcsDialog();
        }

        @Override
        protected String doInBackground(String... params) {
            int count;
            // The name is the text after the last '/', prefixed with the current time in
            // milliseconds so repeated downloads do not overwrite each other. For
            // "…/reports/abc.pdf" the result is STR_APP_SDCARD_PATH + "/" + "<millis>abc.pdf".
            String fileName = params[0].substring( params[0].lastIndexOf("/")+1 );
            fileName = CV.STR_APP_SDCARD_PATH+"/" +System.currentTimeMillis()+fileName;
            try {
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                int lengthOfFile = connection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream(),8192);

                OutputStream output = new FileOutputStream(fileName);

                byte data[] = new byte[1024];

                // Copies in 1024-byte chunks until read returns -1 at end of stream, writing only
                // the bytes actually read in each pass.
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            }
            catch (Exception e) {
                Log.e("","Error: "+e.getMessage());
                // Any exception in opening, reading or writing makes the result empty, so no
                // success dialog is shown.
                fileName = "";
            }
            return fileName;
        }

        @Override
        protected void onPostExecute(final String filePath) {
            super.onPostExecute(filePath);

            try {

                dismissKcsDialog();
                ViewLabReportsBase.this.runOnUiThread(new Runnable() {
                    public void run() {

                        // With an empty path the progress dialog is only dismissed and nothing
                        // else is shown.
                        if (!TextUtils.isEmpty(filePath)) {

                            final Dialog dialog = new Dialog(thisActivity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.dialog_sharereport);
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT);
                            dialog.getWindow().setGravity(Gravity.CENTER);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            // The dialog cannot be closed by the back key or an outside touch;
                            // only the Open or No Thanks buttons dismiss it.
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);

                            RelativeLayout relativeDialog = (RelativeLayout) dialog.findViewById(R.id.RelativeLayout1);

                            KcsTextView txtDialogTitle = (KcsTextView) dialog.findViewById(R.id.dialog_title);
                            txtDialogTitle.setText(getResources().getString(R.string.app_name));

                            KcsTextView txtHeader = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader);
                            txtHeader.setText(getResources().getString(R.string.report_download_success));
                            txtHeader.setTextSize(15);

                            KcsTextView txtOK = (KcsTextView) dialog.findViewById(R.id.dialog_commonmsg_txtOkBtn);
                            txtOK.setText(getResources().getString(R.string.common_open));

                            TextView txtCancel = (TextView) dialog.findViewById(R.id.dialog_commonmsg_txtCancelBtn);
                            txtCancel.setText(getResources().getString(R.string.common_noThanks));

                            TextInputEditText edtEmail = (TextInputEditText) dialog.findViewById(R.id.dialog_forgot_edtEmail);
                            // The shared dialog layout carries an email field that this dialog
                            // does not use, so it is hidden.
                            edtEmail.setVisibility(View.GONE);

                            txtOK.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    String fileName = filePath;
                                    Uri path = Uri.parse(CV.STR_APP_SDCARD_PATH);
                                    File file = new File(fileName);
                                    // If the saved file is gone by the time Open is tapped, the
                                    // dialog simply closes without launching anything.
                                    if (file.exists()) {
                                        // The authority packageName + ".provider" must match a
                                        // FileProvider declared in the manifest; the read-URI
                                        // grant lets the external viewer open the content URI.
                                        Uri uri = FileProvider.getUriForFile(ViewLabReportsBase.this,
                                                getPackageName() + ".provider", file);
                                        Intent target = new Intent(Intent.ACTION_VIEW);
                                        target.setDataAndType(uri, "application/pdf");
                                        target.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        target.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        try {
                                            startActivity(target);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(thisActivity, "Please install any PDF viewer application to view PDF report", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                            txtCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();
                        }
                    }
                });
            } catch (Exception e) {
                Log.d("Error", "beforeShow" + e);
            }
        }

    }


    /**
     * Months are zero-based as in Calendar. The year difference is reduced by one when this year's
     * birthday has not yet come: with today in month 4 on day 10 and a birth date in month 4 on
     * day 20, the difference is decremented. A birth date in the future gives a negative age and
     * throws IllegalArgumentException.
     */
    public String getAge1(int year, int month, int day) {

        GregorianCalendar cal = new GregorianCalendar();
        int y, m, d, a;

        y = cal.get(Calendar.YEAR);
        m = cal.get(Calendar.MONTH);
        d = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(year, month, day);
        a = y - cal.get(Calendar.YEAR);
        if ((m < cal.get(Calendar.MONTH))
                || ((m == cal.get(Calendar.MONTH)) && (d < cal
                .get(Calendar.DAY_OF_MONTH)))) {
            --a;
        }
        if(a < 0)
            throw new IllegalArgumentException("Age < 0");
        return new Integer(a).toString();
    }


    /**
     * Starts from the year difference, subtracts one when now lies before the set birth date, and
     * clamps any negative result to zero rather than throwing. For a birth year one ahead of now,
     * the difference -1 becomes -2 and is returned as "0".
     */
    private String getAge(int year, int month, int day){

        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        dob.set(year, month, day);

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        if (today.before(dob)) {
            age--;
        }

        if(age < 0)
            age = 0;
        return new Integer(age).toString();

    }
}
