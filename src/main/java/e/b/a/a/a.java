package e.b.a.a;

public final class a {
    public String a;

    public a(n_2 n2) {

    }
}
