/*
 * Every method here follows one path: a fresh JSONObject is filled from the method's arguments,
 * then handed with an address and an HTTP method to the VolleyIntialization instance the caller
 * passes in. The class keeps no fields, so calls never share a body, and any number of them can be
 * built one after another. The reply, success or failure, reaches the caller only through the
 * OnVolleyHandler argument, because every method returns void. Some flows still need calls in a
 * set order, such as SetOTP before SetNewPatient, or
 * GetPatientInformationByMobileOReMAILORUserName before SetForgotPassword. The only conversions
 * done here are SetSendLabEmail turning a Gson array into an org.json array and GetHealthTips
 * appending its title to the query string.
 */
package com.health.volly;

import com.android.volley.Request;
import com.google.gson.JsonArray;
import com.health.model.Model_WelcomeData;
import com.health.utils.URLS;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One static method per server call. Each builds its JSON body from its arguments (keys from
 * WebServiceTag where one fits) and sends it to its URLS address through
 * VolleyIntialization.vollyStringRequestCall, which shows the dialog, logs the call and hands the
 * trimmed reply to the handler. Calls without arguments are plain GETs.
 */
public class WebService {

	// region session, accounts, device

	/**
	 * Logs in with user name (or e-mail) and password.
	 */
	public static void GetValidateUser(VolleyIntialization v, String userName, String password, OnVolleyHandler h) throws JSONException {
		// Each body starts empty, and only the puts below fill it. With org.json, putting a null
		// String removes the key instead of writing JSON null, so a null userName sends a body
		// with only the password key. put throws JSONException for a null key, and that exception
		// passes straight out to the caller.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STRUSERNAME, userName);
		jsonObject.put(WebServiceTag.TAG_STRPASSWORD, password);
		// For userName "asha" and password "pw1", the body holds exactly those two string fields.
		// Nothing is returned here, so success or a failed login can only be seen in h.
		v.vollyStringRequestCall(URLS.WEB_LOGIN, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Logs in as a family member after switching account.
	 */
	public static void GetValidateUserVthree(VolleyIntialization v, String userName, String password, OnVolleyHandler h) throws JSONException {
		// The keys and the body shape match GetValidateUser exactly. Only the address on the call
		// line below tells the two logins apart, so renaming a key in one method means checking
		// the other.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STRUSERNAME, userName);
		jsonObject.put(WebServiceTag.TAG_STRPASSWORD, password);
		// The server cannot tell this body from a plain login, so the choice of this address alone
		// selects the family-member login flow.
		v.vollyStringRequestCall(URLS.WEB_GET_VALIDATEUSER_VTHREE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Validates another user and links that account to the family of customerCode (the logged-in
	 * customer).
	 */
	public static void AddFamilyAccountAndValidateUser(VolleyIntialization v, String userName, String password, String customerCode, OnVolleyHandler h) throws JSONException {
		// userName and password belong to the account being linked, while customerCode is the
		// customer doing the linking. Mixing them up would validate the wrong account.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STRUSERNAME, userName);
		jsonObject.put(WebServiceTag.TAG_STRPASSWORD, password);
		// This key is the only difference from a login body. Without it, the body would be
		// indistinguishable from GetValidateUser's.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		v.vollyStringRequestCall(URLS.WEB_GET_ADDFAMILYACCOUNT_AND_VALIDATEUSER, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists the accounts linked to the customer.
	 */
	public static void GetFamilyMemberAccount(VolleyIntialization v, String customerCode, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// customerCode is the body's only key. A null code drops the key and sends an empty
		// object.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		v.vollyStringRequestCall(URLS.WEB_GET_FAMILYMEMBER_ACCOUNT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the login of one linked account.
	 */
	public static void GetFamilyAccountLoginInfo(VolleyIntialization v, String familyMemberCode, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// This key is a literal rather than a WebServiceTag constant, so a change on the server
		// side has to be made by hand here as well.
		jsonObject.put("FamilyMemberCode", familyMemberCode);
		// The reply to this call is what a later GetValidateUserVthree needs. The two calls are
		// only linked through the caller.
		v.vollyStringRequestCall(URLS.WEB_GET_FAMILYACCOUNT_LOGININFO, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Registers the device's push token ("A" = Android).
	 */
	public static void SetUserTokenDetails(VolleyIntialization v, String userId, String deviceId, String tokenId, String deviceType, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// All four values go out as JSON strings. deviceType is sent exactly as given, for example
		// "A", and nothing here checks it.
		jsonObject.put(WebServiceTag.TAG_USERID, userId);
		jsonObject.put(WebServiceTag.TAG_DEVICEID, deviceId);
		jsonObject.put(WebServiceTag.TAG_TOKENID, tokenId);
		jsonObject.put(WebServiceTag.TAG_DEVICETYPE, deviceType);
		// The same device can call this again with a new tokenId, and the body is rebuilt from
		// scratch each time.
		v.vollyStringRequestCall(URLS.WEB_SETUSERTOKENID, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Creates (or finds) the patient of a Facebook sign-in; fileName is the profile picture
	 * address.
	 */
	public static void SetNewPatientForFB(VolleyIntialization v, String firstName, String faceBookId, String email, String mobile, String fileName, String lastName, String password, OnVolleyHandler h) throws JSONException {
		// fileName goes under TAG_FILENAME, the same key SetAddDocument uses for its file name.
		// Here it holds the picture address from the sign-in.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STRFIRSTNAME, firstName);
		// This key is the only one that differs from SetNewPatientForGmail's body. All the other
		// six keys and their order are the same.
		jsonObject.put(WebServiceTag.TAG_STR_FACEBOOKID, faceBookId);
		jsonObject.put(WebServiceTag.TAG_STREMAIL, email);
		jsonObject.put(WebServiceTag.TAG_STRMOBILE, mobile);
		jsonObject.put(WebServiceTag.TAG_FILENAME, fileName);
		jsonObject.put(WebServiceTag.TAG_STRLASTNAME, lastName);
		// The password is sent with the social sign-in data. A null password drops the key, and
		// then the body has six fields.
		jsonObject.put(WebServiceTag.TAG_STRPASSWORD, password);
		// Facebook sign-ups go only to this address. The Google variant below posts to its own
		// address.
		v.vollyStringRequestCall(URLS.WEB_POST_SET_NEWPATIENT_FORFB, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Creates (or finds) the patient of a Google sign-in; fileName is the profile picture address.
	 */
	public static void SetNewPatientForGmail(VolleyIntialization v, String firstName, String gmailId, String email, String mobile, String fileName, String lastName, String password, OnVolleyHandler h) throws JSONException {
		// The body matches SetNewPatientForFB except for the sign-in id key, so changes to shared
		// keys belong in both methods.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STRFIRSTNAME, firstName);
		// The Google account id goes under its own tag. Putting it under TAG_STR_FACEBOOKID would
		// make the server treat it as a Facebook id.
		jsonObject.put(WebServiceTag.TAG_STR_GMAILID, gmailId);
		jsonObject.put(WebServiceTag.TAG_STREMAIL, email);
		jsonObject.put(WebServiceTag.TAG_STRMOBILE, mobile);
		jsonObject.put(WebServiceTag.TAG_FILENAME, fileName);
		jsonObject.put(WebServiceTag.TAG_STRLASTNAME, lastName);
		jsonObject.put(WebServiceTag.TAG_STRPASSWORD, password);
		// The Google sign-up address is separate from the Facebook one, even though the bodies
		// carry the same fields.
		v.vollyStringRequestCall(URLS.WEB_POST_SET_NEWPATIENT_FORGMAIL, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Sends a one-time password to the mobile number and e-mail of a new patient.
	 */
	public static void SetOTP(VolleyIntialization v, String firstName, String mobile, String email, OnVolleyHandler h) throws JSONException {
		// The first name, mobile and e-mail sent here are sent again by SetNewPatient with the
		// code. If they change between the two calls, the code is checked against different data.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STRFIRSTNAME, firstName);
		jsonObject.put(WebServiceTag.TAG_STRMOBILE, mobile);
		jsonObject.put(WebServiceTag.TAG_STREMAIL, email);
		// This step only asks for the code. No account is created until SetNewPatient posts the
		// typed code.
		v.vollyStringRequestCall(URLS.WEB_SETOTP, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Creates a patient account once the one-time password is typed.
	 */
	public static void SetNewPatient(VolleyIntialization v, String firstName, String lastName, String mobile, String email, String password, String otp, OnVolleyHandler h) throws JSONException {
		// The body repeats the SetOTP fields and adds the last name, password and code. The three
		// shared keys use the same tags as SetOTP.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STRFIRSTNAME, firstName);
		jsonObject.put(WebServiceTag.TAG_STRLASTNAME, lastName);
		jsonObject.put(WebServiceTag.TAG_STRMOBILE, mobile);
		jsonObject.put(WebServiceTag.TAG_STREMAIL, email);
		jsonObject.put(WebServiceTag.TAG_STRPASSWORD, password);
		// "OTP" is a literal key. The code goes out as a string, so a code typed as "0042" keeps
		// its leading zeros.
		jsonObject.put("OTP", otp);
		// The reply to this call is the result of account creation. A wrong or expired code is
		// reported there, not by an exception here.
		v.vollyStringRequestCall(URLS.WEB_SETNEWPATIENT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Finds the accounts matching a mobile number, e-mail or user name (forgotten password).
	 */
	public static void GetPatientInformationByMobileOReMAILORUserName(VolleyIntialization v, String searchValue, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// One key carries the typed value whatever its kind. The body does not say whether "9876"
		// is a mobile number or part of a user name.
		jsonObject.put(WebServiceTag.TAG_STR_SEARCHVALUE, searchValue);
		v.vollyStringRequestCall(URLS.WEB_GetPatientInformationByMobileOReMAILORUserName, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Sends the password of one account to its e-mail and mobile.
	 */
	public static void SetForgotPassword(VolleyIntialization v, String userId, String userName, String email, String mobile, OnVolleyHandler h) throws JSONException {
		// The body sends both the account's id and its contact values. userId picks the account,
		// and the others say where the password goes.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_USERID, userId);
		jsonObject.put(WebServiceTag.TAG_STRUSERNAME, userName);
		jsonObject.put(WebServiceTag.TAG_STREMAIL, email);
		jsonObject.put(WebServiceTag.TAG_STRMOBILE, mobile);
		// This goes to the forgot-password address. SetPasswordDetail uses a different address and
		// sends the new password itself.
		v.vollyStringRequestCall(URLS.WEB_SETFORGOTPASSWORD, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Changes the password of a user.
	 */
	public static void SetPasswordDetail(VolleyIntialization v, String userId, String orgId, String newPassword, OnVolleyHandler h) throws JSONException {
		// userId and orgId select the user. No old password is put in this body, only the new one.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_USERID, userId);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		jsonObject.put(WebServiceTag.TAG_STRNEWPASSWORD, newPassword);
		// A null newPassword drops its key, so the server receives only the two ids.
		v.vollyStringRequestCall(URLS.WEB_CHANGEPASSWORD, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Saves the welcome wizard: personal data, the emergency contact (relation keys) and health
	 * data; a null field is left out.
	 */
	public static void SetWelcomeProfileData(VolleyIntialization v, String customerCode, String orgId, Model_WelcomeData data, OnVolleyHandler h) throws JSONException {
		// data must not be null. Reading data.BrandName on a null model throws
		// NullPointerException before any request is sent.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		// BrandName, SufferFrom, Allergic and TakeMedicines use literal keys. The other keys come
		// from WebServiceTag constants shared with other forms.
		jsonObject.put("BrandName", data.BrandName);
		jsonObject.put(WebServiceTag.TAG_STRFIRSTNAME, data.FirstName);
		jsonObject.put(WebServiceTag.TAG_STRLASTNAME, data.LastName);
		jsonObject.put(WebServiceTag.TAG_STREMAIL, data.Email);
		// The emergency contact goes under the relation keys that SetEmergencyInfo also uses.
		// Changing those tags affects both forms.
		jsonObject.put(WebServiceTag.TAG_STRRELATIONFNAME, data.ContactName);
		jsonObject.put(WebServiceTag.TAG_STRRELATIONMOBILE, data.ContactNo);
		jsonObject.put(WebServiceTag.TAG_STRRELATION, data.RelationShip);
		// Height and weight use TAG_STRHEIGHT and TAG_STRWEIGHT, the same tags as
		// SetbodyDimension. SetAddGoal uses the differently named TAG_STR_HEIGHT and
		// TAG_STR_WEIGHT.
		jsonObject.put(WebServiceTag.TAG_STRHEIGHT, data.Height);
		jsonObject.put(WebServiceTag.TAG_STRWEIGHT, data.Weight);
		jsonObject.put(WebServiceTag.TAG_STRBLOODGROUP, data.BloodGroup);
		jsonObject.put(WebServiceTag.TAG_STRACTIVITYLEVEL, data.ActivityLevel);
		jsonObject.put(WebServiceTag.TAG_STRDOB, data.Dob);
		jsonObject.put(WebServiceTag.TAG_STRGENDER, data.Gender);
		// These three health answers are put last, using literal keys with the model's field
		// values as they are.
		jsonObject.put("SufferFrom", data.SufferFrom);
		jsonObject.put("Allergic", data.Allergic);
		jsonObject.put("TakeMedicines", data.TakeMedicines);
		// Posted once with all three parts of the wizard. Nothing is sent for the separate wizard
		// steps.
		v.vollyStringRequestCall(URLS.WEB_SETWELCOMEPROFILEDATA, Request.Method.POST, jsonObject, h);
	}
	// endregion

	// region profile, emergency contacts, insurance

	/**
	 * Gets the whole profile: personal data, emergency contacts, insurance, medications,
	 * conditions, allergies, health problems, follow-up.
	 */
	public static void GetPersonalProfileByCustomerCode(VolleyIntialization v, String customerCode, String orgId, OnVolleyHandler h) throws JSONException {
		// This body is the customer and organisation pair that many reads below also send.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		// The reply holds all profile sections at once. The edit methods that follow each save one
		// section to its own address.
		v.vollyStringRequestCall(URLS.WEB_GETPERSONALPROFILE_VTWO, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Saves the personal details.
	 */
	public static void SetPersonalEditProfileById(VolleyIntialization v, String customerCode, String orgId, String firstName, String lastName, String address, String dob, String mobile, String bloodGroup, String email, String gender, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The ten keys are all strings, and any argument left null drops its key. The date of
		// birth is sent in whatever form the caller built.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		jsonObject.put(WebServiceTag.TAG_STRFIRSTNAME, firstName);
		jsonObject.put(WebServiceTag.TAG_STRLASTNAME, lastName);
		// The address goes under TAG_STRPOSTALADDRESS, while SetAppointmentAddUpdate and
		// BookHomeVisitEmailSend use TAG_ADDRESS. The keys are not interchangeable.
		jsonObject.put(WebServiceTag.TAG_STRPOSTALADDRESS, address);
		jsonObject.put(WebServiceTag.TAG_STRDOB, dob);
		jsonObject.put(WebServiceTag.TAG_STRMOBILE, mobile);
		jsonObject.put(WebServiceTag.TAG_STRBLOODGROUP, bloodGroup);
		jsonObject.put(WebServiceTag.TAG_STREMAIL, email);
		jsonObject.put(WebServiceTag.TAG_STRGENDER, gender);
		// Every personal field goes in one POST. The body has no partial-update marker.
		v.vollyStringRequestCall(URLS.WEB_SETPERSONAL_EDITPROFILE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Uploads the profile photo (Base64 text).
	 */
	public static void SetProfileImage(VolleyIntialization v, String customerCode, String image, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// Only the customer code and the image are sent, with no organisation id.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// The whole photo travels as one JSON string under TAG_BYTEARRAYIN, so the body grows with
		// the image. For example, a 300 KB picture becomes about 400 KB of Base64 text.
		jsonObject.put(WebServiceTag.TAG_BYTEARRAYIN, image);
		v.vollyStringRequestCall(URLS.WEB_SETPROFILEIMAGE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Adds (id "0") or updates an emergency contact.
	 */
	public static void SetEmergencyInfo(VolleyIntialization v, String customerCode, String orgId, String id, String relation, String name, String mobile, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		// The same key set serves adding and updating, so only this value decides which happens.
		jsonObject.put(WebServiceTag.TAG_ID, id);
		// The relation, name and mobile use the same tags as the welcome wizard's emergency
		// contact, so both forms write the same fields.
		jsonObject.put(WebServiceTag.TAG_STRRELATION, relation);
		jsonObject.put(WebServiceTag.TAG_STRRELATIONFNAME, name);
		jsonObject.put(WebServiceTag.TAG_STRRELATIONMOBILE, mobile);
		// The reply reaches h. This method does not reload the contact list.
		v.vollyStringRequestCall(URLS.WEB_SETEMERGENCYINFO, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Deletes an emergency contact.
	 */
	public static void SetDeleteEmergencyInfo(VolleyIntialization v, String id, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The body holds only the id, with no customer code, unlike SetDeleteInsuranceInfo, which
		// sends both.
		jsonObject.put(WebServiceTag.TAG_ID, id);
		v.vollyStringRequestCall(URLS.WEB_SETDELETEEMERGENCYINFO, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Adds (id "0") or updates an insurance policy with its premium reminder.
	 */
	public static void SetInsuranceInfoAdd(VolleyIntialization v, String customerCode, String id, String insuranceCompany, String planName, String expirationDate, String policyNo, String paybackDetails, String nextPremiumDate, String premiumAmount, String frequency, String alarmDate, String alarmTime, String isSetAlarm, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The policy id goes under TAG_STR_INSURANCE_ID when saving. SetDeleteInsuranceInfo sends
		// the same kind of id under TAG_ID.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STR_INSURANCE_ID, id);
		jsonObject.put(WebServiceTag.TAG_STR_INSURANCE_COMPANY, insuranceCompany);
		jsonObject.put(WebServiceTag.TAG_STR_INSURANCE_PLAN_NAME, planName);
		jsonObject.put(WebServiceTag.TAG_STR_EXPIRATIONDATE, expirationDate);
		jsonObject.put(WebServiceTag.TAG_STR_INSURANCE_POLICYNO, policyNo);
		jsonObject.put(WebServiceTag.TAG_STR_PAY_BACK_DETAIL, paybackDetails);
		// The premium date, amount and frequency are passed as the caller formatted them. An
		// amount of "1500.50" stays a string and is not parsed here.
		jsonObject.put(WebServiceTag.TAG_STR_NEXT_PREMIUMDATE, nextPremiumDate);
		jsonObject.put(WebServiceTag.TAG_STR_PREMIUMAMOUNT, premiumAmount);
		jsonObject.put(WebServiceTag.TAG_STR_FREQUENCY, frequency);
		jsonObject.put(WebServiceTag.TAG_STR_PREMIUMALARMDATE, alarmDate);
		jsonObject.put(WebServiceTag.TAG_STR_PREMIUMALARMTIME, alarmTime);
		// isSetAlarm is a String, so "true" goes out as a quoted string rather than a JSON
		// boolean. The alarm date and time above are sent whatever its value.
		jsonObject.put(WebServiceTag.TAG_STR_IS_SET_ALARM, isSetAlarm);
		// One address serves both adding and updating, so the id is what tells them apart.
		v.vollyStringRequestCall(URLS.WEB_POST_INSURANCE_ADD, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Deletes an insurance policy.
	 */
	public static void SetDeleteInsuranceInfo(VolleyIntialization v, String customerCode, String id, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// The delete uses the generic TAG_ID rather than the insurance id tag used when saving.
		jsonObject.put(WebServiceTag.TAG_ID, id);
		v.vollyStringRequestCall(URLS.WEB_POST_INSURANCE_DELETE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * E-mails the emergency medical card.
	 */
	public static void GetShareEmergencyRecords(VolleyIntialization v, String email, String customerCode, String orgId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The address comes first, followed by the customer code and organisation id. No record
		// kinds are chosen here, unlike GetShareSummaryRecords.
		jsonObject.put(WebServiceTag.TAG_STREMAIL, email);
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		// The card is built and mailed elsewhere. The only thing that reaches h is the reply to
		// this POST.
		v.vollyStringRequestCall(URLS.WEB_GET_SHARE_EMERGENCY_RECORDS, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Shares a health summary of the chosen record kinds (recordShare, comma-separated) by e-mail,
	 * or with the doctor of the appointment just booked (fromBookAppointment "true", e-mail
	 * empty).
	 */
	public static void GetShareSummaryRecords(VolleyIntialization v, String customerCode, String orgId, String email, String recordShare, String fromBookAppointment, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		jsonObject.put(WebServiceTag.TAG_STREMAIL, email);
		// recordShare is one comma-separated string, not a JSON array. For example,
		// "Medication,Allergy" is sent as that exact text.
		jsonObject.put(WebServiceTag.TAG_RECORDSHARE, recordShare);
		// Here the flag is a String, so "true" is sent quoted. SetBookAppointment puts a boolean
		// under this same tag, which sends an unquoted true.
		jsonObject.put(WebServiceTag.TAG_FROM_BOOKAPPOINTMENT, fromBookAppointment);
		// With the flag set to "true" and an empty e-mail, the same address shares with the booked
		// doctor instead of mailing.
		v.vollyStringRequestCall(URLS.WEB_GET_SHARE_SUMMARY_RECORDS, Request.Method.POST, jsonObject, h);
	}
	// endregion

	// region my health

	/**
	 * Adds whatever the form holds: a medication, a condition, an allergy, "about me", a health
	 * problem and (doctor) a follow-up appointment. Empty fields are sent as "".
	 */
	public static void SetAddHealthInfo(VolleyIntialization v, String customerCode, String medicationName, String brandName, String dose, String doseForm, String frequency, String medicalCondition, String allergyType, String severity, String aboutMe, String medicalStatus, String dignosisStatus, String allergyStatus, String appointmentDate, String appointmentTime, int doctorId, String hospitalId, String orgId, String problemList, String chronic, String startDate, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// All 21 keys are put on every call. A form that fills only a medication still sends the
		// allergy, condition and follow-up keys, with "" as the caller supplies.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STRMEDICATIONNAME, medicationName);
		jsonObject.put(WebServiceTag.TAG_STRBRANDNAME, brandName);
		jsonObject.put(WebServiceTag.TAG_STRDOSE, dose);
		jsonObject.put(WebServiceTag.TAG_STRDOSEFORM, doseForm);
		jsonObject.put(WebServiceTag.TAG_STRFREQUENCY, frequency);
		jsonObject.put(WebServiceTag.TAG_STRMEDICALCONDITION, medicalCondition);
		jsonObject.put(WebServiceTag.TAG_STRALLERGYTYPE, allergyType);
		jsonObject.put(WebServiceTag.TAG_STRSEVERITY, severity);
		jsonObject.put(WebServiceTag.TAG_STRABOUTME, aboutMe);
		jsonObject.put(WebServiceTag.TAG_MEDICALSTATUS, medicalStatus);
		jsonObject.put(WebServiceTag.TAG_DIGNOSISSTATUS, dignosisStatus);
		// Each section has its own status key: medical, diagnosis and allergy. They are not one
		// shared field.
		jsonObject.put(WebServiceTag.TAG_ALLERGYSTATUS, allergyStatus);
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTDATE, appointmentDate);
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTTIME, appointmentTime);
		// doctorId is an int, so it is the one JSON number in this body. A follow-up that uses no
		// doctor still sends a number, such as 0.
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		jsonObject.put(WebServiceTag.TAG_STR_HOSPITALID, hospitalId);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		jsonObject.put(WebServiceTag.TAG_PROBLEMLIST, problemList);
		// chronic goes out as a string such as "true", not as a boolean.
		jsonObject.put(WebServiceTag.TAG_ISCHRONIC, chronic);
		jsonObject.put(WebServiceTag.TAG_STARTDATE, startDate);
		// This address takes the whole combined body. The server decides which sections the values
		// fill.
		v.vollyStringRequestCall(URLS.WEB_SETADDHEALTHINFO_VTWO, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Deletes a medication, condition, allergy or health problem at the given address.
	 */
	public static void DeleteHealth(VolleyIntialization v, String url, String id, String customerCode, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The id and customer code make up the whole body for every kind of record this method
		// deletes.
		jsonObject.put(WebServiceTag.TAG_ID, id);
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// The address comes from the caller, so one body shape serves several delete addresses.
		// Passing the medication address with a condition id sends that id to the medication
		// delete.
		v.vollyStringRequestCall(url, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the health problem names for the picker.
	 */
	public static void GetHealthProblemList(VolleyIntialization v, OnVolleyHandler h) throws JSONException {
		// An empty object is passed only because the call signature needs one. Nothing is ever put
		// into it.
		JSONObject jsonObject = new JSONObject();
		// This is a GET, so the picker data comes back without any customer in the request.
		v.vollyStringRequestCall(URLS.WEB_GET_HEALTHPROBLEMLIST, Request.Method.GET, jsonObject, h);
	}

	/**
	 * Gets the medication names for the picker.
	 */
	public static void GetMedicationName(VolleyIntialization v, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// This is a plain GET with an empty object, like GetHealthProblemList above.
		v.vollyStringRequestCall(URLS.WEB_GETMEDICATIONNAME, Request.Method.GET, jsonObject, h);
	}

	/**
	 * Gets the medical condition names for the picker.
	 */
	public static void GetMedicationType(VolleyIntialization v, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// It fetches condition names, although the method's name refers to medication types.
		v.vollyStringRequestCall(URLS.WEB_GETMEDICALCONDITIONTYPE, Request.Method.GET, jsonObject, h);
	}

	/**
	 * Gets the allergy names for the picker.
	 */
	public static void GetAllergyForMyHealth(VolleyIntialization v, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// This is a plain GET for the allergy picker, with nothing put in the object.
		v.vollyStringRequestCall(URLS.WEB_GET_ALLERGY_TYPE, Request.Method.GET, jsonObject, h);
	}
	// endregion

	// region vitals, calculator

	/**
	 * Lists the vitals records.
	 */
	public static void GetVitalsListDisplay(VolleyIntialization v, String customerCode, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// Only the customer code is sent. The list is not paged, unlike vaccinations and lab
		// reports.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		v.vollyStringRequestCall(URLS.WEB_GET_DISPLAY_VITALS, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Adds (id "0") or updates a vitals record; the date is yyyy-MM-dd'T'HH:mm:ss, position and
	 * location are spinner positions.
	 */
	public static void SetVitals(VolleyIntialization v, String customerCode, String id, String testDate, String systolic, String diastolic, String bloodPressurePosition, String pulseRate, String pulseRateLocation, String rateOfBreathing, String bodyTempCel, String bodyTempFer, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// The record id goes under TAG_STR_VITALS_ID, the same tag SetVitalsDelete uses. The two
		// calls must agree on the key.
		jsonObject.put(WebServiceTag.TAG_STR_VITALS_ID, id);
		jsonObject.put(WebServiceTag.TAG_STR_VITALS_TESTDATE, testDate);
		jsonObject.put(WebServiceTag.TAG_STR_VITALS_SYSTOLIC, systolic);
		jsonObject.put(WebServiceTag.TAG_STR_VITALS_DIASTOLIC, diastolic);
		// The blood-pressure position is sent as the spinner position string, such as "2", not as
		// a label. The pulse location below follows the same rule.
		jsonObject.put(WebServiceTag.TAG_STR_VITALS_BP, bloodPressurePosition);
		jsonObject.put(WebServiceTag.TAG_STR_VITALS_PULSE_RATE, pulseRate);
		jsonObject.put(WebServiceTag.TAG_STR_VITALS_PULSE_LOCATION, pulseRateLocation);
		jsonObject.put(WebServiceTag.TAG_STR_VITALS_RATEOF_BREATH, rateOfBreathing);
		jsonObject.put(WebServiceTag.TAG_STR_VITALS_BODYTEMP_CEL, bodyTempCel);
		// The Celsius and Fahrenheit values are both sent as given. Nothing here converts one to
		// the other, so the caller must keep, for example, "37" and "98.6" consistent.
		jsonObject.put(WebServiceTag.TAG_STR_VITALS_BODYTEMP_FER, bodyTempFer);
		// All eleven keys are posted every time. An empty reading is sent as whatever string the
		// caller passes.
		v.vollyStringRequestCall(URLS.WEB_POST_ADD_VITALS, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Deletes a vitals record.
	 */
	public static void SetVitalsDelete(VolleyIntialization v, String customerCode, String id, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// Deleting also needs the customer code, besides the vitals id.
		jsonObject.put(WebServiceTag.TAG_STR_VITALS_ID, id);
		v.vollyStringRequestCall(URLS.WEB_POST_DELETE_VITALS, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the calculator dates and the latest body indices.
	 */
	public static void GetBodyDimensionInfo(VolleyIntialization v, String customerCode, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// Only the customer code is sent. The reply's dates feed the later
		// GetBodyDimensionInfoByDate calls.
		v.vollyStringRequestCall(URLS.WEB_GETBODYDIMENSIONINFO, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the body indices of one date.
	 */
	public static void GetBodyDimensionInfoByDate(VolleyIntialization v, String customerCode, String date, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// The date must be in the same form the reply above listed, because it is sent unchanged.
		jsonObject.put(WebServiceTag.TAG_STR_DATE, date);
		v.vollyStringRequestCall(URLS.WEB_GETBODYDIMENSIONINFOBYDATE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Adds (id "0") or updates body dimensions; date is yyyy-MMM-dd.
	 */
	public static void SetbodyDimension(VolleyIntialization v, String customerCode, String height, String weight, String hips, String waist, String activityLevel, String orgId, String id, String date, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// These four measures use the TAG_STR… tags shared with the welcome wizard. SetAddGoal
		// writes its own TAG_STR_… tags.
		jsonObject.put(WebServiceTag.TAG_STRHEIGHT, height);
		jsonObject.put(WebServiceTag.TAG_STRWEIGHT, weight);
		jsonObject.put(WebServiceTag.TAG_STRHIPS, hips);
		jsonObject.put(WebServiceTag.TAG_STRWAIST, waist);
		jsonObject.put(WebServiceTag.TAG_STRACTIVITYLEVEL, activityLevel);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		// The same key set serves adding and updating, and the id is what selects between them.
		jsonObject.put(WebServiceTag.TAG_ID, id);
		jsonObject.put(WebServiceTag.TAG_STR_DATE, date);
		// A body with the date in the wrong form is still sent. Nothing here checks the
		// yyyy-MMM-dd shape.
		v.vollyStringRequestCall(URLS.WEB_SETBODYDIMENSION, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Deletes a body-dimension record.
	 */
	public static void DeleteBodyDimension(VolleyIntialization v, String id, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The body holds only the record id. Neither a customer code nor an organisation id is
		// put.
		jsonObject.put(WebServiceTag.TAG_ID, id);
		v.vollyStringRequestCall(URLS.WEB_SETDELETEBODYDIMENSION, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Saves a health goal.
	 */
	public static void SetAddGoal(VolleyIntialization v, String height, String customerCode, String weight, String waist, String hips, String date, String bodyMassIndex, String bodyShape, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The goal uses the TAG_STR_HEIGHT, TAG_STR_WEIGHT, TAG_STR_WAIST and TAG_STR_HIPS tags.
		// SetbodyDimension sends the same measures under TAG_STRHEIGHT and the others.
		jsonObject.put(WebServiceTag.TAG_STR_HEIGHT, height);
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STR_WEIGHT, weight);
		jsonObject.put(WebServiceTag.TAG_STR_WAIST, waist);
		jsonObject.put(WebServiceTag.TAG_STR_HIPS, hips);
		jsonObject.put(WebServiceTag.TAG_STR_DATE, date);
		// The body mass index and body shape arrive already worked out by the caller. Nothing is
		// calculated here, so they must match the height, weight, waist and hips sent with them.
		jsonObject.put(WebServiceTag.TAG_STR_BODYMASS_INDEX, bodyMassIndex);
		jsonObject.put(WebServiceTag.TAG_STR_BODY_SHAPE, bodyShape);
		// A goal has no id key, so this body cannot name an existing goal to update.
		v.vollyStringRequestCall(URLS.WEB_POST_SETADD_GOAL, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the readings and goals of one calculator value between two dates.
	 */
	public static void SetHealthCalcyChartByData(VolleyIntialization v, String customerCode, String parameterId, String fromDate, String toDate, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// parameterId picks which calculator value is charted. The from and to dates bound the
		// readings.
		jsonObject.put(WebServiceTag.TAG_STR_PARAMETER_ID, parameterId);
		jsonObject.put(WebServiceTag.TAG_STR_FROM_DATE, fromDate);
		jsonObject.put(WebServiceTag.TAG_STR_TO_DATE, toDate);
		// The reply holds both readings and goals, so one call feeds the whole chart.
		v.vollyStringRequestCall(URLS.WEB_GETHEALTHCALCULATORCHART_VTWO, Request.Method.POST, jsonObject, h);
	}
	// endregion

	// region lab reports, documents

	/**
	 * Lists the dates that have lab reports.
	 */
	public static void GetTestDate(VolleyIntialization v, String customerCode, String stakeHolderType, String orgId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// stakeHolderType is sent as given, alongside the customer and organisation.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STRSTAKEHOLDERTYPE, stakeHolderType);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		v.vollyStringRequestCall(URLS.WEB_GETTESTDATE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * As GetTestDate, for a doctor looking at a patient (flag 1).
	 */
	public static void GetTestDateV2(VolleyIntialization v, String customerCode, String stakeHolderType, String orgId, int flag, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STRSTAKEHOLDERTYPE, stakeHolderType);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		// flag is an int and goes out as a number, such as 1. SetNotificationStatus puts a String
		// under this same tag.
		jsonObject.put(WebServiceTag.TAG_FLAG, flag);
		v.vollyStringRequestCall(URLS.WEB_GETTESTDATEV2, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists one page of the reports of a date (dd/MMM/yyyy).
	 */
	public static void GetTestINformationByDate(VolleyIntialization v, String customerCode, String maximumRows, int pageIndex, String testDate, String stakeHolderType, String orgId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// The page size is sent under TAG_STR_VACCINATION_MAX_ROW in every paged call here, not
		// only for vaccinations.
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_MAX_ROW, maximumRows);
		// maximumRows is a String and pageIndex an int, so page 2 of 10 rows sends "10" as a
		// string and 2 as a number.
		jsonObject.put(WebServiceTag.TAG_STR_PAGEINDEX, pageIndex);
		// The date goes under TAG_STRTESTDATEE. The same tag carries report dates in the PDF,
		// share, single-report and template-save calls.
		jsonObject.put(WebServiceTag.TAG_STRTESTDATEE, testDate);
		jsonObject.put(WebServiceTag.TAG_STRSTAKEHOLDERTYPE, stakeHolderType);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		// Each call fetches one page, so a caller paging forward must raise pageIndex itself
		// between calls.
		v.vollyStringRequestCall(URLS.WEB_GETTESTINFORMATIONDATE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * As GetTestINformationByDate, for a doctor looking at a patient (flag 1).
	 */
	public static void GetTestINformationByDateV2(VolleyIntialization v, String customerCode, String maximumRows, int pageIndex, String testDate, String stakeHolderType, String orgId, int flag, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// The page fields are built the same way as in GetTestINformationByDate. Only the flag and
		// the address differ.
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_MAX_ROW, maximumRows);
		jsonObject.put(WebServiceTag.TAG_STR_PAGEINDEX, pageIndex);
		jsonObject.put(WebServiceTag.TAG_STRTESTDATEE, testDate);
		jsonObject.put(WebServiceTag.TAG_STRSTAKEHOLDERTYPE, stakeHolderType);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		jsonObject.put(WebServiceTag.TAG_FLAG, flag);
		// This version posts to its own address with the flag as a number.
		v.vollyStringRequestCall(URLS.WEB_GETTESTINFORMATIONDATEV2, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the address of the PDF of a date's reports.
	 */
	public static void GetPDFURL(VolleyIntialization v, String customerCode, String testDate, String stakeHolderType, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// No page fields are sent. The PDF covers the whole date for the stakeholder type given.
		jsonObject.put(WebServiceTag.TAG_STRTESTDATEE, testDate);
		jsonObject.put(WebServiceTag.TAG_STRSTAKEHOLDERTYPE, stakeHolderType);
		v.vollyStringRequestCall(URLS.WEB_GETPDFURL, Request.Method.POST, jsonObject, h);
	}

	/**
	 * E-mails a date's reports.
	 */
	public static void ShareReport(VolleyIntialization v, String customerCode, String testDate, String userName, String email, String stakeHolderType, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STRTESTDATEE, testDate);
		// The user name is sent with the recipient's e-mail, and the stakeholder type follows.
		jsonObject.put(WebServiceTag.TAG_STRUSERNAME, userName);
		jsonObject.put(WebServiceTag.TAG_STREMAIL, email);
		jsonObject.put(WebServiceTag.TAG_STRSTAKEHOLDERTYPE, stakeHolderType);
		// The mail is sent elsewhere, so h only learns whether this POST succeeded.
		v.vollyStringRequestCall(URLS.WEB_SHAREREPORT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the results of one report.
	 */
	public static void GetLabReport(VolleyIntialization v, String customerCode, String templateId, String testDate, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// templateId is a String here. SetDignosis puts an int under the same tag, so the same id
		// can reach the server as "1215" or as 1215.
		jsonObject.put(WebServiceTag.TAG_STR_TEMPLATEID, templateId);
		jsonObject.put(WebServiceTag.TAG_STRTESTDATEE, testDate);
		v.vollyStringRequestCall(URLS.WEB_GETLABREPORT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the values of one lab parameter between two dates; sortOrder is e.g. "TestDate ASC".
	 */
	public static void SetChartTrendData(VolleyIntialization v, String customerCode, String parameterId, String maximumRows, String sortOrder, String templateId, String fromDate, String toDate, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STR_PARAMETER_ID, parameterId);
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_MAX_ROW, maximumRows);
		// The sort order goes under TAG_STR_ASC whatever it says, so "TestDate DESC" is sent under
		// that same key.
		jsonObject.put(WebServiceTag.TAG_STR_ASC, sortOrder);
		jsonObject.put(WebServiceTag.TAG_STR_TEMPLATEID, templateId);
		jsonObject.put(WebServiceTag.TAG_STR_FROM_DATE, fromDate);
		jsonObject.put(WebServiceTag.TAG_STR_TO_DATE, toDate);
		// The maximum rows value caps how many points come back between the two dates.
		v.vollyStringRequestCall(URLS.WEB_GETCHART_TREND_DATA, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Saves a lab report of a template (e.g. 1215 "LIPID") with its parameter values.
	 */
	public static void SetDignosis(VolleyIntialization v, String customerCode, int templateId, String templateName, String testDate, String doctorName, JSONArray parameters, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// templateId is an int here and goes out as a JSON number.
		jsonObject.put(WebServiceTag.TAG_STR_TEMPLATEID, templateId);
		jsonObject.put(WebServiceTag.TAG_TEMPLATENAME, templateName);
		jsonObject.put(WebServiceTag.TAG_STRTESTDATEE, testDate);
		jsonObject.put(WebServiceTag.TAG_DOCTORNAME, doctorName);
		// The parameter values travel as a nested JSON array of objects. The caller builds each
		// row.
		jsonObject.put(WebServiceTag.TAG_PARAMETERS, parameters);
		// Saving a report posts the template's fields and all the values in this one request.
		v.vollyStringRequestCall(URLS.WEB_SETDIGNOSIS, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists the report templates the customer can fill in.
	 */
	public static void GetOtherReport(VolleyIntialization v, String customerCode, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// Only the customer code is sent. The templates come back per customer.
		v.vollyStringRequestCall(URLS.WEB_GET_OTHER_REPORTDYNAMIC_DATA, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the parameters of one report template.
	 */
	public static void GetOtherReportTemplate(VolleyIntialization v, String customerCode, String serTranId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// serTranId picks one of the templates the call above returned.
		jsonObject.put(WebServiceTag.TAG_STR_SER_TRANID, serTranId);
		v.vollyStringRequestCall(URLS.WEB_GET_OTHER_REPORTTEMPLATE_DATA, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the document categories.
	 */
	public static void GetDocumentCategory(VolleyIntialization v, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// This is a GET with an empty object. The categories do not depend on the customer.
		v.vollyStringRequestCall(URLS.WEB_GET_CATEGORY_DOCUMENT, Request.Method.GET, jsonObject, h);
	}

	/**
	 * Lists one page of documents.
	 */
	public static void GetDocumentDisplay(VolleyIntialization v, String customerCode, int pageIndex, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// No page size is put here, unlike the other paged lists. Only the page index goes with
		// the customer code.
		jsonObject.put(WebServiceTag.TAG_STR_PAGEINDEX, pageIndex);
		v.vollyStringRequestCall(URLS.WEB_GET_DISPLAY_DOCUMENT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Saves a document whose images are already in the object store (filePath: their comma-
	 * separated paths); with isFromOther it is attached to the expense, vaccination or insurance
	 * record cardId.
	 */
	public static void SetAddDocument(VolleyIntialization v, String customerCode, String categoryId, String documentName, String documentDate, String fileName, String createdOn, String noOfDocument, String description, String filePath, boolean isFromOther, int cardId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STR_CATEGORY_ID, categoryId);
		jsonObject.put(WebServiceTag.TAG_STR_DOCUMENT_NAME, documentName);
		jsonObject.put(WebServiceTag.TAG_STR_DOCUMENT_DATE, documentDate);
		jsonObject.put(WebServiceTag.TAG_FILENAME, fileName);
		jsonObject.put(WebServiceTag.TAG_STR_CREATEDON, createdOn);
		jsonObject.put(WebServiceTag.TAG_STR_NO_OF_DOCUMENT, noOfDocument);
		jsonObject.put(WebServiceTag.TAG_STR_DESCRIPTION, description);
		// The stored image paths go in one comma-separated string. For two images that is
		// "a.jpg,b.jpg", not an array.
		jsonObject.put(WebServiceTag.TAG_STR_FILEPATH, filePath);
		// IsFromOther and CardId use literal keys and are sent on every call. When isFromOther is
		// false, cardId still goes out as a number, for example 0.
		jsonObject.put("IsFromOther", isFromOther);
		jsonObject.put("CardId", cardId);
		// The images are not uploaded here. The body only points at paths that must already exist
		// in the store.
		v.vollyStringRequestCall(URLS.WEB_GET_ADD_DOCUMENT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * E-mails a document.
	 */
	public static void GetDocumentShare(VolleyIntialization v, String customerCode, String documentName, String filePath, String documentDate, String category, String customerName, String email, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The share body repeats the document's details as strings. No document id is sent.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STR_DOCUMENT_NAME, documentName);
		jsonObject.put(WebServiceTag.TAG_STR_FILEPATH, filePath);
		jsonObject.put(WebServiceTag.TAG_STR_DOCUMENT_DATE, documentDate);
		jsonObject.put(WebServiceTag.TAG_STR_CATEGORY, category);
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_NAME, customerName);
		jsonObject.put(WebServiceTag.TAG_STREMAIL, email);
		// The recipient address goes under TAG_STREMAIL, and the customer's display name under its
		// own tag.
		v.vollyStringRequestCall(URLS.WEB_GET_SHARE_DOCUMENT, Request.Method.POST, jsonObject, h);
	}
	// endregion

	// region appointments and booking (patient)

	/**
	 * Lists one page of upcoming and past appointments.
	 */
	public static void GetAppointmentsUpcomingPast(VolleyIntialization v, String customerCode, String orgId, String maximumRows, int pageIndex, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// This body follows the standard paged form: page size as a string and page index as a
		// number.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_MAX_ROW, maximumRows);
		jsonObject.put(WebServiceTag.TAG_STR_PAGEINDEX, pageIndex);
		// Upcoming and past appointments come back together from one address. They are not split
		// into two calls.
		v.vollyStringRequestCall(URLS.WEB_GET_APPOINTMENT_VERSION2, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Deletes an appointment.
	 */
	public static void DeleteAppointments(VolleyIntialization v, String customerCode, String orgId, String appointmentId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		// Deleting needs the customer, the organisation and the appointment id. A null appointment
		// id drops its key.
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTID, appointmentId);
		v.vollyStringRequestCall(URLS.WEB_DELETE_APPOINTMENT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Adds (appointmentId "0" or empty) or updates a personal appointment with its reminder; dates
	 * are yyyy-MM-dd'T'HH:mm:ss, times HH:mm.
	 */
	public static void SetAppointmentAddUpdate(VolleyIntialization v, String customerCode, String orgId, String appointmentId, String name, String address, String mobileNo, String date, String time, String reason, String myNotes, String isSetAlarm, String alarmDate, String alarmTime, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTID, appointmentId);
		// The name and address use TAG_NAME and TAG_ADDRESS, the same tags as the home-visit
		// request, not the profile's address tag.
		jsonObject.put(WebServiceTag.TAG_NAME, name);
		jsonObject.put(WebServiceTag.TAG_ADDRESS, address);
		jsonObject.put(WebServiceTag.TAG_STR_MOBILE_NO, mobileNo);
		jsonObject.put(WebServiceTag.TAG_STR_DATE, date);
		jsonObject.put(WebServiceTag.TAG_STR_TIME, time);
		jsonObject.put(WebServiceTag.TAG_STR_REASON, reason);
		jsonObject.put(WebServiceTag.TAG_STR_MYNOTES, myNotes);
		// The alarm flag is a String here as well, so "true" is sent quoted.
		jsonObject.put(WebServiceTag.TAG_STR_IS_SET_ALARM, isSetAlarm);
		// The reminder date and time use the TAG_STR_AMARM… tags, which differ from the insurance
		// and vaccination alarm tags. Each form has its own keys.
		jsonObject.put(WebServiceTag.TAG_STR_AMARMDATE, alarmDate);
		jsonObject.put(WebServiceTag.TAG_STR_AMARMTIME, alarmTime);
		// Adding and updating share this address.
		v.vollyStringRequestCall(URLS.WEB_SET_APPOINTMENT_ADD_UPDATE_VERSION2, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists the specialisations of the organisation.
	 */
	public static void GetSpecializationId(VolleyIntialization v, String orgId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// Only the organisation id is sent. Its specialisations start the booking chain that the
		// next calls continue.
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		v.vollyStringRequestCall(URLS.WEB_GET_SPECIALIZATIONID, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists the doctors of a specialisation.
	 */
	public static void GetDoctorBySpecializationId(VolleyIntialization v, String specializationId, String orgId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The specialisation id must come from the list above. The organisation id narrows the
		// doctors returned.
		jsonObject.put(WebServiceTag.TAG_SPECIALIZATIONID, specializationId);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		v.vollyStringRequestCall(URLS.WEB_GET_DOCTORBY_SPECIALIZATIONID_VTWO, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists the hospitals/addresses where a doctor consults.
	 */
	public static void GetDoctorAddressByDoctorId(VolleyIntialization v, String doctorId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The doctor id is a String here. DoctorHospitalList puts an int under the same tag.
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		v.vollyStringRequestCall(URLS.WEB_GET_DOCTORADDRESS_BYDOCTORID, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets a doctor's consultation fee.
	 */
	public static void GetDoctorCONSOLTATIONFEEBYID(VolleyIntialization v, String doctorId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		// Only the doctor id is sent. The fee comes back for that doctor as a whole, with no
		// hospital in the request.
		v.vollyStringRequestCall(URLS.WEB_GET_CONSOLTATIONFEEBYID, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets a doctor's working hours at a hospital on a date and the times already booked.
	 */
	public static void GetDocorScheduleSlot(VolleyIntialization v, String doctorId, String hospitalId, String date, String dayOfWeek, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		jsonObject.put(WebServiceTag.TAG_STR_HOSPITALID, hospitalId);
		jsonObject.put(WebServiceTag.TAG_STR_DATE, date);
		// dayOfWeek is passed next to the date and is not worked out from it here. The caller must
		// keep both describing the same day.
		jsonObject.put(WebServiceTag.TAG_DAYOFWEEK, dayOfWeek);
		// The reply lists working hours and booked times. Picking a free time is left to the
		// caller.
		v.vollyStringRequestCall(URLS.WEB_GET_DOCOR_SCHEDULESLOT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Books an appointment (or video consultation) with a doctor; the date is dd-MMM-yyyy.
	 */
	public static void SetBookAppointment(VolleyIntialization v, String customerCode, String firstName, String lastName, String gender, String mobile, String email, String specializationId, String doctorId, String hospitalId, String appointmentDate, String appointmentTime, String reasonOfVisit, String additionalInfo, String appointmentType, boolean fromBookAppointment, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The patient's details are sent with the booking even though the customer code identifies
		// the patient.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STRFIRSTNAME, firstName);
		jsonObject.put(WebServiceTag.TAG_STRLASTNAME, lastName);
		jsonObject.put(WebServiceTag.TAG_STRGENDER, gender);
		jsonObject.put(WebServiceTag.TAG_STRMOBILE, mobile);
		jsonObject.put(WebServiceTag.TAG_STREMAIL, email);
		jsonObject.put(WebServiceTag.TAG_SPECIALIZATIONID, specializationId);
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		jsonObject.put(WebServiceTag.TAG_STR_HOSPITALID, hospitalId);
		// The date goes under TAG_STR_APPOINTMENTDATE and must already be in the dd-MMM-yyyy form.
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTDATE, appointmentDate);
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTTIME, appointmentTime);
		jsonObject.put(WebServiceTag.TAG_STR_REASONOFVISIT, reasonOfVisit);
		jsonObject.put(WebServiceTag.TAG_STR_ADDITIONALINFO, additionalInfo);
		// appointmentType is what separates a video consultation from a visit. Both post to this
		// one address.
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTTYPE, appointmentType);
		// A boolean is sent here, giving an unquoted true or false. GetShareSummaryRecords sends
		// the string "true" under the same tag.
		jsonObject.put(WebServiceTag.TAG_FROM_BOOKAPPOINTMENT, fromBookAppointment);
		// Booking posts once. Any sharing of records with the doctor afterwards is a separate
		// GetShareSummaryRecords call.
		v.vollyStringRequestCall(URLS.WEB_SET_BOOKAPPOINTMENT, Request.Method.POST, jsonObject, h);
	}
	// endregion

	// region doctor side

	/**
	 * Lists the hospitals a doctor works at.
	 */
	public static void DoctorHospitalList(VolleyIntialization v, int doctorId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The doctor id is an int, so it goes out as a JSON number.
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		v.vollyStringRequestCall(URLS.WEB_DOCTOR_HOSPITAL_LIST, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the appointment badge count and the number of patients of a doctor ("D") or hospital
	 * ("H").
	 */
	public static void DoctorWiseBadgeCount(VolleyIntialization v, String doctorId, String stakeHolderType, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The doctor id is a String here, and stakeHolderType is "D" or "H". The same key carries
		// a doctor or a hospital id depending on that value.
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		jsonObject.put(WebServiceTag.TAG_STRSTAKEHOLDERTYPE, stakeHolderType);
		v.vollyStringRequestCall(URLS.WEB_DOCTOR_BADGE_COUNT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists one page of a doctor's past appointments.
	 */
	public static void DoctorPreviousList(VolleyIntialization v, int doctorId, int pageIndex, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		// Past appointments are paged by index only. No page size is put, so the page length comes
		// from the server.
		jsonObject.put(WebServiceTag.TAG_STR_PAGEINDEX, pageIndex);
		v.vollyStringRequestCall(URLS.WEB_DOCTOR_PREVIOUS_LIST, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists one page of a doctor's appointments of today.
	 */
	public static void GetDocterAppointmentsToday(VolleyIntialization v, int doctorId, int pageIndex, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		jsonObject.put(WebServiceTag.TAG_STR_PAGEINDEX, pageIndex);
		// Same shape as DoctorPreviousList, posted to the address for today's appointments.
		v.vollyStringRequestCall(URLS.WEB_GET_DOCTER_APPOINTMENT_TODAY, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists one page of a doctor's coming appointments.
	 */
	public static void GetDocterAppointmentsNext(VolleyIntialization v, int doctorId, int pageIndex, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		jsonObject.put(WebServiceTag.TAG_STR_PAGEINDEX, pageIndex);
		// Same shape again, posted to the address for coming appointments.
		v.vollyStringRequestCall(URLS.WEB_GET_DOCTER_APPOINTMENT_NEXT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists one page of a doctor's appointments on a date.
	 */
	public static void GetDocterAppointmentsDateWise(VolleyIntialization v, int doctorId, int pageIndex, String date, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		jsonObject.put(WebServiceTag.TAG_STR_PAGEINDEX, pageIndex);
		// The date picks the day. The page index pages within it.
		jsonObject.put(WebServiceTag.TAG_STR_DATE, date);
		v.vollyStringRequestCall(URLS.WEB_GET_DOCTER_APPOINTMENT_DATE_WISE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Sets the status of one of today's appointments and returns today's list.
	 */
	public static void updateToday(VolleyIntialization v, int appointmentId, String status, int doctorId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTID, appointmentId);
		// "Status" is a literal key used by all three update methods, and the status is sent as
		// the text given.
		jsonObject.put("Status", status);
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		// The reply is today's list, so the caller can redraw without another
		// GetDocterAppointmentsToday call.
		v.vollyStringRequestCall(URLS.WEB_DOC_UPDATE_TODAY, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Moves one of today's appointments and returns today's list.
	 */
	public static void RescheduleToday(VolleyIntialization v, int appointmentId, String doctorId, String appointmentDate, String appointmentTime, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// appointmentId is a number while doctorId is a string in the same body. The update
		// methods send both as numbers.
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTID, appointmentId);
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTDATE, appointmentDate);
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTTIME, appointmentTime);
		// The new date and time are what the appointment moves to. The reply is today's list
		// again.
		v.vollyStringRequestCall(URLS.WEB_DOC_APPOINTMENT_TODAY, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Sets the status of a coming appointment and returns the coming list.
	 */
	public static void updateNext(VolleyIntialization v, int appointmentId, String status, int doctorId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTID, appointmentId);
		jsonObject.put("Status", status);
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		// Same body as updateToday. The address decides that the coming list comes back.
		v.vollyStringRequestCall(URLS.WEB_DOC_UPDATE_NEXT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Sets the status of an appointment and returns the list of date.
	 */
	public static void updateDatewise(VolleyIntialization v, int appointmentId, String status, int doctorId, String date, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTID, appointmentId);
		jsonObject.put("Status", status);
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		// The extra date picks which day's list the reply holds. It is not the appointment's own
		// date.
		jsonObject.put(WebServiceTag.TAG_STR_DATE, date);
		v.vollyStringRequestCall(URLS.WEB_DOC_UPDATE_DATEWISE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Moves a coming appointment and returns the coming list.
	 */
	public static void RescheduleNext(VolleyIntialization v, int appointmentId, String doctorId, String appointmentDate, String appointmentTime, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTID, appointmentId);
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTDATE, appointmentDate);
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTTIME, appointmentTime);
		// Same body as RescheduleToday. The address returns the coming list instead.
		v.vollyStringRequestCall(URLS.WEB_DOC_APPOINTMENT_NEXT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Moves an appointment and returns the list of date (the list shown).
	 */
	public static void RescheduleDatewise(VolleyIntialization v, int appointmentId, String doctorId, String appointmentDate, String appointmentTime, String date, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTID, appointmentId);
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTDATE, appointmentDate);
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTTIME, appointmentTime);
		// Two dates travel together: appointmentDate is where the appointment moves, and date is
		// the list being shown. Swapping them would return the wrong day.
		jsonObject.put(WebServiceTag.TAG_STR_DATE, date);
		// The reply holds the list for the date in the date key.
		v.vollyStringRequestCall(URLS.WEB_DOC_RESCHEDULE_DATEWISE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Adds an appointment for a patient (doctor side).
	 */
	public static void SetDoctorBookAppointment(VolleyIntialization v, String firstName, String lastName, String mobile, String doctorId, String hospitalId, String appointmentDate, String appointmentTime, String reasonOfVisit, String additionalInfo, String appointmentType, OnVolleyHandler h) throws JSONException {
		// There is no customer code. The patient appears in the body only by first name, last name
		// and mobile.
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STRFIRSTNAME, firstName);
		jsonObject.put(WebServiceTag.TAG_STRLASTNAME, lastName);
		jsonObject.put(WebServiceTag.TAG_STRMOBILE, mobile);
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		jsonObject.put(WebServiceTag.TAG_STR_HOSPITALID, hospitalId);
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTDATE, appointmentDate);
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTTIME, appointmentTime);
		jsonObject.put(WebServiceTag.TAG_STR_REASONOFVISIT, reasonOfVisit);
		jsonObject.put(WebServiceTag.TAG_STR_ADDITIONALINFO, additionalInfo);
		jsonObject.put(WebServiceTag.TAG_STR_APPOINTMENTTYPE, appointmentType);
		// The doctor, hospital, time and type keys match those of SetBookAppointment.
		v.vollyStringRequestCall(URLS.WEB_SET_DOCTOR_APPOPINTMENT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Searches a doctor's patients.
	 */
	public static void GetDoctorSearch(VolleyIntialization v, String searchValue, String doctorId, int pageIndex, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The search text is sent as given. An empty string still sends the key.
		jsonObject.put(WebServiceTag.TAG_STR_SEARCHVALUE, searchValue);
		jsonObject.put(WebServiceTag.TAG_STR_DOCTORID, doctorId);
		jsonObject.put(WebServiceTag.TAG_STR_PAGEINDEX, pageIndex);
		// The page index is a number, and the doctor id here is a string.
		v.vollyStringRequestCall(URLS.WEB_GET_DOCTOR_SEARCH, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Searches a hospital's patients.
	 */
	public static void GetHospitalSearch(VolleyIntialization v, String searchValue, String orgId, int pageIndex, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The hospital search sends the organisation id where the doctor search sends a doctor id.
		// The rest of the body matches.
		jsonObject.put(WebServiceTag.TAG_STR_SEARCHVALUE, searchValue);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		jsonObject.put(WebServiceTag.TAG_STR_PAGEINDEX, pageIndex);
		// Results come one page at a time, so the caller raises pageIndex for more.
		v.vollyStringRequestCall(URLS.WEB_GET_HOSPITAL_SEARCH, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists the lab tests a doctor can order.
	 */
	public static void GetLaborderTest(VolleyIntialization v, String userId, String orgId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The user id and organisation choose which tests are offered.
		jsonObject.put(WebServiceTag.TAG_USERID, userId);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		v.vollyStringRequestCall(URLS.WEB_GET_LABORDER, Request.Method.POST, jsonObject, h);
	}

	/**
	 * E-mails a lab order (the rows are Model_AddLabOrder as Gson wrote them).
	 */
	public static void SetSendLabEmail(VolleyIntialization v, String customerCode, String stakeHolderType, String userName, String organizationName, String email, JsonArray labOrders, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STRSTAKEHOLDERTYPE, stakeHolderType);
		jsonObject.put(WebServiceTag.TAG_STRUSERNAME, userName);
		jsonObject.put(WebServiceTag.TAG_ORGANIZATOINNAME, organizationName);
		jsonObject.put(WebServiceTag.TAG_STREMAIL, email);
		// The Gson array is turned into text and parsed again as an org.json array. Put directly,
		// org.json would not treat it as an array, and the rows would not arrive as a nested JSON
		// array. If the text is not a valid array, the parse throws JSONException before any
		// request is made.
		jsonObject.put(WebServiceTag.TAG_GETLABORDERRESULT, new JSONArray(labOrders.toString()));
		// The mail goes out elsewhere. h only receives the reply to this POST.
		v.vollyStringRequestCall(URLS.WEB_POST_SENDLABORDER, Request.Method.POST, jsonObject, h);
	}
	// endregion

	// region health diary

	/**
	 * Lists the surgeries.
	 */
	public static void GetDisplaySurgery(VolleyIntialization v, String customerCode, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// Surgeries are listed in full for the customer, with no paging.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		v.vollyStringRequestCall(URLS.WEB_GET_DISPLAY_SURGERY, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the surgery types for the picker.
	 */
	public static void GetTypeOfSurgeryList(VolleyIntialization v, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// This is a plain GET with an empty object, for the surgery type picker.
		v.vollyStringRequestCall(URLS.WEB_GET_TYPE_OF_SURGERY_LIST, Request.Method.GET, jsonObject, h);
	}

	/**
	 * Adds (id 0) or updates a surgery; surgeryType carries the type id, the date is yyyy-MM-dd.
	 */
	public static void setSurgeryData(VolleyIntialization v, int id, String customerCode, String surgeryName, String surgeryDate, String surgeryTypeId, String postSurgeryComplication, String noOfDays, String comments, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// Here id is an int, so it goes out as a JSON number, such as 0 for a new surgery. The
		// other add-or-update forms send their ids as strings.
		jsonObject.put(WebServiceTag.TAG_ID, id);
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_SURGERY_NAME, surgeryName);
		jsonObject.put(WebServiceTag.TAG_SURGERY_DATE, surgeryDate);
		// The type's id, not its name, goes under TAG_SURGERY_TYPE.
		jsonObject.put(WebServiceTag.TAG_SURGERY_TYPE, surgeryTypeId);
		jsonObject.put(WebServiceTag.TAG_SURGERY_POST_COMPLICATION, postSurgeryComplication);
		// noOfDays is a String, so "3" is sent quoted and is not checked as a number.
		jsonObject.put(WebServiceTag.TAG_SURGERY_DAYS, noOfDays);
		jsonObject.put(WebServiceTag.TAG_SURGERY_COMMENT, comments);
		// Adding and updating share this address, with the id deciding which happens.
		v.vollyStringRequestCall(URLS.WEB_POST_ADD_SURGERY, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Deletes a surgery.
	 */
	public static void postDeleteSurgery(VolleyIntialization v, String customerCode, String id, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// The delete sends the id as a String under the same TAG_ID that the save sends as a
		// number.
		jsonObject.put(WebServiceTag.TAG_ID, id);
		v.vollyStringRequestCall(URLS.WEB_POST_DELETE_SURGERY, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists one page of family history.
	 */
	public static void GetDisplayFamilyHistory(VolleyIntialization v, String customerCode, String orgId, String maximumRows, int pageIndex, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		// This body follows the standard paged form: page size as a string and page index as a
		// number.
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_MAX_ROW, maximumRows);
		jsonObject.put(WebServiceTag.TAG_STR_PAGEINDEX, pageIndex);
		// Each call returns one page, and the caller keeps track of pageIndex.
		v.vollyStringRequestCall(URLS.WEB_GET_DISPLAYFAMILYHISTORY, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Adds (id "0") or updates a family-history entry.
	 */
	public static void SetFamilyInfo(VolleyIntialization v, String customerCode, String id, String orgId, String age, String relation, String ageUnit, String aliveStatus, String medicalCondition, String causeOfDeath, String remarks, String startDate, String stopDate, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// The same key set serves adding and updating, chosen by the id.
		jsonObject.put(WebServiceTag.TAG_ID, id);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		jsonObject.put(WebServiceTag.TAG_STR_AGE, age);
		jsonObject.put(WebServiceTag.TAG_STR_RELATION, relation);
		// The age and its unit go separately. For example, "45" with a unit value the caller
		// chose.
		jsonObject.put(WebServiceTag.TAG_STR_AGEUNIT, ageUnit);
		jsonObject.put(WebServiceTag.TAG_STR_ALIVESTATUS, aliveStatus);
		// The condition and cause of death are both sent whatever the alive status is. Nothing
		// here clears one from the other.
		jsonObject.put(WebServiceTag.TAG_STR_MCONDITION, medicalCondition);
		jsonObject.put(WebServiceTag.TAG_STR_CAUSEOFDEATH, causeOfDeath);
		jsonObject.put(WebServiceTag.TAG_STR_REMARKS, remarks);
		jsonObject.put(WebServiceTag.TAG_STR_STARTDATE, startDate);
		jsonObject.put(WebServiceTag.TAG_STR_STOPDATE, stopDate);
		// The start and stop dates are sent as the caller formatted them.
		v.vollyStringRequestCall(URLS.WEB_SET_SETFAMILYINFO, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Deletes a family-history entry.
	 */
	public static void DeleteFamilyInfo(VolleyIntialization v, String customerCode, String orgId, String id, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		// Deleting also needs the organisation id, unlike the surgery and provider deletes.
		jsonObject.put(WebServiceTag.TAG_ID, id);
		v.vollyStringRequestCall(URLS.WEB_POST_DELETE_FAMILYINFO, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists the healthcare providers.
	 */
	public static void GetDisplayMyProvider(VolleyIntialization v, String customerCode, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// Only the customer code is sent, and the providers come back unpaged.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		v.vollyStringRequestCall(URLS.WEB_GET_DISPLAY_MYPROVIDER, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Adds (id "0") or updates a provider; category is the spinner position.
	 */
	public static void SetAddUpdateProvider(VolleyIntialization v, String id, String category, String customerCode, String name, String address, String contactNumber, String otherDetails, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_ID, id);
		// The category is the spinner position as a string, such as "1", not a category name.
		jsonObject.put(WebServiceTag.TAG_STR_PROVIDER_CATEGORY, category);
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STR_PROVIDER_NAME, name);
		jsonObject.put(WebServiceTag.TAG_STR_PROVIDER_ADDRESS, address);
		jsonObject.put(WebServiceTag.TAG_STR_CONTACT_NUMBER, contactNumber);
		jsonObject.put(WebServiceTag.TAG_STR_OTHER_DETAILS, otherDetails);
		// Adding and updating share this address.
		v.vollyStringRequestCall(URLS.WEB_POST_ADDUPDATE_PROVIDER_DETAILS, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Deletes a provider.
	 */
	public static void SetHCProviderDelete(VolleyIntialization v, String customerCode, String id, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ID, id);
		// The customer code and id make up the whole delete body.
		v.vollyStringRequestCall(URLS.WEB_GET_DELETE_PROVIDER_DETAILS, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Adds (id "0") or updates an expense; expenseIn is the category position, the date yyyy-MM-
	 * dd.
	 */
	public static void AddUpdateHealthcareExpense(VolleyIntialization v, String id, String customerCode, String expenseIn, String amount, String date, String otherDetails, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The id comes first. Adding and updating share the same body shape.
		jsonObject.put(WebServiceTag.TAG_ID, id);
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// expenseIn is a category position string, for example "0" for the first category.
		jsonObject.put(WebServiceTag.TAG_STR_EXPENSEIN, expenseIn);
		// The amount is a String, so "250.75" is sent quoted and is not parsed or rounded here.
		jsonObject.put(WebServiceTag.TAG_STR_AMOUNT, amount);
		jsonObject.put(WebServiceTag.TAG_STR_DATE, date);
		jsonObject.put(WebServiceTag.TAG_STR_OTHER_DETAILS, otherDetails);
		// The date must already be in yyyy-MM-dd form, because it is sent unchanged.
		v.vollyStringRequestCall(URLS.WEB_POST_ADDUPDATE_HEALTHCARE_EXPENSE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists the healthcare expenses.
	 */
	public static void GetHealthcareExpense(VolleyIntialization v, String customerCode, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// Only the customer code is sent, and the expenses come back unpaged.
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		v.vollyStringRequestCall(URLS.WEB_GET_DISPLAY_HEALTHCARE_EXPENSE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Deletes an expense.
	 */
	public static void DeleteHealthcareExpense(VolleyIntialization v, String customerCode, String id, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ID, id);
		// The customer code and id make up the whole delete body.
		v.vollyStringRequestCall(URLS.WEB_POST_DELETE_HEALTHCARE_EXPENSE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the expense trend points (category, date, amount).
	 */
	public static void GetHealthcareExpenseChart(VolleyIntialization v, String customerCode, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// This uses the same one-key body as the expense list, posted to the chart's own address.
		v.vollyStringRequestCall(URLS.WEB_GET_DISPLAY_HEALTHCARE_EXPENSECHART, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists one page of vaccinations.
	 */
	public static void GetVaccinationListDisplay(VolleyIntialization v, String customerCode, String maximumRows, int pageIndex, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_MAX_ROW, maximumRows);
		// The page index uses TAG_STR_VACCINATION_PAGE_INDEX rather than the TAG_STR_PAGEINDEX of
		// the other lists, so changing one does not change the other.
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_PAGE_INDEX, pageIndex);
		v.vollyStringRequestCall(URLS.WEB_GET_DISPLAY_VACCINATION, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Adds (id "0") or updates a vaccination with its reminder.
	 */
	public static void SetAddVaccination(VolleyIntialization v, String customerCode, String id, String vaccinationFor, String takenOn, String vaccinationName, String vaccinationDetails, String lotNumber, String notes, String isSetAlarm, String alarmDate, String alarmTime, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// The vaccination id has its own tag, which SetVaccinationDelete shares.
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_ID, id);
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_FOR, vaccinationFor);
		// The date the vaccine was taken goes under TAG_STR_VACCINATION_TAKENON_TESTDATE. That is
		// a vaccination tag, not the lab report date tag.
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_TAKENON_TESTDATE, takenOn);
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_NAME, vaccinationName);
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_DETAIL, vaccinationDetails);
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_LOT_NUMBER, lotNumber);
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_NOTE, notes);
		// The alarm flag is a String, and the reminder date and time use vaccination-specific
		// tags.
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_ALARM, isSetAlarm);
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_ALARM_DATE, alarmDate);
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_ALARM_TIME, alarmTime);
		// Adding and updating share this address, chosen by the id.
		v.vollyStringRequestCall(URLS.WEB_POST_ADD_VACCINATION, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Deletes a vaccination.
	 */
	public static void SetVaccinationDelete(VolleyIntialization v, String customerCode, String id, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_ID, id);
		// The id goes under the vaccination id tag, matching the save call.
		v.vollyStringRequestCall(URLS.WEB_POST_DELETE_VACCINATION, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists the steps per day stored on the server.
	 */
	public static void GetStepCount(VolleyIntialization v, String customerCode, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// Only the customer code is sent. The stored days come back for comparison with the
		// device's own counts.
		v.vollyStringRequestCall(URLS.WEB_GET_DISPLAY_STEPCOUNT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Stores the steps per day counted on the device (rows as Model_Parameters: Steps,
	 * StepCountDate, CustomerCode).
	 */
	public static void SetStepCount(VolleyIntialization v, String customerCode, JSONArray parameters, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// The step rows go under TAG_STR_PARAMETERS. SetDignosis sends its rows under the
		// differently named TAG_PARAMETERS.
		jsonObject.put(WebServiceTag.TAG_STR_PARAMETERS, parameters);
		// All counted days go in one POST. Each row carries its own date and customer code.
		v.vollyStringRequestCall(URLS.WEB_POST_SET_STEPCOUNT, Request.Method.POST, jsonObject, h);
	}
	// endregion

	// region dashboard, notifications, content, feedback

	/**
	 * Gets the dashboard banners for a screen size ("widthxheight").
	 */
	public static void GetBanners(VolleyIntialization v, String orgId, String resolution, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The organisation picks the banners, and the resolution, for example "1080x1920", picks
		// their size.
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		jsonObject.put(WebServiceTag.TAG_RESOLUTION, resolution);
		v.vollyStringRequestCall(URLS.WEB_GET_BANNER, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the daily questions.
	 */
	public static void GetQuestionnaire(VolleyIntialization v, String customerCode, String orgId, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		// The customer and organisation are sent, so the questions can differ per customer.
		v.vollyStringRequestCall(URLS.WEB_GET_QUESTIONNAIRE, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Saves the answer to one question.
	 */
	public static void SaveQuestionnaireData(VolleyIntialization v, String customerCode, String orgId, String questionId, String answer, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		jsonObject.put(WebServiceTag.TAG_ORGID, orgId);
		// QuestionId and Answer are literal keys, and both go out as strings.
		jsonObject.put("QuestionId", questionId);
		jsonObject.put("Answer", answer);
		// One answer is saved per call, so answering several questions means several calls.
		v.vollyStringRequestCall(URLS.WEB_GET_SAVEQUESTIONNAIRE_DATA, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists one page of notifications.
	 */
	public static void GetNotificationList(VolleyIntialization v, String userId, String maximumRows, int pageIndex, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_USERID, userId);
		// This list is keyed by user id, not customer code. Page size is a string and page index a
		// number.
		jsonObject.put(WebServiceTag.TAG_STR_VACCINATION_MAX_ROW, maximumRows);
		jsonObject.put(WebServiceTag.TAG_STR_PAGEINDEX, pageIndex);
		v.vollyStringRequestCall(URLS.WEB_GETNOTIFICATIONLIST, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Marks the user's notifications as read (flag "0").
	 */
	public static void SetNotificationStatus(VolleyIntialization v, String userId, String flag, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_USERID, userId);
		// flag is a String here, such as "0", while the lab report V2 calls put an int under the
		// same tag.
		jsonObject.put(WebServiceTag.TAG_FLAG, flag);
		v.vollyStringRequestCall(URLS.WEB_NOTIFICATIONSTATUS, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Deletes a notification.
	 */
	public static void DeleteNotification(VolleyIntialization v, String id, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_ID, id);
		// Only the notification id is sent.
		v.vollyStringRequestCall(URLS.WEB_DELETENOTIFICATION, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists the critical lab values.
	 */
	public static void GetCriticalAlert(VolleyIntialization v, String customerCode, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// Only the customer code is sent. Critical values come back without paging.
		v.vollyStringRequestCall(URLS.WEB_GETCRITICAL_ALERT, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Lists the critical reminders.
	 */
	public static void GetCriticalReminder(VolleyIntialization v, String customerCode, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// This uses the same one-key body as GetCriticalAlert, posted to the reminder address.
		v.vollyStringRequestCall(URLS.WEB_GETCRITICAL_REMINDER, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Gets the tips or info pages of a title; the title comes URL-encoded (spaces as %20) and goes
	 * in the query.
	 */
	public static void GetHealthTips(VolleyIntialization v, String title, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The title is appended to the query as it is, with no encoding here. For example,
		// "Diet%20Tips" gives WEB_GETHEALTHTIPS?<TAG_TITLE>=Diet%20Tips. A raw space or & would
		// reach the address unencoded.
		v.vollyStringRequestCall(URLS.WEB_GETHEALTHTIPS + "?" + WebServiceTag.TAG_TITLE + "=" + title, Request.Method.GET, jsonObject, h);
	}

	/**
	 * Gets the health articles.
	 */
	public static void GetHealthArticlesByTitle(VolleyIntialization v, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// This is a plain GET with an empty object. The articles do not depend on the customer.
		v.vollyStringRequestCall(URLS.WEB_GET_HEALTHARTICLES_BYTITLE, Request.Method.GET, jsonObject, h);
	}

	/**
	 * Gets the blog address.
	 */
	public static void BlogLink(VolleyIntialization v, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// This is a plain GET. The reply carries the address to open.
		v.vollyStringRequestCall(URLS.WEB_GET_BLOGLINK, Request.Method.GET, jsonObject, h);
	}

	/**
	 * Sends app feedback: a mood and a text.
	 */
	public static void sendFeedback(VolleyIntialization v, String customerCode, String smileyRate, String thoughts, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(WebServiceTag.TAG_STR_CUSTOMER_CODE, customerCode);
		// The mood rating is sent as a string. The free text goes under TAG_THOUGHT.
		jsonObject.put(WebServiceTag.TAG_SMILEY, smileyRate);
		jsonObject.put(WebServiceTag.TAG_THOUGHT, thoughts);
		// Feedback is posted once. Nothing is kept here to resend it.
		v.vollyStringRequestCall(URLS.WEB_SEND_FEEDBACK, Request.Method.POST, jsonObject, h);
	}

	/**
	 * Sends a home-visit request by e-mail; the date is dd/MM/yyyy as typed.
	 */
	public static void BookHomeVisitEmailSend(VolleyIntialization v, String name, String mobile, String email, String address, String city, String date, String preferredTime1, String preferredTime2, String remarks, OnVolleyHandler h) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// No customer code is sent. The request names the person only by the typed name, mobile
		// and e-mail.
		jsonObject.put(WebServiceTag.TAG_NAME, name);
		jsonObject.put(WebServiceTag.TAG_STRMOBILE, mobile);
		jsonObject.put(WebServiceTag.TAG_STREMAIL, email);
		jsonObject.put(WebServiceTag.TAG_ADDRESS, address);
		jsonObject.put(WebServiceTag.TAG_CITY, city);
		// The date goes under the shared TAG_STR_DATE tag as typed, so its form may differ from
		// other calls' dates under the same key.
		jsonObject.put(WebServiceTag.TAG_STR_DATE, date);
		// The two preferred times have their own tags, and either may be empty.
		jsonObject.put(WebServiceTag.TAG_PRE_TIME1, preferredTime1);
		jsonObject.put(WebServiceTag.TAG_PRE_TIME2, preferredTime2);
		jsonObject.put(WebServiceTag.TAG_STR_REMARKS, remarks);
		// h receives the reply to this POST.
		v.vollyStringRequestCall(URLS.WEB_BOOK_HOME_EMAIL_SEND, Request.Method.POST, jsonObject, h);
	}
	// endregion
}
