/*
 * Binds a list of FilterData into checkbox rows inflated from filter_item, one row per item. Each
 * row shows the item's title, is enabled only when the item is available, and starts checked when
 * the item is selected. Checked-state changes go to FilterCheckedListener and debounced clicks go
 * to FilterClickAction. Both receive the holder and the row's item, and the holder hands back this
 * adapter so they can reach listener and filterData. The mutable hideCheckbox flag strips the
 * checkbox's button drawable at bind time.
 */
package app.music.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewIds;
import app.ui.event.ScreenAction;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.FilterData;
import app.common.ui.binding.BindingUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public final List<FilterData> filterData;
    public final Function2<ScreenAction, Object, Unit> listener;
    public boolean hideCheckbox;

    // Default-argument form: when bit 4 of mask is set, hideCheckbox falls back to false
    public FilterAdapter(List filterData, Function2 listener, boolean hideCheckbox, int mask) {
        // For example, mask 5 gives 5 & 4 = 4, so hideCheckbox becomes false whatever was passed,
        // while mask 3 gives 0 and the passed value is kept.
        this(filterData, listener, (mask & 4) != 0 ? false : hideCheckbox);
    }

    public FilterAdapter(List<FilterData> filterData, Function2<? super ScreenAction, Object, Unit> listener, boolean hideCheckbox) {
        this.filterData = filterData;
        // Unchecked cast drops the wildcard so the stored function can be invoked directly with a
        // ScreenAction and any payload.
        this.listener = (Function2<ScreenAction, Object, Unit>) listener;
        this.hideCheckbox = hideCheckbox;
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public FilterViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Lets code that holds only the holder reach the enclosing adapter's fields.
         */
        public FilterAdapter getAdapter() {
            return FilterAdapter.this;
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return filterData.size();
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterData data = filterData.get(position);
        AppCompatCheckBox checkbox = (AppCompatCheckBox) holder.itemView.findViewById(ViewIds.checkbox);
        checkbox.setText(data.getTitle());
        checkbox.setEnabled(data.isAvail());
        // The new listener is set before setChecked, so restoring the selection on a recycled row
        // can only notify this item's listener, never the previous item's.
        checkbox.setOnCheckedChangeListener(new FilterCheckedListener(holder, data));
        checkbox.setChecked(data.getSelected());
        if (hideCheckbox) {
            checkbox.setButtonDrawable(null);
        }
        // Attached on every bind, so the action always refers to the item now shown rather than
        // one bound earlier to the same view.
        BindingUtils.setDebouncedClickListener(checkbox, new FilterClickAction(holder, data));
    }
}
