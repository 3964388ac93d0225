/*
 * Checks ActivityNotification and MyFirebaseMessagingService under Robolectric against the shared
 * StubServer, with a StubLogin made before each test. The first test files eleven complaints
 * through the server API and then expects the list to hold twelve notifications. The second feeds
 * a data message to the service and checks the single posted notification, its channel and its
 * title. It then builds the list activity from the Intent behind the notification's tap.
 */
package com.talnono.consumer.notification;

import com.talnono.consumer.AppDriver;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.talnono.consumer.R;
import com.talnono.consumer.complaint_view.StubLogin;
import com.talnono.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The notification list and the push message, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    private StubServer server;
    private StubLogin user;
    private Context context;

    @Before
    public void logIn() throws Exception {
        server = StubServer.shared();
        context = RuntimeEnvironment.getApplication();
        user = StubLogin.as(server, context);
    }

    @Test
    public void listShowsMyNotificationsPageByPage() throws Exception {
        // Each pass files one complaint as this user through the server API, numbered 1 to 11 in
        // subject and message.
        for (int k = 1; k <= 11; k++) {
            user.call(server, "/mineral-project/sand-policy/save-upate-complaint", "POST",
                    "{\"id\":0,\"subject\":\"Complaint " + k + "\",\"message\":\"Details of complaint " + k + "\",\"complaintTypeId\":1}");
        }
        ActivityNotification list = Robolectric.buildActivity(ActivityNotification.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerviewNotification);
        // Both checks are needed, because the adapter count can reach twelve before RecyclerView
        // has laid out a child to read.
        waitFor(() -> rows.getAdapter().getItemCount() == 12 && rows.getChildCount() > 0);
        TextView title = rows.getChildAt(0).findViewById(R.id.textViewDesc);
        TextView date = rows.getChildAt(0).findViewById(R.id.textViewDate);
        assertEquals("Complaint registered", title.getText().toString());
        // The date is checked only for a year beginning with "20", so its exact format is left
        // open.
        assertTrue(date.getText().toString().startsWith("20"));
    }

    @Test
    public void pushMessageShowsNotificationThatOpensTheList() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Only data entries are set, with no notification payload; the Title entry is expected
        // back as the notification's EXTRA_TITLE.
        service.onMessageReceived(new RemoteMessage.Builder("consumer@fcm").addData("NotificationId", "2")
                .addData("Title", "Complaint 1001 answered").addData("Sender", "Office").addData("message", "We are checking the trip.")
                .addData("time", "2026-12-16 10:00").addData("complaintID", "1001").build());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The channel named by the posted notification must be registered with the manager.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
        assertEquals("Complaint 1001 answered", shown.extras.getString(Notification.EXTRA_TITLE));

        // getSavedIntent reads the Intent held by the PendingIntent without sending it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ActivityNotification.class.getName(), tap.getComponent().getClassName());
        ActivityNotification list = Robolectric.buildActivity(ActivityNotification.class, tap).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerviewNotification);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
    }

    /**
     * Delegates to AppDriver.waitUntil with a generic label for failure messages.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) {
        AppDriver.waitUntil("the condition", condition);
    }
}
