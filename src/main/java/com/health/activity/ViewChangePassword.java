/*
 * Lets a user choose a new password, sends it with SetPasswordDetail, then updates the stored
 * copies of the password. isFirstLogin, fixed in init from the "Password" extra, splits the flow
 * after a successful reply. A logged-in user returns a result, while a first login stores the
 * login preferences and opens a home screen; doctor and hospital accounts need a second login call
 * with the new password first. Account values come from the extras and fall back to stored
 * preferences through getValue. strNewPassword carries the accepted password across these
 * asynchronous steps.
 */
package com.health.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.health.R;
import com.health.database.Tbl_UserData;
import com.health.model.Model_ChangePassword;
import com.health.model.Model_Main;
import com.health.model.Model_User;
import com.health.model.Model_UserData;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsButton;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Sets a new password for the user in the extras (Name, fullname, UserId, UserName, Gender, OrgId,
 * CustomerCode, StakeHolderType, Dob, FileName, Password).
 * <ul>
 * <li>First login (the login sent the password just used in "Password"): after the change the
 * login details from the extras are stored the way ViewLogin stores them and the home screen
 * opens.</li>
 * <li>Otherwise (the user is logged in, "Password" is empty): the result RESULT_OK carries the
 * dashboard title in "Home".</li>
 * </ul>
 */
public class ViewChangePassword extends AppCompatActivity implements View.OnClickListener {

	private ImageView imgBack;
	private KcsTextView txtMessage;
	private AppCompatEditText edtNewPassword, edtConfirmPassword;
	private KcsButton btnSubmit;
	String[] strValidate = new String[]{"new password", "confirm password"};
	/**
	 * True when the caller sent a non-empty "Password"; null or empty means the user was already
	 * logged in.
	 */
	private boolean isFirstLogin;
	/**
	 * Set when the change is sent, then read after the reply by savePassword, setLoginData and the
	 * second login call.
	 */
	private String strNewPassword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_change_password);
		init();
	}

	private void init() {
		imgBack = (ImageView) findViewById(R.id.icon_back);
		txtMessage = (KcsTextView) findViewById(R.id.changepassword_txtMessage);
		edtNewPassword = (AppCompatEditText) findViewById(R.id.changepassword_edtNewPassword);
		edtConfirmPassword = (AppCompatEditText) findViewById(R.id.changepassword_edtConfirmPassword);
		btnSubmit = (KcsButton) findViewById(R.id.changepassword_btnSubmit);

		KcsDrawables.setPurpleFill(btnSubmit, this);
		imgBack.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);

		isFirstLogin = !TextUtils.isEmpty(getIntent().getStringExtra("Password"));
		// The name shown falls back to the stored user name when the caller sent none.
		String strName = getIntent().getStringExtra("Name");
		if (strName == null) {
			strName = (String) CM.getSp(this, "username", "");
		}
		txtMessage.setText(getString(isFirstLogin ? R.string.changepassword_msg_firstlogin
				: R.string.changepassword_msg, strName));
	}

	@Override
	public void onClick(View view) {
		if (view == imgBack) {
			CM.finishActivity(this);
		} else if (view == btnSubmit) {
			// Checks stop at the first failure: both fields filled, at least six characters, then
			// an exact, case-sensitive match. The text is not trimmed, so spaces count; "abc12"
			// has five characters and fails the length check.
			String strVal = CM.Validation(strValidate, edtNewPassword, edtConfirmPassword);
			String strPassword = edtNewPassword.getText().toString();
			if (!strVal.equalsIgnoreCase("valid")) {
				CM.showPopupCommonValidation(this, strVal, false);
			} else if (strPassword.length() < 6) {
				CM.showPopupCommonValidation(this, getString(R.string.changepassword_msg_length), false);
			} else if (!strPassword.equals(edtConfirmPassword.getText().toString())) {
				CM.showPopupCommonValidation(this, getString(R.string.changepassword_msg_notmatch), false);
			} else {
				webcallChangePassword(strPassword);
			}
		}
	}

	/**
	 * Returns the extra, or the stored preference when the caller did not send it.
	 */
	private String getValue(String strExtra, String strPref) {
		String value = getIntent().getStringExtra(strExtra);
		// Only null falls back; an empty extra is returned as sent.
		if (value == null) {
			value = (String) CM.getSp(this, strPref, "");
		}
		return value;
	}

	/*************************************************************
	 * used to call the change password web service
	 ************************************************************/
	private void webcallChangePassword(String strPassword) {
		try {
			// Stored before the call so the reply handlers use the password that was sent, not
			// whatever is typed by then.
			strNewPassword = strPassword;
			VolleyIntialization volleyInit = new VolleyIntialization(this, true, true);
			WebService.SetPasswordDetail(volleyInit, getValue("UserId", "UserId"),
					getValue("OrgId", "OrgId"), strNewPassword, new OnVolleyHandler() {
						@Override
						public void onVollySuccess(String result) {
							// A reply that arrives after the screen began closing is dropped, so
							// nothing is saved.
							if (isFinishing())
								return;
							KcsLog.i("WebCalls", result);
							getResponseForChangePassword(result);
						}

						@Override
						public void onVollyError(String result) {
							KcsLog.i("WebCalls", result);
							CM.showPopupCommonValidation(ViewChangePassword.this, result, false);
						}
					});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void getResponseForChangePassword(String result) {
		if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
			CM.showPopupCommonValidation(this, CM.getValueFromJson("ErrorText", result), false);
			return;
		}
		// Stays null when the reply has no change-password row. The flow still continues; only the
		// Age preference is then skipped on first login.
		Model_ChangePassword mChange = null;
		try {
			Model_Main mModel = CM.JsonParse(new Model_Main(), result);
			if (mModel.mListChnagePassword != null && mModel.mListChnagePassword.size() > 0) {
				mChange = mModel.mListChnagePassword.get(0);
			}
		} catch (IOException e) {
			CM.showPopupCommonValidation(this, e.getMessage(), false);
			return;
		} catch (XmlPullParserException e) {
			CM.showPopupCommonValidation(this, e.getMessage(), false);
			return;
		}
		// Runs only after the server accepted the change and the reply parsed, so the local copies
		// never take a password the server refused.
		savePassword();
		Toast.makeText(this, getString(R.string.changepassword_msg_success), Toast.LENGTH_SHORT).show();
		if (isFirstLogin) {
			setLoginData(mChange);
		} else {
			Intent intent = new Intent();
			intent.putExtra("Home", getString(R.string.screenname_dashboard));
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	/**
	 * The new password replaces the old one where it was kept for this account. The "remember me"
	 * value and the fingerprint login row hold the password last typed on the login screen, which
	 * can belong to another family account, so they change only when they hold the old password.
	 */
	private void savePassword() {
		// Read before the preference is overwritten below; read afterwards, it would already be
		// the new password and the checks could never match. On first login the extra is the old
		// password and is never empty here.
		String strOldPassword = isFirstLogin ? getIntent().getStringExtra("Password")
				: (String) CM.getSp(this, "password", "");
		if (!isFirstLogin) {
			CM.setSp(this, "password", strNewPassword);
		}
		// The stored login password is replaced only while the isCheck flag is on.
		if ((Boolean) CM.getSp(this, "isCheck", false)
				&& strOldPassword.equals(CM.getSp(this, CV.TAG_PASSWORD, ""))) {
			CM.setSp(this, CV.TAG_PASSWORD, strNewPassword);
		}
		ArrayList<Model_UserData> mUserlist = Tbl_UserData.SelectAll();
		// Only the first row is compared. On a match the table is cleared and that single row is
		// written back with the new password.
		if (mUserlist != null && mUserlist.size() > 0 && strOldPassword.equals(mUserlist.get(0).password)) {
			Model_UserData mUser = mUserlist.get(0);
			mUser.password = strNewPassword;
			Tbl_UserData.deleteAll();
			Tbl_UserData.Insert(mUser);
		}
	}

	/*************************************************************
	 * First login: store the login details and open the home screen
	 ************************************************************/
	private void setLoginData(Model_ChangePassword mChange) {
		Intent in = getIntent();
		String strName = in.getStringExtra("Name");
		String strFullName = in.getStringExtra("fullname");
		String strType = in.getStringExtra("StakeHolderType");
		CM.setSp(this, "isLogin", true);
		CM.setSp(this, "username", strName);
		// loginUserName falls back to Name when no fullname extra was sent. The password stored is
		// the new one, not the one in the extras.
		CM.setSp(this, "loginUserName", strFullName != null ? strFullName : strName);
		CM.setSp(this, "UserId", in.getStringExtra("UserId"));
		CM.setSp(this, "Gender", in.getStringExtra("Gender"));
		CM.setSp(this, "UserName", in.getStringExtra("UserName"));
		CM.setSp(this, "OrgId", in.getStringExtra("OrgId"));
		CM.setSp(this, "CustomerCode", in.getStringExtra("CustomerCode"));
		CM.setSp(this, "stakeHolderType", strType);
		CM.setSp(this, "dob", in.getStringExtra("Dob"));
		CM.setSp(this, "FileName", in.getStringExtra("FileName"));
		CM.setSp(this, "password", strNewPassword);
		if (mChange != null && mChange.Age != null) {
			CM.setSp(this, "Age", mChange.Age);
		}
		if ("D".equalsIgnoreCase(strType) || "H".equalsIgnoreCase(strType)) {
			// The doctor and hospital homes also need DoctorId, Designation and OrganizationName,
			// which only the login reply holds, so the user is validated again with the new
			// password.
			webcallValidateUser(strType);
		} else {
			// Any type other than "D" or "H", including none, goes straight to ViewBaseActivity.
			CM.startActivity(this, ViewBaseActivity.class);
			finish();
		}
	}

	private void webcallValidateUser(final String strType) {
		try {
			VolleyIntialization volleyInit = new VolleyIntialization(this, true, true);
			// Logs in again with UserName from the extras and the new password the server has just
			// accepted.
			WebService.GetValidateUser(volleyInit, getIntent().getStringExtra("UserName"), strNewPassword, new OnVolleyHandler() {
				@Override
				public void onVollySuccess(String result) {
					if (isFinishing())
						return;
					KcsLog.i("WebCalls", result);
					getResponseForValidateUser(result, strType);
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					CM.showPopupCommonValidation(ViewChangePassword.this, result, false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void getResponseForValidateUser(String result, String strType) {
		if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
			CM.showPopupCommonValidation(this, CM.getValueFromJson("ErrorText", result), false);
			return;
		}
		try {
			Model_Main mModel = CM.JsonParse(new Model_Main(), result);
			ArrayList<Model_User> cList = mModel.mListUserClientApp;
			// With an empty reply list nothing is stored and the screen stays open, although the
			// password change and the login values from setLoginData are already saved.
			if (cList != null && cList.size() > 0) {
				if (cList.get(0).DoctorId != null) {
					// A value such as "12.0" is stored as "12".
					CM.setSp(this, "DoctorId", cList.get(0).DoctorId.replace(".0", ""));
				}
				CM.setSp(this, "Designation", cList.get(0).designation);
				CM.setSp(this, "OrganizationName", cList.get(0).OrganizationName);
				CM.setSp(this, CV.PREF_EMAIL, cList.get(0).email);
				CM.setSp(this, "Age", cList.get(0).Age);
				// Exactly one flag is set, chosen by type: "D" sets isDoctor, and "H" sets
				// isHospital. Both go to ViewDoctorHome.
				CM.setSp(this, "D".equalsIgnoreCase(strType) ? "isDoctor" : "isHospital", true);
				CM.startActivity(this, ViewDoctorHome.class);
				finish();
			}
		} catch (IOException e) {
			// The login values from setLoginData, including isLogin, stay stored when this parse
			// fails.
			CM.showPopupCommonValidation(this, e.getMessage(), false);
		} catch (XmlPullParserException e) {
			CM.showPopupCommonValidation(this, e.getMessage(), false);
		}
	}
}
