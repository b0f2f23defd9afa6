/*
 * Supplies a new, empty MutableLiveData<PlaylistData> on each invoke. PlaylistViewModel builds its
 * playlist holder lazily from the stateless shared INSTANCE, so that holder is created on first
 * access and starts with a null value.
 */
package app.playlist.ui;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.utilities.godmusic.mvvm.model.PlaylistData;

public final class PlaylistLiveDataFactory extends Lambda<MutableLiveData<PlaylistData>> implements Function0<MutableLiveData<PlaylistData>> {
	public static final PlaylistLiveDataFactory INSTANCE;

	@Override
	public final MutableLiveData<PlaylistData> invoke() {
		return new MutableLiveData<>();
	}

	public PlaylistLiveDataFactory() {
		super(0);
	}

	static {
		PlaylistLiveDataFactory instance = new PlaylistLiveDataFactory();
		INSTANCE = instance;
	}
}
