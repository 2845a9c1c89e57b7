package com.health.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.health.R;
import com.health.model.Model_GetDocumentCategory;
import com.kcsview.KcsTextView;

import java.util.ArrayList;

/**
 * Adapter for showing document category in spinner
 */
public abstract class AdptSpinnerDocumentCategoryBase extends
        ArrayAdapter<Model_GetDocumentCategory> {

    private Activity activity;

    /**
     * Read directly by position in getCustomView; the same list is held by ArrayAdapter.
     */
    private ArrayList<Model_GetDocumentCategory> mDataList;

    LayoutInflater inflater;

    /**
     * Constructor of Adapter class
     *
     * @param activity           Activity object
     * @param textViewResourceId integer for view resource id
     * @param objects            ArrayList of document categories
     */
    public AdptSpinnerDocumentCategoryBase(Activity activity, int textViewResourceId,
                                           ArrayList<Model_GetDocumentCategory> objects) {

        super(activity, textViewResourceId, objects);

        this.activity = activity;
        this.mDataList = objects;
        this.inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Closed and open spinner rows are built the same way.
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return getCustomView(position, convertView, parent);
    }

    /**
     * Inflates a spinner row showing the category name and its id.
     *
     * @param position    position of the item
     * @param convertView unused, a new row is always inflated
     * @param parent      parent view group
     * @return the inflated row
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        View row = inflater.inflate(R.layout.row_spinner, parent, false);

        KcsTextView textView_title = (KcsTextView)
                row.findViewById(R.id.row_spinnertxtTitleMember);
        KcsTextView textView_parameterId = (KcsTextView)
                row.findViewById(R.id.row_spinnerParameterId);
        // Found in the layout but never filled here, so it keeps what the layout sets.
        KcsTextView textView_tempId = (KcsTextView)
                row.findViewById(R.id.row_spinnerTempId);
        // "" + turns a null Category into the text "null" instead of failing.
        textView_title.setText("" + mDataList.get(position).Category);
        // The Id goes into a separate view in the same row, presumably so it can be read back from
        // it.
        textView_parameterId.setText("" + mDataList.get(position).Id);
        return row;
    }
}
