/*
 * Collects an emergency contact's name, number and relationship on a welcome page and writes them
 * into a shared Model_WelcomeData. onCreateView inflates the layout, and init looks up the views,
 * fills the relationship spinner and attaches the listeners. Pressing the enter button calls
 * fillModel on the hosting ViewWelcomeTabs activity. fetchData copies the trimmed texts and the
 * chosen relationship into the model it is given.
 */
package com.health.fragment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.health.R;
import com.health.activity.ViewWelcomeTabs;
import com.health.adapter.AdptSpinner;
import com.health.model.Model_WelcomeData;
import com.health.utils.CM;
import com.health.utils.KcsDrawables;
import com.kcsview.KcsButton;

import java.util.ArrayList;
import java.util.Arrays;

public class FragWelcomeEmergencyBase extends AbsWelcomeFragBase implements View.OnClickListener {

    private AppCompatEditText mContactNameET, mContactNoET;
    private AppCompatSpinner mRelationshipSP;
    private KcsButton mEntereHealthBtn;
    private ImageView mRelationIV;

    private RelativeLayout rltvMainEnergy;

    /**
     * Entry 0, "Select", is a placeholder that fetchData turns into an empty relationship.
     */
    String[] relationships = {"Select", "Father", "Mother", "Son", "Daughter", "Grand father", "Grandmother", "Sister", "Brother", "Physician", "Family doctor", "Pharmacy", "Lab", "Hospital", "Husband", "Wife", "Other"};
    AdptSpinner adptSpinner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_welcome_emergency, container, false);
        init(view);

        return view;
    }

    private void init(View view) {
        rltvMainEnergy = (RelativeLayout) view.findViewById(R.id.welcome_rltvEnergy);
        mEntereHealthBtn = (KcsButton) view.findViewById(R.id.enter_button);
        mContactNameET = (AppCompatEditText) view.findViewById(R.id.emergency_contactname_edittext);
        mContactNoET = (AppCompatEditText) view.findViewById(R.id.emergency_contactno_edittext);
        mRelationshipSP = (AppCompatSpinner) view.findViewById(R.id.emergency_relation_spinner);


        // The name field takes focus first, so the keyboard opens on it.
        mContactNameET.requestFocus();


        KcsDrawables.setPurpleFill(mEntereHealthBtn, getActivity());

        mEntereHealthBtn.setOnClickListener(this);


        mEntereHealthBtn.setOnClickListener(this);
        // The array is copied into a new ArrayList, so the adapter gets a resizable list rather
        // than the fixed-size view that Arrays.asList returns.
        ArrayList<String> tempRel = new ArrayList<String>(Arrays.asList(relationships));
        adptSpinner = new AdptSpinner(getActivity(), R.layout.row_spinner, tempRel);
        mRelationshipSP.setAdapter(adptSpinner);

        String sRelation = getActivity().getIntent().getStringExtra("Relation");


        mRelationshipSP.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The list opens only when the finger lifts. The keyboard is hidden first so it
                // does not cover the dropdown, and returning true consumes every touch, so
                // performClick is the only way the spinner opens.
                if (MotionEvent.ACTION_UP == event.getAction()) {

                    CM.hideSoftKeyboard(getContext(), mContactNameET);
                    mRelationshipSP.performClick();
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The button is checked explicitly because this fragment is the shared click listener for
        // its views.
        if (v == mEntereHealthBtn) {
            ((ViewWelcomeTabs) getActivity()).fillModel();
        }
    }

    @Override
    public void fetchData(Model_WelcomeData modelData) {
        modelData.ContactName = mContactNameET.getText().toString().trim();
        modelData.ContactNo = mContactNoET.getText().toString().trim();
        // The check ignores case. Index 0 ("Select") becomes "", while "Father" is stored as
        // "Father".
        modelData.RelationShip = mRelationshipSP.getSelectedItem().toString().equalsIgnoreCase("Select") ? "" : mRelationshipSP.getSelectedItem().toString();
    }

}
