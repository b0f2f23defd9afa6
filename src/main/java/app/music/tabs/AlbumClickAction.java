/*
 * Click handler for one album row. A tap reports the captured album to the owning AlbumAdapter's
 * onItemClick as a DismissAction, and does nothing when that listener is null.
 */
package app.music.tabs;

import android.view.View;

import app.ui.event.ScreenAction;

import com.utilities.godmusic.mvvm.model.AlbumData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlbumClickAction extends Lambda<Unit> implements Function1<View, Unit> {
	public final AlbumAdapter.AlbumHolder holder;
	public final AlbumData album;

	public AlbumClickAction(AlbumAdapter.AlbumHolder albumHolder, AlbumData albumData) {
		// Arity 1 matches the clicked View argument, which invoke ignores.
		super(1);
		this.holder = albumHolder;
		this.album = albumData;
	}

	@Override
	public Unit invoke(View view) {
		final var listener = holder.getAdapter().onItemClick;

		if (listener != null) {
			listener.invoke(ScreenAction.DismissAction.INSTANCE, album);
		}

		return Unit.INSTANCE;
	}
}
