/*
 * Lets a user find their account by user name, mobile number or e-mail and have a new password
 * sent to it. Views come from findViewById, and the list uses an anonymous AdptViewForgotPassword
 * subclass that reads mListPatientInfo directly. A search, from the button or the keyboard's
 * search key, validates the field, hides the keyboard and sends the trimmed text to
 * GetPatientInformationByMobileOReMAILORUserName. The reply replaces the list contents, the
 * adapter is notified, and a no-record label shows when the list is empty. Each row's button sends
 * that row's account to SetForgotPassword, and the outcome is shown in a popup.
 */
package com.health.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.health.R;
import com.health.adapter.AdptViewForgotPassword;
import com.health.model.Model_GetPatientInformation;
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
import java.util.ArrayList;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Forgotten password: the accounts that match the typed user name, mobile number or e-mail are
 * listed, and "send password" on a row asks the server to send that account a new password. The
 * next login with it is a first login, so the user is asked to choose an own password.
 */
public abstract class ViewForgotPasswordBase extends AppCompatActivity implements View.OnClickListener {

	private ImageView imgBack;
	private AppCompatEditText edtValue;
	private KcsButton btnSearch;
	private KcsTextView txtNoRecord;
	private RecyclerView mRecyclerView;
	/**
	 * The field label handed to CM.Validation, one entry for the single field it checks.
	 */
	String[] strValidate = new String[]{"user name / mobile no. / email id"};
	/**
	 * Shared by the search reply, which clears and refills it, and the adapter, which reads it on
	 * every count and bind.
	 */
	private ArrayList<Model_GetPatientInformation> mListPatientInfo = new ArrayList<Model_GetPatientInformation>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_forgot_password);
		init();
	}

	private void init() {
		imgBack = (ImageView) findViewById(R.id.icon_back);
		edtValue = (AppCompatEditText) findViewById(R.id.forgotpassword_edtValue);
		btnSearch = (KcsButton) findViewById(R.id.forgotpassword_btnSearch);
		txtNoRecord = (KcsTextView) findViewById(R.id.forgotpassword_txtNoRecord);
		mRecyclerView = (RecyclerView) findViewById(R.id.forgotpassword_recyclerview);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The adapter shows the rows of mListPatientInfo; its own base binds no data.
		mRecyclerView.setAdapter(new AdptViewForgotPassword(this) {
			@Override
			public int getItemCount() {
				// The count is read from the activity's list, so notifyDataSetChanged after a
				// reply is all it takes to refresh the rows.
				return mListPatientInfo.size();
			}

			@Override
			public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
				super.onBindViewHolder(holder, position);
				final Model_GetPatientInformation mInfo = mListPatientInfo.get(position);
				View v = holder.itemView;
				((TextView) v.findViewById(R.id.row_forgotpassword_nameValue)).setText(mInfo.FirstName);
				((TextView) v.findViewById(R.id.row_forgotpassword_usernameValue)).setText(mInfo.UserName);
				((TextView) v.findViewById(R.id.row_forgotpassword_mobilenoValue)).setText(mInfo.Mobile);
				((TextView) v.findViewById(R.id.row_forgotpassword_emailValue)).setText(mInfo.Email);
				// The listener is set again on every bind, so a recycled row sends the password
				// for the account it shows now, captured as mInfo.
				v.findViewById(R.id.row_forgotpassword_btnsendpassword).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						webcallForgotPassword(mInfo);
					}
				});
			}
		});

		KcsDrawables.setPurpleFill(btnSearch, this);
		imgBack.setOnClickListener(this);
		btnSearch.setOnClickListener(this);
		edtValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// The keyboard's search key takes the same path as the button, validation
					// included.
					onClick(btnSearch);
					return true;
				}
				// Other editor actions return false so their default handling still happens.
				return false;
			}
		});
	}

	@Override
	public void onClick(View view) {
		if (view == imgBack) {
			CM.finishActivity(this);
		} else if (view == btnSearch) {
			// Validation returns the literal "valid" when the field passes, and otherwise the
			// message to show.
			String strVal = CM.Validation(strValidate, edtValue);
			if (!strVal.equalsIgnoreCase("valid")) {
				CM.showPopupCommonValidation(this, strVal, false);
			} else {
				CM.hideSoftKeyboard(this, edtValue);
				// The text is trimmed, so spaces around a typed name, number or address are not
				// sent.
				webcallGetPatientInformation(edtValue.getText().toString().trim());
			}
		}
	}

	/*************************************************************
	 * used to find the accounts for a user name, mobile no. or email id
	 ************************************************************/
	private void webcallGetPatientInformation(String strValue) {
		try {
			VolleyIntialization volleyInit = new VolleyIntialization(this, true, true);
			WebService.GetPatientInformationByMobileOReMAILORUserName(volleyInit, strValue, new OnVolleyHandler() {
				@Override
				public void onVollySuccess(String result) {
					if (isFinishing())
						return;
					KcsLog.i("WebCalls", result);
					getResponseForPatientInformation(result);
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					// A network error shows the raw result text in a popup, and the list keeps its
					// previous rows.
					CM.showPopupCommonValidation(ViewForgotPasswordBase.this, result, false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void getResponseForPatientInformation(String result) {
		// The list is cleared first, so a "Fail" status or a parse error ends with an empty list
		// and the no-record label, not the previous search's rows.
		mListPatientInfo.clear();
		if (!CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
			try {
				Model_Main mModel = CM.JsonParse(new Model_Main(), result);
				// A reply without the list leaves it empty instead of failing.
				if (mModel.mListPatientInfo != null) {
					mListPatientInfo.addAll(mModel.mListPatientInfo);
				}
			} catch (IOException e) {
				CM.showPopupCommonValidation(this, e.getMessage(), false);
			} catch (XmlPullParserException e) {
				CM.showPopupCommonValidation(this, e.getMessage(), false);
			}
		}
		// Example: three matches hide the label and show three rows, while zero matches show the
		// label over an empty list.
		txtNoRecord.setVisibility(mListPatientInfo.size() > 0 ? View.GONE : View.VISIBLE);
		mRecyclerView.getAdapter().notifyDataSetChanged();
	}

	/*************************************************************
	 * used to ask the server to send a new password to the account
	 ************************************************************/
	private void webcallForgotPassword(final Model_GetPatientInformation mInfo) {
		try {
			VolleyIntialization volleyInit = new VolleyIntialization(this, true, true);
			// Sends the row's user id, user name, e-mail and mobile as the search reply gave them.
			WebService.SetForgotPassword(volleyInit, mInfo.UserId, mInfo.UserName, mInfo.Email, mInfo.Mobile, new OnVolleyHandler() {
				@Override
				public void onVollySuccess(String result) {
					if (isFinishing())
						return;
					KcsLog.i("WebCalls", result);
					// On "Fail" the server's ErrorText is shown, and the screen stays open for
					// another row or a new search.
					if (CM.getValueFromJson("Status", result).equalsIgnoreCase("Fail")) {
						CM.showPopupCommonValidation(ViewForgotPasswordBase.this, CM.getValueFromJson("ErrorText", result), false);
					} else {
						// OK closes this screen, so the user is back on the login screen.
						CM.showPopupCommonValidation(ViewForgotPasswordBase.this,
								getString(R.string.forgotpassword_msg_sent, mInfo.UserName), true);
					}
				}

				@Override
				public void onVollyError(String result) {
					KcsLog.i("WebCalls", result);
					CM.showPopupCommonValidation(ViewForgotPasswordBase.this, result, false);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
