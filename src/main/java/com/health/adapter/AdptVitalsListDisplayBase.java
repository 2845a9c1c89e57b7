/*
 * Binds a list of vitals records to RecyclerView rows inflated from row_vitals. It turns the coded
 * blood-pressure position and pulse-location fields into words, and splits TestDate into a date
 * and a time. Each row's edit icon serializes its record with Gson and opens ViewAddVitalsDetail
 * with it under "EditData". The delete icon asks the list fragment passed to the constructor to
 * show its delete dialog for the record's Id. The adapter stores the caller's list reference, so
 * changes to that list appear only after the adapter is notified.
 */
package com.health.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.health.R;
import com.health.activity.ViewAddVitalsDetail;
import com.health.databinding.RowVitalsBinding;
import com.health.fragment.FragVitalsAdd;
import com.health.fragment.FragVitalsBase;
import com.health.fragment.FragVitalsList;
import com.health.model.Model_GetVitals;
import com.health.utils.CM;

import java.util.ArrayList;

public class AdptVitalsListDisplayBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity mActivity;
    /**
     * Rows are read from this list by position; a null list is treated as empty.
     */
    ArrayList<Model_GetVitals> mListVitals;
    /**
     * Receives delete requests from every row.
     */
    FragVitalsList mFragmentList;

    public AdptVitalsListDisplayBase(final Activity mActivity, ArrayList<Model_GetVitals> mlistVitals, FragVitalsList mFragmentList, FragVitalsBase mFragVitalsBase, FragVitalsAdd mFragVitalsAdd) {
        this.mActivity = mActivity;
        this.mListVitals = mlistVitals;
        this.mFragmentList = mFragmentList;

    }

    @Override
    public int getItemCount() {
        // The null check lets the adapter be attached before any data has arrived.
        return mListVitals == null ? 0 : mListVitals.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vitals, parent, false);
        return new VitalHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        final Model_GetVitals vitalDetail = mListVitals.get(pos);
        VitalHolder viewHolder = ((VitalHolder) holder);
        // The whole model is handed to the binding for the layout's own expressions; the position,
        // location, date and time views are then set by hand.
        viewHolder.mBinding.setVitalModel(vitalDetail);
        // "1", "2" and "3" map to Lying, Sitting and Back Supported. Any other value clears the
        // text, so a recycled row does not keep the previous record's label.
        if (mListVitals.get(pos).PositionofBloodPressure.equals("1")) {
            viewHolder.mBinding.rowPositionValue.setText("Lying");
        } else if (mListVitals.get(pos).PositionofBloodPressure.equals("2")) {
            viewHolder.mBinding.rowPositionValue.setText("Sitting");
        } else if (mListVitals.get(pos).PositionofBloodPressure.equals("3")) {
            viewHolder.mBinding.rowPositionValue.setText("Back Supported");
        } else
            viewHolder.mBinding.rowPositionValue.setText("");

        // "1", "2" and "3" map to Wrist, Neck and Elbow; any other value clears the text for the
        // same recycling reason.
        if (mListVitals.get(pos).PulseRateLocation.equals("1")) {
            viewHolder.mBinding.rowLocationValue.setText("Wrist");
        } else if (mListVitals.get(pos).PulseRateLocation.equals("2")) {
            viewHolder.mBinding.rowLocationValue.setText("Neck");
        } else if (mListVitals.get(pos).PulseRateLocation.equals("3")) {
            viewHolder.mBinding.rowLocationValue.setText("Elbow");
        } else
            viewHolder.mBinding.rowLocationValue.setText("");
        // A TestDate in yyyy-MM-dd'T'HH:mm:ss form is re-rendered as day/month/year for the date
        // view.
        String alarmdate = CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy",
                mListVitals.get(pos).TestDate);

        // The time part is first formatted with the HH:mm:a pattern and then passed through
        // CM.convert24to12HourTime.
        String alarmTime = CM.convert24to12HourTime(CM.converDateFormate("yyyy-MM-dd'T'HH:mm:ss", "HH:mm:a",
                mListVitals.get(pos).TestDate));

        viewHolder.mBinding.dateReminderTextview.setText(alarmdate);
        viewHolder.mBinding.timeReminderTextview.setText(alarmTime);

        // The listener captures this bind's vitalDetail, so rebinding the row replaces it with the
        // new record.
        viewHolder.mBinding.rowVitalsImgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Gson gson = new Gson();
                Intent editIntent = new Intent(mActivity, ViewAddVitalsDetail.class);
                // The record travels as a JSON string rather than as a Parcelable.
                editIntent.putExtra("EditData",gson.toJson(vitalDetail));
                CM.startActivity(editIntent, mActivity);
            }
        });
        viewHolder.mBinding.rowVitalsImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The list fragment receives the activity, a title string and the record's numeric
                // Id converted to text.
                mFragmentList.ShowDeleteDialog(mActivity, "Maple Health Center", Integer.toString(mListVitals.get(pos).Id));
            }
        });
    }

    /**
     * Keeps the generated binding for row_vitals and also stores it as the row view's tag. The row
     * view is registered with this holder as its click listener.
     */
    public class VitalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RowVitalsBinding mBinding;

        public VitalHolder(View v) {
            super(v);
            // Creates the binding class from the view that has already been inflated.
            mBinding = DataBindingUtil.bind(v);
            v.setTag(mBinding);
            v.setOnClickListener(this);
        }

        /**
         * Exposes the binding as the general ViewDataBinding type.
         */
        public ViewDataBinding getBinding() {
            return mBinding;
        }

        @Override
        public void onClick(View view) {

        }
    }
}
