/*
 * Creates a new MusicRepository on every call, so each view model's lazy model field gets a
 * repository of its own.
 */
package app.ui.base;

import app.mvvm.observers.MusicRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelInitializer extends Lambda<MusicRepository> implements Function0<MusicRepository> {
    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer();
    public ViewModelInitializer() {
        super(0);
    }

    @Override
    public MusicRepository invoke() {
        return new MusicRepository();
    }
}
