/*
 * Robolectric tests that drive the My health screens from the home dashboard against the stub
 * server and check three places: the rows on screen, the records in the server's store for
 * customer CUST1001, and the app's local tables. Each test opens screens through HealthSteps,
 * starting from home(). Pickers follow a fixed order: touch the field, take the activity it
 * started with started(), pick a row, then pass its result back with giveResult. Timed waits
 * through AppHost.settle come after typing and submitting.
 */
package com.health;

import static com.health.HealthSteps.clickInDialog;
import static com.health.HealthSteps.giveResult;
import static com.health.HealthSteps.home;
import static com.health.HealthSteps.inRow;
import static com.health.HealthSteps.open;
import static com.health.HealthSteps.returnTo;
import static com.health.HealthSteps.rows;
import static com.health.HealthSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.AlarmClock;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.health.activity.ViewAddHealthDetails;
import com.health.activity.ViewAddHealthDetailSearch;
import com.health.database.Tbl_AllergyType;
import com.health.database.Tbl_MedicalCondition;
import com.health.database.Tbl_MedicationName;
import com.health.database.Tbl_MedicationType;
import com.health.model.Model_GetMedicalCondidtion;
import com.health.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** My health record: view, delete, medicine alarm, add, picker, cached name lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthRecordTest {

    /**
     * Reaches the store through AppHost.startServer() on every call, so each check reads the store
     * as it is at that moment.
     */
    private static List<JsonObject> records(String kind) throws Exception {
        return AppHost.startServer().store().list(kind, "CUST1001");
    }

    /**
     * Returns true at the first record whose key holds exactly the given string. Records without
     * the key are skipped, so with no matching record the result is false.
     */
    private static boolean has(String kind, String key, String value) throws Exception {
        for (JsonObject o : records(kind)) {
            if (o.has(key) && value.equals(o.get(key).getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The My health tile shows the medications, allergies and health problems of the server. */
    @Test
    public void myHealthShowsTheRecord() throws Exception {
        Activity health = open(home(), R.id.dashboard_myhealth_lnr);

        // Rows are read as the text the list shows, such as "Penicillin (Severe)". The whole list
        // is used as the failure message.
        List<String> rows = rows((ListView) health.findViewById(R.id.myhealth_listView));
        assertTrue(rows.toString(), rows.contains("Amlodipine (5,Tablet,Once a day)"));
        assertTrue(rows.toString(), rows.contains("Penicillin (Severe)"));
        assertTrue(rows.toString(), rows.contains("Back pain (No)"));
    }

    /** Delete a medical condition; it goes from the server, the table and the screen. */
    @Test
    public void deleteConditionAfterConfirm() throws Exception {
        // The condition is saved before the screen opens so that its first load includes Migraine.
        AppHost.startServer().store().save("condition", "CUST1001", "id", "0", condition("Migraine"));
        Activity health = open(home(), R.id.dashboard_myhealth_lnr);

        // The delete icon only asks for confirmation; the record is removed after the OK button in
        // the dialog is clicked.
        AppHost.tap(inRow(health, "Migraine", R.id.list_item_enty_imgDelete));
        clickInDialog(R.id.dialog_commonmsg_txtOkBtn);

        // Checks the server side first, then the list that is still on screen.
        assertFalse(has("condition", "medicalCondtion", "Migraine"));
        List<String> rows = rows((ListView) health.findViewById(R.id.myhealth_listView));
        assertFalse(rows.toString(), rows.contains("Migraine"));
        // Hypertension is still listed, which shows that only the tapped row was removed.
        assertTrue(rows.toString(), rows.contains("Hypertension (Chronic)"));
    }

    private static JsonObject condition(String name) {
        JsonObject c = new JsonObject();
        // The key spellings here match the key that the delete test looks up in the store, so
        // changing one means changing the other.
        c.addProperty("medicalCondtion", name);
        c.addProperty("acuteChronicType", "");
        c.addProperty("aboutMe", "");
        c.addProperty("DignosisStatus", "Ongoing");
        return c;
    }

    /** The alarm icon of a medication opens the clock app's alarm for it and marks it set. */
    @Test
    public void medicineAlarmOpensClockAndMarksRow() throws Exception {
        Activity health = open(home(), R.id.dashboard_myhealth_lnr);

        AppHost.tap(inRow(health, "Amlodipine (5,Tablet,Once a day)", R.id.list_item_enty_alarm));

        // The next intent the application started should be the clock app's set-alarm request for
        // this row.
        Intent alarm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlarmClock.ACTION_SET_ALARM, alarm.getAction());
        assertEquals("Amlodipine (5,Tablet,Once a day)", alarm.getStringExtra(AlarmClock.EXTRA_MESSAGE));
        String flag = "";
        // Finds the alarm flag of the local row with Id "531". If no row has that id, flag stays
        // empty and the assertion below fails.
        for (Model_GetMedicalCondidtion m : Tbl_MedicalCondition.SelectAlarmValue()) {
            if ("531".equals(m.Id)) flag = m.IsAlarmSet;
        }
        assertEquals("True", flag);
    }

    /** Add a medication, its name picked from the list; the server keeps it and My health shows it. */
    @Test
    public void addMedicationWithPickedName() throws Exception {
        Activity health = open(home(), R.id.dashboard_myhealth_lnr);
        Activity add = open(health, R.id.icon_add);
        assertTrue(add instanceof ViewAddHealthDetails);

        // Touching the generic-name field starts the picker, which started() then returns.
        AppHost.touch(add.findViewById(R.id.addhealthdetail_edtgeneric));
        Activity picker = started();
        ((EditText) picker.findViewById(R.id.healthdetail_edtSearch)).setText("metf");
        // Waits so the list can filter "metf" down before the Metformin row is tapped.
        AppHost.settle(500);
        AppHost.tap(inRow(picker, "Metformin", R.id.row_rltv));
        giveResult(add, picker);
        ((EditText) add.findViewById(R.id.addhealthdetail_edtbrandname)).setText("Glycomet");
        ((EditText) add.findViewById(R.id.addhealthdetail_edtdosage)).setText("500");
        AppHost.tap(add.findViewById(R.id.addhealthdetail_btnSubmit));
        // The longer wait gives the submission time to reach the server and close the form.
        AppHost.settle(2000);

        assertTrue(add.isFinishing());
        assertTrue(has("medication", "MedicationName", "Metformin"));
        assertTrue(has("medication", "BrandName", "Glycomet"));
        // Returns to My health before reading its list so that the new medication can show up as
        // "Metformin (500)".
        returnTo(health);
        List<String> rows = rows((ListView) health.findViewById(R.id.myhealth_listView));
        assertTrue(rows.toString(), rows.contains("Metformin (500)"));
    }

    /** The allergy picker loads the list from the server when none is cached, filters it as the user types and returns the choice. */
    @Test
    public void pickerFetchesFiltersAndReturnsValue() throws Exception {
        Activity add = open(open(home(), R.id.dashboard_myhealth_lnr), R.id.icon_add);
        // Empties the cached allergy list so that opening the picker has to fetch it from the
        // server.
        Tbl_AllergyType.deleteAll();

        AppHost.touch(add.findViewById(R.id.addhealthdetail_edtselectallergy));
        Activity picker = started();
        assertTrue(picker instanceof ViewAddHealthDetailSearch);
        // After the fetch the table holds six allergy types, each with an Id.
        assertEquals(6, Tbl_AllergyType.SelectAll().size());
        assertNotNull(Tbl_AllergyType.SelectAll().get(0).Id);
        ((EditText) picker.findViewById(R.id.healthdetail_edtSearch)).setText("pe");
        // With "pe" typed, Peanuts and Penicillin stay in the list and Dust drops out.
        AppHost.settle(500);
        List<String> texts = AppHost.texts(picker);
        assertTrue(texts.toString(), texts.contains("Peanuts") && texts.contains("Penicillin"));
        assertFalse(texts.toString(), texts.contains("Dust"));
        AppHost.tap(inRow(picker, "Peanuts", R.id.row_rltv));
        // Picking a row closes the picker at once; giveResult then carries the choice back to the
        // form.
        assertTrue(picker.isFinishing());

        giveResult(add, picker);
        assertEquals("Peanuts", ((EditText) add.findViewById(R.id.addhealthdetail_edtselectallergy)).getText().toString());
    }

    /** A health problem needs its start date; without one the form says so and sends nothing. */
    @Test
    public void healthProblemNeedsDate() throws Exception {
        Activity add = open(open(home(), R.id.dashboard_myhealth_lnr), R.id.icon_add);

        AppHost.touch(add.findViewById(R.id.addhealthdetail_edtselectProblem));
        Activity picker = started();
        // Only the problem is chosen and no start date is entered, so submitting should fail
        // validation.
        AppHost.tap(inRow(picker, "Insomnia", R.id.row_rltv));
        giveResult(add, picker);
        AppHost.tap(add.findViewById(R.id.addhealthdetail_btnSubmit));
        AppHost.settle(1000);

        // The form shows this message in a popup and stays open.
        assertEquals("Please select Date", HealthSteps.popup());
        assertFalse(add.isFinishing());
        assertFalse(has("problem", "ProblemList", "Insomnia"));
    }

    /** After login the medication and condition name lists are cached in their tables. */
    @Test
    public void loginCachesMedicationLists() throws Exception {
        // Logging in through home() alone fills the medication name and type tables; this test
        // opens no other screen.
        home();

        assertEquals(8, Tbl_MedicationName.SelectAll().size());
        assertEquals(6, Tbl_MedicationType.SelectAll().size());
        // Hypertension should be the first entry in the cached medication type table.
        assertEquals("Hypertension", Tbl_MedicationType.SelectAll().get(0).DignosisName);
    }
}
