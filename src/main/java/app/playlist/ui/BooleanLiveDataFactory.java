package app.playlist.ui;

/**
 * Every call creates a new holder. The shared INSTANCE keeps no state.
 */
public final class BooleanLiveDataFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<Boolean>> {
	public static final BooleanLiveDataFactory INSTANCE;

	@Override
	public final h.r.q<Boolean> invoke() {
		return new h.r.q<>();
	}

	public BooleanLiveDataFactory() {
		super(0);
	}

	static {
		BooleanLiveDataFactory instance = new BooleanLiveDataFactory();
		INSTANCE = instance;
	}
}
