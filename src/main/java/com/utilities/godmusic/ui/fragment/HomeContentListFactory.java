/*
 * Supplies the empty ArrayList that HomeFragment's contents Lazy creates on first read; the shared
 * INSTANCE returns a new list on every invoke call.
 */
package com.utilities.godmusic.ui.fragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeContentListFactory extends Lambda implements Function0 {
    public static final HomeContentListFactory INSTANCE;

    static {
        INSTANCE = new HomeContentListFactory();
    }

    public HomeContentListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
