/*
 * Robolectric tests that drive the demo patient's documents screen against a stub server: listing,
 * adding a lab report with a camera photo or a picked file, opening a document, downloading,
 * emailing, and swiping downloaded images. Each test starts from documents(), which starts the
 * server, grants permissions, logs in and opens the dashboard tile. The form tests share
 * labReportForm() to fill in the add screen. After a submit, tests run queued services and then
 * read the server's record store and object store, through the handle AppHost.startServer returns,
 * to check what was uploaded.
 */
package com.health;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.health.activity.ViewDocumentAdd;
import com.health.activity.ViewDocumentDischargeSummary;
import com.health.activity.ViewDownloadDocumentImage;
import com.health.database.Tbl_Document;
import com.health.stubserver.StubServer;
import com.health.utils.CV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Documents, from the login screen on as the demo patient. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentsTest {

    /**
     * Builds a 40x30 bitmap filled with one ARGB colour and returns it as PNG bytes; PNG is
     * lossless, so the quality argument of 100 has no effect on the output.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The documents screen, reached from the dashboard tile; the server seeds the documents' files. */
    private static Activity documents() throws Exception {
        AppHost.startServer();
        // Robolectric's application shadow reports runtime permissions as not granted until told
        // otherwise, so storage and camera are granted before the app can check them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return ReportsTest.openTile(ReportsTest.loginAsPatient(), R.id.dashboard_documents_lnr);
    }

    private static RecyclerView list(Activity documents) {
        return (RecyclerView) documents.findViewById(R.id.document_recyclermyreport);
    }

    @Test
    public void browseDocuments() throws Exception {
        Activity documents = documents();
        List<String> texts = AppHost.texts(documents);
        // The whole list of visible texts is the failure message, so a missing title shows what
        // was on screen instead.
        assertTrue(texts.toString(), texts.contains("Discharge summary") && texts.contains("Pharmacy bill") && texts.contains("Bill"));
        // Besides the titles on screen, the local document table must hold exactly two records
        // once the screen has loaded.
        assertEquals(2, Tbl_Document.SelectAll().size());
    }

    /** Opens the add form, fills in the name, date, description and category of a lab report, and agrees. */
    private static Activity labReportForm(Activity documents, String name) throws Exception {
        AppHost.tap(documents.findViewById(R.id.icon_add));
        // The add tap starts a new activity, and follow returns it so the form can be filled in.
        Activity add = AppHost.follow(documents, 1000);
        assertTrue(add instanceof ViewDocumentAdd);
        ((EditText) add.findViewById(R.id.edt_document_name)).setText(name);
        ((EditText) add.findViewById(R.id.edt_document_date)).setText(ReportsTest.today("dd/MM/yyyy", -3));
        ((EditText) add.findViewById(R.id.edt_document_description)).setText("Front view");
        // The category is matched by its label, not a fixed index, so item order does not matter;
        // with no match the spinner keeps its default, and with several matches the last one wins.
        Spinner category = (Spinner) add.findViewById(R.id.sp_document_category);
        for (int i = 0; i < category.getCount(); i++) {
            if ("Lab Report".equals(category.getItemAtPosition(i).toString())) category.setSelection(i);
        }
        // A tap toggles the checkbox, so this helper expects the agree box to start unchecked.
        AppHost.tap(add.findViewById(R.id.checkbox_document_agree));
        return add;
    }

    @Test
    public void uploadDocumentWithPhoto() throws Exception {
        Activity documents = documents();
        Activity add = labReportForm(documents, "Chest X-ray");

        // the camera writes its photo where the app asked
        AppHost.tap(add.findViewById(R.id.btn_capture_images));
        // The capture button opens an attachment dialog; its camera entry makes the app start a
        // capture intent for a result.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_selectattachment_txtcamera));
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        // No camera runs here, so the test plays its part: it takes the output Uri the app put in
        // EXTRA_OUTPUT, rebuilds the file from its last path segment under the "Wellcare Records"
        // folder, and writes a green PNG there.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(new File(Environment.getExternalStorageDirectory(), "Wellcare Records"), output.getLastPathSegment());
        FileOutputStream out = new FileOutputStream(photo);
        out.write(png(0xff22aa44));
        out.close();
        // RESULT_OK with null data matches a camera that saved to EXTRA_OUTPUT and returned
        // nothing else.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        // The captured photo should appear as exactly one child of the upload flow layout.
        assertEquals(1, ((android.view.ViewGroup) add.findViewById(R.id.flowLayout_upload_document)).getChildCount());

        AppHost.tap(add.findViewById(R.id.submit_button));
        // The upload runs in a service, so services are run before the form is expected to be
        // finishing.
        AppHost.runServices(3000);
        assertTrue(add.isFinishing());
        StubServer server = AppHost.startServer();
        List<JsonObject> stored = server.store().list("document", "CUST1001");
        // The last record in the customer's list is taken as the one just created.
        JsonObject doc = stored.get(stored.size() - 1);
        assertEquals("Chest X-ray", doc.get("DocumentName").getAsString());
        assertEquals("Lab Report", doc.get("Category").getAsString());
        // The uploaded file is stored under the Document prefix plus the record's FilePath, so a
        // record without a file fails here.
        assertNotNull(server.objects().get("carelinkmobile/Document/" + doc.get("FilePath").getAsString()));

        // back on the list, the new document is shown
        android.app.Instrumentation system = new android.app.Instrumentation();
        // Pausing then resuming the list activity lets it reload, so the new document appears
        // without restarting it.
        system.callActivityOnPause(documents);
        system.callActivityOnResume(documents);
        AppHost.settle(1500);
        assertTrue(AppHost.texts(documents).contains("Chest X-ray"));
    }

    // A file picked from the file manager is stored under its owner, so another user's file of the same name stays
    @Test
    public void pickedFileKeepsAnotherUsersFileOfTheSameName() throws Exception {
        Activity documents = documents();
        StubServer server = AppHost.startServer();
        byte[] others = "another user's report".getBytes();
        // Seeds a file at the key a bare "report.pdf" would take, so an upload that ignored the
        // owner would overwrite it.
        server.objects().put("carelinkmobile/Document/report.pdf", others, "application/pdf");
        Activity add = labReportForm(documents, "Blood report");

        File picked = new File(Environment.getExternalStorageDirectory(), "report.pdf");
        FileOutputStream out = new FileOutputStream(picked);
        out.write("my report".getBytes());
        out.close();
        ResolveInfo files = new ResolveInfo();
        files.activityInfo = new ActivityInfo();
        files.activityInfo.packageName = "com.example.files";
        files.activityInfo.name = "com.example.files.Picker";
        shadowOf(add.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("application/*"), files);
        AppHost.tap(add.findViewById(R.id.btn_capture_images));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_document_textview));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        // The picker returns the local file's Uri as its result data, as a file manager would.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppHost.tap(add.findViewById(R.id.submit_button));
        AppHost.runServices(3000);

        assertTrue(add.isFinishing());
        // The other user's bytes must be unchanged, and the new record's FilePath must lead to the
        // picked file's contents instead.
        assertArrayEquals(others, server.objects().get("carelinkmobile/Document/report.pdf"));
        List<JsonObject> stored = server.store().list("document", "CUST1001");
        assertArrayEquals("my report".getBytes(),
                server.objects().get("carelinkmobile/Document/" + stored.get(stored.size() - 1).get("FilePath").getAsString()));
    }

    @Test
    public void viewDownloadAndEmailDocument() throws Exception {
        Activity documents = documents();
        AppHost.tap(ReportsTest.rowWithText(list(documents), "Discharge summary").findViewById(R.id.card_view));
        Activity view = AppHost.follow(documents, 1000);
        assertTrue(view instanceof ViewDocumentDischargeSummary);
        // The discharge summary opens in a pager with two pages.
        assertEquals(2, ((ViewPager) view.findViewById(R.id.viewPager)).getAdapter().getCount());

        // The first page's frame is tapped before the download icon is used.
        AppHost.tap(view.findViewById(R.id.row_framlayout1));
        AppHost.tap(view.findViewById(R.id.icon_download));
        AppHost.runServices(3000);
        File[] files = new File(CV.STR_APP_SDCARD_PATH).listFiles();
        // The download must leave exactly one non-empty file in the app's storage folder.
        assertTrue(files != null && files.length == 1 && files[0].length() > 0);

        AppHost.tap(view.findViewById(R.id.icon_share));
        Dialog share = ShadowDialog.getLatestDialog();
        ((EditText) share.findViewById(R.id.dialog_forgot_edtEmail)).setText("ravi.verma@example.com");
        // The share dialog's address field is filled, and OK sends the mail through the stub
        // server's outbox.
        AppHost.tap(share.findViewById(R.id.dialog_commonmsg_txtOkBtn));
        AppHost.settle(1500);
        List<JsonObject> outbox = AppHost.startServer().store().outbox();
        JsonObject mail = outbox.get(outbox.size() - 1);
        assertEquals("ravi.verma@example.com", mail.get("to").getAsString());
        // The last outbox entry must go to the typed address and name the image file in its text.
        assertTrue(mail.get("text").getAsString().contains("A_CUST1001_discharge1.png"));
    }

    @Test
    public void swipeDownloadedImages() throws Exception {
        Activity documents = documents();
        // Here the download icon on the list row is used, not the detail screen.
        AppHost.tap(ReportsTest.rowWithText(list(documents), "Discharge summary").findViewById(R.id.row_document_imgdownload));
        AppHost.runServices(3000);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(documents.getString(R.string.file_download_success_popup), ReportsTest.dialogText(done));
        // Dismissing the success popup opens the downloaded-image viewer.
        AppHost.tap(done.findViewById(R.id.dialog_commonmsg_txtOkBtn));
        Activity images = AppHost.follow(documents, 1000);
        assertTrue(images instanceof ViewDownloadDocumentImage);
        ViewPager pager = (ViewPager) images.findViewById(R.id.pagerDownloadImage);
        assertEquals(2, pager.getAdapter().getCount());
        // Moving to the second page and letting the UI settle checks the pager can reach page
        // index 1.
        pager.setCurrentItem(1);
        AppHost.settle(300);
        assertEquals(1, pager.getCurrentItem());
    }
}
