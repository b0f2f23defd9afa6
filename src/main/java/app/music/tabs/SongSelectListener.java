/*
 * Click handler for a song row that resolves the song to the Media item with the same id in the
 * owning adapter's dataList. It then calls the adapter's listener with DismissAction and that
 * item. When dataList is null the click does nothing.
 */
package app.music.tabs;

import android.view.View;

import app.media.model.Media;
import app.ui.event.ScreenAction;
import com.utilities.godmusic.mvvm.model.SongData;

import java.util.NoSuchElementException;

public final class SongSelectListener implements View.OnClickListener {
    public final SongAdapter.SongViewHolder holder;
    public final SongData song;

    public SongSelectListener(SongAdapter.SongViewHolder holder, SongData song) {
        this.holder = holder;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        Iterable<?> dataList = holder.adapter.dataList;
        if (dataList != null) {
            // Exactly one item must carry the song's id
            Object match = null;
            boolean found = false;
            for (Object item : dataList) {
                // Every item is cast to Media, so any other element type throws
                // ClassCastException.
                if (((Media) item).getId() == song.getId()) {
                    if (found) {
                        // Duplicate ids throw on the second match, and the exception propagates
                        // out of onClick.
                        throw new IllegalArgumentException("Collection contains more than one matching element.");
                    }
                    match = item;
                    found = true;
                }
            }
            if (!found) {
                // A song whose id is absent from dataList throws here rather than being ignored.
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            Media media = (Media) match;
            if (media != null) {
                holder.adapter.listener.invoke(ScreenAction.DismissAction.INSTANCE, media);
            }
        }
    }
}
