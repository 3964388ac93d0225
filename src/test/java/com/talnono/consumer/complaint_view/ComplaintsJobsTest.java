/*
 * Exercises the complaint screens end to end against StubServer in Robolectric. It covers
 * registering a complaint with a photo, the complaint list, the chat conversation, closed
 * complaints and the full-screen photo viewer. Each test logs in a new user through StubLogin,
 * drives the activities, and checks the results on screen and by reading the server back as that
 * user. Helpers fill the form, answer the attach dialog and gallery with a generated 40x30 PNG,
 * and click after advancing the clock. The @After step lets the last snackbar go, so no message
 * carries into the next test.
 */
package com.talnono.consumer.complaint_view;

import com.talnono.consumer.AppDriver;
import static com.talnono.consumer.AppDriver.idle;
import static com.talnono.consumer.AppDriver.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnono.consumer.R;
import com.talnono.consumer.utils.Local_Image_viewer;
import com.talnono.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

/** The complaint jobs as the dashboard opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsJobsTest {
    /**
     * One server from StubServer.shared() serves the whole class. Tests keep apart because each
     * logs in a user with a new mobile number, not by resetting the server.
     */
    private static StubServer server;
    private Context context;
    /**
     * Set per test: its userId filters the complaint lists, and its accessToken signs the direct
     * server calls.
     */
    private StubLogin user;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
    }

    @Before
    public void logIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Also marks Wi-Fi connected and writes the login preferences the screens read, so this
        // runs before any activity is built.
        user = StubLogin.as(server, context);
    }

    /**
     * The last snackbar runs out. Material's SnackbarManager outlives the test: one left current
     * makes the next test's message wait behind its exit, held only weakly, and a GC can drop it.
     */
    @After
    public void letTheLastMessageGo() {
        AppDriver.letMessageGo();
    }

    @Test
    public void raisesComplaintWithStampedPhoto() throws Exception {
        Complaints_Activity activity = Robolectric.buildActivity(Complaints_Activity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tab 0 holds the registration form (fill reads fragment 0), and tab 1 holds the list,
        // selected in listOpensConversation.
        assertEquals(2, tabs.getTabCount());
        FirstFragment form = fill(activity, "Sand not delivered", "The booked sand did not arrive today.");

        // The choose-file button raises the attach dialog that pickPhoto answers next; pickPhoto
        // takes the latest alert dialog, so no other dialog may come between.
        form.requireView().findViewById(R.id.btnChooseFile).performClick();
        pickPhoto(activity, "site.png");
        RecyclerView attached = form.requireView().findViewById(R.id.rvAttachLayout);
        assertEquals(1, attached.getAdapter().getItemCount());

        // Uses click rather than performClick, so the submit lands after the screen's double-tap
        // guard has passed.
        click(form.requireView().findViewById(R.id.btn_submit));
        // Waits on the server, not the screen: the submit goes out asynchronously, and the
        // complaint list reads back what was saved.
        waitFor(() -> complaints().size() > 0);
        JsonObject saved = complaints().get(0).getAsJsonObject();
        assertEquals("Sand not delivered", saved.get("subject").getAsString());
        // The saved token opens the conversation, whose first entry holds the typed details and
        // the uploaded photo's path.
        JsonObject first = conversation(saved.get("token").getAsInt()).get(0).getAsJsonObject();
        assertEquals("The booked sand did not arrive today.", first.get("message").getAsString());
        assertTrue(first.get("imagePath").getAsString().contains("/files/Complaint/"));
        waitFor(() -> snackbar(activity) != null);
        assertEquals(activity.getString(R.string.str_complaint_reg_successfully), snackbar(activity));
    }

    @Test
    public void shortSubjectIsRefused() {
        Complaints_Activity activity = Robolectric.buildActivity(Complaints_Activity.class).setup().get();
        FirstFragment form = fill(activity, "Sand", "The booked sand did not arrive today.");
        click(form.requireView().findViewById(R.id.btn_submit));
        assertEquals(activity.getString(R.string.str_enter_subject_more_5), snackbar(activity));
    }

    @Test
    public void listOpensConversation() throws Exception {
        // Raised directly on the server as this user, so the list tab must fetch it itself.
        int token = raise("Wrong quantity", "Only half of the sand came.");
        Complaints_Activity activity = Robolectric.buildActivity(Complaints_Activity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        RecyclerView list = activity.findViewById(R.id.myList);
        // The adapter, its count and a laid-out child are all awaited, because the row is then
        // read as a view, not from the adapter.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals(String.valueOf(token), ((TextView) row.findViewById(R.id.txt_complaint_no)).getText().toString());
        assertEquals("Open", ((TextView) row.findViewById(R.id.txt_status)).getText().toString());

        // View more opens ChatActivity and passes the token and status as string extras, both
        // checked below.
        row.findViewById(R.id.txtViewMore).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(String.valueOf(token), opened.getStringExtra("TokenNo"));
        assertEquals("Open", opened.getStringExtra("Status"));
    }

    @Test
    public void conversationSendsTextAndPhoto() throws Exception {
        int token = raise("Wrong quantity", "Only half of the sand came.");
        // The last argument is false here and true in closedComplaintIsReadOnly, where the chat
        // becomes read-only.
        server.replyToComplaint(token, "We are checking the trip.", false);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, chatIntent(token, "Open")).setup();
        ChatActivity chat = controller.get();
        ListView messages = chat.findViewById(R.id.messagesContainer);
        // Two messages: the complaint itself and the server's reply.
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 2);
        assertEquals("We are checking the trip.", messageText(messages, 1));
        // getView with a null convertView inflates a fresh row for position 1, so its image slots
        // can be checked off screen.
        View reply = messages.getAdapter().getView(1, null, messages);
        // A text-only reply hides every image slot and the image content block.
        assertEquals(View.GONE, reply.findViewById(R.id.img_second).getVisibility());
        assertEquals(View.GONE, reply.findViewById(R.id.img_third).getVisibility());
        assertEquals(View.GONE, reply.findViewById(R.id.img_fourth).getVisibility());
        assertEquals(View.GONE, reply.findViewById(R.id.contentWithImage).getVisibility());

        EditText edit = chat.findViewById(R.id.messageEdit);
        edit.setText("Please send the rest.");
        // A tap on the attach icon at the end of the field.
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100000f, 10f, 0));
        // The attach dialog is answered with a photo named slip.png, which the send below uploads
        // with the text.
        pickPhoto(chat, "slip.png");
        click(chat.findViewById(R.id.chatSendButton));
        // Counted on the server: complaint, reply and this message make three.
        waitFor(() -> conversation(token).size() == 3);
        JsonObject sent = conversation(token).get(2).getAsJsonObject();
        assertEquals("Please send the rest.", sent.get("message").getAsString());
        assertTrue(sent.get("imagePath").getAsString().contains("/files/Complaint/"));
        // The open chat's list has also grown to three without being reopened.
        assertEquals(3, messages.getAdapter().getCount());
        controller.pause().stop().destroy();
    }

    @Test
    public void closedComplaintIsReadOnly() throws Exception {
        int token = raise("Wrong quantity", "Only half of the sand came.");
        // true closes the complaint, so the chat opens with status "Close".
        server.replyToComplaint(token, "The rest was delivered.", true);
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, chatIntent(token, "Close")).setup();
        ChatActivity chat = controller.get();
        ListView messages = chat.findViewById(R.id.messagesContainer);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 2);
        // A closed complaint hides both the input field and the send button.
        assertEquals(View.GONE, chat.findViewById(R.id.messageEdit).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.chatSendButton).getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void photoOpensFullScreen() throws Exception {
        // The photo is uploaded first, and its returned URL becomes the complaint's imagePath, so
        // the single message carries an image.
        int token = raise("Damaged load", "The sand was wet.", upload(photo("proof.png")));
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, chatIntent(token, "Open")).setup();
        ChatActivity chat = controller.get();
        ListView messages = chat.findViewById(R.id.messagesContainer);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 1);
        View row = messages.getAdapter().getView(0, null, messages);
        // A message with one image shows it in the first slot.
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_first).getVisibility());
        row.findViewById(R.id.img_first).performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        assertEquals(Local_Image_viewer.class.getName(), opened.getComponent().getClassName());
        controller.pause().stop().destroy();

        // Built from the very intent the chat started, so the viewer gets whatever extras the chat
        // put on it.
        Local_Image_viewer viewer = Robolectric.buildActivity(Local_Image_viewer.class, opened).setup().get();
        ImageView image = viewer.findViewById(R.id.image);
        // The 40x30 photo, not the square placeholder or error bitmap.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() * 3
                == ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() * 4);
        // The loaded photo is shown with FIT_CENTER scaling.
        assertEquals(ImageView.ScaleType.FIT_CENTER, image.getScaleType());
    }

    // ---- helpers ----

    /** The registration tab with the first complaint type chosen and the texts typed. */
    private static FirstFragment fill(Complaints_Activity activity, String subject, String details) {
        // Fragment 0 is the registration tab.
        FirstFragment form = (FirstFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Spinner type = form.requireView().findViewById(R.id.spnr_complaint_type);
        // Waits until an entry exists beyond position 0, because position 1 is selected next.
        waitFor(() -> type.getAdapter().getCount() > 1);
        // Selects without animation, and idle lets the selection listener run before the texts are
        // typed.
        type.setSelection(1, false);
        idle();
        ((EditText) form.requireView().findViewById(R.id.edt_subject)).setText(subject);
        ((EditText) form.requireView().findViewById(R.id.edt_details)).setText(details);
        return form;
    }

    private int raise(String subject, String details) throws Exception {
        // An empty imagePath raises a complaint with no photo.
        return raise(subject, details, "");
    }

    private int raise(String subject, String details, String imagePath) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("id", 0);
        body.addProperty("subject", subject);
        body.addProperty("message", details);
        body.addProperty("complaintFrom", user.userId);
        // Status is sent as the string "1", while complaintTypeId 1 is a number.
        body.addProperty("status", "1");
        body.addProperty("imagePath", imagePath);
        body.addProperty("complaintTypeId", 1);
        // Saved as this user directly, not through the screens. The returned token is the
        // complaintId of the first responseData entry.
        JsonObject reply = user.call(server, "/mineral-project/sand-policy/save-upate-complaint", "POST", body.toString());
        return reply.getAsJsonArray("responseData").get(0).getAsJsonObject().get("complaintId").getAsInt();
    }

    /** A photo uploaded as the app uploads one; its URL. */
    private String upload(File file) throws Exception {
        // The folder name goes in the DirName part and the file in the files part, under its own
        // file name.
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("DirName", "Complaint")
                .addFormDataPart("files", file.getName(), RequestBody.create(MultipartBody.FORM, java.nio.file.Files.readAllBytes(file.toPath())))
                .build();
        Request request = new Request.Builder().url(server.url() + "/mineral-mapping/uploads/upload-photo")
                .header("Authorization", "Bearer " + user.accessToken).post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The server answers with the photo's URL as the string in responseData.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("responseData").getAsString();
        }
    }

    private JsonArray complaints() {
        // With Token=0 the list endpoint returns this user's complaints under data; page 1 with
        // 100 rows covers every complaint a test raises.
        return list("?Token=0&Search=&ComplaintTypeId=0&Status=0&PageNo=1&RowsPerPage=100&UserId=" + user.userId)
                .getAsJsonObject("responseData").getAsJsonArray("data");
    }

    private JsonArray conversation(int token) {
        // With a complaint's token, the same endpoint returns that conversation's messages under
        // data1.
        return list("?Token=" + token + "&Search=&ComplaintTypeId=0&Status=0&PageNo=1&RowsPerPage=100&UserId=" + user.userId)
                .getAsJsonObject("responseData").getAsJsonArray("data1");
    }

    /**
     * Checked exceptions are wrapped in AssertionError, so complaints and conversation can be
     * called inside BooleanSupplier lambdas, which cannot throw them.
     */
    private JsonObject list(String query) {
        try {
            return user.call(server, "/mineral-project/sand-policy/get-complaint-list" + query, "GET", null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Carries the same "TokenNo" and "Status" string extras the list row puts on the intent it
     * starts.
     */
    private Intent chatIntent(int token, String status) {
        return new Intent(context, ChatActivity.class).putExtra("TokenNo", String.valueOf(token)).putExtra("Status", status);
    }

    private static String messageText(ListView list, int position) {
        // Inflates the row afresh through the adapter, so a message can be read whether or not it
        // is on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.txtMessage)).getText().toString();
    }

    /** Answers the attach dialog with "choose photo" and the gallery with a photo of this name. */
    private void pickPhoto(Activity activity, String name) throws Exception {
        // Takes the most recently shown alert dialog, so the attach dialog must be the last one
        // raised before this call.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(choice).clickOnItem(0);
        idle();
        // The gallery request the activity started for a result; answering it below completes the
        // pick.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Each test has its own data folder; FileProvider would keep the folders of the first.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // The authority must be the one the app's FileProvider declares. The photo is written to
        // the cache directory just before.
        Uri uri = FileProvider.getUriForFile(context, "com.talnono.consumer.provider", photo(name));
        // Replies RESULT_OK with the content URI as the intent data, as a gallery would, and idle
        // lets the screen handle it.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    private File photo(String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        // 40 by 30 pixels gives a 4:3 ratio. The viewer check tests width*3 == height*4 (40*3 =
        // 120 = 30*4), which a square bitmap fails.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A tap after the screens' one-second double-tap guard. */
    private static void click(View view) {
        // Two seconds is past the one-second guard even when the previous click came just before.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        idle();
    }

    static void waitFor(BooleanSupplier condition) {
        // Polls through AppDriver.waitUntil, which gets a fixed label since these waits need no
        // description of their own.
        AppDriver.waitUntil("the condition", condition);
    }
}
