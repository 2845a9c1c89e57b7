/*
 * Hosts FragSurgeryAdd: onCreate reads an optional EditData string from the intent and, only on a
 * first creation, adds the fragment with that string as its argument.
 */
package com.health.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.health.R;
import com.health.fragment.FragSurgeryAdd;

public abstract class ViewAddSurgeryDetailBase extends AppCompatActivity {

	private String arguments;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_view_add_surgery_base);
		if(getIntent().getExtras() !=null) {
			arguments = getIntent().getExtras().getString("EditData", "");
		}
		// On recreation the fragment manager restores the existing fragment, so adding it again
		// would stack a duplicate.
		if (savedInstanceState == null) {
			init();
		}
	}

	private void init() {
		FragmentTransaction ftFrag = getSupportFragmentManager().beginTransaction();
		FragSurgeryAdd fragSurgeryAdd = new FragSurgeryAdd();
		Bundle bundle = null;
		// Without intent extras arguments stays null and the fragment gets a null bundle; with
		// extras but no EditData it gets "".
		if(arguments != null){
			bundle = new Bundle();
			bundle.putString("EditData",arguments);
		}
		fragSurgeryAdd.setArguments(bundle);
		ftFrag.add(R.id.fragment_container, fragSurgeryAdd, "FragSurgeryAdd");
		ftFrag.commit();
	}

}
