/*
 * Lists benefit strings, one row per string, each inflated from benefits_item through a data
 * binding. onBindViewHolder hands each string to its holder together with a flag that is true only
 * for the final row. The holder writes both values into the binding and applies them at once.
 */
package app.music.tabs;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToggleTitleBinding;
import app.util.TextHelpers;

import com.utilities.godmusic.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitsViewHolder> {
    /**
     * Stored as passed; item count and positions follow this list.
     */
    public final List<String> benefits;

    public int getItemCount() {
        return this.benefits.size();
    }

    @NotNull
    public BenefitsViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ToggleTitleBinding benefitsItemBinding = (ToggleTitleBinding) TextHelpers.inflateBinding(parent, "parent",
                R.layout.benefits_item, parent, false, "DataBindingUtil.inflate(\u2026      false\n            )");
        return new BenefitsViewHolder(benefitsItemBinding);
    }

    public void onBindViewHolder(@NotNull BenefitsViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        String benefitsData = this.benefits.get(position);
        boolean isLast = false;
        // For a list of 3, only position 2 sets the flag; a list of 1 sets it on its only row.
        if (position == this.benefits.size() - 1) {
            isLast = true;
        }

        // The last-row flag is passed as the binding's favourite value.
        holder.bind(benefitsData, isLast);
    }

    public BenefitsAdapter(@NotNull List<String> benefitsData) {
        super();
        Intrinsics.checkNotNullParameter(benefitsData, "benefitsData");

        this.benefits = benefitsData;
    }

    public final class BenefitsViewHolder extends RecyclerView.ViewHolder {
        public final ToggleTitleBinding binding;

        public BenefitsViewHolder(@NotNull ToggleTitleBinding benefitsItemBinding) {
            super(benefitsItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(benefitsItemBinding, "benefitsItemBinding");
            this.binding = benefitsItemBinding;
        }

        // When bit 2 of the mask is set, favourite falls back to false.
        public void bind$default(BenefitsViewHolder holder, String benefitsData, boolean favourite, int mask) {
            if ((mask & 2) != 0) {
                favourite = false;
            }

            holder.bind(benefitsData, favourite);
        }

        public final void bind(@NotNull String benefitsData, boolean favourite) {
            Intrinsics.checkNotNullParameter(benefitsData, "benefitsData");
            this.binding.setTitle(benefitsData);
            this.binding.setFavourite(favourite);
            // Applies the title and flag now rather than on the next frame, so a recycled row does
            // not briefly show the previous string.
            this.binding.executePendingBindings();
        }
    }
}
