package app.mvvm.observers;

import i.a.j.b;

/**
 * Ignores every call, including errors, which are reported nowhere.
 */
public final class NoOpObserver implements i.a.f_2 {

    @Override
    public void b(b d) {
    }

    @Override
    public void f(Object o) {
    }

    @Override
    public void c(Throwable e) {
    }

    @Override
    public void a() {
    }

}
