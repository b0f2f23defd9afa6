/*
 * Click handler for one genre row. A tap forwards the genre captured at bind time to the owning
 * GenreAdapter's onItemClick as a DismissAction, and does nothing when that listener is null.
 */
package app.music.tabs;

import android.view.View;

import app.ui.event.ScreenAction;

import com.utilities.godmusic.mvvm.model.GenreData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GenreClickAction extends Lambda<Unit> implements Function1<View, Unit> {

	public final GenreAdapter.GenreHolder holder;
	public final GenreData genre;

	public GenreClickAction(GenreAdapter.GenreHolder genreHolder, GenreData genreData) {
		// Arity 1 matches the View argument, which is not used.
		super(1);
		this.holder = genreHolder;
		this.genre = genreData;
	}

	@Override
	public Unit invoke(View view) {
		final var listener = holder.getAdapter().onItemClick;

		if (listener != null) {
			listener.invoke(ScreenAction.DismissAction.INSTANCE, genre);
		}

		return Unit.INSTANCE;
	}
}
