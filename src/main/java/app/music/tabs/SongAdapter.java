/*
 * Lists songs in song_item rows and marks the row whose id matches LibraryData's current song.
 * Each bind sets the row's song and marker flag, applies them, then attaches two handlers built
 * from the holder and that song. SongSelectListener goes on the whole row, and a debounced
 * SongSelectAction goes on the options icon. The holder's adapter field lets those handlers reach
 * this adapter.
 */
package app.music.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.binding.BindingUtils;
import app.databinding.PlayerControlsBinding2;
import app.home.LibraryData;
import app.media.model.Media;
import app.ui.event.ScreenAction;
import app.util.TextHelpers;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.SongData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {

    public final List<SongData> songs;
    /**
     * May be null, as the constructor allows; stored as passed.
     */
    public final List<Media> dataList;
    /**
     * Called with a ScreenAction and a payload by handlers that reach it through the holder's
     * adapter field.
     */
    public final Function2<ScreenAction, Object, Unit> listener;

    public SongAdapter(@NotNull List<SongData> songData, @Nullable List<? extends Media> dataList, @NotNull Function2<? super ScreenAction, Object, Unit> listener) {
        Intrinsics.checkNotNullParameter(songData, "songData");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.songs = songData;
        this.dataList = (List<Media>) dataList;
        this.listener = (Function2<ScreenAction, Object, Unit>) listener;
    }


    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @NotNull
    @Override
    public SongAdapter.SongViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        PlayerControlsBinding2 songItemBinding = (PlayerControlsBinding2) TextHelpers.inflateBinding(parent, "parent", R.layout.song_item, parent, false,
                "DataBindingUtil.inflate(\u2026      false\n            )");

        return new SongAdapter.SongViewHolder(songItemBinding);
    }

    @Override
    public void onBindViewHolder(@NotNull SongViewHolder holder, int position) {
        // The song comes from the list at this position; item count also comes from this list.
        SongData songData = songs.get(position);
        holder.bind(songData);
    }


    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public final PlayerControlsBinding2 binding;
        // Owning adapter, read by the click handlers of the row
        final SongAdapter adapter = SongAdapter.this;

        public SongViewHolder(@NotNull PlayerControlsBinding2 songItemBinding) {
            super(songItemBinding.getRoot());

            Intrinsics.checkNotNullParameter(songItemBinding, "songItemBinding");
            this.binding = songItemBinding;
        }

        public final void bind(@NotNull SongData songData) {
            Intrinsics.checkNotNullParameter(songData, "songData");
            this.binding.setSongData(songData);
            LibraryData libraryData = LibraryData.INSTANCE;
            // Read once per bind. Rows that are already bound keep their marker until they are
            // bound again after the current song changes.
            SongData currentSong = LibraryData.currentSong;
            // Marks the row of the song that is currently selected in the library.
            this.binding.setShowFirst(currentSong != null && currentSong.getId() == songData.getId());
            this.binding.executePendingBindings();
            // Both listeners are replaced on every bind so a recycled row acts on the song it now
            // shows.
            this.itemView.setOnClickListener(new SongSelectListener(this, songData));
            // The options icon is looked up by id inside this row.
            AppCompatImageView songOptions = (AppCompatImageView) this.itemView.findViewById(com.utilities.godmusic.R.id.songOptions);
            Intrinsics.checkNotNullExpressionValue(songOptions, "itemView.songOptions");
            BindingUtils.setDebouncedClickListener((View) songOptions,  (new SongSelectAction(this, songData)));
        }
    }
}
