/*
 * Shows a list of AlbumData in a RecyclerView, one data-bound content_album_item row per album.
 * onCreateViewHolder inflates the binding, and onBindViewHolder gives it the album at that
 * position and attaches an AlbumClickAction. That action later reaches back through the holder to
 * this adapter's onItemClick. Both the row count and each row's content are read straight from the
 * albums list, so the list should change only together with a notify call.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AlbumItemBinding;
import app.ui.event.ScreenAction;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.AlbumData;

import app.common.ui.binding.BindingUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {

	public final class AlbumHolder extends RecyclerView.ViewHolder {

		public final AlbumItemBinding binding;

		public AlbumHolder(@NonNull AlbumItemBinding contentAlbumItemBinding) {
			super(contentAlbumItemBinding.getRoot());
			this.binding = contentAlbumItemBinding;
		}

		// Owning adapter, read by the click action
		public AlbumAdapter getAdapter() {
			return AlbumAdapter.this;
		}
	}

	public final List<AlbumData> albums;
	public final Function2<ScreenAction, Object, Unit> onItemClick;

	public AlbumAdapter(
		@NonNull List<AlbumData> data, @Nullable Function2<? super ScreenAction, Object, Unit> itemListener) {
		super();
		albums = data;
		// The cast only drops the wildcard so the field can be invoked with a ScreenAction. A
		// listener typed for a supertype of ScreenAction accepts that argument.
		onItemClick = (Function2<ScreenAction, Object, Unit>) itemListener;
	}

	@NotNull
	@Override
	public AlbumHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row itself. Passing parent still
		// lets the inflater build layout params for the row.
		final AlbumItemBinding contentAlbumItemBinding = DataBindingUtil.inflate(
			LayoutInflater.from(parent.getContext()),
			R.layout.content_album_item,
			parent,
			false
		);
		return new AlbumHolder(contentAlbumItemBinding);
	}

	@Override
	public void onBindViewHolder(@NotNull AlbumHolder holder, int position) {
		final AlbumData data = albums.get(position);
		holder.binding.setAlbum(data);
		// Applies the album now rather than on the next frame, so a recycled row is not drawn with
		// its previous album.
		holder.binding.executePendingBindings();

		// A fresh action is built on each bind, so it carries the album bound at that time.
		BindingUtils.setDebouncedClickListener(
			holder.itemView,
			new AlbumClickAction(holder, data)
		);

	}

	@Override
	public int getItemCount() {
		return albums.size();
	}

}
