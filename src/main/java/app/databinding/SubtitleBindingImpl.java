package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import app.util.TextHelpers;
import app.util.bind.TextBindings;

/**
 * The root view itself is the subtitle text view; there are no child slots.
 */
public class SubtitleBindingImpl extends SubtitleBinding  {

    public long mDirtyFlags = 0xffffffffffffffffL;
    public final MaterialTextView subtitleView;

    public SubtitleBindingImpl(h.l.d bindingComponent, View root) {
        // One slot only: the root at index 0.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 1, null));
    }
    private SubtitleBindingImpl(h.l.d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.subtitleView = (MaterialTextView) bindings[0];
        this.subtitleView.setTag(null);
        root.setTag(h.l.g.a.dataBinding, this);
        synchronized(this) {
            // The initial bit 0x2 makes the first pass write the text even if setSubtitle is never
            // called.
            mDirtyFlags = 0x2L;
        }
        k();
    }

    @Override
    public boolean f() {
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
            mDirtyFlags |= 0x1L;
        }
        b(9);
        super.k();
    }

    @Override
    public void c() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        java.lang.String SubtitleJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read ("  - ") + (subtitle)
                SubtitleJavaLangString = TextHelpers.concatTwo("  - ", subtitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindings.bindText(this.subtitleView, SubtitleJavaLangString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): subtitle
        flag 1 (0x2L): null
    flag mapping end*/
}
