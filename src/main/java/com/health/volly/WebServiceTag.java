/*
 * Holds the string constants used as JSON keys and status values for the web service payloads.
 * VolleyIntialization reads WEB_STATUS from each response and compares it with WEB_STATUSFAIL to
 * decide whether to close the progress dialog. Every member is a public static final String, so
 * the compiler inlines each value into its callers, and changing a value needs every using class
 * rebuilt. Many values repeat under different names or differ only in letter case, and org.json
 * matches keys case-sensitively, so each spelling must match the server exactly.
 */
package com.health.volly;

/**
 * @category This class support for giving the web service tag.
 */
public class WebServiceTag {
	public static final String Valid = "valid";
	/**
	 * VolleyIntialization looks this key up in every response body after stripping its first and
	 * last characters.
	 */
	public static final String WEB_STATUS = "Status";
	public static final String WEB_STATUS_ERRORTEXT = "ErrorText";
	/**
	 * Only WEB_STATUSFAIL is compared in the request code shown, so a Success status takes the
	 * same path as any other non-Fail value and closes the dialog only when the dismiss flag is
	 * set.
	 */
	public static final String WEB_SUCCESS = "Success";
	/**
	 * Compared with equalsIgnoreCase, so "fail" and "FAIL" are treated the same as this value.
	 */
	public static final String WEB_STATUSFAIL = "Fail";
	/**
	 * Lower-case "id", which is also the value of TAG_ID_SURGERY, while TAG_STR_ID, TAG_ID and
	 * several other constants hold "Id" with a capital letter.
	 */
	public static final String TAG_STRID = "id";
	public static final String TAG_STRHOSPITALID = "hospitalId";
	public static final String TAG_STRFIRSTNAME = "firstName";
	public static final String TAG_STRLASTNAME = "lastName";
	/**
	 * The mixed casing of "dOB" is part of the key and must be kept as written.
	 */
	public static final String TAG_STRDOB = "dOB";
	public static final String TAG_STRMOBILE = "mobile";
	public static final String TAG_STRPASSWORD = "password";
	public static final String TAG_STRNEWPASSWORD = "newPassword";
	public static final String TAG_STRGENDER = "gender";
	public static final String TAG_STREMAIL = "email";
	public static final String TAG_STRPOLICY = "policyId";
	public static final String TAG_STRALLERGYTYPE = "allergyType";
	public static final String TAG_STRCUSTOMERCODE = "customerCode";
	public static final String TAG_STRLGUSERID = "userId";
	public static final String TAG_STRLGCUSTID = "custId";
	/**
	 * Same value as TAG_STR_ORGID, while TAG_STRLGORGID, TAG_ORGID and TAG_STR_ORG_ID hold
	 * "OrgId"; the two spellings are different keys.
	 */
	public static final String TAG_STRLGGORGID = "orgId";
	public static final String TAG_STRUSERNAME = "userName";
	/**
	 * The key sent is literally "medicalCondtion", so changing its spelling changes what the
	 * server receives.
	 */
	public static final String TAG_STRMEDICALCONDITION = "medicalCondtion";
	public static final String TAG_STRSEVERITY = "severity";
	public static final String TAG_STRMEDICATIONNAME = "medicationName";
	public static final String TAG_STRBRANDNAME = "brandName";
	public static final String TAG_STRDOSE = "dose";
	public static final String TAG_STRDOSEFORM = "doseForm";
	public static final String TAG_STR_CATEGORY = "Category";
	public static final String TAG_STRFLAG = "flag";
	public static final String TAG_DAYOFWEEK = "DayofWeek";
	/**
	 * KcsProgressDialog reads the same preference name as its own literal, so the two strings must
	 * change together.
	 */
	public static final String TAG_STRSTAKEHOLDERTYPE = "stakeHolderType";
	public static final String TAG_STRLGORGID = "OrgId";
	public static final String TAG_STR_ASC = "strAsc";
	public static final String TAG_STR_TIME = "Time";
	public static final String TAG_STR_NAME = "Name";
	public static final String TAG_STR_TEXT = "Text";
	public static final String TAG_STR_DATE = "Date";
	public static final String TAG_STR_REMARKS = "Remarks";
	public static final String TAG_STRFREQUENCY = "frequency";
	public static final String TAG_STR_SEARCHVALUE = "SearchValue";
	/**
	 * Differs from TAG_SECURITYKEY only in the case of its first letter, so the two produce
	 * different JSON keys.
	 */
	public static final String TAG_STR_SECURITYKEY = "StrSecurityKey";
	public static final String TAG_SECURITYKEY = "strSecurityKey";
	public static final String TAG_STR_REASON = "Reason";
	/**
	 * Holds the same value as TAG_TEMPLATEID; either name yields the identical key.
	 */
	public static final String TAG_STR_TEMPLATEID = "templateId";
	public static final String TAG_TEMPLATEID = "templateId";
	public static final String TAG_STR_ID = "Id";
	public static final String TAG_STR_GMAILID = "GmailId";
	public static final String TAG_STR_FACEBOOKID = "FaceBookId";
	/**
	 * "testDate" here and "testdate" on the next constant differ only by case and are separate
	 * keys.
	 */
	public static final String TAG_STRTESTDATEE = "testDate";
	public static final String TAG_STRTESTDATE = "testdate";
	/**
	 * "Id" is shared with TAG_STR_ID, TAG_STR_VITALS_ID, TAG_STR_VACCINATION_ID and
	 * TAG_STR_INSURANCE_ID.
	 */
	public static final String TAG_ID = "Id";
	public static final String TAG_USERID = "UserId";

	/**
	 * These capitalized body-measure keys differ from the lower-case weight, waist and hips
	 * constants further down.
	 */
	public static final String TAG_STR_BODY_SHAPE = "BodyShape";
	public static final String TAG_STR_WEIGHT = "Weight";
	public static final String TAG_STR_WAIST = "Waist";
	public static final String TAG_STR_HIPS = "Hips";
	public static final String TAG_STR_BODYMASS_INDEX = "BodyMassIndex";
	public static final String TAG_FLAG = "Flag";
	public static final String TAG_FLAGID = "FlagId";
	/**
	 * Lower-case first letters here; TAG_DOC_PAGEINDEX holds "Pageindex" and TAG_STR_PAGEINDEX
	 * holds "PageIndex", three different keys.
	 */
	public static final String TAG_PAGEINDEX = "pageIndex";
	public static final String TAG_MAXIMUMROWS = "maximumRows";
	/**
	 * Capitalized counterpart of TAG_STRCUSTOMERCODE; the two do not match each other as keys.
	 */
	public static final String TAG_STR_CUSTOMER_CODE = "CustomerCode";
	public static final String TAG_STR_CUSTOMER_NAME = "CustomerName";
	public static final String TAG_STRACTIVITYLEVEL = "activityLevel";
	public static final String TAG_STRHEIGHT = "height";
	public static final String TAG_STRBLOODGROUP = "bloodGroup";
	public static final String TAG_STRINSURANCE = "insuranceName";
	public static final String TAG_STRPOSTALADDRESS = "postalAddress";
	public static final String TAG_STRRELATIONFNAME = "relationfirstName";
	public static final String TAG_STRRELATIONMOBILE = "relationmobile";
	public static final String TAG_STRRELATION = "relation";
	public static final String TAG_STRORGANIZATIONID = "organizationId";
	public static final String TAG_STRWEIGHT = "weight";
	public static final String TAG_STRWAIST = "waist";
	public static final String TAG_STRHIPS = "hips";
	public static final String TAG_STRABOUTME = "aboutMe";
	public static final String TAG_STRWEIGHTUNIT = "weightUnit";
	public static final String TAG_STRHEIGHTUNIT = "heightUnit";
	public static final String TAG_DEVICEID = "deviceId";
	public static final String TAG_DEVICETYPE = "deviceType";
	/**
	 * Same values as TAG_STRMOBILE and TAG_STREMAIL, whereas TAG_MOBILe and TAG_EMAIL use
	 * capitalized forms.
	 */
	public static final String TAG_DCMOBILE = "mobile";
	public static final String TAG_DCEMAIL = "email";
	public static final String TAG_TOKENID = "tokenId";
	public static final String TAG_SPECIALIZATIONID = "SpecializationId";
	public static final String TAG_ORGANIZATOINNAME = "OrganizationName";
	public static final String TAG_ADDRESS = "Address";
	public static final String TAG_ALLERGYSTATUS = "AllergyStatus";
	public static final String TAG_MEDICALSTATUS = "MedicalStatus";
	public static final String TAG_DIGNOSISSTATUS = "DignosisStatus";
	public static final String TAG_PROBLEMLIST = "ProblemList";
	public static final String TAG_DOCTORNAME = "doctorName";
	public static final String TAG_PARAMETERS = "Parameters";
	/**
	 * Holds "Mobile" as written, distinct from the lower-case "mobile" constants.
	 */
	public static final String TAG_MOBILe = "Mobile";
	public static final String TAG_EMAIL = "EMail";
	public static final String TAG_PDFURL = "PdfurlByPatientId";
	public static final String TAG_FILENAME = "FileName";
	public static final String TAG_BYTEARRAYIN = "byteArrayIn";
	public static final String TAG_GETLABORDERRESULT = "GetLabOrderResult";
	public static final String TAG_TESTDETAIL = "TestDetails";
	public static final String TAG_FROM_BOOKAPPOINTMENT = "fromBookAppointment";
	public static final String TAG_HOSPITALADDRESS_IDID = "HospitalAddressIdId";
	public static final String TAG_PRE_TIME1 = "PreferredTime1";
	public static final String TAG_PRE_TIME2 = "PreferredTime2";
	public static final String TAG_CITY = "City";
	/**
	 * Same value as TAG_STR_STARTDATE.
	 */
	public static final String TAG_STARTDATE = "StartDate";
	public static final String TAG_ISCHRONIC = "Chronic";
	public static final String TAG_STR_STARTDATE = "StartDate";
	/**
	 * The alarm time and date values equal TAG_STR_VACCINATION_ALARM_TIME and
	 * TAG_STR_VACCINATION_ALARM_DATE.
	 */
	public static final String TAG_STR_AMARMTIME = "AlarmTime";
	public static final String TAG_STR_AMARMDATE = "AlarmDate";

	public static final String TAG_STR_VITALS_ID = "Id";
	public static final String TAG_STR_VITALS_BODYTEMP_CEL = "BodyTempCel";
	public static final String TAG_STR_VITALS_BODYTEMP_FER = "BodyTempFer";
	public static final String TAG_STR_VITALS_PULSE_RATE = "PulseRate";
	public static final String TAG_STR_VITALS_PULSE_LOCATION = "PulseRateLocation";
	public static final String TAG_STR_VITALS_RATEOF_BREATH = "RateofBreathing";
	public static final String TAG_STR_VITALS_BP = "PositionofBloodPressure";
	public static final String TAG_STR_VITALS_SYSTOLIC = "BloodPressureSystolic";
	public static final String TAG_STR_VITALS_DIASTOLIC = "BloodPressureDiaStolic";
	/**
	 * Same value as TAG_STR_VACCINATION_TAKENON_TESTDATE, but differs in case from
	 * TAG_STRTESTDATEE.
	 */
	public static final String TAG_STR_VITALS_TESTDATE = "TestDate";
	public static final String TAG_TITLE = "title";
	public static final String TAG_THOUGHT = "Thoughts";
	public static final String TAG_STR_MCONDITION = "MedicalCondition";
	public static final String TAG_STREMAILID = "EmailId";
	
	/**
	 * "Pageindex" with a lower-case i is a separate key from "PageIndex" and "pageIndex".
	 */
	public static final String TAG_DOC_PAGEINDEX = "Pageindex";
	
	public static final String TAG_SMILEY ="SmileyRate";
	
	public static final String TAG_RECORDSHARE= "recordShare";
	public static final String TAG_RESOLUTION = "resolution";
	public static final String TAG_ISREPORT = "isReport";
	/**
	 * "Name" is also held by TAG_STR_NAME and TAG_STR_PROVIDER_NAME.
	 */
	public static final String TAG_NAME = "Name";
	public static final String TAG_ORGID = "OrgId";
	public static final String TAG_ID_SURGERY ="id";
	public static final String TAG_SURGERY_NAME = "surgeryName";
	public static final String TAG_SURGERY_TYPE = "surgeryType";
	public static final String TAG_SURGERY_DATE = "surgeryDate";
	public static final String TAG_SURGERY_DAYS ="NoOfDays";
	public static final String TAG_SURGERY_POST_COMPLICATION ="postSurgeryComplication";
	public static final String TAG_SURGERY_COMMENT ="Comments";
	public static final String TAG_STR_DOCTORNOTES ="DoctorNotes";
	public static final String TAG_STR_MYNOTES ="MyNotes";

	public static final String TAG_STR_VACCINATION_ID ="Id";
	public static final String TAG_STR_VACCINATION_NAME = "VaccinationName";
	public static final String TAG_STR_VACCINATION_DETAIL = "VaccinationDetails";
	/**
	 * Same value as TAG_STR_IS_SET_ALARM.
	 */
	public static final String TAG_STR_VACCINATION_ALARM = "IsSetAlarm";
	public static final String TAG_STR_VACCINATION_ALARM_DATE = "AlarmDate";
	public static final String TAG_STR_VACCINATION_ALARM_TIME = "AlarmTime";
	public static final String TAG_STR_VACCINATION_LOT_NUMBER = "VaccinationLotNumber";
	public static final String TAG_STR_VACCINATION_TAKENON_TESTDATE = "TestDate";
	public static final String TAG_STR_VACCINATION_NOTE = "Notes";
	public static final String TAG_STR_VACCINATION_FOR = "VaccinationFor";
	/**
	 * These equal TAG_STR_PAGEINDEX but differ in case from TAG_PAGEINDEX and TAG_MAXIMUMROWS.
	 */
	public static final String TAG_STR_VACCINATION_PAGE_INDEX ="PageIndex";
	public static final String TAG_STR_VACCINATION_MAX_ROW = "MaximumRows";

	/**
	 * TAG_STR_DOCUMENT_NAME_SMALL holds the identical "DocumentName", so the two names are
	 * interchangeable.
	 */
	public static final String TAG_STR_DOCUMENT_NAME = "DocumentName";
	public static final String TAG_STR_DOCUMENT_DATE = "DocumentDate";
	/**
	 * Same value as TAG_STR_FILE_PATH.
	 */
	public static final String TAG_STR_FILEPATH = "FilePath";
	public static final String TAG_STR_PAGEINDEX ="PageIndex";
	public static final String TAG_STR_NO_OF_DOCUMENT = "NoOfDocument";
	public static final String TAG_STR_DOCUMENT_NAME_SMALL = "DocumentName";
	/**
	 * Lower-case "date" differs from "Date" in TAG_STR_DATE and TAG_STR_DATE_APPOINTMENT.
	 */
	public static final String TAG_STRDATE = "date";
	public static final String TAG_STR_EMAIL = "Email";
	public static final String TAG_STR_SER_TRANID = "Ser_TranId";

	/**
	 * "Lastname" and "Firstname" differ from the lastName and firstName keys in their inner
	 * capital letters.
	 */
	public static final String TAG_STR_LASTNAME = "Lastname";
	public static final String TAG_STR_MOBILE_NO = "MobileNo";
	public static final String TAG_STR_FIRSTNAME = "Firstname";
	public static final String TAG_STR_CONTACT_NUMBER = "ContactNumber";
	public static final String TAG_STR_EXPIRATIONDATE = "ExpirationDate";
	public static final String TAG_STR_RELATION = "Relation";

	public static final String TAG_STR_ORG_ID = "OrgId";
	public static final String TAG_STR_ORGID = "orgId";
	public static final String TAG_STR_OTHER_DETAILS = "OtherDetails";
	public static final String TAG_STR_ADDITIONALINFO = "AdditionalInfo";
	public static final String TAG_STR_ADDRESS = "Address";
	public static final String TAG_STR_AMOUNT = "Amount";
	public static final String TAG_STR_FROM_DATE = "FromDate";
	public static final String TAG_STR_TO_DATE = "ToDate";
	/**
	 * Differs from TAG_STR_EXPENSE_IN only by the case of the first letter.
	 */
	public static final String TAG_STR_EXPENSEIN = "ExpenseIn";
	public static final String TAG_STR_EXPENSE_IN = "expenseIn";
	public static final String TAG_STR_FREQUENCY = "Frequency";

	public static final String TAG_STR_PARAMETER_ID = "parameterId";
	/**
	 * Same value as TAG_PARAMETERS.
	 */
	public static final String TAG_STR_PARAMETERS = "Parameters";
	public static final String TAG_STR_STOPDATE = "StopDate";

	public static final String TAG_STR_AGE="Age";
	public static final String TAG_STR_GENDER="Gender";
	public static final String TAG_STR_AGEUNIT="AgeUnit";
	public static final String TAG_TEMPLATENAME="templateName";
	public static final String TAG_STR_HEIGHT="Height";
	
	public static final String TAG_STR_INSURANCE_POLICYNO="InsurancePolicyNo";
	public static final String TAG_STR_INSURANCE_COMPANY="InsuranceCompany";
	public static final String TAG_STR_INSURANCE_PLAN_NAME="InsurancePlanName";
	public static final String TAG_STR_NEXT_PREMIUMDATE="NextPremiumDate";
	public static final String TAG_STR_PREMIUMAMOUNT="PremiumAmount";
	public static final String TAG_STR_IS_SET_ALARM="IsSetAlarm";
	public static final String TAG_STR_PREMIUMALARMDATE="PremiumAlarmDate";
	public static final String TAG_STR_PREMIUMALARMTIME="PremiumAlarmTime";
	public static final String TAG_STR_MAIL_TO="MailTo";
	public static final String TAG_STR_ALIVESTATUS="AliveStatus";
	public static final String TAG_STR_CAUSEOFDEATH="CauseOfDeath";
	public static final String TAG_STR_PAY_BACK_DETAIL="PaybackDetails";
	public static final String TAG_STR_CREATEDON="CreatedOn";
	public static final String TAG_STR_CREATED_BY="CreatedBy";
	public static final String TAG_STR_DESCRIPTION="Description";
	
	public static final String TAG_STR_INSURANCE_ID="Id";
	
	public static final String TAG_STR_FILE_PATH="FilePath";
	public static final String TAG_STR_MIME_TYPE="MimeType";
	
	public static final String TAG_STR_DMS_FILEMANE="DmsFileName";
	
	/**
	 * Same value as TAG_STR_APPOINTMENT_TYPE.
	 */
	public static final String TAG_STR_APPOINTMENTTYPE="AppointmentType";
	public static final String TAG_STR_APPOINTMENTDATE="AppointmentDate";
	public static final String TAG_STR_APPOINTMENTTIME="AppointmentTime";
	public static final String TAG_STR_DOCTORID="DoctorId";
	public static final String TAG_STR_HOSPITALADDRESSID="HospitalAddressId";
	public static final String TAG_STR_REASONOFVISIT="ReasonOfVisit";
	public static final String TAG_STR_RECOMMENDATION="Recommendation";
	
	public static final String TAG_STR_APPOINTMENTID="AppointmentId";
	public static final String TAG_STR_CATEGORY_ID="CategoryId";
	public static final String TAG_STR_HOSPITALID="HospitalId";
	/**
	 * All lower-case, unlike TAG_STR_FROM_DATE and TAG_STR_TO_DATE, which are capitalized.
	 */
	public static final String TAG_STR_FROMDATE="fromdate";
	public static final String TAG_STR_TODATE="todate";
	public static final String TAG_STR_APPOINTMENT_TYPE="AppointmentType";
	public static final String TAG_STR_DATE_APPOINTMENT="Date";
	public static final String TAG_STR_PROVIDER_NAME="Name";
	/**
	 * Same values as TAG_STR_CATEGORY and as TAG_ADDRESS and TAG_STR_ADDRESS.
	 */
	public static final String TAG_STR_PROVIDER_CATEGORY="Category";
	public static final String TAG_STR_PROVIDER_ADDRESS="Address";
	
	public static final String TAG_STR_TOTAL_RECORD="TotalRecord";

	
	/**
	 * Carries the WEB_ prefix of the status constants, though the request code shown reads only
	 * WEB_STATUS and WEB_STATUSFAIL.
	 */
	public static final String WEB_PAGECOUNT="PageCount";

}
