/*
 * Lists MusicTabData entries in rows built from music_item through data binding. Each row receives
 * its tab, the adapter's shared type string, its own holder as view model, and a selected flag.
 * That flag is true only for the final position. Tapping a row calls listener with DismissAction
 * and a MusicTypeData made from type and the tab's id.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MusicTabItemBinding;
import app.ui.event.ScreenAction;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.MusicData;
import com.utilities.godmusic.mvvm.model.MusicTypeData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {
    public final List<MusicData.MusicTabData> musicTabs;
    public final String type;
    public final Function2<ScreenAction, Object, Unit> listener;

    public MusicAdapter(List<MusicData.MusicTabData> musicTabs, String type,
            Function2<? super ScreenAction, Object, Unit> listener) {
        this.musicTabs = musicTabs;
        this.type = type;
        this.listener = (Function2<ScreenAction, Object, Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return musicTabs.size();
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MusicTabItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.music_item, parent, false);
        return new MusicViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, int position) {
        // With three tabs, position 2 is bound with selected true and positions 0 and 1 with
        // false. An empty list never reaches this method.
        if (position == musicTabs.size() - 1) {
            holder.bind(musicTabs.get(position), true);
        } else {
            holder.bind(musicTabs.get(position));
        }
    }

    public final class MusicViewHolder extends RecyclerView.ViewHolder {
        public final MusicTabItemBinding binding;
        // Owning adapter, read by the binding's click
        public final MusicAdapter adapter = MusicAdapter.this;

        public MusicViewHolder(MusicTabItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Delegates with last set to false, so only onBindViewHolder's last-position branch turns
         * selection on.
         */
        public final void bind(MusicData.MusicTabData musicData) {
            bind(musicData, false);
        }

        public final void bind(final MusicData.MusicTabData musicData, boolean last) {
            binding.setMusicTab(musicData);
            binding.setTabName(type);
            // The holder itself is the binding's view model, which is how the layout can reach the
            // adapter field.
            binding.setViewModel(this);
            binding.setSelected(last);
            // Applies the new values immediately, so a recycled row does not briefly show the
            // previous tab.
            binding.executePendingBindings();
            // Recreated on each bind so the click captures the tab currently bound to this view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The type string is the adapter's and is the same for every row; only the id
                    // varies.
                    MusicTypeData param = new MusicTypeData(type, musicData.getId());
                    listener.invoke(ScreenAction.DismissAction.INSTANCE, param);
                }
            });
        }
    }
}
