/*
 * Edits one emergency contact: a name, a phone number and a relationship chosen from the
 * emergency_relationship string array. init binds the views, fills the spinner, wires the clicks
 * and prefills the form from intent extras. Save passes the two text fields to CM.Validation and
 * then sends them through WebService.SetEmergencyInfo, together with the stored customer code and
 * org id. A successful response replaces the local emergency-contact table with the returned list
 * and closes the screen, first starting ViewEmergencyCall when the intent flagged the emergency
 * screen. The calling icon fills both fields from a contact picked on the device once
 * READ_CONTACTS is granted.
 */
package com.health.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.health.NativeApp;
import com.health.R;
import com.health.adapter.AdptSpinnerEditProfile;
import com.health.database.Tbl_EmergencyContact;
import com.health.model.Model_EMCInfoByPatient;
import com.health.model.Model_Main;
import com.health.utils.CM;
import com.health.utils.KcsDrawables;
import com.health.volly.OnVolleyHandler;
import com.health.volly.VolleyIntialization;
import com.health.volly.WebService;
import com.kcsview.KcsButton;
import com.kcsview.KcsLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ViewEditEmergencyProfileBase extends Activity implements View.OnClickListener
{

	/**
	 * Contact id sent with the save call. It starts at 0 and is replaced by the Id extra, so it
	 * becomes null when that extra is absent.
	 */
	String id = "0";
	/**
	 * Field labels passed to CM.Validation, in the same order as the name and number fields given
	 * with them.
	 */
	String[] validate = { "Contact Name", "Contact No" };
	private AppCompatEditText edtContactName;
	private AppCompatEditText edtContactNo;
	private KcsButton btnSave;
	private boolean mISFromEmergency;
	private KcsButton btnCancel;
	Spinner spRelationship;
	LinearLayout lnrrelationship, lnrcontactname, lnrcontactno;
	private ImageView mCallingicn;
	/**
	 * Request code for the contact picker, matched in onActivityResult.
	 */
	final static int PICK_CONTACT = 101;
	Activity thisActivity;
	AdptSpinnerEditProfile adptSpinner;

	/**
	 * Client for the App Indexing API.
	 */
	private GoogleApiClient client;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_editemergencyprofile);
		init();
		// The client is built here and connected in onStart, which runs after onCreate.
		client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
	}

	private void init()
	{
		thisActivity = this;
		spRelationship = (Spinner) findViewById(R.id.editemcprofile_spinnerrelationship);
		lnrcontactname = (LinearLayout) findViewById(R.id.editemcprofile_lnrcontactname);
		lnrrelationship = (LinearLayout) findViewById(R.id.editemcprofile_lnrrelationship);
		lnrcontactno = (LinearLayout) findViewById(R.id.editemcprofile_lnrcontactno);
		btnSave = (KcsButton) findViewById(R.id.editemcprofile_btnSave);
		btnCancel = (KcsButton) findViewById(R.id.editemcprofile_btnCancel);
		edtContactName = (AppCompatEditText) findViewById(R.id.editemcprofile_edtContactName);
		edtContactNo = (AppCompatEditText) findViewById(R.id.editemcprofile_edtContactNo);
		mCallingicn = (ImageView) findViewById(R.id.icon_calling);

		// The same tes array feeds both the spinner adapter and the index lookup below, so a
		// relation's index in it is also its spinner position.
		String tes[] = getResources().getStringArray(R.array.emergency_relationship);
		ArrayList<String> list = new ArrayList<String>(Arrays.asList(tes));
		adptSpinner = new AdptSpinnerEditProfile(this, R.layout.row_spinner_editprofile, list);
		spRelationship.setAdapter(adptSpinner);

		btnSave.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		mCallingicn.setOnClickListener(this);

		KcsDrawables.setPurpleFill(btnSave, this);
		KcsDrawables.setBlckFill(btnCancel, this);

		setData();

		if (getIntent() != null)
		{
			id = getIntent().getStringExtra("Id");
			String sName = getIntent().getStringExtra("Name");
			String sRelation = getIntent().getStringExtra("Relation");
			String sContactNo = getIntent().getStringExtra("ContactNo");
			// Stays false unless the extra is present; it decides where the screen goes after a
			// successful save.
			if (getIntent().hasExtra("is from emergency screen"))
			{
				mISFromEmergency = getIntent().getExtras().getBoolean("is from emergency screen");
			}
			edtContactName.setText(sName);
			edtContactNo.setText(sContactNo);

			ArrayList<String> relationList = new ArrayList<String>(Arrays.asList(tes));
			if (TextUtils.isEmpty(sRelation))
			{
				// With no relation given, the first entry is overwritten with Select as a
				// placeholder, and a new adapter on the row_spinner layout replaces the first one.
				// webcallSetEmergencyInfo later sends an empty relationship for that entry.
				tes[0] = "Select";
				relationList = new ArrayList<String>(Arrays.asList(tes));
				adptSpinner = new AdptSpinnerEditProfile(this, R.layout.row_spinner, relationList);
				spRelationship.setAdapter(adptSpinner);

			}
			else
			{
				// Example: if the relation is the third entry of tes, indexOf returns 2 and the
				// spinner opens on that entry.
				int position = Arrays.asList(tes).indexOf(sRelation);
				spRelationship.setSelection(position);
			}
		}

		Tracker t = ((NativeApp) getApplication()).getTracker(NativeApp.TrackerName.APP_TRACKER);
		t.setScreenName("Northwind_EMERGENCY_PROFILE");
		t.send(new HitBuilders.ScreenViewBuilder().build());
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// The client is connected before the indexing start call; in onStop it is disconnected
		// only after the end call.
		client.connect();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
		AppIndex.AppIndexApi.start(client, getIndexApiAction());
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		AppIndex.AppIndexApi.end(client, getIndexApiAction());
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		client.disconnect();
	}

	private void setData()
	{
		// Each listener returns true, so the row consumes every touch and acts only when the
		// finger lifts.
		lnrcontactname.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				int action = event.getAction();
				if (MotionEvent.ACTION_UP == action)
				{
					CM.ShowKeyBoard(ViewEditEmergencyProfileBase.this);
				}

				return true;
			}
		});

		lnrrelationship.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				int action = event.getAction();
				if (MotionEvent.ACTION_UP == action)
				{
					spRelationship.performClick();
				}

				return true;
			}
		});

		lnrcontactno.setOnTouchListener(new View.OnTouchListener()
		{

			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				int action = event.getAction();
				if (MotionEvent.ACTION_UP == action)
				{
					CM.ShowKeyBoard(ViewEditEmergencyProfileBase.this);
				}

				return true;
			}
		});

	}

	@Override
	public void onClick(View v)
	{
		// Views are matched by identity, because this activity is the one listener for all three.
		if (v == btnSave)
		{
			String sMsg = CM.Validation(validate, edtContactName, edtContactNo);
			// Any result other than valid, in any case, is shown in a popup and nothing is sent.
			if (!sMsg.equalsIgnoreCase("valid"))
			{
				CM.showPopupCommonValidation(thisActivity, sMsg, false);
			}
			else
			{
				webcallSetEmergencyInfo();
			}
		}
		else if (v == btnCancel)
		{
			CM.finishActivity(thisActivity);
		}
		else if (v == mCallingicn)
		{
			// Otherwise request code 114 is passed on, and onRequestPermissionsResult opens the
			// picker for that code when the first result is granted.
			if (CM.isPermissioAllowed(thisActivity, Manifest.permission.READ_CONTACTS))
			{
				ReadContact();
			}
			else
			{
				// 114: request code for the contacts permission
				CM.requestPermission(thisActivity, Manifest.permission.READ_CONTACTS, 114);
			}
		}
	}

	private void ReadContact()
	{
		Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		startActivityForResult(contactPickerIntent, PICK_CONTACT);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
	{
		switch (requestCode)
		{
			case 114:
			{
				// An empty results array is treated the same as a denial.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				{
					ReadContact();
				}
				else
				{
					Toast.makeText(thisActivity, "The app was not allowed to read your contact.", Toast.LENGTH_LONG).show();
				}
				break;
			}

		}
	}

	@Override
	public void onActivityResult(int reqCode, int resultCode, Intent data)
	{
		super.onActivityResult(reqCode, resultCode, data);

		switch (reqCode)
		{
			case (PICK_CONTACT):
				if (resultCode == Activity.RESULT_OK)
				{

					Uri contactData = data.getData();
					// The picked contact's row supplies its id, its has-phone flag and its display
					// name.
					Cursor c = managedQuery(contactData, null, null, null, null);
					String contactId = null;
					String phoneNumber = null;
					if (c.moveToFirst())
					{
						contactId = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

						String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

						// Phone numbers live in a separate table keyed by contact id; only the
						// first row's number is used for a contact that has several.
						if (hasPhone.equalsIgnoreCase("1"))
						{
							Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
							    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { contactId }, null);
							phones.moveToFirst();
							phoneNumber = phones
							    .getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
						}
						String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

						// Both fields are overwritten on every pick and blanked when the contact
						// lacks a name or number, so no value from an earlier pick remains.
						if (!TextUtils.isEmpty(name) && name != null)
						{
							edtContactName.setText(name);
						}
						else
						{
							edtContactName.setText("");
						}
						if (phoneNumber != null && !TextUtils.isEmpty(phoneNumber))
						{
							edtContactNo.setText(phoneNumber);
						}
						else
						{
							edtContactNo.setText("");
						}
					}
				}
				break;
		}
	}

	/**
	 * Web Call
	 */
	private void webcallSetEmergencyInfo()
	{
		try
		{
			VolleyIntialization volley = new VolleyIntialization(this, true, true);
			String sCustomerCode = (String) CM.getSp(this, "CustomerCode", "");
			String sOrgId = (String) CM.getSp(this, "OrgId", "");
			String sRelationship = spRelationship.getSelectedItem().toString();
			// Maps the placeholder entry back to an empty relationship before sending.
			if (sRelationship.equalsIgnoreCase("Select"))
			{
				sRelationship = "";
			}
			String sName = edtContactName.getText().toString();
			String sEmcNo = edtContactNo.getText().toString();
			WebService.SetEmergencyInfo(volley, sCustomerCode, sOrgId, id, sRelationship, sName, sEmcNo,
			    new OnVolleyHandler()
				{
					@Override
					public void onVollySuccess(String res)
					{
						// A response that arrives while the screen is finishing is dropped, so no
						// table write or navigation follows it.
						if (isFinishing())
							return;

						KcsLog.i("WebCalls", res);
						getResponseForSetEmergencyInfo(res);
					}

					@Override
					public void onVollyError(String res)
					{
						KcsLog.i("WebCalls", res);
						CM.showPopupCommonValidation(thisActivity, res, false);
					}
				});

		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	private void getResponseForSetEmergencyInfo(String res)
	{
		String Error = "Status";
		String errorText = "ErrorText";
		// A Status of Fail, in any case, shows the response's ErrorText value; any other status
		// goes on to parsing.
		if (CM.getValueFromJson(Error, res).equalsIgnoreCase("Fail"))
		{
			CM.showPopupCommonValidation(ViewEditEmergencyProfileBase.this,
			    CM.getValueFromJson(errorText, res), false);
		}
		else
		{
			try
			{
				Model_Main mModel_Main = CM.JsonParse(new Model_Main(), res);
				ArrayList<Model_EMCInfoByPatient> mListEMC = mModel_Main.mListEMC;
				// Only a non-empty list replaces the table. All rows are deleted before the
				// insert, so the table then holds exactly the returned contacts. With a null or
				// empty list, the screen stays open and nothing is shown.
				if (mListEMC != null && mListEMC.size() > 0)
				{
					Tbl_EmergencyContact.deleteAll();
					Tbl_EmergencyContact.Insert(mListEMC);
					// ViewEmergencyCall is started before this screen finishes.
					if (mISFromEmergency)
					{
						CM.startActivity(new Intent(thisActivity, ViewEmergencyCall.class), thisActivity);
						CM.finishActivity(thisActivity);
					}
					else
					{
						CM.finishActivity(thisActivity);
					}
				}
			}
			catch (IOException e)
			{
				CM.showPopupCommonValidation(ViewEditEmergencyProfileBase.this, e.getMessage(), false);
			}
			catch (XmlPullParserException e)
			{
				CM.showPopupCommonValidation(ViewEditEmergencyProfileBase.this, e.getMessage(), false);
			}
		}
	}

	/**
	 * Builds the view action reported to the App Indexing API.
	 */
	public Action getIndexApiAction()
	{
		// A fresh action with the same name, URL and status is built for each start and end call,
		// so both calls describe the same page.
		Thing object = new Thing.Builder().setName("ViewEditEmergencyProfileBase Page")
		    .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]")).build();
		return new Action.Builder(Action.TYPE_VIEW).setObject(object).setActionStatus(Action.STATUS_TYPE_COMPLETED).build();
	}
}
