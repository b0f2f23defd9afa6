/*
 * Initializer for ArtistActivity's lazy artist list: each invoke returns a new empty mutable
 * ArrayList, and the lazy calls it once per activity.
 */
package com.utilities.godmusic.ui.activity;

import com.utilities.godmusic.mvvm.model.ArtistData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArtistListFactory extends Lambda<List<ArtistData>> implements Function0<List<ArtistData>> {

    public static final ArtistListFactory INSTANCE = new ArtistListFactory();

    @Override
    public List<ArtistData> invoke() {
        return new ArrayList<>();
    }

    public ArtistListFactory() {
        // Arity 0: the function takes no arguments.
        super(0);
    }
}
