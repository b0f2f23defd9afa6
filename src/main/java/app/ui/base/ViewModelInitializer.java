package app.ui.base;

import app.mvvm.observers.MusicRepository;

import k.o.b.a;
import k.o.c.i_2;

/**
 * Stateless; every invoke builds a new MusicRepository.
 */
public final class ViewModelInitializer extends i_2 implements a<MusicRepository> {
    public static final ViewModelInitializer INSTANCE = new ViewModelInitializer();
    public ViewModelInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MusicRepository();
    }
}
