package com.health.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.health.R;
import com.health.activity.ViewEditEmergencyProfileBase;
import com.health.activity.ViewEditProfileBase;
import com.kcsview.KcsTextView;

import java.util.ArrayList;

/**
 * Adapter for showing data in Spinner
 */
public abstract class AdptSpinnerEditProfileBase extends
        ArrayAdapter<String> {

    private Activity activity;

    private ArrayList data;

    LayoutInflater inflater;

    /**
     * Constructor of Adapter class for Edit Profile Activity.
     *
     * @param activity           Edit Profile Activity
     * @param textViewResourceId integer for view resource id
     * @param objects            ArrayList of spinner values
     */
    public AdptSpinnerEditProfileBase(ViewEditProfileBase activity, int textViewResourceId,
                                      ArrayList objects) {

        // Both constructors do the same work and take different activity types only, so the
        // adapter can be built only from these two screens.
        super(activity, textViewResourceId, objects);

        this.activity = activity;
        this.data = objects;
        this.inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Constructor of Adapter class for Edit Profile Emergency Activity.
     *
     * @param activity           Edit Emergency Profile Activity
     * @param textViewResourceId integer for view resource id
     * @param objects            ArrayList of spinner values
     */
    public AdptSpinnerEditProfileBase(ViewEditEmergencyProfileBase activity, int textViewResourceId,
                                      ArrayList objects) {

        // Same setup as the edit profile constructor; any change must be made in both.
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

    /**
     * Inflates a spinner row showing the value at the given position.
     *
     * @param position    position of the item
     * @param convertView unused, a new row is always inflated
     * @param parent      parent view group
     * @return the inflated row
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {

        // Uses its own row layout, not row_spinner, and builds a fresh row every call.
        View row = inflater.inflate(R.layout.row_spinner_editprofile, parent, false);

        KcsTextView textView_title = (KcsTextView)
                row.findViewById(R.id.row_spinnertxtTitleMember);
        // "" + makes a null item show as "null" instead of throwing.
        textView_title.setText("" + data.get(position));

        return row;
    }
}
