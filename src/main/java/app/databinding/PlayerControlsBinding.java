/*
 * Drives a control bar from the ControlBinding variables: position, title, image, artist, subtitle
 * and a ConfirmationSheet state. Each setter stores its value, ORs in one dirty bit and asks for a
 * rebind. executeBindings takes the bits and rewrites only the views whose bit, or the initial bit
 * 64, is set. Two ClickListeners, attached on the initial pass, send taps back to onClick, which
 * forwards the stored title or artist to the state's onOptionSelected.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.binding.callback.ClickListener;
import app.sheets.ConfirmationSheet;

import kotlin.jvm.internal.Intrinsics;

public class PlayerControlsBinding extends ControlBinding implements ClickListener.BindingCallbacks {
    /**
     * Listener with id 2, attached to playButton; its taps forward the current artist.
     */
    public final View.OnClickListener playButton1;
    /**
     * Listener with id 1, attached to pauseButton; its taps forward the current title.
     */
    public final View.OnClickListener pauseButton1;
    public final ConstraintLayout rootLayout;

    /**
     * Bits: 1 position, 2 title, 4 image, 8 artist, 16 subtitle, 32 state, 64 initial pass.
     */
    public long dirtyFlags;

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null));
    }

    private PlayerControlsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[5], (MaterialButton) bindings[4], (AppCompatImageView) bindings[2], (MaterialTextView) bindings[1], (MaterialTextView) bindings[3]);
        this.dirtyFlags = -1;
        this.playButton.setTag(null);
        this.pauseButton.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.playButton1 = new ClickListener(this, 2);
        this.pauseButton1 = new ClickListener(this, 1);
        synchronized (this) {
            // Every mask in executeBindings includes 64, so the first pass writes every view even
            // though no variable bit is set yet.
            this.dirtyFlags = 64;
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
        Integer position = this.mPosition;
        String title = this.mTitle;
        String image = this.mImage;
        String artist = this.mArtist;
        String subtitle = this.mSubtitle;
        // Each mask pairs one variable bit with 64. For example, after only setTitle the value of
        // dirty is 2, so only titleDirty (2 & 66 = 2) is nonzero and only pauseButton's text
        // changes.
        long positionDirty = dirty & 65;
        int imageResource = 0;
        // A null position leaves imageResource at 0, and that 0 is what gets passed to
        // setImageResource.
        if (positionDirty != 0 && position != null) {
            imageResource = position;
        }
        long titleDirty = dirty & 66;
        long imageDirty = dirty & 68;
        long artistDirty = dirty & 72;
        long subtitleDirty = dirty & 80;
        // bit 64 is only set by the constructor, so the listeners are attached once
        if ((dirty & 64) != 0) {
            this.playButton.setOnClickListener(this.playButton1);
            this.pauseButton.setOnClickListener(this.pauseButton1);
        }
        if (artistDirty != 0) {
            // The artist string becomes playButton's text; below, the image string goes to
            // titleView and the title to pauseButton.
            TextViewBindingAdapter.setText(this.playButton, artist);
        }
        if (imageDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, image);
        }
        if (positionDirty != 0) {
            ImageView imageView = this.nextButton;
            // Throws if nextButton is null before the resource is applied.
            Intrinsics.checkParameterIsNotNull(imageView, "view");
            imageView.setImageResource(imageResource);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.pauseButton, title);
        }
        if (subtitleDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override // app.databinding.ControlBinding
    public void setState(ConfirmationSheet registration) {
        this.mState = registration;
        synchronized (this) {
            // Bit 32 is in none of executeBindings' masks, so a new state changes no view; onClick
            // reads mState at tap time instead.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override // app.databinding.ControlBinding
    public void setPosition(Integer num) {
        this.mPosition = num;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // app.databinding.ControlBinding
    public void setTitle(String str) {
        this.mTitle = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override // app.databinding.ControlBinding
    public void setImage(String str) {
        this.mImage = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override // app.databinding.ControlBinding
    public void setArtist(String str) {
        this.mArtist = str;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // app.databinding.ControlBinding
    public void setSubtitle(String str) {
        this.mSubtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // app.binding.callback.ClickListener.BindingCallbacks
    public final void onClick(int id, View view) {
        boolean hasState;
        // Id 1 is the pauseButton listener and forwards the current title, and id 2 is the
        // playButton listener and forwards the artist. Without a state set, taps do nothing, and
        // any other id is ignored.
        if (id == 1) {
            ConfirmationSheet registration = this.mState;
            if (registration != null) {
                hasState = true;
            } else {
                hasState = false;
            }
            if (hasState) {
                registration.onOptionSelected(this.mTitle);
            }
        } else if (id == 2) {
            ConfirmationSheet registration2 = this.mState;
            String str = this.mArtist;
            boolean hasState2 = registration2 != null;
            if (hasState2) {
                registration2.onOptionSelected(str);
            }
        }
    }
}
