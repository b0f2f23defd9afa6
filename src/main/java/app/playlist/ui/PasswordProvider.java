/*
 * Reads the stored "password" string from the default shared preferences of the application
 * context and falls back to an empty string when none is saved. AccountViewModel uses it as a lazy
 * initializer, so the value is read once and later preference changes are not seen there.
 */
package app.playlist.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.utilities.godmusic.app.GodMusic;

import androidx.preference.PreferenceManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PasswordProvider extends Lambda<String> implements Function0<String> {
    public static final PasswordProvider INSTANCE = new PasswordProvider();

    public String invoke() {
        Context context = GodMusic.getAppContext();
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences it = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(it, "PreferenceManager.getDef…haredPreferences(context)");
        return it.getString("password", "");
    }

    public PasswordProvider() {
        super(0);
    }
}
