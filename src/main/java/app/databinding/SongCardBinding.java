/*
 * Declares a song card binding with one variable, the song, and two views, an image and a title,
 * which the subclass finds and passes in; applying setSongData is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.SongData;

public abstract class SongCardBinding extends ViewDataBinding {
    // Data Fields
    public SongData mSongData;
    // views
    public final AppCompatImageView imageView;
    public final MaterialTextView titleView;

    public SongCardBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView imageView
        , MaterialTextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
    }

    public abstract void setSongData(SongData SongData);
}
