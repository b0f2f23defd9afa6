/*
 * Abstract base for an artist row binding: it holds the artwork, name and root views passed in by
 * a subclass, plus the bound artist and adapter holder, and leaves setArtistData and setSelection
 * to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.utilities.godmusic.mvvm.model.ArtistData;

import app.music.tabs.ArtistAdapter;

public abstract class ArtistItemBinding extends ViewDataBinding {
    public final AppCompatImageView artworkView;
    public ArtistData artistData;
    public final TextView nameView;
    public final ConstraintLayout rootLayout;
    public ArtistAdapter.ArtistHolder selection;

    public abstract void setArtistData(ArtistData artistData);

    public abstract void setSelection(ArtistAdapter.ArtistHolder artistHolder);

    /**
     * The views arrive already cast from the subclass's binding array; localFieldCount goes
     * straight to ViewDataBinding.
     */
    public ArtistItemBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView artworkView, ConstraintLayout rootLayout, TextView nameView) {
        super(bindingComponent, view, localFieldCount);
        this.artworkView = artworkView;
        this.rootLayout = rootLayout;
        this.nameView = nameView;
    }
}
