/*
 * Abstract base for a track detail layout binding. It holds a cover image, a divider and a
 * numbered series of text views. It also holds the variables a subclass binds into them: the
 * SongOptionsSheet track, album name, caption, duration, genre and the explicit and favorite
 * flags. Every setter is abstract, so storing a value and updating the views is left to the
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.sheets.SongOptionsSheet;

public abstract class TrackDetailBinding extends ViewDataBinding {
    public final AppCompatImageView coverView;
    public final MaterialTextView detailView1;
    public final MaterialTextView detailView10;
    public final MaterialTextView detailView11;
    public final MaterialTextView detailView12;
    public final MaterialTextView detailView13;
    public final MaterialTextView detailView14;
    public final MaterialTextView detailView2;
    public final MaterialTextView detailView3;
    public final MaterialTextView detailView4;
    public final MaterialTextView detailView5;
    public final MaterialTextView detailView6;
    public final MaterialTextView detailView7;
    public final MaterialTextView detailView8;
    public final MaterialTextView detailView9;
    public final View dividerView;
    public SongOptionsSheet track;
    public String albumName;
    public String caption;
    public String duration;
    public String genre;
    /**
     * Both flags are boxed and can stay null until a subclass sets them.
     */
    public Boolean isExplicit;
    public Boolean isFavorite;

    // SongListBinding keeps the favorite value in isExplicit and the explicit value in isFavorite.
    public Boolean getFavorite() {
        return isExplicit;
    }

    /**
     * Returns null until a subclass has stored a value in isFavorite.
     */
    public Boolean getExplicit() {
        return isFavorite;
    }

    public abstract void setAlbumName(String str);

    public abstract void setCaption(String str);

    public abstract void setDuration(String str);

    public abstract void setExplicit(Boolean bool);

    public abstract void setFavorite(Boolean bool);

    public abstract void setGenre(String str);

    public abstract void setTrack(SongOptionsSheet songOptionsSheet);

    /**
     * Views are stored by parameter position only, so a subclass must pass its cast views in
     * exactly this order. That order puts the divider and the cover between detailView6 and
     * detailView7.
     */
    public TrackDetailBinding(Object bindingComponent, View view, int localFieldCount, MaterialTextView detailView1, MaterialTextView detailView2, MaterialTextView detailView3, MaterialTextView detailView4, MaterialTextView detailView5, MaterialTextView detailView6, View dividerView, AppCompatImageView coverView, MaterialTextView detailView7, MaterialTextView detailView8, MaterialTextView detailView9, MaterialTextView detailView10, MaterialTextView detailView11, MaterialTextView detailView12, MaterialTextView detailView13, MaterialTextView detailView14) {
        super(bindingComponent, view, localFieldCount);
        this.detailView1 = detailView1;
        this.detailView2 = detailView2;
        this.detailView3 = detailView3;
        this.detailView4 = detailView4;
        this.detailView5 = detailView5;
        this.detailView6 = detailView6;
        this.dividerView = dividerView;
        this.coverView = coverView;
        this.detailView7 = detailView7;
        this.detailView8 = detailView8;
        this.detailView9 = detailView9;
        this.detailView10 = detailView10;
        this.detailView11 = detailView11;
        this.detailView12 = detailView12;
        this.detailView13 = detailView13;
        this.detailView14 = detailView14;
    }
}
