/*
 * Shows one header and information text pair from a SongInfoData in two text views inside a
 * container. setSongInfo stores the value, marks bit 0x1 and requests a rebind; executeBindings
 * copies and clears the flags under the lock and sets both texts, while bit 0x2 forces one first
 * pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.SongInfoData;

public class SongInfoBindingImpl extends SongInfoBinding {
    // views
    public final LinearLayout container;
    public final MaterialTextView headerText;
    public final MaterialTextView informationText;

    public SongInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the container at index 0, the header text at 1 and the information
        // text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }

    private SongInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.headerText = (MaterialTextView) bindings[1];
        this.headerText.setTag(null);
        this.informationText = (MaterialTextView) bindings[2];
        this.informationText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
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
        // This local String shares its name with the informationText view field, so the view is
        // reached through this.informationText below.
        String informationText = null;
        String mSongInfoHeader = null;
        SongInfoData songInfo = this.mSongInfo;


        // Runs for a new value or the first pass; a null songInfo leaves both strings null, which
        // empties both texts.
        if ((dirtyFlags & 0x3L) != 0) {
                if (songInfo != null) {
                    // read songInfo.header
                    mSongInfoHeader = songInfo.getHeader();
                    // read songInfo.information
                    informationText = songInfo.getInformation();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, mSongInfoHeader);
            TextViewBindingAdapter.setText(this.informationText, informationText);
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
    public void setSongInfo(SongInfoData SongInfo) {
        this.mSongInfo = SongInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

}
