/*
 * Binds a title string and a favourite flag to a toggle row built on ToggleTitleBinding. Unlike
 * the other row bindings, it maps its three views (container, title, divider) inside its single
 * constructor. Each setter stores its value, sets a dirty bit under the lock and requests a
 * rebind. executeBindings then writes the title through TextBindings.bindText and hides the
 * divider for favourites.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.util.bind.TextBindings;

public class ToggleItemBinding extends ToggleTitleBinding {
    public long mDirtyFlags;
    public final LinearLayout container;
    public final MaterialTextView titleView;
    public final View divider;
    public ToggleItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1;
        // Slots: 0 container, 1 title, 2 divider. Mapping happens after super, so the fields are
        // assigned here rather than passed up.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 3, null);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.titleView = (MaterialTextView)bindings[1];
        this.titleView.setTag(null);
        this.divider = (View)bindings[2];
        this.divider.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Value 4 forces a full first pass over the title and the divider.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean favourite = this.mFavourite;
        String title = this.mTitle;
        // Flag 1: favourite changed, 2: title changed, 4: full rebind.
        long favouriteDirty = dirtyFlags & 5L;
        int dividerVisibility = 0;
        if (favouriteDirty != 0L) {
            // A null favourite unboxes to false; true hides the divider with View.GONE (8).
            boolean isFavourite = ViewDataBinding.safeUnbox(favourite);
            if (favouriteDirty != 0L) {
                dirtyFlags |= isFavourite ? 16L : 8L;
            }
            if (isFavourite) {
                dividerVisibility = 8;
            }
        }
        // Example: setTitle alone gives flags 2, so only the title is rebound and the divider
        // keeps its visibility.
        if((6L & dirtyFlags) != 0L) {
            TextBindings.bindText(this.titleView, title);
        }
        if((dirtyFlags & 5L) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }
    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }
    @Override
    public void setFavourite(Boolean favourite) {
        this.mFavourite = favourite;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same favourite property id as ChordSheetItemBindingImpl.
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }
}
