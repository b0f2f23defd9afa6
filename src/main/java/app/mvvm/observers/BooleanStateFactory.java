package app.mvvm.observers;

/**
 * Seven entries, indexes 0 to 6, each returning a new empty holder. An index outside that range
 * throws NullPointerException. MusicRepository picks the entries: for example, playlistState uses
 * offline and refreshState uses error.
 */
public final class BooleanStateFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<Boolean>> {
    public static final BooleanStateFactory loading = new BooleanStateFactory(0);
    public static final BooleanStateFactory error = new BooleanStateFactory(1);
    public static final BooleanStateFactory logout = new BooleanStateFactory(2);
    public static final BooleanStateFactory success = new BooleanStateFactory(3);
    public static final BooleanStateFactory offline = new BooleanStateFactory(4);
    public static final BooleanStateFactory message = new BooleanStateFactory(5);
    public static final BooleanStateFactory favourite = new BooleanStateFactory(6);
    public final int index;

    @Override
    public final h.r.q<Boolean> invoke() {
        switch (this.index) {
            case 0:
                return new h.r.q<>();
            case 1:
                return new h.r.q<>();
            case 2:
                return new h.r.q<>();
            case 3:
                return new h.r.q<>();
            case 4:
                return new h.r.q<>();
            case 5:
                return new h.r.q<>();
            case 6:
                return new h.r.q<>();
            default:
                throw null;
        }
    }

    public BooleanStateFactory(int i) {
        super(0);
        this.index = i;
    }
}
