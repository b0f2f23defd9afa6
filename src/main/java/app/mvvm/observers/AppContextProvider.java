/*
 * Returns the application-wide Context from the app class's static getter on each invoke, so a
 * lazy property can fetch it on first use rather than at construction.
 */
package app.mvvm.observers;

import android.content.Context;

import com.utilities.godmusic.app.GodMusic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppContextProvider extends Lambda<Context> implements Function0<Context> {
    public static final AppContextProvider instance = new AppContextProvider();

    @Override
    public Context invoke() {
        return GodMusic.getAppContext();
    }

    public AppContextProvider() {
        super(0);
    }
}
