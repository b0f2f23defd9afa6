/*
 * Fills the playlist dialog for either creating or renaming a playlist. setPlaylistName and
 * setRenaming store their value, set a dirty bit and ask for a rebind. executeBindings then writes
 * the name into the input and picks the title and button strings from resources according to the
 * renaming flag. Bit 4 marks the first pass and forces both updates.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.R;

public class PlaylistEditBinding extends PlaylistDialogBinding {
    /**
     * Maps R.id.textView19 to slot 4 so mapBindings also captures that view by its id; it becomes
     * helperView.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 playlist name, 2 renaming, 4 initial pass.
     */
    public long dirtyFlags;
    public final NestedScrollView scrollView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textView19, 4);
    }

    public PlaylistEditBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: the four views cleared below plus the id-mapped view at index 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sViewsWithIds));
    }

    private PlaylistEditBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextInputEditText) bindings[2], (MaterialButton) bindings[3], (MaterialTextView) bindings[1], (MaterialTextView) bindings[4]);
        this.dirtyFlags = -1;
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nameInput.setTag(null);
        this.confirmButton.setTag(null);
        // helperView is left out of these tag resets because it was located through the id table.
        this.titleView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
        String name = this.playlistName;
        Boolean bool = this.renaming;
        long renamingDirty = dirty & 6;
        String buttonText = null;
        String titleText;
        if (renamingDirty != 0) {
            // safeUnbox turns a null renaming into false, so an unset flag gives the create
            // strings.
            boolean isRenaming = ViewDataBinding.safeUnbox(bool);
            if (renamingDirty != 0) {
                long withButtonFlag;
                long titleFlag;
                if (isRenaming) {
                    withButtonFlag = dirty | 16;
                    titleFlag = 64;
                } else {
                    withButtonFlag = dirty | 8;
                    titleFlag = 32;
                }
                dirty = withButtonFlag | titleFlag;
            }
            // Example: setRenaming(true) alone gives dirty 2. Since 2 & 6 is nonzero, the title
            // becomes rename_playlist and the button rename, while 2 & 5 is 0, so the name input
            // is left untouched.
            titleText = this.titleView.getResources().getString(isRenaming ? R.string.rename_playlist : R.string.create_playlist);
            Resources resources;
            int buttonRes;
            if (isRenaming) {
                resources = this.confirmButton.getResources();
                buttonRes = R.string.rename;
            } else {
                resources = this.confirmButton.getResources();
                buttonRes = R.string.create;
            }
            buttonText = resources.getString(buttonRes);
        } else {
            titleText = null;
        }
        // Mask 5 is the name bit or the initial pass; mask 6 is the renaming bit or the initial
        // pass.
        if ((dirty & 5) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, name);
        }
        if ((dirty & 6) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, buttonText);
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }

    @Override // app.databinding.PlaylistDialogBinding
    public void setPlaylistName(String str) {
        this.playlistName = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // app.databinding.PlaylistDialogBinding
    public void setRenaming(Boolean bool) {
        this.renaming = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
