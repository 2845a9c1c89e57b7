/*
 * Shows the blog page in a WebView. As soon as the view is created, it asks the server for the
 * blog link and, on success, loads the first link returned. Links tapped inside the page open in
 * the same WebView, the progress bar is hidden when a page finishes, and load errors show a toast.
 * A Fail status or an empty link list leaves the WebView blank without any message.
 */
package com.health.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.health.R;
import com.health.databinding.FragBlogBinding;
import com.health.model.Model_Blog;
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

public class FragBlog extends Fragment {

    Activity mActivity;
    FragBlogBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.frag_blog, container, false);
        mBinding = DataBindingUtil.bind(rootview);
        mActivity = getActivity();

        // The request starts on every view creation; nothing is cached between visits.
        webcallGetBlog();
        return rootview;

    }

    private void webcallGetBlog() {
        try {

            // A new Volley helper is built for each request.
            VolleyIntialization volley = new VolleyIntialization(mActivity, true, true);
            WebService.BlogLink(volley, new OnVolleyHandler() {
                @Override
                public void onVollySuccess(String strResponse) {
                    // Responses that arrive while the activity is finishing are ignored.
                    if (mActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", strResponse);
                    getResponseForBlog(strResponse);
                }

                @Override
                public void onVollyError(String strErrorResponse) {
                    KcsLog.i("WebCalls", strErrorResponse);
                    CM.showPopupCommonValidation(mActivity,
                            strErrorResponse, false);
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void getResponseForBlog(String strResponse) {

        // A Fail status is dropped silently, unlike a transport error, which shows a popup.
        if (CM.getValueFromJson("Status", strResponse).equalsIgnoreCase("Fail")) {

            return;
        } else {
            try {
                Model_Main mModel = CM.JsonParse(new Model_Main(), strResponse);
                ArrayList<Model_Blog> mList = mModel.mListBlogLink;

                if (mList != null && mList.size() > 0) {
                    // Only the first entry is used; its blog value is loaded as the URL.
                    setWebView(mList.get(0).getBlog().toString());
                }

            } catch (IOException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            } catch (XmlPullParserException e) {
                CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
            }
        }
    }

    private void setWebView(String url) {

        // Hands the progress bar to a CM helper before loading; onPageFinished hides it.
        CM.loadImageProgessDoctorProfile(mBinding.webProgrssbar, mActivity);

        WebSettings webSettings = mBinding.blogWebview.getSettings();
        // JavaScript is enabled, including opening windows automatically, so scripted pages run
        // inside the view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mBinding.blogWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        mBinding.blogWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of passing it to another app.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mBinding.webProgrssbar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Shows the WebView's error description in a short toast.
                Toast.makeText(mActivity, "Error: " + error.getDescription(), Toast.LENGTH_SHORT).show();
            }
        });

        mBinding.blogWebview.loadUrl(url);

    }

}
