package app.mvvm.observers;

import android.content.Context;

import com.utilities.godmusic.app.GodMusic;

/**
 * Supplies the GodMusic application context to MusicRepository and its device providers.
 */
public final class AppContextProvider extends k.o.c.i_2 implements k.o.b.a<Context> {
    public static final AppContextProvider instance = new AppContextProvider();

    @Override
    public Context invoke() {
        return GodMusic.getAppContext();
    }

    public AppContextProvider() {
        super(0);
    }
}
