package e.b.a.a;

public final class c0 implements Runnable {
    public final m_2 e_4;

    public c0(m_2 p) {
        this.e_4 = p;
    }

    @Override
    public final void run() {
        e_4.a(w.n, null);
    }
}
