/*
 * Drives the settings screen: one row opens the password change and a switch controls fingerprint
 * login. init reads the stored login rows once to set and enable the switch, and only then
 * attaches the change listener. Each later toggle rewrites every stored row with the new
 * touchLogin value and confirms it with a toast. Shared preferences supply the user details that
 * the password screen receives as extras.
 */
package com.health.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.health.R;
import com.health.activity.ViewChangePassword;
import com.health.database.Tbl_UserData;
import com.health.databinding.FragSettingBinding;
import com.health.model.Model_UserData;
import com.health.utils.CM;

import java.util.ArrayList;

/**
 * Settings: change the password, and turn fingerprint login on or off. The fingerprint choice is
 * the touchLogin flag of the stored login in Tbl_UserData, which the login screen reads.
 */
public class FragSetting extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    Activity mActivity;
    FragSettingBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragSettingBinding.inflate(inflater, container, false);
        mActivity = getActivity();

        init();
        return mBinding.getRoot();
    }

    private void init() {
        mBinding.settingLnrChangepassword.setOnClickListener(this);

        // Without a stored login there is nothing to log in with by fingerprint, so the switch is
        // off and disabled.
        ArrayList<Model_UserData> mUserList = Tbl_UserData.SelectAll();
        if (mUserList != null && mUserList.size() > 0) {
            // Only the first row decides what is shown. touchLogin is text, so "true" in any
            // letter case counts as on, and anything else, null included, counts as off.
            mBinding.settingSwitchFingerprint.setChecked("true".equalsIgnoreCase(mUserList.get(0).touchLogin));
            mBinding.settingSwitchFingerprint.setEnabled(true);
        } else {
            mBinding.settingSwitchFingerprint.setChecked(false);
            mBinding.settingSwitchFingerprint.setEnabled(false);
        }
        // Set after the initial state so that filling the switch is not taken as a change.
        mBinding.settingSwitchFingerprint.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view identity, so only the change-password row reacts.
        if (v == mBinding.settingLnrChangepassword) {
            // The same extras as the "pageid" 8 entry; the empty password marks a logged-in user,
            // and request 10 makes the home screen show the dashboard after the change.
            Intent it = new Intent(mActivity, ViewChangePassword.class);
            // Each extra is read from shared preferences with an empty default, so a missing key
            // sends an empty string. "username" and "UserName" are separate keys, read as they
            // stand.
            it.putExtra("Name", (String) CM.getSp(mActivity, "username", ""));
            it.putExtra("UserId", (String) CM.getSp(mActivity, "UserId", ""));
            it.putExtra("UserName", (String) CM.getSp(mActivity, "UserName", ""));
            it.putExtra("Gender", (String) CM.getSp(mActivity, "Gender", ""));
            it.putExtra("OrgId", (String) CM.getSp(mActivity, "OrgId", ""));
            it.putExtra("CustomerCode", (String) CM.getSp(mActivity, "CustomerCode", ""));
            it.putExtra("StakeHolderType", (String) CM.getSp(mActivity, "stakeHolderType", ""));
            it.putExtra("Dob", (String) CM.getSp(mActivity, "dob", ""));
            it.putExtra("FileName", (String) CM.getSp(mActivity, "FileName", ""));
            it.putExtra("Password", "");
            // Started from the activity, not the fragment, so the result for request code 10 is
            // delivered to the activity's onActivityResult.
            mActivity.startActivityForResult(it, 10);
        }
    }

    /**
     * Tbl_UserData has no update, so the stored rows are written back with the new flag.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ArrayList<Model_UserData> mUserList = Tbl_UserData.SelectAll();
        // With no stored rows nothing is written and no toast is shown.
        if (mUserList == null || mUserList.size() == 0)
            return;
        // All rows are deleted before the loop inserts them again, so each row ends up stored
        // once. Every row gets the same flag, written as "true" or "false", which init reads back
        // without regard to case.
        Tbl_UserData.deleteAll();
        for (Model_UserData user : mUserList) {
            user.touchLogin = String.valueOf(isChecked);
            Tbl_UserData.Insert(user);
        }
        Toast.makeText(mActivity, getString(isChecked ? R.string.setting_fingerprint_on
                : R.string.setting_fingerprint_off), Toast.LENGTH_SHORT).show();
    }
}
