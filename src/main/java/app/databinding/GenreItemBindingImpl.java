/*
 * Binds one genre list row: a circular artwork image and a name text are filled from a GenreData,
 * and tapping the artwork reports the genre to the row's adapter. Each setter stores its variable,
 * sets one bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the instance lock and updates only the views whose inputs changed. Bit 0x1 is genre,
 * 0x2 is selection and 0x4 marks the first full pass.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.music.tabs.GenreAdapter;
import app.ui.click.ClickListener;
import app.ui.event.ScreenAction;
import app.util.bind.ImageBindings;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.GenreData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public class GenreItemBindingImpl extends GenreItemBinding
        implements ClickListener.BindingCallbacks {
    /**
     * Built once in the constructor with id 1 and attached to artworkView on the first pass; its
     * taps arrive at onClick.
     */
    public final View.OnClickListener clickCallback1;
    // views
    public final RelativeLayout rootLayout;
    public final MaterialTextView nameText;

    public GenreItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's three tagged views into an array indexed 0 to 2: the
        // root layout, the artwork image and the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null));
    }

    private GenreItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            );
        this.artworkView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (MaterialTextView) bindings[2];
        this.nameText.setTag(null);
        // Stores this binding on the root view under the data binding tag id, so the binding can
        // be looked up from the inflated view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickCallback1 = new ClickListener(this, 1);
        synchronized(this) {
                // Replaces the -1 initializer with only the first-pass bit, so the first
                // executeBindings both fills the views and attaches the click listener.
                this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public long dirtyFlags = -1L;

    // applies the changed variables to the views
    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a setter called while views are
        // being updated sets fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String genreGenreName = null;
        String genreGenreImage = null;
        GenreData genre = this.genre;


        // Runs when genre changed (0x1) or on the first pass (0x4); a null genre leaves both
        // strings null, so the name text is cleared and loadCircleImage receives null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (genre != null) {
                    // read genre.genreName
                    genreGenreName = genre.getGenreName();
                    // read genre.genreImage
                    genreGenreImage = genre.getGenreImage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindings.loadCircleImage(this.artworkView, genreGenreImage);
            TextViewBindingAdapter.setText(this.nameText, genreGenreName);
        }
        // Only the first-pass bit attaches the listener, since the same listener object serves for
        // the binding's whole life.
        if ((dirtyFlags & 0x4L) != 0) {
            this.artworkView.setOnClickListener(this.clickCallback1);
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        GenreData genre = this.genre;
        // selection is only read here; bit 0x2 from setSelection is tested by no branch of
        // executeBindings, so changing it alters no view.
        GenreAdapter.GenreHolder selection = this.selection;
        boolean selectionNotNull = false;

        selectionNotNull = (selection) != (null);
        if (selectionNotNull) {

            if (selection == null) {
                throw null;
            }
            // With a selection present, a null genre makes this Kotlin check throw rather than
            // pass null to the callback.
            Intrinsics.checkParameterIsNotNull(genre, "genreData");

            Function2<ScreenAction, Object, Unit> onItemClick = selection.getAdapter().onItemClick;

            // A missing onItemClick on the adapter makes the tap a no-op; with onItemClick set and
            // genre g, the callback gets DismissAction.INSTANCE and g.
            if (onItemClick != null) {

                onItemClick.invoke(ScreenAction.DismissAction.INSTANCE, genre);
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
    public void setSelection(GenreAdapter.GenreHolder Selection) {
        this.selection = Selection;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setGenre(GenreData Genre) {
        this.genre = Genre;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

}
