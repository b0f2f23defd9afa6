/*
 * Shows resources in rows inflated from resource_type_item and writes each ResourceData into its
 * row's binding. On each bind a debounced ResourceClickFunction is attached to the row. That
 * function forwards the tapped resource to the single-argument listener through the holder's
 * adapter field.
 */
package app.music.tabs;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.binding.BindingUtils;
import app.databinding.ResourceItemBinding;
import app.util.TextHelpers;

import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.ResourceData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ResourceAdapter extends RecyclerView.Adapter<ResourceAdapter.ResourceViewHolder> {
    /**
     * Stored as passed; item count and positions follow this list.
     */
    public final List<ResourceData> resources;
    /**
     * Receives the ResourceData of the tapped row.
     */
    public final Function1<ResourceData, Unit> listener;

    public int getItemCount() {
        return this.resources.size();
    }

    @NotNull
    public ResourceViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ResourceItemBinding resourceTypeItemBinding = (ResourceItemBinding) TextHelpers.inflateBinding(parent, "parent", R.layout.resource_type_item, parent, false,
                "DataBindingUtil.inflate(\u2026      false\n            )");
        return new ResourceViewHolder(resourceTypeItemBinding);
    }

    public void onBindViewHolder(@NotNull ResourceViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ResourceData resourceData = this.resources.get(position);
        // The data is bound before the click handler is attached; both use the same resource from
        // this position.
        holder.bind(resourceData);
        Intrinsics.checkNotNullExpressionValue(holder.itemView, "itemView");
        // A new handler per bind captures this position's resource, so a recycled row never
        // reports the one it showed before.
        BindingUtils.setDebouncedClickListener(holder.itemView, new ResourceClickFunction(holder, resourceData));
    }

    public ResourceAdapter(@NotNull List<ResourceData> resourceData, @NotNull Function1<? super ResourceData, Unit> listener) {
        super();
        Intrinsics.checkNotNullParameter(resourceData, "resourceData");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.resources = resourceData;
        this.listener = (Function1<ResourceData, Unit>)listener;
    }

    public final class ResourceViewHolder extends RecyclerView.ViewHolder {
        public final ResourceItemBinding binding;
        // Owning adapter, read by the click handler of the row.
        final ResourceAdapter adapter = ResourceAdapter.this;

        public ResourceViewHolder(@NotNull ResourceItemBinding resourceTypeItemBinding) {
            super(resourceTypeItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(resourceTypeItemBinding, "resourceTypeItemBinding");
            this.binding = resourceTypeItemBinding;
        }

        public final void bind(@NotNull ResourceData resourceData) {
            Intrinsics.checkNotNullParameter(resourceData, "resourceData");
            this.binding.setResource(resourceData);
            // Applies the resource now so the row is up to date before it is drawn.
            this.binding.executePendingBindings();
        }

    }
}
