/*
 * Display-only list of SongInfoData in data-bound song_info_item rows. Each bind sets the item on
 * the binding and applies it at once, and no listener is attached. Count and content are read from
 * songInfos by position, so the list should change only together with a notify call.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SongInfoBinding;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.SongInfoData;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class SongInfoAdapter extends RecyclerView.Adapter<SongInfoAdapter.SongInfoHolder> {

	public final class SongInfoHolder extends RecyclerView.ViewHolder {

		public final SongInfoBinding binding;

		public SongInfoHolder(@NonNull SongInfoBinding songInfoItemBinding) {
			super(songInfoItemBinding.getRoot());
			this.binding = songInfoItemBinding;
		}
	}

	public final List<SongInfoData> songInfos;

	public SongInfoAdapter(@NonNull List<SongInfoData> navigationData) {
		super();
		// Stores the caller's list reference itself. Later edits to that list reach the screen
		// only after a notify call.
		this.songInfos = navigationData;
	}

	@NotNull
	@Override
	public SongInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		final SongInfoBinding songInfoItemBinding = DataBindingUtil.inflate(
			LayoutInflater.from(parent.getContext()),
			R.layout.song_info_item,
			parent,
			false
		);
		// The holder keeps the binding so each bind can set a new item without looking up views.
		return new SongInfoHolder(songInfoItemBinding);
	}

	@Override
	public void onBindViewHolder(@NotNull SongInfoHolder holder, int position) {
		final SongInfoData songInfoData = songInfos.get(position);
		holder.binding.setSongInfo(songInfoData);
		// Runs the binding now, so a recycled row shows this item's values before it is drawn.
		holder.binding.executePendingBindings();
	}

	@Override
	public int getItemCount() {
		return songInfos.size();
	}

}
