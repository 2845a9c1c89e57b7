/*
 * Hosts the expense-adding fragment in the fragment_container view and forwards any "EditData"
 * string from the launching intent to it as an argument.
 */
package com.health.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.health.R;
import com.health.fragment.FragExpensesAdd;

public abstract class ViewAddExpenseDetailBase extends FragmentActivity {

	private String arguments;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_addexpence);

		if(getIntent().getExtras() != null){
			// If extras exist but lack the key, the default "" is stored rather than null, so a
			// bundle is still built for the fragment.
			arguments = getIntent().getExtras().getString("EditData","");
		}

		if(savedInstanceState == null){
			init();
		}

		
	}

	private void init() {

		FragmentManager fmr = getSupportFragmentManager();
		FragmentTransaction ftr = fmr.beginTransaction();
		FragExpensesAdd fragExpensesAdd = new FragExpensesAdd();

		Bundle bnd = null;
		
		// With no intent extras at all, arguments stays null and the fragment receives null
		// arguments.
		if(arguments != null){
			bnd = new Bundle();
			bnd.putString("EditData", arguments);
		}
		
		fragExpensesAdd.setArguments(bnd);
		// The fragment is added only on a fresh create; after recreation the restored one is kept.
		ftr.add(R.id.fragment_container, fragExpensesAdd, "FragExpensesAdd");
		ftr.commit();
	}


}
