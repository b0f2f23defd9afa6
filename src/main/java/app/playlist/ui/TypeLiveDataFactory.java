package app.playlist.ui;

import com.utilities.godmusic.mvvm.model.TypeData;

/**
 * Every call creates a new holder. The shared INSTANCE keeps no state, so it can be reused.
 */
public final class TypeLiveDataFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<TypeData>> {
	public static final TypeLiveDataFactory INSTANCE;

	@Override
	public final h.r.q<TypeData> invoke() {
		return new h.r.q<>();
	}

	public TypeLiveDataFactory() {
		super(0);
	}

	static {
		TypeLiveDataFactory instance = new TypeLiveDataFactory();
		INSTANCE = instance;
	}
}
