/*
 * Doctor appointment screen with three tabs, previous, today and next, in a view pager that opens
 * on today. A calendar icon opens a date picker; only an OK press formats the chosen day as
 * dd/MM/yyyy and starts ViewDatewiseAppointments with it in the AlarmDate extra. The isOkayClicked
 * flag links the dialog's buttons to the date listener so that only the OK path opens the next
 * screen.
 */
package com.health.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.health.R;
import com.health.adapter.AdptDoctorAppointmentBase;
import com.health.databinding.ActDocterAppointmentBinding;
import com.health.fragment.FragDoctorAppointmentNext;
import com.health.fragment.FragDoctorAppointmentPrevious;
import com.health.fragment.FragDoctorAppointmentToday;
import com.health.utils.CM;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public abstract class ViewDoctorAppointmentsBase extends AppCompatActivity {

    // region Initialization
    ActDocterAppointmentBinding mactDocAppoBinding;

    AdptDoctorAppointmentBase adapter;
    FragDoctorAppointmentPrevious fragDoctorAppointmentPrevious;
    FragDoctorAppointmentToday fragDoctorAppointmentToday;
    FragDoctorAppointmentNext fragDoctorAppointmentNext;
    private ImageView imgCalculatorGraph;

    /**
     * Starts at the current time and keeps the last chosen date, so the picker reopens on the
     * previous choice.
     */
    private Calendar calendar;
    private String selectedDate = "";
    /**
     * Set by the OK button just before it calls onDateSet and cleared after each call, so a date
     * callback that did not come through OK is ignored.
     */
    private boolean isOkayClicked;
    // endregion

    // region Methods

    // region Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mactDocAppoBinding = DataBindingUtil.setContentView(this, R.layout.act_docter_appointment);
        init();
    }
    // endregion

    // region Private
    private void init() {
        calendar = Calendar.getInstance();
        imgCalculatorGraph = (ImageView) findViewById(R.id.icon_calculator);
        imgCalculatorGraph.setVisibility(View.VISIBLE);
        imgCalculatorGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog();
            }
        });

        setupViewPager(mactDocAppoBinding.docterAppointmentsViewpager);
        mactDocAppoBinding.docterAppointmentsTabs.setupWithViewPager(mactDocAppoBinding.docterAppointmentsViewpager);
        // Index 1 is the today tab because setupViewPager adds previous, today and next in that
        // order.
        mactDocAppoBinding.docterAppointmentsViewpager.setCurrentItem(1);
    }

    private void setupViewPager(ViewPager viewPager) {
        fragDoctorAppointmentPrevious = new FragDoctorAppointmentPrevious();
        fragDoctorAppointmentToday = new FragDoctorAppointmentToday();
        fragDoctorAppointmentNext = new FragDoctorAppointmentNext();

        // Tab position and title follow the addFrag order; changing it shifts what
        // setCurrentItem(1) selects.
        adapter = new AdptDoctorAppointmentBase(getSupportFragmentManager());
        adapter.addFrag(fragDoctorAppointmentPrevious, this.getResources().getString(R.string.docter_appointment_previous));
        adapter.addFrag(fragDoctorAppointmentToday, this.getResources().getString(R.string.docter_appointment_today));
        adapter.addFrag(fragDoctorAppointmentNext, this.getResources().getString(R.string.docter_appointment_next));
        viewPager.setAdapter(adapter);
    }

    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Month is zero-based in both DatePicker and Calendar, so it is copied unchanged.
            if (isOkayClicked) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
            // Cleared on every call, whether or not it acted, so the next date needs a fresh OK
            // press.
            isOkayClicked = false;
        }

    };

    private void updateLabel() {

        // Example: day 5 with month index 2 formats as 05/03 followed by the four-digit year,
        // since SimpleDateFormat prints months one-based; Locale.US keeps the digits ASCII
        // whatever the device locale.
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        selectedDate = sdf.format(calendar.getTime());
        Intent intent = new Intent(this, ViewDatewiseAppointments.class);
        intent.putExtra("AlarmDate", selectedDate);
        CM.startActivity(intent, this);
    }

    /**
     * Both buttons are replaced so the result runs through these handlers: the negative one
     * cancels and clears the flag, the positive one sets it and passes the picker's current values
     * to date.
     */
    private void datePickerDialog() {
        final DatePickerDialog dpd = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dpd.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    dialogInterface.cancel();
                    isOkayClicked = false;
                }
            }
        });
        dpd.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                isOkayClicked = true;
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    DatePicker datePicker = dpd.getDatePicker();
                    date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });
        // Not cancelable, so back presses and outside taps leave it open; only the two buttons
        // close it.
        dpd.setCancelable(false);
        dpd.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background leaves only the picker's own drawing visible.
        dpd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dpd.show();
    }
    // endregion

    // endregion
}
