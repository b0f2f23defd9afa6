/*
 * Click action for a song row, written as a one-argument function. It ignores the clicked view and
 * calls the owning SongAdapter's listener with RetryAction and the stored song.
 */
package app.music.tabs;

import android.view.View;

import app.ui.event.ScreenAction;
import com.utilities.godmusic.mvvm.model.SongData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SongSelectAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final SongAdapter.SongViewHolder holder;
    public final SongData song;

    @Override
    public Unit invoke(View view) {
        holder.adapter.listener.invoke(ScreenAction.RetryAction.INSTANCE, song);
        return Unit.INSTANCE;
    }

    public SongSelectAction(SongAdapter.SongViewHolder holder, SongData song) {
        // The 1 is the function's arity, matching invoke's single View parameter.
        super(1);
        this.holder = holder;
        this.song = song;
    }
}
