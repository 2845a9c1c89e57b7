/*
 * Turns a doctor's schedule reply into a grid of selectable time slots. init reads the JSON reply,
 * the date and the slot length from the intent extras, parses the reply into Model_Main, and
 * passes its schedule and booking lists to createSlot. createSlot splits each schedule range into
 * times and disables the booked ones. init then shows the slots through AdptScheduleSlot or, when
 * there are none, replaces the grid with the no-slot text.
 */
package com.health.activity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.health.R;
import com.health.adapter.AdptScheduleSlot;
import com.health.databinding.ActSelectSlotBinding;
import com.health.model.Model_GetBookData;
import com.health.model.Model_GetDoctorSchedule;
import com.health.model.Model_Main;
import com.health.model.Model_TimeSlot;
import com.health.utils.CM;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;

public abstract class ViewSelectSlotBase extends Activity {

    ActSelectSlotBinding mBinding;
    ArrayList<Model_TimeSlot> mListTimeSlot;
    AdptScheduleSlot mAdptScheduleSlot;
    String strSlotDate = "";
    /**
     * Slot length in minutes from the "timeSlot" extra; 15 when the extra is absent.
     */
    int strSlotTime = 15;

    Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.act_select_slot);

        mActivity = this;

        init();

    }

    private void init() {

        try {
            String strResponse = getIntent().getStringExtra("slotresponse");
            strSlotDate = getIntent().getStringExtra("slotdate");

            strSlotTime = getIntent().getIntExtra("timeSlot", 15);

            Model_Main mModel_main = new Model_Main();
            // A parse failure jumps to the catches below and skips everything after this point,
            // including the back button's listener.
            mModel_main = CM.JsonParse(mModel_main, strResponse);
            ArrayList<Model_GetDoctorSchedule> mListGetDoctorSchedule = mModel_main.mListDoctorSlot;
            ArrayList<Model_GetBookData> mListGetBookData = mModel_main.mListBookData;

            if (mListGetDoctorSchedule != null && mListGetDoctorSchedule.size() > 0) {
                createSlot(mListGetDoctorSchedule, mListGetBookData);
            } else {
                mBinding.slotGridView.setVisibility(View.GONE);
                mBinding.txtNoslotfound.setVisibility(View.VISIBLE);
            }

            // Checked separately because schedule ranges can still yield no slots, for instance
            // when no range's start is before its end.
            if (mListTimeSlot != null && mListTimeSlot.size() > 0) {
                mAdptScheduleSlot = new AdptScheduleSlot(this, mListTimeSlot);
                // The adapter gets the trimmed date and the "isfromdoctor" flag, which is false
                // when absent.
                mAdptScheduleSlot.strSelectedDate = strSlotDate.trim();
                mAdptScheduleSlot.isDoctor = getIntent().getBooleanExtra("isfromdoctor", false);
                mBinding.slotGridView.setAdapter(mAdptScheduleSlot);
            } else {
                mBinding.slotGridView.setVisibility(View.GONE);
                mBinding.txtNoslotfound.setVisibility(View.VISIBLE);
            }

            mBinding.iconBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CM.finishActivity(mActivity);
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds mListTimeSlot from scratch on each call.
     */
    private void createSlot(ArrayList<Model_GetDoctorSchedule> mListGetDoctorSchedule, ArrayList<Model_GetBookData> mListGetBookData) {

        ArrayList<String> list = new ArrayList<String>();

        for (Model_GetDoctorSchedule schedule : mListGetDoctorSchedule) {
            try {
                // Times are parsed and formatted as "hh:mm a" in English, so a booked time must
                // use the same form to match.
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                Date firstDate = sdf.parse(schedule.getFromTime());
                Date secondDate = sdf.parse(schedule.getToTime());

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(firstDate);
                // The start is included and the end excluded: 09:00 AM to 10:00 AM with 15-minute
                // steps gives 09:00, 09:15, 09:30 and 09:45 AM.
                while (calendar.getTime().before(secondDate)
                        ) {

                    list.add(sdf.format(calendar.getTime()));

                    // Both sides of each comparison are fixed literals that differ, so the else
                    // branch runs and the step is 15 minutes.
                    if ("com.meadowvale".equalsIgnoreCase("com.brookfield") || "com.meadowvale".equalsIgnoreCase("com.lakeside")) {
                        calendar.add(Calendar.MINUTE, strSlotTime);
                    } else {
                        calendar.add(Calendar.MINUTE, 15);
                    }
                }
            } catch (ParseException e) {
                // An unparsable range is skipped, and the other ranges still produce slots.
                e.printStackTrace();
            }
        }

        mListTimeSlot = new ArrayList<>();
        for (String s : list) {
            Model_TimeSlot mModel_timeSlot = new Model_TimeSlot();
            mModel_timeSlot.slot = s;
            // A slot that is already booked is shown disabled
            if (mListGetBookData != null && mListGetBookData.size() > 0) {
                for (Model_GetBookData book : mListGetBookData) {
                    // Matching ignores case; the first match disables the slot and ends the
                    // search.
                    if (book.getBookedTime().equalsIgnoreCase(s)) {
                        mModel_timeSlot.enabled = false;
                        break;
                    }
                }
            }
            mListTimeSlot.add(mModel_timeSlot);
        }
    }

}
