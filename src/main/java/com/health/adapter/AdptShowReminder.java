/*
 * Shows a list of critical reminders. Each row is inflated from row_reminder, and one
 * Model_CriticalReminder is set on its data binding. The layout's binding expressions decide which
 * fields of the model are displayed.
 */
package com.health.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.databinding.RowReminderBinding;
import com.health.model.Model_CriticalReminder;

import java.util.ArrayList;

/**
 * Adapter for showing List of Reminder.
 */

public class AdptShowReminder extends
        RecyclerView.Adapter<AdptShowReminder.MyViewholder> {
    ArrayList<Model_CriticalReminder> mListReminder;
    Activity mActivity;

    public AdptShowReminder(Activity activity,
                            ArrayList<Model_CriticalReminder> criticalReminderArrayList) {
        this.mActivity = activity;
        this.mListReminder = criticalReminderArrayList;

    }

    @Override
    public MyViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the root of row_reminder are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_reminder, null);

        return new MyViewholder(view);

    }

    @Override
    public void onBindViewHolder(MyViewholder myViewholder, int position) {

        Model_CriticalReminder modelCriticalReminder = mListReminder.get(position);
        myViewholder.mBindingReminder.setModelCriticalReminder(modelCriticalReminder);

    }

    @Override
    public int getItemCount() {
        // The list must not be null; the count is its current size.
        return mListReminder.size();

    }

    public class MyViewholder extends RecyclerView.ViewHolder {

        RowReminderBinding mBindingReminder;

        public MyViewholder(View itemView) {
            super(itemView);
            // The binding is created once per holder and reused on every bind.
            this.mBindingReminder = DataBindingUtil.bind(itemView);

        }
    }

}
