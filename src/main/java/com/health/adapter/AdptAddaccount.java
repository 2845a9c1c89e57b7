/*
 * Concrete adapter for the family-account list; its constructor only forwards the activity, list
 * and dashboard fragment to AdptAddaccountBase.
 */
package com.health.adapter;

import android.app.Activity;

import com.health.fragment.FragDashboardBase;
import com.health.model.Model_FamilyAccount;

import java.util.ArrayList;

public class AdptAddaccount extends AdptAddaccountBase {

	public AdptAddaccount(Activity ctx,
			ArrayList<Model_FamilyAccount> familyAccountList,
			FragDashboardBase mFragDashBoard) {
		super(ctx, familyAccountList, mFragDashBoard);
	}

}
