/*
 * Exercises ActivityTransporter under Robolectric with a fresh FleetFixture: the paged transporter
 * list, the call dialog reached from a row, and the filter sheet that narrows the list by
 * district, taluka and village. openTheList waits for the first page of rows before any test runs.
 * filterSheet opens the sheet and waits for its progress dialog to close. pick opens a field's
 * searchable list, clicks the entry, waits for the load it starts and checks that the field shows
 * the entry.
 */
package com.talnono.consumer.fleet;

import static com.talnono.consumer.fleet.FleetFixture.row;
import static com.talnono.consumer.fleet.FleetFixture.text;
import static com.talnono.consumer.fleet.FleetFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnono.consumer.R;
import com.talnono.consumer.transporter.ActivityTransporter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Transporters as the dashboard opens them: the paged list, its filter sheet and the call dialog. */
@RunWith(RobolectricTestRunner.class)
public class TransporterTest {
    private ActivityTransporter screen;
    private RecyclerView list;

    @Before
    public void openTheList() throws Exception {
        // Constructed for its side effects alone; no test here keeps or uses the instance.
        new FleetFixture();
        screen = Robolectric.buildActivity(ActivityTransporter.class).setup().get();
        list = screen.findViewById(R.id.recyclerviewTransporter);
        // At least ten rows means the first page has arrived.
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
    }

    /** Opens the filter sheet and waits for its districts. */
    private Dialog filterSheet() {
        screen.findViewById(R.id.imgFilter).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Opening the sheet shows a progress dialog while the districts load; the sheet is
        // returned only after that dialog hides.
        waitFor(() -> !screen.getProgressDialog().isShowing());
        return sheet;
    }

    /** Opens a searchable field of the sheet, picks the entry, and waits for what it loads. */
    private void pick(Dialog sheet, int field, String entry) {
        sheet.findViewById(field).performClick();
        // The field opens a dialog of its own, so the latest dialog holds the choices, found by
        // walking its view tree.
        ListView choices = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        int at = 0;
        // The scan has no bound, so the entry must be present in the adapter.
        while (!choices.getAdapter().getItem(at).equals(entry)) {
            at++;
        }
        // Clicks by position with no row view, passing the position as the id too.
        choices.performItemClick(null, at, at);
        waitFor(() -> !screen.getProgressDialog().isShowing());
        // After the load, the sheet's field must show the picked text.
        assertEquals(entry, text(sheet.getWindow().getDecorView(), field));
    }

    /**
     * Depth-first search that returns the first ListView in the tree, the root included, or null
     * when there is none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void pagesOfTransportersAndTheCallDialog() {
        View first = row(list, 0);
        assertEquals("1", text(first, R.id.txtSrNo));
        assertEquals("Sai Logistics", text(first, R.id.tvName));
        assertEquals("45-60", text(first, R.id.tvRate));
        // Reaching the end of the first page of ten loads the second.
        row(list, 9);
        // Two more transporters arrive, for twelve in all.
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        // The call dialog takes its title and number from the first row; confirming starts
        // ACTION_DIAL with a tel: URI holding the number without its "+91 " prefix, and closes the
        // dialog.
        first.findViewById(R.id.imgCall).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("Call - Sai Logistics", text(call.getWindow().getDecorView(), R.id.tvName));
        assertEquals("+91 9822000003", text(call.getWindow().getDecorView(), R.id.tvNumber));
        call.findViewById(R.id.btnYes).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9822000003", dial.getDataString());
        assertTrue(!call.isShowing());
    }

    @Test
    public void districtTalukaAndVillageNarrowTheList() {
        Dialog sheet = filterSheet();
        pick(sheet, R.id.edtDistrict, "Pune");
        pick(sheet, R.id.edtTaluka, "Daund");
        pick(sheet, R.id.edtVillage, "Kedgaon");
        sheet.findViewById(R.id.btnApply).performClick();
        // Pune, Daund and Kedgaon together leave a single transporter.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bhima Carriers", text(row(list, 0), R.id.tvName));
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void anotherDistrictPickedAfterTalukaAndVillageListsItsTransporters() {
        Dialog sheet = filterSheet();
        pick(sheet, R.id.edtDistrict, "Pune");
        pick(sheet, R.id.edtTaluka, "Daund");
        pick(sheet, R.id.edtVillage, "Kedgaon");
        // Picking a new district after taluka and village clears both fields, and applying then
        // filters by Nashik alone, which gives two transporters.
        pick(sheet, R.id.edtDistrict, "Nashik");
        assertEquals("", text(sheet.getWindow().getDecorView(), R.id.edtTaluka));
        assertEquals("", text(sheet.getWindow().getDecorView(), R.id.edtVillage));
        sheet.findViewById(R.id.btnApply).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Godavari Transport Co.", text(row(list, 0), R.id.tvName));
        assertEquals("Nashik Tippers", text(row(list, 1), R.id.tvName));
    }

    @Test
    public void applyWithoutDistrictOrNameAsksForOne() {
        Dialog sheet = filterSheet();
        // With neither a district nor a name chosen, apply shows a toast and the sheet stays open.
        sheet.findViewById(R.id.btnApply).performClick();
        assertEquals("Please select at least one option", ShadowToast.getTextOfLatestToast().trim());
        assertTrue(sheet.isShowing());
    }
}
