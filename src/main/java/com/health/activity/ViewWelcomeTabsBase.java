/*
 * Each of the three fragment pages writes its part into one shared Model_WelcomeData through
 * fetchData. fillModel checks the merged result and, if it passes, sends it together with the
 * customer code and organisation id kept in shared preferences. A successful reply copies the
 * saved name and profile fields back into shared preferences. The home screen is then started and
 * this screen finished. A check that fails switches the pager to the personal page.
 */
package com.health.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.health.R;
import com.health.fragment.AbsWelcomeFragBase;
import com.health.fragment.FragWelcomeEmergency;
import com.health.fragment.FragWelcomeHealth;
import com.health.fragment.FragWelcomePersonal;
import com.health.model.Model_Main;
import com.health.model.Model_WelcomeChange;
import com.health.model.Model_WelcomeData;
import com.health.utils.CM;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsLog;

import java.io.IOException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Welcome wizard after a first social login: personal, health and emergency pages. The last
 * page's button calls fillModel, which collects every page into one Model_WelcomeData and sends
 * it; the home screen opens afterwards.
 */
public abstract class ViewWelcomeTabsBase extends AppCompatActivity {

	private ViewPager mViewPager;
	private TabLayout mTabLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_welcome_tabs);
		init();
	}

	private void init() {
		mViewPager = (ViewPager) findViewById(R.id.welcome_viewpager);
		mTabLayout = (TabLayout) findViewById(R.id.welcometabs_tabs);

		// All three pages stay alive, so fillModel can read every one of them.
		mViewPager.setOffscreenPageLimit(2);
		// setupWithViewPager comes after setAdapter because the tabs take their titles from the
		// adapter's getPageTitle.
		mViewPager.setAdapter(new WelcomePagerAdapter(getSupportFragmentManager()));
		mTabLayout.setupWithViewPager(mViewPager);
	}

	/**
	 * Pages in the order the pages move through them: 0 personal, 1 health, 2 emergency.
	 */
	private class WelcomePagerAdapter extends FragmentPagerAdapter {

		private final int[] mTitles = {R.string.welcometabs_personal, R.string.welcometabs_health,
				R.string.welcometabs_emergency};

		WelcomePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Any position other than 0 or 1 gives the emergency page. getCount keeps positions
			// within 0 to 2.
			if (position == 0) {
				return new FragWelcomePersonal();
			} else if (position == 1) {
				return new FragWelcomeHealth();
			}
			return new FragWelcomeEmergency();
		}

		@Override
		public int getCount() {
			// The title array sets the page count, so a fourth page needs both a title here and a
			// branch in getItem.
			return mTitles.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return getString(mTitles[position]);
		}
	}

	/**
	 * Collects the values of all pages and sends them; called by the emergency page's button.
	 */
	public void fillModel() {
		Model_WelcomeData modelData = new Model_WelcomeData();
		// Every fragment the manager holds is asked, not just the visible one. The instanceof test
		// skips fragments of other kinds, and pages whose view is gone are skipped because their
		// fields cannot be read.
		for (Fragment fragment : getSupportFragmentManager().getFragments()) {
			if (fragment instanceof AbsWelcomeFragBase && fragment.getView() != null) {
				((AbsWelcomeFragBase) fragment).fetchData(modelData);
			}
		}
		// First name is the only required field. If no page wrote it, it counts as missing and the
		// pager moves to page 0.
		if (modelData.FirstName == null || modelData.FirstName.length() == 0) {
			mViewPager.setCurrentItem(0, true);
			CM.showPopupCommonValidation(this, "Please enter first name.", false);
		} else if (modelData.Email != null && modelData.Email.length() > 0 && !CM.isEmailValid(modelData.Email)) {
			mViewPager.setCurrentItem(0, true);
			CM.showPopupCommonValidation(this, getString(R.string.msg_validemail), false);
		} else {
			webcallSetWelcomeData(modelData);
		}
	}

	/*************************************************************
	 * used to send the welcome details of the logged-in patient
	 ************************************************************/
	private void webcallSetWelcomeData(Model_WelcomeData modelData) {
		try {
			VolleyIntialization volleyInit = new VolleyIntialization(this, true, true);
			// The patient is identified by the CustomerCode and OrgId values in shared
			// preferences, not by anything typed on these pages.
			WebService.SetWelcomeProfileData(volleyInit, (String) CM.getSp(this, "CustomerCode", ""),
					(String) CM.getSp(this, "OrgId", ""), modelData, new OnVolleyHandler() {
						@Override
						public void onVollySuccess(String result) {
							// A success reply that arrives while the screen is finishing is
							// ignored, so no popup or screen change happens then.
							if (isFinishing())
								return;
							KcsLog.i("WebCalls", result);
							getResponseForWelcomeData(result);
						}

						@Override
						public void onVollyError(String result) {
							KcsLog.i("WebCalls", result);
							CM.showPopupCommonValidation(ViewWelcomeTabsBase.this, result, false);
						}
					});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void getResponseForWelcomeData(String result) {
		if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
			CM.showPopupCommonValidation(this, CM.getValueFromJson("ErrorText", result), false);
			return;
		}
		try {
			Model_Main mModel = CM.JsonParse(new Model_Main(), result);
			// Only the first change record is used. When there is none, the stored details stay as
			// they were and the home screen still opens.
			if (mModel.mListWelcomeChangeRecord != null && mModel.mListWelcomeChangeRecord.size() > 0) {
				// The stored login details follow what was saved, so the drawer shows the new name.
				Model_WelcomeChange mChange = mModel.mListWelcomeChangeRecord.get(0);
				CM.setSp(this, "username", mChange.FirstName);
				// The display name joins the first and last names with a space. A null last name
				// gives "Ann " rather than "Ann null".
				CM.setSp(this, "loginUserName", mChange.FirstName + " " + (mChange.LastName == null ? "" : mChange.LastName));
				CM.setSp(this, "FirstName", mChange.FirstName);
				CM.setSp(this, "LastName", mChange.LastName);
				CM.setSp(this, "Email", mChange.emailId);
				CM.setSp(this, "Gender", mChange.Gender);
				CM.setSp(this, "dob", mChange.DOB);
				CM.setSp(this, "Age", mChange.Age);
			}
			openHome();
		} catch (IOException e) {
			CM.showPopupCommonValidation(this, e.getMessage(), false);
		} catch (XmlPullParserException e) {
			CM.showPopupCommonValidation(this, e.getMessage(), false);
		}
	}

	private void openHome() {
		// finish follows the start so that Back from the home screen does not return to the
		// wizard.
		CM.startActivity(this, ViewBaseActivity.class);
		finish();
	}

}
