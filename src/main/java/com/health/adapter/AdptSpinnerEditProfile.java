package com.health.adapter;

import com.health.activity.ViewEditEmergencyProfileBase;
import com.health.activity.ViewEditProfileBase;

import java.util.ArrayList;

/**
 * Adapter for showing data in Spinner
 */
public class AdptSpinnerEditProfile extends AdptSpinnerEditProfileBase {

    /**
     * Constructor of Adapter class for Edit Profile Activity.
     *
     * @param activity           Edit Profile Activity
     * @param textViewResourceId integer for view resource id
     * @param objects            ArrayList of spinner values
     */
    public AdptSpinnerEditProfile(ViewEditProfileBase activity, int textViewResourceId,
                                  ArrayList objects) {
        // One constructor for each of the two profile screens; both end in the same base setup.
        super(activity, textViewResourceId, objects);
    }


    /**
     * Constructor of Adapter class for Edit Profile Emergency Activity.
     *
     * @param activity           Edit Emergency Profile Activity
     * @param textViewResourceId integer for view resource id
     * @param objects            ArrayList of spinner values
     */
    public AdptSpinnerEditProfile(ViewEditEmergencyProfileBase activity, int textViewResourceId,
                                  ArrayList objects) {
        // The emergency profile screen uses the same row layout and behaviour as the edit profile
        // screen.
        super(activity, textViewResourceId, objects);
    }
}
