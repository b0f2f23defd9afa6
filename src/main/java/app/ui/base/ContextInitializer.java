/*
 * Returns the application-wide Context from a static getter on each call, so the value does not
 * depend on which screen asked for it.
 */
package app.ui.base;

import android.content.Context;

import com.utilities.godmusic.app.GodMusic;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * One shared stateless instance, given to LazyKt.lazy in BaseViewModel.
 */
public final class ContextInitializer extends Lambda<Context> implements Function0<Context> {
    public static final ContextInitializer INSTANCE = new ContextInitializer();
    public ContextInitializer() {
        super(0);
    }

    @Override
    public Context invoke() {
        return GodMusic.getAppContext();
    }
}
