/*
 * Binds an AlbumData to a row made of a root LinearLayout, an image view and a title view.
 * setAlbum stores the album, sets dirty bit 1 and asks for a rebind. executeBindings later takes
 * and clears the dirty bits under the lock, then pushes the album's image and name into the views.
 * The constructor sets bit 2 so that the first pass fills the row even before any album is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.AlbumData;

import app.util.bind.ImageBindings;

public class AlbumItemBindingImpl extends AlbumItemBinding {
    /**
     * Bit 1 marks a new album and bit 2 the initial pass; the constructor replaces this starting
     * -1 with 2.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    public AlbumItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers the layout's three bound views into an array indexed by binding
        // slot, and the private constructor casts them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null));
    }

    private AlbumItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1], (MaterialTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        // Storing this binding under the dataBinding id lets it be found later from its root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            // Flags are read and cleared under the same lock the setters use, so a setter running
            // during binding leaves its bit set for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlbumData albumData = this.mAlbum;
        // Mask 3 covers both the album bit and the initial bit, so either a setAlbum call or the
        // first pass refreshes the views.
        long albumDirty = 3 & dirty;
        String str = null;
        String albumName;
        if (albumDirty != 0 && albumData != null) {
            str = albumData.getAlbumImage();
            albumName = albumData.getAlbumName();
        } else {
            albumName = null;
        }
        // A null album still reaches the views, which are then handed a null image and a null
        // title.
        if (albumDirty != 0) {
            ImageBindings.loadCircleImage(this.imageView, str);
            TextViewBindingAdapter.setText(this.titleView, albumName);
        }
    }

    @Override // app.databinding.AlbumItemBinding
    public void setAlbum(AlbumData albumData) {
        this.mAlbum = albumData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
