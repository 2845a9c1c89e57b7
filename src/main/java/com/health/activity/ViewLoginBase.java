/*
 * Runs the login screen: it checks typed credentials, fingerprint re-login from a stored row, or
 * Facebook and Google sign-in against the server, then saves the returned profile and opens a home
 * screen chosen by stakeholder type. onCreate initialises the Facebook SDK, inflates the layout
 * and calls init, which wires the views. Unless the "AddAccount" extra is present, init also
 * offers the fingerprint prompt and builds the Google client. A sign-in click validates the fields
 * and checks READ_PHONE_STATE, then calls webcallLogin or webcallAddAccount; both feed
 * getResponseForLogin. Social sign-in instead runs webcallFBLogin or webcallGmailLogin, then
 * getResponseForSetNewPatient, webcallGetLoginData and getResponseForLoginData. strEmail and
 * strPassowrd carry the last submitted credentials from request to response handler.
 */
package com.health.activity;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.afollestad.digitus.FingerprintDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.health.NativeApp;
import com.health.R;
import com.health.database.Tbl_UserData;
import com.health.model.Model_Main;
import com.health.model.Model_NewPatient;
import com.health.model.Model_User;
import com.health.model.Model_UserData;
import com.health.utils.CM;
import com.health.utils.CV;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsButton;
import com.kcsview.KcsCheckBox;
import com.kcsview.KcsCommonHeader;
import com.kcsview.KcsLog;
import com.kcsview.KcsTextView;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstract base activity. One onClick serves every clickable view and branches on view identity.
 * The FingerprintDialog.Callback methods receive the outcome of the prompt opened by
 * fingerprintCheck.
 */
public abstract class ViewLoginBase extends AppCompatActivity
		implements
			View.OnClickListener, FingerprintDialog.Callback {
	private KcsButton btnSignIn, btnSignUp;
	private AppCompatEditText edtEmailId, edtPassword;
	private KcsTextView txtForgotPassword;
	/**
	 * Labels handed to CM.Validation together with edtEmailId and edtPassword, in the same order
	 * as those two fields.
	 */
	String[] strValidate = new String[]{"user id / mobile no. / email id", "password"};
	/**
	 * Password visibility toggled by imgShowPw; false means the field is masked, which matches the
	 * initial state.
	 */
	private boolean isShow = false;
	private ImageView imgBack, imgCall, imgShowPw;
	KcsCheckBox chkRememberme;
	/**
	 * Holds the "isCheck" value that onResume reads back; chkRememberme's listener writes the same
	 * key.
	 */
	boolean isCheck;
	/**
	 * Credentials of the most recent validate request made by this activity. Each webcall method
	 * sets them before sending, and the response handlers later write them into Tbl_UserData. They
	 * start as empty strings and are also the comparison value in
	 * onFingerprintDialogVerifyPassword.
	 */
	String strEmail = "", strPassowrd = "";
	private FingerprintManager fingerprintManager;
	/**
	 * Static and public, and assigned only by configureGoogleLogin, which runs only when the
	 * "AddAccount" extra is absent; both Google sign-in click branches read it.
	 */
	public static GoogleApiClient mGoogleApiClient;
	KcsButton mFbButton, mGoogleButton, mCallEmergency;
	LoginButton loginButton;
	SignInButton signInButton;
	/**
	 * Request code for the Google sign-in intent; onActivityResult matches it to send the result
	 * to handleSignInResult.
	 */
	private static final int RC_SIGN_IN = 83;
	/**
	 * Created in facebookSDKInitialize. onActivityResult forwards every activity result to it,
	 * which lets the callback registered on loginButton receive the Facebook login outcome.
	 */
	CallbackManager cbManager;
	/**
	 * Set to this in onCreate; the social-login request builders and callbacks use it as their
	 * context and finishing check.
	 */
	Activity mActivity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The SDK is initialised and cbManager created before setContentView, so both exist before
		// the layout's LoginButton is inflated and before any click can register the callback.
		super.onCreate(savedInstanceState);
		facebookSDKInitialize();
		setContentView(R.layout.act_login);

		mActivity=this;
		//Get keyhash code using below code
		getKeyHash();
		// init looks views up by id, so it must run after setContentView.
		init();
	}

	/*
	* Method is used to log the key hash of the signing certificates
	* */
	private void getKeyHash() {
		try {
			PackageInfo info = getPackageManager().getPackageInfo(
					getPackageName(),
					PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				// A new digest per signature, so every certificate is hashed on its own and not
				// mixed with the previous one.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}
	}

	/*************************************************************
	 * The method is used to called to intilize the views the views
	 ************************************************************/
	private void init() {
		findViewById(R.id.view).setVisibility(View.GONE);
		imgBack = (ImageView) findViewById(R.id.icon_back);
		imgBack.setOnClickListener(this);
		imgCall = (ImageView) findViewById(R.id.icon_calling);
		imgCall.setOnClickListener(this);
		imgShowPw = (ImageView) findViewById(R.id.show_password);
		imgShowPw.setOnClickListener(this);
		KcsCommonHeader commonheader = (KcsCommonHeader) findViewById(R.id.login_commonheader);
		RelativeLayout relative_signup = (RelativeLayout) findViewById(R.id.relative_signup);
		LinearLayout lnrSignUp = (LinearLayout) findViewById(R.id.lnr_social_login);
		LinearLayout mSocialLayout = (LinearLayout) findViewById(R.id.social);

		btnSignIn = (KcsButton) findViewById(R.id.login_btnSignIn);
		btnSignUp = (KcsButton) findViewById(R.id.login_btnSignUp);
		edtEmailId = (AppCompatEditText) findViewById(R.id.login_edt_email_id);
		edtPassword = (AppCompatEditText) findViewById(R.id.login_edtPassword);
		txtForgotPassword = (KcsTextView) findViewById(R.id.dialog_title);
		chkRememberme = (KcsCheckBox) findViewById(R.id.login_chkRememberMe);
		KcsTextView mTxtEohTitle = (KcsTextView) findViewById(R.id.every_healthy_title);
		mCallEmergency = (KcsButton) findViewById(R.id.emergency_btn);
		mFbButton = (KcsButton) findViewById(R.id.login_fbbutton);
		mGoogleButton = (KcsButton) findViewById(R.id.login_googlebutton);
		loginButton =  (LoginButton)findViewById(R.id.fblogin_button);

		signInButton =  (SignInButton) findViewById(R.id.googlelogin_button);
		signInButton.setSize(SignInButton.SIZE_STANDARD);

		// Both operands are fixed literals, so the result is always false and the title is always
		// GONE.
		if ("com.carewell".equals("com.sunrisecare")) {
			mTxtEohTitle.setVisibility(View.VISIBLE);

		} else {
			mTxtEohTitle.setVisibility(View.GONE);
		}


		KcsDrawables.setRedFill(mCallEmergency, this);
		KcsDrawables.setPurpleFill(btnSignIn, this);

		// onclick events
		btnSignIn.setOnClickListener(this);
		btnSignUp.setOnClickListener(this);
		txtForgotPassword.setOnClickListener(this);
		mCallEmergency.setOnClickListener(this);
		imgCall.setVisibility(View.VISIBLE);
		// With the fixed literals, the first test is false and the second ("com.carewell" against
		// itself) is true. The middle branch therefore always applies: header and sign-up row
		// visible, social rows INVISIBLE, so they keep their layout space.
		if ("com.carewell".equals("com.hconnect")|| "com.carewell".equalsIgnoreCase("com.hplus.android")) {
			commonheader.setVisibility(View.VISIBLE);
			relative_signup.setVisibility(View.VISIBLE);
			lnrSignUp.setVisibility(View.VISIBLE);
			mSocialLayout.setVisibility(View.VISIBLE);
		}else if ("com.carewell".equals("com.carewell")) {
			commonheader.setVisibility(View.VISIBLE);
			relative_signup.setVisibility(View.VISIBLE);
			lnrSignUp.setVisibility(View.INVISIBLE);
			mSocialLayout.setVisibility(View.INVISIBLE);
		}else {
			commonheader.setVisibility(View.VISIBLE);
			relative_signup.setVisibility(View.INVISIBLE);
			lnrSignUp.setVisibility(View.INVISIBLE);
			mSocialLayout.setVisibility(View.INVISIBLE);
		}

		// Remember-me saves whatever is in the two fields at the moment the box is ticked, not at
		// sign-in. Unticking writes empty strings for both keys, so onResume then clears the
		// fields.
		chkRememberme.setOnClickListener(v -> {

			if(((CheckBox) v).isChecked()){
				CM.setSp(ViewLoginBase.this, "isCheck", true);

				String strUserName = edtEmailId.getText().toString();
				String strPwd = edtPassword.getText().toString();
				CM.setSp(ViewLoginBase.this, CV.TAG_USERNAME, strUserName);
				CM.setSp(ViewLoginBase.this, CV.TAG_PASSWORD, strPwd);

			}else {
				CM.setSp(ViewLoginBase.this, "isCheck", false);
				CM.setSp(ViewLoginBase.this, CV.TAG_USERNAME, "");
				CM.setSp(ViewLoginBase.this, CV.TAG_PASSWORD, "");
			}
		});
		// Family-account mode: the back icon is shown; sign-up, social rows and the call icon are
		// hidden. Fingerprint and Google setup are skipped and the social buttons get no click
		// listener.
		if (getIntent().hasExtra("AddAccount")) {
			commonheader.setVisibility(View.VISIBLE);
			imgBack.setVisibility(View.VISIBLE);
			relative_signup.setVisibility(View.GONE);
			lnrSignUp.setVisibility(View.GONE);
			imgCall.setVisibility(View.INVISIBLE);
			mSocialLayout.setVisibility(View.GONE);
		}else {
			// The fingerprint prompt may open during onCreate, before the Google client is built.
			fingerprintCheck();
			configureGoogleLogin();
			//Social media login click
			loginButton.setOnClickListener(this);
			mFbButton.setOnClickListener(this);
			mGoogleButton.setOnClickListener(this);
		}

		// Reports the "Carewell_LOGIN" screen view to the application's tracker.
		Tracker t = ((NativeApp) this.getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		t.setScreenName("Carewell_LOGIN");
		t.send(new HitBuilders.ScreenViewBuilder().build());

	}

	private void configureGoogleLogin() {
		// Asks Google for email and basic profile; handleSignInResult reads the account's given
		// name, family name and id from the result.
		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestEmail()
				.requestProfile()
				.build();

		// Build a GoogleApiClient with access to the Google Sign-In API and the
		// options specified by gso.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.enableAutoManage(this /* FragmentActivity */, new GoogleApiClient.OnConnectionFailedListener() {
					@Override
					public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
						Log.d("TAG", "onConnectionFailed:" + connectionResult);
					}
				} /* OnConnectionFailedListener */)
				.addApi(Auth.GOOGLE_SIGN_IN_API, gso)
				.build();
	}

	/**
	 * Opens the fingerprint dialog only when a stored user row exists, its first row has
	 * touchLogin "true" (case-insensitive), the device runs API 23 or later, and checkFinger
	 * passes.
	 */
	private void fingerprintCheck() {
		//Fingerprint Part
		ArrayList<Model_UserData> mUserlist = Tbl_UserData.SelectAll();
		// Only the first row is read. getResponseForLogin and getResponseForLoginData always leave
		// at most one row and set touchLogin to "true" outside family-account mode.
		if (null != mUserlist && mUserlist != null && mUserlist.size() > 0 && mUserlist.get(0).touchLogin.equalsIgnoreCase("true")) {
			FingerprintManagerCompat.from(this);
			// FingerprintManager and its checks in checkFinger need API 23 (M), so older devices
			// never see the prompt.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (checkFinger()) {
					// The result comes back through onFingerprintDialogAuthenticated or
					// onFingerprintDialogVerifyPassword.
					FingerprintDialog.show(this, getResources().getString(R.string.app_name), 69);
				}
			}
		}
	}

	/**
	 * Returns false when the service is absent, no sensor is detected, no fingerprint is enrolled
	 * or the lock screen is not secure. If any of those calls throws SecurityException, the trace
	 * is printed and execution falls through to return true.
	 */
	private boolean checkFinger() {
		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
		if (fingerprintManager == null) {
			return false;
		}

		try {
			if (!fingerprintManager.isHardwareDetected()) {
				return false;
			}
			if (!fingerprintManager.hasEnrolledFingerprints()) {
				return false;
			}
			if (!keyguardManager.isKeyguardSecure()) {
				return false;
			}
		} catch (SecurityException se) {
			se.printStackTrace();
		}
		return true;
	}

	/*************************************************************
	 * Tracking Activity Start
	 ************************************************************/
	@Override
	protected void onStart() {
		super.onStart();
		// Paired with reportActivityStop in onStop so analytics sees this screen's visible period.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	/*************************************************************
	 * Tracking Activity Stop
	 ************************************************************/
	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including returns from sign-up or other screens. When remember-me
		// is off, both fields are cleared and any typed text is lost.
		isCheck = (boolean)CM.getSp(this, "isCheck", false);
		Log.e("ischeck login", ""+isCheck);
		if(isCheck){
			chkRememberme.setChecked(true);

			edtEmailId.setText((String)CM.getSp(this, CV.TAG_USERNAME, ""));
			edtPassword.setText((String)CM.getSp(this, CV.TAG_PASSWORD, ""));
		}else {
			edtEmailId.setText("");
			edtPassword.setText("");
		}
	}
	/*************************************************************
	 * Manage the click event and perform the click operations
	 * 
	 * @param view
	 *            View to be seen which item is clicked
	 ************************************************************/
	@Override
	public void onClick(View view) {
		// Exactly one branch of this chain runs per click; the password-eye check after the chain
		// is a separate if.
		if (view == btnSignIn) {
			// Any result other than "valid" (case-insensitive) is shown to the user as the
			// validation message, and no request is sent.
			String strVal = CM.Validation(strValidate, edtEmailId, edtPassword);
			if (!strVal.equalsIgnoreCase("valid")) {
				CM.showPopupCommonValidation(this, strVal, false);
			} else {
				permissionCall();
			}
		} else if (view == btnSignUp) {
			CM.startActivity(this, ViewSignUp.class);
		} else if (view == txtForgotPassword) {
			CM.startActivity(this, ViewForgotPassword.class);
		} else if (view == imgBack) {
			CM.finishActivity(this);
		}else if (view == mCallEmergency || view == imgCall) {
			Intent mIntent = new Intent(ViewLoginBase.this, ViewEmergencyCall.class);
			mIntent.putExtra("is from login screen", false);
			CM.startActivity(mIntent, this);
		}else if(view == loginButton){
			// Sets the read permissions and registers callback with cbManager on each click, so
			// the login result delivered through onActivityResult reaches callback.
			loginButton.setReadPermissions(Arrays.asList("public_profile","email"));
			loginButton.registerCallback(cbManager, callback);

		}
		else if(view == signInButton){
			Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
			startActivityForResult(signInIntent, RC_SIGN_IN);
		}else if(view == mFbButton){
			//Call fb login manager
			loginButton.performClick();

		}else if(view == mGoogleButton){
			//Call GMAIL login manager
			Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
			// The result returns to onActivityResult under RC_SIGN_IN.
			startActivityForResult(signInIntent, RC_SIGN_IN);
		}
		if (view == imgShowPw) {
			// Each click flips the state. HideReturnsTransformationMethod shows the password as
			// plain text and PasswordTransformationMethod masks it, with the eye icon changed to
			// match.
			isShow = !isShow;
			if (isShow) {
				imgShowPw.setImageResource(R.drawable.eyepass);
				edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				imgShowPw.setImageResource(R.drawable.eyepasshidden);
				edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}

		}
	}
	/*************************************************************
	 * Checking permission for marshmallow
	 ************************************************************/
	private void permissionCall() {
		// Both credential requests wait for READ_PHONE_STATE; webCallSetUserTokenId later sends
		// the value from CM.getImeiId. Request code 111 is matched in onRequestPermissionsResult.
		if (CM.isPermissioAllowed(this, Manifest.permission.READ_PHONE_STATE)){
			if (getIntent().hasExtra("AddAccount")) {
				webcallAddAccount();
			}else {
				webcallLogin();
			}
		}else
			CM.requestPermission(this,
					Manifest.permission.READ_PHONE_STATE,
					111);
	}
	/*************************************************************
	 * Get access to marshmallow
	 *
	 * @param requestCode           work for the result code
	 * @param permissions           used to get the permission code
	 * @param grantResults          used to give the result for grant permission
	 ************************************************************/
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// A grant resumes the same add-account-or-login choice as permissionCall. A denial, or an
		// empty result array from a cancelled request, calls CM.goToSettings instead.
		if (requestCode == 111) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				if (getIntent().hasExtra("AddAccount")) {
					webcallAddAccount();
				} else {
					webcallLogin();
				}
			}else
				CM.goToSettings(this);
		}
	}
	/*************************************************************
	 * used to call for login web service
	 ************************************************************/
	private void webcallLogin() {
		// The field text is copied into strEmail and strPassowrd before sending, so
		// getResponseForLogin can store the exact credentials that succeeded. A JSONException
		// while building the request is only printed.
		try {
			VolleyIntialization volleyInit = new VolleyIntialization(ViewLoginBase.this, true, true);
			String strUserName = edtEmailId.getText().toString();
			String strPwd = edtPassword.getText().toString();
			strEmail = strUserName;
			strPassowrd = strPwd;
			WebService.GetValidateUser(volleyInit, strUserName, strPwd, new OnVolleyHandler() {
				@Override
				public void onVollySuccess(String result) {
					// A response that arrives after the activity has begun finishing is dropped,
					// so no dialog or navigation runs on a closing screen.
					if (isFinishing())
						return;
					KcsLog.i("WebCalls", result);
					getResponseForLogin(result);
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					CM.showPopupCommonValidation(ViewLoginBase.this, result, false);
				}
			});
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	/*************************************************************
	 * used to set response for login
	 *
	 * @param result
	 *            this is the String type to be pass as parameter
	 ************************************************************/
	private void getResponseForLogin(String result) {
		// Only a "Fail" Status (case-insensitive) counts as an error and shows ErrorText; any
		// other value, including a missing one, goes on as success.
		if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
			CM.showPopupCommonValidation(this, CM.getValueFromJson("ErrorText", result), false);
		} else {
			/*****************************
			 * storing value in sqlite
			 ******************************/
			CM.clearDatabase();
			// Outside family-account mode, the single local user row is replaced with the
			// credentials just used. deleteAll before Insert keeps one row, which fingerprintCheck
			// and webcallFingerLogin read as row 0.
			if (!getIntent().hasExtra("AddAccount")) {
				Tbl_UserData.deleteAll();
				Model_UserData mUser = new Model_UserData();
				mUser.userId = strEmail;
				mUser.password = strPassowrd;
				mUser.touchLogin = "true";
				Tbl_UserData.Insert(mUser);
			}
			CM.setPrivateSP(ViewLoginBase.this, "isFirst", true);

			// "firstrun" defaults to true, so only the first successful login on an install sets
			// it false and records "installDate", for example as "05/03/2024" in dd/MM/yyyy form.
			// commit writes synchronously.
			SharedPreferences wmbPreference = getSharedPreferences("first_login", MODE_PRIVATE);
			boolean isFirstRun = wmbPreference.getBoolean("firstrun", true);
			if (isFirstRun) {
				wmbPreference.edit().putBoolean("firstrun", false).commit();
				CM.setPrivateSP(ViewLoginBase.this, "installDate", CM.getCurrentDate("dd/MM/yyyy"));
			}
			try {
				Model_Main mModel = CM.JsonParse(new Model_Main(), result);
				ArrayList<Model_User> cList;
				// The literals never match, so the client-app user list is always used.
				if ("com.carewell".equalsIgnoreCase("com.hconnect")) {
					cList = mModel.mListUserHconnect;
				} else{
					cList = mModel.mListUserClientApp;
				}

				// With a null or empty list, nothing is stored, no screen opens and finish is not
				// called, so the user stays on the login screen.
				if (cList != null && cList.size() > 0) {
					CM.setSp(mActivity,"age_doc", cList.get(0).Age);
					CM.setSp(mActivity,"username_doc", cList.get(0).FirstName+" "+cList.get(0).LastName);
					CM.setSp(mActivity,"customercode_doc", cList.get(0).CustomerCode);
					CM.setSp(mActivity,"stakeholdertype_doc", cList.get(0).StakeHolderType);
					// A first user with IsFirstTimeLogin "false" gets no session stored here and
					// is sent to ViewChangePassword with the profile as extras. Any other value
					// takes the session branch.
					if (cList.get(0).IsFirstTimeLogin.equalsIgnoreCase("false")) {
						String userName=cList.get(0).FirstName;
						Intent intent = new Intent(this, ViewChangePassword.class);
						intent.putExtra("Name", userName);
						intent.putExtra("fullname", cList.get(0).FirstName+" "+cList.get(0).LastName);
						intent.putExtra("UserId", cList.get(0).UserId);
						intent.putExtra("UserName", cList.get(0).UserName);
						intent.putExtra("Gender", cList.get(0).Gender);
						intent.putExtra("OrgId", cList.get(0).OrgId);
						intent.putExtra("CustomerCode", cList.get(0).CustomerCode);
						intent.putExtra("StakeHolderType", cList.get(0).StakeHolderType);
						intent.putExtra("Dob", cList.get(0).doB);
						intent.putExtra("FileName", cList.get(0).FileName);
						intent.putExtra("Password", edtPassword.getText().toString());
						CM.startActivity(intent, this);
					} else {
						// Saves the session profile. "password" comes from edtPassword, not
						// strPassowrd, so after fingerprint login it holds whatever the field
						// contains.
						CM.setSp(this, "isLogin", true);
						CM.setSp(this, "username", cList.get(0).FirstName);
						CM.setSp(this, "loginUserName", cList.get(0).FirstName+" "+cList.get(0).LastName);
						CM.setSp(this, "UserId", cList.get(0).UserId);
						CM.setSp(this, "Gender", cList.get(0).Gender);
						CM.setSp(this, "UserName", cList.get(0).UserName);
						CM.setSp(this, "OrgId", cList.get(0).OrgId);
						CM.setSp(this, "CustomerCode", cList.get(0).CustomerCode);
						CM.setSp(this, "stakeHolderType", cList.get(0).StakeHolderType);
						CM.setSp(this, "dob", cList.get(0).doB);
						CM.setSp(this, "FileName", cList.get(0).FileName);
						CM.setSp(this, "password", edtPassword.getText().toString());
						CM.setSp(this, "Age", cList.get(0).Age);
						// Doctors ("D") get DoctorId with ".0" removed, for example "42.0" to
						// "42", plus designation, organisation and email, then open
						// ViewDoctorHome.
						if (cList.get(0).StakeHolderType.equalsIgnoreCase("D")) {
							CM.setSp(this, "DoctorId", cList.get(0).DoctorId.replace(".0",""));
							CM.setSp(this, "Designation", cList.get(0).designation);
							CM.setSp(this, "OrganizationName", cList.get(0).OrganizationName);
							CM.setSp(this,CV.PREF_EMAIL, cList.get(0).email);
							CM.setSp(this, "UserName", cList.get(0).UserName);
							CM.setSp(this, "isDoctor", true);
							CM.startActivity(this, ViewDoctorHome.class);
						} else if (cList.get(0).StakeHolderType.equalsIgnoreCase("H")) {
							CM.setSp(this, "DoctorId", cList.get(0).DoctorId.replace(".0",""));
							CM.setSp(this, "OrganizationName", cList.get(0).OrganizationName);
							CM.setSp(this, "isHospital", true);
							CM.setSp(this,CV.PREF_EMAIL, cList.get(0).email);
							CM.setSp(this, "UserName", cList.get(0).UserName);
							CM.startActivity(this, ViewDoctorHome.class);
						} else {
							CM.startActivity(this, ViewBaseActivity.class);
							// Token registration runs only for the remaining stakeholder types and
							// only until getResponseUserTokenId sets "prefs_device_register" to
							// true.
							if (!(Boolean) CM.getSp(this, "prefs_device_register", false)) {
								WebCallSetToken();
							}
						}
					}
					// Reached for every non-empty list, including the change-password route, so
					// the login screen leaves the back stack.
					finish();
				}
			} catch (IOException e) {
				CM.showPopupCommonValidation(this, e.getMessage(), false);
			} catch (XmlPullParserException e) {
				CM.showPopupCommonValidation(this, e.getMessage(), false);
			}
		}
	}

	/*************************************************************
	 * used to call to set fingerprint for login
	 *
	 ************************************************************/

	private void webcallFingerLogin() {
		try {
			VolleyIntialization volleyInit = new VolleyIntialization(ViewLoginBase.this, true, true);
			ArrayList<Model_UserData> mUserlist = Tbl_UserData.SelectAll();
			if(null != mUserlist) {
				if(mUserlist != null && mUserlist.size() > 0){
					String strUserName = mUserlist.get(0).userId;
					String strPwd = mUserlist.get(0).password;
					strEmail = strUserName;
					strPassowrd = strPwd;
				}
			}
			WebService.GetValidateUser(volleyInit, strEmail, strPassowrd, new OnVolleyHandler() {
				@Override
				public void onVollySuccess(String result) {
					if (isFinishing())
						return;
					KcsLog.i("WebCalls", result);
					getResponseForLogin(result);
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					CM.showPopupCommonValidation(ViewLoginBase.this, result, false);
				}
			});	} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	/*************************************************************
	 * used to call web service to set token
	 ************************************************************/
	public void WebCallSetToken() {
		webCallSetUserTokenId();
	}
	/**
	 * Method to call web service for set user token id
	 *
	 */
	public void webCallSetUserTokenId() {
		VolleyIntialization volleyInit = new VolleyIntialization(ViewLoginBase.this, false, false);
		try {
			String strIMEI = CM.getImeiId(this);
			String strTokenId = FirebaseInstanceId.getInstance().getToken();
			String strUser_id=(String)CM.getSp(this,"UserId","");
			// Returns quietly when any of the three values is null or blank.
			// "prefs_device_register" then stays false, so the next successful login tries again.
			if(strUser_id == null || strUser_id.trim().length() == 0 || strTokenId == null || strTokenId.trim().length() == 0
					|| strIMEI == null || strIMEI.trim().length() == 0) {
				return;
			}
			// kept as CM.getRegistrationId reads it, for the next start and the family switch
			CM.setSp(this, "prefs_registration_id", strTokenId);
			// Saved together with the registration id so both reflect the same token request.
			CM.setSp(this, "prefs_appVersion", CM.getAppVersion(this));
			WebService.SetUserTokenDetails(volleyInit, strUser_id, strIMEI, strTokenId, "A", new OnVolleyHandler() {
				@Override
				public void onVollySuccess(String result) {
					if (isFinishing())
						return;
					KcsLog.i("WebCalls", result);
					getResponseUserTokenId(result);
				}
				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method to set response for user token id
	 * @param result
	 */
	private void getResponseUserTokenId(String result) {
		// Any Status other than "Fail" marks the device registered, which stops later logins from
		// calling WebCallSetToken. An error response is only logged.
		if (!(CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")))
			CM.setSp(this, "prefs_device_register", true);
	}

	/************************************
	 * override method for fingerprint *
	 ************************************/
	@Override public void onFingerprintDialogStageUpdated(FingerprintDialog dialog, FingerprintDialog.Stage stage) {
	}

	/**
	 * A matched fingerprint starts a login with the stored row's credentials.
	 */
	@Override public void onFingerprintDialogAuthenticated() {
		webcallFingerLogin();
	}


	/**
	 * Password fallback inside the fingerprint dialog. A non-blank entry is trimmed and compared
	 * without regard to case against strPassowrd, which only the webcall methods set. The field
	 * receives the entry either way, and a blank entry is rejected with a toast.
	 */
	@Override public void onFingerprintDialogVerifyPassword(FingerprintDialog dialog, String password) {
		if(password.trim().length() > 0) {
			if (password.trim().equalsIgnoreCase(strPassowrd)) {
				dialog.notifyPasswordValidation(true);
				edtPassword.setText(password);
			} else {
				dialog.notifyPasswordValidation(false);
				edtPassword.setText(password);
			}
		}else {
			dialog.notifyPasswordValidation(false);
			Toast.makeText(this, getResources().getString(R.string.msg_nopassword), Toast.LENGTH_SHORT).show();

		}
	}


	@Override public void onFingerprintDialogCancelled() {
	}
	/*************************************************************
	 * add another account for the family account
	 ************************************************************/
	private void webcallAddAccount() {
		try {
			VolleyIntialization volleyInit = new VolleyIntialization(ViewLoginBase.this, true, true);
			String strUserName = edtEmailId.getText().toString();
			String strPwd = edtPassword.getText().toString();
			strEmail = strUserName;
			strPassowrd = strPwd;
			WebService.AddFamilyAccountAndValidateUser(volleyInit, strUserName, strPwd, getIntent().getStringExtra("AddAccount"), new OnVolleyHandler() {
				@Override
				public void onVollySuccess(String result) {
					if (isFinishing())
						return;
					KcsLog.i("WebCalls", result);
					getResponseForLogin(result);
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					CM.showPopupCommonValidation(ViewLoginBase.this, result, false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * First We Need to Initialize facebook SDK For Facebook Integration
	 */
	protected void facebookSDKInitialize() {
		FacebookSdk.sdkInitialize(getApplicationContext());
		cbManager=CallbackManager.Factory.create();
	}

	/**
	 * Logs the name of the Facebook profile
	 *
	 * @param profile
	 */
	private void getFBLoginData(Profile profile) {
		if (profile!=null) {
			Log.d("FBLogin Data","getFbLoginData: "+profile.getName());
		}
	}

	/**
	 * Facebook login Calckback
	 */
	private FacebookCallback<LoginResult>callback= new FacebookCallback<LoginResult>() {
		@Override
		public void onSuccess(final LoginResult loginResult) {
			// The token is read again below to build the /me request, so this first call has no
			// effect on the result.
			loginResult.getAccessToken();
			Profile profile = Profile.getCurrentProfile();
			GraphRequest request=GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
				@Override
				public void onCompleted(JSONObject object, GraphResponse response) {
					Log.v("LoginActivity", response.toString());

					if (response!=null) {
						// optString returns an empty string for a missing field. The six arguments
						// fill webcallFBLogin's parameters in order, so the empty gender and
						// birthday land in its phone and userimage slots.
						String fname = object.optString("first_name");
						String id = object.optString("id");
						String email = object.optString("email");
						String gender = "";
						String birthday="";
						String lname=object.optString("last_name");
						webcallFBLogin(fname,id,email,gender,birthday,lname);
					}
				}
			});
			Bundle parameters = new Bundle();
			parameters.putString("fields", "first_name,id,email,last_name");
			request.setParameters(parameters);
			// The request runs asynchronously; onCompleted fires later, after this method has
			// logged the profile.
			request.executeAsync();
			getFBLoginData(profile);
		}

		@Override
		public void onCancel() {
			Log.d("Cancel:","cancelled");
			CM.showPopupCommonValidation(ViewLoginBase.this,"Cancelled",false);
			// Logging out on cancel clears the current Facebook access token, so the next attempt
			// starts a fresh login.
			LoginManager.getInstance().logOut();

		}

		@Override
		public void onError(FacebookException error) {
			Log.d("Error:",error.toString());
			CM.showPopupCommonValidation(ViewLoginBase.this,error.toString(),false);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to cbManager first so the Facebook SDK can claim its own request
		// codes; only RC_SIGN_IN results are treated as Google sign-in.
		cbManager.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RC_SIGN_IN) {
			GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
			handleSignInResult(result);
		}
	}

	/**
	 * On success, sends the Google account's names and id to webcallGmailLogin. On failure, shows
	 * a fixed "Can't login with google" message.
	 */
	private void handleSignInResult(GoogleSignInResult result) {
		Log.d("TAG", "handleSignInResult:" + result.isSuccess());
		if (result.isSuccess()) {
			// Signed in successfully, register the account with the server.
			GoogleSignInAccount acct = result.getSignInAccount();
			{
				String fname=acct.getGivenName();
				String lname=acct.getFamilyName();
				String gender = "";
				String birthday="";
				String id=acct.getId();
				Log.d("", "fname: " + acct.getDisplayName());
				Log.d("", "email: " + acct.getEmail());
				Log.d("", "familyname: " + acct.getFamilyName());
				Log.d("", "givenname: " + acct.getGivenName());
				Log.d("", "id: " + acct.getId());
				Log.d("", "scope: " + acct.getGrantedScopes());

				String profileImageURL=birthday;
				// Positional arguments: fname, id and lname go to their namesakes; mail, phone,
				// userimage and password all receive empty strings.
				webcallGmailLogin(fname,id,gender,birthday,profileImageURL,lname,"");
			}

		} else {
			// Sign-in failed.
			CM.showPopupCommonValidation(mActivity,"Can't login with google",false);
		}
	}

	/**
	 * Registers or matches the Facebook user on the server. The reply goes to
	 * getResponseForSetNewPatient, guarded against a null or finishing activity.
	 */
	private void webcallFBLogin(String fname,String id,String mail,String phone,String userimage,String lname){
		try {
			VolleyIntialization volleyInit = new VolleyIntialization(mActivity,true,true);
			WebService.SetNewPatientForFB(volleyInit,fname,id,mail,phone,userimage,lname,"",new OnVolleyHandler() {
				@Override
				public void onVollySuccess(String result) {
					if (null == mActivity || mActivity.isFinishing())
						return;
					KcsLog.i("WebCalls", result);
					getResponseForSetNewPatient(result);
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					CM.showPopupCommonValidation(mActivity, result, false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Same flow as webcallFBLogin, but through SetNewPatientForGmail with its own password
	 * argument.
	 */
	private void webcallGmailLogin(String fname,String id,String mail,String phone,String userimage,String lname,String password){
		try {
			VolleyIntialization volleyInit = new VolleyIntialization(mActivity,true,true);
			WebService.SetNewPatientForGmail(volleyInit,fname,id,mail,phone,userimage,lname,password,new OnVolleyHandler() {
				@Override
				public void onVollySuccess(String result) {
					if (null == mActivity || mActivity.isFinishing())
						return;
					KcsLog.i("WebCalls", result);
					getResponseForSetNewPatient(result);
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					CM.showPopupCommonValidation(mActivity, result, false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	/**
	 * On success, saves the first patient's names, email and customer code and marks the session
	 * logged in. It starts token registration if the device is not registered, then validates the
	 * login with mUsername and mPassword from the server reply. The patient's status is passed on
	 * for routing. An empty patient list does nothing.
	 */
	private void getResponseForSetNewPatient(String result) {
		if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
			CM.showPopupCommonValidation(this, CM.getValueFromJson("ErrorText", result), false);
		} else {
			try {
				Model_Main mModel = CM.JsonParse(new Model_Main(), result);
				ArrayList<Model_NewPatient> mListPatient = mModel.mListPatient;
				if (mListPatient != null && mListPatient.size() > 0) {
					CM.setSp(this, "username", mListPatient.get(0).FirstName);
					CM.setSp(this, "loginUserName", mListPatient.get(0).FirstName+" "+mListPatient.get(0).LastName);
					CM.setSp(this, "FirstName", mListPatient.get(0).FirstName);
					CM.setSp(this, "LastName", mListPatient.get(0).LastName);
					CM.setSp(this, "Email", mListPatient.get(0).Email);
					CM.setSp(this, "CustomerCode", mListPatient.get(0).CustomerCode);

					CM.setSp(this,"isLogin",true);
					if (!(Boolean) CM.getSp(this, "prefs_device_register", false)) {
						WebCallSetToken();
					}
					webcallGetLoginData(mModel.mUsername,mModel.mPassword,mListPatient.get(0).status);
				}
			} catch (IOException e) {
				CM.showPopupCommonValidation(this, e.getMessage(), false);
			} catch (XmlPullParserException e) {
				CM.showPopupCommonValidation(this, e.getMessage(), false);
			}
		}
	}

	/**
	 * status is final so the anonymous handler can pass it to getResponseForLoginData.
	 */
	private void webcallGetLoginData(String strUserName,String strPwd,final String status){
		try {
			VolleyIntialization volleyInit = new VolleyIntialization(this, true, true);
			WebService.GetValidateUser(volleyInit,strUserName,strPwd, new OnVolleyHandler() {
				@Override
				public void onVollySuccess(String result) {
					if (isFinishing())
						return;
					KcsLog.i("WebCalls", result);

					getResponseForLoginData(result,status);
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					CM.showPopupCommonValidation(ViewLoginBase.this, result, false);
				}
			});
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Shares getResponseForLogin's storage and first-run steps, but does not call CM.clearDatabase
	 * and routes using status. In the social path, strEmail and strPassowrd are not set by any of
	 * these requests, so the stored row gets the values of the last credential request in this
	 * activity.
	 */
	private void getResponseForLoginData(String result,String status) {
		if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
			CM.showPopupCommonValidation(this, CM.getValueFromJson("ErrorText", result), false);
		} else {

			/*****************************
			 * storing value in sqlite
			 ******************************/
			if (!getIntent().hasExtra("AddAccount")) {
				Tbl_UserData.deleteAll();
				Model_UserData mUser = new Model_UserData();
				mUser.userId = strEmail;
				mUser.password = strPassowrd;
				mUser.touchLogin = "true";
				Tbl_UserData.Insert(mUser);
			}
			CM.setPrivateSP(ViewLoginBase.this, "isFirst", true);

			SharedPreferences wmbPreference = getSharedPreferences("first_login", MODE_PRIVATE);
			boolean isFirstRun = wmbPreference.getBoolean("firstrun", true);
			if (isFirstRun) {
				wmbPreference.edit().putBoolean("firstrun", false).commit();
				CM.setPrivateSP(ViewLoginBase.this, "installDate", CM.getCurrentDate("dd/MM/yyyy"));
			}
			try {
				Model_Main mModel = CM.JsonParse(new Model_Main(), result);

				ArrayList<Model_User> cList;
				if ("com.carewell".equalsIgnoreCase("com.hconnect")) {
					cList = mModel.mListUserHconnect;
				} else{
					cList = mModel.mListUserClientApp;
				}

				if (cList != null && cList.size() > 0) {
					// Status "0" stores the session and always opens ViewWelcomeTabs, whatever the
					// stakeholder type. Any other status routes by type as below.
					if(status.equalsIgnoreCase("0")) {
						CM.setSp(this, "isLogin", true);
						CM.setSp(this, "username", cList.get(0).FirstName);
						CM.setSp(this, "loginUserName", cList.get(0).FirstName+" "+cList.get(0).LastName);
						CM.setSp(this, "UserId", cList.get(0).UserId);
						CM.setSp(this, "Gender", cList.get(0).Gender);
						CM.setSp(this, "UserName", cList.get(0).UserName);
						CM.setSp(this, "OrgId", cList.get(0).OrgId);
						CM.setSp(this, "CustomerCode", cList.get(0).CustomerCode);
						CM.setSp(this, "stakeHolderType", cList.get(0).StakeHolderType);
						CM.setSp(this, "dob", cList.get(0).doB);
						CM.setSp(this, "FileName", cList.get(0).FileName);
						CM.setSp(this, "password", edtPassword.getText().toString());
						CM.setSp(this, "Age", cList.get(0).Age);
						CM.startActivity(mActivity,ViewWelcomeTabs.class);
					} else {
						CM.setSp(this, "isLogin", true);
						CM.setSp(this, "username", cList.get(0).FirstName);
						CM.setSp(this, "loginUserName", cList.get(0).FirstName+" "+cList.get(0).LastName);
						CM.setSp(this, "UserId", cList.get(0).UserId);
						CM.setSp(this, "Gender", cList.get(0).Gender);
						CM.setSp(this, "UserName", cList.get(0).UserName);
						CM.setSp(this, "OrgId", cList.get(0).OrgId);
						CM.setSp(this, "CustomerCode", cList.get(0).CustomerCode);
						CM.setSp(this, "stakeHolderType", cList.get(0).StakeHolderType);
						CM.setSp(this, "dob", cList.get(0).doB);
						CM.setSp(this, "FileName", cList.get(0).FileName);
						CM.setSp(this, "password", edtPassword.getText().toString());
						CM.setSp(this, "Age", cList.get(0).Age);
						// "D" strips ".0" from DoctorId as in getResponseForLogin. "H" stores
						// DoctorId unchanged and opens ViewStakeHolderHospital.
						if (cList.get(0).StakeHolderType.equalsIgnoreCase("D")) {
							CM.setSp(this, "DoctorId", cList.get(0).DoctorId.replace(".0",""));
							CM.setSp(this, "isDoctor", true);
							CM.setSp(this, "OrganizationName", cList.get(0).OrganizationName);
							CM.setSp(this,CV.PREF_EMAIL, cList.get(0).email);
							CM.setSp(this, "UserName", cList.get(0).UserName);
							CM.startActivity(this, ViewDoctorHome.class);
						} else if (cList.get(0).StakeHolderType.equalsIgnoreCase("H")) {
							CM.setSp(this, "DoctorId", cList.get(0).DoctorId);
							CM.setSp(this, "OrganizationName", cList.get(0).OrganizationName);
							CM.setSp(this, "isHospital", true);
							CM.setSp(this,CV.PREF_EMAIL, cList.get(0).email);
							CM.setSp(this, "UserName", cList.get(0).UserName);
							CM.startActivity(this, ViewStakeHolderHospital.class);
						} else {
							CM.startActivity(this, ViewBaseActivity.class);
							if (!(Boolean) CM.getSp(this, "prefs_device_register", false)) {
								WebCallSetToken();
							}
						}
					}
					// Runs for both status branches once the list is non-empty, so the login
					// screen leaves the back stack.
					finish();
				}
			} catch (IOException e) {
				CM.showPopupCommonValidation(this, e.getMessage(), false);
			} catch (XmlPullParserException e) {
				CM.showPopupCommonValidation(this, e.getMessage(), false);
			}
		}
	}
}
