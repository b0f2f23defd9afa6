/*
 * Saves whether the user is subscribed as a boolean under "subscription_status" in the app's
 * default shared preferences.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class SubscriptionPrefs {
    public static final SharedPreferences getPreferences(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        return preferences;
    }

    public static final void setSubscriptionStatus(Context context, boolean isSubscribed) {
        SharedPreferences.Editor editor = getPreferences(context).edit();

        editor.putBoolean("subscription_status", isSubscribed);

        // apply queues a background write. commit then writes on the calling thread, so the flag
        // is stored before the method returns.
        editor.apply();
        editor.commit();
    }
}
