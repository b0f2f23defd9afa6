/*
 * Lists PlaylistData entries in rows built from playlist_item through data binding. Each row gets
 * its playlist and a subtitle built by LibraryData.formatSongCount from the song count. It also
 * gets a hidden flag that is true only on the final row. A click passes the bound PlaylistData to
 * the single-argument listener.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PlaylistItemBinding;
import app.home.LibraryData;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.PlaylistData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
    public final List<PlaylistData> playlists;
    public final Function1<PlaylistData, Unit> listener;

    public PlaylistAdapter(List<PlaylistData> playlists, Function1<? super PlaylistData, Unit> listener) {
        this.playlists = playlists;
        // Unchecked cast removes the wildcard so the listener can be invoked directly with a
        // PlaylistData.
        this.listener = (Function1<PlaylistData, Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlaylistItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.playlist_item, parent, false);
        return new PlaylistViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolder holder, int position) {
        // With five playlists, only position 4 is bound with hidden true.
        if (position == playlists.size() - 1) {
            holder.bind(playlists.get(position), true);
        } else {
            holder.bind(playlists.get(position));
        }
    }

    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public final PlaylistItemBinding binding;

        public PlaylistViewHolder(PlaylistItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(PlaylistData playlistData) {
            bind(playlistData, false);
        }

        public final void bind(final PlaylistData playlistData, boolean last) {
            binding.setPlaylist(playlistData);
            binding.setHidden(last);
            // The subtitle is recomputed from the current song count on every bind rather than
            // stored.
            binding.setSubtitle(LibraryData.formatSongCount(playlistData.getSongCount()));
            binding.executePendingBindings();
            // Replaced on each bind, so the click always reports the playlist currently shown in
            // this row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    listener.invoke(playlistData);
                }
            });
        }
    }
}
