package app.playlist.ui;

import com.utilities.godmusic.mvvm.model.PlaylistData;

/**
 * Every call creates a new holder. The shared INSTANCE keeps no state, so it can be reused.
 */
public final class PlaylistLiveDataFactory extends k.o.c.i_2 implements k.o.b.a<h.r.q<PlaylistData>> {
	public static final PlaylistLiveDataFactory INSTANCE;

	@Override
	public final h.r.q<PlaylistData> invoke() {
		return new h.r.q<>();
	}

	public PlaylistLiveDataFactory() {
		super(0);
	}

	static {
		PlaylistLiveDataFactory instance = new PlaylistLiveDataFactory();
		INSTANCE = instance;
	}
}
