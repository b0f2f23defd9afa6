/*
 * Renders PricingPlanData entries in pricing_item rows. The subscribe button's background comes
 * from the adapter's type string: the premium color when it equals "subscription", blue otherwise.
 * Each plan's hex color string is parsed into the binding's position value. The holder is set as
 * view model and exposes this adapter. The listener, which takes a String and a plan, is not
 * invoked in this class.
 */
package app.music.tabs;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewIds;
import app.databinding.PlanDetailsBinding;
import com.google.android.material.button.MaterialButton;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.PlanData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class PricingAdapter extends RecyclerView.Adapter<PricingAdapter.PricingViewHolder> {
    public final String type;
    public final List<PlanData.PlanInfo.Plans.PricingPlanData> pricingData;
    public final Function2<String, PlanData.PlanInfo.Plans.PricingPlanData, Unit> listener;

    public PricingAdapter(String type, List<PlanData.PlanInfo.Plans.PricingPlanData> pricingData,
            Function2<? super String, ? super PlanData.PlanInfo.Plans.PricingPlanData, Unit> listener) {
        this.type = type;
        this.pricingData = pricingData;
        this.listener = (Function2<String, PlanData.PlanInfo.Plans.PricingPlanData, Unit>) listener;
    }

    public final class PricingViewHolder extends RecyclerView.ViewHolder {
        public final PlanDetailsBinding binding;
        // Owning adapter, read by the binding's click
        public final PricingAdapter adapter = PricingAdapter.this;

        public PricingViewHolder(PlanDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return pricingData.size();
    }

    @Override
    public PricingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlanDetailsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.pricing_item, parent, false);
        return new PricingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PricingViewHolder holder, int position) {
        PlanData.PlanInfo.Plans.PricingPlanData pricingPlanData = pricingData.get(position);

        // The button is colored directly through findViewById, outside the binding, on every bind.
        MaterialButton subscribe = (MaterialButton) holder.itemView.findViewById(ViewIds.subscribe);
        // Calling equals on the literal means a null type simply falls through to blue.
        if ("subscription".equals(type)) {
            subscribe.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPremium));
        } else {
            subscribe.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorBlue));
        }

        holder.binding.setPricingPlan(pricingPlanData);
        // A color of FF0000 becomes "#FF0000" and parses to 0xFFFF0000. A value that already
        // starts with "#" or is not valid hex makes Color.parseColor throw
        // IllegalArgumentException.
        holder.binding.setPosition(Color.parseColor("#" + pricingPlanData.getColor()));
        // Giving the holder as view model lets the layout reach the adapter field.
        holder.binding.setViewModel(holder);
        holder.binding.executePendingBindings();
    }
}
