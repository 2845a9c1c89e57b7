/*
 * Turns an Android layout resource id plus an inflated root view into the matching generated
 * binding object, covering 83 layouts of this app. getDataBinder first translates the resource id
 * through INTERNAL_LAYOUT_ID_LOOKUP into a dense internal id from 1 to 83. It then routes that id
 * by (internalId - 1) / 50 to one of two switch methods, which check the root view's tag string
 * and construct the BindingImpl. getLayoutId runs the other way, from a tag string back to a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString names bindable-variable ids
 * through InnerBrLookup. Every table is filled in a static initializer and only read afterwards.
 */
package com.health;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.health.databinding.ActAddDocumentBindingImpl;
import com.health.databinding.ActAddotherReportBindingImpl;
import com.health.databinding.ActConsultationBindingImpl;
import com.health.databinding.ActDocterAppointmentBindingImpl;
import com.health.databinding.ActDocterAppointmentDatewiseBindingImpl;
import com.health.databinding.ActDocterAppointmentdetailsBindingImpl;
import com.health.databinding.ActDoctorAddappointmentBindingImpl;
import com.health.databinding.ActDoctorHomeBindingImpl;
import com.health.databinding.ActDoctorProfileBindingImpl;
import com.health.databinding.ActDocumentDischargeSummaryBindingImpl;
import com.health.databinding.ActDownloadDocumentImageBindingImpl;
import com.health.databinding.ActEmergencyCallBindingImpl;
import com.health.databinding.ActInsuranceBindingImpl;
import com.health.databinding.ActOpenStackHolderBindingImpl;
import com.health.databinding.ActQuestionsBindingImpl;
import com.health.databinding.ActSelectSlotBindingImpl;
import com.health.databinding.ActSetgoalBindingImpl;
import com.health.databinding.ActViewAddLabOrderBindingImpl;
import com.health.databinding.ActViewNotificationsBaseBindingImpl;
import com.health.databinding.ActViewShowTutorialBindingImpl;
import com.health.databinding.ActivityWebviewBindingImpl;
import com.health.databinding.CommonRecyclerviewBindingImpl;
import com.health.databinding.DialogAddaccountBindingImpl;
import com.health.databinding.DialogQrCodeBindingImpl;
import com.health.databinding.FragAlertBindingImpl;
import com.health.databinding.FragArticlesBindingImpl;
import com.health.databinding.FragBlogBindingImpl;
import com.health.databinding.FragBookAppointmentBindingImpl;
import com.health.databinding.FragDashboardBindingImpl;
import com.health.databinding.FragExpensesAddBindingImpl;
import com.health.databinding.FragExpensesListBindingImpl;
import com.health.databinding.FragExpensesTrendBindingImpl;
import com.health.databinding.FragFamilyHistoryBindingImpl;
import com.health.databinding.FragFamilyhistoryAddBindingImpl;
import com.health.databinding.FragFamilyhistoryListBindingImpl;
import com.health.databinding.FragFeedbackBindingImpl;
import com.health.databinding.FragFeelinglogAddBindingImpl;
import com.health.databinding.FragFeelinglogListBindingImpl;
import com.health.databinding.FragFeelinglogTrendBindingImpl;
import com.health.databinding.FragHcareprovideraddBindingImpl;
import com.health.databinding.FragHcareproviderlistBindingImpl;
import com.health.databinding.FragHealthcalculatorNewBindingImpl;
import com.health.databinding.FragHealthcareproviderBindingImpl;
import com.health.databinding.FragHealthyBitsBindingImpl;
import com.health.databinding.FragHexpensesBindingImpl;
import com.health.databinding.FragNotificationBindingImpl;
import com.health.databinding.FragRecommendationListBindingImpl;
import com.health.databinding.FragReminderBindingImpl;
import com.health.databinding.FragSettingBindingImpl;
import com.health.databinding.FragShareSummaryBindingImpl;
import com.health.databinding.FragStepCountBindingImpl;
import com.health.databinding.FragStepcountListBindingImpl;
import com.health.databinding.FragStepcountTrendBindingImpl;
import com.health.databinding.FragSurgeryAddBindingImpl;
import com.health.databinding.FragSurgeryBaseBindingImpl;
import com.health.databinding.FragSurgeryListBindingImpl;
import com.health.databinding.FragVaccinationAddBindingImpl;
import com.health.databinding.FragVaccinationListBindingImpl;
import com.health.databinding.FragVitalsAddBindingImpl;
import com.health.databinding.FragVitalsListBindingImpl;
import com.health.databinding.RowAddaccountBindingImpl;
import com.health.databinding.RowAlertBindingImpl;
import com.health.databinding.RowAppointmentDisplayBindingImpl;
import com.health.databinding.RowArticleBindingImpl;
import com.health.databinding.RowConsultationBindingImpl;
import com.health.databinding.RowDoctorAppointmentNextBindingImpl;
import com.health.databinding.RowExpensesBindingImpl;
import com.health.databinding.RowFamilyhistoryBindingImpl;
import com.health.databinding.RowFeelinglogBindingImpl;
import com.health.databinding.RowHcproviderBindingImpl;
import com.health.databinding.RowHealthDiaryBindingImpl;
import com.health.databinding.RowLabOrderAddedBindingImpl;
import com.health.databinding.RowMyreportsBindingImpl;
import com.health.databinding.RowQuestionsBindingImpl;
import com.health.databinding.RowRecommendationBindingImpl;
import com.health.databinding.RowReminderBindingImpl;
import com.health.databinding.RowShareSummaryBindingImpl;
import com.health.databinding.RowSlotBindingImpl;
import com.health.databinding.RowStakeholderBindingImpl;
import com.health.databinding.RowStepcountBindingImpl;
import com.health.databinding.RowSurgeryListBindingImpl;
import com.health.databinding.RowVaccinationBindingImpl;
import com.health.databinding.RowVitalsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four parallel structures must stay in step for any layout: its LAYOUT_ constant, its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, its case block in the switch method chosen by (id - 1) / 50,
 * and its tag entry in InnerLayoutIdLookup. If one is missing, that layout quietly resolves to
 * null or 0 instead of a binding, except that a wrong tag string throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids are consecutive integers starting at 1 and follow the order of the lookup table
   * below. No layout is given 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_ACTADDDOCUMENT = 1;

  /**
   * Each constant must be unique. If two layouts shared a value, the later put in the static block
   * would still store both keys, but both would dispatch to the single case block for that value
   * and build the wrong binding class for one of them.
   */
  private static final int LAYOUT_ACTADDOTHERREPORT = 2;

  private static final int LAYOUT_ACTCONSULTATION = 3;

  private static final int LAYOUT_ACTDOCTERAPPOINTMENT = 4;

  private static final int LAYOUT_ACTDOCTERAPPOINTMENTDATEWISE = 5;

  private static final int LAYOUT_ACTDOCTERAPPOINTMENTDETAILS = 6;

  private static final int LAYOUT_ACTDOCTORADDAPPOINTMENT = 7;

  private static final int LAYOUT_ACTDOCTORHOME = 8;

  private static final int LAYOUT_ACTDOCTORPROFILE = 9;

  private static final int LAYOUT_ACTDOCUMENTDISCHARGESUMMARY = 10;

  private static final int LAYOUT_ACTDOWNLOADDOCUMENTIMAGE = 11;

  private static final int LAYOUT_ACTEMERGENCYCALL = 12;

  private static final int LAYOUT_ACTINSURANCE = 13;

  private static final int LAYOUT_ACTOPENSTACKHOLDER = 14;

  private static final int LAYOUT_ACTQUESTIONS = 15;

  private static final int LAYOUT_ACTSELECTSLOT = 16;

  private static final int LAYOUT_ACTSETGOAL = 17;

  private static final int LAYOUT_ACTVIEWADDLABORDER = 18;

  private static final int LAYOUT_ACTVIEWNOTIFICATIONSBASE = 19;

  private static final int LAYOUT_ACTVIEWSHOWTUTORIAL = 20;

  /**
   * activity_webview breaks the act_ naming pattern of the entries before it, but its id is
   * handled exactly like the others; only the numeric value decides routing.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 21;

  private static final int LAYOUT_COMMONRECYCLERVIEW = 22;

  private static final int LAYOUT_DIALOGADDACCOUNT = 23;

  private static final int LAYOUT_DIALOGQRCODE = 24;

  private static final int LAYOUT_FRAGALERT = 25;

  private static final int LAYOUT_FRAGARTICLES = 26;

  private static final int LAYOUT_FRAGBLOG = 27;

  private static final int LAYOUT_FRAGBOOKAPPOINTMENT = 28;

  private static final int LAYOUT_FRAGDASHBOARD = 29;

  private static final int LAYOUT_FRAGEXPENSESADD = 30;

  private static final int LAYOUT_FRAGEXPENSESLIST = 31;

  private static final int LAYOUT_FRAGEXPENSESTREND = 32;

  private static final int LAYOUT_FRAGFAMILYHISTORY = 33;

  private static final int LAYOUT_FRAGFAMILYHISTORYADD = 34;

  private static final int LAYOUT_FRAGFAMILYHISTORYLIST = 35;

  private static final int LAYOUT_FRAGFEEDBACK = 36;

  private static final int LAYOUT_FRAGFEELINGLOGADD = 37;

  private static final int LAYOUT_FRAGFEELINGLOGLIST = 38;

  private static final int LAYOUT_FRAGFEELINGLOGTREND = 39;

  private static final int LAYOUT_FRAGHCAREPROVIDERADD = 40;

  private static final int LAYOUT_FRAGHCAREPROVIDERLIST = 41;

  private static final int LAYOUT_FRAGHEALTHCALCULATORNEW = 42;

  private static final int LAYOUT_FRAGHEALTHCAREPROVIDER = 43;

  private static final int LAYOUT_FRAGHEALTHYBITS = 44;

  private static final int LAYOUT_FRAGHEXPENSES = 45;

  private static final int LAYOUT_FRAGNOTIFICATION = 46;

  private static final int LAYOUT_FRAGRECOMMENDATIONLIST = 47;

  private static final int LAYOUT_FRAGREMINDER = 48;

  private static final int LAYOUT_FRAGSETTING = 49;

  /**
   * Boundary of the first switch method: (50 - 1) / 50 = 0, so 50 is the highest id that
   * internalGetViewDataBinding0 receives. Its case must therefore live in that method and not in
   * the second one.
   */
  private static final int LAYOUT_FRAGSHARESUMMARY = 50;

  /**
   * First id of the second switch method: (51 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1. If a layout is inserted before this point and the numbers shift,
   * the case blocks near this boundary have to move between the two methods to match.
   */
  private static final int LAYOUT_FRAGSTEPCOUNT = 51;

  private static final int LAYOUT_FRAGSTEPCOUNTLIST = 52;

  private static final int LAYOUT_FRAGSTEPCOUNTTREND = 53;

  private static final int LAYOUT_FRAGSURGERYADD = 54;

  private static final int LAYOUT_FRAGSURGERYBASE = 55;

  private static final int LAYOUT_FRAGSURGERYLIST = 56;

  private static final int LAYOUT_FRAGVACCINATIONADD = 57;

  private static final int LAYOUT_FRAGVACCINATIONLIST = 58;

  private static final int LAYOUT_FRAGVITALSADD = 59;

  private static final int LAYOUT_FRAGVITALSLIST = 60;

  private static final int LAYOUT_ROWADDACCOUNT = 61;

  private static final int LAYOUT_ROWALERT = 62;

  private static final int LAYOUT_ROWAPPOINTMENTDISPLAY = 63;

  private static final int LAYOUT_ROWARTICLE = 64;

  private static final int LAYOUT_ROWCONSULTATION = 65;

  private static final int LAYOUT_ROWDOCTORAPPOINTMENTNEXT = 66;

  private static final int LAYOUT_ROWEXPENSES = 67;

  private static final int LAYOUT_ROWFAMILYHISTORY = 68;

  private static final int LAYOUT_ROWFEELINGLOG = 69;

  private static final int LAYOUT_ROWHCPROVIDER = 70;

  private static final int LAYOUT_ROWHEALTHDIARY = 71;

  private static final int LAYOUT_ROWLABORDERADDED = 72;

  private static final int LAYOUT_ROWMYREPORTS = 73;

  private static final int LAYOUT_ROWQUESTIONS = 74;

  private static final int LAYOUT_ROWRECOMMENDATION = 75;

  private static final int LAYOUT_ROWREMINDER = 76;

  private static final int LAYOUT_ROWSHARESUMMARY = 77;

  private static final int LAYOUT_ROWSLOT = 78;

  private static final int LAYOUT_ROWSTAKEHOLDER = 79;

  private static final int LAYOUT_ROWSTEPCOUNT = 80;

  private static final int LAYOUT_ROWSURGERYLIST = 81;

  private static final int LAYOUT_ROWVACCINATION = 82;

  /**
   * Highest id in use: (83 - 1) / 50 = 1, still in the second method. Ids up to 100 would also
   * route there. Id 101 would give index 2, which no case in getDataBinder's switch handles, so
   * such a layout would get a null binding until a third method is added.
   */
  private static final int LAYOUT_ROWVITALS = 83;

  /**
   * Maps R.layout resource ids (keys) to the dense internal ids above (values). The capacity 83
   * equals the number of puts below, so the array is sized once. SparseIntArray grows on its own
   * if more entries are added later, so the number is only an initial size.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(83);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table. A
    // layout left out here is never bound, because the lookup then returns 0 and getDataBinder
    // falls through to null. Putting the same resource id twice keeps only the last value, since
    // SparseIntArray.put replaces.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_add_document, LAYOUT_ACTADDDOCUMENT);
    // Worked lookup: R.layout.act_addother_report maps to 2, and getDataBinder computes (2 - 1) /
    // 50 = 0, which sends it to internalGetViewDataBinding0 and the case for
    // LAYOUT_ACTADDOTHERREPORT.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_addother_report, LAYOUT_ACTADDOTHERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_consultation, LAYOUT_ACTCONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_docter_appointment, LAYOUT_ACTDOCTERAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_docter_appointment_datewise, LAYOUT_ACTDOCTERAPPOINTMENTDATEWISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_docter_appointmentdetails, LAYOUT_ACTDOCTERAPPOINTMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_doctor_addappointment, LAYOUT_ACTDOCTORADDAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_doctor_home, LAYOUT_ACTDOCTORHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_doctor_profile, LAYOUT_ACTDOCTORPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_document_discharge_summary, LAYOUT_ACTDOCUMENTDISCHARGESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_download_document_image, LAYOUT_ACTDOWNLOADDOCUMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_emergency_call, LAYOUT_ACTEMERGENCYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_insurance, LAYOUT_ACTINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_open_stack_holder, LAYOUT_ACTOPENSTACKHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_questions, LAYOUT_ACTQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_select_slot, LAYOUT_ACTSELECTSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_setgoal, LAYOUT_ACTSETGOAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_view_add_lab_order, LAYOUT_ACTVIEWADDLABORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_view_notifications_base, LAYOUT_ACTVIEWNOTIFICATIONSBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_view_show_tutorial, LAYOUT_ACTVIEWSHOWTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_recyclerview, LAYOUT_COMMONRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_addaccount, LAYOUT_DIALOGADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_qr_code, LAYOUT_DIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_alert, LAYOUT_FRAGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_articles, LAYOUT_FRAGARTICLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_blog, LAYOUT_FRAGBLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_book_appointment, LAYOUT_FRAGBOOKAPPOINTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_dashboard, LAYOUT_FRAGDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_expenses_add, LAYOUT_FRAGEXPENSESADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_expenses_list, LAYOUT_FRAGEXPENSESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_expenses_trend, LAYOUT_FRAGEXPENSESTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_family_history, LAYOUT_FRAGFAMILYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_familyhistory_add, LAYOUT_FRAGFAMILYHISTORYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_familyhistory_list, LAYOUT_FRAGFAMILYHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_feedback, LAYOUT_FRAGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_feelinglog_add, LAYOUT_FRAGFEELINGLOGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_feelinglog_list, LAYOUT_FRAGFEELINGLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_feelinglog_trend, LAYOUT_FRAGFEELINGLOGTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_hcareprovideradd, LAYOUT_FRAGHCAREPROVIDERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_hcareproviderlist, LAYOUT_FRAGHCAREPROVIDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_healthcalculator_new, LAYOUT_FRAGHEALTHCALCULATORNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_healthcareprovider, LAYOUT_FRAGHEALTHCAREPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_healthy_bits, LAYOUT_FRAGHEALTHYBITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_hexpenses, LAYOUT_FRAGHEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_notification, LAYOUT_FRAGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_recommendation_list, LAYOUT_FRAGRECOMMENDATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_reminder, LAYOUT_FRAGREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_setting, LAYOUT_FRAGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_share_summary, LAYOUT_FRAGSHARESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_step_count, LAYOUT_FRAGSTEPCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_stepcount_list, LAYOUT_FRAGSTEPCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_stepcount_trend, LAYOUT_FRAGSTEPCOUNTTREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_surgery_add, LAYOUT_FRAGSURGERYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_surgery_base, LAYOUT_FRAGSURGERYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_surgery_list, LAYOUT_FRAGSURGERYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_vaccination_add, LAYOUT_FRAGVACCINATIONADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_vaccination_list, LAYOUT_FRAGVACCINATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_vitals_add, LAYOUT_FRAGVITALSADD);
    // Last entry routed to the first switch method is frag_share_summary at 50, placed earlier.
    // frag_vitals_list here maps to 60, which gives (60 - 1) / 50 = 1 and so belongs to the second
    // method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_vitals_list, LAYOUT_FRAGVITALSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_addaccount, LAYOUT_ROWADDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_alert, LAYOUT_ROWALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_appointment_display, LAYOUT_ROWAPPOINTMENTDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_article, LAYOUT_ROWARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_consultation, LAYOUT_ROWCONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_doctor_appointment_next, LAYOUT_ROWDOCTORAPPOINTMENTNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_expenses, LAYOUT_ROWEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_familyhistory, LAYOUT_ROWFAMILYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_feelinglog, LAYOUT_ROWFEELINGLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_hcprovider, LAYOUT_ROWHCPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_health_diary, LAYOUT_ROWHEALTHDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_lab_order_added, LAYOUT_ROWLABORDERADDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_myreports, LAYOUT_ROWMYREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_questions, LAYOUT_ROWQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_recommendation, LAYOUT_ROWRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_reminder, LAYOUT_ROWREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_share_summary, LAYOUT_ROWSHARESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_slot, LAYOUT_ROWSLOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_stakeholder, LAYOUT_ROWSTAKEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_stepcount, LAYOUT_ROWSTEPCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_surgery_list, LAYOUT_ROWSURGERYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_vaccination, LAYOUT_ROWVACCINATION);
    // Final entry, 83. The put count matches the 83 constants, so every declared constant is
    // reachable through this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_vitals, LAYOUT_ROWVITALS);
  }

  /**
   * Builds bindings for internal ids 1 through 50. getDataBinder only calls it after the tag has
   * been checked for null. Each case compares the tag with the exact string "layout/<name>_0",
   * using the literal's equals. An id in this range with no case here makes the method return null
   * instead of throwing.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels are compile-time constants, so a case for an id outside 1..50 would compile
    // but never be reached, because getDataBinder never sends such an id to this method.
    switch(internalId) {
      case  LAYOUT_ACTADDDOCUMENT: {
        // Trace: for a view inflated from act_add_document, the lookup gives 1 and (1 - 1) / 50 =
        // 0 leads here. The tag "layout/act_add_document_0" matches, and the binding is built over
        // that view. The trailing _0 is part of the required string, so any other suffix fails the
        // comparison.
        if ("layout/act_add_document_0".equals(tag)) {
          return new ActAddDocumentBindingImpl(component, view);
        }
        // Reached when the resource id says act_add_document but the view's tag names something
        // else, for example the root of another layout passed with the wrong id. The message
        // includes the received tag so the mismatch can be traced to its caller.
        throw new IllegalArgumentException("The tag for act_add_document is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTADDOTHERREPORT: {
        if ("layout/act_addother_report_0".equals(tag)) {
          return new ActAddotherReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_addother_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCONSULTATION: {
        if ("layout/act_consultation_0".equals(tag)) {
          return new ActConsultationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_consultation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTDOCTERAPPOINTMENT: {
        if ("layout/act_docter_appointment_0".equals(tag)) {
          return new ActDocterAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_docter_appointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTDOCTERAPPOINTMENTDATEWISE: {
        if ("layout/act_docter_appointment_datewise_0".equals(tag)) {
          return new ActDocterAppointmentDatewiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_docter_appointment_datewise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTDOCTERAPPOINTMENTDETAILS: {
        if ("layout/act_docter_appointmentdetails_0".equals(tag)) {
          return new ActDocterAppointmentdetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_docter_appointmentdetails is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTDOCTORADDAPPOINTMENT: {
        if ("layout/act_doctor_addappointment_0".equals(tag)) {
          return new ActDoctorAddappointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_doctor_addappointment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTDOCTORHOME: {
        if ("layout/act_doctor_home_0".equals(tag)) {
          return new ActDoctorHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_doctor_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTDOCTORPROFILE: {
        if ("layout/act_doctor_profile_0".equals(tag)) {
          return new ActDoctorProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_doctor_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTDOCUMENTDISCHARGESUMMARY: {
        if ("layout/act_document_discharge_summary_0".equals(tag)) {
          return new ActDocumentDischargeSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_document_discharge_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTDOWNLOADDOCUMENTIMAGE: {
        if ("layout/act_download_document_image_0".equals(tag)) {
          return new ActDownloadDocumentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_download_document_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTEMERGENCYCALL: {
        if ("layout/act_emergency_call_0".equals(tag)) {
          return new ActEmergencyCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_emergency_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTINSURANCE: {
        if ("layout/act_insurance_0".equals(tag)) {
          return new ActInsuranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_insurance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTOPENSTACKHOLDER: {
        if ("layout/act_open_stack_holder_0".equals(tag)) {
          return new ActOpenStackHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_open_stack_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTQUESTIONS: {
        if ("layout/act_questions_0".equals(tag)) {
          return new ActQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSELECTSLOT: {
        if ("layout/act_select_slot_0".equals(tag)) {
          return new ActSelectSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_select_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSETGOAL: {
        if ("layout/act_setgoal_0".equals(tag)) {
          return new ActSetgoalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_setgoal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTVIEWADDLABORDER: {
        if ("layout/act_view_add_lab_order_0".equals(tag)) {
          return new ActViewAddLabOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_view_add_lab_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTVIEWNOTIFICATIONSBASE: {
        if ("layout/act_view_notifications_base_0".equals(tag)) {
          return new ActViewNotificationsBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_view_notifications_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTVIEWSHOWTUTORIAL: {
        if ("layout/act_view_show_tutorial_0".equals(tag)) {
          return new ActViewShowTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_view_show_tutorial is invalid. Received: " + tag);
      }
      // The tag prefix is "layout/activity_webview_0", matching the full resource name, so the
      // comparison depends on the layout name and not on the act_ style of the neighbouring
      // entries.
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // The same tag rule holds here: any view passed with R.layout.common_recyclerview must carry
      // exactly this tag, or the call throws instead of returning null.
      case  LAYOUT_COMMONRECYCLERVIEW: {
        if ("layout/common_recyclerview_0".equals(tag)) {
          return new CommonRecyclerviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDACCOUNT: {
        if ("layout/dialog_addaccount_0".equals(tag)) {
          return new DialogAddaccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_addaccount is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGQRCODE: {
        if ("layout/dialog_qr_code_0".equals(tag)) {
          return new DialogQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGALERT: {
        if ("layout/frag_alert_0".equals(tag)) {
          return new FragAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGARTICLES: {
        if ("layout/frag_articles_0".equals(tag)) {
          return new FragArticlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_articles is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGBLOG: {
        if ("layout/frag_blog_0".equals(tag)) {
          return new FragBlogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_blog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGBOOKAPPOINTMENT: {
        if ("layout/frag_book_appointment_0".equals(tag)) {
          return new FragBookAppointmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_book_appointment is invalid. Received: " + tag);
      }
      // Like every case, a non-matching tag here throws IllegalArgumentException instead of
      // falling through to the next case. A mismatch therefore surfaces at once and does not yield
      // an unrelated binding.
      case  LAYOUT_FRAGDASHBOARD: {
        if ("layout/frag_dashboard_0".equals(tag)) {
          return new FragDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGEXPENSESADD: {
        if ("layout/frag_expenses_add_0".equals(tag)) {
          return new FragExpensesAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_expenses_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGEXPENSESLIST: {
        if ("layout/frag_expenses_list_0".equals(tag)) {
          return new FragExpensesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_expenses_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGEXPENSESTREND: {
        if ("layout/frag_expenses_trend_0".equals(tag)) {
          return new FragExpensesTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_expenses_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFAMILYHISTORY: {
        if ("layout/frag_family_history_0".equals(tag)) {
          return new FragFamilyHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_family_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFAMILYHISTORYADD: {
        if ("layout/frag_familyhistory_add_0".equals(tag)) {
          return new FragFamilyhistoryAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_familyhistory_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFAMILYHISTORYLIST: {
        if ("layout/frag_familyhistory_list_0".equals(tag)) {
          return new FragFamilyhistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_familyhistory_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFEEDBACK: {
        if ("layout/frag_feedback_0".equals(tag)) {
          return new FragFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFEELINGLOGADD: {
        if ("layout/frag_feelinglog_add_0".equals(tag)) {
          return new FragFeelinglogAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_feelinglog_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFEELINGLOGLIST: {
        if ("layout/frag_feelinglog_list_0".equals(tag)) {
          return new FragFeelinglogListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_feelinglog_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGFEELINGLOGTREND: {
        if ("layout/frag_feelinglog_trend_0".equals(tag)) {
          return new FragFeelinglogTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_feelinglog_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHCAREPROVIDERADD: {
        if ("layout/frag_hcareprovideradd_0".equals(tag)) {
          return new FragHcareprovideraddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_hcareprovideradd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHCAREPROVIDERLIST: {
        if ("layout/frag_hcareproviderlist_0".equals(tag)) {
          return new FragHcareproviderlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_hcareproviderlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHEALTHCALCULATORNEW: {
        if ("layout/frag_healthcalculator_new_0".equals(tag)) {
          return new FragHealthcalculatorNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_healthcalculator_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHEALTHCAREPROVIDER: {
        if ("layout/frag_healthcareprovider_0".equals(tag)) {
          return new FragHealthcareproviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_healthcareprovider is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHEALTHYBITS: {
        if ("layout/frag_healthy_bits_0".equals(tag)) {
          return new FragHealthyBitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_healthy_bits is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGHEXPENSES: {
        if ("layout/frag_hexpenses_0".equals(tag)) {
          return new FragHexpensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_hexpenses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGNOTIFICATION: {
        if ("layout/frag_notification_0".equals(tag)) {
          return new FragNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGRECOMMENDATIONLIST: {
        if ("layout/frag_recommendation_list_0".equals(tag)) {
          return new FragRecommendationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_recommendation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGREMINDER: {
        if ("layout/frag_reminder_0".equals(tag)) {
          return new FragReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSETTING: {
        if ("layout/frag_setting_0".equals(tag)) {
          return new FragSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_setting is invalid. Received: " + tag);
      }
      // Last case of this method, for internal id 50, the upper bound of the range this method
      // receives.
      case  LAYOUT_FRAGSHARESUMMARY: {
        if ("layout/frag_share_summary_0".equals(tag)) {
          return new FragShareSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_share_summary is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case block in this method. With the present tables every id
    // from 1 to 50 has one, so this line guards against the tables drifting apart.
    return null;
  }

  /**
   * Companion to the first switch method for internal ids 51 through 83, following the same
   * tag-then-construct rule. getDataBinder chooses it when (internalId - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Trace: R.layout.frag_step_count maps to 51, and (51 - 1) / 50 = 1 routes here. A tag of
      // "layout/frag_step_count_0" builds FragStepCountBindingImpl, and any other non-null tag
      // throws.
      case  LAYOUT_FRAGSTEPCOUNT: {
        if ("layout/frag_step_count_0".equals(tag)) {
          return new FragStepCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_step_count is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSTEPCOUNTLIST: {
        if ("layout/frag_stepcount_list_0".equals(tag)) {
          return new FragStepcountListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_stepcount_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSTEPCOUNTTREND: {
        if ("layout/frag_stepcount_trend_0".equals(tag)) {
          return new FragStepcountTrendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_stepcount_trend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSURGERYADD: {
        if ("layout/frag_surgery_add_0".equals(tag)) {
          return new FragSurgeryAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_surgery_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSURGERYBASE: {
        if ("layout/frag_surgery_base_0".equals(tag)) {
          return new FragSurgeryBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_surgery_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGSURGERYLIST: {
        if ("layout/frag_surgery_list_0".equals(tag)) {
          return new FragSurgeryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_surgery_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGVACCINATIONADD: {
        if ("layout/frag_vaccination_add_0".equals(tag)) {
          return new FragVaccinationAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_vaccination_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGVACCINATIONLIST: {
        if ("layout/frag_vaccination_list_0".equals(tag)) {
          return new FragVaccinationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_vaccination_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGVITALSADD: {
        if ("layout/frag_vitals_add_0".equals(tag)) {
          return new FragVitalsAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_vitals_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGVITALSLIST: {
        if ("layout/frag_vitals_list_0".equals(tag)) {
          return new FragVitalsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_vitals_list is invalid. Received: " + tag);
      }
      // row_addaccount, id 61, begins the row_ layouts. They are checked the same way as the
      // screen layouts, so each row root view must carry its own "layout/row_..._0" tag when
      // bound.
      case  LAYOUT_ROWADDACCOUNT: {
        if ("layout/row_addaccount_0".equals(tag)) {
          return new RowAddaccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_addaccount is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWALERT: {
        if ("layout/row_alert_0".equals(tag)) {
          return new RowAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWAPPOINTMENTDISPLAY: {
        if ("layout/row_appointment_display_0".equals(tag)) {
          return new RowAppointmentDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_appointment_display is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWARTICLE: {
        if ("layout/row_article_0".equals(tag)) {
          return new RowArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_article is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONSULTATION: {
        if ("layout/row_consultation_0".equals(tag)) {
          return new RowConsultationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_consultation is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDOCTORAPPOINTMENTNEXT: {
        if ("layout/row_doctor_appointment_next_0".equals(tag)) {
          return new RowDoctorAppointmentNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_doctor_appointment_next is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWEXPENSES: {
        if ("layout/row_expenses_0".equals(tag)) {
          return new RowExpensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_expenses is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFAMILYHISTORY: {
        if ("layout/row_familyhistory_0".equals(tag)) {
          return new RowFamilyhistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_familyhistory is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFEELINGLOG: {
        if ("layout/row_feelinglog_0".equals(tag)) {
          return new RowFeelinglogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_feelinglog is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHCPROVIDER: {
        if ("layout/row_hcprovider_0".equals(tag)) {
          return new RowHcproviderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_hcprovider is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHEALTHDIARY: {
        if ("layout/row_health_diary_0".equals(tag)) {
          return new RowHealthDiaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_health_diary is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLABORDERADDED: {
        if ("layout/row_lab_order_added_0".equals(tag)) {
          return new RowLabOrderAddedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_lab_order_added is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMYREPORTS: {
        if ("layout/row_myreports_0".equals(tag)) {
          return new RowMyreportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_myreports is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWQUESTIONS: {
        if ("layout/row_questions_0".equals(tag)) {
          return new RowQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWRECOMMENDATION: {
        if ("layout/row_recommendation_0".equals(tag)) {
          return new RowRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_recommendation is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWREMINDER: {
        if ("layout/row_reminder_0".equals(tag)) {
          return new RowReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSHARESUMMARY: {
        if ("layout/row_share_summary_0".equals(tag)) {
          return new RowShareSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_share_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSLOT: {
        if ("layout/row_slot_0".equals(tag)) {
          return new RowSlotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_slot is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSTAKEHOLDER: {
        if ("layout/row_stakeholder_0".equals(tag)) {
          return new RowStakeholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_stakeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSTEPCOUNT: {
        if ("layout/row_stepcount_0".equals(tag)) {
          return new RowStepcountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_stepcount is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSURGERYLIST: {
        if ("layout/row_surgery_list_0".equals(tag)) {
          return new RowSurgeryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_surgery_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVACCINATION: {
        if ("layout/row_vaccination_0".equals(tag)) {
          return new RowVaccinationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_vaccination is invalid. Received: " + tag);
      }
      // Last case, internal id 83: (83 - 1) / 50 = 1 confirms it belongs in this method.
      case  LAYOUT_ROWVITALS: {
        if ("layout/row_vitals_0".equals(tag)) {
          return new RowVitalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_vitals is invalid. Received: " + tag);
      }
    }
    // Returned for an id in 51..83 that has no case here. As in the first method, the current
    // tables give every such id a case.
    return null;
  }

  /**
   * Main entry point for a single root view. It returns null for any layout this mapper does not
   * know, and throws when a known layout's view has no tag or a wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The parameter value is reused: the variable first holds the resource id, then is overwritten
    // with the internal id from the lookup.
    int internalId = layoutId;
    // Non-positive resource ids are rejected before the lookup; they fall straight through to the
    // null return.
    if(internalId > 0) {
      // A resource id not registered in the static block comes back as 0 here, because that is
      // SparseIntArray.get's default.
      internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
      if(internalId > 0) {
        // The tag is read only after the layout is known to belong to this mapper, so views of
        // foreign layouts are never required to carry a tag.
        final Object tag = view.getTag();
        // A known layout with no tag is treated as an error, not as "not mine". A RuntimeException
        // is raised instead of returning null, and the switch methods never see a null tag.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // find which method will have it. -1 is necessary because first id starts with 1;
        int methodIndex = (internalId - 1) / 50;
        // Only indexes 0 and 1 have cases. An index of 2 or more would come only from an internal
        // id above 100, falls out of the switch and ends in the null return below.
        switch(methodIndex) {
          case 0: {
            return internalGetViewDataBinding0(component, view, internalId, tag);
          }
          case 1: {
            return internalGetViewDataBinding1(component, view, internalId, tag);
          }
        }
      }
    }
    // Null means this mapper cannot bind the layout, either because the resource id is
    // non-positive or unregistered or because its index had no method. The mappers listed by
    // collectDependencies are separate objects for the framework to consult.
    return null;
  }

  /**
   * Overload for a layout whose binding spans several root views. Within this mapper it builds no
   * binding for any of the 83 layouts. It only insists that the first view of a known layout
   * carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always a valid
    // index.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutId;
    if(internalId > 0) {
      internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
      if(internalId > 0) {
        // Only the first view's tag is inspected. The other elements of the array are not read in
        // this method.
        final Object tag = views[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
    }
    // Reached on every path that does not throw, including known layouts whose first view does
    // carry a tag.
    return null;
  }

  /**
   * Inverse of the tag check: maps a tag string such as "layout/frag_blog_0" to
   * R.layout.frag_blog. A null tag or one not in InnerLayoutIdLookup gives 0, the same "no layout"
   * value used throughout this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map access so the nested table is not consulted for a null tag, which is
    // answered with 0 directly.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key, and the ternary below unboxes the Integer only
    // after that null check, so an unknown tag yields 0 without a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a bindable-variable id. Ids 0 to 17 are filled in InnerBrLookup,
   * and any other id returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance of the base-adapters mapper is created on each call, so the returned list
    // shares no mapper object with earlier calls.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested static class, so by Java's class-initialization rules its table is built only
   * on the first access to sKeys, that is, on the first convertBrIdToString call and not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 19 is only a starting size, and 18 entries (ids 0 to 17) are stored below.
     * SparseArray grows if more are added.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Id 0 maps to "_all" and is the first entry. Every other id up to 17 gets one name, so the
      // id range has no gaps.
      sKeys.put(0, "_all");
      sKeys.put(1, "modelCriticalAlert");
      sKeys.put(2, "modelCriticalReminder");
      sKeys.put(3, "surgeryModel");
      sKeys.put(4, "articleModel");
      sKeys.put(5, "feelingLog");
      sKeys.put(6, "familyaccount");
      sKeys.put(7, "hcproviderModel");
      sKeys.put(8, "vitalModel");
      sKeys.put(9, "expenseModel");
      // "Model" here and "model" at id 14 are distinct keys with distinct ids, because the names
      // are compared case-sensitively. Merging them would change which id a lookup by either name
      // resolves to.
      sKeys.put(10, "Model");
      sKeys.put(11, "modelAddLabOrder");
      sKeys.put(12, "doctorBadgeCount");
      sKeys.put(13, "vaccinationModel");
      // Lowercase counterpart of id 10, described there. Each is a separate bindable name.
      sKeys.put(14, "model");
      sKeys.put(15, "detail");
      sKeys.put(16, "familyModel");
      // Highest id present. convertBrIdToString(18) and above return null.
      sKeys.put(17, "docappo");
    }
  }

  /**
   * Also a lazily initialized holder: the tag-to-resource map is built on the first getLayoutId
   * call that gets past its null check, independently of INTERNAL_LAYOUT_ID_LOOKUP in the outer
   * class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Worked sizing: HashMap rounds the requested capacity 83 up to a table of 128 slots. With the
     * default load factor 0.75 the resize threshold is 96, so all 83 entries fit without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(83);

    static {
      // Each key must equal, character for character, the string the matching case compares the
      // view tag against. If the two disagree, getLayoutId returns a layout whose binding then
      // fails the tag check with IllegalArgumentException.
      sKeys.put("layout/act_add_document_0", com.health.R.layout.act_add_document);
      sKeys.put("layout/act_addother_report_0", com.health.R.layout.act_addother_report);
      sKeys.put("layout/act_consultation_0", com.health.R.layout.act_consultation);
      sKeys.put("layout/act_docter_appointment_0", com.health.R.layout.act_docter_appointment);
      sKeys.put("layout/act_docter_appointment_datewise_0", com.health.R.layout.act_docter_appointment_datewise);
      sKeys.put("layout/act_docter_appointmentdetails_0", com.health.R.layout.act_docter_appointmentdetails);
      sKeys.put("layout/act_doctor_addappointment_0", com.health.R.layout.act_doctor_addappointment);
      sKeys.put("layout/act_doctor_home_0", com.health.R.layout.act_doctor_home);
      sKeys.put("layout/act_doctor_profile_0", com.health.R.layout.act_doctor_profile);
      sKeys.put("layout/act_document_discharge_summary_0", com.health.R.layout.act_document_discharge_summary);
      sKeys.put("layout/act_download_document_image_0", com.health.R.layout.act_download_document_image);
      sKeys.put("layout/act_emergency_call_0", com.health.R.layout.act_emergency_call);
      sKeys.put("layout/act_insurance_0", com.health.R.layout.act_insurance);
      sKeys.put("layout/act_open_stack_holder_0", com.health.R.layout.act_open_stack_holder);
      sKeys.put("layout/act_questions_0", com.health.R.layout.act_questions);
      sKeys.put("layout/act_select_slot_0", com.health.R.layout.act_select_slot);
      sKeys.put("layout/act_setgoal_0", com.health.R.layout.act_setgoal);
      sKeys.put("layout/act_view_add_lab_order_0", com.health.R.layout.act_view_add_lab_order);
      sKeys.put("layout/act_view_notifications_base_0", com.health.R.layout.act_view_notifications_base);
      sKeys.put("layout/act_view_show_tutorial_0", com.health.R.layout.act_view_show_tutorial);
      sKeys.put("layout/activity_webview_0", com.health.R.layout.activity_webview);
      sKeys.put("layout/common_recyclerview_0", com.health.R.layout.common_recyclerview);
      sKeys.put("layout/dialog_addaccount_0", com.health.R.layout.dialog_addaccount);
      sKeys.put("layout/dialog_qr_code_0", com.health.R.layout.dialog_qr_code);
      sKeys.put("layout/frag_alert_0", com.health.R.layout.frag_alert);
      sKeys.put("layout/frag_articles_0", com.health.R.layout.frag_articles);
      sKeys.put("layout/frag_blog_0", com.health.R.layout.frag_blog);
      sKeys.put("layout/frag_book_appointment_0", com.health.R.layout.frag_book_appointment);
      sKeys.put("layout/frag_dashboard_0", com.health.R.layout.frag_dashboard);
      sKeys.put("layout/frag_expenses_add_0", com.health.R.layout.frag_expenses_add);
      sKeys.put("layout/frag_expenses_list_0", com.health.R.layout.frag_expenses_list);
      sKeys.put("layout/frag_expenses_trend_0", com.health.R.layout.frag_expenses_trend);
      sKeys.put("layout/frag_family_history_0", com.health.R.layout.frag_family_history);
      sKeys.put("layout/frag_familyhistory_add_0", com.health.R.layout.frag_familyhistory_add);
      sKeys.put("layout/frag_familyhistory_list_0", com.health.R.layout.frag_familyhistory_list);
      sKeys.put("layout/frag_feedback_0", com.health.R.layout.frag_feedback);
      sKeys.put("layout/frag_feelinglog_add_0", com.health.R.layout.frag_feelinglog_add);
      sKeys.put("layout/frag_feelinglog_list_0", com.health.R.layout.frag_feelinglog_list);
      sKeys.put("layout/frag_feelinglog_trend_0", com.health.R.layout.frag_feelinglog_trend);
      sKeys.put("layout/frag_hcareprovideradd_0", com.health.R.layout.frag_hcareprovideradd);
      sKeys.put("layout/frag_hcareproviderlist_0", com.health.R.layout.frag_hcareproviderlist);
      sKeys.put("layout/frag_healthcalculator_new_0", com.health.R.layout.frag_healthcalculator_new);
      sKeys.put("layout/frag_healthcareprovider_0", com.health.R.layout.frag_healthcareprovider);
      sKeys.put("layout/frag_healthy_bits_0", com.health.R.layout.frag_healthy_bits);
      sKeys.put("layout/frag_hexpenses_0", com.health.R.layout.frag_hexpenses);
      sKeys.put("layout/frag_notification_0", com.health.R.layout.frag_notification);
      sKeys.put("layout/frag_recommendation_list_0", com.health.R.layout.frag_recommendation_list);
      sKeys.put("layout/frag_reminder_0", com.health.R.layout.frag_reminder);
      sKeys.put("layout/frag_setting_0", com.health.R.layout.frag_setting);
      // frag_share_summary, internal id 50, is the last layout handled by the first switch method.
      // The next entry, frag_step_count, is the first handled by the second. This map is keyed by
      // tag and does not depend on that split.
      sKeys.put("layout/frag_share_summary_0", com.health.R.layout.frag_share_summary);
      sKeys.put("layout/frag_step_count_0", com.health.R.layout.frag_step_count);
      sKeys.put("layout/frag_stepcount_list_0", com.health.R.layout.frag_stepcount_list);
      sKeys.put("layout/frag_stepcount_trend_0", com.health.R.layout.frag_stepcount_trend);
      sKeys.put("layout/frag_surgery_add_0", com.health.R.layout.frag_surgery_add);
      sKeys.put("layout/frag_surgery_base_0", com.health.R.layout.frag_surgery_base);
      sKeys.put("layout/frag_surgery_list_0", com.health.R.layout.frag_surgery_list);
      sKeys.put("layout/frag_vaccination_add_0", com.health.R.layout.frag_vaccination_add);
      sKeys.put("layout/frag_vaccination_list_0", com.health.R.layout.frag_vaccination_list);
      sKeys.put("layout/frag_vitals_add_0", com.health.R.layout.frag_vitals_add);
      sKeys.put("layout/frag_vitals_list_0", com.health.R.layout.frag_vitals_list);
      sKeys.put("layout/row_addaccount_0", com.health.R.layout.row_addaccount);
      sKeys.put("layout/row_alert_0", com.health.R.layout.row_alert);
      sKeys.put("layout/row_appointment_display_0", com.health.R.layout.row_appointment_display);
      sKeys.put("layout/row_article_0", com.health.R.layout.row_article);
      sKeys.put("layout/row_consultation_0", com.health.R.layout.row_consultation);
      sKeys.put("layout/row_doctor_appointment_next_0", com.health.R.layout.row_doctor_appointment_next);
      sKeys.put("layout/row_expenses_0", com.health.R.layout.row_expenses);
      sKeys.put("layout/row_familyhistory_0", com.health.R.layout.row_familyhistory);
      sKeys.put("layout/row_feelinglog_0", com.health.R.layout.row_feelinglog);
      sKeys.put("layout/row_hcprovider_0", com.health.R.layout.row_hcprovider);
      sKeys.put("layout/row_health_diary_0", com.health.R.layout.row_health_diary);
      sKeys.put("layout/row_lab_order_added_0", com.health.R.layout.row_lab_order_added);
      sKeys.put("layout/row_myreports_0", com.health.R.layout.row_myreports);
      sKeys.put("layout/row_questions_0", com.health.R.layout.row_questions);
      sKeys.put("layout/row_recommendation_0", com.health.R.layout.row_recommendation);
      sKeys.put("layout/row_reminder_0", com.health.R.layout.row_reminder);
      sKeys.put("layout/row_share_summary_0", com.health.R.layout.row_share_summary);
      sKeys.put("layout/row_slot_0", com.health.R.layout.row_slot);
      sKeys.put("layout/row_stakeholder_0", com.health.R.layout.row_stakeholder);
      sKeys.put("layout/row_stepcount_0", com.health.R.layout.row_stepcount);
      sKeys.put("layout/row_surgery_list_0", com.health.R.layout.row_surgery_list);
      sKeys.put("layout/row_vaccination_0", com.health.R.layout.row_vaccination);
      // Final entry. The 83 keys here match the 83 registered layouts, so every layout that
      // getDataBinder can bind also has a reverse mapping through getLayoutId.
      sKeys.put("layout/row_vitals_0", com.health.R.layout.row_vitals);
    }
  }
}
