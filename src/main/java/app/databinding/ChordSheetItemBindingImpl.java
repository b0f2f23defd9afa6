/*
 * Binds a ChordSheetData and a favourite flag to a chord sheet row. Each setter stores its value,
 * sets a dirty bit under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed: the title from the chord
 * sheet, and the divider's visibility from the flag.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.ChordSheetData;

public class ChordSheetItemBindingImpl extends ChordSheetItemBinding {
    public long mDirtyFlags;
    public final ConstraintLayout root;
    public ChordSheetItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Maps the layout's three bound views into an array: slot 0 root, slot 1 title, slot 2
        // divider.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null));
    }
    // Receives the views mapped once from the layout.
    private ChordSheetItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, ((MaterialTextView)bindings[1]), ((View)bindings[2]));
        this.mDirtyFlags = -1;
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.divider.setTag(null);
        // Registers this object on the root view so the binding can be looked up from that view
        // later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Value 4 forces a full first pass that sets both the title and the divider.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during binding leaves its
            // bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean favourite = this.mFavourite;
        ChordSheetData chordSheet = this.mChordSheet;
        String title = null;
        // Flag 1: favourite changed, 2: chord sheet changed, 4: full rebind.
        long favouriteDirty = dirtyFlags & 5L;
        int dividerVisibility = 0;
        if (favouriteDirty != 0L) {
            // A null favourite unboxes to false, which leaves the divider visible.
            boolean isFavourite = ViewDataBinding.safeUnbox(favourite);
            if (favouriteDirty != 0L) {
                dirtyFlags |= isFavourite ? 16L : 8L;
            }
            if (isFavourite) {
                // 8 is View.GONE, so favourites hide the divider; otherwise it stays at 0,
                // VISIBLE.
                dividerVisibility = 8;
            }
        }
        long chordSheetDirty = 6L & dirtyFlags;
        // Example: setFavourite(true) alone gives flags 1, so 6 & 1 is 0 and the title is
        // untouched while the divider is hidden.
        if (chordSheetDirty != 0L && chordSheet != null) {
            title = chordSheet.getTitle();
        }
        if(chordSheetDirty != 0L) {
            // On a full or chord sheet pass, a null chord sheet sets null text and so clears the
            // title.
            TextViewBindingAdapter.setText(this.titleView, title);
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
    public void setChordSheet(ChordSheetData chordSheet) {
        this.mChordSheet = chordSheet;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }
    @Override
    public void setFavourite(Boolean favourite) {
        this.mFavourite = favourite;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(19);
        this.requestRebind();
    }
}
