/*
 * Shows the about-app text in a WebView. Tbl_AboutHConnect is the single source for what is
 * displayed. When online, init requests the content through WebService.GetHealthTips, and a
 * successful reply refreshes the table. When offline or on error, the call is skipped or ignored.
 * Every path ends in setValue, which picks the first about entry from the table's rows and hides
 * the progress image.
 */
package com.health.fragment;

import android.app.Activity;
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

/**
 * Shows the "about" entry of the about-app content (Tbl_AboutHConnect) in a WebView. The content
 * is fetched when online, and read from the table otherwise.
 */
public class FragAboutHConnect extends Fragment {
    private WebView webView;
    /**
     * Cached in init for the network callbacks.
     */
    Activity thisActivity;
    ImageView imgWebProgress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The help page's layout: a WebView and a progress image.
        View view = inflater.inflate(R.layout.frag_help, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        thisActivity = getActivity();
        webView = (WebView) view.findViewById(R.id.help_webview);
        imgWebProgress = (ImageView) view.findViewById(R.id.web_progrssbar);
        // The progress image animates until setValue hides it.
        CM.loadImageProgess(imgWebProgress, getActivity());

        if (CM.isInternetAvailable(thisActivity)) {
            webcallGetHealthTips();
        } else {
            setValue(Tbl_AboutHConnect.SelectAll());
        }
    }

    private void webcallGetHealthTips() {
        try {
            WebService.GetHealthTips(new VolleyIntialization(thisActivity, true, true),
                    getString(R.string.about_app).replace(" ", "%20"), new OnVolleyHandler() {

                        @Override
                        public void onVollySuccess(String response) {
                            // The reply can arrive after the activity has started closing. The
                            // table and views are then left untouched.
                            if (thisActivity.isFinishing()) {
                                return;
                            }
                            KcsLog.i("WebCalls", response);
                            getResponseForGetHealthTips(response);
                        }

                        @Override
                        public void onVollyError(String response) {
                            KcsLog.i("WebCalls", response);
                            // The stored content is still shown when the call fails.
                            setValue(Tbl_AboutHConnect.SelectAll());
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The table is replaced only when the response holds entries, so an empty or failed reply
     * leaves the stored content to be shown.
     */
    private void getResponseForGetHealthTips(String response) {
        // Any Status other than "Fail" (ignoring case) counts as success. A "Fail" status skips
        // the refresh and still reaches the final setValue.
        if (!CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail")) {
            try {
                // Only mListHealthTips of the parsed Model_Main is used.
                ArrayList<Model_GetHealthTips> mListHealthTips = CM.JsonParse(new Model_Main(), response).mListHealthTips;
                if (mListHealthTips != null && mListHealthTips.size() > 0) {
                    // Everything is deleted before the insert, so old entries never sit beside new
                    // ones.
                    Tbl_AboutHConnect.deleteAll();
                    Tbl_AboutHConnect.Insert(mListHealthTips);
                }
            } catch (IOException e) {
                // After the popup, execution still reaches setValue and shows the stored content.
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(thisActivity, e.getMessage(), false);
            }
        }
        setValue(Tbl_AboutHConnect.SelectAll());
    }

    /**
     * Loads the first entry whose Header starts with "about" (e.g. "about_us", "About App"); with
     * no such entry the no-data text is shown.
     */
    private void setValue(ArrayList<Model_GetHealthTips> mListHealthTips) {
        String mData = null;
        if (mListHealthTips != null) {
            for (Model_GetHealthTips modelGetHealthTips : mListHealthTips) {
                if (modelGetHealthTips.Header != null && modelGetHealthTips.Header.toLowerCase().startsWith("about")) {
                    // break keeps the first match when several headers start with "about".
                    mData = modelGetHealthTips.Description;
                    break;
                }
            }
        }
        if (mData == null) {
            mData = getString(R.string.no_data);
        }
        // Reached on every path, so the progress image always disappears once content or the
        // no-data text is loaded.
        imgWebProgress.setVisibility(View.GONE);
        // With a null base URL, relative links in the HTML have nothing to resolve against.
        webView.loadDataWithBaseURL(null, mData, "text/html", "UTF-8", null);
    }
}
