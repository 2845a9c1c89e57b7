/*
 * Collects health details on a welcome page: brand name, allergies, conditions and medicines. The
 * allergy, condition and medicine fields are not typed into. Touching one launches
 * ViewAddHealthDetailSearch with a title and a request code (1 medicine, 2 condition, 5 allergy).
 * onActivityResult then writes the returned "value" extra into the field matching that code. The
 * continue button moves the activity's welcome ViewPager to page index 2, and fetchData copies the
 * four trimmed texts into the model.
 */
package com.health.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.health.R;
import com.health.activity.ViewAddHealthDetailSearch;
import com.health.model.Model_WelcomeData;
import com.health.utils.CM;
import com.health.utils.KcsDrawables;
import com.kcsview.KcsButton;

public class FragWelcomeHealthBase extends AbsWelcomeFragBase implements View.OnClickListener {

    private KcsButton mContinueBtn;
    private AppCompatEditText mBrandNameET, mAllergyET, mSufferET, mMedicineET;
    private ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_welcome_health, container, false);
        init(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void init(View view) {
        mContinueBtn = (KcsButton) view.findViewById(R.id.continue_health_button);
        mBrandNameET = (AppCompatEditText) view.findViewById(R.id.health_brand_name_edittext);
        mAllergyET = (AppCompatEditText) view.findViewById(R.id.health_allergy_edittext);
        mSufferET = (AppCompatEditText) view.findViewById(R.id.health_suffer_edittext);
        mMedicineET = (AppCompatEditText) view.findViewById(R.id.health_medicine_edittext);
        // The pager is looked up in the activity's layout, not the fragment's, so the hosting
        // activity must contain welcome_viewpager.
        mViewPager = (ViewPager) getActivity().findViewById(R.id.welcome_viewpager);

        KcsDrawables.setPurpleFill(mContinueBtn, getActivity());

        mContinueBtn.setOnClickListener(this);
        // Returning true consumes every touch, so the field never takes the touch itself. Only the
        // lift of a finger opens the search screen.
        mSufferET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent intent = new Intent(getActivity(), ViewAddHealthDetailSearch.class);
                    intent.putExtra("title", getResources().getString(R.string.myhealth_medical_condition));
                    // Request code 2 is what onActivityResult uses to route the answer back to the
                    // condition field.
                    startActivityForResult(intent, 2);
                }
                return true;
            }
        });
        mMedicineET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent intent = new Intent(getActivity(), ViewAddHealthDetailSearch.class);
                    intent.putExtra("title", getResources().getString(R.string.addhealthdetail_selectgenric));
                    // Request code 1 routes the answer to the medicine field.
                    startActivityForResult(intent, 1);
                }
                return true;
            }
        });
        mAllergyET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    Intent intent = new Intent(getActivity(), ViewAddHealthDetailSearch.class);
                    intent.putExtra("title", getResources().getString(R.string.addhealthdetail_selectallergy));
                    // Request code 5 routes the answer to the allergy field.
                    startActivityForResult(intent, 5);
                }
                return true;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are applied, so a cancelled search leaves the field unchanged.
        // Each branch reads the "value" extra from the returned intent.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            final String text = data.getExtras().getString("value");
            mMedicineET.setText(text);
            // After a medicine is picked, focus moves to the brand name and the keyboard is shown
            // so the user can type it straight away.
            mBrandNameET.requestFocus();
            CM.ShowKeyBoard(getActivity());

        } else if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            final String text = data.getExtras().getString("value");
            mSufferET.setText(text);

        } else if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            final String text = data.getExtras().getString("value");
            mAllergyET.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mContinueBtn) {
            // Index 2 is the third page, counting from zero.
            mViewPager.setCurrentItem(2, true);
        }
    }

    @Override
    public void fetchData(Model_WelcomeData modelData) {
        // Every field is trimmed, so text made only of spaces is stored as "".
        modelData.BrandName = mBrandNameET.getText().toString().trim();
        modelData.Allergic = mAllergyET.getText().toString().trim();
        modelData.SufferFrom = mSufferET.getText().toString().trim();
        modelData.TakeMedicines = mMedicineET.getText().toString().trim();
    }
}
