/*
 * Checks how the messaging service handles incoming intents, each built directly and run through
 * Robolectric's create and startCommand. One test shows that a message with a title and text
 * becomes a single notification that opens SplashActivity. Another shows that a new token arriving
 * while the app context is null still reaches the backend with the next login. A third shows that
 * a "logout" message is broadcast locally only while a mobile number is set, and posts no
 * notification. The static userMobile is cleared after each test.
 */
package com.utilities.godmusic.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import backend.BackendServer;

import com.utilities.godmusic.R;
import com.utilities.godmusic.TestApp;
import com.utilities.godmusic.app.GodMusic;
import com.utilities.godmusic.mvvm.model.UserProfileData;
import com.utilities.godmusic.ui.activity.DisclaimerActivity;
import com.utilities.godmusic.ui.activity.LoginActivity;
import com.utilities.godmusic.ui.activity.SplashActivity;


import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @After
    public void tearDown() {
        // userMobile is static, so the logout test's value would otherwise carry into later tests.
        UserProfileData.userMobile = null;
    }

    /**
     * Builds a MESSAGING_EVENT intent with title and message extras and runs it through the
     * service's create and startCommand; a null extra is put into the intent as given.
     */
    private static void deliver(String title, String message) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", title).putExtra("message", message);
        Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aMessageShowsANotificationThatOpensTheApp() {
        // the app was open and is now in the background
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        Robolectric.buildActivity(DisclaimerActivity.class).setup();
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // This first message has no text and must add no notification, since exactly one is
        // counted below.
        deliver("New album", null);
        deliver("New album", "Listen now");
        Context context = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("New album", shown.get(0).extras.getString(NotificationCompat.EXTRA_TITLE));
        assertEquals("Listen now", shown.get(0).extras.getString(NotificationCompat.EXTRA_TEXT));
        // getSavedIntent reads the intent held inside the notification's PendingIntent.
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        // Creating SplashActivity from that intent must not finish it at once.
        assertFalse(Robolectric.buildActivity(SplashActivity.class, opens).create().get().isFinishing());
    }

    @Test
    public void aNewTokenIsKeptAndSentWithTheNextLogin() throws Exception {
        // Only this test starts a backend, because the token has to reach a server; the finally
        // block stops it even when an assertion fails.
        BackendServer server = TestApp.startBackend();
        try {
            // a token may come while the app has no activity
            GodMusic.appContext = null;
            // A NEW_TOKEN intent with a token extra goes through the same create and startCommand
            // path as messages.
            Intent token = new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-2");
            Robolectric.buildService(MessagingService.class, token).create().startCommand(0, 1);
            LoginActivity login = TestApp.open(LoginActivity.class, new Intent());
            ((TextView) login.findViewById(R.id.mobileNumber)).setText("9000000001");
            ((TextView) login.findViewById(R.id.password)).setText("asha1234");
            login.findViewById(R.id.signin).performClick();
            TestApp.idle();
            // The backend holds the token sent with this login, so the service kept it although it
            // arrived with no app context.
            assertEquals("token-2", server.token(1));
        } finally {
            TestApp.stop(server);
        }
    }

    @Test
    public void aLogoutMessageIsBroadcastOnlyWhileSomeoneIsLoggedIn() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        // Records the status extra of every LOGOUT_RECEIVER broadcast sent through the local
        // broadcast manager.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getStringExtra("status"));
            }
        }, new IntentFilter("LOGOUT_RECEIVER"));
        deliver("logout", "bye");
        // With userMobile null the logout message produces no broadcast.
        assertEquals(0, received.size());
        UserProfileData.userMobile = "9000000001";
        deliver("logout", "bye");
        // Exactly one broadcast, with status "logout"; the next line also shows that neither
        // message posted a notification.
        assertEquals(List.of("logout"), received);
        assertEquals(0, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }
}
