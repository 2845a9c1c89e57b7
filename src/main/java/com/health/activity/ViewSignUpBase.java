/*
 * Both buttons run the same field checks. Sign Up asks the server for a one-time password, and
 * Verify also needs the typed password before it creates the patient. Each request goes through
 * WebService with a new VolleyIntialization, and the reply is read as JSON: a Status of "Fail"
 * shows its ErrorText, and any other status counts as success. A success reply that arrives once
 * the screen is finishing is dropped. The screen only keeps the views found in init; all field
 * values are read fresh from them at each click.
 */
package com.health.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.health.R;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsButton;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Sign-up of a new patient in two steps: the details are checked and a one-time password is sent
 * to the mobile number and e-mail; the patient is then created with that password. On success the
 * user goes back to the login screen with the user name the server gave.
 */
public abstract class ViewSignUpBase extends AppCompatActivity implements View.OnClickListener {

	private ImageView imgBack;
	private AppCompatEditText edtFirstName, edtLastName, edtMobile, edtEmail, edtPassword,
			edtConfirmPassword, edtOtp;
	private KcsButton btnSignUp, btnVerify;
	private LinearLayout lnrOtp;
	private KcsTextView txtOtpMessage;
	/**
	 * Listed in the same order as the six fields passed with it to CM.Validation in
	 * validateDetails, so a field added or moved there must be changed here too.
	 */
	String[] strValidate = new String[]{"first name", "last name", "mobile no.", "email id", "password", "confirm password"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_signup);
		init();
	}

	private void init() {
		imgBack = (ImageView) findViewById(R.id.icon_back);
		edtFirstName = (AppCompatEditText) findViewById(R.id.signup_edtFirstName);
		edtLastName = (AppCompatEditText) findViewById(R.id.signup_edtLastName);
		edtMobile = (AppCompatEditText) findViewById(R.id.signup_edtMobile);
		edtEmail = (AppCompatEditText) findViewById(R.id.signup_edtEmail);
		edtPassword = (AppCompatEditText) findViewById(R.id.signup_edtPassword);
		edtConfirmPassword = (AppCompatEditText) findViewById(R.id.signup_edtConfirmPassword);
		edtOtp = (AppCompatEditText) findViewById(R.id.signup_edtOtp);
		btnSignUp = (KcsButton) findViewById(R.id.signup_btnSignUp);
		btnVerify = (KcsButton) findViewById(R.id.signup_btnVerify);
		lnrOtp = (LinearLayout) findViewById(R.id.signup_lnrOtp);
		txtOtpMessage = (KcsTextView) findViewById(R.id.signup_txtOtpMessage);

		KcsDrawables.setPurpleFill(btnSignUp, this);
		KcsDrawables.setPurpleFill(btnVerify, this);

		imgBack.setOnClickListener(this);
		btnSignUp.setOnClickListener(this);
		btnVerify.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view == imgBack) {
			CM.finishActivity(this);
		} else if (view == btnSignUp) {
			String strVal = validateDetails();
			if (!strVal.equalsIgnoreCase("valid")) {
				CM.showPopupCommonValidation(this, strVal, false);
			} else {
				// Pressing again is allowed. Each press requests a new password, and each success
				// reply empties the OTP box.
				webcallSetOTP();
			}
		} else if (view == btnVerify) {
			// The details are checked again because they may have been edited after the password
			// was sent. The server receives the current values, not the ones the password went to.
			String strVal = validateDetails();
			if (!strVal.equalsIgnoreCase("valid")) {
				CM.showPopupCommonValidation(this, strVal, false);
			} else if (edtOtp.getText().toString().trim().length() == 0) {
				CM.showPopupCommonValidation(this, getString(R.string.signup_msg_otp), false);
			} else {
				webcallSetNewPatient();
			}
		}
	}

	/**
	 * Returns "valid", or the message for the first field that is wrong.
	 */
	private String validateDetails() {
		String strVal = CM.Validation(strValidate, edtFirstName, edtLastName, edtMobile, edtEmail,
				edtPassword, edtConfirmPassword);
		if (!strVal.equalsIgnoreCase("valid")) {
			return strVal;
		}
		String strMobile = edtMobile.getText().toString().trim();
		// The check needs at least ten characters of digits with one optional leading plus.
		// "+919876543210" and "9876543210" pass; "98765-43210" fails the pattern and "987654321"
		// is too short.
		if (strMobile.length() < 10 || !strMobile.matches("\\+?[0-9]+")) {
			return getString(R.string.signup_msg_mobile);
		}
		if (!CM.isEmailValid(edtEmail.getText().toString().trim())) {
			return getString(R.string.msg_validemail);
		}
		// The password is not trimmed, so spaces count toward the six-character minimum and must
		// match the confirmation exactly. "abc12 " is long enough.
		String strPassword = edtPassword.getText().toString();
		if (strPassword.length() < 6) {
			return getString(R.string.changepassword_msg_length);
		}
		if (!strPassword.equals(edtConfirmPassword.getText().toString())) {
			return getString(R.string.changepassword_msg_notmatch);
		}
		return "valid";
	}

	/*************************************************************
	 * used to send the one-time password to the new patient
	 ************************************************************/
	private void webcallSetOTP() {
		try {
			VolleyIntialization volleyInit = new VolleyIntialization(this, true, true);
			WebService.SetOTP(volleyInit, edtFirstName.getText().toString().trim(),
					edtMobile.getText().toString().trim(), edtEmail.getText().toString().trim(), new OnVolleyHandler() {
						@Override
						public void onVollySuccess(String result) {
							// Checking isFinishing keeps a late reply from opening a popup or
							// changing views on a screen that is closing.
							if (isFinishing())
								return;
							KcsLog.i("WebCalls", result);
							getResponseForSetOTP(result);
						}

						@Override
						public void onVollyError(String result) {
							KcsLog.i("WebCalls", result);
							CM.showPopupCommonValidation(ViewSignUpBase.this, result, false);
						}
					});
		} catch (JSONException e) {
			// If building the request throws, only a stack trace is printed. Nothing is sent and
			// the user sees no message.
			e.printStackTrace();
		}
	}

	private void getResponseForSetOTP(String result) {
		// Only a Status of "Fail", in any letter case, counts as an error.
		if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
			CM.showPopupCommonValidation(this, CM.getValueFromJson("ErrorText", result), false);
		} else {
			// Success reveals the OTP row and changes Sign Up into a resend button. The message
			// names the mobile number and e-mail as they are typed now.
			lnrOtp.setVisibility(View.VISIBLE);
			txtOtpMessage.setText(getString(R.string.signup_msg_otpsent, edtMobile.getText().toString().trim(),
					edtEmail.getText().toString().trim()));
			btnSignUp.setText(getString(R.string.signup_resendotp));
			// A password typed after an earlier send is cleared, so Verify cannot submit a stale
			// one.
			edtOtp.setText("");
			edtOtp.requestFocus();
		}
	}

	/*************************************************************
	 * used to create the patient once the one-time password is typed
	 ************************************************************/
	private void webcallSetNewPatient() {
		try {
			VolleyIntialization volleyInit = new VolleyIntialization(this, true, true);
			// The password is sent untrimmed, exactly as validateDetails measured it. The other
			// fields are trimmed.
			WebService.SetNewPatient(volleyInit, edtFirstName.getText().toString().trim(),
					edtLastName.getText().toString().trim(), edtMobile.getText().toString().trim(),
					edtEmail.getText().toString().trim(), edtPassword.getText().toString(),
					edtOtp.getText().toString().trim(), new OnVolleyHandler() {
						@Override
						public void onVollySuccess(String result) {
							if (isFinishing())
								return;
							KcsLog.i("WebCalls", result);
							getResponseForSetNewPatient(result);
						}

						@Override
						public void onVollyError(String result) {
							KcsLog.i("WebCalls", result);
							CM.showPopupCommonValidation(ViewSignUpBase.this, result, false);
						}
					});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void getResponseForSetNewPatient(String result) {
		if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
			CM.showPopupCommonValidation(this, CM.getValueFromJson("ErrorText", result), false);
			return;
		}
		try {
			// The reply is parsed into Model_Main only to get the user name. The parse's
			// IOException and XmlPullParserException are shown to the user as popups with their
			// messages.
			Model_Main mModel = CM.JsonParse(new Model_Main(), result);
			String strUserName = mModel.mUsername;
			// When the server gives no user name, the e-mail typed at sign-up is shown in its
			// place.
			if (strUserName == null || strUserName.length() == 0) {
				strUserName = edtEmail.getText().toString().trim();
			}
			// OK closes this screen, so the user is back on the login screen.
			CM.showPopupCommonValidation(this, getString(R.string.signup_msg_success, strUserName), true);
		} catch (IOException e) {
			CM.showPopupCommonValidation(this, e.getMessage(), false);
		} catch (XmlPullParserException e) {
			CM.showPopupCommonValidation(this, e.getMessage(), false);
		}
	}
}
