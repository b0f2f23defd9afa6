/*
 * Row click handler for a filter. Only when the owning adapter's hideCheckbox is true does a tap
 * report something to the adapter's listener: the filter's title, not the FilterData, sent as a
 * DismissAction. Otherwise taps do nothing, and selection is left to FilterCheckedListener.
 */
package app.music.tabs;

import android.view.View;

import app.ui.event.ScreenAction;

import com.utilities.godmusic.mvvm.model.FilterData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterClickAction extends Lambda<Unit> implements Function1<View, Unit> {

	public final FilterAdapter.FilterViewHolder holder;
	public final FilterData filter;

	public FilterClickAction(FilterAdapter.FilterViewHolder filterViewHolder, FilterData filterData) {
		super(1);
		this.holder = filterViewHolder;
		this.filter = filterData;
	}

	@Override
	public Unit invoke(View view) {
		final var adapter = holder.getAdapter();
		if (adapter.hideCheckbox) {
			adapter.listener.invoke(ScreenAction.DismissAction.INSTANCE, filter.getTitle());
		}
		return Unit.INSTANCE;
	}
}
