/*
 * Declares the binding for a video row: a thumbnail image, a lock icon and a title, plus the bound
 * VideoData. Subclasses implement setVideo to store the value and refresh these three views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.ResourceData;

public abstract class VideoItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    /**
     * Shown or hidden by the subclass according to whether the video is locked.
     */
    public final AppCompatImageView lockIcon;
    public final MaterialTextView titleView;
    public ResourceData.VideoData mVideo;
    public VideoItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, AppCompatImageView lockIcon, MaterialTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.lockIcon = lockIcon;
        this.titleView = titleView;
    }
    public abstract void setVideo(ResourceData.VideoData value);
}
