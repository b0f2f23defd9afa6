/*
 * Declares the binding for a resource row with an image, title, count text and divider, plus the
 * bound ResourceData. Subclasses implement setResource to store the value and update the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.ResourceData;

public abstract class ResourceItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final MaterialTextView titleView;
    public final MaterialTextView countView;
    public final View divider;
    /**
     * Null until setResource runs; the implementation then shows an empty title and a zero count.
     */
    public ResourceData mResource;
    public ResourceItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, MaterialTextView titleView, MaterialTextView countView, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.countView = countView;
        this.divider = divider;
    }
    public abstract void setResource(ResourceData value);
}
