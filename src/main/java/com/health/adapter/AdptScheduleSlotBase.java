/*
 * Shows booking time slots as radio buttons in a list and hands the tapped slot back to the
 * activity that launched this screen. Tapping a slot puts its text in the "value" extra, sets
 * RESULT_OK and finishes the activity. The exception is when strSelectedDate equals today's date
 * and isDoctor is false: then a slot earlier than the current time plus one hour is refused with a
 * popup, and the screen stays open. The caller must set strSelectedDate and isDoctor before the
 * user taps, because the click listener reads them at tap time.
 */
package com.health.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.health.R;
import com.health.model.Model_TimeSlot;
import com.health.utils.CM;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Adapter for showing available Slots for doctor booking.
 * On the current day users cannot pick a slot within the next hour; doctors can, set by the boolean field isDoctor.
 */
public abstract class AdptScheduleSlotBase extends BaseAdapter {
    /**
     * Slot list; a null list gives a count of 0, but getItem and getView index into it directly.
     */
    ArrayList<Model_TimeSlot> mslotList;
    Activity mActivity;
    LayoutInflater layoutInflater;
    /**
     * Compared with today's date formatted as dd/MM/yyyy; only an exact match turns on the
     * one-hour cut-off check.
     */
    public String strSelectedDate = "";
    /**
     * When true, slots on today's date are returned without the cut-off check.
     */
    public boolean isDoctor = false;
    private int mSelectedPosition = -1;
    private RadioButton mSelectedRB;

    /**
     * Constructor for Adapter Class
     *
     * @param activity Activity object
     * @param slotList ArrayList of slotList
     */
    public AdptScheduleSlotBase(Activity activity, ArrayList<Model_TimeSlot> slotList) {
        mslotList = slotList;
        mActivity = activity;
        this.layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mslotList == null ? 0 : mslotList.size();
    }

    @Override
    public Object getItem(int position) {
        return mslotList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();

        // A row is inflated only when there is no recycled view; the Holder kept in the view's tag
        // lets a reused row skip findViewById.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.row_slot, null);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.radiobtn);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.radioButton.setText(mslotList.get(position).slot);
        // Cleared on every bind because a recycled row may still show the checked state of another
        // slot.
        holder.radioButton.setChecked(false);
        holder.radioButton.setEnabled(mslotList.get(position).enabled);
        // The listener is replaced on every bind so that it captures this row's current position.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String strDate = CM.getCurrentDate("dd/MM/yyyy");
                strDate = strDate.trim();
                // The cut-off applies only to today; a slot on any other date is returned directly
                // by the else branch.
                if (strSelectedDate.equals(strDate)) {
                    // Both the slot and the current time are read with the time-of-day pattern
                    // "hh:mm a", so the comparison below is between clock times.
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    Date selectedSlot;
                    try {
                        selectedSlot = sdf.parse(mslotList.get(position).slot);
                        Calendar selectedCal = Calendar.getInstance();
                        selectedCal.setTime(selectedSlot);

                        Date today = CM.getCurrentDateInDate("hh:mm a");
                        Calendar currentCal = Calendar.getInstance();
                        currentCal.setTime(today);
                        // Cut-off time; for example, at 10:15 AM the cut-off is 11:15 AM, so
                        // "11:00 AM" is refused and "11:30 AM" is accepted.
                        currentCal.add(Calendar.HOUR, 1);

                        if (!isDoctor) {

                            if (selectedCal.getTime().before(currentCal.getTime())) {
                                /*Time is before cut off time, can not schedule the appointment*/
                                Log.d("TAG", "Can not take appointment ");
                                // Unchecks the tapped button to undo the click before the
                                // validation popup is shown.
                                RadioButton radioButton = (RadioButton) view;
                                radioButton.setChecked(false);
                                CM.showPopupCommonValidation(mActivity, mActivity.getResources().getString(R.string.bookapp_selslot_msg), false);
                            } else {
                                /*Time is after cut off time, can schedule the appointment*/
                                Log.d("TAG", "after time ");
                                // Returns the slot text as the "value" extra and closes this
                                // screen.
                                Intent intent = new Intent();
                                intent.putExtra("value", mslotList.get(position).slot);
                                mActivity.setResult(Activity.RESULT_OK, intent);
                                mActivity.finish();
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("value", mslotList.get(position).slot);
                            mActivity.setResult(Activity.RESULT_OK, intent);
                            mActivity.finish();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // A slot text that cannot be parsed still finishes with RESULT_OK, but
                        // with an empty value.
                        Intent intent = new Intent();
                        intent.putExtra("value", "");
                        mActivity.setResult(Activity.RESULT_OK, intent);
                        mActivity.finish();
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("value", mslotList.get(position).slot);
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();

                }
            }
        });

        return convertView;
    }

    /**
     * Caches the row's radio button so recycled rows reuse it.
     */
    public final class Holder {
        public RadioButton radioButton;
    }
}
