/*
 * Shows the FAQ entry as HTML in a WebView and hides a progress image once the page has loaded.
 * init reads the entries cached in Tbl_AboutHConnect; if any exist, each one whose Header is FAQ
 * is loaded. Only when the cache is empty or null is the web service asked, with its loader shown.
 * A successful non-empty response replaces the cached entries and is displayed the same way.
 * Because a non-empty cache skips the request, cached content is not refreshed from here.
 */
package com.health.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.health.R;
import com.health.database.Tbl_AboutHConnect;
import com.health.model.Model_GetHealthTips;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public abstract class FragHelpBase extends Fragment {
    private WebView webView;
    Activity thisActivity;
    ImageView imgWebProgress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_help, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        thisActivity = getActivity();
        webView = (WebView) view.findViewById(R.id.help_webview);
        imgWebProgress = (ImageView) view.findViewById(R.id.web_progrssbar);
        CM.loadImageProgess(imgWebProgress, getActivity());

        ArrayList<Model_GetHealthTips> mDeleteAllHealthTips = Tbl_AboutHConnect.SelectAll();

        if (mDeleteAllHealthTips != null && mDeleteAllHealthTips.size() > 0) {

            for (Model_GetHealthTips modelGetHealthTips : mDeleteAllHealthTips) {
                // Each FAQ match, in any letter case, replaces the page loaded before it, so the
                // last match is what stays shown; with no match nothing loads and the progress
                // image stays visible.
                if (modelGetHealthTips.Header.equalsIgnoreCase("FAQ")) {

                    String mData = modelGetHealthTips.Description;

                    // The custom client is installed before each load, so the progress image is
                    // hidden when the page finishes.
                    webView.setWebViewClient(new WebViewClient());

                    // A null base URL makes the page's base about:blank, so relative links in the
                    // HTML do not resolve against any server.
                    webView.loadDataWithBaseURL(null, mData, "text/html", "UTF-8", null);
                }
            }

        } else {
            webcallGetHealthTips();
        }
    }

    /**
     * Requests the entries by the about_app string with spaces encoded as %20; a JSONException
     * while building the request is only printed, and the page stays empty.
     */
    private void webcallGetHealthTips() {
        try {
            WebService.GetHealthTips(new VolleyIntialization(thisActivity,
                            true, true)
                    , getString(R.string.about_app).replace(" ", "%20")
                    , new OnVolleyHandler() {

                        @Override
                        public void onVollySuccess(String response) {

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

            // a failed response is ignored silently

        } else {
            Model_Main mModel = new Model_Main();

            try {
                mModel = CM.JsonParse(mModel, strResponse);
                ArrayList<Model_GetHealthTips> mDeleteAllHealthTips = mModel.mListHealthTips;

                // An empty or missing list leaves the cached table and the page untouched;
                // otherwise the table is cleared first, so it holds only the latest entries.
                if (mDeleteAllHealthTips != null && mDeleteAllHealthTips.size() > 0) {
                    Tbl_AboutHConnect.deleteAll();
                    Tbl_AboutHConnect.Insert(mDeleteAllHealthTips);
                    setValue(mDeleteAllHealthTips);
                }
            } catch (IOException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
        }

    }

    private void setValue(ArrayList<Model_GetHealthTips> mDeleteAllHealthTips) {
        for (Model_GetHealthTips modelGetHealthTips : mDeleteAllHealthTips) {
            if (modelGetHealthTips.Header.equalsIgnoreCase("FAQ")) {

                String mData = modelGetHealthTips.Description;
                webView.setWebViewClient(new WebViewClient());
                webView.loadDataWithBaseURL(null, mData, "text/html", "UTF-8", null);

            }
        }
    }

    /**
     * Named like the platform class it extends, so the plain new WebViewClient() calls above
     * create this inner class, not the base one.
     */
    public class WebViewClient extends android.webkit.WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

        /**
         * Every link is loaded in this same WebView, and returning true tells the platform not to
         * open it elsewhere, so navigation stays inside the help screen.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgWebProgress.setVisibility(View.GONE);
        }
    }
}
