package com.utilities.godmusic.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.utilities.godmusic.mvvm.model.UserProfileData;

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
        UserProfileData.userMobile = null;
    }

    private static void deliver(String title, String message) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", title).putExtra("message", message);
        Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aMessageShowsANotification() {
        deliver("New album", "Listen now");
        Context context = RuntimeEnvironment.getApplication();
        List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Listen now", shown.get(0).extras.getString(NotificationCompat.EXTRA_TEXT));
    }

    @Test
    public void aLogoutMessageIsBroadcastOnlyWhileSomeoneIsLoggedIn() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getStringExtra("status"));
            }
        }, new IntentFilter("LOGOUT_RECEIVER"));
        deliver("logout", "bye");
        assertEquals(0, received.size());
        UserProfileData.userMobile = "9000000001";
        deliver("logout", "bye");
        assertEquals(List.of("logout"), received);
        assertEquals(0, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
    }
}
