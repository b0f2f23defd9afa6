/*
 * Binds a ResourceData to a resource row. setResource stores the value, sets dirty bit 1 and
 * requests a rebind. executeBindings then reads the title, image and count from it and pushes them
 * to the image, title and count views. Bit 2 is the full first pass set by the constructor. The
 * divider is mapped but never updated here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.ResourceData;

import app.util.bind.ImageBindings;

public class ResourceItemBindingImpl extends ResourceItemBinding {
    /**
     * Views found by id rather than by binding tag; the divider (R.id.view7) goes into slot 4 of
     * the mapped array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final ConstraintLayout root;
    static {
        ResourceItemBindingImpl.sViewsWithIds.put(R.id.view7, 4);
    }
    public ResourceItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots: root, image, title, count and divider.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, ResourceItemBindingImpl.sViewsWithIds));
    }
    // Receives the views mapped once from the layout.
    private ResourceItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, ((AppCompatImageView)bindings[1]), ((MaterialTextView)bindings[2]), ((MaterialTextView)bindings[3]), ((View)bindings[4]));
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.countView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Value 2 forces a full first pass.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }
    @Override
    public void executeBindings() {
        String countText;
        String title;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ResourceData resource = this.mResource;
        int count = 0;
        // Bit 1 marks a new resource and bit 2 the full pass; either one triggers the view
        // updates.
        long resourceDirty = dirtyFlags & 3L;
        String image = null;
        if(resourceDirty == 0L) {
            title = null;
            countText = null;
        }
        else {
            if(resource != null) {
                title = resource.getTitle();
                image = resource.getImage();
                count = resource.getCount();
            }
            else {
                title = null;
            }
            // Example: a count of 12 gives "(0/12 Class)"; a null resource keeps count at 0 and
            // gives "(0/0 Class)".
            countText = "(0/" + count + " Class)";
        }
        if(resourceDirty != 0L) {
            // Image, title and count text are set together, so a null resource clears the title
            // and passes a null image.
            ImageBindings.loadCircleImage(this.imageView, image);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.countView, countText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }
    @Override
    public void setResource(ResourceData resource) {
        this.mResource = resource;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(26);
        this.requestRebind();
    }
}
