/*
 * Stands in for the app's backend: the web API the app reaches through com.health.utils.URLS
 * ("<host>/api/<Controller>/<Action>"). Each action does its work on the Store and answers with the keys
 * the app reads (Model_Main result keys, "Status"/"ErrorText" of WebServiceTag).
 */
package com.health.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map.Entry;
import java.util.Random;
import java.util.UUID;

/**
 * The actions, chosen by the last segment of the path (case-insensitive). Replies are framed for
 * VolleyIntialization, which drops the first and the last character of every body: the JSON object is
 * sent inside one pair of double quotes.
 */
class Api {

    private final Store store;
    private final Random random = new Random();

    Api(Store store) {
        this.store = store;
        // seeded calculator records get the indices their seed leaves out
        if (store.records.containsKey("bodydim")) {
            for (Entry<String, List<JsonObject>> owner : store.records.get("bodydim").entrySet()) {
                for (JsonObject b : owner.getValue()) {
                    for (Entry<String, JsonElement> e : indices(b, customer(owner.getKey())).entrySet()) {
                        if (!b.has(e.getKey())) {
                            b.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
        }
    }

    /** Wraps the reply so that dropping its first and last character leaves the JSON object. */
    static String frame(JsonObject reply) {
        return "\"" + Store.GSON.toJson(reply) + "\"";
    }

    /** The request body: the JSON object the app posts, with case-insensitive access. */
    static final class Req {
        final JsonObject json;
        final String query;

        Req(JsonObject json, String query) {
            this.json = json;
            this.query = query;
        }

        /** The first of the keys present (any case), as text ("" when none). */
        String s(String... keys) {
            for (String k : keys) {
                for (Entry<String, JsonElement> e : json.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(k) && !e.getValue().isJsonNull()) {
                        JsonElement v = e.getValue();
                        return v.isJsonPrimitive() ? v.getAsString().trim() : v.toString();
                    }
                }
            }
            return "";
        }

        JsonElement el(String key) {
            for (Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key)) {
                    return e.getValue();
                }
            }
            return null;
        }

        int i(int fallback, String... keys) {
            try {
                return Integer.parseInt(s(keys).replace(".0", ""));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String code() {
            return s("CustomerCode", "customerCode", "custCode");
        }
    }

    String handle(String path, String query, String body) {
        String[] parts = path.split("/");
        String action = "";
        for (String p : parts) {
            if (!p.isEmpty()) {
                action = p;
            }
        }
        JsonObject json = new JsonObject();
        if (body != null && body.trim().startsWith("{")) {
            json = new JsonParser().parse(body).getAsJsonObject();
        }
        Req r = new Req(json, query);
        JsonObject reply;
        synchronized (store) {
            reply = act(action.toLowerCase(Locale.US), r);
        }
        if (reply == null) {
            return null;
        }
        if (!reply.has("Status")) {
            reply.addProperty("Status", "Success");
        }
        return frame(reply);
    }

    static JsonObject fail(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", "Fail");
        o.addProperty("ErrorText", error);
        return o;
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("Status", "Success");
        return o;
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value);
        return o;
    }

    private JsonObject act(String a, Req r) {
        switch (a) {
            // region session, accounts, device
            case "getvalidateuserorgenizationvtwo":
            case "getvalidateuser":
            case "getvalidateuservfour":
            case "getvalidateuservthree":
                return login(r);
            case "addfamilyaccountandvalidateuser":
                return addFamilyAccount(r);
            case "getfamilymemberaccount":
                return familyAccounts(r.code());
            case "getfamilyaccountlogininfo":
                return familyLoginInfo(r);
            case "setusertokenid":
            case "setusertokenidorg":
                return setToken(r);
            case "setnewpatientforfb":
            case "setnewpatientforfbvtwo":
                return socialPatient(r, "FaceBookId");
            case "setnewpatientforgmail":
            case "setnewpatientforgmailvtwo":
                return socialPatient(r, "GmailId");
            case "setotpverthree":
            case "setotpvtwo":
                return setOtp(r);
            case "setnewpatientvthree":
            case "setnewpatientvtwo":
                return newPatient(r);
            case "getpatientinformationbymobileoremailorusername":
                return searchAccounts(r);
            case "setforgotpassword":
                return forgotPassword(r);
            case "setpassworddetail":
                return changePassword(r);
            case "setwelcomeinfobyidv2":
                return welcome(r);
            // endregion

            // region profile, emergency, insurance, sharing
            case "getpersonalprofilebycustomercode":
            case "getpersonalprofilebycustomercodevfive":
                return profileSnapshot(r.code());
            case "setpersonalprofilebyidnew":
                return editProfile(r);
            case "setprofileimage":
                return profileImage(r);
            case "setemergencyinfo":
                return setEmergency(r);
            case "setdeleteemergencyinfobypatientid":
                return deleteEmergency(r);
            case "setaddinsurance":
                return setInsurance(r);
            case "delinsurancedetailsv2":
                return deleteRecord(r, "insurance", "Id", "GetDisplayInsuranceList");
            case "getshareemergencyrecords":
                return shareEmergency(r);
            case "getsharepatientsummaryrecords":
                return shareSummary(r);
            // endregion

            // region my health
            case "setaddhealthinformationvfour":
            case "setaddhealthinformation":
                return addHealth(r);
            case "setdeletemedicalconditioninfobyid":
            case "setdeletemedicalconditioninfobyidvtwo":
                return deleteHealth(r, "medication");
            case "setdeletedignosisinfobyid":
            case "setdeletedignosisinfobyidvtwo":
                return deleteHealth(r, "condition");
            case "setdeletepatientallergyinfobyid":
            case "setdeletepatientallergyinfobyidvtwo":
                return deleteHealth(r, "allergy");
            case "setdeleteproblemlist":
                return deleteHealth(r, "problem");
            case "getproblemlist":
                return ok("GetProblemList", store.catalog("healthProblems"));
            case "getmedicationname":
                return ok("GetMedicationNameResult", store.catalog("medicationNames"));
            case "getdignosiscodeandname":
                return ok("GetDignosisCodeAndNameResult", store.catalog("medicationTypes"));
            case "getallergyinfofordropdown":
                return ok("GetPatientAllergyInfoForDropdown", store.catalog("allergyTypes"));
            // endregion

            // region vitals, calculator, steps
            case "displaymainvital":
                return listReply("SetMainVitalResult", "vitals", r.code(), r);
            case "setmainvital":
                return setVitals(r);
            case "deletemainvital":
                return deleteRecord(r, "vitals", "Id", "SetMainVitalResult");
            case "getbodydimensioninfobypatientidnew":
                return bodyDimensionDates(r.code());
            case "getbodydimensionbydate":
                return bodyDimensionByDate(r);
            case "setbodydimension":
                return setBodyDimension(r);
            case "setdeletebodydimensioninfobyid":
                return deleteBodyDimension(r);
            case "setaddgoal":
                return setGoal(r);
            case "healthcalcultorgraphvtwo":
            case "healthcalcultorgraph":
                return calculatorChart(r);
            case "setstepcount":
                return setSteps(r);
            case "displaystepcount":
                return steps(r.code());
            // endregion

            // region lab reports, documents
            case "setdignosis":
                return setReport(r);
            case "gettestdatebycustomercode":
            case "gettestdatebycustomercodev2":
                return testDates(r);
            case "gettestinformationbytestdate":
            case "gettestinformationbytestdatev2":
                return reportsOfDate(r);
            case "gettemplateparametervaluebytemplateid":
                return labReport(r);
            case "getpdfurlbypatientidv2":
                return pdfUrl(r);
            case "getsharehealthrecordsv2":
                return shareReport(r);
            case "getvaluebyfieldid":
                return trend(r);
            case "customerwisereportlist":
                return ok("SetCustomerWiseReportList", store.catalog("reportTemplates"));
            case "templatelist":
                return templateFields(r);
            case "getlaborderid":
                return ok("GetLabOrderList", store.catalog("labTests"));
            case "sendemailforlaborder":
                return sendLabOrder(r);
            case "displaytemplate":
                return ok("GetServicesByHospitalId", store.catalog("documentCategories"));
            case "getdisplaydocument":
                return documents(r.code(), r);
            case "setadddocument2":
                return addDocument(r);
            case "getdocumentshare":
                return shareDocument(r);
            // endregion

            // region appointments and booking
            case "getappointmentsdetailsvfive":
            case "getappointmentsdetails":
                return patientAppointments(r);
            case "delappointmentdetails":
                return deleteAppointment(r);
            case "addupdateappointmentdetailsvthree":
            case "addupdateappointmentdetails":
                return setPersonalAppointment(r);
            case "getspecializationidv2":
                return ok("GetSpecializationList", store.catalog("specializations"));
            case "getdoctorbyspecializationidvtwo":
            case "getdoctorbyspecializationid":
                return doctorsOf(r);
            case "getdoctoraddressbydoctoridv2":
                return doctorAddresses(r);
            case "getconsoltationfeebyid":
                return fee(r);
            case "getdocorscheduleslotv2":
                return scheduleSlot(r);
            case "setbookappointmentvertwo":
                return bookAppointment(r);
            // endregion

            // region doctor side
            case "doctorwisehospitallistv2":
                return doctorHospitals(r);
            case "doctorwisebadgecountvertwo":
                return badgeCount(r);
            case "getdoctorwiseschedulelistpre":
                return doctorList(r, "pre", null);
            case "getdoctorwiseschedulelistnext":
                return doctorList(r, "next", null);
            case "getdoctorwiseschedulelisttodayverone":
                return doctorList(r, "today", null);
            case "getdoctorwiseschedulelistbydate":
                return doctorList(r, "date", r.s("Date"));
            case "doctorwiseupdateappointmenttoday":
                return updateStatus(r, "today");
            case "doctorwiseupdateappointmentnext":
                return updateStatus(r, "next");
            case "doctorwiseupdateappointmentbydate":
                return updateStatus(r, "date");
            case "doctorwiserescheduleappointmenttoday":
                return reschedule(r, "today");
            case "doctorwiserescheduleappointmentnext":
                return reschedule(r, "next");
            case "doctorwiserescheduleappointmentbydate":
                return reschedule(r, "date");
            case "doctorwiseaddupdateappointment":
                return doctorBook(r);
            case "doctorsearchv2":
                return patientSearch(r, true);
            case "hospitalsearch":
                return patientSearch(r, false);
            // endregion

            // region health diary
            case "displayvaccinationv3":
                return listReply("SetVaccinationResult", "vaccination", r.code(), r);
            case "setvaccinationv2":
                return setVaccination(r);
            case "deletevaccinationv3":
                return deleteRecord(r, "vaccination", "Id", "SetVaccinationResult");
            case "displaysurgery":
                return listReply("AddUpdateSurgery", "surgery", r.code(), r);
            case "getsurgerytypeid":
                return ok("GetSurgeryTypeList", store.catalog("surgeryTypes"));
            case "addupdatesurgery":
                return setSurgery(r);
            case "setdeletesurgery":
                return deleteRecord(r, "surgery", "Id", "AddUpdateSurgery");
            case "getdisplayfamilyhistory":
                return listReply("GetSetFamilyHistory", "family", r.code(), r);
            case "setfamilyinfo":
                return setFamily(r);
            case "deletefamilyinfo":
                return deleteRecord(r, "family", "Id", "GetSetFamilyHistory");
            case "displaymyprovider":
                return listReply("DisplayMyProvider", "provider", r.code(), r);
            case "addupdateproviderdetails":
                return setProvider(r);
            case "deleteproviderdetails":
                return deleteRecord(r, "provider", "Id", "DisplayMyProvider");
            case "displayhealthcareexpensev2":
                return listReply("DisplayHealthCareExpenseResult", "expense", r.code(), r);
            case "addupdatehealthcareexpense":
                return setExpense(r);
            case "deletehealthcareexpensedetailsv2":
                return deleteRecord(r, "expense", "Id", "DisplayHealthCareExpenseResult");
            case "displayhealthcareexpensechart":
                return expenseChart(r);
            // endregion

            // region dashboard, notifications, content, feedback
            case "getbannerimagesformobile":
                return ok("GetBannerImagesForMobileResult", store.catalog("banners"));
            case "getquestionnaire":
                return questionnaire(r);
            case "savequestionnairedata":
                return saveAnswer(r);
            case "getreadnotificationlistbyid":
                return notifications(r);
            case "getunreadnotificationcount":
                return unreadCount(r);
            case "setnotificationstatus":
                return notificationStatus(r);
            case "setdeletenotificationbyid":
                return deleteNotification(r);
            case "displaycriticalalert":
                return criticalAlerts(r);
            case "displaycriticalremainder":
                return listReply("CriticalRemainder", "reminder", r.code(), r);
            case "gethealthtipsbytitle":
                return healthTips(r);
            case "gethealtharticlesbytitle":
                return ok("GetHealthTipsByArticleResult", store.catalog("articles"));
            case "bloglink":
            case "bloglinkvtwo":
                return ok("BlogLink", store.catalog("blog"));
            case "setpatientfeedbackinfo":
                return feedback(r);
            case "homevisitmail":
                return homeVisit(r);
            // endregion
            default:
                return null;
        }
    }

    // region helpers

    private static String str(JsonObject o, String key) {
        return Store.str(o, key);
    }

    /** A record built from request keys: pairs of (request key, record key). */
    private static JsonObject fields(Req r, String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            o.addProperty(pairs[i + 1], r.s(pairs[i]));
        }
        return o;
    }

    /** The rows of one page: PageIndex (1-based) of MaximumRows; all rows when no size is given. */
    private static JsonArray page(List<JsonObject> rows, Req r) {
        int size = r.i(0, "MaximumRows", "maximumRows");
        int index = Math.max(1, r.i(1, "PageIndex", "pageIndex", "Pageindex"));
        JsonArray a = new JsonArray();
        int from = size > 0 ? (index - 1) * size : 0;
        int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
        for (int i = from; i < to; i++) {
            JsonObject row = rows.get(i).deepCopy();
            row.addProperty("RowNum", String.valueOf(i + 1));
            row.addProperty("PageCount", String.valueOf(rows.size()));
            a.add(row);
        }
        return a;
    }

    private JsonObject listReply(String key, String kind, String owner, Req r) {
        if (owner.isEmpty()) {
            return fail("Customer code is required");
        }
        List<JsonObject> rows = store.list(kind, owner);
        JsonObject o = ok(key, page(rows, r));
        o.addProperty("PageCount", rows.size());
        return o;
    }

    /** Deletes a record of the customer (or of anyone, when no customer is given) and returns the rest. */
    private JsonObject deleteRecord(Req r, String kind, String idKey, String key) {
        String id = r.s("Id", "id");
        String owner = r.code();
        if (owner.isEmpty()) {
            owner = store.ownerOf(kind, idKey, id);
        }
        if (owner == null || !store.delete(kind, owner, idKey, id)) {
            return fail("Record not found");
        }
        JsonObject o = ok(key, store.array(kind, owner));
        o.addProperty("PageCount", store.list(kind, owner).size());
        return o;
    }

    private static String iso(String date) {
        return Store.reformat(date, Store.ISO);
    }

    private static String today(String pattern) {
        return Store.format(new Date(), pattern);
    }

    private static Date dayStart(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private static boolean sameDay(Date a, Date b) {
        return a != null && b != null && dayStart(a).equals(dayStart(b));
    }

    /** Age in years of a birth date, "" when unknown. */
    private static String age(String dob) {
        Date d = Store.parseDate(dob);
        if (d == null) {
            return "";
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(d);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            years--;
        }
        return String.valueOf(Math.max(0, years));
    }

    private JsonObject customer(String code) {
        return store.userByCustomerCode(code);
    }

    private static String fullName(JsonObject u) {
        return (str(u, "firstName") + " " + str(u, "lastName")).trim();
    }

    // endregion

    // region session, accounts, device

    /** The user as the login screens read it (Model_User keys). */
    private JsonObject userView(JsonObject u) {
        JsonObject v = new JsonObject();
        String[] keys = {"userId", "userName", "password", "firstName", "lastName", "email", "doB",
                "stakeHolderType", "customerCode", "orgId", "DoctorId", "OrganizationName", "Designation", "FileName",
                "IsFirstTimeLogin", "custId", "RoleId", "GroupId", "GroupName"};
        for (String k : keys) {
            v.addProperty(k, str(u, k));
        }
        v.addProperty("Gender", initial(str(u, "Gender")));
        v.addProperty("EmailId", str(u, "email"));
        v.addProperty("Age", age(str(u, "doB")).isEmpty() ? str(u, "Age") : age(str(u, "doB")));
        v.addProperty("IsActive", "true");
        v.addProperty("IsDeleted", "false");
        if (str(u, "IsFirstTimeLogin").isEmpty()) {
            v.addProperty("IsFirstTimeLogin", "true");
        }
        return v;
    }

    private JsonObject loginReply(JsonObject u) {
        JsonArray list = new JsonArray();
        list.add(userView(u));
        JsonObject o = ok("GetValidateUserOrgenization", list);
        o.add("GetValidateUserResult", list.deepCopy());
        o.addProperty("UserName", str(u, "userName"));
        return o;
    }

    private JsonObject checkLogin(Req r) {
        String login = r.s("userName", "UserName", "email");
        String password = r.s("password", "Password");
        if (login.isEmpty() || password.isEmpty()) {
            return fail("Please enter user name and password");
        }
        JsonObject u = store.userByLogin(login);
        if (u == null || !str(u, "password").equals(password)) {
            return fail("Invalid user name or password");
        }
        return u;
    }

    private JsonObject login(Req r) {
        JsonObject u = checkLogin(r);
        if ("Fail".equals(str(u, "Status"))) {
            return u;
        }
        return loginReply(u);
    }

    /** Links the validated account to the family of CustomerCode (both ways) and logs it in. */
    private JsonObject addFamilyAccount(Req r) {
        JsonObject u = checkLogin(r);
        if ("Fail".equals(str(u, "Status"))) {
            return u;
        }
        String owner = r.code();
        JsonObject ownerUser = customer(owner);
        if (ownerUser == null) {
            return fail("Unknown customer");
        }
        String member = str(u, "customerCode");
        if (member.equalsIgnoreCase(owner)) {
            return fail("This account is already logged in");
        }
        link(owner, member);
        link(member, owner);
        return loginReply(u);
    }

    private void link(String owner, String member) {
        for (JsonObject l : store.list("family-link", owner)) {
            if (str(l, "FamilyMemberCode").equalsIgnoreCase(member)) {
                return;
            }
        }
        JsonObject l = new JsonObject();
        l.addProperty("FamilyMemberCode", member);
        store.save("family-link", owner, "Id", "0", l);
    }

    private JsonObject familyRow(JsonObject link, JsonObject u) {
        JsonObject row = new JsonObject();
        row.addProperty("Id", str(link, "Id"));
        row.addProperty("FirstName", fullName(u));
        row.addProperty("FamilyMemberCode", str(u, "customerCode"));
        row.addProperty("UserName", str(u, "userName"));
        row.addProperty("Password", str(u, "password"));
        return row;
    }

    private JsonObject familyAccounts(String code) {
        JsonArray a = new JsonArray();
        for (JsonObject l : store.list("family-link", code)) {
            JsonObject u = customer(str(l, "FamilyMemberCode"));
            if (u != null) {
                a.add(familyRow(l, u));
            }
        }
        return ok("GetFamilyAccount", a);
    }

    private JsonObject familyLoginInfo(Req r) {
        String member = r.s("FamilyMemberCode");
        JsonObject u = customer(member);
        if (u == null) {
            return fail("Account not found");
        }
        JsonObject link = new JsonObject();
        link.addProperty("Id", "0");
        JsonArray a = new JsonArray();
        a.add(familyRow(link, u));
        return ok("GetFamilyAccount", a);
    }

    private JsonObject setToken(Req r) {
        JsonObject u = store.userById(r.s("UserId", "userId"));
        if (u == null) {
            return fail("Unknown user");
        }
        JsonObject t = fields(r, "deviceId", "deviceId", "tokenId", "tokenId", "deviceType", "deviceType");
        for (JsonObject old : store.list("token", str(u, "userId"))) {
            if (str(old, "deviceId").equals(r.s("deviceId"))) {
                store.save("token", str(u, "userId"), "Id", str(old, "Id"), t);
                return ok();
            }
        }
        store.save("token", str(u, "userId"), "Id", "0", t);
        return ok();
    }

    private JsonObject createPatient(String first, String last, String email, String mobile, String password) {
        JsonObject u = new JsonObject();
        String code = store.newCustomerCode();
        u.addProperty("userId", String.valueOf(store.newId()));
        u.addProperty("userName", email.isEmpty() ? mobile : email);
        u.addProperty("password", password);
        u.addProperty("firstName", first);
        u.addProperty("lastName", last);
        u.addProperty("email", email);
        u.addProperty("mobile", mobile);
        u.addProperty("stakeHolderType", "P");
        u.addProperty("customerCode", code);
        u.addProperty("custId", code);
        u.addProperty("orgId", str(store.userByCustomerCode(firstPatientCode()) == null ? new JsonObject()
                : store.userByCustomerCode(firstPatientCode()), "orgId"));
        u.addProperty("IsFirstTimeLogin", "true");
        u.addProperty("DoctorId", "0");
        store.users.add(u);
        return u;
    }

    private String firstPatientCode() {
        for (JsonObject u : store.users) {
            if ("P".equalsIgnoreCase(str(u, "stakeHolderType"))) {
                return str(u, "customerCode");
            }
        }
        return "";
    }

    private JsonObject newPatientReply(JsonObject u, String status) {
        JsonObject p = new JsonObject();
        p.addProperty("FirstName", str(u, "firstName"));
        p.addProperty("LastName", str(u, "lastName"));
        p.addProperty("Email", str(u, "email"));
        p.addProperty("CustomerCode", str(u, "customerCode"));
        p.addProperty("Status", status);
        JsonArray a = new JsonArray();
        a.add(p);
        JsonObject o = ok("SetNewPatientResult", a);
        o.addProperty("UserName", str(u, "userName"));
        o.addProperty("Password", str(u, "password"));
        return o;
    }

    /** Facebook / Google sign-in: finds the patient by social id or e-mail, or creates one (Status "0"). */
    private JsonObject socialPatient(Req r, String idKey) {
        String socialId = r.s(idKey);
        String email = r.s("email");
        if (socialId.isEmpty()) {
            return fail("Sign-in id is missing");
        }
        for (JsonObject u : store.users) {
            if (socialId.equals(str(u, idKey)) || (!email.isEmpty() && email.equalsIgnoreCase(str(u, "email")))) {
                u.addProperty(idKey, socialId);
                return newPatientReply(u, "1");
            }
        }
        String password = r.s("password");
        if (password.isEmpty()) {
            password = UUID.randomUUID().toString().substring(0, 8);
        }
        JsonObject u = createPatient(r.s("firstName"), r.s("lastName"), email, r.s("mobile"), password);
        u.addProperty(idKey, socialId);
        u.addProperty("FileName", r.s("FileName"));
        return newPatientReply(u, "0");
    }

    private JsonObject setOtp(Req r) {
        String mobile = r.s("mobile");
        String email = r.s("email");
        if (mobile.isEmpty() && email.isEmpty()) {
            return fail("Mobile number or e-mail is required");
        }
        if (store.userByLogin(email) != null || store.userByLogin(mobile) != null) {
            return fail("An account with this mobile number or e-mail already exists");
        }
        String otp = String.format(Locale.US, "%04d", random.nextInt(10000));
        if (!mobile.isEmpty()) {
            store.otps.put(mobile.toLowerCase(Locale.US), otp);
            store.send(mobile, "OTP", "Dear " + r.s("firstName") + ", your one-time password is " + otp);
        }
        if (!email.isEmpty()) {
            store.otps.put(email.toLowerCase(Locale.US), otp);
            store.send(email, "OTP", "Dear " + r.s("firstName") + ", your one-time password is " + otp);
        }
        JsonObject res = new JsonObject();
        res.addProperty("Result", "OTP sent");
        JsonArray a = new JsonArray();
        a.add(res);
        return ok("SetOTPResult", a);
    }

    private JsonObject newPatient(Req r) {
        String mobile = r.s("mobile");
        String email = r.s("email");
        String otp = r.s("OTP", "otp");
        String sent = store.otpFor(mobile.isEmpty() ? email : mobile);
        if (sent == null && !email.isEmpty()) {
            sent = store.otpFor(email);
        }
        if (sent == null || !sent.equals(otp)) {
            return fail("Invalid OTP");
        }
        if (store.userByLogin(email) != null || store.userByLogin(mobile) != null) {
            return fail("An account with this mobile number or e-mail already exists");
        }
        if (r.s("password").isEmpty()) {
            return fail("Password is required");
        }
        JsonObject u = createPatient(r.s("firstName"), r.s("lastName"), email, mobile, r.s("password"));
        store.otps.remove(mobile.toLowerCase(Locale.US));
        store.otps.remove(email.toLowerCase(Locale.US));
        return newPatientReply(u, "0");
    }

    private JsonObject searchAccounts(Req r) {
        String v = r.s("SearchValue");
        JsonArray a = new JsonArray();
        if (!v.isEmpty()) {
            for (JsonObject u : store.users) {
                if (v.equalsIgnoreCase(str(u, "userName")) || v.equalsIgnoreCase(str(u, "email"))
                        || v.equals(str(u, "mobile"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", str(u, "userId"));
                    row.addProperty("firstName", str(u, "firstName"));
                    row.addProperty("userName", str(u, "userName"));
                    row.addProperty("mobile", str(u, "mobile"));
                    row.addProperty("email", str(u, "email"));
                    row.addProperty("orgId", str(u, "orgId"));
                    row.addProperty("stakeHolderType", str(u, "stakeHolderType"));
                    a.add(row);
                }
            }
        }
        if (a.size() == 0) {
            return fail("No account found");
        }
        return ok("GetPatientInformationByMobileOReMAILORUserNameResult", a);
    }

    /** Sets a new temporary password, sends it, and makes the next login a first login. */
    private JsonObject forgotPassword(Req r) {
        JsonObject u = store.userById(r.s("UserId", "userId"));
        if (u == null) {
            u = store.userByLogin(r.s("userName"));
        }
        if (u == null) {
            return fail("Account not found");
        }
        String temp = "Tmp" + String.format(Locale.US, "%05d", random.nextInt(100000));
        u.addProperty("password", temp);
        u.addProperty("IsFirstTimeLogin", "false");
        String text = "Your user name is " + str(u, "userName") + " and your new password is " + temp;
        if (!str(u, "email").isEmpty()) {
            store.send(str(u, "email"), "Password", text);
        }
        if (!str(u, "mobile").isEmpty()) {
            store.send(str(u, "mobile"), "Password", text);
        }
        JsonObject res = new JsonObject();
        res.addProperty("IsFirstTimeLogin", "false");
        JsonArray a = new JsonArray();
        a.add(res);
        return ok("SetForgotPasswordResult", a);
    }

    private JsonObject changePassword(Req r) {
        JsonObject u = store.userById(r.s("UserId", "userId"));
        String password = r.s("newPassword", "password");
        if (u == null) {
            return fail("Unknown user");
        }
        if (password.isEmpty()) {
            return fail("Password is required");
        }
        u.addProperty("password", password);
        u.addProperty("IsFirstTimeLogin", "true");
        JsonObject c = new JsonObject();
        c.addProperty("userId", str(u, "userId"));
        c.addProperty("orgId", str(u, "orgId"));
        c.addProperty("password", password);
        c.addProperty("firstName", str(u, "firstName"));
        c.addProperty("mobile", str(u, "mobile"));
        c.addProperty("email", str(u, "email"));
        c.addProperty("UserName", str(u, "userName"));
        c.addProperty("Age", age(str(u, "doB")));
        c.addProperty("Result", "Success");
        JsonArray a = new JsonArray();
        a.add(c);
        return ok("SetPasswordDetailResult", a);
    }

    /** Welcome wizard: personal data, health data and an emergency contact in one go. */
    private JsonObject welcome(Req r) {
        String code = r.s("CustomerCode", "customerCode");
        JsonObject u = customer(code);
        if (u == null) {
            return fail("Unknown customer");
        }
        setIfGiven(u, "firstName", r.s("FirstName"));
        setIfGiven(u, "lastName", r.s("LastName"));
        setIfGiven(u, "email", r.s("Email"));
        if (!r.s("Dob").isEmpty()) {
            u.addProperty("doB", iso(r.s("Dob")));
        }
        setIfGiven(u, "Gender", r.s("Gender"));
        setIfGiven(u, "bloodGroup", r.s("BloodGroup"));
        setIfGiven(u, "height", r.s("Height"));
        setIfGiven(u, "weight", r.s("Weight"));
        setIfGiven(u, "activityLevel", r.s("ActivityLevel"));
        // the contact comes under the WebServiceTag keys, not Model_WelcomeData's ContactName/ContactNo/RelationShip
        if (!r.s("relationfirstName").isEmpty() || !r.s("relationmobile").isEmpty()) {
            JsonObject e = new JsonObject();
            e.addProperty("firstName", r.s("relationfirstName"));
            e.addProperty("mobile", r.s("relationmobile"));
            e.addProperty("relation", r.s("relation"));
            store.save("emergency", code, "id", "0", e);
        }
        if (!r.s("SufferFrom").isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("medicalCondtion", r.s("SufferFrom"));
            c.addProperty("DignosisStatus", "Ongoing");
            c.addProperty("acuteChronicType", "");
            store.save("condition", code, "id", "0", c);
        }
        if (!r.s("Allergic").isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("Allergy", r.s("Allergic"));
            c.addProperty("AllergyStatus", "Ongoing");
            c.addProperty("Severity", "");
            store.save("allergy", code, "Id", "0", c);
        }
        if (!r.s("TakeMedicines").isEmpty() || !r.s("BrandName").isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("MedicationName", r.s("TakeMedicines"));
            c.addProperty("BrandName", r.s("BrandName"));
            c.addProperty("MedicalStatus", "Ongoing");
            store.save("medication", code, "Id", "0", c);
        }
        JsonObject w = new JsonObject();
        w.addProperty("FirstName", str(u, "firstName"));
        w.addProperty("LastName", str(u, "lastName"));
        w.addProperty("emailId", str(u, "email"));
        w.addProperty("Mobile", str(u, "mobile"));
        w.addProperty("Gender", str(u, "Gender"));
        w.addProperty("DOB", str(u, "doB"));
        w.addProperty("Age", age(str(u, "doB")));
        w.addProperty("Id", str(u, "orgId"));
        w.addProperty("CustomerCode", str(u, "customerCode"));
        w.addProperty("BloodGroup", str(u, "bloodGroup"));
        JsonArray a = new JsonArray();
        a.add(w);
        return ok("SetPersonalMedicalInfoByIdResult", a);
    }

    /**
     * The gender as its initial (F / M), the form the app keeps in its "Gender" preference and
     * the lab screen, the consultation and the search rows read; empty stays empty.
     */
    private static String initial(String gender) {
        return gender.isEmpty() ? "" : gender.substring(0, 1).toUpperCase(Locale.US);
    }

    private static void setIfGiven(JsonObject o, String key, String value) {
        if (value != null && !value.isEmpty()) {
            o.addProperty(key, value);
        }
    }

    // endregion

    // region profile

    private JsonObject profileView(JsonObject u) {
        JsonObject p = new JsonObject();
        p.addProperty("UserId", str(u, "userId"));
        p.addProperty("firstName", str(u, "firstName"));
        p.addProperty("lastName", str(u, "lastName"));
        p.addProperty("FileName", str(u, "FileName"));
        p.addProperty("EmailId", str(u, "email"));
        p.addProperty("Age", age(str(u, "doB")));
        p.addProperty("postalAddress", str(u, "postalAddress"));
        p.addProperty("mobile", str(u, "mobile"));
        p.addProperty("insuranceName", str(u, "insuranceName"));
        p.addProperty("policyId", str(u, "policyId"));
        p.addProperty("dOB", str(u, "doB"));
        p.addProperty("bloodGroup", str(u, "bloodGroup"));
        p.addProperty("gender", initial(str(u, "Gender")));
        p.addProperty("Gender", str(u, "Gender"));
        p.addProperty("aboutMe", str(u, "aboutMe"));
        return p;
    }

    /** Profile with everything stored for the customer: the reply of the profile and my-health calls. */
    private JsonObject profileSnapshot(String code) {
        JsonObject u = customer(code);
        if (u == null) {
            return fail("No record found");
        }
        JsonArray profile = new JsonArray();
        profile.add(profileView(u));
        JsonObject o = ok("GetPersonalProfileByCustomerCodeResult", profile);
        o.add("GetEmergencyInfoByPatientIdResult", store.array("emergency", code));
        o.add("GetDisplayInsuranceList", store.array("insurance", code));
        o.add("GetDignosisInfoByPatientIdResult", store.array("condition", code));
        o.add("GetMedicalConditionInfoByPatientIdResult", store.array("medication", code));
        o.add("GetPatientAllergyInfoByCustomercodeResult", store.array("allergy", code));
        o.add("AddUpdateProblemList", store.array("problem", code));
        o.add("AppoinmentDateTime", store.array("followup", code));
        o.add("AddUpdateSurgery", store.array("surgery", code));
        return o;
    }

    private JsonObject editProfile(Req r) {
        String code = r.code();
        JsonObject u = customer(code);
        if (u == null) {
            return fail("Unknown customer");
        }
        u.addProperty("firstName", r.s("firstName"));
        u.addProperty("lastName", r.s("lastName"));
        u.addProperty("postalAddress", r.s("postalAddress"));
        if (!r.s("dOB").isEmpty()) {
            u.addProperty("doB", iso(r.s("dOB")));
        }
        u.addProperty("mobile", r.s("mobile"));
        u.addProperty("bloodGroup", r.s("bloodGroup"));
        u.addProperty("email", r.s("email"));
        u.addProperty("Gender", r.s("gender"));
        JsonObject p = new JsonObject();
        p.addProperty("firstName", str(u, "firstName"));
        p.addProperty("lastName", str(u, "lastName"));
        p.addProperty("mobile", str(u, "mobile"));
        p.addProperty("EmailId", str(u, "email"));
        p.addProperty("insuranceName", str(u, "insuranceName"));
        p.addProperty("policyId", str(u, "policyId"));
        p.addProperty("postalAddress", str(u, "postalAddress"));
        p.addProperty("Gender", str(u, "Gender"));
        p.addProperty("gender", initial(str(u, "Gender")));
        p.addProperty("aboutMe", str(u, "aboutMe"));
        p.addProperty("UserId", str(u, "userId"));
        p.addProperty("FileName", str(u, "FileName"));
        p.addProperty("Age", age(str(u, "doB")));
        p.addProperty("bloodGroup", str(u, "bloodGroup"));
        p.addProperty("dOB", Store.reformat(str(u, "doB"), "dd-MMM-yyyy"));
        JsonArray a = new JsonArray();
        a.add(p);
        return ok("SetPersonalProfileByIdResult", a);
    }

    /** Stores the Base64 photo as profile/<code>.png (served by the object store) and returns its name. */
    ObjectStore objects;
    String baseUrl = "";

    private JsonObject profileImage(Req r) {
        JsonObject u = customer(r.code());
        if (u == null) {
            return fail("Unknown customer");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(r.s("byteArrayIn"));
        } catch (IllegalArgumentException e) {
            return fail("Invalid image");
        }
        if (bytes.length == 0) {
            return fail("Invalid image");
        }
        String key = "profile/" + str(u, "customerCode") + "-" + store.newId() + ".png";
        if (objects != null) {
            objects.put(key, bytes, "image/png");
        }
        String file = baseUrl + key;
        u.addProperty("FileName", file);
        JsonObject o = ok();
        o.addProperty("FileName", file);
        return o;
    }

    private JsonObject setEmergency(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        if (r.s("relationfirstName").isEmpty() || r.s("relationmobile").isEmpty()) {
            return fail("Name and mobile number are required");
        }
        JsonObject e = store.save("emergency", code, "id", r.s("Id", "id"),
                fields(r, "relation", "relation", "relationfirstName", "firstName", "relationmobile", "mobile"));
        JsonObject res = new JsonObject();
        res.addProperty("id", str(e, "id"));
        JsonArray a = new JsonArray();
        a.add(res);
        JsonObject o = ok("SetEmergencyInfoResult", a);
        o.add("GetEmergencyInfoByPatientIdResult", store.array("emergency", code));
        return o;
    }

    private JsonObject deleteEmergency(Req r) {
        String id = r.s("Id", "id");
        String owner = store.ownerOf("emergency", "id", id);
        if (owner == null || !store.delete("emergency", owner, "id", id)) {
            return fail("Record not found");
        }
        return ok("GetEmergencyInfoByPatientIdResult", store.array("emergency", owner));
    }

    private JsonObject setInsurance(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        if (r.s("InsuranceCompany").isEmpty()) {
            return fail("Insurance company is required");
        }
        JsonObject f = fields(r, "CustomerCode", "CustomerCode", "InsuranceCompany", "InsuranceCompany",
                "InsurancePlanName", "InsurancePlanName", "InsurancePolicyNo", "InsurancePolicyNo",
                "PaybackDetails", "PaybackDetails", "PremiumAmount", "PremiumAmount", "Frequency", "Frequency",
                "PremiumAlarmTime", "PremiumAlarmTime", "IsSetAlarm", "IsSetAlarm");
        f.addProperty("ExpirationDate", iso(r.s("ExpirationDate")));
        f.addProperty("NextPremiumDate", iso(r.s("NextPremiumDate")));
        f.addProperty("PremiumAlarmDate", iso(r.s("PremiumAlarmDate")));
        JsonObject saved = store.save("insurance", code, "Id", r.s("Id"), f);
        if (!saved.has("FileName")) {
            saved.addProperty("FileName", "");
        }
        JsonObject o = ok("GetDisplayInsuranceList", store.array("insurance", code));
        o.addProperty("Id", str(saved, "Id"));
        return o;
    }

    private String summary(String code, String kinds) {
        JsonObject u = customer(code);
        StringBuilder b = new StringBuilder();
        b.append("Patient: ").append(fullName(u)).append(" (").append(code).append(")\n");
        b.append("Blood group: ").append(str(u, "bloodGroup")).append("\n");
        String[][] parts = {{"emergency", "Emergency contacts"}, {"condition", "Medical conditions"},
                {"medication", "Medications"}, {"allergy", "Allergies"}, {"problem", "Health problems"},
                {"insurance", "Insurance"}, {"vaccination", "Vaccinations"}, {"vitals", "Vitals"},
                {"surgery", "Surgeries"}, {"family", "Family history"}};
        for (String[] p : parts) {
            if (kinds != null && !kinds.isEmpty() && !kinds.toLowerCase(Locale.US).contains(p[0])
                    && !kinds.toLowerCase(Locale.US).contains(p[1].toLowerCase(Locale.US).split(" ")[0])) {
                continue;
            }
            b.append(p[1]).append(":\n");
            for (JsonObject rec : store.list(p[0], code)) {
                b.append("  ").append(Store.GSON.toJson(rec)).append("\n");
            }
        }
        return b.toString();
    }

    private JsonObject shareEmergency(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        String email = r.s("email");
        if (email.isEmpty()) {
            return fail("E-mail is required");
        }
        store.send(email, "Emergency medical card", summary(code, "emergency,condition,medication,allergy,insurance"));
        return ok();
    }

    private JsonObject shareSummary(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        String to = r.s("email");
        if ("true".equalsIgnoreCase(r.s("fromBookAppointment")) && to.isEmpty()) {
            JsonObject last = null;
            for (JsonObject a : store.appointments()) {
                if (str(a, "CustomerCode").equalsIgnoreCase(code)) {
                    last = a;
                }
            }
            JsonObject doctor = last == null ? null : store.userByDoctorId(str(last, "DoctorId"));
            to = doctor == null ? (last == null ? "" : "doctor:" + str(last, "DoctorId")) : str(doctor, "email");
        }
        if (to.isEmpty()) {
            return fail("E-mail is required");
        }
        store.send(to, "Health summary", summary(code, r.s("recordShare")));
        return ok();
    }

    // endregion

    // region my health

    private JsonObject addHealth(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        boolean any = false;
        if (!r.s("medicationName").isEmpty() || !r.s("brandName").isEmpty()) {
            JsonObject m = new JsonObject();
            m.addProperty("MedicationName", r.s("medicationName"));
            m.addProperty("BrandName", r.s("brandName"));
            m.addProperty("Dose", r.s("dose"));
            m.addProperty("DoseUnit", r.s("doseForm"));
            m.addProperty("IntakeMethod", r.s("doseForm"));
            m.addProperty("Strength", r.s("dose"));
            m.addProperty("strengthUnit", "");
            m.addProperty("Frequency", r.s("frequency"));
            m.addProperty("MedicalStatus", r.s("MedicalStatus").isEmpty() ? "Ongoing" : r.s("MedicalStatus"));
            m.addProperty("IsAlarmSet", "False");
            store.save("medication", code, "Id", "0", m);
            any = true;
        }
        if (!r.s("medicalCondtion").isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("medicalCondtion", r.s("medicalCondtion"));
            c.addProperty("acuteChronicType", "");
            c.addProperty("aboutMe", r.s("aboutMe"));
            c.addProperty("DignosisStatus", r.s("DignosisStatus").isEmpty() ? "Ongoing" : r.s("DignosisStatus"));
            store.save("condition", code, "id", "0", c);
            any = true;
        }
        if (!r.s("allergyType").isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("Allergy", r.s("allergyType"));
            c.addProperty("Severity", r.s("severity"));
            c.addProperty("AllergyStatus", r.s("AllergyStatus").isEmpty() ? "Ongoing" : r.s("AllergyStatus"));
            store.save("allergy", code, "Id", "0", c);
            any = true;
        }
        if (!r.s("ProblemList").isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("ProblemList", r.s("ProblemList"));
            c.addProperty("StartDate", r.s("StartDate"));
            c.addProperty("EndDate", "");
            c.addProperty("Chronic", r.s("Chronic"));
            store.save("problem", code, "Id", "0", c);
            any = true;
        }
        if (!r.s("aboutMe").isEmpty()) {
            customer(code).addProperty("aboutMe", r.s("aboutMe"));
            any = true;
        }
        if (!r.s("AppointmentDate").isEmpty() && !r.s("HospitalId").isEmpty()) {
            // a doctor's follow-up for the patient: kept as the patient's follow-up and as an appointment
            List<JsonObject> f = store.list("followup", code);
            f.clear();
            JsonObject d = new JsonObject();
            d.addProperty("AppointmentDate", Store.reformat(r.s("AppointmentDate"), "dd-MMM-yyyy"));
            d.addProperty("AppointmentTime", r.s("AppointmentTime"));
            f.add(d);
            JsonObject u = customer(code);
            JsonObject a = newAppointment(code, r.s("DoctorId"), r.s("HospitalId"), r.s("AppointmentDate"),
                    r.s("AppointmentTime"), "Follow up", "", "Follow Up", str(u, "firstName"), str(u, "lastName"),
                    str(u, "Gender"), str(u, "mobile"));
            a.addProperty("Status", "Approved");
            any = true;
        }
        if (!any) {
            return fail("Please enter the details to save");
        }
        return profileSnapshot(code);
    }

    private JsonObject deleteHealth(Req r, String kind) {
        String id = r.s("Id", "id");
        String idKey = kind.equals("condition") ? "id" : "Id";
        String owner = r.code().isEmpty() ? store.ownerOf(kind, idKey, id) : r.code();
        if (owner == null || !store.delete(kind, owner, idKey, id)) {
            return fail("Record not found");
        }
        JsonObject o = profileSnapshot(owner);
        o.add("DeleteProblemList", store.array("problem", owner));
        return o;
    }

    // endregion

    // region vitals, calculator, steps

    private JsonObject setVitals(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        JsonObject f = fields(r, "CustomerCode", "CustomerCode", "BloodPressureSystolic", "BloodPressureSystolic",
                "BloodPressureDiaStolic", "BloodPressureDiaStolic", "PositionofBloodPressure", "PositionofBloodPressure",
                "PulseRate", "PulseRate", "PulseRateLocation", "PulseRateLocation", "RateofBreathing", "RateofBreathing",
                "BodyTempCel", "BodyTempCel", "BodyTempFer", "BodyTempFer");
        f.addProperty("TestDate", iso(r.s("TestDate")));
        store.save("vitals", code, "Id", r.s("Id"), f);
        sortByDate(store.list("vitals", code), "TestDate");
        return ok("SetMainVitalResult", store.array("vitals", code));
    }

    private static void sortByDate(List<JsonObject> rows, final String key) {
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                Date x = Store.parseDate(str(a, key));
                Date y = Store.parseDate(str(b, key));
                long dx = x == null ? 0 : x.getTime();
                long dy = y == null ? 0 : y.getTime();
                return Long.compare(dy, dx);
            }
        });
    }

    private JsonObject bodyDimensionDates(String code) {
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        List<JsonObject> rows = store.list("bodydim", code);
        sortByDate(rows, "date");
        JsonArray dates = new JsonArray();
        for (JsonObject b : rows) {
            JsonObject d = new JsonObject();
            d.addProperty("Date", str(b, "date"));
            dates.add(d);
        }
        JsonObject o = ok("CalculatorDate", dates);
        JsonArray latest = new JsonArray();
        if (!rows.isEmpty()) {
            latest.add(rows.get(0).deepCopy());
        }
        o.add("GetHealthCalclatorInformationByDate", latest);
        o.add("GetBodyDimensionInfoByPatientIdResult", store.array("bodydim", code));
        return o;
    }

    private JsonObject bodyDimensionByDate(Req r) {
        String code = r.code();
        Date wanted = Store.parseDate(r.s("Date"));
        JsonArray a = new JsonArray();
        for (JsonObject b : store.list("bodydim", code)) {
            if (sameDay(wanted, Store.parseDate(str(b, "date")))) {
                a.add(b.deepCopy());
            }
        }
        if (a.size() == 0) {
            return fail("No record found");
        }
        return ok("GetHealthCalclatorInformationByDate", a);
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String round(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /**
     * The indices the calculator shows, worked out from a record's height (cm), weight (kg), waist and
     * hips (cm) and the customer's age and gender.
     */
    private static JsonObject indices(JsonObject b, JsonObject u) {
        double heightCm = num(str(b, "height"));
        double weightKg = num(str(b, "weight"));
        double waist = num(str(b, "waist"));
        double hips = num(str(b, "hips"));
        JsonObject f = new JsonObject();
        double hm = heightCm / 100.0;
        boolean male = str(u, "Gender").toLowerCase(Locale.US).startsWith("m");
        String age = age(str(u, "doB"));
        double years = num(age);
        if (hm > 0 && weightKg > 0) {
            f.addProperty("bodyMassIndex", round(weightKg / (hm * hm)));
            double bmr = 10 * weightKg + 6.25 * heightCm - 5 * years + (male ? 5 : -161);
            f.addProperty("basicMetabolicRate", round(bmr));
            // the BMR times the factor of the activity level sent (arrays.xml "activitylevel"; none: 1.2)
            int level = Arrays.asList("Lightly Active", "Moderately Active", "Very Active", "Extra Active")
                    .indexOf(str(b, "activilyStatus"));
            double factor = new double[] {1.2, 1.375, 1.55, 1.725, 1.9}[level + 1];
            f.addProperty("calorie", round(bmr * factor));
            // (a seeded record keeps its own calories)
            double calories = b.has("calorie") ? num(str(b, "calorie")) : bmr * factor;
            f.addProperty("idealBodyWeigth", round(22 * hm * hm));
            f.addProperty("healthyWeightRange", round(18.5 * hm * hm) + " - " + round(24.9 * hm * hm));
            // lean body mass (Boer), total body water in litres (Watson)
            f.addProperty("leanMass", round(male ? 0.407 * weightKg + 0.267 * heightCm - 19.2
                    : 0.252 * weightKg + 0.473 * heightCm - 48.3));
            f.addProperty("totalBodyWater", round(male ? 2.447 - 0.09516 * years + 0.1074 * heightCm + 0.3362 * weightKg
                    : -2.097 + 0.1069 * heightCm + 0.2466 * weightKg));
            // grams a day: 50 % of the calories from carbohydrates, 20 % from proteins (4 kcal/g), 30 % from fat (9 kcal/g)
            f.addProperty("carbohydrate", round(calories * 0.5 / 4));
            f.addProperty("protien", round(calories * 0.2 / 4));
            f.addProperty("fatIntake", round(calories * 0.3 / 9));
        }
        if (!age.isEmpty()) {
            // maximum heart rate 220 - age; the target zone is 50-85 % of it
            f.addProperty("maxHeartRate", round(220 - years));
            f.addProperty("targetHeartRate", round(0.5 * (220 - years)) + " - " + round(0.85 * (220 - years)));
        }
        if (hm > 0 && hips > 0) {
            f.addProperty("bodyAdiposityIndex", round(hips / Math.pow(hm, 1.5) - 18));
        }
        if (heightCm > 0 && waist > 0) {
            f.addProperty("waisttoHeightRatio", round(waist / heightCm));
        }
        // body shape by the waist-to-hip ratio: "Apple" above 0.90 (men) or 0.85 (women), else "Pear"
        f.addProperty("bodyShape", waist > 0 && hips > 0 ? (waist / hips > (male ? 0.90 : 0.85) ? "Apple" : "Pear") : "");
        return f;
    }

    /** Saves height/weight/waist/hips of a date and works out the indices the calculator shows. */
    private JsonObject setBodyDimension(Req r) {
        String code = r.code();
        JsonObject u = customer(code);
        if (u == null) {
            return fail("Unknown customer");
        }
        JsonObject f = fields(r, "height", "height", "weight", "weight", "waist", "waist", "hips", "hips",
                "activityLevel", "activilyStatus", "orgId", "orgId");
        f.addProperty("customerCode", code);
        f.addProperty("createdBy", str(u, "userId"));
        f.addProperty("date", iso(r.s("Date")).isEmpty() ? today(Store.ISO) : iso(r.s("Date")));
        f.addProperty("age", age(str(u, "doB")));
        f.addProperty("gender", str(u, "Gender"));
        for (Entry<String, JsonElement> e : indices(f, u).entrySet()) {
            f.add(e.getKey(), e.getValue());
        }
        String id = r.s("Id");
        if (id.isEmpty() || id.replace(".0", "").equals("0")) {
            // one record per date (the app sends Id "0.0" for a new one): a new one for a date already there replaces it
            for (JsonObject b : store.list("bodydim", code)) {
                if (sameDay(Store.parseDate(str(b, "date")), Store.parseDate(str(f, "date")))) {
                    id = str(b, "Id");
                }
            }
        }
        JsonObject saved = store.save("bodydim", code, "Id", id, f);
        JsonArray one = new JsonArray();
        one.add(saved.deepCopy());
        JsonObject o = bodyDimensionDates(code);
        o.add("GetHealthCalclatorInformationByDate", one);
        o.add("SetBodyDimensionResult", one.deepCopy());
        return o;
    }

    private JsonObject deleteBodyDimension(Req r) {
        String id = r.s("Id");
        String owner = store.ownerOf("bodydim", "Id", id);
        if (owner == null || !store.delete("bodydim", owner, "Id", id)) {
            return fail("Record not found");
        }
        return bodyDimensionDates(owner);
    }

    private JsonObject setGoal(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        JsonObject f = fields(r, "Height", "height", "Weight", "weight", "Waist", "waist", "Hips", "hips",
                "BodyMassIndex", "bodyMassIndex", "BodyShape", "bodyShape");
        f.addProperty("date", iso(r.s("Date")));
        store.save("goal", code, "Id", "0", f);
        return ok();
    }

    /** Readings and goals of one calculator value (parameterId: the record key or a number) between two dates. */
    private JsonObject calculatorChart(Req r) {
        String code = r.code();
        String field = calculatorField(r.s("parameterId"));
        Date from = Store.parseDate(r.s("FromDate"));
        Date to = Store.parseDate(r.s("ToDate"));
        JsonArray values = chartPoints(store.list("bodydim", code), field, from, to, "Reading");
        JsonObject o = ok("FieldForShowHealthCalculator", values);
        o.add("FieldForShowSetGoal", chartPoints(store.list("goal", code), field, from, to, "Goal"));
        return o;
    }

    private static String calculatorField(String parameterId) {
        // the numbers are the app's spinner positions + 1 (arrays.xml health_calcy_chart_spinner)
        String[] byNumber = {"", "height", "weight", "waist", "hips", "bodyMassIndex", "basicMetabolicRate",
                "bodyAdiposityIndex", "calorie"};
        try {
            int n = Integer.parseInt(parameterId.trim());
            return n > 0 && n < byNumber.length ? byNumber[n] : parameterId;
        } catch (NumberFormatException e) {
            return parameterId;
        }
    }

    private static JsonArray chartPoints(List<JsonObject> rows, String field, Date from, Date to, String description) {
        List<JsonObject> sorted = new ArrayList<JsonObject>(rows);
        sortByDate(sorted, "date");
        Collections.reverse(sorted);
        JsonArray a = new JsonArray();
        for (JsonObject b : sorted) {
            Date d = Store.parseDate(str(b, "date"));
            String value = "";
            for (Entry<String, JsonElement> e : b.entrySet()) {
                if (e.getKey().equalsIgnoreCase(field)) {
                    value = e.getValue().getAsString();
                }
            }
            if (value.isEmpty() || (from != null && d != null && d.before(dayStart(from)))
                    || (to != null && d != null && d.after(new Date(dayStart(to).getTime() + 86399999L)))) {
                continue;
            }
            JsonObject p = new JsonObject();
            p.addProperty("Date", str(b, "date"));
            p.addProperty("FieldValue", value);
            p.addProperty("Description", description);
            a.add(p);
        }
        return a;
    }

    /** Keeps the steps of each day sent (Parameters: Steps, StepCountDate), one record per customer and day. */
    private JsonObject setSteps(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        JsonElement params = r.el("Parameters");
        if (params != null && params.isJsonPrimitive()) {
            params = new JsonParser().parse(params.getAsString());
        }
        if (params == null || !params.isJsonArray()) {
            return fail("No step count sent");
        }
        List<JsonObject> days = new ArrayList<JsonObject>();
        for (JsonElement pe : params.getAsJsonArray()) {
            Req p = new Req(pe.isJsonObject() ? pe.getAsJsonObject() : new JsonObject(), null);
            Date day = Store.parseDate(p.s("StepCountDate"));
            int count = p.i(-1, "Steps");
            if (day == null || count < 0) {
                return fail("Invalid step count");
            }
            JsonObject f = new JsonObject();
            f.addProperty("CustomerCode", code);
            f.addProperty("StepCountDate", Store.format(dayStart(day), Store.ISO));
            f.addProperty("Steps", String.valueOf(count));
            days.add(f);
        }
        for (JsonObject f : days) {
            Date day = Store.parseDate(str(f, "StepCountDate"));
            String id = "0";
            for (JsonObject s : store.list("steps", code)) {
                if (sameDay(day, Store.parseDate(str(s, "StepCountDate")))) {
                    id = str(s, "Id");
                }
            }
            store.save("steps", code, "Id", id, f);
        }
        return steps(code);
    }

    /** The customer's steps per day, newest first, as Model_Main's "StepCount" list. */
    private JsonObject steps(String code) {
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        sortByDate(store.list("steps", code), "StepCountDate");
        return ok("StepCount", store.array("steps", code));
    }

    // endregion

    // region lab reports, documents

    private JsonObject setReport(Req r) {
        String code = r.code();
        JsonObject u = customer(code);
        if (u == null) {
            return fail("Unknown customer");
        }
        Date d = Store.parseDate(r.s("testDate"));
        if (d == null) {
            return fail("Invalid test date");
        }
        JsonElement params = r.el("Parameters");
        if (params != null && params.isJsonPrimitive()) {
            params = new JsonParser().parse(params.getAsString());
        }
        String templateId = r.s("templateId");
        String templateName = r.s("templateName");
        JsonObject rep = new JsonObject();
        rep.addProperty("customerCode", code);
        rep.addProperty("testDate", Store.format(d, Store.ISO));
        rep.addProperty("doctorName", r.s("doctorName"));
        rep.addProperty("HospitalName", "");
        rep.addProperty("orgId", str(u, "orgId"));
        rep.addProperty("templateId", templateId);
        rep.addProperty("templateName", templateName);
        rep.addProperty("TemplateDescription", templateName);
        rep.addProperty("PendingStatus", "");
        rep.addProperty("DocId", "");
        rep.addProperty("HeaderImg", "");
        rep.addProperty("ImageDocument", "");
        JsonObject saved = store.save("report", code, "id", "0", rep);
        JsonArray values = new JsonArray();
        int seq = 1;
        if (params != null && params.isJsonArray()) {
            for (JsonElement pe : params.getAsJsonArray()) {
                JsonObject p = pe.getAsJsonObject();
                JsonObject v = new JsonObject();
                v.addProperty("Id", store.newId());
                v.addProperty("templateId", templateId);
                v.addProperty("templateName", templateName);
                v.addProperty("parameterId", str(p, "parameterId"));
                v.addProperty("parameterName", str(p, "parameterName"));
                v.addProperty("result", str(p, "parameterValue"));
                v.addProperty("Displayvalue", normalRange(parameterRange(str(p, "parameterId"))));
                v.addProperty("sequence", String.valueOf(seq++));
                v.addProperty("hospitalImgPath", "");
                values.add(v);
            }
        }
        saved.add("GetTemplateParameterValueByTemplateIdResult", values);
        JsonObject head = saved.deepCopy();
        head.remove("GetTemplateParameterValueByTemplateIdResult");
        JsonArray last = new JsonArray();
        last.add(head);
        JsonObject o = ok("GetLastTestInformationByTestDateResult", last);
        o.add("GetTemplateParameterValueByTemplateIdResult", values.deepCopy());
        return o;
    }

    private JsonObject testDates(Req r) {
        String code = r.code();
        List<JsonObject> rows = new ArrayList<JsonObject>(store.list("report", code));
        sortByDate(rows, "testDate");
        JsonArray a = new JsonArray();
        List<String> seen = new ArrayList<String>();
        for (JsonObject rep : rows) {
            String shown = Store.reformat(str(rep, "testDate"), "dd/MMM/yyyy");
            if (!seen.contains(shown)) {
                seen.add(shown);
                JsonObject d = new JsonObject();
                d.addProperty("testDate", shown);
                d.addProperty("PatientDate", str(rep, "testDate"));
                a.add(d);
            }
        }
        if (a.size() == 0) {
            return fail("No record found");
        }
        return ok("GetTestDateByCustomercodeResult", a);
    }

    private JsonObject reportsOfDate(Req r) {
        String code = r.code();
        Date wanted = Store.parseDate(r.s("testDate"));
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject rep : store.list("report", code)) {
            if (wanted == null || sameDay(wanted, Store.parseDate(str(rep, "testDate")))) {
                rows.add(rep);
            }
        }
        if (rows.isEmpty()) {
            return fail("No record found");
        }
        JsonArray a = page(rows, r);
        for (JsonElement e : a) {
            e.getAsJsonObject().addProperty("TotalRecords", String.valueOf(rows.size()));
        }
        JsonObject o = ok("GetTestInformationByTestDateResult", a);
        o.addProperty("PageCount", rows.size());
        return o;
    }

    private JsonObject labReport(Req r) {
        Date wanted = Store.parseDate(r.s("testDate"));
        for (JsonObject rep : store.list("report", r.code())) {
            if (str(rep, "templateId").equals(r.s("templateId"))
                    && (wanted == null || sameDay(wanted, Store.parseDate(str(rep, "testDate"))))) {
                return ok("GetTemplateParameterValueByTemplateIdResult",
                        rep.get("GetTemplateParameterValueByTemplateIdResult").deepCopy());
            }
        }
        return fail("No record found");
    }

    private String reportText(String code, Date day) {
        StringBuilder b = new StringBuilder();
        b.append("Reports of ").append(fullName(customer(code))).append(" on ").append(Store.format(day, "dd/MMM/yyyy")).append("\n");
        for (JsonObject rep : store.list("report", code)) {
            if (sameDay(day, Store.parseDate(str(rep, "testDate")))) {
                b.append(str(rep, "templateName")).append(" (").append(str(rep, "doctorName")).append(")\n");
                for (JsonElement v : rep.getAsJsonArray("GetTemplateParameterValueByTemplateIdResult")) {
                    b.append("  ").append(str(v.getAsJsonObject(), "parameterName")).append(": ")
                            .append(str(v.getAsJsonObject(), "result")).append("\n");
                }
            }
        }
        return b.toString();
    }

    /** A one-page PDF document showing the lines of the text. */
    static byte[] pdf(String text) {
        StringBuilder content = new StringBuilder("BT /F1 11 Tf 50 800 Td 14 TL\n");
        for (String line : text.split("\n")) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        content.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1).length + " >>\nstream\n"
                        + content + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1).length;
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /**
     * Returns the address of a date's report page (GET report/<code>/<yyyyMMdd>), which writes the
     * PDF ({@link #reportPdf}) and redirects to it: the app downloads the ".pdf" address its WebView
     * is redirected to.
     */
    private JsonObject pdfUrl(Req r) {
        JsonObject u = customer(r.code());
        Date day = Store.parseDate(r.s("testDate"));
        if (u == null || day == null) {
            return fail("No record found");
        }
        String page = str(u, "customerCode") + "/" + Store.format(day, "yyyyMMdd");
        JsonObject o = ok();
        o.addProperty("PdfurlByPatientId", baseUrl + StubServer.REPORT_PREFIX.substring(1) + page);
        return o;
    }

    /**
     * Writes the reports of a customer's date ("<code>/<yyyyMMdd>") as a PDF to the object store, as
     * reports/<code>-<yyyyMMdd>.pdf, and returns the file's address (null: no such customer or date).
     * The report page calls it on each visit, so the PDF shows the reports stored by then.
     */
    String reportPdf(String codeAndDay) {
        String[] parts = codeAndDay.split("/");
        Date day = parts.length == 2 ? Store.parse(parts[1], "yyyyMMdd") : null;
        synchronized (store) {
            JsonObject u = day == null ? null : customer(parts[0]);
            if (u == null || objects == null) {
                return null;
            }
            String code = str(u, "customerCode");
            String key = "reports/" + code + "-" + Store.format(day, "yyyyMMdd") + ".pdf";
            objects.put(key, pdf(reportText(code, day)), "application/pdf");
            return baseUrl + key;
        }
    }

    private JsonObject shareReport(Req r) {
        String code = r.code();
        Date day = Store.parseDate(r.s("testDate"));
        if (customer(code) == null || day == null || r.s("email").isEmpty()) {
            return fail("E-mail and date are required");
        }
        store.send(r.s("email"), "Reports", reportText(code, day));
        return ok();
    }

    private JsonObject trend(Req r) {
        String parameterId = r.s("parameterId");
        Date from = Store.parseDate(r.s("FromDate"));
        Date to = Store.parseDate(r.s("ToDate"));
        List<JsonObject> rows = new ArrayList<JsonObject>(store.list("report", r.code()));
        sortByDate(rows, "testDate");
        if (!r.s("strAsc").toUpperCase(Locale.US).contains("DESC")) {
            Collections.reverse(rows);
        }
        JsonArray a = new JsonArray();
        for (JsonObject rep : rows) {
            Date d = Store.parseDate(str(rep, "testDate"));
            if ((from != null && d.before(dayStart(from))) || (to != null && d.after(new Date(dayStart(to).getTime() + 86399999L)))) {
                continue;
            }
            for (JsonElement v : rep.getAsJsonArray("GetTemplateParameterValueByTemplateIdResult")) {
                if (str(v.getAsJsonObject(), "parameterId").equals(parameterId)) {
                    JsonObject p = new JsonObject();
                    p.addProperty("TestDate", str(rep, "testDate"));
                    p.addProperty("FieldValue", str(v.getAsJsonObject(), "result"));
                    a.add(p);
                }
            }
        }
        int max = r.i(0, "MaximumRows");
        while (max > 0 && a.size() > max) {
            a.remove(0);
        }
        return ok("GetFieldForShowChartDataResult", a);
    }

    private JsonObject templateFields(Req r) {
        String id = r.s("Ser_TranId");
        JsonArray a = new JsonArray();
        for (JsonElement e : store.catalog("reportTemplateFields").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "Ser_TranId").equals(id)) {
                a.add(e);
            }
        }
        if (a.size() == 0) {
            return fail("No record found");
        }
        return ok("SetSerTemplateList", a);
    }

    private JsonObject sendLabOrder(Req r) {
        if (r.s("email").isEmpty()) {
            return fail("E-mail is required");
        }
        JsonElement tests = r.el("GetLabOrderResult");
        store.send(r.s("email"), "Lab order from " + r.s("userName") + " (" + r.s("OrganizationName") + ")",
                "Patient " + r.code() + ": " + (tests == null ? "[]" : tests.toString()));
        return ok();
    }

    /** Bucket (with its folder) of the document files in the object store. */
    static final String DOCUMENT_BUCKET = "carelinkmobile/Document";

    private JsonObject documents(String code, Req r) {
        List<JsonObject> rows = new ArrayList<JsonObject>(store.list("document", code));
        sortByDate(rows, "DocumentDate");
        int size = 10;
        int index = Math.max(1, r.i(1, "PageIndex"));
        JsonArray a = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            JsonObject d = rows.get(i).deepCopy();
            if (str(d, "AwsPath").isEmpty()) {
                // the files are in the object store, in the bucket the app uploads to
                d.addProperty("AwsPath", baseUrl + DOCUMENT_BUCKET + "/");
            }
            a.add(d);
        }
        JsonObject o = ok("GetDisplayDocumentList", a);
        o.addProperty("PageCount", rows.size());
        return o;
    }

    private JsonObject addDocument(Req r) {
        String code = r.code();
        JsonObject u = customer(code);
        if (u == null) {
            return fail("Unknown customer");
        }
        if (r.s("FilePath").isEmpty()) {
            return fail("No document uploaded");
        }
        String category = "";
        for (JsonElement c : store.catalog("documentCategories").getAsJsonArray()) {
            if (str(c.getAsJsonObject(), "Id").equals(r.s("CategoryId"))) {
                category = str(c.getAsJsonObject(), "Category");
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("DocumentName", r.s("DocumentName"));
        d.addProperty("FilePath", r.s("FilePath"));
        d.addProperty("AwsPath", "");
        // Id, CustomerId, CategoryId, ExaminationId and RoundId are numbers in the app's model
        d.addProperty("CustomerId", new Req(u, null).i(0, "userId"));
        d.addProperty("CustomerName", fullName(u));
        d.addProperty("CustomerCode", code);
        d.addProperty("DocumentDate", iso(r.s("DocumentDate")));
        d.addProperty("Description", r.s("Description"));
        d.addProperty("CategoryId", r.i(0, "CategoryId"));
        d.addProperty("Category", category);
        d.addProperty("ExaminationId", 0);
        d.addProperty("RoundId", 0);
        d.addProperty("FileName", r.s("FileName"));
        d.addProperty("NoOfDocument", r.s("NoOfDocument"));
        JsonObject saved = store.save("document", code, "Id", "0", d);
        if ("true".equalsIgnoreCase(r.s("IsFromOther"))) {
            // attach to the expense, vaccination or insurance record of CardId
            String card = r.s("CardId");
            for (String kind : new String[]{"expense", "vaccination", "insurance"}) {
                for (JsonObject rec : store.list(kind, code)) {
                    if (str(rec, "Id").replace(".0", "").equals(card)) {
                        rec.addProperty("FileName", r.s("FilePath"));
                    }
                }
            }
        }
        JsonObject o = documents(code, r);
        o.addProperty("Id", str(saved, "Id"));
        return o;
    }

    private JsonObject shareDocument(Req r) {
        if (r.s("email").isEmpty()) {
            return fail("E-mail is required");
        }
        store.send(r.s("email"), "Document " + r.s("DocumentName"), r.s("CustomerName") + " shared "
                + r.s("DocumentName") + " (" + r.s("Category") + ", " + r.s("DocumentDate") + "): " + r.s("FilePath"));
        return ok();
    }

    // endregion

    // region appointments

    private JsonObject doctor(String doctorId) {
        for (JsonElement e : store.catalog("doctors").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "Id").replace(".0", "").equals(doctorId.replace(".0", ""))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject hospital(String id) {
        for (JsonElement e : store.catalog("hospitals").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "Id").replace(".0", "").equals(id.replace(".0", ""))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject newAppointment(String code, String doctorId, String hospitalId, String date, String time,
            String reason, String info, String type, String first, String last, String gender, String mobile) {
        JsonObject doc = doctor(doctorId);
        JsonObject hos = hospital(hospitalId);
        JsonObject a = new JsonObject();
        int id = store.newId();
        a.addProperty("AppointmentId", String.valueOf(id));
        a.addProperty("CustomerCode", code);
        a.addProperty("DoctorId", doctorId);
        a.addProperty("HospitalId", hospitalId);
        a.addProperty("HospitalName", str(hos, "OrganizationName"));
        a.addProperty("Name", str(doc, "DoctorName"));
        a.addProperty("Address", str(hos, "Address"));
        a.addProperty("Date", iso(date));
        a.addProperty("AppointmentTime", time);
        a.addProperty("Reason", reason);
        a.addProperty("AdditionalInfo", info);
        a.addProperty("AppointmentType", type);
        a.addProperty("Firstname", first);
        a.addProperty("Lastname", last);
        a.addProperty("Gender", gender);
        a.addProperty("Mobile", mobile);
        a.addProperty("Status", "Waiting");
        a.addProperty("IsSetAlarm", "false");
        a.addProperty("AlarmDate", "");
        a.addProperty("AlarmTime", "");
        a.addProperty("MyNotes", "");
        a.addProperty("DoctorNotes", "");
        a.addProperty("Recommendation", 0);
        if (type.toLowerCase(Locale.US).contains("video") || type.toLowerCase(Locale.US).contains("online")) {
            String room = "room" + id;
            a.addProperty("EnableXRoomID", room);
            store.createRoom(room, a);
        } else {
            a.addProperty("EnableXRoomID", "");
        }
        store.appointments().add(a);
        return a;
    }

    /** "02:30 PM" (or "14:30") as "14:30". */
    private static String time24(String time) {
        Date d = Store.parse(time.trim().toUpperCase(Locale.US), "hh:mm a");
        if (d == null) {
            d = Store.parse(time.trim(), "HH:mm");
        }
        return d == null ? time : Store.format(d, "HH:mm");
    }

    /** "14:30" (or "02:30 PM") as "02:30 PM". */
    private static String time12(String time) {
        Date d = Store.parse(time.trim().toUpperCase(Locale.US), "hh:mm a");
        if (d == null) {
            d = Store.parse(time.trim(), "HH:mm");
        }
        return d == null ? time : Store.format(d, "hh:mm a");
    }

    private static Date when(JsonObject a) {
        Date d = Store.parseDate(str(a, "Date"));
        if (d == null) {
            return null;
        }
        Date t = Store.parse(time24(str(a, "AppointmentTime")), "HH:mm");
        if (t == null) {
            return d;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(t);
        Calendar day = Calendar.getInstance();
        day.setTime(dayStart(d));
        day.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY));
        day.set(Calendar.MINUTE, c.get(Calendar.MINUTE));
        return day.getTime();
    }

    /** The appointment as the patient screens read it (Model_Appointment). */
    private JsonObject patientView(JsonObject a, boolean upcoming) {
        JsonObject v = new JsonObject();
        v.addProperty("AppointmentId", str(a, "AppointmentId"));
        v.addProperty("Name", str(a, "Name"));
        boolean personal = "true".equals(str(a, "Personal"));
        if (personal) {
            v.addProperty("Address", str(a, "Address"));
            v.addProperty("MobileNo", str(a, "Mobile"));
        } else {
            v.addProperty("Address", str(a, "HospitalName") + (str(a, "Address").isEmpty() ? "" : ", " + str(a, "Address")));
            JsonObject doc = doctor(str(a, "DoctorId"));
            v.addProperty("MobileNo", str(doc, "Mobile"));
        }
        v.addProperty("Reason", str(a, "Reason"));
        v.addProperty("Date", str(a, "Date"));
        v.addProperty("Time", time24(str(a, "AppointmentTime")));
        v.addProperty("MyNotes", str(a, "MyNotes"));
        v.addProperty("DoctorNotes", str(a, "DoctorNotes"));
        v.addProperty("IsSetAlarm", str(a, "IsSetAlarm").isEmpty() ? "false" : str(a, "IsSetAlarm"));
        v.addProperty("AlarmDate", str(a, "AlarmDate"));
        v.addProperty("AlarmTime", str(a, "AlarmTime"));
        v.addProperty("BookAppointmentName", str(a, "Firstname") + " " + str(a, "Lastname"));
        v.addProperty("IsUpcoming", upcoming ? "1" : "0");
        // Flag marks an upcoming appointment booked with a doctor; the patient's own entries stay editable.
        v.addProperty("Flag", upcoming && !personal);
        v.addProperty("Recommendation", a.has("Recommendation") ? a.get("Recommendation").getAsInt() : 0);
        v.addProperty("EnableXRoomID", str(a, "EnableXRoomID"));
        v.addProperty("Status", str(a, "Status"));
        return v;
    }

    private JsonObject patientAppointments(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        Date today = dayStart(new Date());
        List<JsonObject> upcoming = new ArrayList<JsonObject>();
        List<JsonObject> past = new ArrayList<JsonObject>();
        for (JsonObject a : store.appointments()) {
            if (!str(a, "CustomerCode").equalsIgnoreCase(code) || "Cancelled".equalsIgnoreCase(str(a, "Status"))) {
                continue;
            }
            Date d = Store.parseDate(str(a, "Date"));
            if (d != null && !d.before(today)) {
                upcoming.add(patientView(a, true));
            } else {
                past.add(patientView(a, false));
            }
        }
        sortByDate(upcoming, "Date");
        Collections.reverse(upcoming);
        sortByDate(past, "Date");
        JsonArray up = new JsonArray();
        for (JsonObject a : upcoming) {
            up.add(a);
        }
        JsonObject o = ok("GetUpcomingAppointments", up);
        o.add("GetPastAppointments", page(past, r));
        o.addProperty("PageCount", past.size());
        return o;
    }

    private JsonObject deleteAppointment(Req r) {
        JsonObject a = store.appointment(r.s("AppointmentId", "Id"));
        if (a == null || (!r.code().isEmpty() && !str(a, "CustomerCode").equalsIgnoreCase(r.code()))) {
            return fail("Appointment not found");
        }
        store.appointments().remove(a);
        return patientAppointments(r);
    }

    /** Adds (AppointmentId "0") or edits the patient's own appointment with a doctor of their choice. */
    private JsonObject setPersonalAppointment(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        if (r.s("Name").isEmpty() || Store.parseDate(r.s("Date")) == null || r.s("Time").isEmpty()) {
            return fail("Please enter doctor name, date and time");
        }
        String id = r.s("AppointmentId");
        JsonObject a = id.isEmpty() || "0".equals(id) ? null : store.appointment(id);
        if (a != null && !str(a, "CustomerCode").equalsIgnoreCase(code)) {
            return fail("Appointment not found");
        }
        if (a == null) {
            if (!(id.isEmpty() || "0".equals(id))) {
                return fail("Appointment not found");
            }
            a = new JsonObject();
            a.addProperty("AppointmentId", String.valueOf(store.newId()));
            a.addProperty("CustomerCode", code);
            a.addProperty("Personal", "true");
            a.addProperty("Status", "Waiting");
            a.addProperty("DoctorNotes", "");
            a.addProperty("Recommendation", 0);
            a.addProperty("EnableXRoomID", "");
            JsonObject u = customer(code);
            a.addProperty("Firstname", str(u, "firstName"));
            a.addProperty("Lastname", str(u, "lastName"));
            store.appointments().add(a);
        }
        a.addProperty("Name", r.s("Name"));
        a.addProperty("Address", r.s("Address"));
        a.addProperty("Mobile", r.s("MobileNo"));
        a.addProperty("Date", iso(r.s("Date")));
        a.addProperty("AppointmentTime", time12(r.s("Time")));
        a.addProperty("Reason", r.s("Reason"));
        a.addProperty("MyNotes", r.s("MyNotes"));
        boolean alarm = "true".equalsIgnoreCase(r.s("IsSetAlarm"));
        a.addProperty("IsSetAlarm", String.valueOf(alarm));
        a.addProperty("AlarmDate", alarm ? iso(r.s("AlarmDate")) : "");
        a.addProperty("AlarmTime", alarm ? r.s("AlarmTime") : "");
        JsonArray one = new JsonArray();
        Date d = Store.parseDate(str(a, "Date"));
        one.add(patientView(a, d != null && !d.before(dayStart(new Date()))));
        return ok("Appointment", one);
    }

    private JsonObject doctorsOf(Req r) {
        String spec = r.s("SpecializationId");
        // Before a specialisation is chosen the form asks with "0": every doctor.
        boolean all = spec.isEmpty() || "0".equals(spec);
        JsonArray a = new JsonArray();
        for (JsonElement e : store.catalog("doctors").getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            if (all || str(d, "SpecializationId").equals(spec)) {
                JsonObject v = new JsonObject();
                v.addProperty("Id", d.get("Id").getAsInt());
                v.addProperty("DoctorName", str(d, "DoctorName"));
                v.addProperty("ShowEprofile", str(d, "ShowEprofile"));
                a.add(v);
            }
        }
        if (a.size() == 0) {
            return fail("No doctor found");
        }
        return ok("GetDoctorBySpecializationId", a);
    }

    private JsonObject doctorAddresses(Req r) {
        JsonObject d = doctor(r.s("DoctorId"));
        if (d == null) {
            return fail("Doctor not found");
        }
        JsonArray a = new JsonArray();
        for (JsonElement h : d.getAsJsonArray("Hospitals")) {
            JsonObject hos = hospital(h.getAsString());
            if (hos != null) {
                JsonObject v = new JsonObject();
                v.addProperty("Id", hos.get("Id").getAsInt());
                v.addProperty("OrganizationName", str(hos, "OrganizationName"));
                v.addProperty("TimeSlot", hos.has("TimeSlot") ? hos.get("TimeSlot").getAsInt() : 15);
                a.add(v);
            }
        }
        return ok("GetDoctorAddressByDoctorId", a);
    }

    private JsonObject fee(Req r) {
        JsonObject d = doctor(r.s("DoctorId"));
        if (d == null) {
            return fail("Doctor not found");
        }
        JsonObject o = ok();
        o.addProperty("ConsultingCharges", str(d, "ConsultingCharges"));
        return o;
    }

    /** The doctor's hours at the hospital on that weekday and the times already booked that day. */
    private JsonObject scheduleSlot(Req r) {
        String doctorId = r.s("DoctorId");
        String hospitalId = r.s("HospitalId");
        JsonObject d = doctor(doctorId);
        Date date = Store.parseDate(r.s("Date"));
        if (d == null || date == null) {
            return fail("Doctor or date not found");
        }
        String day = r.s("DayofWeek");
        // the app sends Calendar.DAY_OF_WEEK (1 Sunday .. 7 Saturday): the date itself names the day
        if (day.isEmpty() || day.matches("\\d+")) {
            day = Store.format(date, "EEEE");
        }
        JsonObject hos = hospital(hospitalId);
        int slot = hos != null && hos.has("TimeSlot") ? hos.get("TimeSlot").getAsInt() : 15;
        JsonArray hours = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("Schedule")) {
            JsonObject s = e.getAsJsonObject();
            boolean hospitalMatches = !s.has("HospitalId") || hospitalId.isEmpty() || str(s, "HospitalId").equals(hospitalId);
            if (hospitalMatches && str(s, "DayofWeek").toLowerCase(Locale.US).startsWith(day.toLowerCase(Locale.US).substring(0, Math.min(3, day.length())))) {
                JsonObject h = new JsonObject();
                h.addProperty("FromTime", str(s, "FromTime"));
                h.addProperty("ToTime", str(s, "ToTime"));
                h.addProperty("TimeSlot", String.valueOf(slot));
                hours.add(h);
            }
        }
        JsonArray booked = new JsonArray();
        for (JsonObject a : store.appointments()) {
            if (str(a, "DoctorId").equals(doctorId) && sameDay(date, Store.parseDate(str(a, "Date")))
                    && !"Cancelled".equalsIgnoreCase(str(a, "Status"))) {
                JsonObject b = new JsonObject();
                b.addProperty("BookedTime", time12(str(a, "AppointmentTime")));
                booked.add(b);
            }
        }
        if (hours.size() == 0) {
            return fail("Doctor is not available on this day");
        }
        JsonObject o = ok("GetDoctorScheduleForAddressDayWise", hours);
        o.add("GetBookData", booked);
        return o;
    }

    private boolean slotTaken(String doctorId, String date, String time, JsonObject except) {
        Date d = Store.parseDate(date);
        for (JsonObject a : store.appointments()) {
            if (a != except && str(a, "DoctorId").equals(doctorId) && sameDay(d, Store.parseDate(str(a, "Date")))
                    && time24(str(a, "AppointmentTime")).equals(time24(time)) && !"Cancelled".equalsIgnoreCase(str(a, "Status"))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject bookAppointment(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        String doctorId = r.s("DoctorId");
        if (doctor(doctorId) == null) {
            return fail("Doctor not found");
        }
        if (Store.parseDate(r.s("AppointmentDate")) == null || r.s("AppointmentTime").isEmpty()) {
            return fail("Please select appointment date and time");
        }
        if (slotTaken(doctorId, r.s("AppointmentDate"), r.s("AppointmentTime"), null)) {
            return fail("This time is already booked, please select another time");
        }
        JsonObject a = newAppointment(code, doctorId, r.s("HospitalId"), r.s("AppointmentDate"), r.s("AppointmentTime"),
                r.s("ReasonOfVisit"), r.s("AdditionalInfo"), r.s("AppointmentType"), r.s("firstName"), r.s("lastName"),
                r.s("gender"), r.s("mobile"));
        JsonObject docUser = store.userByDoctorId(doctorId);
        if (docUser != null) {
            notify(str(docUser, "userId"), "New appointment request from " + r.s("firstName") + " " + r.s("lastName")
                    + " on " + Store.reformat(str(a, "Date"), "dd-MMM-yyyy") + " " + r.s("AppointmentTime"));
        }
        JsonObject o = ok();
        o.addProperty("AppointmentId", str(a, "AppointmentId"));
        o.addProperty("EnableXRoomID", str(a, "EnableXRoomID"));
        return o;
    }

    // endregion

    // region doctor side

    private JsonObject doctorHospitals(Req r) {
        JsonObject d = doctor(r.s("DoctorId"));
        if (d == null) {
            return fail("Doctor not found");
        }
        JsonArray a = new JsonArray();
        for (JsonElement h : d.getAsJsonArray("Hospitals")) {
            JsonObject hos = hospital(h.getAsString());
            if (hos != null) {
                JsonObject v = new JsonObject();
                v.addProperty("HospitalId", hos.get("Id").getAsInt());
                v.addProperty("HospitalName", str(hos, "OrganizationName"));
                v.addProperty("TimeSlot", hos.has("TimeSlot") ? hos.get("TimeSlot").getAsInt() : 15);
                a.add(v);
            }
        }
        return ok("HospitalList", a);
    }

    /** Appointments of a doctor ("D": DoctorId) or of a hospital ("H": its DoctorId is the hospital id). */
    private List<JsonObject> appointmentsOf(String doctorId, String type) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject a : store.appointments()) {
            boolean mine = "H".equalsIgnoreCase(type) ? str(a, "HospitalId").equals(doctorId) : str(a, "DoctorId").equals(doctorId);
            if (mine) {
                l.add(a);
            }
        }
        return l;
    }

    private JsonObject badgeCount(Req r) {
        String id = r.s("DoctorId").replace(".0", "");
        String type = r.s("stakeHolderType");
        int badge = 0;
        List<String> patients = new ArrayList<String>();
        Date today = dayStart(new Date());
        for (JsonObject a : appointmentsOf(id, type)) {
            Date d = Store.parseDate(str(a, "Date"));
            if (d != null && !d.before(today) && "Waiting".equalsIgnoreCase(str(a, "Status"))) {
                badge++;
            }
            // a walk-in has no customer code and is no patient of the list
            String code = str(a, "CustomerCode");
            if (!code.isEmpty() && !patients.contains(code)) {
                patients.add(code);
            }
        }
        JsonObject o = ok();
        o.addProperty("BadgeCount", badge);
        o.addProperty("TotalPatient", patients.size());
        return o;
    }

    private JsonObject doctorView(JsonObject a) {
        JsonObject v = new JsonObject();
        v.addProperty("Id", Integer.parseInt(str(a, "AppointmentId")));
        v.addProperty("CustomerCode", str(a, "CustomerCode"));
        v.addProperty("Firstname", str(a, "Firstname"));
        v.addProperty("Lastname", str(a, "Lastname"));
        v.addProperty("Gender", str(a, "Gender"));
        v.addProperty("Mobile", str(a, "Mobile"));
        v.addProperty("AppointmentDate", Store.reformat(str(a, "Date"), "yyyy-MM-dd"));
        v.addProperty("AppointmentTime", time12(str(a, "AppointmentTime")));
        v.addProperty("AppointmentType", str(a, "AppointmentType"));
        v.addProperty("ReasonOfVisit", str(a, "Reason"));
        v.addProperty("Status", str(a, "Status"));
        int hospitalId = 0;
        try {
            hospitalId = Integer.parseInt(str(a, "HospitalId").replace(".0", ""));
        } catch (NumberFormatException ignored) {
            // none
        }
        v.addProperty("HospitalId", hospitalId);
        v.addProperty("HospitalName", str(a, "HospitalName"));
        v.addProperty("EnableXRoomID", str(a, "EnableXRoomID"));
        return v;
    }

    /** which: today, next (after today), pre (before today), date (on the given date). */
    private JsonObject doctorList(Req r, String which, String date) {
        String doctorId = r.s("DoctorId").replace(".0", "");
        JsonObject user = store.userByDoctorId(doctorId);
        String type = user == null ? "D" : str(user, "stakeHolderType");
        Date today = dayStart(new Date());
        Date on = date == null ? null : Store.parseDate(date);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject a : appointmentsOf(doctorId, type)) {
            Date d = Store.parseDate(str(a, "Date"));
            if (d == null) {
                continue;
            }
            boolean take = ("today".equals(which) && sameDay(d, today)) || ("next".equals(which) && d.after(today) && !sameDay(d, today))
                    || ("pre".equals(which) && d.before(today)) || ("date".equals(which) && sameDay(d, on));
            if (take) {
                rows.add(a);
            }
        }
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject x, JsonObject y) {
                Date a = when(x);
                Date b = when(y);
                return a == null || b == null ? 0 : a.compareTo(b);
            }
        });
        if ("pre".equals(which)) {
            Collections.reverse(rows);
        }
        List<JsonObject> views = new ArrayList<JsonObject>();
        for (JsonObject a : rows) {
            views.add(doctorView(a));
        }
        int size = 10;
        int index = Math.max(1, r.i(1, "PageIndex"));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(views.size(), index * size); i++) {
            page.add(views.get(i));
        }
        JsonObject o = ok("AppointmentList", page);
        o.addProperty("PageCount", (views.size() + size - 1) / size);
        return o;
    }

    private JsonObject updateStatus(Req r, String which) {
        JsonObject a = store.appointment(r.s("AppointmentId"));
        if (a == null) {
            return fail("Appointment not found");
        }
        String status = r.s("Status");
        if (status.isEmpty()) {
            return fail("Status is required");
        }
        // the row sends the actions "Approve" and "Reject"; the rows and their rules read the states
        status = status.equals("Approve") ? "Approved" : status.equals("Reject") ? "Rejected" : status;
        a.addProperty("Status", status);
        notify(patientUserId(a), "Your appointment with " + str(a, "Name") + " on "
                + Store.reformat(str(a, "Date"), "dd-MMM-yyyy") + " is " + status);
        return doctorList(r, which, r.s("Date"));
    }

    private String patientUserId(JsonObject a) {
        JsonObject u = customer(str(a, "CustomerCode"));
        return u == null ? "" : str(u, "userId");
    }

    private JsonObject reschedule(Req r, String which) {
        JsonObject a = store.appointment(r.s("AppointmentId"));
        if (a == null) {
            return fail("Appointment not found");
        }
        if (Store.parseDate(r.s("AppointmentDate")) == null || r.s("AppointmentTime").isEmpty()) {
            return fail("Please select date and time");
        }
        if (slotTaken(str(a, "DoctorId"), r.s("AppointmentDate"), r.s("AppointmentTime"), a)) {
            return fail("This time is already booked, please select another time");
        }
        a.addProperty("Date", iso(r.s("AppointmentDate")));
        a.addProperty("AppointmentTime", r.s("AppointmentTime"));
        a.addProperty("Status", "Reschedule");
        notify(patientUserId(a), "Your appointment with " + str(a, "Name") + " is moved to "
                + Store.reformat(str(a, "Date"), "dd-MMM-yyyy") + " " + r.s("AppointmentTime"));
        return doctorList(r, which, r.s("Date"));
    }

    /** A doctor adds an appointment for a patient (found by mobile number, else a walk-in). */
    private JsonObject doctorBook(Req r) {
        String doctorId = r.s("DoctorId").replace(".0", "");
        if (doctor(doctorId) == null) {
            return fail("Doctor not found");
        }
        if (Store.parseDate(r.s("AppointmentDate")) == null || r.s("AppointmentTime").isEmpty()) {
            return fail("Please select appointment date and time");
        }
        if (slotTaken(doctorId, r.s("AppointmentDate"), r.s("AppointmentTime"), null)) {
            return fail("This time is already booked, please select another time");
        }
        JsonObject patient = store.userByLogin(r.s("mobile"));
        String code = patient == null ? "" : str(patient, "customerCode");
        JsonObject a = newAppointment(code, doctorId, r.s("HospitalId"), r.s("AppointmentDate"), r.s("AppointmentTime"),
                r.s("ReasonOfVisit"), r.s("AdditionalInfo"), r.s("AppointmentType"), r.s("firstName"), r.s("lastName"),
                patient == null ? "" : str(patient, "Gender"), r.s("mobile"));
        a.addProperty("Status", "Approved");
        if (patient != null) {
            notify(str(patient, "userId"), "An appointment with " + str(a, "Name") + " is booked on "
                    + Store.reformat(str(a, "Date"), "dd-MMM-yyyy") + " " + r.s("AppointmentTime"));
        }
        JsonObject o = ok();
        o.addProperty("AppointmentId", str(a, "AppointmentId"));
        return o;
    }

    private JsonObject patientSearch(Req r, boolean doctor) {
        String id = doctor ? r.s("DoctorId").replace(".0", "") : r.s("OrgId");
        String value = r.s("SearchValue").toLowerCase(Locale.US);
        List<String> codes = new ArrayList<String>();
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject a : store.appointments()) {
            boolean mine;
            if (doctor) {
                mine = str(a, "DoctorId").equals(id);
            } else {
                JsonObject hospitalUser = null;
                for (JsonObject u : store.users) {
                    if ("H".equalsIgnoreCase(str(u, "stakeHolderType")) && str(u, "orgId").equals(id)) {
                        hospitalUser = u;
                    }
                }
                mine = str(a, "HospitalId").equals(id) || (hospitalUser != null && str(a, "HospitalId").equals(str(hospitalUser, "DoctorId")));
            }
            String code = str(a, "CustomerCode");
            if (!mine || code.isEmpty() || codes.contains(code)) {
                continue;
            }
            JsonObject u = customer(code);
            String name = u == null ? (str(a, "Firstname") + " " + str(a, "Lastname")).trim() : fullName(u);
            String mobile = u == null ? str(a, "Mobile") : str(u, "mobile");
            if (!value.isEmpty() && !name.toLowerCase(Locale.US).contains(value) && !mobile.contains(value)
                    && !code.toLowerCase(Locale.US).contains(value)) {
                continue;
            }
            codes.add(code);
            JsonObject v = new JsonObject();
            v.addProperty("Name", name);
            v.addProperty("TestDate", str(a, "Date"));
            v.addProperty("Gender", initial(u == null ? str(a, "Gender") : str(u, "Gender")));
            v.addProperty("Age", u == null ? "" : age(str(u, "doB")));
            v.addProperty("Mobile", mobile);
            v.addProperty("CustomerCode", code);
            v.addProperty("StakeHolderType", "P");
            rows.add(v);
        }
        int size = 10;
        int index = Math.max(1, r.i(1, "PageIndex"));
        JsonArray page = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) {
            JsonObject row = rows.get(i);
            row.addProperty("PageCount", String.valueOf(rows.size()));
            page.add(row);
        }
        JsonObject o = ok(doctor ? "GetDashboardForDoctor" : "GetDashboardForHospital", page);
        o.addProperty("PageCount", rows.size());
        return o;
    }

    // endregion

    // region health diary

    private JsonObject setVaccination(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        if (r.s("VaccinationName").isEmpty()) {
            return fail("Vaccination name is required");
        }
        JsonObject f = fields(r, "CustomerCode", "CustomerCode", "VaccinationName", "VaccinationName",
                "VaccinationFor", "VaccinationFor", "VaccinationLotNumber", "VaccinationLotNumber",
                "VaccinationDetails", "VaccinationDetails", "Notes", "Notes", "IsSetAlarm", "IsSetAlarm",
                "AlarmTime", "AlarmTime");
        f.addProperty("TestDate", iso(r.s("TestDate")));
        f.addProperty("AlarmDate", iso(r.s("AlarmDate")));
        JsonObject saved = store.save("vaccination", code, "Id", r.s("Id"), f);
        if (!saved.has("FileName")) {
            saved.addProperty("FileName", "");
        }
        JsonObject o = listReply("SetVaccinationResult", "vaccination", code, r);
        o.addProperty("Id", str(saved, "Id"));
        return o;
    }

    private JsonObject setSurgery(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        if (r.s("surgeryName").isEmpty()) {
            return fail("Surgery name is required");
        }
        String typeName = "";
        for (JsonElement e : store.catalog("surgeryTypes").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "Id").equals(r.s("surgeryType"))) {
                typeName = str(e.getAsJsonObject(), "SurgeryType");
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("SurgeryName", r.s("surgeryName"));
        f.addProperty("SurgeryDate", r.s("surgeryDate"));
        f.addProperty("SurgeryTypeId", r.s("surgeryType"));
        f.addProperty("SurgeryType", typeName);
        f.addProperty("PostSurgeryComplication", r.s("postSurgeryComplication"));
        f.addProperty("NoOfDays", r.i(0, "NoOfDays"));
        f.addProperty("Comments", r.s("Comments"));
        store.save("surgery", code, "Id", r.s("Id"), f);
        return ok("AddUpdateSurgery", store.array("surgery", code));
    }

    private JsonObject setFamily(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        if (r.s("Relation").isEmpty()) {
            return fail("Relation is required");
        }
        JsonObject f = fields(r, "CustomerCode", "CustomerCode", "OrgId", "OrganizationId", "Relation", "Relation",
                "Age", "Age", "AgeUnit", "AgeUnit", "AliveStatus", "AliveStatus", "MedicalCondition", "MedicalCondition",
                "CauseOfDeath", "CauseOfDeath", "Remarks", "Remarks");
        f.addProperty("StartDate", Store.reformat(r.s("StartDate"), "yyyy-MM-dd"));
        f.addProperty("StopDate", Store.reformat(r.s("StopDate"), "yyyy-MM-dd"));
        store.save("family", code, "Id", r.s("Id"), f);
        return listReply("GetSetFamilyHistory", "family", code, r);
    }

    private JsonObject setProvider(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        if (r.s("Name").isEmpty()) {
            return fail("Name is required");
        }
        JsonObject f = fields(r, "Name", "Name", "Address", "Address", "ContactNumber", "ContactNumber",
                "OtherDetails", "OtherDetails");
        f.addProperty("Category", r.i(0, "Category"));
        store.save("provider", code, "Id", r.s("Id"), f);
        return ok("DisplayMyProvider", store.array("provider", code));
    }

    private JsonObject setExpense(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        if (r.s("Amount").isEmpty()) {
            return fail("Amount is required");
        }
        JsonObject f = fields(r, "CustomerCode", "CustomerCode", "ExpenseIn", "ExpenseIn", "Amount", "Amount",
                "OtherDetails", "OtherDetails");
        f.addProperty("Date", Store.reformat(r.s("Date"), "yyyy-MM-dd"));
        JsonObject saved = store.save("expense", code, "Id", r.s("Id"), f);
        if (!saved.has("FileName")) {
            saved.addProperty("FileName", "");
        }
        JsonArray one = new JsonArray();
        one.add(saved.deepCopy());
        JsonObject o = ok("AddUpdateHealthCareExpenseResult", one);
        o.add("DisplayHealthCareExpenseResult", store.array("expense", code));
        return o;
    }

    private JsonObject expenseChart(Req r) {
        JsonArray a = new JsonArray();
        List<JsonObject> rows = new ArrayList<JsonObject>(store.list("expense", r.code()));
        sortByDate(rows, "Date");
        Collections.reverse(rows);
        for (JsonObject e : rows) {
            JsonObject p = new JsonObject();
            p.addProperty("ExpenseIn", str(e, "ExpenseIn"));
            p.addProperty("Date", str(e, "Date"));
            p.addProperty("Amount", str(e, "Amount"));
            a.add(p);
        }
        return ok("HealthCareExpenseChartResult", a);
    }

    // endregion

    // region dashboard, notifications, content

    private JsonObject questionnaire(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        List<String> answered = new ArrayList<String>();
        for (JsonObject ans : store.list("answer", code)) {
            answered.add(str(ans, "QuestionId"));
        }
        JsonArray a = new JsonArray();
        for (JsonElement q : store.catalog("questionnaire").getAsJsonArray()) {
            if (!answered.contains(str(q.getAsJsonObject(), "Id"))) {
                a.add(q);
            }
        }
        if (a.size() == 0) {
            return fail("No questions");
        }
        return ok("GetQuestionnaireResult", a);
    }

    private JsonObject saveAnswer(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        String q = r.s("QuestionId");
        boolean known = false;
        for (JsonElement e : store.catalog("questionnaire").getAsJsonArray()) {
            known |= str(e.getAsJsonObject(), "Id").equals(q);
        }
        if (!known) {
            return fail("Unknown question");
        }
        String id = "0";
        for (JsonObject ans : store.list("answer", code)) {
            if (str(ans, "QuestionId").equals(q)) {
                id = str(ans, "Id");
            }
        }
        store.save("answer", code, "Id", id, fields(r, "QuestionId", "QuestionId", "Answer", "Answer"));
        return ok();
    }

    private void notify(String userId, String message) {
        if (userId == null || userId.isEmpty()) {
            return;
        }
        JsonObject n = new JsonObject();
        n.addProperty("userId", userId);
        n.addProperty("deviceId", "");
        n.addProperty("message", message);
        n.addProperty("date", today(Store.ISO));
        n.addProperty("read", false);
        JsonObject saved = store.save("notification", userId, "id", "0", n);
        saved.addProperty("auto_Id", saved.get("id").getAsInt());
    }

    private JsonObject notifications(Req r) {
        String userId = r.s("UserId", "userId");
        if (store.userById(userId) == null) {
            return fail("Unknown user");
        }
        List<JsonObject> rows = new ArrayList<JsonObject>(store.list("notification", userId));
        sortByDate(rows, "date");
        int unread = 0;
        for (JsonObject n : rows) {
            if (!n.has("read") || !n.get("read").getAsBoolean()) {
                unread++;
            }
        }
        JsonArray a = page(rows, r);
        for (JsonElement e : a) {
            e.getAsJsonObject().addProperty("unreadMessageCount", String.valueOf(unread));
            e.getAsJsonObject().remove("read");
        }
        if (a.size() == 0) {
            return fail("No notification found");
        }
        JsonObject o = ok("GetReadNotificationListByIdResult", a);
        o.addProperty("PageCount", rows.size());
        return o;
    }

    private JsonObject unreadCount(Req r) {
        String userId = r.s("UserId", "userId");
        int unread = 0;
        String last = "";
        for (JsonObject n : store.list("notification", userId)) {
            if (!n.has("read") || !n.get("read").getAsBoolean()) {
                unread++;
                last = str(n, "message");
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("message", last);
        m.addProperty("unreadMessageCount", String.valueOf(unread));
        JsonArray a = new JsonArray();
        a.add(m);
        return ok("GetUnReadNotificationCountResult", a);
    }

    private JsonObject notificationStatus(Req r) {
        String userId = r.s("UserId", "userId");
        if (store.userById(userId) == null) {
            return fail("Unknown user");
        }
        for (JsonObject n : store.list("notification", userId)) {
            n.addProperty("read", true);
        }
        return ok();
    }

    private JsonObject deleteNotification(Req r) {
        String id = r.s("Id", "id");
        String owner = store.ownerOf("notification", "id", id);
        if (owner == null || !store.delete("notification", owner, "id", id)) {
            return fail("Notification not found");
        }
        return ok();
    }

    /** A parameter's entry (min, max) in the catalog "parameterRanges"; null where it has none. */
    private JsonObject parameterRange(String parameterId) {
        for (JsonElement re : store.catalog("parameterRanges").getAsJsonArray()) {
            if (str(re.getAsJsonObject(), "parameterId").equals(parameterId)) {
                return re.getAsJsonObject();
            }
        }
        return null;
    }

    /** The normal range of a catalog entry ({@link #parameterRange}), "min - max"; empty for none. */
    private static String normalRange(JsonObject range) {
        return range == null ? "" : str(range, "min") + " - " + str(range, "max");
    }

    /** Lab values outside the normal range of their parameter (catalog "parameterRanges"). */
    private JsonObject criticalAlerts(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject rep : store.list("report", r.code())) {
            for (JsonElement ve : rep.getAsJsonArray("GetTemplateParameterValueByTemplateIdResult")) {
                JsonObject v = ve.getAsJsonObject();
                JsonObject range = parameterRange(str(v, "parameterId"));
                if (range == null || str(v, "result").isEmpty()) {
                    continue;
                }
                double value = num(str(v, "result"));
                String remark = value < range.get("min").getAsDouble() ? "Low"
                        : value > range.get("max").getAsDouble() ? "High" : "";
                if (!remark.isEmpty()) {
                    JsonObject alert = new JsonObject();
                    alert.addProperty("AlertName", str(v, "parameterName"));
                    alert.addProperty("FieldValue", str(v, "result"));
                    alert.addProperty("TestDate", str(rep, "testDate"));
                    alert.addProperty("Remarks", remark + " (normal " + normalRange(range) + ")");
                    a.add(alert);
                }
            }
        }
        return ok("CriticalAlert", a);
    }

    private JsonObject healthTips(Req r) {
        String title = "";
        if (r.query != null) {
            for (String p : r.query.split("&")) {
                if (p.toLowerCase(Locale.US).startsWith("title=")) {
                    title = p.substring(6).replace("%20", " ").replace("+", " ");
                }
            }
        }
        JsonArray a = new JsonArray();
        for (JsonElement e : store.catalog("healthTips").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            // an entry belongs to the page of its header, title or "Page" (the about-app page also
            // holds the FAQ and the user agreement)
            if (title.isEmpty() || str(t, "Header").equalsIgnoreCase(title) || str(t, "Title").equalsIgnoreCase(title)
                    || str(t, "Page").equalsIgnoreCase(title)) {
                a.add(t);
            }
        }
        if (a.size() == 0) {
            return fail("No record found");
        }
        JsonObject o = ok("GetHealthTipsByTitleResult", a);
        JsonElement tip = store.catalog("newTip");
        if (tip.isJsonObject()) {
            o.add("GetNewTip", tip);
        }
        return o;
    }

    private JsonObject feedback(Req r) {
        String code = r.code();
        if (customer(code) == null) {
            return fail("Unknown customer");
        }
        JsonObject f = fields(r, "SmileyRate", "SmileyRate", "Thoughts", "Thoughts");
        f.addProperty("Date", today(Store.ISO));
        store.save("feedback", code, "Id", "0", f);
        return ok();
    }

    private JsonObject homeVisit(Req r) {
        String to = r.s("email", "EmailId");
        store.send(to.isEmpty() ? "homevisit" : to, "Home visit request", Store.GSON.toJson(r.json));
        return ok();
    }

    // endregion

    static JsonPrimitive text(String s) {
        return new JsonPrimitive(s);
    }
}
