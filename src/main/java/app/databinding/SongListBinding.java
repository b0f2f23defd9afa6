/*
 * Binds a track detail panel: a cover image, genre and duration texts, three alternative layouts
 * chosen by the albumName string, favorite and explicit indicators, and twelve clickable detail
 * views whose taps are all forwarded to a SongOptionsSheet. Each setter stores its field, sets one
 * bit in dirtyFlags and requests a rebind. executeBindings takes and clears the bits under the
 * lock, derives visibilities and applies them only for changed inputs. Input bits are 0x1 track,
 * 0x2 albumName, 0x4 genre, 0x8 duration, 0x10 isFavorite, 0x20 caption and 0x40 isExplicit, with
 * 0x80 marking the first full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.sheets.SongOptionsSheet;
import app.ui.click.ClickListener;
import app.util.bind.ImageBindings;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.R;

import kotlin.jvm.internal.Intrinsics;

public class SongListBinding extends TrackDetailBinding
        implements ClickListener.BindingCallbacks {
    /**
     * Twelve listeners are built in the constructor with ids 1 to 12 and attached on the first
     * pass; onClick has a case for each of those ids.
     */
    public final View.OnClickListener clickCallback8;
    public final View.OnClickListener clickCallback4;
    public final View.OnClickListener clickCallback12;
    public final View.OnClickListener clickCallback9;
    public final View.OnClickListener clickCallback5;
    public final View.OnClickListener clickCallback2;
    public final View.OnClickListener clickCallback10;
    public final View.OnClickListener clickCallback6;
    public final View.OnClickListener clickCallback1;
    public final View.OnClickListener clickCallback7;
    public final View.OnClickListener clickCallback3;
    public final View.OnClickListener clickCallback11;
    /**
     * Tells mapBindings which array index to use for a view found by its id rather than by a
     * binding tag.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // The view with id headerView goes to index 19, the last slot of the 20-entry array, and
        // is passed to the superclass as a plain View.
        sViewIds.put(R.id.headerView, 19);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final LinearLayout albumLayout;
    public final LinearLayout playlistLayout;
    public final LinearLayout songLayout;

    public SongListBinding(DataBindingComponent bindingComponent, View root) {
        // Maps 20 views; indexes 0, 4, 13 and 16 are the root and the three alternative layouts
        // kept in this class, and the rest go to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sViewIds));
    }

    private SongListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[15]
            , (MaterialTextView) bindings[14]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[18]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[7]
            , (View) bindings[19]
            , (AppCompatImageView) bindings[1]
            , (MaterialTextView) bindings[17]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[11]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[8]
            );
        this.detailView1.setTag(null);
        this.detailView2.setTag(null);
        this.detailView3.setTag(null);
        this.detailView4.setTag(null);
        this.detailView5.setTag(null);
        this.detailView6.setTag(null);
        this.coverView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.albumLayout = (LinearLayout) bindings[13];
        this.albumLayout.setTag(null);
        this.playlistLayout = (LinearLayout) bindings[16];
        this.playlistLayout.setTag(null);
        this.songLayout = (LinearLayout) bindings[4];
        this.songLayout.setTag(null);
        this.detailView7.setTag(null);
        this.detailView8.setTag(null);
        this.detailView9.setTag(null);
        this.detailView10.setTag(null);
        this.detailView11.setTag(null);
        this.detailView12.setTag(null);
        this.detailView13.setTag(null);
        this.detailView14.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickCallback8 = new ClickListener(this, 8);
        this.clickCallback4 = new ClickListener(this, 4);
        this.clickCallback12 = new ClickListener(this, 12);
        this.clickCallback9 = new ClickListener(this, 9);
        this.clickCallback5 = new ClickListener(this, 5);
        this.clickCallback2 = new ClickListener(this, 2);
        this.clickCallback10 = new ClickListener(this, 10);
        this.clickCallback6 = new ClickListener(this, 6);
        this.clickCallback1 = new ClickListener(this, 1);
        this.clickCallback7 = new ClickListener(this, 7);
        this.clickCallback3 = new ClickListener(this, 3);
        this.clickCallback11 = new ClickListener(this, 11);
        synchronized(this) {
                // Only the first-pass bit is set, so the first executeBindings attaches the click
                // listeners and computes every visibility once, which includes running the
                // albumName branch.
                this.dirtyFlags = 0x80L;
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
        // Fields are read once into locals so that one pass works on a single snapshot of the
        // variables.
        String albumName = this.albumName;
        String genre = this.genre;
        String duration = this.duration;
        Boolean isFavorite = this.isFavorite;
        String caption = this.caption;
        Boolean isExplicit = this.isExplicit;
        boolean isAlbum = false;
        boolean isPlaylist = false;
        boolean isPlaylistSong = false;
        int isAlbumViewVISIBLEViewGONE = 0;
        int isPlaylistViewVISIBLEViewGONE = 0;
        int isPlaylistSongViewGONEViewVISIBLE = 0;
        int isPlaylistSongViewVISIBLEViewGONE = 0;
        int isFavoriteViewVISIBLEViewGONE = 0;
        int isFavoriteViewGONEViewVISIBLE = 0;
        int isExplicitViewVISIBLEViewGONE = 0;

        // Runs when albumName changed or on the first pass; the three matches are exact and case
        // sensitive, so for "Album Songs" or "Songs" all three stay false.
        if (((dirtyFlags & 0x82L) != 0)) {
                if ((albumName) != null) {
                    // read albumName.equals("Album")
                    isAlbum = (albumName).equals("Album");
                    // read albumName.equals("Playlist")
                    isPlaylist = (albumName).equals("Playlist");
                    // read albumName.equals("PlaylistSong")
                    isPlaylistSong = (albumName).equals("PlaylistSong");
                }
            if((dirtyFlags & 0x82L) != 0) {
                if(isAlbum) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(isPlaylist) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x82L) != 0) {
                if(isPlaylistSong) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }

                // read isAlbum ? View.VISIBLE : View.GONE
                isAlbumViewVISIBLEViewGONE = ((isAlbum) ? (View.VISIBLE) : (View.GONE));
                // read isPlaylist ? View.VISIBLE : View.GONE
                isPlaylistViewVISIBLEViewGONE = ((isPlaylist) ? (View.VISIBLE) : (View.GONE));
                // read isPlaylistSong ? View.GONE : View.VISIBLE
                isPlaylistSongViewGONEViewVISIBLE = ((isPlaylistSong) ? (View.GONE) : (View.VISIBLE));
                // read isPlaylistSong ? View.VISIBLE : View.GONE
                isPlaylistSongViewVISIBLEViewGONE = ((isPlaylistSong) ? (View.VISIBLE) : (View.GONE));
        }

        // isFavorite is the field setExplicit assigns; safeUnbox turns null into false, so an
        // unset value shows detailView6 and hides detailView14.
        if (((dirtyFlags & 0x90L) != 0)) {
                // read isFavorite
                boolean favorite = ViewDataBinding.safeUnbox(isFavorite);
            if((dirtyFlags & 0x90L) != 0) {
                if(favorite) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read isFavorite ? View.VISIBLE : View.GONE
                isFavoriteViewVISIBLEViewGONE = ((favorite) ? (View.VISIBLE) : (View.GONE));
                // read isFavorite ? View.GONE : View.VISIBLE
                isFavoriteViewGONEViewVISIBLE = ((favorite) ? (View.GONE) : (View.VISIBLE));
        }

        // isExplicit is the field setFavorite assigns; a null value unboxes to false and hides
        // detailView9.
        if (((dirtyFlags & 0xc0L) != 0)) {
                // read isExplicit
                boolean explicit = ViewDataBinding.safeUnbox(isExplicit);
            if((dirtyFlags & 0xc0L) != 0) {
                if(explicit) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read isExplicit ? View.VISIBLE : View.GONE
                isExplicitViewVISIBLEViewGONE = ((explicit) ? (View.VISIBLE) : (View.GONE));
        }

        // Listeners are attached only on the first pass; detailView12 and detailView13 get none
        // and only show the genre and duration text.
        if ((dirtyFlags & 0x80L) != 0) {
            this.detailView1.setOnClickListener(this.clickCallback10);
            this.detailView2.setOnClickListener(this.clickCallback9);
            this.detailView3.setOnClickListener(this.clickCallback1);
            this.detailView4.setOnClickListener(this.clickCallback12);
            this.detailView5.setOnClickListener(this.clickCallback2);
            this.detailView6.setOnClickListener(this.clickCallback3);
            this.detailView7.setOnClickListener(this.clickCallback11);
            this.detailView8.setOnClickListener(this.clickCallback8);
            this.detailView9.setOnClickListener(this.clickCallback5);
            this.detailView10.setOnClickListener(this.clickCallback6);
            this.detailView11.setOnClickListener(this.clickCallback7);
            this.detailView14.setOnClickListener(this.clickCallback4);
        }
        // Example: albumName "PlaylistSong" hides detailView3, shows detailView5, hides the album
        // and playlist layouts and, through the switch, shows songLayout; "Album" shows
        // albumLayout and hides songLayout, while "Playlist" shows playlistLayout and hides
        // songLayout.
        if ((dirtyFlags & 0x82L) != 0) {
            this.detailView3.setVisibility(isPlaylistSongViewGONEViewVISIBLE);
            this.detailView5.setVisibility(isPlaylistSongViewVISIBLEViewGONE);
            this.albumLayout.setVisibility(isAlbumViewVISIBLEViewGONE);
            this.playlistLayout.setVisibility(isPlaylistViewVISIBLEViewGONE);
            LinearLayout layout = this.songLayout;
            // albumName must be non-null whenever this branch runs, including the first pass; the
            // Kotlin check throws on null before the switch is reached.
            Intrinsics.checkParameterIsNotNull((albumName), "data");
            // the song layout is only shown for song lists
            switch ((albumName)) {
                case "Album Songs":
                case "Song":
                case "Songs":
                case "Favourite":
                case "PlaylistSong":
                    if (layout != null) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    if (layout != null) {
                        layout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.detailView6.setVisibility(isFavoriteViewGONEViewVISIBLE);
            this.detailView14.setVisibility(isFavoriteViewVISIBLEViewGONE);
        }
        // caption is passed to loadCircleImage as the cover image source, so setCaption changes
        // the cover image and no text.
        if ((dirtyFlags & 0xa0L) != 0) {
            ImageBindings.loadCircleImage(this.coverView, caption);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Driven by the isExplicit field, which only setFavorite assigns.
            this.detailView9.setVisibility(isExplicitViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.detailView12, genre);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.detailView13, duration);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SongOptionsSheet track = this.track;
        boolean trackNotNull = false;

        // Every case calls track.onClick with the tapped view, so the sheet can tell the sources
        // apart only by the View argument, not by sourceId; a null track makes any tap a no-op.
        switch(sourceId) {
            case 12: {
                // track::onClick
                trackNotNull = (track) != (null);
                if (trackNotNull) {
                    track.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // track::onClick
                trackNotNull = (track) != (null);
                if (trackNotNull) {
                    track.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // track::onClick
                trackNotNull = (track) != (null);
                if (trackNotNull) {
                    track.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // track::onClick
                trackNotNull = (track) != (null);
                if (trackNotNull) {
                    track.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // track::onClick
                trackNotNull = (track) != (null);
                if (trackNotNull) {
                    track.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // track::onClick
                trackNotNull = (track) != (null);
                if (trackNotNull) {
                    track.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // track::onClick
                trackNotNull = (track) != (null);
                if (trackNotNull) {
                    track.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // track::onClick
                trackNotNull = (track) != (null);
                if (trackNotNull) {
                    track.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // track::onClick
                trackNotNull = (track) != (null);
                if (trackNotNull) {
                    track.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // track::onClick
                trackNotNull = (track) != (null);
                if (trackNotNull) {
                    track.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // track::onClick
                trackNotNull = (track) != (null);
                if (trackNotNull) {
                    track.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // track::onClick
                trackNotNull = (track) != (null);
                if (trackNotNull) {
                    track.onClick(callbackArg_0);
                }
                break;
            }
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
    public void setTrack(SongOptionsSheet Track) {
        // track is read only in onClick; bit 0x1 is tested by no branch in executeBindings, so the
        // rebind it requests updates no view.
        this.track = Track;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCaption(String Caption) {
        // Bit 0x20 reloads only the cover image.
        this.caption = Caption;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setFavorite(Boolean IsFavorite) {
        // The value lands in isExplicit under bit 0x40 and is unboxed in the 0xc0 branch.
        this.isExplicit = IsFavorite;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setExplicit(Boolean IsExplicit) {
        // The value lands in isFavorite under bit 0x10, so this setter decides which of
        // detailView6 and detailView14 is shown.
        this.isFavorite = IsExplicit;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setGenre(String Genre) {
        // Bit 0x4 updates only detailView12's text.
        this.genre = Genre;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setDuration(String Duration) {
        // Bit 0x8 updates only detailView13's text.
        this.duration = Duration;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setAlbumName(String AlbumName) {
        // Bit 0x2 reruns the layout choice; a null value here makes the next pass throw at the
        // albumName check.
        this.albumName = AlbumName;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

}
