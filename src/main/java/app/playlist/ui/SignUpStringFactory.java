package app.playlist.ui;

/**
 * Every call creates a new holder. The shared INSTANCE keeps no state.
 */
public final class SignUpStringFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<String>> {
	public static final SignUpStringFactory INSTANCE;

	@Override
	public final h.r.q<String> invoke() {
		return new h.r.q<>();
	}

	public SignUpStringFactory() {
		super(0);
	}

	static {
		SignUpStringFactory instance = new SignUpStringFactory();
		INSTANCE = instance;
	}
}
