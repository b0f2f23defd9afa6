/*
 * Supplies the Handler that HomeFragment's handler Lazy creates on first read; the no-argument
 * Handler binds to the Looper of the thread calling invoke.
 */
package com.utilities.godmusic.ui.fragment;

import android.os.Handler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeHandlerFactory extends Lambda implements Function0 {
    public static final HomeHandlerFactory INSTANCE;

    static {
        INSTANCE = new HomeHandlerFactory();
    }

    public HomeHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler();
    }
}
