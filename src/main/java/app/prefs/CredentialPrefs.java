/*
 * Saves a mobile number and password as strings in the app's default shared preferences, under the
 * keys "mobile" and "password".
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public final class CredentialPrefs {
    public static final SharedPreferences getPreferences(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        return preferences;
    }

    public static final void saveCredentials(Context context, String mobile, String password) {
        SharedPreferences.Editor editor = getPreferences(context).edit();

        editor.putString("mobile", mobile);
        editor.putString("password", password);

        // apply queues an asynchronous write. commit then writes on the calling thread, so the
        // values are stored when the method returns.
        editor.apply();
        editor.commit();
    }
}
