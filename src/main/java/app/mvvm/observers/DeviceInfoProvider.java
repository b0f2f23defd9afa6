/*
 * Reads one device string for a repository on invoke. Index 0 returns the Android ID from secure
 * settings, and index 1 returns the device token saved in default shared preferences. Both read
 * through the repository's lazily created context.
 */
package app.mvvm.observers;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.preference.PreferenceManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeviceInfoProvider extends Lambda<String> implements Function0<String> {
    public final int index;
    /**
     * Held as Object and cast to MusicRepository in invoke, so an argument of any other type fails
     * there with ClassCastException.
     */
    public final Object repository;

    @Override
    public final String invoke() {
        int i = this.index;
        if (i == 0) {
            return Settings.Secure.getString(MusicRepository.getContext((MusicRepository) this.repository).getContentResolver(), "android_id");
        } else if (i == 1) {
            Context context = MusicRepository.getContext((MusicRepository) this.repository);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Returns an empty string when no token has been saved.
            return preferences.getString("device_token", "");
        } else {
            throw null;
        }
    }

    public DeviceInfoProvider(int i, Object repository) {
        super(0);
        this.index = i;
        this.repository = repository;
    }
}
