/*
 * Supplies a shared Function0 singleton whose every invoke returns a new, empty, mutable ArrayList
 * of ContentData, used as a lazy initializer.
 */
package com.utilities.godmusic.ui.fragment;

import com.utilities.godmusic.mvvm.model.ContentData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyListFactory extends Lambda<List<ContentData>> implements Function0<List<ContentData>> {
    public static final EmptyListFactory INSTANCE = new EmptyListFactory();

    public EmptyListFactory() {
        super(0);
    }

    @Override
    public final List<ContentData> invoke() {
        return new ArrayList<>();
    }
}
