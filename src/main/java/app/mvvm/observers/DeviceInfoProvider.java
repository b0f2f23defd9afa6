package app.mvvm.observers;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * Index 0 returns the Android ID from Settings.Secure. Index 1 returns the stored "device_token",
 * or an empty string if none was saved. Other indexes throw.
 */
public final class DeviceInfoProvider extends k.o.c.i_2 implements k.o.b.a<String> {
    public final int index;
    /**
     * Must be a MusicRepository, because invoke casts it.
     */
    public final Object repository;

    @Override
    public final String invoke() {
        int i = this.index;
        if (i == 0) {
            return Settings.Secure.getString(MusicRepository.getContext((MusicRepository) this.repository).getContentResolver(), "android_id");
        } else if (i == 1) {
            Context context = MusicRepository.getContext((MusicRepository) this.repository);
            SharedPreferences preferences = h.x.a.a(context);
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
