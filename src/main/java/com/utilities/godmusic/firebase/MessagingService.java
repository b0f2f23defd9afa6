/*
 * Firebase Cloud Messaging service that stores each new registration token in default
 * SharedPreferences under "device_token" and handles data messages. A data message whose title is
 * "logout" becomes a local LOGOUT_RECEIVER broadcast, sent only while UserProfileData holds a
 * non-empty mobile number. Any other data message with both a title and a message becomes a
 * notification on the channel named by R.string.channel_id. Tapping it opens the app's launch
 * intent unless GodMusic reports that an activity has resumed. Messages without a data payload are
 * ignored.
 */
package com.utilities.godmusic.firebase;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.utilities.godmusic.R;
import com.utilities.godmusic.app.GodMusic;
import com.utilities.godmusic.mvvm.model.UserProfileData;

import java.util.Map;

import kotlin.Lazy;

public final class MessagingService extends FirebaseMessagingService {

    /**
     * Created on first use, when the service already has a context, and reused for every later
     * broadcast.
     */
    public final Lazy broadcastManager = kotlin.LazyKt.lazy(() -> LocalBroadcastManager.getInstance(this));

    @Override
    public void onNewToken(String token) {
        Context context = getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("device_token", token);
        editor.apply();
        // apply() queues the write in the background; commit() then writes the same edit
        // synchronously, so the token is stored before the method returns.
        editor.commit();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> messageData = remoteMessage.getData();
        // Only the data payload is read, so a message that carries just a notification payload
        // does nothing here.
        if (messageData != null && !messageData.isEmpty()) {
            Map<String, String> data = remoteMessage.getData();
            if ("logout".equals(data.get("title"))) {
                // With no stored mobile number, whether null or empty, the logout message is
                // dropped and nothing is broadcast.
                if (!(UserProfileData.INSTANCE.getUserMobile() == null || UserProfileData.INSTANCE.getUserMobile().length() == 0)) {
                    ((LocalBroadcastManager) broadcastManager.getValue())
                            .sendBroadcast(new Intent("LOGOUT_RECEIVER").putExtra("status", "logout"));
                }
            } else {
                Map<String, String> data1 = remoteMessage.getData();
                String title = data1.get("title");
                Map<String, String> data2 = remoteMessage.getData();
                String message = data2.get("message");

                // If either key is missing, no notification is shown.
                if (title != null && message != null) {

                    // Every notification uses request code 0, and FLAG_IMMUTABLE stops whoever
                    // fires the PendingIntent from filling in or changing its intent.
                    PendingIntent pendingIntent = PendingIntent.getActivity(
                            this, 0,
                            !GodMusic.isActivityResumed
                                    ? getPackageManager().getLaunchIntentForPackage(getPackageName())
                                    : new Intent(),
                            PendingIntent.FLAG_IMMUTABLE
                    );

                    NotificationCompat.Builder builder = new NotificationCompat.Builder(
                            this,
                            getResources().getString(R.string.channel_id)
                    )
                            .setSmallIcon(R.drawable.ic_music_player_small_icon)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setStyle(
                                    new NotificationCompat.BigTextStyle()
                                            .bigText(message)
                            )
                            .setAutoCancel(true)
                            .setOngoing(false)
                            .setContentIntent(pendingIntent);

                    // A random id keeps each new notification from replacing an earlier one, and
                    // auto-cancel removes it once it is tapped.
                    NotificationManagerCompat.from(this).notify(kotlin.random.Random.Default.nextInt(), builder.build());

                }
            }
        }
    }
}
