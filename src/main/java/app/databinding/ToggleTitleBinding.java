/*
 * Declares the title and favourite values for a toggle row binding, with abstract setters that a
 * subclass must implement to store them and rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToggleTitleBinding extends ViewDataBinding {
    public String mTitle;
    public Boolean mFavourite;
    public ToggleTitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setTitle(String value);
    public abstract void setFavourite(Boolean value);
}
