/*
 * Abstract base for a genre row binding that keeps the artwork view, the bound genre and its
 * holder, and leaves setGenre and setSelection to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.utilities.godmusic.mvvm.model.GenreData;

import app.music.tabs.GenreAdapter;

public abstract class GenreItemBinding extends ViewDataBinding {
    public final AppCompatImageView artworkView;
    public GenreData genre;
    public GenreAdapter.GenreHolder selection;

    public abstract void setSelection(GenreAdapter.GenreHolder genreHolder);

    public abstract void setGenre(GenreData genreData);

    /**
     * localFieldCount is passed to ViewDataBinding unchanged.
     */
    public GenreItemBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView artworkView) {
        super(bindingComponent, view, localFieldCount);
        this.artworkView = artworkView;
    }
}
