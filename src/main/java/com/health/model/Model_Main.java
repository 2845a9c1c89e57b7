/*
 * Acts as the common envelope that Gson fills from a server response. Status and ErrorText carry
 * the outcome, a few scalar fields carry counts and credentials, and each list field receives the
 * array found under its annotated key. Any key missing from a response leaves its list as the
 * empty ArrayList created here, so callers can call size() without a null check. A key sent with
 * an explicit JSON null still replaces its list with null.
 */
package com.health.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_Main {

    /**
     * Status and ErrorText are kept as raw strings; nothing in this class checks them, so callers
     * decide what counts as success.
     */
    @SerializedName("Status")
    public String Status;
    @SerializedName("ErrorText")
    public String ErrorText;
    /**
     * The fields for the UserName and Password keys carry an m prefix, but Gson uses only the
     * annotated keys, so renaming these fields does not change the JSON.
     */
    @SerializedName("UserName")
    public String mUsername;
    @SerializedName("Password")
    public String mPassword;
    /**
     * These int fields read 0 when their key is missing, so a zero page or badge count cannot be
     * told apart from an absent value.
     */
    @SerializedName("PageCount")
    public int PageCount;
    @SerializedName("ConsultingCharges")
    public String ConsultingCharges;
    @SerializedName("BadgeCount")
    public int badgeCount;
    @SerializedName("TotalPatient")
    public int totalPatient;

    /**
     * Each list below receives the array under its own key, and every key in this class is
     * different. Gson refuses a class in which two fields declare the same JSON name, so any new
     * key must be unique here.
     */
    @SerializedName("SetOTPResult")
    public ArrayList<Model_OTP> mListOTP = new ArrayList<>();
    @SerializedName("SetNewPatientResult")
    public ArrayList<Model_NewPatient> mListPatient = new ArrayList<>();
    @SerializedName("SetUserInformationResult")
    public ArrayList<Model_UserInformation> mListUserInformation = new ArrayList<>();
    @SerializedName("GetPatientInformationByMobileOReMAILORUserNameResult")
    public ArrayList<Model_GetPatientInformation> mListPatientInfo = new ArrayList<>();
    @SerializedName("SetForgotPasswordResult")
    public ArrayList<Model_ForgotPassResult> mListForgotPass = new ArrayList<>();
    @SerializedName("SetPasswordDetailResult")
    public ArrayList<Model_ChangePassword> mListChnagePassword = new ArrayList<>();
    /**
     * GetValidateUserResult and GetValidateUserOrgenization both deserialize into Model_User but
     * fill two separate lists, so callers read whichever list matches the key the response used.
     */
    @SerializedName("GetValidateUserResult")
    public ArrayList<Model_User> mListUserHconnect = new ArrayList<>();
    @SerializedName("GetValidateUserOrgenization")
    public ArrayList<Model_User> mListUserClientApp = new ArrayList<>();
    @SerializedName("GetPersonalProfileByCustomerCodeResult")
    public ArrayList<Model_GetPersonlProfile> mListProfile = new ArrayList<>();
    @SerializedName("SetPersonalProfileByIdResult")
    public ArrayList<Model_SetpersonalProfile> mListSetProfile = new ArrayList<>();
    @SerializedName("GetEmergencyInfoByPatientIdResult")
    public ArrayList<Model_EMCInfoByPatient> mListEMC = new ArrayList<>();
    @SerializedName("GetDignosisInfoByPatientIdResult")
    public ArrayList<Model_GetDignosisInfoByPatient> mListDignosis = new ArrayList<>();
    @SerializedName("GetMedicalConditionInfoByPatientIdResult")
    public ArrayList<Model_GetMedicalCondidtion> mListMedicalCondition = new ArrayList<>();
    @SerializedName("GetPatientAllergyInfoByCustomercodeResult")
    public ArrayList<Model_GetPatientAllergyInfo> mListAllergy = new ArrayList<>();
    @SerializedName("SetEmergencyInfoResult")
    public ArrayList<Model_SetEmergencyInfo> mListEmcInfo = new ArrayList<>();
    @SerializedName("GetMedicationNameResult")
    public ArrayList<Model_MedicationName> mListMedicationName = new ArrayList<>();
    @SerializedName("GetDignosisCodeAndNameResult")
    public ArrayList<Model_MedicationType> mListMedicationType = new ArrayList<>();
    @SerializedName("GetBodyDimensionInfoByPatientIdResult")
    public ArrayList<Model_GetBodyDimension> mListBodyDimension = new ArrayList<>();
    @SerializedName("GetTestDateByCustomercodeResult")
    public ArrayList<Model_GetTestDate> mListDate = new ArrayList<>();
    /**
     * This list and mListReportLastRecord further down share the Model_GetTestInformation type but
     * are filled from different keys.
     */
    @SerializedName("GetTestInformationByTestDateResult")
    public ArrayList<Model_GetTestInformation> mListInfo = new ArrayList<>();
    @SerializedName("GetTemplateParameterValueByTemplateIdResult")
    public ArrayList<Model_GetLabReport> mListLabReport = new ArrayList<>();
    @SerializedName("GetHealthTipsByTitleResult")
    public ArrayList<Model_GetHealthTips> mListHealthTips = new ArrayList<>();
    @SerializedName("GetBannerImagesForMobileResult")
    public ArrayList<Model_banner> mListBanners = new ArrayList<>();
    @SerializedName("GetReadNotificationListByIdResult")
    public ArrayList<Model_Notification> mListNotification = new ArrayList<>();
    @SerializedName("GetUnReadNotificationCountResult")
    public ArrayList<Model_GetTopMessage> mListTopMessage = new ArrayList<>();
    @SerializedName("SetBodyDimensionResult")
    public ArrayList<Model_SetBodyDimension> mListBody = new ArrayList<>();
    @SerializedName("GetLastTestInformationByTestDateResult")
    public ArrayList<Model_GetTestInformation> mListReportLastRecord = new ArrayList<>();
    @SerializedName("GetFieldForShowChartDataResult")
    public ArrayList<Model_GetTrendChart> mListChartResult = new ArrayList<>();
    /**
     * Unlike the other results, GetNewTip maps to a single object, created here so the reference
     * stays non-null when the key is absent.
     */
    @SerializedName("GetNewTip")
    public Model_GetHealthNewTip modelGetHealthNewTip= new Model_GetHealthNewTip();
    @SerializedName("SetPersonalMedicalInfoByIdResult")
    public ArrayList<Model_WelcomeChange> mListWelcomeChangeRecord = new ArrayList<>();

    /**
     * The Appointment, GetUpcomingAppointments and GetPastAppointments keys all hold
     * Model_Appointment elements; only the key present in the response decides which list is
     * filled.
     */
    @SerializedName("Appointment")
    public ArrayList<Model_Appointment> mListAppointments = new ArrayList<>();
    @SerializedName("GetUpcomingAppointments")
    public ArrayList<Model_Appointment> mListUpcomingAppointments = new ArrayList<>();
    @SerializedName("GetPastAppointments")
    public ArrayList<Model_Appointment> mListPastAppointments = new ArrayList<>();
    @SerializedName("CalculatorDate")
    public ArrayList<Model_HealthCalculatorDate> mListCalculatorDate = new ArrayList<>();
    @SerializedName("GetHealthCalclatorInformationByDate")
    public ArrayList<Model_HealthCalculatorValue> mListGetTestInformationByTestDate = new ArrayList<>();
    /**
     * The chart data for the health calculator and for goals comes from different keys but shares
     * the Model_HealthCalcyChart type.
     */
    @SerializedName("FieldForShowHealthCalculator")
    public ArrayList<Model_HealthCalcyChart> mListHealthCalculatorChart = new ArrayList<>();
    @SerializedName("FieldForShowSetGoal")
    public ArrayList<Model_HealthCalcyChart> mListSetGoalChart = new ArrayList<>();
    @SerializedName("GetServicesByHospitalId")
    public ArrayList<Model_GetDocumentCategory> mListDocumentCategory = new ArrayList<>();
    @SerializedName("GetDisplayDocumentList")
    public ArrayList<Model_GetDocumentDisplayList> mListDisplayDocumentList = new ArrayList<>();
    @SerializedName("GetDisplayInsuranceList")
    public ArrayList<Model_GetInsuranceData> mListInsuranceList = new ArrayList<>();
    /**
     * The SetMainVitalResult and SetVaccinationResult keys are read into Model_GetVitals and
     * Model_GetVaccination elements.
     */
    @SerializedName("SetMainVitalResult")
    public ArrayList<Model_GetVitals> mListSetVitals = new ArrayList<>();
    @SerializedName("SetVaccinationResult")
    public ArrayList<Model_GetVaccination> mListSetVaccination = new ArrayList<>();
    @SerializedName("DisplayMyProvider")
    public ArrayList<Model_DisplayMyProvider> mListHCProvider = new ArrayList<>();
    @SerializedName("SetCustomerWiseReportList")
    public ArrayList<Model_GetCustomerWiseReport> mListSetCustomerWiseReportList = new ArrayList<>();
    @SerializedName("SetSerTemplateList")
    public ArrayList<Model_GetCustomerWiseReportById> mListSetSerTemplateList = new ArrayList<>();
    @SerializedName("GetPatientAllergyInfoForDropdown")
    public ArrayList<Model_GetAllergy> mListAllergyDropdown = new ArrayList<>();
    /**
     * The doctor and hospital dashboard results share Model_DoctorHospitalSearch; only the key
     * decides which list is filled.
     */
    @SerializedName("GetDashboardForDoctor")
    public ArrayList<Model_DoctorHospitalSearch> mListDoctorSearch = new ArrayList<>();
    @SerializedName("GetDashboardForHospital")
    public ArrayList<Model_DoctorHospitalSearch> mListHospitalSearch = new ArrayList<>();
    @SerializedName("GetSpecializationList")
    public ArrayList<Model_GetSpecialization> mListSpecialization = new ArrayList<>();
    @SerializedName("GetDoctorBySpecializationId")
    public ArrayList<Model_GetDoctor> mListDoctor = new ArrayList<>();
    @SerializedName("GetDoctorAddressByDoctorId")
    public ArrayList<Model_GetOrganizationName> mListOrganization = new ArrayList<>();
    @SerializedName("GetDoctorScheduleForAddressDayWise")
    public ArrayList<Model_GetDoctorSchedule> mListDoctorSlot = new ArrayList<>();
    @SerializedName("GetBookData")
    public ArrayList<Model_GetBookData> mListBookData = new ArrayList<>();
    @SerializedName("GetHealthTipsByArticleResult")
    public ArrayList<Model_GetArticle> getHealthArticleByTitleResult = new ArrayList<>();
    @SerializedName("GetSetFamilyHistory")
    public ArrayList<Model_FamilyHistory> mListFamilyHistory = new ArrayList<>();
    /**
     * The StepCount key fills a list of Model_Parameters, whose Steps, StepCountDate and
     * CustomerCode values are all strings.
     */
    @SerializedName("StepCount")
    public ArrayList<Model_Parameters> mListStepCount = new ArrayList<>();
    /**
     * The display and add-or-update expense results both map to Model_Expenses, while the chart
     * result uses Model_ExpenseChart.
     */
    @SerializedName("DisplayHealthCareExpenseResult")
    public ArrayList<Model_Expenses> mListExpenses = new ArrayList<>();
    @SerializedName("AddUpdateHealthCareExpenseResult")
    public ArrayList<Model_Expenses> mListExpensesAddUpdate = new ArrayList<>();
    @SerializedName("HealthCareExpenseChartResult")
    public ArrayList<Model_ExpenseChart> mListExpensesChart = new ArrayList<>();
    @SerializedName("GetFamilyAccount")
    public ArrayList<Model_FamilyAccount> mListFamilyAccount = new ArrayList<>();
    @SerializedName("BlogLink")
    public ArrayList<Model_Blog> mListBlogLink = new ArrayList<>();
    @SerializedName("GetQuestionnaireResult")
    public ArrayList<Model_Questionnaire> mListQuestionnaireResult = new ArrayList<>();
    /**
     * Unlike its neighbours, this list holds AppointmentList elements, a type without the Model_
     * prefix.
     */
    @SerializedName("AppointmentList")
    public ArrayList<AppointmentList> modelDoctorAppointmentList = new ArrayList<>();

    @SerializedName("HospitalList")
    public ArrayList<Model_DoctorHospitalList> hospitalList = new ArrayList<>();
    @SerializedName("AppoinmentDateTime")
    public ArrayList<Model_AppoinmentDateTime> dateTimeList = new ArrayList<>();

    @SerializedName("GetSurgeryTypeList")
    public ArrayList<Model_SurgeryTypeList> getSurgeryTypeList = new ArrayList<>();

    @SerializedName("AddUpdateSurgery")
    public ArrayList<Model_Surgery> addUpdateSurgery = new ArrayList<>();

    @SerializedName("CriticalAlert")
    public ArrayList<Model_CriticalAlert> criticalAlert = new ArrayList<>();

    /**
     * The key is spelled CriticalRemainder and must stay that way for Gson to match it, even
     * though the element type is Model_CriticalReminder.
     */
    @SerializedName("CriticalRemainder")
    public ArrayList<Model_CriticalReminder> criticalRemainder = new ArrayList<>();

    /**
     * Lab orders arrive as Model_LabOrderTest entries, each an int id and a name.
     */
    @SerializedName("GetLabOrderList")
    public ArrayList<Model_LabOrderTest> getLabOrderList = new ArrayList<>();

    @SerializedName("GetProblemList")
    public ArrayList<Model_HealthProblemList> getProblemList = new ArrayList<>();

    /**
     * AddUpdateProblemList and DeleteProblemList both return Model_HealthProblemInfo elements,
     * separate from the Model_HealthProblemList strings read under GetProblemList.
     */
    @SerializedName("AddUpdateProblemList")
    public ArrayList<Model_HealthProblemInfo> addUpdateProblemList = new ArrayList<>();

    @SerializedName("DeleteProblemList")
    public ArrayList<Model_HealthProblemInfo> deleteProblemList = new ArrayList<>();

}
