package app.mvvm.observers;

import i.a.j.b;

/**
 * Every callback is empty, so rename results and errors are dropped.
 */
public final class RenamePlaylistObserver implements i.a.f_2 {
    @Override
    public void b(b disposable) {
    }

    @Override
    public void f(Object value) {
    }

    @Override
    public void c(Throwable error) {
    }

    @Override
    public void a() {
    }
}
