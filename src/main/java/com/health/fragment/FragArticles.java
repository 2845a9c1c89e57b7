/*
 * Lists health articles in a RecyclerView, with a search box that filters them by page name as the
 * user types. Articles are fetched from the server when the page becomes visible with nothing
 * loaded, or on resume while visible; when offline, onResume loads them from Tbl_Article instead.
 * A successful fetch replaces the whole local table, and the displayed list is then read back from
 * that table, so the screen shows exactly what was cached. Filtering works on the in-memory
 * mListArticle and swaps the adapter's list without touching the cache.
 */
package com.health.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptArticle;
import com.health.database.Tbl_Article;
import com.health.databinding.FragArticlesBinding;
import com.health.model.Model_GetArticle;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public class FragArticles extends Fragment {

    Activity mActivity;
    /**
     * Created once in init and reused; webcallGetArticle checks its dialog state before starting a
     * request.
     */
    VolleyIntialization volley;
    FragArticlesBinding mBinding;
    LinearLayoutManager mLayoutManager;
    AdptArticle mAdptArticle;
    /**
     * Starts empty rather than null, so setUserVisibleHint can test its size before anything is
     * loaded.
     */
    ArrayList<Model_GetArticle> mListArticle = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.frag_articles, container, false);
        mBinding = DataBindingUtil.bind(rootview);
        mActivity = getActivity();

        init();
        mLayoutManager = new LinearLayoutManager(mActivity);

        Tracker tracker = (((NativeApp) mActivity.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER));
        tracker.setScreenName("Sterling_" + CV.GA_ARTICLE);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        return rootview;

    }

    private void init() {
        volley = new VolleyIntialization(mActivity, true, true);
        mBinding.articleRecyclerview.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.articleRecyclerview.setLayoutManager(mLayoutManager);

        mBinding.articleEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter exists whenever mListArticle is non-empty, because each assignment
                // that can fill the list is followed by setDisplayList. This guard therefore also
                // keeps mAdptArticle from being null.
                if (mListArticle != null && mListArticle.size() > 0) {
                    // Each edit filters the full list again rather than the previous result, so
                    // deleting characters widens the matches again.
                    mAdptArticle.mArticleList = Search(mListArticle, s.toString());
                    mAdptArticle.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(mActivity).reportActivityStart(mActivity);
    }


    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(mActivity).reportActivityStop(mActivity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads only while this page is the visible one, as tracked by setUserVisibleHint.
        if (isViewShown) {
            // Clearing the box fires afterTextChanged, which puts the full list back on the
            // adapter if one is loaded.
            mBinding.articleEdtSearch.setText("");
            if (CM.isInternetAvailable(mActivity)) {
                webcallGetArticle();
            } else {
                // Offline fallback: shows whatever the last successful fetch stored.
                mListArticle = Tbl_Article.SelectAll();
                if (mListArticle != null && mListArticle.size() > 0) {
                    mBinding.articleRecyclerview.setVisibility(View.VISIBLE);
                    mBinding.txtNorecordfound.setVisibility(View.GONE);
                    setDisplayList();
                } else {
                    mBinding.articleRecyclerview.setVisibility(View.GONE);
                    mBinding.txtNorecordfound.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    // Whether the fragment is currently visible to the user
    private boolean isViewShown = false;

    /**
     * The pager can call this before onCreateView, which is why mActivity is checked for null
     * before any fetch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isViewShown = true;
            // Fetches on becoming visible only while nothing is loaded. Later visits reuse the
            // list unless onResume reloads it.
            if (mListArticle.size() == 0 && mActivity != null) {

                if (CM.isInternetAvailable(mActivity)) {
                    webcallGetArticle();
                }

            }
        } else {
            isViewShown = false;
        }
    }


    public void webcallGetArticle() {

        try {
            // Skips the call while the helper reports its dialog as shown, so a trigger arriving
            // while the dialog is up doesn't start another request.
            if (!volley.isDialogShown()) {
                WebService.GetHealthArticlesByTitle(volley, new OnVolleyHandler() {
                    @Override
                    public void onVollySuccess(String strResponse) {
                        if (mActivity != null && !mActivity.isFinishing()) {
                            KcsLog.i("WebCalls", strResponse);
                            getResponseForGetArticle(strResponse);
                        }
                    }

                    @Override
                    public void onVollyError(String strErrorResponse) {
                        KcsLog.i("WebCalls", strErrorResponse);
                        CM.showPopupCommonValidation(mActivity,
                                strErrorResponse, false);
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    private void getResponseForGetArticle(String strResponse) {

        // A Fail status shows ErrorText and leaves the current list and cache untouched.
        if (CM.getValueFromJson("Status", strResponse).equalsIgnoreCase("Fail")) {
            String strErrorMessage;
            strErrorMessage = CM.getValueFromJson("ErrorText", strResponse);
            CM.showPopupCommonValidation(mActivity, strErrorMessage, false);
            return;
        }
        try {
            ArrayList<Model_GetArticle> mListResult = CM.JsonParse(new Model_Main(), strResponse).getHealthArticleByTitleResult;

            // The table is cleared even when the result is empty, so an empty server answer ends
            // in the no-record message.
            Tbl_Article.deleteAll();

            if (mListResult != null && mListResult.size() > 0) {
                Tbl_Article.Insert(mListResult);
            }

            // Reads the rows back from the table so that the displayed list matches the cache.
            mListArticle = Tbl_Article.SelectAll();
            if (mListArticle != null && mListArticle.size() > 0) {
                mBinding.articleRecyclerview.setVisibility(View.VISIBLE);
                mBinding.txtNorecordfound.setVisibility(View.GONE);
                setDisplayList();
            } else {
                mBinding.articleRecyclerview.setVisibility(View.GONE);
                mBinding.txtNorecordfound.setVisibility(View.VISIBLE);
            }

        } catch (IOException e) {
            // Parse failures are only logged; the screen keeps its previous state.
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

    }

    private void setDisplayList() {
        // Builds a new adapter over mListArticle each time. Later searches swap the list on this
        // instance.
        mAdptArticle = new AdptArticle(getActivity(), mListArticle);
        mBinding.articleRecyclerview.setAdapter(mAdptArticle);
        mAdptArticle.notifyDataSetChanged();
    }

    //method for search
    private ArrayList<Model_GetArticle> Search(ArrayList<Model_GetArticle> mListArticle, String s) {
        // Returns null for an empty source and the same list instance for a blank query. Otherwise
        // it returns new copies of the matching articles, each holding only page name, content,
        // image and short description. Matching is case-insensitive containment: for example, the
        // query "diab" matches a page named "Diabetes Care".
        ArrayList<Model_GetArticle> mFilterList = new ArrayList<>();
        if (mListArticle == null || mListArticle.size() <= 0) {
            return null;
        } else {

            int mListArticleSize = mListArticle.size();
            if (s == null || s.trim().equalsIgnoreCase("")) {
                return mListArticle;
            } else {
                for (int i = 0; i < mListArticleSize; i++) {
                    String mTitle = mListArticle.get(i).getPageName();
                    if ((mListArticle.get(i).getPageName()).toLowerCase().contains(s.toLowerCase()) || (mListArticle.get(i).getPageName()).toUpperCase().contains(s.toUpperCase())) {
                        Model_GetArticle mModel = new Model_GetArticle();
                        mModel.setPageName(mListArticle.get(i).getPageName());
                        mModel.setContent(mListArticle.get(i).getContent());
                        mModel.setImage1(mListArticle.get(i).getImage1());
                        mModel.setShortDescription(mListArticle.get(i).getShortDescription());
                        mFilterList.add(mModel);
                    }
                }
            }
            return mFilterList;
        }
    }
}
