/*
 * Binds a playlist row with dirty bits. Each setter stores a value, marks a bit and requests a
 * rebind, and executeBindings takes and clears the bits to update only the affected views. The
 * hidden flag controls the divider, the playlist gives the title, and the subtitle string fills
 * the subtitle view. The thumbnail is located for the base class but never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.PlaylistData;

public class PlaylistItemBindingImpl extends PlaylistItemBinding  {

    /**
     * This maps view ids to binding slots for views that have no binding tag, so mapBindings can
     * find them by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imageView7 is found by its id and placed in slot 4, which the constructor passes in as
        // the thumbnail.
        sViewsWithIds.put(R.id.imageView7, 4);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    public final ConstraintLayout mboundView0;

    public PlaylistItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The five slots hold the root layout at 0, the title at 1, the subtitle at 2, the divider
        // at 3, and the id-matched image at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }
    private PlaylistItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[2]
            , (View) bindings[3]
            );
        // The thumbnail is not cleared here, because it was matched by id rather than by a tag.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.divider.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // The initial bit 0x8 is part of all three masks, 0x9, 0xc and 0xa, so the first pass
            // writes the divider, title and subtitle.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        // Bit 0x2 falls under mask 0xa, which rewrites only the subtitle view.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setHidden(java.lang.Boolean Hidden) {
        // Bit 0x1 falls under mask 0x9, which recomputes only the divider.
        this.mHidden = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPlaylist(com.utilities.godmusic.mvvm.model.PlaylistData Playlist) {
        // Bit 0x4 falls under mask 0xc, which rewrites only the title.
        this.mPlaylist = Playlist;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes made during this pass queued for a
        // later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Hidden = mHidden;
        java.lang.String playlistName = null;
        java.lang.String Subtitle = mSubtitle;
        int dividerAndroidDatabindingViewsVISIBLEHiddenDividerAndroidDatabindingViewsGONE = 0;
        com.utilities.godmusic.mvvm.model.PlaylistData Playlist = mPlaylist;
        boolean HiddenAndroidDatabindingViewsVISIBLEHiddenAndroidDatabindingViewsGONE = false;

        // safeUnbox maps a null Hidden to false. For example, Hidden true gives a GONE divider,
        // while false or null gives VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                // read Hidden
                HiddenAndroidDatabindingViewsVISIBLEHiddenAndroidDatabindingViewsGONE = ViewDataBinding.safeUnbox(Hidden);
            if((dirtyFlags & 0x9L) != 0) {
                if(HiddenAndroidDatabindingViewsVISIBLEHiddenAndroidDatabindingViewsGONE) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read Hidden ? View.GONE : View.VISIBLE
                dividerAndroidDatabindingViewsVISIBLEHiddenDividerAndroidDatabindingViewsGONE = ((HiddenAndroidDatabindingViewsVISIBLEHiddenAndroidDatabindingViewsGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // If Playlist is null, the name stays null and the title is set from null.
                if (Playlist != null) {
                    // read Playlist.getPlaylistName()
                    playlistName = Playlist.getPlaylistName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, playlistName);
        }
        // The subtitle string is passed on without any null check or formatting.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, Subtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.divider.setVisibility(dividerAndroidDatabindingViewsVISIBLEHiddenDividerAndroidDatabindingViewsGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): hidden
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): playlist
        flag 3 (0x8L): null
        flag 4 (0x10L): Hidden ? View.GONE : View.VISIBLE
        flag 5 (0x20L): Hidden ? View.GONE : View.VISIBLE
    flag mapping end*/
}
