/*
 * Binds an ArtistData to a selectable artist row and handles taps on its artwork. Both setters
 * store their value, set a dirty bit and ask for a rebind. executeBindings consumes the bits to
 * load the image, the name and the check-mark visibility from the artist, and on the first pass it
 * attaches a ClickListener that calls back into onClick. onClick reads the stored holder and
 * artist at tap time. It then either toggles the artist's selected state in place or reports the
 * artist to the adapter's item-click callback.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.utilities.godmusic.mvvm.model.ArtistData;

import app.binding.callback.ClickListener;
import app.music.tabs.ArtistAdapter;
import app.ui.event.ScreenAction;
import app.util.bind.ImageBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public class ArtistSelectBinding extends ArtistItemBinding implements ClickListener.BindingCallbacks {
    public final View.OnClickListener clickListener;
    /**
     * Bit 1 marks a new selection holder, bit 2 new artist data and bit 4 the initial pass set by
     * the constructor.
     */
    public long dirtyFlags;
    public final AppCompatImageView selectedIcon;

    public ArtistSelectBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null));
    }

    private ArtistSelectBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.artworkView.setTag(null);
        this.selectedIcon = (AppCompatImageView) bindings[2];
        this.selectedIcon.setTag(null);
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The id 1 given here comes back as onClick's first argument; this class has a single
        // listener, so onClick never checks it.
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4;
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
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArtistData artistData = this.artistData;
        // Mask 6 means new artist data or the initial pass; a selection change alone (bit 1)
        // updates no view, because the holder is only read in onClick.
        long artistDirty = dirty & 6;
        String str = null;
        int visibility = 0;
        String artistName;
        if (artistDirty != 0) {
            boolean selected;
            // With no artist, name and image become null and selected becomes false, so the row
            // gets blank text and no check mark.
            if (artistData != null) {
                selected = artistData.getSelected();
                str = artistData.getArtistImage();
                artistName = artistData.getArtistName();
            } else {
                artistName = null;
                str = null;
                selected = false;
            }
            if (artistDirty != 0) {
                dirty |= selected ? 16 : 8;
            }
            // the check mark is hidden (GONE) unless the artist is selected
            if (!selected) {
                visibility = 8;
            }
        } else {
            artistName = null;
        }
        if ((dirty & 6) != 0) {
            ImageBindings.loadImage(this.artworkView, str);
            this.selectedIcon.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.nameView, artistName);
        }
        // The listener is attached only on the initial pass, and later rebinds leave it in place.
        if ((dirty & 4) != 0) {
            this.artworkView.setOnClickListener(this.clickListener);
        }
    }

    @Override // app.databinding.ArtistItemBinding
    public void setSelection(ArtistAdapter.ArtistHolder artistHolder) {
        this.selection = artistHolder;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override // app.databinding.ArtistItemBinding
    public void setArtistData(ArtistData artistData) {
        this.artistData = artistData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override // app.binding.callback.ClickListener.BindingCallbacks
    public final void onClick(int id, View view) {
        ArtistAdapter.ArtistHolder artistHolder = this.selection;
        ArtistData artistData = this.artistData;
        // With no holder the tap is ignored.
        boolean hasHolder = artistHolder != null;
        if (hasHolder) {
            // Throws if the row has a holder but no artist data.
            Intrinsics.checkParameterIsNotNull(artistData, "artistData");
            ArtistAdapter adapter = artistHolder.adapter;
            // With the adapter's fillWidth flag set, the tap flips the artist's selected flag and
            // asks the adapter to refresh this row's position. Otherwise the artist goes to
            // onItemClick together with DismissAction, if a callback is set.
            if (adapter.fillWidth) {
                artistData.setSelected(!artistData.getSelected());
                artistHolder.adapter.refreshItem(artistHolder.position());
            } else {
                Function2<ScreenAction, Object, Unit> listener = adapter.onItemClick;
                if (listener != null) {
                    listener.invoke(ScreenAction.DismissAction.INSTANCE, artistData);
                }
            }
        }
    }
}
