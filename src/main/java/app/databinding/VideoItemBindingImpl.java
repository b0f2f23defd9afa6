/*
 * Binds a VideoData to a video row. setVideo stores the value, sets dirty bit 1 and requests a
 * rebind. executeBindings takes and clears the bits under the lock. When bit 1, or the
 * constructor's full-pass bit 2, is set, it loads the image, sets the title and shows or hides the
 * lock icon.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.ResourceData;

import app.util.bind.ImageBindings;

public class VideoItemBindingImpl extends VideoItemBinding {
    public long mDirtyFlags;
    public final ConstraintLayout root;
    public VideoItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots: root, image, title and lock icon.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null));
    }
    // Receives the views mapped once from the layout.
    private VideoItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is the lock icon and slot 2 the title, so the slot order differs from the
        // superclass parameter order.
        super(bindingComponent, view, 0, ((AppCompatImageView)bindings[1]), ((AppCompatImageView)bindings[3]), ((MaterialTextView)bindings[2]));
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.lockIcon.setTag(null);
        this.titleView.setTag(null);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Value 2 forces a full first pass.
            this.mDirtyFlags = 2;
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
        ResourceData.VideoData video = this.mVideo;
        long videoDirty = dirtyFlags & 3L;
        String image = null;
        int lockVisibility = 0;
        String title;
        if (videoDirty != 0L) {
            boolean locked;
            // A null video yields a null title and image and counts as unlocked.
            if (video != null) {
                locked = video.isLocked();
                image = video.getImage();
                title = video.getTitle();
            } else {
                title = null;
                image = null;
                locked = false;
            }
            if (videoDirty != 0L) {
                dirtyFlags |= locked ? 8L : 4L;
            }
            // The lock icon is shown only for locked videos.
            if (!locked) {
                // Example: locked true keeps visibility 0 (VISIBLE); locked false or a null video
                // gives 8 (GONE).
                lockVisibility = 8;
            }
        } else {
            title = null;
        }
        // All three views update together; with no dirty bits set, the pass changes nothing.
        if((dirtyFlags & 3L) != 0L) {
            ImageBindings.loadCircleImage(this.imageView, image);
            this.lockIcon.setVisibility(lockVisibility);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }
    @Override
    public void setVideo(ResourceData.VideoData video) {
        this.mVideo = video;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers before scheduling the rebind; the views change only in
        // executeBindings.
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }
}
