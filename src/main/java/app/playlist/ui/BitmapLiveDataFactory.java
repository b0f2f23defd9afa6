package app.playlist.ui;

import android.graphics.Bitmap;

/**
 * Every call creates a new holder. The shared INSTANCE keeps no state, so it can be reused.
 */
public final class BitmapLiveDataFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<Bitmap>> {
	public static final BitmapLiveDataFactory INSTANCE;

	@Override
	public final h.r.q<Bitmap> invoke() {
		return new h.r.q<>();
	}

	public BitmapLiveDataFactory() {
		super(0);
	}

	static {
		BitmapLiveDataFactory instance = new BitmapLiveDataFactory();
		INSTANCE = instance;
	}
}
