/*
 * Stores the token from a successful instance-id task in the default shared preferences under
 * device_token. It uses a statically obtained application context, so no caller context is needed.
 * The single INSTANCE can be registered as the task's success listener. The result must be an
 * InstanceIdResult, or the cast throws ClassCastException.
 */
package app.playlist.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.utilities.godmusic.app.GodMusic;

@SuppressWarnings("SpellCheckingInspection")
public final class DeviceTokenListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener {
	public static final DeviceTokenListener INSTANCE;

	@Override
	public void onSuccess(Object result) {
		com.google.firebase.iid.InstanceIdResult it = (com.google.firebase.iid.InstanceIdResult)result;
		Context context = GodMusic.getAppContext();
		String deviceToken = it.getToken();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("device_token", deviceToken);
		editor.apply();
		editor.commit();
	}

	static {
		DeviceTokenListener instance = new DeviceTokenListener<>();
		INSTANCE = instance;
	}
}
