package com.health.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.databinding.RowStepcountBinding;
import com.health.model.Model_DateSteps;

import java.util.ArrayList;

/**
 * Abstract RecyclerView adapter that shows one row per Model_DateSteps, with the step count and
 * its date, through the generated row binding. Creating, binding and counting rows all happen in
 * this class, and each of them reads the list reference passed to the constructor.
 */
public abstract class AdptStepCounterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Activity mActivity;
    public ArrayList<Model_DateSteps> mListSteps;

    public AdptStepCounterBase(Activity activity, ArrayList<Model_DateSteps> list) {
        this.mActivity = activity;
        this.mListSteps = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stepcount, parent, false);
        return new StepCounterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof StepCounterViewHolder) {
            Model_DateSteps modelSteps = mListSteps.get(position);
            StepCounterViewHolder stepCounterViewHolder = (StepCounterViewHolder) holder;
            // setText shows only CharSequence values as text and treats an int argument as a
            // string resource id, so the count is converted with String.valueOf first.
            stepCounterViewHolder.mRowBinding.rowTvStepcount.setText(String.valueOf(modelSteps.mStepCount));
            stepCounterViewHolder.mRowBinding.rowTvStepdate.setText(modelSteps.mDate);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return mListSteps == null ? 0 : mListSteps.size();
    }

    public class StepCounterViewHolder extends RecyclerView.ViewHolder {

        RowStepcountBinding mRowBinding;

        public StepCounterViewHolder(View itemView) {
            super(itemView);
            // The binding is stored as the row's tag so code that holds only the view can recover
            // it.
            mRowBinding = DataBindingUtil.bind(itemView);
            itemView.setTag(mRowBinding);
        }
    }


}
