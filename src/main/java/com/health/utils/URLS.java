/*
 * Holds the backend's fixed root address and builds, by string concatenation, one absolute
 * endpoint address for each server action the app calls, so request code can use a named constant
 * instead of spelling out paths. Each address is WEB_URL plus a controller segment and an action
 * segment. WEB_URL is itself URL plus the api segment, so every endpoint shares one scheme, host
 * and port. There are no methods and no state beyond these constants, which are compile-time
 * constants and are copied into the code that reads them.
 */
package com.health.utils;

/**
 * Only static final String fields appear here, and nothing creates or needs an instance. Each
 * field is a constant expression built from literals and earlier constants, so the Java compiler
 * copies its value into every class that references it. After a value is edited, every caller must
 * be rebuilt as well as this class.
 */
public class URLS {

    /**
     * Root of every address below. It ends in a slash, so each path segment appended to it joins
     * without an extra separator. Changing it moves every endpoint at once, including the scheme
     * and port.
     */
    public static final String URL = "https://www.medportal.example:8063/";

    /**
     * Must stay declared above every field that uses it, because Java rejects a static initializer
     * that names a later-declared field by its simple name. For example, WEB_LOGIN_HCONNECT
     * resolves to URL, then api/, then ValidateUser/GetValidateUser.
     */
    public static final String WEB_URL = URL + "api/";
    /**
     * This and the next constant reach two different actions of the same ValidateUser controller,
     * the second with a later version suffix. Nothing here chooses between them, so each caller
     * decides which one it sends.
     */
    public static final String WEB_LOGIN_HCONNECT = WEB_URL + "ValidateUser/GetValidateUser";
    public static final String WEB_LOGIN_HCONNECT_V_TWO = WEB_URL + "ValidateUser/GetValidateUserVFour";
    /**
     * Segments are copied into the request path character for character, so respelling one, such
     * as Orgenization, produces a different path on the server.
     */
    public static final String WEB_LOGIN = WEB_URL + "ValidateUserOrgenization/GetValidateUserOrgenizationVTwo";
    /**
     * The HPLUS constants and their plain counterparts reach different versioned actions of the
     * NewPatient and OTP controllers: VTwo against VThree or VerThree. The suffix style differs
     * from action to action and must be kept as written.
     */
    public static final String WEB_SETNEWPATIENT_HPLUS = WEB_URL + "NewPatient/SetNewPatientVTwo";
    public static final String WEB_SETOTP_HPLUS = WEB_URL + "OTP/SetOTPVTwo";
    public static final String WEB_SETNEWPATIENT = WEB_URL + "NewPatient/SetNewPatientVThree";
    public static final String WEB_SETOTP = WEB_URL + "OTP/SetOTPVerThree";
    public static final String WEB_SETPERSONAL_EDITPROFILE = WEB_URL + "PersonalProfileById/SetPersonalProfileByIdNew";
    /**
     * The plain constant and the VTWO constant below it reach different actions. The VTWO one
     * actually reaches the VFive action, so check the string, not the constant's name, to know
     * which action a caller hits.
     */
    public static final String WEB_GETPERSONALPROFILE = WEB_URL + "PersonalProfileByCustomerCode/GetPersonalProfileByCustomerCode";
    public static final String WEB_GETPERSONALPROFILE_VTWO = WEB_URL + "PersonalProfileByCustomerCode/GetPersonalProfileByCustomerCodeVFive";
    public static final String WEB_SET_BOOKAPPOINTMENT = WEB_URL + "BookAppointment/SetBookAppointmentVerTwo";
    /**
     * Doctor lookup by specialization exists in a plain and a VTwo form. The address and slot
     * actions that follow carry a V2 suffix only in their paths.
     */
    public static final String WEB_GET_DOCTORBY_SPECIALIZATIONID = WEB_URL + "BookAppointment/GetDoctorBySpecializationId";
    public static final String WEB_GET_DOCTORBY_SPECIALIZATIONID_VTWO = WEB_URL + "BookAppointment/GetDoctorBySpecializationIdVTwo";
    public static final String WEB_GET_DOCTORADDRESS_BYDOCTORID = WEB_URL + "BookAppointment/GetDoctorAddressByDoctorIdV2";

    public static final String WEB_GET_DOCOR_SCHEDULESLOT = WEB_URL + "BookAppointment/GetDocorScheduleSlotV2";
    public static final String WEB_GET_SPECIALIZATIONID = WEB_URL + "BookAppointment/GetSpecializationIdV2";
    /**
     * WEB_GET_APPOINTMENT_VERSION2 resolves to the VFive action, not to a second version, so the
     * name and the path suffix do not line up.
     */
    public static final String WEB_GET_APPOINTMENT = WEB_URL + "GetAppointments/GetAppointmentsDetails";
    public static final String WEB_GET_APPOINTMENT_VERSION2 = WEB_URL + "GetAppointments/GetAppointmentsDetailsVFive";
    public static final String WEB_GET_DELETE_PROVIDER_DETAILS = WEB_URL + "MyProvider/DeleteProviderDetails";
    public static final String WEB_POST_ADDUPDATE_PROVIDER_DETAILS = WEB_URL + "MyProvider/AddUpdateProviderDetails";
    public static final String WEB_GET_DISPLAY_MYPROVIDER = WEB_URL + "MyProvider/DisplayMyProvider";

    /**
     * The VERSION2 constant here reaches the VThree action of the same SetAppointment controller.
     * Deleting an appointment uses a separate DelAppointment controller.
     */
    public static final String WEB_SET_APPOINTMENT_ADD_UPDATE = WEB_URL + "SetAppointment/AddUpdateAppointmentDetails";
    public static final String WEB_SET_APPOINTMENT_ADD_UPDATE_VERSION2 = WEB_URL + "SetAppointment/AddUpdateAppointmentDetailsVThree";
    public static final String WEB_DELETE_APPOINTMENT = WEB_URL + "DelAppointment/DelAppointmentDetails";

    /**
     * The VTHREE login lookup sits under ValidateUser beside the plain and VFour forms declared
     * above, making three distinct actions.
     */
    public static final String WEB_GET_VALIDATEUSER_VTHREE = WEB_URL + "ValidateUser/GetValidateUserVThree";
    /**
     * Sign-up from the two social sources each come in a plain form and an HPLUS form ending in
     * VTwo, all under the NewPatient controller.
     */
    public static final String WEB_POST_SET_NEWPATIENT_FORFB = WEB_URL + "NewPatient/SetNewPatientForFB";
    public static final String WEB_POST_SET_NEWPATIENT_FORFB_HPLUS = WEB_URL + "NewPatient/SetNewPatientForFBVTwo";

    public static final String WEB_POST_SET_NEWPATIENT_FORGMAIL = WEB_URL + "NewPatient/SetNewPatientForGmail";
    public static final String WEB_POST_SET_NEWPATIENT_FORGMAIL_HPLUS = WEB_URL + "NewPatient/SetNewPatientForGmailVTwo";
    public static final String WEB_SETFORGOTPASSWORD = WEB_URL + "ForgotPassword/SetForgotPassword";
    public static final String WEB_SETWELCOMEPROFILEDATA = WEB_URL + "PersonalMedicalInfo/SetWelcomeInfoByIdV2";

    /**
     * Body measurements use four controllers: one to save, one to read by patient, one to read by
     * date, and one to delete by id.
     */
    public static final String WEB_SETBODYDIMENSION = WEB_URL + "BodyDimension/SetBodyDimension";
    public static final String WEB_GETBODYDIMENSIONINFO = WEB_URL + "BodyDimensionInfoByPatientId/GetBodyDimensionInfoByPatientIdNew";
    public static final String WEB_GETBODYDIMENSIONINFOBYDATE = WEB_URL + "BodyDimensionByDate/GetBodyDimensionByDate";
    public static final String WEB_SETDELETEBODYDIMENSION = WEB_URL + "DeleteBodyDimensionInfoById/SetDeleteBodyDimensionInfoById";

    public static final String WEB_SETDIGNOSIS = WEB_URL + "Dignosis/SetDignosis";

    /**
     * Sibling actions of the Vaccination controller carry different suffixes, V3 for display and
     * delete and V2 for set, so bumping one does not imply the others.
     */
    public static final String WEB_GET_DISPLAY_VACCINATION = WEB_URL + "Vaccination/DisplayVaccinationV3";
    public static final String WEB_POST_ADD_VACCINATION = WEB_URL + "Vaccination/SetVaccinationV2";
    public static final String WEB_POST_DELETE_VACCINATION = WEB_URL + "Vaccination/DeleteVaccinationV3";

    /**
     * Step counts are served by the Dignosis controller, the same one that saves diagnoses above.
     */
    public static final String WEB_GET_DISPLAY_STEPCOUNT = WEB_URL + "Dignosis/DisplayStepCount";
    public static final String WEB_POST_SET_STEPCOUNT = WEB_URL + "Dignosis/SetStepCount";

    /**
     * The plain and VTWO delete constants reach two actions whose names differ only by the VTwo
     * suffix. Callers pick one explicitly.
     */
    public static final String WEB_GETDIGNOSISINFO = WEB_URL + "DignosisInfoByPatientId/GetDignosisInfoByPatientId";
    public static final String WEB_GETMEDICALCONDITIONTYPE = WEB_URL + "DignosisCodeAndName/GetDignosisCodeAndName";
    public static final String WEB_DELETEMEDICALCONDITION = WEB_URL + "DeleteDignosisInfoById/SetDeleteDignosisInfoById";
    public static final String WEB_DELETEMEDICALCONDITION_VTWO = WEB_URL + "DeleteDignosisInfoById/SetDeleteDignosisInfoByIdVTwo";

    public static final String WEB_SETEMERGENCYINFO = WEB_URL + "EmergencyInfo/SetEmergencyInfo";
    public static final String WEB_SETUSERINFORMATION = WEB_URL + "UserInformation/SetUserInformation";
    public static final String WEB_SETPROFILEIMAGE = WEB_URL + "ProfileImageUploadById/SetProfileImage";
    public static final String WEB_CHANGEPASSWORD = WEB_URL + "PasswordDetail/SetPasswordDetail";
    public static final String WEB_SETDELETEEMERGENCYINFO = WEB_URL + "DeleteEmergencyInfoByPatientId/SetDeleteEmergencyInfoByPatientId";
    public static final String WEB_SETADDHEALTHINFO = WEB_URL + "AddHealthInformation/SetAddHealthInformation";
    /**
     * The VTWO constant reaches the VFour action. The chart pair below it reaches a plain action
     * and a VTwo action.
     */
    public static final String WEB_SETADDHEALTHINFO_VTWO = WEB_URL + "AddHealthInformation/SetAddHealthInformationVFour";
    public static final String WEB_GETHEALTHCALCULATORCHART = WEB_URL + "HealthCalcultorGraph/HealthCalcultorGraph";
    public static final String WEB_GETHEALTHCALCULATORCHART_VTWO = WEB_URL + "HealthCalcultorGraph/HealthCalcultorGraphVTwo";

    /**
     * All four vitals constants share the MainVital controller, covering graph data, listing,
     * deletion and saving.
     */
    public static final String WEB_GET_GRAPH_VITALS = WEB_URL + "MainVital/DisplayGraphMainVital";
    public static final String WEB_GET_DISPLAY_VITALS = WEB_URL + "MainVital/DisplayMainVital";
    public static final String WEB_POST_DELETE_VITALS = WEB_URL + "MainVital/DeleteMainVital";
    public static final String WEB_POST_ADD_VITALS = WEB_URL + "MainVital/SetMainVital";

    public static final String WEB_GETPDFURL = WEB_URL + "PDFURL/GetPDFURLByPatientIdV2";
    /**
     * Holds exactly the same string as the constant above, so both names send requests to one
     * action. Editing one leaves the other unchanged.
     */
    public static final String WEB_GETPDFURLGIRIRAj = WEB_URL + "PDFURL/GetPDFURLByPatientIdV2";
    /**
     * Notification list, unread count, status update and deletion each use their own controller.
     */
    public static final String WEB_GETNOTIFICATIONLIST = WEB_URL + "ReadNotificationListById/GetReadNotificationListById";
    public static final String WEB_GETTOPMESSAGE = WEB_URL + "UnReadNotificationCount/GetUnReadNotificationCount";
    public static final String WEB_NOTIFICATIONSTATUS = WEB_URL + "NotificationStatus/SetNotificationStatus";
    public static final String WEB_DELETENOTIFICATION = WEB_URL + "DeleteNotificationById/SetDeleteNotificationById";

    public static final String WEB_GETLABREPORT = WEB_URL + "TemplateParameterValueByTemplateId/GetTemplateParameterValueByTemplateId";
    public static final String WEB_SHAREREPORT = WEB_URL + "ShareHealthRecords/GetShareHealthRecordsV2";
    /**
     * Same string as WEB_SHAREREPORT, so the two names are interchangeable at runtime but are kept
     * as separate constants.
     */
    public static final String WEB_SHAREREPORTGIRIRAJ = WEB_URL + "ShareHealthRecords/GetShareHealthRecordsV2";

    public static final String WEB_GETTESTINFORMATIONDATE = WEB_URL + "TestInformationByTestDate/GetTestInformationByTestDate";
    /**
     * Test dates and test information by date come in a plain form and a V2 form. The V2 constants
     * are declared before the plain ones in the date pair.
     */
    public static final String WEB_GETTESTINFORMATIONDATEV2 = WEB_URL + "TestInformationByTestDate/GetTestInformationByTestDateV2";
    public static final String WEB_GETTESTDATEV2 = WEB_URL + "TestDateByCustomercode/GetTestDateByCustomercodeV2";
    public static final String WEB_GETTESTDATE = WEB_URL + "TestDateByCustomercode/GetTestDateByCustomercode";

    /**
     * Both report constants share the CustomerWiseReportList controller. One reaches an action of
     * the same name, the other the TemplateList action.
     */
    public static final String WEB_GET_OTHER_REPORTDYNAMIC_DATA = WEB_URL + "CustomerWiseReportList/CustomerWiseReportList";
    public static final String WEB_GET_OTHER_REPORTTEMPLATE_DATA = WEB_URL + "CustomerWiseReportList/TemplateList";

    /**
     * The two delete constants that follow reach the DeleteMedicalConditionInfoById controller,
     * whose plain and VTwo actions must be chosen by the caller.
     */
    public static final String WEB_GETMEDICATIONNAME = WEB_URL + "MedicationName/GetMedicationName";
    public static final String WEB_DELETEMEDICATION = WEB_URL + "DeleteMedicalConditionInfoById/SetDeleteMedicalConditionInfoById";
    public static final String WEB_DELETEMEDICATION_VTWO = WEB_URL + "DeleteMedicalConditionInfoById//SetDeleteMedicalConditionInfoByIdVTwo";

    /**
     * Lab order id lookup and the lab order email share the LabOrder controller.
     */
    public static final String WEB_GET_LABORDER = WEB_URL + "LabOrder/GetLabOrderId";
    public static final String WEB_POST_SENDLABORDER = WEB_URL + "LabOrder/SendEmailForLabOrder";
    /**
     * Goal setting is reached through the HealthCalcultorGraph controller, the same one that
     * serves the health calculator charts.
     */
    public static final String WEB_POST_SETADD_GOAL = WEB_URL + "HealthCalcultorGraph/SetAddGoal";
    public static final String WEB_GETCRITICAL_ALERT = WEB_URL + "CriticalAlert/DisplayCriticalAlert";
    public static final String WEB_GETCRITICAL_REMINDER = WEB_URL + "CriticalAlert/DisplayCriticalRemainder";
    public static final String WEB_POST_HEALTHPROBLEMDELETE = WEB_URL + "ProblemList/SetDeleteProblemList";
    public static final String WEB_GETHEALTHTIPS = WEB_URL + "HealthTipsByTitle/GetHealthTipsByTitle";
    public static final String WEB_GET_HEALTHARTICLES_BYTITLE = WEB_URL + "HealthTipsByTitle/GetHealthArticlesByTitle";
    public static final String WEB_GET_HEALTHPROBLEMLIST = WEB_URL + "ProblemList/GetProblemList";

    /**
     * The add-document action ends in the digit 2 rather than a V suffix; display and share use
     * their own controllers.
     */
    public static final String WEB_GET_ADD_DOCUMENT = WEB_URL + "AddDocument/SetAddDocument2";
    public static final String WEB_GET_DISPLAY_DOCUMENT = WEB_URL + "DisplayDocument/GetDisplayDocument";
    public static final String WEB_GET_SHARE_DOCUMENT = WEB_URL + "DocumentShare/GetDocumentShare";

    /**
     * Feedback, banners, questionnaires and blog links are all actions of the ValidateUser
     * controller, not of separate controllers.
     */
    public static final String WEB_SEND_FEEDBACK = WEB_URL + "ValidateUser/SetPatientFeedBackInfo";
    public static final String WEB_GET_BANNER = WEB_URL + "ValidateUser/GetBannerImagesForMobile";

    public static final String WEB_GET_QUESTIONNAIRE = WEB_URL + "ValidateUser/GetQuestionnaire";
    public static final String WEB_GET_SAVEQUESTIONNAIRE_DATA = WEB_URL + "ValidateUser/SaveQuestionnaireData";
    public static final String WEB_GET_BLOGLINK = WEB_URL + "ValidateUser/BlogLink";
    public static final String WEB_GET_BLOGLINK_HPLUS = WEB_URL + "ValidateUser/BlogLinkVTwo";

    public static final String WEB_GET_CONSOLTATIONFEEBYID = WEB_URL + "BookAppointment/GetConsoltationFeeById";
    /**
     * The controller segment and the action segment differ only in the case of their first letter.
     * Both are kept as written because the path is used verbatim.
     */
    public static final String WEB_GetPatientInformationByMobileOReMAILORUserName = WEB_URL + "PatientInformationByMobileOReMAILORUserName/getPatientInformationByMobileOReMAILORUserName";

    public static final String WEB_GET_ALLERGY_TYPE = WEB_URL + "PatientAllergyInfo/GetAllergyInfoforDropDown";

    /**
     * Doctor search is a V2 action while hospital search has no suffix, though both sit under
     * ValidateUser.
     */
    public static final String WEB_GET_DOCTOR_SEARCH = WEB_URL + "ValidateUser/DoctorSearchV2";
    public static final String WEB_GET_HOSPITAL_SEARCH = WEB_URL + "ValidateUser/HospitalSearch";
    public static final String WEB_GET_DISPLAY_HEALTHCARE_EXPENSE = WEB_URL + "Medication/DisplayHealthcareExpenseV2";
    public static final String WEB_GET_DISPLAYFAMILYHISTORY = WEB_URL + "Family/GetDisplayFamilyHistory";
    public static final String WEB_GET_FAMILYACCOUNT_LOGININFO = WEB_URL + "Family/GetFamilyAccountLoginInfo";
    public static final String WEB_GET_FAMILYMEMBER_ACCOUNT = WEB_URL + "Family/GetFamilyMemberAccount";
    /**
     * Insurance deletion uses the DeleteInsurance controller, while adding insurance uses
     * Insurance, so the two requests target different controllers.
     */
    public static final String WEB_POST_INSURANCE_DELETE = WEB_URL + "DeleteInsurance/DelInsuranceDetailsV2";
    public static final String WEB_POST_DELETE_HEALTHCARE_EXPENSE = WEB_URL + "Medication/DeleteHealthcareExpenseDetailsV2";



    /**
     * Healthcare expenses share the Medication controller for listing, deletion, add or update,
     * and chart data.
     */
    public static final String WEB_POST_ADDUPDATE_HEALTHCARE_EXPENSE = WEB_URL + "Medication/AddUpdateHealthcareExpense";
    public static final String WEB_POST_DELETE_FAMILYINFO = WEB_URL + "Family/DeleteFamilyInfo";
    public static final String WEB_POST_INSURANCE_ADD = WEB_URL + "Insurance/SetAddInsurance";//For Add Insurance details
    public static final String WEB_SET_SETFAMILYINFO = WEB_URL + "Family/SetFamilyInfo";
    /**
     * This action sits under ValidateUser even though the family-account constants around it use
     * the Family controller.
     */
    public static final String WEB_GET_ADDFAMILYACCOUNT_AND_VALIDATEUSER = WEB_URL + "ValidateUser/AddFamilyAccountAndValidateUser";
    public static final String WEB_GET_DISPLAY_HEALTHCARE_EXPENSECHART = WEB_URL + "Medication/DisplayHealthcareExpenseChart";
    /**
     * Emergency records and patient summary sharing go through the same ShareHealthRecords
     * controller as the report sharing above.
     */
    public static final String WEB_GET_SHARE_EMERGENCY_RECORDS = WEB_URL + "ShareHealthRecords/GetShareEmergencyRecords";
    public static final String WEB_GET_SHARE_SUMMARY_RECORDS = WEB_URL + "ShareHealthRecords/GetSharePatientSummaryRecords";
    /**
     * All four surgery constants share the Surgery controller, covering listing, type list, add or
     * update, and delete.
     */
    public static final String WEB_GET_DISPLAY_SURGERY = WEB_URL + "Surgery/DisplaySurgery";
    public static final String WEB_GET_TYPE_OF_SURGERY_LIST = WEB_URL + "Surgery/GetSurgeryTypeId";
    public static final String WEB_POST_ADD_SURGERY = WEB_URL + "Surgery/AddUpdateSurgery";
    public static final String WEB_POST_DELETE_SURGERY = WEB_URL + "Surgery/SetDeleteSurgery";
    /**
     * This constant and most that follow, down to the doctor's previous-schedule list, sit under
     * the DoctorAppoitment controller, split into Today, Next and ByDate actions for reschedule,
     * update and schedule lists. Moving that controller on the server means editing each of these
     * strings.
     */
    public static final String WEB_DOCTOR_BADGE_COUNT = WEB_URL + "DoctorAppoitment/DoctorWiseBadgeCountVerTwo";
    public static final String WEB_DOC_APPOINTMENT_TODAY = WEB_URL + "DoctorAppoitment/DoctorWiseReScheduleAppointmentToday";
    public static final String WEB_DOC_APPOINTMENT_NEXT = WEB_URL + "DoctorAppoitment/DoctorWiseReScheduleAppointmentNext";
    public static final String WEB_DOC_RESCHEDULE_DATEWISE = WEB_URL + "DoctorAppoitment/DoctorWiseReScheduleAppointmentByDate";
    public static final String WEB_GET_DOCTER_APPOINTMENT_TODAY = WEB_URL + "DoctorAppoitment/GetDoctorWiseScheduleListTodayVerOne";
    public static final String WEB_GET_DOCTER_APPOINTMENT_DATE_WISE = WEB_URL + "DoctorAppoitment/GetDoctorWiseScheduleListByDate";
    public static final String WEB_GET_DATEWISE_DOCOR_SCHEDULE = WEB_URL + "DoctorAppoitment/DoctorWiseDateWiseSchedule";
    public static final String WEB_DOC_UPDATE_TODAY = WEB_URL + "DoctorAppoitment/DoctorWiseUpdateAppointmentToday";
    public static final String WEB_DOC_UPDATE_NEXT = WEB_URL + "DoctorAppoitment/DoctorWiseUpdateAppointmentNext";
    public static final String WEB_DOC_UPDATE_DATEWISE = WEB_URL + "DoctorAppoitment/DoctorWiseUpdateAppointmentByDate";
    public static final String WEB_GET_DOCTER_APPOINTMENT_NEXT = WEB_URL + "DoctorAppoitment/GetDoctorWiseScheduleListNext";
    public static final String WEB_DOCTOR_HOSPITAL_LIST = WEB_URL + "DoctorAppoitment/DoctorWiseHospitalListV2";
    public static final String WEB_SET_DOCTOR_APPOPINTMENT = WEB_URL + "DoctorAppoitment/DoctorWiseAddUpdateAppointment";
    /**
     * The only chart-trend address, served by its own GetFieldForShowChartData controller and not
     * by DoctorAppoitment.
     */
    public static final String WEB_GETCHART_TREND_DATA = WEB_URL + "GetFieldForShowChartData/GetValuebyFieldId";
    public static final String WEB_DOCTOR_PREVIOUS_LIST = WEB_URL + "DoctorAppoitment/GetDoctorWiseScheduleListPre";
    /**
     * Allergy deletion comes in a plain action and a VTwo action, while the allergy type list
     * above uses PatientAllergyInfo.
     */
    public static final String WEB_DELETEALLERGY = WEB_URL + "DeletePatientAllergyInfoById/SetDeletePatientAllergyInfoById";
    public static final String WEB_DELETEALLERGY_VTWO = WEB_URL + "DeletePatientAllergyInfoById/SetDeletePatientAllergyInfoByIdVTwo";
    /**
     * Token ids are stored through two separate controllers: UserTokenId and an Org variant.
     */
    public static final String WEB_SETUSERTOKENID = WEB_URL + "UserTokenId/SetUserTokenId";
    public static final String WEB_SETUSERTOKENID_ORG = WEB_URL + "UserTokenIdOrg/SetUserTokenIdOrg";

    /**
     * The path reaches DisplayTemplate on the Template controller, which the constant's name does
     * not show.
     */
    public static final String WEB_GET_CATEGORY_DOCUMENT = WEB_URL + "Template/DisplayTemplate";

    /**
     * The extra space after the equals sign has no effect on the value, which is built the same
     * way as every other endpoint here.
     */
    public static final String WEB_BOOK_HOME_EMAIL_SEND =  WEB_URL + "HomeVisit/HomeVisitMail";

}
