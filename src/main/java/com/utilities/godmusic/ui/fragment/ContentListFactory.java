/*
 * Supplies a fresh, empty mutable list each time it is called, serving as the lazy initializer for
 * the library's section list.
 */
package com.utilities.godmusic.ui.fragment;

import com.utilities.godmusic.mvvm.model.ContentData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Creates the list backing the library's content sections. */
public final class ContentListFactory extends Lambda<List<ContentData>> implements Function0<List<ContentData>> {
    public static final ContentListFactory INSTANCE = new ContentListFactory();

    public ContentListFactory() {
        super(0);
    }

    @Override
    public final List<ContentData> invoke() {
        // Returns a new list on every call, so no two callers share one.
        return new ArrayList<>();
    }
}
