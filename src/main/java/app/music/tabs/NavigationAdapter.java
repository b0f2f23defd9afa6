/*
 * Shows NavigationData entries in rows built from navivation_item through data binding. The
 * premium flag is set only on the final row. A click on a row calls listener with DismissAction
 * and that entry's name. The one-argument bind passes false for the flag, and onBindViewHolder
 * picks between the two bind forms by comparing the position with the list's last index.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NavigationItemBinding;
import app.ui.event.ScreenAction;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.NavigationData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {
    public final List<NavigationData> navigationData;
    public final Function2<ScreenAction, Object, Unit> listener;

    /**
     * The wildcard parameter lets callers pass a function typed for any supertype of ScreenAction;
     * the field stores it after an unchecked cast.
     */
    public NavigationAdapter(List<NavigationData> navigationData, Function2<? super ScreenAction, Object, Unit> listener) {
        this.navigationData = navigationData;
        this.listener = (Function2<ScreenAction, Object, Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return navigationData.size();
    }

    @Override
    public NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NavigationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.navivation_item, parent, false);
        return new NavigationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NavigationViewHolder holder, int position) {
        // With four entries, position 3 is bound with premium true and positions 0 to 2 with
        // false.
        if (position == navigationData.size() - 1) {
            holder.bind(navigationData.get(position), true);
        } else {
            holder.bind(navigationData.get(position));
        }
    }

    public final class NavigationViewHolder extends RecyclerView.ViewHolder {
        public final NavigationItemBinding binding;

        public NavigationViewHolder(NavigationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(NavigationData navigationData) {
            bind(navigationData, false);
        }

        public final void bind(final NavigationData navigationData, boolean last) {
            binding.setNavigation(navigationData);
            binding.setPremium(last);
            // Forces the binding to apply now, so the row matches its entry before it is drawn or
            // recycled again.
            binding.executePendingBindings();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Only the entry's name is sent, so the receiver identifies the destination by
                    // name rather than by the object.
                    listener.invoke(ScreenAction.DismissAction.INSTANCE, navigationData.getName());
                }
            });
        }
    }
}
