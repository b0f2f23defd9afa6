package app.ui.base;

import android.content.Context;

import com.utilities.godmusic.app.GodMusic;

import k.o.b.a;
import k.o.c.i_2;

/**
 * One shared stateless instance, given to BindingUtils.lazy in BaseViewModel.
 */
public final class ContextInitializer extends i_2 implements a<Context> {
    public static final ContextInitializer INSTANCE = new ContextInitializer();
    public ContextInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The context comes from GodMusic.getAppContext, not from a screen.
        return GodMusic.getAppContext();
    }
}
