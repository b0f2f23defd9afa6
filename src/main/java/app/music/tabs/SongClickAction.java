/*
 * Click handler for one song card. A tap gives the owning SongAdapter2's listener the adapter's
 * songs list and the song captured at bind time, and does nothing when the listener is null.
 */
package app.music.tabs;

import android.view.View;

import com.utilities.godmusic.mvvm.model.SongData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SongClickAction extends Lambda<Unit> implements Function1<View, Unit> {
	public final SongAdapter2.SongHolder holder;
	public final SongData song;

	public SongClickAction(SongAdapter2.SongHolder songHolder, SongData songData) {
		super(1);
		this.holder = songHolder;
		this.song = songData;
	}

	@Override
	public Unit invoke(View view) {
		final var listener = holder.getAdapter().onSongListClick;

		if (listener != null) {
			// The list is read through the adapter when the tap happens, not captured when the row
			// was bound.
			listener.invoke(holder.getAdapter().songs, song);
		}
		return Unit.INSTANCE;
	}
}
