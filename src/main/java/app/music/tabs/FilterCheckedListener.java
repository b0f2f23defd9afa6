/*
 * Checkbox listener for one filter row. When the owning adapter's hideCheckbox is false, it copies
 * each checked state change into the FilterData. When hideCheckbox is true, check changes leave
 * the filter untouched.
 */
package app.music.tabs;

import android.widget.CompoundButton;

import com.utilities.godmusic.mvvm.model.FilterData;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {

	public final FilterAdapter.FilterViewHolder holder;
	public final FilterData filter;

	public FilterCheckedListener(FilterAdapter.FilterViewHolder filterViewHolder, FilterData filterData) {
		this.holder = filterViewHolder;
		this.filter = filterData;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!this.holder.getAdapter().hideCheckbox) {
			filter.setSelected(isChecked);
		}
	}
}
