/*
 * Lists songs from an ArrayList in song_item rows and reports a row tap by passing the whole list
 * and the tapped song to songListener. Every row except the last is bound with showSecond true
 * through bind$default with mask 2, and the last row with false. On each bind the holder also
 * registers itself as the binding's action handler, so the layout can call back into it. It then
 * replaces the row's click listener.
 */
package app.music.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlayerControlsBinding2;
import app.ui.event.ScreenAction;
import app.util.TextHelpers;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.SongData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.SongListViewHolder> {
    /**
     * Stored as passed; item count, positions and the list passed on tap all come from this same
     * ArrayList.
     */
    public final ArrayList<SongData> songs;
    public final Function2<ScreenAction, Object, Unit> listener;
    /**
     * Receives the full song list and the tapped song.
     */
    public final Function2<List<SongData>, SongData, Unit> songListener;

    public int getItemCount() {
        return this.songs.size();
    }

    @NotNull
    public SongListViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        PlayerControlsBinding2 songItemBinding = (PlayerControlsBinding2) TextHelpers.inflateBinding(parent, "parent", R.layout.song_item, parent, false,
                "DataBindingUtil.inflate(\u2026      false\n            )");
        return new SongListViewHolder(songItemBinding);
    }

    public void onBindViewHolder(@NotNull SongListViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        boolean showSecond = false;
        int count = this.songs.size();
        // For 4 songs, position 3 takes this branch with showSecond false, and positions 0 to 2
        // take the other branch.
        if (count - 1 == position) {
            SongData songData = this.songs.get(position);
            Intrinsics.checkNotNullExpressionValue(songData, "songData[position]");
            holder.bind(songData, showSecond);
        } else {
            SongData songData = this.songs.get(position);
            Intrinsics.checkNotNullExpressionValue(songData, "songData[position]");
            // Mask 2 makes bind$default replace this false with true, so every non-last row shows
            // the second view.
            holder.bind$default(holder, songData, false, 2);
        }

    }

    public SongListAdapter(@NotNull ArrayList<SongData> songData, @NotNull Function2<? super ScreenAction, Object, Unit> listener, @NotNull Function2<? super List<SongData>, ? super SongData, Unit> songListener) {
        super();
        Intrinsics.checkNotNullParameter(songData, "songData");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(songListener, "songListener");
        this.songs = songData;
        this.listener = (Function2<ScreenAction, Object, Unit>)listener;
        this.songListener = (Function2<List<SongData>, SongData, Unit>) (Function2) songListener;
    }

    public final class SongListViewHolder extends RecyclerView.ViewHolder {
        public final PlayerControlsBinding2 binding;
        // Owning adapter, read by the binding's click
        public final SongListAdapter adapter = SongListAdapter.this;

        public SongListViewHolder(@NotNull PlayerControlsBinding2 songItemBinding) {
            super(songItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(songItemBinding, "songItemBinding");
            this.binding = songItemBinding;
        }

        // When bit 2 of the mask is set, showSecond falls back to true.
        public void bind$default(SongListViewHolder holder, SongData songData, boolean showSecond, int mask) {
            if ((mask & 2) != 0) {
                showSecond = true;
            }

            holder.bind(songData, showSecond);
        }

        public final void bind(@NotNull final SongData songData, boolean showSecond) {
            Intrinsics.checkNotNullParameter(songData, "songData");
            this.binding.setSongData(songData);
            this.binding.setShowSecond(showSecond);
            // The binding gets this holder as its action handler, so the layout's handlers can
            // call into it.
            this.binding.setActionHandler(this);
            // Applies all bound values before the click listener is replaced.
            this.binding.executePendingBindings();
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Passes the adapter's own list reference rather than a copy, so the receiver
                    // sees the same list this adapter shows.
                    SongListAdapter.this.songListener.invoke(SongListAdapter.this.songs, songData);
                }
            });
        }
    }
}
