/*
 * Builds a list of titled sections from ContentData, each row holding a nested RecyclerView.
 * onBindViewHolder uses the content's type string to pick the nested layout manager and child
 * adapter: ArtistAdapter, SongAdapter2, AlbumAdapter or GenreAdapter. onItemClick goes to every
 * child adapter except the song one, which gets onSongListClick. The options icon shows only when
 * showOptions is set and the type is not genre. Taps on the icon go to a ContentClickFunction
 * built from the holder and that row's content.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.ArtistData;
import com.utilities.godmusic.mvvm.model.ContentData;
import com.utilities.godmusic.mvvm.model.SongData;

import app.ui.event.ScreenAction;
import app.common.ui.binding.BindingUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentHolder> {

	public final class ContentHolder extends RecyclerView.ViewHolder {
		// Owning adapter, read by the click function
		final ContentAdapter adapter = ContentAdapter.this;

		public ContentHolder(View v) {
			super(v);
		}
	}

	public final List<ContentData> contents;
	public final Function2<ScreenAction, Object, Unit> onItemClick;
	public final Function2<List<SongData>, SongData, Unit> onSongListClick;
	/**
	 * Whether rows may show the options icon. Genre rows hide it regardless of this flag.
	 */
	public final boolean showOptions;

	public ContentAdapter(
		@NotNull List<ContentData> data,
		@Nullable Function2<? super ScreenAction, Object, Unit> itemListener,
		@NotNull Function2<? super List<SongData>, ? super SongData, Unit> songListener,
		boolean isOptionsViewVisible
	) {
		super();
		contents = data;
		onItemClick = (Function2<ScreenAction, Object, Unit>) itemListener;
		onSongListClick = (Function2<List<SongData>, SongData, Unit>) songListener;
		showOptions = isOptionsViewVisible;
	}

	// Kotlin default-argument form: bit 8 of the mask makes the options view visible
	public ContentAdapter(
		@NotNull List<ContentData> data,
		@Nullable Function2<? super ScreenAction, Object, Unit> itemListener,
		@NotNull Function2<? super List<SongData>, ? super SongData, Unit> songListener,
		boolean isOptionsViewVisible,
		int mask
	) {
		// Example: mask 8 forces true even when isOptionsViewVisible is false. A mask without bit
		// 8, such as 0, keeps the given value.
		this(data, itemListener, songListener, (mask & 8) != 0 ? true : isOptionsViewVisible);
	}

	@NotNull
	@Override
	public ContentHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		final View view = LayoutInflater
			.from(parent.getContext())
			.inflate(R.layout.content_item,
				parent,
				false
			);
		return new ContentHolder(view);
	}

	@Override
	public void onBindViewHolder(@NotNull ContentHolder holder, int position) {
		final ContentData contentData = contents.get(position);
		final View itemView = holder.itemView;
		// The holder keeps no view references, so each view is looked up by id on every bind.
		itemView.<TextView>findViewById(R.id.itemTitle).setText(contentData.getTitle());

		// INVISIBLE rather than GONE keeps the icon's space, so the row layout is the same whether
		// or not the icon shows.
		if (showOptions && !Intrinsics.areEqual(contentData.getType(), "genre")) {
			itemView.<ImageView>findViewById(R.id.optionsView).setVisibility(View.VISIBLE);
		} else {
			itemView.<ImageView>findViewById(R.id.optionsView).setVisibility(View.INVISIBLE);
		}

		// Only genre rows get a two-column grid. Other types get back the one-line list, as a
		// recycled genre row would keep its grid.
		if (Intrinsics.areEqual(contentData.getType(), "genre")) {
			// 2 is the span count, so genres fill two columns in the grid's default vertical
			// orientation.
			final var span = new GridLayoutManager(itemView.getContext(), 2);
			itemView.<RecyclerView>findViewById(R.id.songRecyclerView).setLayoutManager(span);
		} else {
			// Artist, song, album and any other type get a horizontal, non-reversed strip.
			itemView.<RecyclerView>findViewById(R.id.songRecyclerView).setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
		}
		// Stays null for an unknown type or a missing list. Setting null below then clears the
		// child adapter that a recycled row left behind.
		RecyclerView.Adapter<?> adapter = null;
		final String typeData = contentData.getType();
		switch (typeData) {
			case "artist":
				final List<ArtistData> artistDataList = contentData.getArtistData();
				if (artistDataList != null) {
					// Mask 4 makes ArtistAdapter use false for fillWidth regardless of the
					// argument, so artist rows are reset to wrap content.
					adapter = new ArtistAdapter(artistDataList, onItemClick, false, 4);
				}
				break;
			case "song":
				final List<SongData> songDataList = contentData.getSongData();
				if (songDataList != null) {
					// Songs use the two-argument song listener, which receives the whole list
					// along with the tapped song.
					adapter = new SongAdapter2(
						songDataList, onSongListClick
					);
				}
				break;
			case "album":
				final List<AlbumData> albumDataList = contentData.getAlbumData();
				if (albumDataList != null) {
					adapter = new AlbumAdapter(albumDataList, onItemClick);
				}
				break;
			case "genre":
				final var genreDataList = contentData.getGenreData();
				if (genreDataList != null) {
					adapter = new GenreAdapter(genreDataList, onItemClick);
				}
				break;
			default:
				break;
		}
		// Set on every bind, so the new child adapter replaces the one from the item this row
		// showed before.
		itemView.<RecyclerView>findViewById(R.id.songRecyclerView).setAdapter(adapter);
		// The listener is set on every bind, so a tap on the icon reports the content this row now
		// shows.
		BindingUtils.setDebouncedClickListener(
			itemView.<AppCompatImageView>findViewById(R.id.optionsView),
			new ContentClickFunction(holder, contentData)
		);
	}

	@Override
	public int getItemCount() {
		return contents.size();
	}

}
