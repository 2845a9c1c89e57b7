package com.health.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.health.R;
import com.health.fragment.FragDoctorAppointmentDateWise;
import com.kcsview.KcsTextView;

/**
 * Shows appointments for the date passed in the "AlarmDate" extra. The date is both the header
 * text and the fragment's argument.
 */
public abstract class ViewDatewiseAppointmentsBase extends AppCompatActivity {

    // region Initialization
    private KcsTextView txtHeader;
    // endregion

    // region Methods

    // region Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_docter_appointment_datewise);
        init();
    }
    // endregion

    // region Private
    private void init() {
        txtHeader = (KcsTextView) findViewById(R.id.common_header_txtheader);

        txtHeader.setText(getIntent().getStringExtra("AlarmDate"));

        loadFragment(new FragDoctorAppointmentDateWise());
    }

    private void loadFragment(Fragment fragment) {
        // get the FragmentManager
        FragmentManager fm = getSupportFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        // The fragment reads the same "AlarmDate" key, so the key must match on both sides.
        bundle.putString("AlarmDate", getIntent().getStringExtra("AlarmDate"));
        fragment.setArguments(bundle);
        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.content_frame, fragment);
        // Runs on every onCreate, so after recreation the restored fragment is replaced by a fresh
        // one.
        fragmentTransaction.commit(); // save the changes
    }
    // endregion

    // endregion
}
