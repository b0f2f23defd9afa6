/*
 * Fills a song card from a SongData: the track image goes to a circular image view and the track
 * name to the title. setSongData marks bit 0x1 and requests a rebind, and executeBindings applies
 * the change; bit 0x2 marks the first pass so the views are filled even before any song is set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.bind.ImageBindings;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.SongData;

public class SongCardBindingImpl extends SongCardBinding {
    // views
    public final LinearLayout rootLayout;

    public SongCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three tagged views are mapped: index 0 the root layout, 1 the image, 2 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }

    private SongCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Only the first-pass bit is set, so with no song set one pass still runs and
                // clears both views.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    public long dirtyFlags = -1L;

    // applies the changed variables to the views
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleTrackName = null;
        String imageViewTrackImage = null;
        SongData songData = this.mSongData;


        // Mask 0x3 covers a new song or the first pass; with a null song both values stay null, so
        // the title is emptied and loadCircleImage gets null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (songData != null) {
                    // read songData.trackName
                    titleTrackName = songData.getTrackName();
                    // read songData.trackImage
                    imageViewTrackImage = songData.getTrackImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadCircleImage(this.imageView, imageViewTrackImage);
            TextViewBindingAdapter.setText(this.titleView, titleTrackName);
        }
    }
    // whether changed variables still wait to be applied
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setSongData(SongData SongData) {
        this.mSongData = SongData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

}
