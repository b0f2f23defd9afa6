/*
 * Shows GenreData in data-bound content_genre_item rows. Each bind hands the binding the genre and
 * the holder, applies them at once, and attaches a GenreClickAction built from that holder and
 * genre. The action later reads onItemClick through the holder's getAdapter. Row count and content
 * come straight from the genres list by position.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GenreItemBinding;
import app.ui.event.ScreenAction;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.GenreData;

import app.common.ui.binding.BindingUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.GenreHolder> {

	public final class GenreHolder extends RecyclerView.ViewHolder {

		public final GenreItemBinding binding;

		public GenreHolder(@NonNull GenreItemBinding contentGenreItemBinding) {
			super(contentGenreItemBinding.getRoot());
			this.binding = contentGenreItemBinding;
		}

		// Owning adapter, read by the click action
		public GenreAdapter getAdapter() {
			return GenreAdapter.this;
		}
	}

	public final List<GenreData> genres;
	public final Function2<ScreenAction, Object, Unit> onItemClick;

	public GenreAdapter(
		@NonNull List<GenreData> data,
		@Nullable Function2<? super ScreenAction, Object, Unit> itemListener
	) {
		super();
		genres = data;
		// The cast only drops the wildcard. A listener typed for a supertype of ScreenAction
		// accepts the ScreenAction it is invoked with.
		onItemClick = (Function2<ScreenAction, Object, Unit>) itemListener;
	}

	@NotNull
	@Override
	public GenreHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		// RecyclerView attaches the row itself, hence false. The parent is still used to build the
		// row's layout params.
		final GenreItemBinding contentGenreItemBinding = DataBindingUtil.inflate(
			LayoutInflater.from(parent.getContext()),
			R.layout.content_genre_item,
			parent,
			false
		);
		return new GenreHolder(contentGenreItemBinding);
	}

	@Override
	public void onBindViewHolder(@NotNull GenreHolder holder, int position) {
		final GenreData data = genres.get(position);
		holder.binding.setGenre(data);
		// The layout gets the holder itself as its selection variable. It is set before
		// executePendingBindings so both values apply in the same pass.
		holder.binding.setSelection(holder);
		holder.binding.executePendingBindings();

		// A new action is built per bind, so a recycled row reports the genre it now shows.
		BindingUtils.setDebouncedClickListener(
			holder.itemView,
			new GenreClickAction(holder, data)
		);

	}

	@Override
	public int getItemCount() {
		return genres.size();
	}

}
