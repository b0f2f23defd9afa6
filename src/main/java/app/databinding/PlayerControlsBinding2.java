/*
 * Declares the shared shape of a song row binding: four bindable variables (two visibility flags,
 * a click handler holder and the song) and six view references that a concrete subclass locates
 * and hands to the constructor. The setters are abstract, so each subclass decides which views a
 * change touches.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.music.tabs.SongListAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.SongData;

public abstract class PlayerControlsBinding2 extends ViewDataBinding {
    // Data Fields
    public Boolean mShowFirst;
    public SongListAdapter.SongListViewHolder mActionHandler;
    public SongData mSongData;
    /**
     * Boxed like mShowFirst, so both flags can be null; SongRowBinding unboxes null as false.
     */
    public Boolean mShowSecond;
    // views
    public final MaterialTextView albumText;
    public final MaterialTextView trackText;
    public final AppCompatImageView firstIcon;
    public final AppCompatImageView coverImage;
    public final AppCompatImageView secondIcon;
    public final View overlayView;

    /**
     * Only stores the views it is given; locating and casting them from the inflated layout is
     * left to the subclass.
     */
    public PlayerControlsBinding2(Object bindingComponent, View root, int localFieldCount
        , MaterialTextView albumText
        , MaterialTextView trackText
        , AppCompatImageView firstIcon
        , AppCompatImageView coverImage
        , AppCompatImageView secondIcon
        , View overlayView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.albumText = albumText;
        this.trackText = trackText;
        this.firstIcon = firstIcon;
        this.coverImage = coverImage;
        this.secondIcon = secondIcon;
        this.overlayView = overlayView;
    }

    public abstract void setShowFirst(Boolean ShowFirst);

    public abstract void setActionHandler(SongListAdapter.SongListViewHolder ActionHandler);

    public abstract void setSongData(SongData SongData);

    public abstract void setShowSecond(Boolean ShowSecond);
}
