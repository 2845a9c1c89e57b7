/*
 * Shows the feeling-log title in the shared header and places the feeling-log fragment into
 * fragment_container, reusing the act_addvitals layout.
 */
package com.health.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.health.R;
import com.health.fragment.FragFeelingLogAdd;
import com.kcsview.KcsTextView;

public abstract class ViewAddFeelingLogDetailBase extends FragmentActivity {

	private KcsTextView txtHeader;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_addvitals);
		
		init();

		
	}

	private void init() {

		// The header view comes from the act_addvitals layout, and its text is set on every
		// create, including recreation.
		txtHeader = (KcsTextView) findViewById(R.id.common_header_txtheader);
		txtHeader.setText(getString(R.string.menu_feeling_log));

		// The tag lookup makes init safe to run on every create, unlike a check on
		// savedInstanceState.
		FragmentManager fr = getSupportFragmentManager();
		if (fr.findFragmentByTag("FragFeelingLogAdd") == null) {
			FragmentTransaction ft = fr.beginTransaction();
			FragFeelingLogAdd fragFeelingLogAdd = new FragFeelingLogAdd();
			// The fragment is added only when none is already present under the tag
			// "FragFeelingLogAdd", so a restored fragment is kept.
			ft.add(R.id.fragment_container, fragFeelingLogAdd, "FragFeelingLogAdd");
			ft.commit();
		}

	}

}
