/*
 * Reads one boolean flag, picked by action code, from the default shared preferences of the owning
 * UserStatusViewModel2's model context. Code 0 reads artist_status, 1 reads intro_status and 2
 * reads subscription_status. Each returns false when unset. Any other code throws a
 * NullPointerException. The owner must be a UserStatusViewModel2, or the cast throws
 * ClassCastException.
 */
package app.playlist.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

@SuppressWarnings("SpellCheckingInspection")
public final class StatusFlagProvider extends Lambda<Boolean> implements Function0<Boolean> {
	public final int action;
	public final Object owner;

	@Override
	public final Boolean invoke() {
		Context context;
		switch(this.action) {
		case 0:
			context = ((UserStatusViewModel2)this.owner).getModel();
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
			return preferences.getBoolean("artist_status", false);
		case 1:
			context = ((UserStatusViewModel2)this.owner).getModel();
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
			return preferences.getBoolean("intro_status", false);
		case 2:
			context = ((UserStatusViewModel2)this.owner).getModel();
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
			return preferences.getBoolean("subscription_status", false);
		default:
			throw null;
		}
	}

	public StatusFlagProvider(int action, Object owner) {
		super(0);
		this.action = action;
		this.owner = owner;
	}
}
