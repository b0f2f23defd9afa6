/*
 * Shows video entries in resource_item rows and reports taps through a listener that takes a
 * locked flag and a position. Each bind writes the VideoData into the row's binding and attaches a
 * debounced VideoClickFunction. At tap time that function reads the locked flag from the captured
 * video and the position from the holder, then calls the listener.
 */
package app.music.tabs;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.binding.BindingUtils;
import app.databinding.VideoItemBinding;
import app.util.TextHelpers;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.ResourceData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ResourceVideoAdapter extends RecyclerView.Adapter<ResourceVideoAdapter.ResourceVideoViewHolder> {
    /**
     * Stored as passed; item count and positions follow this list.
     */
    public final List<ResourceData.VideoData> videos;
    /**
     * The first argument is the video's isLocked value and the second is the holder's adapter
     * position at the moment of the tap.
     */
    public final Function2<Boolean, Integer, Unit> listener;

    @NotNull
    public ResourceVideoViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        VideoItemBinding resourceItemBinding = (VideoItemBinding) TextHelpers.inflateBinding(parent, "parent",
                R.layout.resource_item, parent, false, "DataBindingUtil.inflate(\u2026      false\n            )");
        return new ResourceVideoViewHolder(resourceItemBinding);
    }

    public void onBindViewHolder(@NotNull ResourceVideoViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ResourceData.VideoData resourceData = this.videos.get(position);
        // The data is bound first, then a fresh click handler captures this position's video.
        holder.bind(resourceData);
        Intrinsics.checkNotNullExpressionValue(holder.itemView, "itemView");
        BindingUtils.setDebouncedClickListener(holder.itemView, new VideoClickFunction(holder, resourceData));
    }

    public int getItemCount() {
        return this.videos.size();
    }

    public ResourceVideoAdapter(@NotNull List<ResourceData.VideoData> resourceVideoData, @NotNull Function2<? super Boolean, ? super Integer, Unit> listener) {
        super();
        Intrinsics.checkNotNullParameter(resourceVideoData, "resourceVideoData");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.videos = resourceVideoData;
        this.listener = (Function2<Boolean, Integer, Unit>)listener;
    }

    public final class ResourceVideoViewHolder extends RecyclerView.ViewHolder {
        public final VideoItemBinding binding;
        // Owning adapter, read by the click handler of the row.
        final ResourceVideoAdapter adapter = ResourceVideoAdapter.this;

        public ResourceVideoViewHolder(@NotNull VideoItemBinding resourceItemBinding) {
            super(resourceItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(resourceItemBinding, "resourceItemBinding");
            this.binding = resourceItemBinding;
        }

        public final void bind(@NotNull ResourceData.VideoData videoData) {
            Intrinsics.checkNotNullParameter(videoData, "videoData");
            this.binding.setVideo(videoData);
            // Applies the video now so a recycled row does not briefly show the earlier entry.
            this.binding.executePendingBindings();
        }

    }
}
