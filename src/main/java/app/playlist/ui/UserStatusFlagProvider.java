/*
 * Reads one Boolean flag, picked by classId, from the default shared preferences of the context
 * returned by UserStatusViewModel.getModel(). A missing key yields false. As the lazy initializer
 * for artistSelected and subscribed, it runs on first access only, so later preference writes are
 * not reflected by that view model.
 */
package app.playlist.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserStatusFlagProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public final int classId;
    public final Object viewModel;

    // 0: artist status, 1: subscription status, both read from the default preferences
    public final Boolean invoke() {
        Boolean obj;
        switch (this.classId) {
            case 0:
                Context context = ((UserStatusViewModel) this.viewModel).getModel();
                // A null context throws here instead of reaching PreferenceManager.
                Intrinsics.checkNotNullParameter(context, "context");
                SharedPreferences it = PreferenceManager.getDefaultSharedPreferences(context);
                Intrinsics.checkNotNullExpressionValue(it, "PreferenceManager.getDef…haredPreferences(context)");
                obj = Boolean.valueOf(it.getBoolean("artist_status", false));
                break;
            case 1:
                Context context2 = ((UserStatusViewModel) this.viewModel).getModel();
                Intrinsics.checkNotNullParameter(context2, "context");
                SharedPreferences it2 = PreferenceManager.getDefaultSharedPreferences(context2);
                Intrinsics.checkNotNullExpressionValue(it2, "PreferenceManager.getDef…haredPreferences(context)");
                obj = Boolean.valueOf(it2.getBoolean("subscription_status", false));
                break;
            default:
                // Ids other than 0 and 1 throw a NullPointerException.
                throw null;
        }
        return obj;
    }

    public UserStatusFlagProvider(int i, Object obj) {
        super(0);
        this.classId = i;
        this.viewModel = obj;
    }
}
