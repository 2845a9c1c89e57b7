/*
 * Opens the family-history form by placing FragFamilyHistoryAdd in the container, either for a new
 * entry or with the record passed from the caller.
 */
package com.health.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.health.R;
import com.health.fragment.FragFamilyHistoryAdd;

/**
 * Hosts FragFamilyHistoryAdd. When the launch intent has extras, the "EditData" string (the
 * family-history record as JSON) is passed through to the fragment, which then edits that record;
 * without extras the fragment adds a new one.
 */
public class ViewAddHistoryDetail extends FragmentActivity {

	/**
	 * Null when the intent has no extras. It is an empty string when extras exist but hold no
	 * "EditData".
	 */
	private String arguments;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_addhistory);

		// With extras but no "EditData" key, the default "" is stored, so the fragment still
		// receives a bundle.
		if (getIntent().getExtras() != null) {
			arguments = getIntent().getExtras().getString("EditData", "");
		}

		// After a re-creation the fragment manager has put the fragment back itself.
		if (savedInstanceState == null) {
			init();
		}
	}

	private void init() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		FragFamilyHistoryAdd fragFamilyHistoryAdd = new FragFamilyHistoryAdd();
		Bundle bundle = null;
		// A null arguments value means add mode; any string is passed on under "EditData".
		if (arguments != null) {
			bundle = new Bundle();
			bundle.putString("EditData", arguments);
		}
		// In add mode the bundle stays null, so the fragment gets no arguments at all.
		fragFamilyHistoryAdd.setArguments(bundle);
		ft.add(R.id.fragment_container, fragFamilyHistoryAdd, "FragFamilyHistoryAdd");
		// The fragment is registered under the tag "FragFamilyHistoryAdd", so other code can find
		// it by that tag.
		ft.commit();
	}

}
