/*
 * Drives the project registration, list, view, edit and map screens under Robolectric against a
 * StubServer shared by the class. Before each test a StubLogin is made and the device gets a
 * connected Wi-Fi network and an enabled GPS provider. FileProvider's path cache is emptied and
 * the three RetrofitService instances are set to null. Tests either fill forms through the UI,
 * using tap, type, the choose and pick helpers for searchable lists and receiveResult for map,
 * gallery and file-chooser replies, or register projects directly with register(). The outcome is
 * then checked through projects(), which reads the user's saved projects back from the server.
 */
package com.talnono.consumer.registerproject;

import com.talnono.consumer.AppDriver;
import static com.talnono.consumer.AppDriver.idle;
import static com.talnono.consumer.AppDriver.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talnono.consumer.R;
import com.talnono.consumer.complaint_view.StubLogin;
import com.talnono.consumer.fragment.PrivateWorkFragment;
import com.talnono.consumer.fragment.PublicWorkFragment;
import com.talnono.consumer.utils.MapActivity;
import com.talnono.consumer.utils.VisitFilesWebView;
import com.talnono.retrofit.RetrofitService;
import com.talnono.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Registering, viewing and editing a project and the project list, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProjectRegistrationJobsTest {
    private static StubServer server;
    private Context context;
    /**
     * Re-made before each test; every server call in register() and projects() goes through it.
     */
    private StubLogin user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    @Before
    public void logIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        user = StubLogin.as(server, context);
        // A device on Wi-Fi with GPS on: the screens look for a connected network named WIFI or MOBILE.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no name parameter, so the type name the screens look for is written
        // into the field by reflection.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Each test is a fresh app start: the services and the file provider's paths are built again
        // on this application.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new java.util.HashMap<>());
        RetrofitService.Companion.setRetrofitServiceAwsApi(null);
        RetrofitService.Companion.setRetrofitServiceAwsMineral(null);
        RetrofitService.Companion.setRetrofitServiceAwsMaster(null);
    }

    @Test
    public void registersDepartmentProjectWithDocuments() throws Exception {
        ActivityProjectRegistration activity = Robolectric.buildActivity(ActivityProjectRegistration.class).setup().get();
        Spinner category = activity.findViewById(R.id.ssp_project);
        // Categories come from the server; more than four entries means the list has loaded, and
        // the selection below uses index 3.
        waitFor(() -> category.getAdapter() != null && category.getAdapter().getCount() > 4);
        // Selected as a device does, once: Robolectric's setSelection(int) calls the listener itself and the
        // layout calls it again, and the second construction-type reply would undo the choice below.
        category.setSelection(3, false);
        Spinner construction = activity.findViewById(R.id.ssp_construction);
        // Choosing a category loads its construction types; the wait holds until "Road" is the
        // second entry, so the selection below lands on the intended type.
        waitFor(() -> construction.getAdapter().getCount() > 1 && "Road".equals(construction.getAdapter().getItem(1)));
        construction.setSelection(1);
        // idle() lets the selection listener run before the place fields are filled.
        idle();

        // District is picked right after the tap, while the taluka, village and office lists are
        // waited for, since each loads after the pick before it.
        tap(activity, R.id.tvDistrict);
        pick("Pune");
        tap(activity, R.id.tvTaluka);
        waitFor(() -> pickable("Haveli"));
        pick("Haveli");
        tap(activity, R.id.tvVillage);
        waitFor(() -> pickable("Wagholi"));
        pick("Wagholi");
        tap(activity, R.id.tvDepartment);
        pick("Public Works Department");
        tap(activity, R.id.tvOffice);
        waitFor(() -> pickable("PWD Division Pune"));
        pick("PWD Division Pune");

        type(activity, R.id.editProjectName, "Ring road culvert");
        type(activity, R.id.editProjectCode, "PWD-17");
        type(activity, R.id.editVillageGat, "112/3");
        type(activity, R.id.editRequireQuantity, "45.5");
        type(activity, R.id.editContractorName, "Shinde Builders");
        type(activity, R.id.editContractorNo, "9822012345");

        // The site address opens MapActivity for a result, answered here with LATITUDE, LONGITUDE
        // and MAP_ADDRESS extras as the map would return them.
        tap(activity, R.id.editSiteAddress);
        Intent map = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("LATITUDE", 18.58)
                .putExtra("LONGITUDE", 73.97).putExtra("MAP_ADDRESS", "Wagholi, Pune"));
        idle();

        // An image through the picker, then a PDF through the file chooser.
        type(activity, R.id.editDocument, "Work order");
        type(activity, R.id.editDocumentNumber, "WO-1");
        // The document file field opens a bottom sheet; its image option starts the gallery for a
        // result, answered with a content URI from photo().
        tap(activity, R.id.editDocumentFile);
        sheetOption(R.id.tvChooseImage);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo("order.png")));
        idle();
        // Add moves the typed document into the upload list; the second document takes the same
        // steps through the PDF option.
        tap(activity, R.id.btnAdd);
        type(activity, R.id.editDocument, "Site plan");
        type(activity, R.id.editDocumentNumber, "SP-2");
        tap(activity, R.id.editDocumentFile);
        sheetOption(R.id.tvChoosePdf);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(pdf("plan.pdf")));
        idle();
        tap(activity, R.id.btnAdd);
        RecyclerView documents = activity.findViewById(R.id.rcUploadDocument);
        // Two added documents give two list rows before submit.
        assertEquals(2, documents.getAdapter().getItemCount());

        tap(activity, R.id.btnSubmit);
        // Submit posts the project; polling projects() waits until the server holds it.
        waitFor(() -> projects().size() > 0);
        JsonObject saved = projects().get(0).getAsJsonObject();
        assertEquals("Ring road culvert", saved.get("name").getAsString());
        assertEquals("PWD Division Pune", saved.get("officeName").getAsString());
        assertEquals("Wagholi", saved.get("village").getAsString());
        assertEquals("Wagholi, Pune", saved.get("projectAddress").getAsString());
        JsonArray docs = saved.getAsJsonArray("getDocument");
        assertEquals(2, docs.size());
        assertEquals("Work order", docs.get(0).getAsJsonObject().get("docType").getAsString());
        // The uploaded PDF is stored under /files/ConsumerProject/, the same place register()
        // points its document to.
        assertTrue(docs.get(1).getAsJsonObject().get("docPath").getAsString().contains("/files/ConsumerProject/"));

        // The success dialog follows the save reply; waiting for its tvName avoids reading an
        // earlier dialog.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvName) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.str_your_project_is_registered_successfully),
                ((TextView) success.findViewById(R.id.tvName)).getText().toString());
        // Confirming opens the project list and finishes the registration screen.
        success.findViewById(R.id.btnYes).performClick();
        assertEquals(ActivityRegisterProjectList.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFormIsRefused() {
        ActivityProjectRegistration activity = Robolectric.buildActivity(ActivityProjectRegistration.class).setup().get();
        Spinner category = activity.findViewById(R.id.ssp_project);
        waitFor(() -> category.getAdapter() != null && category.getAdapter().getCount() > 4);
        // With nothing chosen, submit stops at the project type check, shown in a snackbar, and
        // nothing reaches the server.
        tap(activity, R.id.btnSubmit);
        assertEquals(activity.getString(R.string.str_plz_select_project_type), snackbar(activity));
        assertEquals(0, projects().size());
    }

    @Test
    public void listPagesAndSearchesFromFourCharacters() throws Exception {
        // Twelve projects are registered, eleven road stretches and one culvert, so more than one
        // page is needed to see them all.
        for (int k = 1; k <= 11; k++) register("Road stretch " + k, "PWD-" + k);
        register("Culvert at Wagholi", "PWD-12");
        ActivityRegisterProjectList activity = Robolectric.buildActivity(ActivityRegisterProjectList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvProject);
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
        // Scrolling to the last row loads the next page, bringing the count to all twelve.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        EditText search = activity.findViewById(R.id.edtProjectName);
        // Four characters, "Culv", filter the list to the one culvert.
        search.setText("Culv");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // "Roa" has only three characters, so the list keeps its earlier single row instead of
        // searching again.
        search.setText("Roa");
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Clearing the search brings back the paged list.
        search.setText("");
        waitFor(() -> list.getAdapter().getItemCount() >= 10);
    }

    @Test
    public void viewsProjectFromList() throws Exception {
        register("Ring road culvert", "PWD-17");
        ActivityRegisterProjectList list = Robolectric.buildActivity(ActivityRegisterProjectList.class).setup().get();
        View row = firstRow(list);
        row.findViewById(R.id.linearMain).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // Tapping the row body opens the form with ACTION "V" for viewing; the edit icon used in
        // the next test sends "E".
        assertEquals("V", open.getStringExtra("ACTION"));

        ActivityProjectRegistration activity = Robolectric.buildActivity(ActivityProjectRegistration.class, open).setup().get();
        // The form fills from the server asynchronously; a shown construction spinner with a
        // selection past the first entry is taken as the sign it has loaded.
        waitFor(() -> activity.findViewById(R.id.ssp_construction).isShown()
                && ((Spinner) activity.findViewById(R.id.ssp_construction)).getSelectedItemPosition() > 0);
        assertEquals("Ring road culvert", text(activity, R.id.editProjectName));
        assertEquals("Pune", text(activity, R.id.tvDistrict));
        assertEquals("PWD Division Pune", text(activity, R.id.tvOffice));
        // In view mode the fields are disabled, submit is hidden, and document rows have no delete
        // icon.
        assertFalse(activity.findViewById(R.id.editProjectName).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.btnSubmit).getVisibility());
        RecyclerView documents = activity.findViewById(R.id.rcUploadDocument);
        assertEquals(1, documents.getAdapter().getItemCount());
        View document = documents.getChildAt(0);
        assertEquals(View.GONE, document.findViewById(R.id.imgDelete).getVisibility());
        // Viewing a document opens VisitFilesWebView with the file's full server URL in the link
        // extra.
        document.findViewById(R.id.imgView).performClick();
        Intent file = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisitFilesWebView.class.getName(), file.getComponent().getClassName());
        assertEquals(server.url() + "/files/ConsumerProject/order.png", file.getStringExtra("link"));
        VisitFilesWebView viewer = Robolectric.buildActivity(VisitFilesWebView.class, file).setup().get();
        assertEquals(viewer.getString(R.string.str_document), text(viewer, R.id.tvToolbarTitle));
    }

    @Test
    public void editsProjectFromList() throws Exception {
        register("Ring road culvert", "PWD-17");
        ActivityRegisterProjectList list = Robolectric.buildActivity(ActivityRegisterProjectList.class).setup().get();
        View edit = firstRow(list).findViewById(R.id.imgEdit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("E", open.getStringExtra("ACTION"));

        ActivityProjectRegistration activity = Robolectric.buildActivity(ActivityProjectRegistration.class, open).setup().get();
        Spinner construction = activity.findViewById(R.id.ssp_construction);
        waitFor(() -> construction.getSelectedItemPosition() > 0);
        // Edit mode keeps the fields enabled, unlike view mode.
        assertTrue(activity.findViewById(R.id.editRequireQuantity).isEnabled());
        ((Spinner) activity.findViewById(R.id.ssp_project)).setSelection(1, false);
        // Changing the category to index 1 reloads the construction types; waiting for
        // "Residential house" as the second entry ensures the new list is in place before it is
        // selected.
        waitFor(() -> "Residential house".equals(construction.getAdapter().getItem(1)));
        construction.setSelection(1);
        type(activity, R.id.editRequireQuantity, "60");
        tap(activity, R.id.btnSubmit);
        // The wait is on the saved quantity, because an update leaves the number of projects
        // unchanged.
        waitFor(() -> projects().get(0).getAsJsonObject().get("estimatedQuantityInTon").getAsDouble() == 60.0);
        assertEquals(1, projects().size());
        assertFalse(projects().get(0).getAsJsonObject().get("isDepartmentProject").getAsBoolean());
        assertEquals(1, projects().get(0).getAsJsonObject().getAsJsonArray("getDocument").size());
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvName) != null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.str_your_project_is_updated_successfully),
                ((TextView) success.findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void removesNewlyAddedDocumentWhileEditing() throws Exception {
        register("Ring road culvert", "PWD-17");
        ActivityRegisterProjectList list = Robolectric.buildActivity(ActivityRegisterProjectList.class).setup().get();
        firstRow(list).findViewById(R.id.imgEdit).performClick();
        ActivityProjectRegistration activity = Robolectric.buildActivity(ActivityProjectRegistration.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> ((Spinner) activity.findViewById(R.id.ssp_construction)).getSelectedItemPosition() > 0);
        // Adds two images, Site plan and Estimate, to the one document the project already has,
        // for three rows; the files are named by first letter, S.png and E.png.
        for (String name : new String[] {"Site plan", "Estimate"}) {
            type(activity, R.id.editDocument, name);
            type(activity, R.id.editDocumentNumber, "N-1");
            tap(activity, R.id.editDocumentFile);
            sheetOption(R.id.tvChooseImage);
            Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo(name.charAt(0) + ".png")));
            idle();
            tap(activity, R.id.btnAdd);
        }
        RecyclerView documents = activity.findViewById(R.id.rcUploadDocument);
        // Rows are counted as laid-out children so that the third row can be fetched.
        waitFor(() -> documents.getChildCount() == 3);
        // Deleting the third, newest row asks for confirmation, and the positive button removes
        // it.
        documents.getChildAt(2).findViewById(R.id.imgDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(2, documents.getAdapter().getItemCount());
        tap(activity, R.id.btnSubmit);
        // The saved project then holds the original work order and the new site plan, in that
        // order.
        waitFor(() -> projects().get(0).getAsJsonObject().getAsJsonArray("getDocument").size() == 2);
        JsonArray docs = projects().get(0).getAsJsonObject().getAsJsonArray("getDocument");
        assertEquals("Work order", docs.get(0).getAsJsonObject().get("docType").getAsString());
        assertEquals("Site plan", docs.get(1).getAsJsonObject().get("docType").getAsString());
        assertEquals("S.png", docs.get(1).getAsJsonObject().get("filename").getAsString());
    }

    @Test
    public void privateWorkTabRegistersProject() throws Exception {
        ActivityRegisterProject activity = Robolectric.buildActivity(ActivityRegisterProject.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Private Work", tabs.getTabAt(0).getText().toString());
        View form = workForm(activity, PrivateWorkFragment.class);
        fillWorkForm(activity, form, "Farm house", "Residential house");
        tap(form, R.id.btnSubmit);
        waitFor(() -> projects().size() > 0);
        JsonObject saved = projects().get(0).getAsJsonObject();
        assertEquals("Farm house", saved.get("name").getAsString());
        assertFalse(saved.get("isDepartmentProject").getAsBoolean());
        // The uploaded site image is stored under /files/ConsumerProject/.
        assertTrue(saved.getAsJsonArray("getDocument").get(0).getAsJsonObject().get("docPath").getAsString().contains("/files/ConsumerProject/"));
        // Waits for the success dialog's button, then confirms it to reach the project list.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnYes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertEquals(ActivityRegisterProjectList.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publicWorkTabRegistersProject() throws Exception {
        ActivityRegisterProject activity = Robolectric.buildActivity(ActivityRegisterProject.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Selecting the public tab and idling lets its fragment attach and show its form.
        tabs.getTabAt(1).select();
        idle();
        assertEquals("Public Work", tabs.getTabAt(1).getText().toString());
        View form = workForm(activity, PublicWorkFragment.class);
        // Department and office belong only to the public form and are chosen before the shared
        // fields.
        choose(form, R.id.tvDepartment, "Rural Development Department");
        choose(form, R.id.tvOffice, "Zilla Parishad Pune");
        ((EditText) form.findViewById(R.id.editProjectCode)).setText("ZP-4");
        fillWorkForm(activity, form, "School building", "Public building");
        ((EditText) form.findViewById(R.id.editRequireQuantity)).setText(".");
        tap(form, R.id.btnSubmit);
        waitFor(() -> activity.getString(R.string.str_plz_enter_total_required_quantity).equals(snackbar(activity)));
        assertEquals(0, projects().size());
        ((EditText) form.findViewById(R.id.editRequireQuantity)).setText("30");
        tap(form, R.id.btnSubmit);
        waitFor(() -> projects().size() > 0);
        JsonObject saved = projects().get(0).getAsJsonObject();
        assertEquals("School building", saved.get("name").getAsString());
        assertEquals("Zilla Parishad Pune", saved.get("officeName").getAsString());
        assertEquals("ZP-4", saved.get("projectCode").getAsString());
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnYes) != null);
    }

    /** The forms' pickers show the list they hold when tapped, so a tap waits for the list to arrive. */
    private static void choose(View form, int field, String item) {
        // Each attempt dismisses any open picker and taps the field again, so a picker opened
        // before its list loaded is replaced by one that shows the loaded list.
        waitFor(() -> {
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            if (shown != null) shown.dismiss();
            tap(form, field);
            return pickable(item);
        });
        pick(item);
    }

    /**
     * Returns the view of the attached fragment of the given type, after asserting that its submit
     * button is on screen.
     */
    private static View workForm(ActivityRegisterProject activity, Class<?> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                assertTrue(f.requireView().findViewById(R.id.btnSubmit).isShown());
                return f.requireView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The fields both work forms share: place, name, type, quantity, contractor, site on the map, document. */
    private void fillWorkForm(Activity activity, View form, String name, String constructionType) throws Exception {
        // District, taluka and village are chosen in that order, and choose retries each field
        // until its list holds the entry.
        choose(form, R.id.tvDistrict, "Pune");
        choose(form, R.id.tvTaluka, "Haveli");
        choose(form, R.id.tvVillage, "Wagholi");
        ((EditText) form.findViewById(R.id.editProjectName)).setText(name);
        choose(form, R.id.tvConstruction, constructionType);
        ((EditText) form.findViewById(R.id.editRequireQuantity)).setText("30");
        ((EditText) form.findViewById(R.id.editContractorName)).setText("Patil Constructions");
        ((EditText) form.findViewById(R.id.editContractorNo)).setText("9822054321");
        // The same map round trip as in the department form, with the returned address then
        // checked in the field.
        tap(form, R.id.editSiteAddress);
        Intent map = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(activity).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("LATITUDE", 18.58)
                .putExtra("LONGITUDE", 73.97).putExtra("MAP_ADDRESS", "Wagholi, Pune"));
        idle();
        assertEquals("Wagholi, Pune", ((TextView) form.findViewById(R.id.editSiteAddress)).getText().toString());
        // The upload field's sheet leads to the gallery, whose reply is the PNG from photo(); the
        // field then shows the file name.
        tap(form, R.id.editUpload);
        sheetOption(R.id.tvChooseImage);
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo("site.png")));
        idle();
        assertEquals("site.png", ((TextView) form.findViewById(R.id.editUpload)).getText().toString());
    }

    @Test
    public void mapOpensOnCallersPointAndSearchesPlaces() {
        Intent open = new Intent(context, MapActivity.class).putExtra("extra_text", "18.58").putExtra("extra_text1", "73.97");
        MapActivity map = Robolectric.buildActivity(MapActivity.class, open).setup().get();
        assertEquals(map.getString(R.string.str_view_map), text(map, R.id.tvToolbarTitle));
        tap(map, R.id.destination);
        Intent search = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(AutocompleteActivity.class.getName(), search.getComponent().getClassName());
    }

    /** A department project with one document, registered for the user at the stand-in. */
    private void register(String name, String code) throws Exception {
        // Posts the save JSON straight to the server as this user, with id 0 and flag "i",
        // bypassing the form; when isSuccess is false, the assertion message carries the whole
        // reply.
        JsonObject reply = user.call(server, "/mineral-mapping/consumer-project/save-update-consumer-project_v1", "POST",
                "{\"id\":0,\"flag\":\"i\",\"projectName\":\"" + name + "\",\"projectCode\":\"" + code + "\",\"categoryId\":3,"
                        + "\"projectType\":4,\"isDepartmentProject\":true,\"districtId\":1,\"talukaId\":1,\"censusId\":101,"
                        + "\"departmentId\":1,\"office_DeptId\":11,\"estimatedQuantityInTon\":45.5,\"gutNo\":\"112/3\","
                        + "\"contractorName\":\"Shinde Builders\",\"contractorMobileNo\":\"9822012345\",\"latitude\":18.58,"
                        + "\"longitude\":73.97,\"projectAddress\":\"Wagholi, Pune\",\"insertDocuments\":[{\"id\":0,"
                        + "\"docType\":\"Work order\",\"docNo\":\"WO-1\",\"docPath\":\"" + server.url()
                        + "/files/ConsumerProject/order.png\",\"filename\":\"order.png\"}]}");
        assertTrue(reply.toString(), reply.getAsJsonObject("responseData").get("isSuccess").getAsBoolean());
    }

    /**
     * Waits until the list has data and a laid-out child, then returns the first row view.
     */
    private static View firstRow(ActivityRegisterProjectList activity) {
        RecyclerView list = activity.findViewById(R.id.rvProject);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads up to 50 projects from page 1 of the user's project details; any failure becomes an
     * AssertionError, so the call works inside waitFor lambdas, which cannot throw checked
     * exceptions.
     */
    private JsonArray projects() {
        try {
            return user.call(server, "/mineral-mapping/consumer-project/get-project-details?NoPage=1&RowsPerPage=50", "GET", null)
                    .getAsJsonObject("responseData").getAsJsonArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Writes a 40 by 30 PNG to the cache directory and returns a content URI from the app's
     * FileProvider authority, as a gallery reply would carry.
     */
    private Uri photo(String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return FileProvider.getUriForFile(context, "com.talnono.consumer.provider", file);
    }

    /**
     * Writes only a PDF header line and end marker, enough for a file whose content starts like a
     * PDF.
     */
    private Uri pdf(String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
        }
        return FileProvider.getUriForFile(context, "com.talnono.consumer.provider", file);
    }

    /**
     * Clicks an option in the latest dialog, which must be a BottomSheetDialog or the cast fails.
     */
    private static void sheetOption(int id) {
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(id).performClick();
        idle();
    }

    /**
     * Each tap runs idle() so that handlers and posted work finish before the next step.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void tap(View form, int id) {
        form.findViewById(id).performClick();
        idle();
    }

    /**
     * No idle() here: the typed value is read later, on submit or add.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The searchable spinner's list that is showing. */
    private static ListView shownList() {
        // Null when no alert dialog exists or the latest one is closed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        return find(dialog.getWindow().getDecorView(), ListView.class);
    }

    /**
     * True only when a picker list is open and holds an item equal to the text.
     */
    private static boolean pickable(String item) {
        ListView list = shownList();
        if (list == null) return false;
        for (int k = 0; k < list.getAdapter().getCount(); k++) if (item.equals(list.getAdapter().getItem(k))) return true;
        return false;
    }

    /**
     * Asserts that the item is pickable, then clicks its position, passing the list's child at
     * that index as the row view and the index as the id.
     */
    private static void pick(String item) {
        assertTrue(item, pickable(item));
        ListView list = shownList();
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            if (item.equals(list.getAdapter().getItem(k))) {
                list.performItemClick(list.getChildAt(k), k, k);
                idle();
                return;
            }
        }
    }

    /**
     * Depth-first search for the first view of the type, the root included, or null when there is
     * none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                T found = find(((ViewGroup) view).getChildAt(k), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Package-visible wrapper over AppDriver.waitUntil with a generic label.
     */
    static void waitFor(BooleanSupplier condition) {
        AppDriver.waitUntil("the condition", condition);
    }
}
