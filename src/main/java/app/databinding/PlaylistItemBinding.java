/*
 * Abstract holder for a playlist row. It keeps final references to the thumbnail, title, subtitle
 * and divider, and fields for the subtitle, hidden flag and playlist that the subclass's setters
 * store and bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.PlaylistData;

public abstract class PlaylistItemBinding extends ViewDataBinding {

    public final AppCompatImageView thumbnail;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final View divider;

    /**
     * The subtitle is shown as given, with no formatting of its own.
     */
    public String mSubtitle;

    /**
     * This flag is nullable. Null is treated as false, so the divider shows.
     */
    public Boolean mHidden;

    /**
     * Only the playlist's name is read from this object.
     */
    public PlaylistData mPlaylist;

    public PlaylistItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView thumbnail
        , MaterialTextView titleView
        , MaterialTextView subtitleView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setHidden(Boolean hidden);

    public abstract void setPlaylist(PlaylistData playlist);

}
