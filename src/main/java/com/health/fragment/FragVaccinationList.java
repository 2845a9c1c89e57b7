/*
 * Shows a customer's vaccination records in a paged RecyclerView, with a tappable "no record" view
 * when the list is empty. Each time the fragment resumes it resets paging. It then either fetches
 * the first page from the web service or, when offline, loads the cached list from
 * Tbl_Vaccination. Each server page is parsed into Model_Main, written to the local table and
 * added to the adapter, while mPageIndex and mIsNoMoreRecordForDocument track how far paging has
 * got. The two sibling fragments given to setContainerInstance, and this fragment itself, are
 * handed to each adapter created here.
 */
package com.health.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.activity.ViewAddVaccinationDetail;
import com.health.adapter.AdptVaccinationListDisplay;
import com.health.database.Tbl_Vaccination;
import com.health.databinding.FragVaccinationListBinding;
import com.health.model.Model_GetVaccination;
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

public class FragVaccinationList extends Fragment implements View.OnClickListener {

    FragVaccinationListBinding mBinding;
    Activity mActivity;
    FragVaccinationBase fragVaccinationBase;
    FragVaccinationAdd fragVaccinationAdd;
    ArrayList<Model_GetVaccination> mListVaccination = new ArrayList<>();
    AdptVaccinationListDisplay mAdptVaccinationListDisplay;
    Dialog dialog;
    private LinearLayoutManager mLayoutManager;
    /**
     * One-based index of the next page to request. It is reset to 1 in onResume and advanced only
     * after a page with at least one record.
     */
    public int mPageIndex = 1;
    /**
     * Marks the end of paging. It is set when the server answers Fail, when the call errors, or
     * when an empty page arrives while rows are already shown, and cleared in onResume.
     */
    public boolean mIsNoMoreRecordForDocument;

    /**
     * Self-reference set in onCreateView and passed to each adapter built here.
     */
    FragVaccinationList mFragVaccinationList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_vaccination_list, container, false);
        // The binding must exist before init, which configures the RecyclerView and the click
        // listener through it.
        mBinding = DataBindingUtil.bind(v);
        mActivity = getActivity();
        mFragVaccinationList = this;
        init();
        return v;
    }

    private void init() {
        mBinding.vaccinationRecyclerview.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.vaccinationRecyclerview.setLayoutManager(mLayoutManager);
        mBinding.lnrNorecordfound.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paging restarts from the first page on every resume, so returning to this screen reloads
        // the list rather than continuing it.
        mPageIndex = 1;
        mIsNoMoreRecordForDocument = false;
        if (CM.isInternetAvailable(getActivity())) {
            // The first-page load clears any shown rows and both shows and dismisses the progress
            // popup.
            webcallSetVaccinationList(true,true,true);
        }else {
            // Offline, the whole cached list is shown at once. Dropping the old adapter makes
            // setDisplayVaccinationList build a fresh one instead of appending the cached rows to
            // it.
            mListVaccination = Tbl_Vaccination.SelectAllVaccinationList();
            mAdptVaccinationListDisplay = null;
            mBinding.vaccinationRecyclerview.setAdapter(null);
            setDisplayVaccinationList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The stored fragments are read only when an adapter is constructed. Call this before the
     * first list is displayed, or the adapter receives nulls.
     */
    public void setContainerInstance(FragVaccinationBase fragVaccinationBase, FragVaccinationAdd fragVaccinationAdd) {
        this.fragVaccinationBase = fragVaccinationBase;
        this.fragVaccinationAdd = fragVaccinationAdd;


    }

    VolleyIntialization volleyInit;

    /**
     * isClearRecycleview empties the current adapter once the response arrives. The popup flags
     * are set on the shared Volley helper before the request is made.
     */
    public void webcallSetVaccinationList(final boolean isClearRecycleview, boolean isShowPopup, boolean isDismissPopup) {
        try {
            // The Volley helper is created once and reused for every later page.
            if(volleyInit==null){
                volleyInit = new VolleyIntialization(mActivity);
            }
            volleyInit.setShowAndDismissPopup(isShowPopup, isDismissPopup);
            final String strCustomerCode = (String) CM.getSp(mActivity, "CustomerCode", "");
            final String pageSize = "10";
            WebService.GetVaccinationListDisplay(volleyInit, strCustomerCode, pageSize,mPageIndex,new OnVolleyHandler() {
                @Override public void onVollySuccess(String response) {
                    // The response can arrive after the activity is gone, in which case it is
                    // dropped without touching the views.
                    if (mActivity == null || mActivity.isFinishing()) {
                        return;
                    }
                    KcsLog.i("WebCalls", response);
                    getResponseForGetVaccination(response,isClearRecycleview);
                }

                @Override public void onVollyError(String response) {
                    KcsLog.i("WebCalls", response);
                    // A failed call also ends paging until onResume resets the flag.
                    mIsNoMoreRecordForDocument = true;
                    CM.showPopupCommonValidation(mActivity, response,false);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getResponseForGetVaccination(final String response, final boolean isClearRecycleview) {
        final String strStatus = CM.getValueFromJson("Status", response);
        // A Fail status means the server returned nothing for this customer and page.
        if (strStatus.equalsIgnoreCase("Fail")) {
            mIsNoMoreRecordForDocument = true;
            if(mAdptVaccinationListDisplay!= null) {
                // A Fail on the first page means there are no records at all, so the local cache
                // and the shown list are wiped and the empty view appears.
                if (mPageIndex == 1) {
                    Tbl_Vaccination.deleteAll();
                    mAdptVaccinationListDisplay.mListVaccination.clear();
                    mListVaccination = new ArrayList<>();
                   setDisplayVaccinationList();
                }
                mAdptVaccinationListDisplay.notifyDataSetChanged();
                return;
            } else if(mAdptVaccinationListDisplay == null){
                mBinding.vaccinationRecyclerview.setVisibility(View.GONE);
                mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
                return;
            }
        }
        try {
            Model_Main mVaccineMain = new Model_Main();
            mVaccineMain = CM.JsonParse(mVaccineMain, response);
            mListVaccination = mVaccineMain.mListSetVaccination;

            // For a first-page reload, the old adapter is cleared and detached so
            // setDisplayVaccinationList creates a new one rather than appending to stale rows.
            if (isClearRecycleview && mAdptVaccinationListDisplay != null) {
                mAdptVaccinationListDisplay.mListVaccination.clear();
                mAdptVaccinationListDisplay.notifyDataSetChanged();
                mAdptVaccinationListDisplay = null;
                mBinding.vaccinationRecyclerview.setAdapter(null);
            }
            // Example: page 1 returns ten records. They are cached, mPageIndex goes from 1 to 2
            // and setDisplayVaccinationList shows them, so the next call asks for page 2.
            if (mListVaccination != null && mListVaccination.size() > 0) {
                Tbl_Vaccination.VaccinationInsert(mListVaccination);
                mBinding.vaccinationRecyclerview.setVisibility(View.VISIBLE);
                mBinding.lnrNorecordfound.setVisibility(View.GONE);
                mPageIndex = mPageIndex + 1;

            }  else if (mListVaccination !=null && (mListVaccination.size() > 0 || mBinding.vaccinationRecyclerview != null)){
                if(mAdptVaccinationListDisplay != null){
                    mIsNoMoreRecordForDocument = true;
                    mAdptVaccinationListDisplay.notifyDataSetChanged();
                    return;
                }
            } else{
                // Reached only when the parsed list is null; an adapter is built on that list
                // before display.
                mAdptVaccinationListDisplay  = new AdptVaccinationListDisplay(getActivity(), mListVaccination,fragVaccinationBase,fragVaccinationAdd,mFragVaccinationList);
                mBinding.vaccinationRecyclerview.setAdapter(mAdptVaccinationListDisplay);
            }
                // Either adds the page to an existing adapter, creates one, or shows the empty
                // view when the page has no records.
                setDisplayVaccinationList();

        } catch (IOException e1) {
            CM.showPopupCommonValidation(mActivity, e1.getMessage(),false);
        } catch (XmlPullParserException e1) {
            CM.showPopupCommonValidation(mActivity, e1.getMessage(),false);
        }
    }

    /**
     * With records, creates the adapter on first use or else appends them to the adapter's own
     * list, so mListVaccination must hold only the newest page. With none, hides the RecyclerView
     * and shows the empty view.
     */
    private void setDisplayVaccinationList() {
        if (mListVaccination != null && mListVaccination.size() != 0){
            mBinding.vaccinationRecyclerview.setVisibility(View.VISIBLE);
            mBinding.lnrNorecordfound.setVisibility(View.GONE);
            if (mAdptVaccinationListDisplay == null) {
                mAdptVaccinationListDisplay = new AdptVaccinationListDisplay(getActivity(), mListVaccination,fragVaccinationBase,fragVaccinationAdd,mFragVaccinationList);
                mBinding.vaccinationRecyclerview.setAdapter(mAdptVaccinationListDisplay);
                mAdptVaccinationListDisplay.notifyDataSetChanged();
            } else {
                mAdptVaccinationListDisplay.mListVaccination.addAll(mListVaccination);
                mAdptVaccinationListDisplay.notifyDataSetChanged();
            }
        } else {
            mBinding.vaccinationRecyclerview.setVisibility(View.GONE);
            mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Returns true when nothing is laid out (position -1) or when the last loaded row is visible
     * and ends inside the RecyclerView.
     */
    public boolean isListFitInScreenForDocument() {
        int lastCompletelyVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
        if (lastCompletelyVisibleItemPosition == -1)
            return true;
        // The last visible position equals the last child index only when the first child is
        // position 0. In that case getChildAt reaches the last item, and its bottom must not pass
        // the view's height.
        boolean isFit = lastCompletelyVisibleItemPosition == mBinding.vaccinationRecyclerview.getChildCount() - 1
                && mBinding.vaccinationRecyclerview.getChildAt(lastCompletelyVisibleItemPosition)
                .getBottom() <= mBinding.vaccinationRecyclerview.getHeight();
        return isFit;
    }

    /**
     * Switches between the list and the empty view based on the records left after a deletion. The
     * adapter is only told to redraw, so its own list must already reflect the change.
     */
    public void onDeleteSuccess(final ArrayList<Model_GetVaccination> listVaccination) {
        if(listVaccination != null && listVaccination.size() !=0) {
            mBinding.vaccinationRecyclerview.setVisibility(View.VISIBLE);
            mBinding.lnrNorecordfound.setVisibility(View.GONE);
            mAdptVaccinationListDisplay.notifyDataSetChanged();
        } else{
            mBinding.vaccinationRecyclerview.setVisibility(View.GONE);
            mBinding.lnrNorecordfound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Tapping the empty view opens the screen for adding a vaccination record.
        if(view == mBinding.lnrNorecordfound){
            CM.startActivity(getActivity(), ViewAddVaccinationDetail.class);
        }
    }
}
