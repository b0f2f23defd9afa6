/*
 * Shows each benefit string as the subtitle of a plan_benefits_item row through SubtitleBinding.
 * No clicks, flags or per-position cases are involved.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SubtitleBinding;
import com.utilities.godmusic.R;

import java.util.List;

public final class PlanBenefitsAdapter extends RecyclerView.Adapter<PlanBenefitsAdapter.BenefitsViewHolder> {
    public final List<String> benefitsData;

    public PlanBenefitsAdapter(List<String> benefitsData) {
        this.benefitsData = benefitsData;
    }

    @Override
    public int getItemCount() {
        return benefitsData.size();
    }

    @Override
    public BenefitsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubtitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.plan_benefits_item, parent, false);
        return new BenefitsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BenefitsViewHolder holder, int position) {
        // The string at this position replaces whatever subtitle a recycled row held.
        holder.binding.setSubtitle(benefitsData.get(position));
        // Flushes the binding now instead of on the next frame, so the row is correct when shown.
        holder.binding.executePendingBindings();
    }

    public final class BenefitsViewHolder extends RecyclerView.ViewHolder {
        public final SubtitleBinding binding;

        public BenefitsViewHolder(SubtitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
