/*
 * Supplies the empty ArrayList that BrowseFragment's contents Lazy creates on first read; the one
 * INSTANCE is shared, but each invoke call returns a new list.
 */
package com.utilities.godmusic.ui.fragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BrowseContentListFactory extends Lambda implements Function0 {
    public static final BrowseContentListFactory INSTANCE;

    static {
        INSTANCE = new BrowseContentListFactory();
    }

    public BrowseContentListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList();
    }
}
