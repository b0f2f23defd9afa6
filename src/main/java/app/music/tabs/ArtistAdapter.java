/*
 * Shows ArtistData in a RecyclerView using data-bound content_artist_item rows. Each bind gives
 * the binding the artist and the holder itself, so the layout can reach the holder's position()
 * and adapter. refreshItem lets callers rebind a single row. fillWidth is fixed at construction
 * and decides whether rows keep their inflated layout params or are reset to wrap content.
 * onBindViewHolder sets no click listener itself.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ArtistItemBinding;
import app.ui.event.ScreenAction;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.ArtistData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ArtistHolder> {

	public final class ArtistHolder extends RecyclerView.ViewHolder {

		public final ArtistItemBinding binding;
		// Owning adapter, read by the binding's click
		public final ArtistAdapter adapter = ArtistAdapter.this;

		public ArtistHolder(@NonNull ArtistItemBinding contentArtistItemBinding) {
			super(contentArtistItemBinding.getRoot());
			this.binding = contentArtistItemBinding;
		}

		public int position() {
			// getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is unbound
			// or its position is pending an update, so callers must check the result before
			// indexing artists.
			return getAdapterPosition();
		}
	}

	/**
	 * This field is not final, so a caller may swap in another list. Count and bind read it
	 * directly, so a swap needs a notify call before rows reflect it.
	 */
	public List<ArtistData> artists;
	public final Function2<ScreenAction, Object, Unit> onItemClick;
	public final boolean fillWidth;

	public ArtistAdapter(@NonNull List<ArtistData> data, @Nullable Function2<? super ScreenAction, Object, Unit> itemListener) {
		// Mask 0 clears no bits: itemListener is kept and fillWidth is false.
		this(data, itemListener, false, 0);
	}

	// Kotlin default-argument form: bit 2 of the mask drops the listener, bit 4 resets isWidth to false
	public ArtistAdapter(
		@NonNull List<ArtistData> data,
		@Nullable Function2<? super ScreenAction, Object, Unit> itemListener,
		boolean isWidth,
		int mask
	) {
		super();
		// Example: ContentAdapter passes isWidth false with mask 4, so width ends up false either
		// way. Mask 6 would also set the listener to null.
		final Function2<? super ScreenAction, Object, Unit> listener = (mask & 2) != 0 ? null : itemListener;
		final boolean width = (mask & 4) != 0 ? false : isWidth;
		artists = data;
		onItemClick = (Function2<ScreenAction, Object, Unit>) listener;
		this.fillWidth = width;
	}

	@NotNull
	@Override
	public ArtistHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		final ArtistItemBinding contentArtistItemBinding = DataBindingUtil.inflate(
			LayoutInflater.from(parent.getContext()),
			R.layout.content_artist_item,
			parent,
			false
		);
		return new ArtistHolder(contentArtistItemBinding);
	}

	@Override
	public void onBindViewHolder(@NotNull ArtistHolder holder, int position) {
		final ArtistData data = artists.get(position);
		holder.binding.setArtistData(data);
		holder.binding.setSelection(holder);
		// The params are replaced on every bind because the holder may be a recycled row. When
		// fillWidth is true, the params from inflating against parent are left as they are.
		if (!fillWidth) {
			holder.itemView
				.setLayoutParams(
					new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT
					)
				);
		}
		holder.binding.executePendingBindings();
	}

	public void refreshItem(int position) {
		// notifyItemChanged makes RecyclerView call onBindViewHolder again for that position.
		notifyItemChanged(position);
	}

	@Override
	public int getItemCount() {
		return artists.size();
	}

}
