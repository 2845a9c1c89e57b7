/*
 * Shows a doctor's previous appointments in a paged list that is fetched from the server one page
 * at a time. The first page loads when the tab becomes visible, either from setUserVisibleHint or,
 * if the tab was marked visible before the view existed, from onCreateView. Later pages load when
 * the list is scrolled to the bottom. webCallForPrevious requests page mPageIndex and hands the
 * reply to getResponseForPrevious, which replaces or extends the shared list and sets the page
 * limit. The add button opens the screen for adding an appointment.
 */
package com.health.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.activity.ViewAddDoctorAppointment;
import com.health.adapter.AdptDocterAppointments;
import com.health.databinding.CommonRecyclerviewBinding;
import com.health.model.AppointmentList;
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

public class FragDoctorAppointmentPrevious extends Fragment implements View.OnClickListener
{
    Activity mActivity;
    CommonRecyclerviewBinding commonBinding;
    AdptDocterAppointments adptDocterAppointments;
    /**
     * mPageIndex is the 1-based page last requested. mTotalRows holds the server's PageCount, so
     * it counts pages, not rows. Example: with PageCount 3, the scroll listener requests pages 2
     * and 3, and then 3 < 3 stops further loads.
     */
    public int mPageIndex = 1, mTotalRows = 0;
    /**
     * Records whether the tab is visible, so onCreateView can start the first load when
     * setUserVisibleHint ran before the view was created.
     */
    private boolean isViewShown = false;
    /**
     * Backing list handed to the adapter. A first-page load clears it and later pages append to
     * it.
     */
    ArrayList<AppointmentList> appopre_arraylist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.common_recyclerview, container, false);
        commonBinding = DataBindingUtil.bind(view);
        mActivity = getActivity();

        // The adapter is created before any data arrives, so the list starts empty and later
        // responses only notify it.
        adptDocterAppointments = new AdptDocterAppointments(null, mActivity, appopre_arraylist, 0);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        commonBinding.doctorAppointmentRecycler.setLayoutManager(mLayoutManager);
        commonBinding.doctorAppointmentRecycler.setItemAnimator(new DefaultItemAnimator());
        commonBinding.doctorAppointmentRecycler.setAdapter(adptDocterAppointments);

        // Loads page 1 here when the fragment was already marked visible. The page counter is
        // reset so the reply replaces the list instead of appending to it.
        if (isViewShown)
        {
            if (CM.isInternetAvailable(getActivity()))
            {
                mPageIndex = 1;
                webCallForPrevious(true, true, true);
            }
        }

        commonBinding.doctorBtnAddappo.setOnClickListener(this);
        commonBinding.doctorAppointmentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) returning false means the list cannot move further down,
                // so the last row is on screen. Each such scroll event requests the next page
                // while pages remain, and that page is appended.
                if (!recyclerView.canScrollVertically(1))
                {
                    if (mPageIndex < mTotalRows)
                    {
                        mPageIndex++;
                        webCallForPrevious(false, true, true);
                    }
                }
            }
        });

        return view;
    }


    @Override
    public void onClick(View view)
    {
        Intent intent;
        if (view == commonBinding.doctorBtnAddappo)
        {
            intent = new Intent(getActivity(), ViewAddDoctorAppointment.class);
            startActivity(intent);
        }
    }


    /**
     * Fetches page mPageIndex of the doctor's previous appointments. isClearRecycleview is kept
     * for the callback, so page 1 replaces the list and later pages append to it. The doctor id is
     * read from shared preferences and parsed as an int. isShowPopup and isProgress are passed to
     * the Volley helper's popup and progress settings.
     */
    private void webCallForPrevious(final boolean isClearRecycleview, boolean isShowPopup, boolean isProgress)
    {
        try
        {
            VolleyIntialization mVolleyIntialization = new VolleyIntialization(mActivity);
            mVolleyIntialization.setShowAndDismissPopup(isShowPopup, isProgress);
            String DoctorId = (String) CM.getSp(mActivity, "DoctorId", "");
            WebService.DoctorPreviousList(mVolleyIntialization, Integer.parseInt(DoctorId), mPageIndex, new OnVolleyHandler()
            {
                @Override
                public void onVollySuccess(String response)
                {
                    // Drops the response when the host activity is finishing, so views are not
                    // updated after it leaves.
                    if (mActivity.isFinishing())
                        return;

                    KcsLog.i("WebCalls", response);
                    getResponseForPrevious(isClearRecycleview, response);
                }

                @Override
                public void onVollyError(String error)
                {
                    KcsLog.i("WebCalls", error);
                    // Errors only show a popup and leave the list and mTotalRows as they were.
                    CM.showPopupCommonValidation(mActivity, error, false);
                }
            });

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * A reply whose Status is Fail is ignored entirely, leaving the list and page count unchanged.
     * Otherwise the reply is parsed into Model_Main, its PageCount becomes the paging limit, and
     * its appointments are added to the list.
     */
    private void getResponseForPrevious(boolean isClearRecycleview, String response)
    {
        if (CM.getValueFromJson("Status", response).equalsIgnoreCase("Fail"))
            return;

        try
        {
            Model_Main mModel_Main = CM.JsonParse(new Model_Main(), response);
            mTotalRows = mModel_Main.PageCount;

            if (isClearRecycleview)
                appopre_arraylist.clear();

            appopre_arraylist.addAll(mModel_Main.modelDoctorAppointmentList);
            // When the list is empty after adding, the no-record view is shown. In both branches
            // the adapter is notified so it redraws from the list.
            if (appopre_arraylist != null && appopre_arraylist.size() > 0)
            {
                commonBinding.noRecordFound.setVisibility(View.INVISIBLE);
                adptDocterAppointments.notifyDataSetChanged();
            }
            else {
                commonBinding.noRecordFound.setVisibility(View.VISIBLE);
                adptDocterAppointments.notifyDataSetChanged();
            }
        }
        catch (IOException e)
        {
            CM.showPopupCommonValidation(mActivity, e.getMessage(), false);
        }
        catch (XmlPullParserException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Creates the adapter over the list when none exists, or else appends the list to the
     * adapter's own list and refreshes it. It then registers another bottom-of-list listener that
     * requests the next page.
     */
    private void setAdapter()
    {
        if (adptDocterAppointments == null)
        {
            adptDocterAppointments = new AdptDocterAppointments(null, getActivity(), appopre_arraylist, 1);
            commonBinding.doctorAppointmentRecycler.setAdapter(adptDocterAppointments);
        }
        else
        {
            adptDocterAppointments.arraylist_docappointment.addAll(appopre_arraylist);
            adptDocterAppointments.notifyDataSetChanged();
        }
        commonBinding.doctorAppointmentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                if (!recyclerView.canScrollVertically(1))
                {
                    if (mPageIndex <= mTotalRows)
                    {
                        mPageIndex++;
                        webCallForPrevious(false,true,true);
                    }
                }
            }
        });
    }

    /**
     * The pager calls this as the tab's visibility changes. Becoming visible reloads from page 1
     * whenever an activity is attached and the network is available, so the list is refreshed each
     * time the tab is shown again. Hiding only clears isViewShown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser)
        {
            isViewShown = true;
            if (getActivity() != null )
            {
                if (CM.isInternetAvailable(getActivity()))
                {
                    mPageIndex = 1;
                    webCallForPrevious(true, true, true);
                }

            }
        }
        else
        {
            isViewShown = false;
        }
    }

}
