/*
 * Shows SongData in data-bound content_song_item rows, each wired to a SongClickAction. Unlike
 * AlbumAdapter, ArtistAdapter and GenreAdapter, its listener takes the song list and the tapped
 * song rather than a ScreenAction and a payload, so each tap carries the list it came from.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SongCardBinding;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.SongData;

import app.common.ui.binding.BindingUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class SongAdapter2 extends RecyclerView.Adapter<SongAdapter2.SongHolder> {

	public final class SongHolder extends RecyclerView.ViewHolder {

		public final SongCardBinding binding;

		public SongHolder(@NonNull SongCardBinding contentSongItemBinding) {
			super(contentSongItemBinding.getRoot());
			this.binding = contentSongItemBinding;
		}

		// Owning adapter, read by the click action
		public SongAdapter2 getAdapter() {
			return SongAdapter2.this;
		}
	}

	public final List<SongData> songs;
	public final Function2<List<SongData>, SongData, Unit> onSongListClick;

	public SongAdapter2(
		@NonNull List<SongData> data,
		@Nullable Function2<? super List<SongData>, ? super SongData, Unit> songListener
	) {
		super();
		songs = data;
		// The cast drops the wildcards so the field can be invoked with a List of SongData and a
		// SongData, which a listener typed for supertypes accepts.
		onSongListClick = (Function2<List<SongData>, SongData, Unit>) songListener;
	}

	@NotNull
	@Override
	public SongHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row itself.
		final SongCardBinding contentSongItemBinding = DataBindingUtil.inflate(
			LayoutInflater.from(parent.getContext()),
			R.layout.content_song_item,
			parent,
			false
		);
		return new SongHolder(contentSongItemBinding);
	}

	@Override
	public void onBindViewHolder(@NotNull SongHolder holder, int position) {
		final SongData data = songs.get(position);
		holder.binding.setSongData(data);
		// Applies the song immediately, so a recycled card is never drawn with its previous song.
		holder.binding.executePendingBindings();

		// Rebuilt on each bind, so the action holds the song now in this row.
		BindingUtils.setDebouncedClickListener(
			holder.itemView,
			new SongClickAction(holder, data)
		);

	}

	@Override
	public int getItemCount() {
		return songs.size();
	}

}
