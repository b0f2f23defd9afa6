/*
 * Declares the binding for a chord sheet row, holding its title view, its divider and two bound
 * values; subclasses implement both setters and decide how to read a null favourite.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.ChordSheetData;

public abstract class ChordSheetItemBinding extends ViewDataBinding {
    public final MaterialTextView titleView;
    public final View divider;
    public ChordSheetData mChordSheet;
    /**
     * Boxed, so it stays null until setFavourite is first called.
     */
    public Boolean mFavourite;
    public ChordSheetItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialTextView titleView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
    }
    public abstract void setChordSheet(ChordSheetData value);
    public abstract void setFavourite(Boolean value);
}
