package app.playlist.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.utilities.godmusic.app.GodMusic;

@SuppressWarnings("SpellCheckingInspection")
public final class DeviceTokenListener<TResult> implements e.e.b.c.l.f_2 {
	public static final DeviceTokenListener INSTANCE;

	@Override
	public void b(Object result) {
		e.e.d.s.o_2 it = (e.e.d.s.o_2)result;
		// The application context is used, so no activity or view model needs to outlive this
		// callback.
		Context context = GodMusic.getAppContext();
		String deviceToken = it.a();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		// Stored under "device_token" in the default preferences, replacing any earlier value.
		editor.putString("device_token", deviceToken);
		editor.apply();
		editor.commit();
	}

	static {
		DeviceTokenListener instance = new DeviceTokenListener<>();
		INSTANCE = instance;
	}
}
