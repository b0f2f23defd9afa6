/*
 * Declares the binding for a playback control bar: five views (play and pause buttons, a next
 * image, and title and subtitle text) plus six bound values. Each getter returns the stored field,
 * which stays null until its setter runs. Subclasses supply the setters, which must store each
 * value and refresh the views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.sheets.ConfirmationSheet;

public abstract class ControlBinding extends ViewDataBinding {
    public final MaterialButton playButton;
    public final MaterialButton pauseButton;
    public final AppCompatImageView nextButton;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public String mTitle;
    public ConfirmationSheet mState;
    public String mArtist;
    public String mImage;
    /**
     * Boxed, so it stays null until setPosition is called.
     */
    public Integer mPosition;
    public String mSubtitle;
    public ControlBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton playButton, MaterialButton pauseButton, AppCompatImageView nextButton, MaterialTextView titleView, MaterialTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.nextButton = nextButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    /**
     * Returns the play button under this name; this binding has no separate cancel view.
     */
    public MaterialButton getCancel() {
        return playButton;
    }
    public String getTitle() {
        return mTitle;
    }
    public ConfirmationSheet getState() {
        return mState;
    }
    public String getArtist() {
        return mArtist;
    }
    public String getImage() {
        return mImage;
    }
    public Integer getPosition() {
        return mPosition;
    }
    public String getSubtitle() {
        return mSubtitle;
    }
    public abstract void setTitle(String value);
    public abstract void setState(ConfirmationSheet value);
    public abstract void setArtist(String value);
    public abstract void setImage(String value);
    public abstract void setPosition(Integer value);
    public abstract void setSubtitle(String value);
}
