/*
 * Hosts the provider-add fragment in this activity's container. It passes along any "EditData"
 * text from the launching intent as a fragment argument.
 */
package com.health.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.health.R;
import com.health.fragment.FragHCareProviderAdd;

public abstract class ViewAddProviderDetailBase extends FragmentActivity {
	private String strArg;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_addprovider);
		// strArg stays null when the intent has no extras. It becomes "" when extras exist without
		// "EditData", and "" is still forwarded as an argument.
		if (getIntent().getExtras() != null) {
			strArg = getIntent().getExtras()
					.getString("EditData", "");
		}
		
		init();
	}

	private void init() {
		FragmentManager fManager = getSupportFragmentManager();
		if (fManager.findFragmentByTag("FragHCareProviderAdd") != null) {
			return;
		}
		FragmentTransaction fTransaction = fManager.beginTransaction();
		FragHCareProviderAdd mFrag_PatientHCareProviderAdd = new FragHCareProviderAdd();
		// When strArg is null, the fragment receives null arguments.
		Bundle arguments = null;
		if (strArg != null) {
			arguments = new Bundle();
			arguments.putString("EditData", strArg);
		}

		mFrag_PatientHCareProviderAdd.setArguments(arguments);
		// Added only when no fragment sits in the container under the same tag, so a fragment
		// restored on recreation is kept.
		fTransaction.add(R.id.fragment_container,
				mFrag_PatientHCareProviderAdd, "FragHCareProviderAdd");
		fTransaction.commit();
	}
}
