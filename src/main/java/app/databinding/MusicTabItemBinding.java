/*
 * Abstract holder for one music-tab row. It keeps final references to the row's five views and
 * fields for four bound values. The subclass's setters store those values and later turn them into
 * view state.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.utilities.godmusic.mvvm.model.MusicData;

import app.music.tabs.MusicAdapter;

public abstract class MusicTabItemBinding extends ViewDataBinding {

    public final AppCompatImageView actionButton;

    public final AppCompatImageView thumbnail;

    public final MaterialTextView titleView;

    public final MaterialTextView detailView;

    public final View divider;

    /**
     * This holder is read only when the action button is clicked. Its adapter supplies the
     * listener and the type used for the click event.
     */
    public MusicAdapter.MusicViewHolder mViewModel;

    /**
     * This flag is nullable. The row treats null the same as false, so the divider stays visible.
     */
    public Boolean mSelected;

    /**
     * The tab supplies the thumbnail, title and detail texts, and the id sent when the row is
     * clicked.
     */
    public MusicData.MusicTabData mMusicTab;

    public String mTabName;

    public MusicTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView actionButton
        , AppCompatImageView thumbnail
        , MaterialTextView titleView
        , MaterialTextView detailView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.detailView = detailView;
        this.divider = divider;
    }

    public abstract void setViewModel(MusicAdapter.MusicViewHolder viewModel);

    public abstract void setSelected(Boolean selected);

    public abstract void setMusicTab(MusicData.MusicTabData musicTab);

    public abstract void setTabName(String tabName);

}
