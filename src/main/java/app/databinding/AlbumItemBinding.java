/*
 * Declares the binding for an album list item. It holds the item's image and title views and the
 * bound AlbumData, and leaves setAlbum to a subclass, which must store the value and refresh the
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.AlbumData;

public abstract class AlbumItemBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final MaterialTextView titleView;
    public AlbumData mAlbum;
    public AlbumItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, MaterialTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }
    public abstract void setAlbum(AlbumData value);
}
