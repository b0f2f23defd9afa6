// Stand-in for Firebase's FirebaseInstanceId (com.google.firebase:firebase-iid): the token is made once on the device and kept in its preferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.List;

public class FirebaseInstanceId {
    private static final String PREFERENCES = "com.google.android.gms.appid";
    private static FirebaseInstanceId instance;

    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    /**
     * The task comes back already complete, whereas the real one completes only after Firebase's
     * servers issue the token.
     */
    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token;
        boolean created = false;
        synchronized (this) {
            token = preferences.getString("token", null);
            if (token == null) {
                token = random(8) + ":" + random(105);
                preferences.edit().putString("token", token).commit();
                created = true;
            }
        }
        if (created) {
            announce(token);
        }
        String result = token;
        return Tasks.<InstanceIdResult>forResult(() -> result);
    }

    private static String random(int bytes) {
        byte[] data = new byte[bytes];
        new SecureRandom().nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    // A new token goes to the app's messaging service, as onNewToken.
    private void announce(String token) {
        Intent query = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (!services.isEmpty()) {
            Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN")
                    .setClassName(context, services.get(0).serviceInfo.name)
                    .putExtra("token", token);
            context.startService(intent);
        }
    }
}
