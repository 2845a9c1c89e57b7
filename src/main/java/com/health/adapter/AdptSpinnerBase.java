/*
 * Spinner adapter that sends both the closed spinner view and each drop-down entry through
 * getCustomView. That method inflates row_spinner and shows the item's toString text. Because the
 * list is a raw ArrayList, items of any type can be shown.
 */
package com.health.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.health.R;
import com.kcsview.KcsTextView;

import java.util.ArrayList;

/**
 * Adapter for showing data in Spinner
 */
public abstract class AdptSpinnerBase extends ArrayAdapter<String> {

    private Activity activity;
    /**
     * Same list passed to the ArrayAdapter constructor; getCustomView reads row text from this
     * field.
     */
    private ArrayList data;

    LayoutInflater inflater;

    /**
     * Constructor for Adapter Class
     *
     * @param activity           Activity object
     * @param textViewResourceId integer for view resource id
     * @param objects            ArrayList of string  .
     */
    public AdptSpinnerBase(Activity activity, int textViewResourceId,
                           ArrayList objects) {
        super(activity, textViewResourceId, objects);

        this.activity = activity;
        this.data = objects;
        this.inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored, so every call inflates a fresh row.
        View row = inflater.inflate(R.layout.row_spinner, parent, false);

        KcsTextView textView_title = (KcsTextView) row
                .findViewById(R.id.row_spinnertxtTitleMember);
        // The item must be non-null because toString is called on it directly.
        textView_title.setText("" + data.get(position).toString());

        return row;
    }
}
