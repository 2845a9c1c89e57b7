/*
 * Hosts the vitals entry fragment and passes it any data to edit. onCreate reads the "EditData"
 * extra first, then calls init only when there is no saved state, and init adds a FragVitalsAdd to
 * the container with that value as its argument.
 */
package com.health.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.health.R;
import com.health.fragment.FragVitalsAdd;

public abstract class ViewAddVitalsDetailBase extends FragmentActivity {

    /**
     * Null if the intent carries no extras, so the fragment gets no arguments. Otherwise it holds
     * the extra, or "" when that key is missing.
     */
    private String arguments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_addvitals);

        if (getIntent().getExtras() != null)
            arguments = getIntent().getExtras().getString("EditData", "");

        // Skipped on recreation because the fragment manager restores the existing fragment, and a
        // second add would duplicate it.
        if (savedInstanceState == null)
            init();
    }

    private void init() {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragVitalsAdd fragment = new FragVitalsAdd();
        Bundle bundle = null;

        if (arguments != null){
            bundle = new Bundle();
            bundle.putString("EditData",arguments);
        }
        fragment.setArguments(bundle);

        // Tagged so the fragment can be found again by name.
        transaction.add(R.id.fragment_container,fragment,"FragVitalsAdd");

        transaction.commit();
    }
}
