/*
 * Public subclass with no added behaviour; it passes the activity, vitals list, list fragment,
 * base fragment and add fragment straight to AdptVitalsListDisplayBase.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.fragment.FragVitalsAdd;
import com.health.fragment.FragVitalsBase;
import com.health.fragment.FragVitalsList;
import com.health.model.Model_GetVitals;

import java.util.ArrayList;

public class AdptVitalsListDisplay extends AdptVitalsListDisplayBase {

	public AdptVitalsListDisplay(Activity activity, ArrayList<Model_GetVitals> listVitals, FragVitalsList vitalsList, FragVitalsBase fragBase, FragVitalsAdd fragVitalsAdd) {
		super(activity, listVitals, vitalsList, fragBase, fragVitalsAdd);
	}

}
