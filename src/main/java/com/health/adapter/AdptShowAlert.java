/*
 * Shows a list of critical alerts. Each row is inflated from row_alert, and one
 * Model_CriticalAlert is set on its data binding. The layout's binding expressions decide which
 * fields of the model appear.
 */
package com.health.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.databinding.RowAlertBinding;
import com.health.model.Model_CriticalAlert;

import java.util.ArrayList;

/**
 * Adapter for showing List of Alert.
 */

public class AdptShowAlert extends
        RecyclerView.Adapter<AdptShowAlert.MyViewholder> {
    ArrayList<Model_CriticalAlert> mListAlert;
    Activity mActivity;

    public AdptShowAlert(Activity activity,
                         ArrayList<Model_CriticalAlert> criticalAlertArrayList) {
        this.mActivity = activity;
        this.mListAlert = criticalAlertArrayList;

    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the root of row_alert are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_alert, null);

        return new MyViewholder(view);

    }

    @Override
    public void onBindViewHolder(MyViewholder myViewholder, int position) {
        Model_CriticalAlert modelCriticalReminder = mListAlert.get(position);
        myViewholder.rowAlertBinding.setModelCriticalAlert(modelCriticalReminder);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the count is its current size.
        return mListAlert.size();

    }

    public class MyViewholder extends RecyclerView.ViewHolder {
        RowAlertBinding rowAlertBinding;

        public MyViewholder(View itemView) {
            super(itemView);
            // The binding is created once per holder and reused on every bind.
            this.rowAlertBinding = DataBindingUtil.bind(itemView);

        }
    }

}
