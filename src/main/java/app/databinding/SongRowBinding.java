/*
 * Binds one song row: track name, album name and a circular cover come from a SongData, two
 * Boolean flags set the visibility of firstIcon and overlayView, and tapping secondIcon sends the
 * song to the row adapter's listener. Setters mark bits 0x1 actionHandler, 0x2 showFirst, 0x4
 * showSecond and 0x8 songData and request a rebind, and 0x10 marks the first pass. executeBindings
 * copies and clears these bits under the lock, then updates each view group only when one of its
 * input bits is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.music.tabs.SongListAdapter;
import app.ui.click.ClickListener;
import app.ui.event.ScreenAction;
import app.util.bind.ImageBindings;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.AlbumData;
import com.utilities.godmusic.mvvm.model.SongData;

import kotlin.jvm.internal.Intrinsics;

public class SongRowBinding extends PlayerControlsBinding2
        implements ClickListener.BindingCallbacks {
    /**
     * Built once with id 1 and attached to secondIcon on the first pass.
     */
    public final View.OnClickListener clickCallback1;
    // views
    public final ConstraintLayout rootLayout;

    public SongRowBinding(DataBindingComponent bindingComponent, View root) {
        // Seven views are mapped; index 0 is the root layout, and the other six are handed to the
        // base constructor in its parameter order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null));
    }

    private SongRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (View) bindings[5]
            );
        this.albumText.setTag(null);
        this.trackText.setTag(null);
        this.firstIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.secondIcon.setTag(null);
        this.overlayView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickCallback1 = new ClickListener(this, 1);
        synchronized(this) {
                // Only the first-pass bit is set, so every branch below runs once even if no
                // variable has been set.
                this.dirtyFlags = 0x10L;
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
        String trackTextTrackName = null;
        String coverImageTrackImage = null;
        int isFirstViewVISIBLEViewGONE = 0;
        int isSecondViewVISIBLEViewINVISIBLE = 0;
        Boolean showFirst = this.mShowFirst;
        Boolean showSecond = this.mShowSecond;
        SongData songData = this.mSongData;
        AlbumData album = null;
        String albumName = null;
        boolean isFirst = false;
        boolean isSecond = false;

        // A null showFirst unboxes to false, so firstIcon stays GONE until the flag is set to
        // true.
        if ((dirtyFlags & 0x12L) != 0) {
            // read isFirst
            isFirst = ViewDataBinding.safeUnbox(showFirst);
            if((dirtyFlags & 0x12L) != 0) {
                if(isFirst) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read isFirst ? View.VISIBLE : View.GONE
                isFirstViewVISIBLEViewGONE = ((isFirst) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // The album name comes from the nested AlbumData; a null song, or a song without
                // album data, leaves albumName null and clears albumText, so a song with a track
                // name but null albumData shows its name beside an empty album text.
                if (songData != null) {
                    // read songData.albumData
                    album = songData.getAlbumData();
                    // read songData.trackImage
                    coverImageTrackImage = songData.getTrackImage();
                    // read songData.trackName
                    trackTextTrackName = songData.getTrackName();
                }


                if ((album) != (null)) {
                    // read album.albumName
                    albumName = album.getAlbumName();
                }
        }
        // When false, overlayView is made INVISIBLE rather than GONE, so it keeps its space in the
        // layout while hidden.
        if ((dirtyFlags & 0x14L) != 0) {
                // read isSecond
                isSecond = ViewDataBinding.safeUnbox(showSecond);
            if((dirtyFlags & 0x14L) != 0) {
                if(isSecond) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read isSecond ? View.VISIBLE : View.INVISIBLE
                isSecondViewVISIBLEViewINVISIBLE = ((isSecond) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.albumText, albumName);
            TextViewBindingAdapter.setText(this.trackText, trackTextTrackName);
            ImageBindings.loadCircleImage(this.coverImage, coverImageTrackImage);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.firstIcon.setVisibility(isFirstViewVISIBLEViewGONE);
        }
        // The listener is attached on the first pass only; a new actionHandler needs no
        // reattachment because onClick reads the field at tap time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.secondIcon.setOnClickListener(this.clickCallback1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.overlayView.setVisibility(isSecondViewVISIBLEViewINVISIBLE);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SongListAdapter.SongListViewHolder actionHandler = this.mActionHandler;
        SongData songData = this.mSongData;
        boolean actionHandlerNotNull = false;

        // With no actionHandler set, the tap does nothing.
        actionHandlerNotNull = (actionHandler) != (null);
        if (actionHandlerNotNull) {

            if (actionHandler == null) {
                throw null;
            }
            // With a handler present, a null songData makes this Kotlin check throw.
            Intrinsics.checkParameterIsNotNull(songData, "songData");

            // Sends RetryAction.INSTANCE and the current song to the listener held by the holder's
            // adapter.
            actionHandler.adapter.listener.invoke(ScreenAction.RetryAction.INSTANCE, songData);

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
    public void setShowFirst(Boolean ShowFirst) {
        this.mShowFirst = ShowFirst;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(SongListAdapter.SongListViewHolder ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            // Bit 0x1 is tested by no branch of executeBindings; the handler is only read in
            // onClick.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSongData(SongData SongData) {
        this.mSongData = SongData;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setShowSecond(Boolean ShowSecond) {
        this.mShowSecond = ShowSecond;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

}
