package com.health.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.health.R;
import com.health.model.Model_GetLabReport;
import com.kcsview.KcsTextView;

import java.util.ArrayList;

/**
 * Spinner adapter over Model_GetLabReport entries that shows each parameter's name together with
 * its parameter id and template id. getView and getDropDownView both delegate to getCustomView, so
 * the closed spinner and its dropdown rows use the same row_spinner layout. ArrayAdapter counts
 * the same list that mDataList indexes, so positions line up between the two.
 */
public abstract class AdptTrendChartSpinnerBase extends ArrayAdapter<Model_GetLabReport> {
    private Activity activity;
    private ArrayList<Model_GetLabReport> mDataList;

    LayoutInflater inflater;

    public AdptTrendChartSpinnerBase(Activity activitySpinner, int textViewResourceId, ArrayList<Model_GetLabReport>
            objects) {
        super(activitySpinner, textViewResourceId, objects);

        /********** Take passed values **********/
        activity = activitySpinner;
        mDataList = objects;

        // The inflater is fetched once here and reused for every row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return getCustomView(position, view, parent);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return getCustomView(position, view, parent);
    }


    // This function called to show each spinner row
    public View getCustomView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call, and the recycled view argument is not reused.
        View row = inflater.inflate(R.layout.row_spinner, parent, false);

        KcsTextView mTxtTitle = (KcsTextView) row.findViewById(R.id.row_spinnertxtTitleMember);
        KcsTextView mTxtParaId = (KcsTextView) row.findViewById(R.id.row_spinnerParameterId);
        KcsTextView mTxtTempId = (KcsTextView) row.findViewById(R.id.row_spinnerTempId);


        // String concatenation turns each field into text, so setText always gets a CharSequence
        // whatever the field's type; a null field shows as null.
        mTxtTitle.setText("" + mDataList.get(position).parameterName);
        mTxtParaId.setText("" + mDataList.get(position).parameterId);
        mTxtTempId.setText("" + mDataList.get(position).templateId);


        return row;


    }
}
