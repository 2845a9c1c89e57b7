/*
 * Drives the lab-report screens end to end under Robolectric, starting from a patient login and
 * checking both what the screens show and what the stub server stores. Each test reaches My
 * reports through myReports, then moves from screen to screen with AppHost.tap and AppHost.follow,
 * and lets background work finish with AppHost.settle before asserting. List rows are found by
 * forcing a layout and collecting the text of every TextView in them. Stored reports are read back
 * from the stub server's store under customer CUST1001. Added reports are dated OLDER days back so
 * the seeded report stays first in the list the viewing tests read.
 */
package com.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.health.activity.ViewAddReports;
import com.health.activity.ViewHealthChartTrend;
import com.health.activity.ViewLabReports;
import com.health.database.Tbl_Report;
import com.health.database.Tbl_ReportDate;
import com.health.stubserver.StubServer;
import com.health.utils.CV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Lab reports, from the login screen on as the demo patient. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportsTest {

    /** Days back of the reports the tests add: older than the seeded report (15 days), which stays the newest. */
    private static final int OLDER = -20;

    /** Logs in as the demo patient and returns the home screen. */
    static Activity loginAsPatient() throws Exception {
        return HealthSteps.home();
    }

    /** Taps a dashboard tile and returns the screen it opens. */
    static Activity openTile(Activity home, int tile) throws Exception {
        return HealthSteps.open(home, tile);
    }

    /** My reports, with the Reports tab chosen. */
    private static Activity myReports() throws Exception {
        // Each step settles or follows before the next, so the Reports tab's list has loaded
        // before callers look up its views.
        Activity reports = openTile(loginAsPatient(), R.id.dashboard_myreports_lnr);
        AppHost.tap(reports.findViewById(R.id.lnr_child_report));
        AppHost.settle(500);
        return reports;
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 first, because without a layout pass
     * the list may have bound no rows and findViewHolderForAdapterPosition returns null; the
     * assertion turns that null into a failure that names the position. A row that does not fit
     * within 1920 pixels can still have no holder.
     */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder;
    }

    /** The row of the list that shows the text (the list is laid out first). */
    static View rowWithText(RecyclerView list, String text) {
        // Walks the positions in order and returns the first row whose text views, at any depth,
        // hold the exact text. Matching is on the whole string, so a row showing "ECG test" would
        // not match "ECG".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i).itemView;
            List<String> texts = new java.util.ArrayList<String>();
            collect(item, texts);
            if (texts.contains(text)) return item;
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first walk that adds the text of every TextView; EditText and button views extend
     * TextView, so their text is collected too.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Reads the header of the app's common message dialog; a dialog without that view makes
     * findViewById return null and the getText call throw.
     */
    static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.dialog_commonmsg_txtHeader)).getText().toString();
    }

    /**
     * Shifts the current date by the given days, rolling across month and year boundaries as
     * Calendar.add does, and formats it in the US locale so month names in a dd/MMM/yyyy pattern
     * come out the same whatever the default locale is.
     */
    static String today(String pattern, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(pattern, Locale.US).format(c.getTime());
    }

    /**
     * Returns the server's stored reports in stored order; the tests take the last element as the
     * newest report.
     */
    static List<JsonObject> serverReports() throws Exception {
        return AppHost.startServer().store().list("report", "CUST1001");
    }

    @Test
    public void browseReportsByDate() throws Exception {
        Activity reports = myReports();
        // the dates are kept offline; the date field opens the list of test dates
        assertTrue(Tbl_ReportDate.SelectAll().size() > 0);
        EditText date = (EditText) reports.findViewById(R.id.myreport_edtDate);
        AppHost.touch(date);
        // The date field opens the date search screen, which follow returns after waiting 500 ms.
        Activity picker = AppHost.follow(reports, 500);
        RecyclerView dates = (RecyclerView) picker.findViewById(R.id.healthdetailsearch_recyclersearch);
        // The seeded report is dated 15 days back, so its date is one of the rows in the picker
        // list.
        AppHost.tap(rowWithText(dates, today("dd/MM/yyyy", -15)).findViewById(R.id.row_rltv));
        // Robolectric does not deliver a finished activity's result by itself, so the picker's
        // result code and intent are passed to the reports screen by hand, as its onActivityResult
        // would receive them.
        shadowOf(reports).receiveResult(new Intent(reports, picker.getClass()), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppHost.settle(1500);
        // The field shows the picked date in the same dd/MM/yyyy form, and the list then shows
        // that day's report.
        assertEquals(today("dd/MM/yyyy", -15), date.getText().toString());
        List<String> texts = AppHost.texts(reports);
        assertTrue(texts.toString(), texts.contains("LIPID") && texts.contains("Dr. Anil Mehta"));
    }

    @Test
    public void openDayPdfAndEmailReports() throws Exception {
        Activity reports = myReports();
        // Granting the storage permission up front keeps the download from stopping at a runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Looked up inside content_frame so the icon found is the one in the report fragment and
        // not another view with the same id elsewhere in the activity.
        AppHost.tap(reports.findViewById(R.id.content_frame).findViewById(R.id.icon_download));
        AppHost.settle(1500);
        WebView page = (WebView) reports.findViewById(R.id.myreport_webview);
        // The WebView records only the URL it was asked to load, and that URL must point at the
        // stub server.
        String url = shadowOf(page).getLastLoadedUrl();
        StubServer server = AppHost.startServer();
        assertTrue(url, url.startsWith(server.url()));
        // the report page redirects to the PDF, and a device's WebView hands the redirect to the app's client
        HttpURLConnection redirect = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the 302 status and its Location header can be read
        // directly.
        redirect.setInstanceFollowRedirects(false);
        assertEquals(302, redirect.getResponseCode());
        // Passing the redirect target to the app's own WebViewClient is what a device would do;
        // the download and its success dialog come from this call.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect.getHeaderField("Location"));
        AppHost.settle(2000);
        Dialog saved = ShadowDialog.getLatestDialog();
        assertEquals(reports.getString(R.string.report_download_success), dialogText(saved));
        // Counts only the .pdf files in the app's storage folder, so the assertion of one file
        // holds only if no other PDF is left there.
        File[] files = new File(CV.STR_APP_SDCARD_PATH).listFiles((dir, name) -> name.endsWith(".pdf"));
        assertEquals(1, files.length);
        // ISO-8859-1 maps every byte to one char, so binary PDF content decodes without errors and
        // both the header and the plain text can be searched.
        String pdf = new String(Files.readAllBytes(files[0].toPath()), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Cholesterol: 212"));
        // The saved dialog's OK button carries the common open label instead of a plain
        // confirmation.
        assertEquals(reports.getString(R.string.common_open), ((TextView) saved.findViewById(R.id.dialog_commonmsg_txtOkBtn)).getText().toString());

        // the report screen's own share icon (the header has one too, hidden)
        AppHost.tap(reports.findViewById(R.id.content_frame).findViewById(R.id.icon_share));
        // The share dialog takes the address in the same email field the forgot-password dialog
        // uses.
        Dialog share = ShadowDialog.getLatestDialog();
        ((EditText) share.findViewById(R.id.dialog_forgot_edtEmail)).setText("asha.doc@example.com");
        AppHost.tap(share.findViewById(R.id.dialog_commonmsg_txtOkBtn));
        AppHost.settle(1500);
        assertEquals(reports.getString(R.string.common_report_sharesuccess), dialogText(ShadowDialog.getLatestDialog()));
        // The outbox is read from its end, so the newest mail is checked, and its body must carry
        // the report's cholesterol value.
        JsonObject mail = server.store().outbox().get(server.store().outbox().size() - 1);
        assertEquals("asha.doc@example.com", mail.get("to").getAsString());
        assertTrue(mail.get("text").getAsString().contains("Cholesterol: 212"));
    }

    @Test
    public void viewOneReportAndItsTrend() throws Exception {
        Activity reports = myReports();
        RecyclerView list = (RecyclerView) reports.findViewById(R.id.myreport_recyclermyreport);
        // Position 0 is the seeded report, because every report the tests add is dated older and
        // the list puts the newest first.
        AppHost.tap(row(list, 0).itemView.findViewById(R.id.rowMyReportLayout));
        // follow waits 1500 ms for the lab report screen to open and load its values.
        Activity lab = AppHost.follow(reports, 1500);
        assertTrue(lab instanceof ViewLabReports);
        List<String> texts = AppHost.texts(lab);
        assertTrue(texts.toString(), texts.contains("Cholesterol") && texts.contains("212") && texts.contains("LIPID"));
        assertTrue(texts.toString(), texts.contains("0 - 200")); // the reference range, not the result
        String header = ((TextView) lab.findViewById(R.id.labreport_txtYearGender)).getText().toString();
        assertTrue(header, header.endsWith(" Years/Female")); // demo.patient is a woman

        AppHost.tap(lab.findViewById(R.id.icon_calculator));
        Activity trend = AppHost.follow(lab, 2000);
        assertTrue(trend instanceof ViewHealthChartTrend);
        // One child in chart_container means the trend screen built one chart view.
        assertEquals(1, ((ViewGroup) trend.findViewById(R.id.chart_container)).getChildCount());
    }

    /** From My reports' "+" to the report type, fills the date and the first value, submits. */
    private static void addReport(Activity types, int typeRow, int dateField, int valueField, int submit) throws Exception {
        // typeRow, dateField, valueField and submit are the only ids that differ between report
        // types; every type goes through the same steps and the same success dialog.
        AppHost.tap(types.findViewById(typeRow));
        Activity form = AppHost.follow(types, 500);
        ((EditText) form.findViewById(dateField)).setText(today("dd/MM/yyyy", OLDER));
        ((EditText) form.findViewById(valueField)).setText("7");
        AppHost.tap(form.findViewById(submit));
        AppHost.settle(1500);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.common_recordsuccess), dialogText(done));
        // Confirming the success dialog finishes the form and leaves the types screen in front, so
        // the same types activity can be reused for the next addReport call.
        AppHost.tap(done.findViewById(R.id.dialog_commonmsg_txtOkBtn));
        assertTrue(form.isFinishing());
    }

    /**
     * Checks the newest stored report's template id, name and first parameter value, then checks
     * that the local table holds a report for the date OLDER days back. The local lookup uses
     * dd/MMM/yyyy, not the dd/MM/yyyy typed into the form, and a failure prints every stored
     * report date.
     */
    private static void assertStored(String templateId, String name) throws Exception {
        JsonObject last = serverReports().get(serverReports().size() - 1);
        assertEquals(templateId, last.get("templateId").getAsString());
        assertEquals(name, last.get("templateName").getAsString());
        assertEquals("7", last.getAsJsonArray("GetTemplateParameterValueByTemplateIdResult").get(0).getAsJsonObject().get("result").getAsString());
        assertTrue(Tbl_ReportDate.SelectAll().toString(), Tbl_Report.SelectDateWise(today("dd/MMM/yyyy", OLDER)).size() > 0);
    }

    /** The value the last report stored under the parameter's name (null when it has none). */
    private static String result(String name) throws Exception {
        // Scans the newest report's parameters in order and returns the first whose name matches;
        // a parameter left empty in the form is expected to be absent, which the Other-report test
        // checks through the null.
        JsonObject last = serverReports().get(serverReports().size() - 1);
        for (com.google.gson.JsonElement p : last.getAsJsonArray("GetTemplateParameterValueByTemplateIdResult")) {
            if (name.equals(p.getAsJsonObject().get("parameterName").getAsString())) return p.getAsJsonObject().get("result").getAsString();
        }
        return null;
    }

    /**
     * Opens the report type chooser from the + icon on My reports and checks that it is the
     * add-reports screen.
     */
    private static Activity reportTypes() throws Exception {
        Activity reports = myReports();
        AppHost.tap(reports.findViewById(R.id.icon_add));
        Activity types = AppHost.follow(reports, 500);
        assertTrue(types instanceof ViewAddReports);
        return types;
    }

    @Test
    public void addFixedTemplateReports() throws Exception {
        Activity types = reportTypes();
        // Writes a rendered image of the type chooser under target/ before any form is opened.
        AppHost.png(types, new File("target/report-types.png"));
        addReport(types, R.id.addreport_rltvLipid, R.id.addlipid_edttestdate, R.id.addlipid_edtcholesterol, R.id.addlipid_btnSubmit);
        assertStored("1215", "LIPID");
        // The first lipid parameter also stores its reference range as the display value.
        assertEquals("0 - 200", serverReports().get(serverReports().size() - 1)
                .getAsJsonArray("GetTemplateParameterValueByTemplateIdResult").get(0).getAsJsonObject().get("Displayvalue").getAsString());
        addReport(types, R.id.addreport_rltvLiver, R.id.addliver_edttestdate, R.id.addliver_edtbilirubin, R.id.addliver_btnSubmit);
        assertStored("1217", "LIVER");
        // The thyroid form's submit button is looked up by the addlipid_btnSubmit id.
        addReport(types, R.id.addreport_rltvThyroid, R.id.addthyroid_edttestdate, R.id.addthyroid_edtfreet3, R.id.addlipid_btnSubmit);
        assertStored("1212", "THYROID");
        addReport(types, R.id.addreport_rltvVitamin, R.id.addvitamin_edttestdate, R.id.addvitamin_edtvitamind3, R.id.addvitamin_btnSubmit);
        // For the vitamin report only the named parameter's value is checked, not the template id
        // and name.
        assertEquals("7", result("Vitamin D3"));
        addReport(types, R.id.addreport_rltvPregnancy, R.id.addpregnancy_edttestdate, R.id.addpregnancy_edtlastmenstruldate, R.id.addpregnancy_btnSubmit);
        assertStored("1228", "PREGNANCY DETAILS");
    }

    @Test
    public void addGlucoseAndBoneReports() throws Exception {
        Activity types = reportTypes();
        addReport(types, R.id.addreport_rltvGlucose, R.id.addglucose_edttestdate, R.id.addglucose_edtfasting, R.id.addglucose_btnSubmit);
        assertStored("1213", "GLUCOSE");
        addReport(types, R.id.addreport_rltvBone, R.id.addbone_edttestdate, R.id.addbone_edtcalcium, R.id.addbone_btnSubmit);
        assertStored("1216", "BONE");
    }

    @Test
    public void addBloodAndKidneyReports() throws Exception {
        Activity types = reportTypes();
        addReport(types, R.id.addreport_rltvBlood, R.id.addblood_edttestdate, R.id.addblood_edthaemoglobin, R.id.addblood_btnSubmit);
        assertStored("1211", "BLOOD");
        addReport(types, R.id.addreport_rltvKidney, R.id.addkidney_edttestdate, R.id.addkidney_edturea, R.id.addkidney_btnSubmit);
        assertStored("1214", "KIDNEY");
    }

    /** A time picked from the lipid form's time row is stored as picked: 2:05 PM stays in the afternoon. */
    @Test
    public void reportTimeKeepsTheAfternoon() throws Exception {
        Activity types = reportTypes();
        AppHost.tap(types.findViewById(R.id.addreport_rltvLipid));
        Activity form = AppHost.follow(types, 500);
        AppHost.touch(form.findViewById(R.id.addlipid_lntTesttime));
        // Touching the time row opens a TimePickerDialog, taken here as the newest dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 14:05 in 24-hour form; the stored testDate must end in T14:05:00, so a 12-hour
        // conversion that dropped the PM would show up as T02:05:00.
        picker.updateTime(14, 5);
        AppHost.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) form.findViewById(R.id.addlipid_edttestdate)).setText(today("dd/MM/yyyy", OLDER));
        ((EditText) form.findViewById(R.id.addlipid_edtcholesterol)).setText("7");
        AppHost.tap(form.findViewById(R.id.addlipid_btnSubmit));
        AppHost.settle(1500);
        String stored = serverReports().get(serverReports().size() - 1).get("testDate").getAsString();
        assertTrue(stored, stored.endsWith("T14:05:00"));
    }

    @Test
    public void reportWithoutValuesIsRefused() throws Exception {
        Activity types = reportTypes();
        AppHost.tap(types.findViewById(R.id.addreport_rltvLipid));
        Activity form = AppHost.follow(types, 500);
        ((EditText) form.findViewById(R.id.addlipid_edttestdate)).setText(today("dd/MM/yyyy", OLDER));
        // Counted before submitting so the test can see that nothing reached the server.
        int before = serverReports().size();
        AppHost.tap(form.findViewById(R.id.addlipid_btnSubmit));
        AppHost.settle(500);
        // Only the date is filled, so the form shows the common report message instead of sending.
        assertEquals(form.getString(R.string.common_reportmsg), dialogText(ShadowDialog.getLatestDialog()));
        assertEquals(before, serverReports().size());
    }

    @Test
    public void addOtherReportFromServerTemplate() throws Exception {
        Activity types = reportTypes();
        AppHost.tap(types.findViewById(R.id.addreport_rltvOther));
        // The Other form is given a longer wait than the fixed forms before its fields are used.
        Activity form = AppHost.follow(types, 1500);
        AppHost.tap(form.findViewById(R.id.edt_select));
        Activity search = AppHost.follow(form, 1000);
        RecyclerView list = (RecyclerView) search.findViewById(R.id.healthdetailsearch_recyclersearch);
        AppHost.tap(rowWithText(list, "ECG").findViewById(R.id.row_rltv));
        // Picking a row finishes the search screen, and, as with the date picker, its result is
        // handed to the form by hand.
        assertTrue(search.isFinishing());
        shadowOf(form).receiveResult(new Intent(form, search.getClass()), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppHost.settle(1500);
        ViewGroup fields = (ViewGroup) form.findViewById(R.id.lnr_add_other_main);
        // The chosen template builds its fields inside lnr_add_other_main; two children are
        // expected here, and the second one holds the text field that receives the value.
        assertEquals(2, fields.getChildCount());
        ((EditText) fields.getChildAt(1).findViewById(R.id.edt_other_txt)).setText("Sinus");
        ((EditText) form.findViewById(R.id.edt_other_date)).setText(today("dd/MM/yyyy", OLDER - 2));
        AppHost.tap(form.findViewById(R.id.addother_btn_submit));
        AppHost.settle(1500);
        assertEquals(form.getString(R.string.common_recordsuccess), dialogText(ShadowDialog.getLatestDialog()));
        JsonObject last = serverReports().get(serverReports().size() - 1);
        assertEquals("2002", last.get("templateId").getAsString());
        assertEquals("ECG", last.get("templateName").getAsString());
        assertEquals("Sinus", result("Rhythm"));
        // Heart rate was left blank, so no parameter by that name is stored.
        assertEquals(null, result("Heart rate"));
    }
}
