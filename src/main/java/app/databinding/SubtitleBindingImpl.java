/*
 * Binds a layout whose root is itself the only text view. setSubtitle stores the string, marks bit
 * 0x1 and requests a rebind. executeBindings builds the shown text by putting "  - " (two spaces,
 * a dash and a space) in front of the subtitle through TextHelpers.concatTwo, then hands the
 * result to TextBindings.bindText.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.util.TextHelpers;
import app.util.bind.TextBindings;

public class SubtitleBindingImpl extends SubtitleBinding  {

    public long mDirtyFlags = 0xffffffffffffffffL;
    public final MaterialTextView subtitleView;

    public SubtitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null));
    }
    private SubtitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // There is a single slot, and slot 0 is the root, so the root view is the text view.
        this.subtitleView = (MaterialTextView) bindings[0];
        this.subtitleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 lies in mask 0x3, so the first pass writes the text even before any subtitle is
            // set.
            mDirtyFlags = 0x2L;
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
        this.mSubtitle = Subtitle;
        synchronized(this) {
            // Bit 0x1 is the only setter bit, and it shares mask 0x3 with the initial pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        java.lang.String SubtitleJavaLangString = null;

        // concatTwo runs even when subtitle is null, so the null value is passed straight into it.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ("  - ") + (subtitle)
                SubtitleJavaLangString = TextHelpers.concatTwo("  - ", subtitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The formatted string goes through TextBindings.bindText rather than being set on the
            // view directly.
            TextBindings.bindText(this.subtitleView, SubtitleJavaLangString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): null
    flag mapping end*/
}
